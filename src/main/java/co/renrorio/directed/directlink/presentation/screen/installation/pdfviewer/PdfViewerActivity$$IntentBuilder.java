/*
 * Builds the intent that opens PdfViewerActivity, collecting extras in a Bundler. PdfUrl is the
 * only setter and returns the AllSet step, so build() can be reached only after the URL is stored;
 * build then copies the bundled extras onto the intent.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.pdfviewer;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class PdfViewerActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler;

  public PdfViewerActivity$$IntentBuilder(Context context) {
    bundler = Bundler.create();
    intent = new Intent(context, PdfViewerActivity.class);
  }

  public PdfViewerActivity$$IntentBuilder.AllSet PdfUrl(String value) {
    bundler.put("PdfUrl", value);
    return new PdfViewerActivity$$IntentBuilder.AllSet();
  }

  public class AllSet {

    public AllSet() {
    }

    public Intent build() {
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
