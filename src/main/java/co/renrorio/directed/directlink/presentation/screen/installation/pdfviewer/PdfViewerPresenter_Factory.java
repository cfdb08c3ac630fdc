/*
 * Creates a new PdfViewerPresenter on each get(), reading the PDF URL from the String provider at
 * that moment; the bound String comes from the component's PdfViewerModule.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.pdfviewer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PdfViewerPresenter_Factory implements Factory<PdfViewerPresenter> {
  private final Provider<String> pdfUrlProvider;

  public PdfViewerPresenter_Factory(Provider<String> pdfUrlProvider) {
    this.pdfUrlProvider = pdfUrlProvider;
  }

  @Override
  public PdfViewerPresenter get() {
    return new PdfViewerPresenter(pdfUrlProvider.get());
  }

  public static PdfViewerPresenter_Factory create(Provider<String> pdfUrlProvider) {
    return new PdfViewerPresenter_Factory(pdfUrlProvider);
  }
}
