/*
 * Turns the injected PDF address into a viewer URL and sends it to the view once the view is
 * created. The address is URL-encoded and appended to the fixed prefix, so characters such as & or
 * ? in it stay inside the url parameter.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.pdfviewer;

import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.presenter.BasePresenter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.inject.Inject;

@PerActivity
public class PdfViewerPresenter extends BasePresenter<PdfViewerView> {

  /**
   * The PDF URL is appended, URL-encoded, as the url query parameter of an embedded web viewer page.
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

    // For example, a space becomes + and & becomes %26, so the whole address stays one parameter
    // value.
    getView().openPdfByBrowser(GOOGLE_DOCS_VIEWER_PREFIX + encodeQueryValue(mPdfUrl));
  }

  private static String encodeQueryValue(String value) {
    try {
      // Every Java platform supports UTF-8, so the checked exception is only rethrown unchecked
      // rather than passed on to callers.
      return URLEncoder.encode(value, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      throw new IllegalStateException(e);
    }
  }
}
