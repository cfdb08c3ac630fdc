/*
 * Creates a fresh AboutPresenter on every get; create hands out one shared factory, since the
 * factory holds no state.
 */
package co.renrorio.directed.directlink.presentation.screen.core.settings.about;

import dagger.internal.Factory;

public final class AboutPresenter_Factory implements Factory<AboutPresenter> {
  private static final AboutPresenter_Factory INSTANCE = new AboutPresenter_Factory();

  @Override
  public AboutPresenter get() {  
    return new AboutPresenter();
  }

  public static AboutPresenter_Factory create() {  
    return INSTANCE;
  }
}
