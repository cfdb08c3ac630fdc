/*
 * Sets the fragment's mPresenter field through Dagger. injectMembers takes a value from the
 * provider on each call and assigns it through injectMPresenter. injectMPresenter can also be
 * called directly with a presenter that already exists.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.note;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleNoteFragment_MembersInjector implements MembersInjector<VehicleNoteFragment> {
  private final Provider<VehicleNotePresenter> mPresenterProvider;

  public VehicleNoteFragment_MembersInjector(Provider<VehicleNotePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VehicleNoteFragment> create(
      Provider<VehicleNotePresenter> mPresenterProvider) {
    return new VehicleNoteFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VehicleNoteFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(VehicleNoteFragment instance,
      VehicleNotePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
