/*
 * Builds the Intent that opens NewsDetailActivity in two steps. news() wraps the item with
 * Parceler under the key "news" and returns an AllSet. AllSet.build() then copies the collected
 * bundle into the intent.
 */
package co.renrorio.directed.directlink.presentation.screen.news.detail;

import android.content.Context;
import android.content.Intent;

import co.renrorio.directed.directlink.data.model.news.News;

import com.f2prateek.dart.henson.Bundler;

import org.parceler.Parcels;

public class NewsDetailActivity$$IntentBuilder {
  private Intent intent;
  private Bundler bundler = Bundler.create();

  public NewsDetailActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, NewsDetailActivity.class);
  }

  public NewsDetailActivity$$IntentBuilder.AllSet news(News news) {
    bundler.put("news", Parcels.wrap(news));
    return new NewsDetailActivity$$IntentBuilder.AllSet();
  }

  /**
   * Being an inner class, AllSet shares the outer intent and bundler, and it is only handed out by
   * news(), so build cannot be reached before the News is supplied.
   */
  public class AllSet {
    public Intent build() {
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
