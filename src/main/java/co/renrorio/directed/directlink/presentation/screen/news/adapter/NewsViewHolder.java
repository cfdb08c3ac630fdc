/*
 * Holds the headline text view of a news row and shows a News item's headline in it. The view is
 * bound in the constructor, so displayNews works right after construction.
 */
package co.renrorio.directed.directlink.presentation.screen.news.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.renrorio.directed.directlink.data.model.news.News;
import co.renrorio.directed.directlink.presentation.R;

public class NewsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.news_headline) TextView mNewsHeadline;

    public NewsViewHolder(final View itemView) {
        super(itemView);

        // Binding here fills mNewsHeadline before displayNews can be called.
        ButterKnife.bind(this, itemView);
    }

    public void displayNews(final News news) {
        mNewsHeadline.setText(news.getHeadline());
    }
}
