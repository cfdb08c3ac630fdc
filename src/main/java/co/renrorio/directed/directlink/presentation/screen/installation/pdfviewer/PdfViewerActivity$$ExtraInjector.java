/*
 * Copies the required PdfUrl intent extra into the activity's mPdfUrl field, and throws
 * IllegalStateException when the extra is missing, so the activity never continues with a null
 * URL.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.pdfviewer;

import com.f2prateek.dart.Dart;

public class PdfViewerActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, co.renrorio.directed.directlink.presentation.screen.installation.pdfviewer.PdfViewerActivity target,
      Object source) {
    Object value = finder.getExtra(source, "PdfUrl");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'PdfUrl' for field 'mPdfUrl' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.mPdfUrl = (String) value;
  }
}
