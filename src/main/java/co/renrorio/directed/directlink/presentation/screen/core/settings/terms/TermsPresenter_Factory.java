/*
 * Builds a new TermsPresenter on each get; the factory holds no state, so create always returns
 * the one shared instance.
 */
package co.renrorio.directed.directlink.presentation.screen.core.settings.terms;

import dagger.internal.Factory;

public final class TermsPresenter_Factory implements Factory<TermsPresenter> {
  private static final TermsPresenter_Factory INSTANCE = new TermsPresenter_Factory();

  @Override
  public TermsPresenter get() {  
    return new TermsPresenter();
  }

  public static TermsPresenter_Factory create() {  
    return INSTANCE;
  }
}
