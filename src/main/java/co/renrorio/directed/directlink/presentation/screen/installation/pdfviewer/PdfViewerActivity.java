/*
 * Hosts the PDF viewer. It receives the PdfUrl extra into mPdfUrl and builds a PdfViewerComponent
 * whose module carries that URL; the fragment later injects itself from this component, which is
 * how the URL reaches the presenter. The fragment is added only on first creation.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.pdfviewer;

import android.os.Bundle;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.DaggerPdfViewerComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.PdfViewerComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.PdfViewerModule;
import co.renrorio.directed.directlink.presentation.view.activity.BaseActivity;

import com.f2prateek.dart.InjectExtra;

public class PdfViewerActivity extends BaseActivity<PdfViewerComponent> {
  @InjectExtra("PdfUrl") String mPdfUrl;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Only on a fresh start, because after recreation the fragment manager restores the existing
    // fragment, and adding it again would create a second copy.
    if (savedInstanceState == null) {
      addFragment(R.id.activity_fragment_container, new PdfViewerFragment());
    }
  }

  @Override
  protected void inject(ApplicationComponent applicationComponent) {
    applicationComponent.inject(this);
  }

  @Override
  protected PdfViewerComponent createComponent(ApplicationComponent applicationComponent,
      ActivityModule activityModule) {
    // mPdfUrl must already be set when this runs, because the module captures its value when the
    // component is built.
    PdfViewerComponent component = DaggerPdfViewerComponent.builder()
        .applicationComponent(applicationComponent)
        .pdfViewerModule(new PdfViewerModule(mPdfUrl))
        .build();

    return component;
  }
}
