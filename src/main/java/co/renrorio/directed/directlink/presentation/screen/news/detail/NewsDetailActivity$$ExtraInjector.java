/*
 * Copies the required "news" intent extra into NewsDetailActivity.mNews by unwrapping the
 * Parcelable stored with Parceler; a missing extra throws IllegalStateException instead of leaving
 * mNews null.
 */
package co.renrorio.directed.directlink.presentation.screen.news.detail;

import android.os.Parcelable;

import co.renrorio.directed.directlink.data.model.news.News;

import com.f2prateek.dart.Dart;

import org.parceler.Parcels;

public class NewsDetailActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, NewsDetailActivity target, Object source) {
    Object value = finder.getExtra(source, "news");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'news' for field 'mNews' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The cast assumes the extra was written with Parcels.wrap, as the intent builder in this
    // package does.
    target.mNews = (News) Parcels.unwrap(((Parcelable) value));
  }
}
