package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.virtualcluster;

import co.renrorio.directed.directlink.presentation.view.LoadDataView;

public interface InstallationVirtualClusterView extends LoadDataView {

    void showErrorMessage(String message);

    void showSuccessMessage(String message);

    void showClearDiagnosticTroubleCodeDialog();

    void showClearDiagnosticTroubleCodeSuccessMessage();

    void showAnotherCommandInProgress();

    void updateBrake(boolean on);

    void updateDoor(boolean open);

    void updateHood(boolean open);

    void updateTrunk(boolean open);

    void updateRemoteStarter(boolean running);

    void updateSystemLock(boolean locked);

    void updateHandbrake(boolean on);

    void updateVin(String vin);

    void updateEngineTemperature(String temperature);

    void setSensorTemperatureValue(String temperature);

    void updateBattery(String battery);

    void updateFuelGauge(int fuel);

    void updateSpeedGauge(int speed);

    void updateRpmGauge(int rpm);

    void updateDtcErrorCount(String count);
}
