/*
 * Fills UpdateFragment's injected presenter. injectMembers asks the provider for a presenter on
 * each call and passes it to injectMPresenter, which writes the fragment's mPresenter field
 * directly.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.update;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateFragment_MembersInjector
        implements MembersInjector<UpdateFragment> {
  private final Provider<UpdatePresenter> mPresenterProvider;

  public UpdateFragment_MembersInjector(
      Provider<UpdatePresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UpdateFragment> create(
      Provider<UpdatePresenter> mPresenterProvider) {  
      return new UpdateFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UpdateFragment instance) {
    // The provider decides whether this is a new or shared instance.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(UpdateFragment instance, UpdatePresenter mPresenter) {  
    // A direct field write, so mPresenter must stay non-private and in this package.
    instance.mPresenter = mPresenter;
  }
}
