/*
 * Contract through which NewsDetailPresenter hands its News to the screen, implemented by
 * NewsDetailFragment.
 */
package co.renrorio.directed.directlink.presentation.screen.news.detail;

import android.support.annotation.NonNull;

import co.renrorio.directed.directlink.data.model.news.News;
import co.renrorio.directed.directlink.presentation.view.View;

public interface NewsDetailView extends View {

    void setNews(@NonNull News news);

}
