package co.renrorio.directed.directlink.presentation.internal.di.components;

import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.PdfViewerModule;
import co.renrorio.directed.directlink.presentation.screen.installation.pdfviewer.PdfViewerFragment;

import dagger.Component;

@PerActivity
@Component(
        modules = {ActivityModule.class, PdfViewerModule.class},
        dependencies = {ApplicationComponent.class}
)
public interface PdfViewerComponent {

    void inject(PdfViewerFragment pdfViewerFragment);
}
