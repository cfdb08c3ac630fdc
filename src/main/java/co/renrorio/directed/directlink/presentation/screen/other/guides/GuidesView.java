package co.renrorio.directed.directlink.presentation.screen.other.guides;

import co.renrorio.directed.directlink.presentation.view.LoadDataView;

public interface GuidesView extends LoadDataView {

    void displayWebPage(String url);

    void executeJavascript(String script);
}
