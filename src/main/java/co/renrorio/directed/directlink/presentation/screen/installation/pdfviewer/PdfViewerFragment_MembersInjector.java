/*
 * Sets the fragment's mPresenter field from a provider. injectMembers reads the provider on every
 * call and delegates to injectMPresenter, the static single-field step, which can also be used
 * with a presenter already in hand.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.pdfviewer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PdfViewerFragment_MembersInjector implements MembersInjector<PdfViewerFragment> {
  private final Provider<PdfViewerPresenter> mPresenterProvider;

  public PdfViewerFragment_MembersInjector(Provider<PdfViewerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PdfViewerFragment> create(Provider<PdfViewerPresenter> mPresenterProvider) {
    return new PdfViewerFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PdfViewerFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(PdfViewerFragment instance, PdfViewerPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
