package co.renrorio.directed.directlink.presentation.screen.installation.pdfviewer;

import co.renrorio.directed.directlink.presentation.view.View;

public interface PdfViewerView extends View {

    void openPdfByBrowser(String url);
}
