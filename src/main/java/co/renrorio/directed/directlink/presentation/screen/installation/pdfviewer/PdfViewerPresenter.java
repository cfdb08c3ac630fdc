package co.renrorio.directed.directlink.presentation.screen.installation.pdfviewer;

import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.presenter.BasePresenter;

import javax.inject.Inject;

@PerActivity
public class PdfViewerPresenter extends BasePresenter<PdfViewerView> {

  /**
   * The PDF URL is appended unchanged as the url query parameter of an embedded web viewer page.
   */
  public static final String GOOGLE_DOCS_VIEWER_PREFIX = "https://docs.google.com/viewer?embedded=true&url=";
  private String mPdfUrl;

  @Inject
  public PdfViewerPresenter(String pdfUrl) {
    mPdfUrl = pdfUrl;
  }

  @Override
  public void onViewCreated(PdfViewerView view) {
    super.onViewCreated(view);

    // The page opens as soon as the view attaches.
    getView().openPdfByBrowser(GOOGLE_DOCS_VIEWER_PREFIX + mPdfUrl);
  }
}
