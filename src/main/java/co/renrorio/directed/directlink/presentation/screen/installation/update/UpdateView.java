package co.renrorio.directed.directlink.presentation.screen.installation.update;

import co.renrorio.directed.directlink.presentation.view.LoadDataView;

public interface UpdateView extends LoadDataView {

    void showDialogueMessage(String text);

    void showDialogueConnectionError();
}
