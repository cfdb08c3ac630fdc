package co.renrorio.directed.directlink.presentation.screen.other.smartstart;

import co.renrorio.directed.directlink.presentation.view.LoadDataView;

public interface SmartStartActivationView extends LoadDataView {

    void displayWebPage(String url);

    void executeJavascriptCode(String javascriptCode);
}
