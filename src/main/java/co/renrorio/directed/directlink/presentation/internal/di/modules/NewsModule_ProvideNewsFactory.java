/*
 * Fetches the News held by a NewsModule on each get(), routing through a static helper that is
 * also callable directly with any module instance.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import co.renrorio.directed.directlink.data.model.news.News;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsModule_ProvideNewsFactory implements Factory<News> {
  private final NewsModule module;

  public NewsModule_ProvideNewsFactory(NewsModule module) {
    this.module = module;
  }

  @Override
  public News get() {
    return proxyProvideNews(module);
  }

  public static NewsModule_ProvideNewsFactory create(NewsModule module) {
    return new NewsModule_ProvideNewsFactory(module);
  }

  public static News proxyProvideNews(NewsModule instance) {
    // A null value becomes a NullPointerException with this message, rather than a null handed to
    // the class being injected.
    return Preconditions.checkNotNull(instance.provideNews(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
