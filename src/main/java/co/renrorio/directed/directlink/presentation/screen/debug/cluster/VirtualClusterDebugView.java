/*
 * View contract for the debug cluster screen; the presenter calls every method on the main thread,
 * passing either a value rendered as text or a fallback label.
 */
package co.renrorio.directed.directlink.presentation.screen.debug.cluster;

import co.renrorio.directed.directlink.presentation.view.View;

public interface VirtualClusterDebugView extends View {

  /**
   * Receives the VIN or the "VIN Unsupported" label when the device returns none.
   */
  void setVinText(String vin);

  void setOdometerText(String odometer);

  void setBatteryText(String battery);

  void setFuelText(String fuel);

  void setSpeedText(String speed);

  void setRpmText(String rpm);

  void setCabinTemperatureText(String cabinTemperature);

  void setEngineTemperatureText(String engineTemperature);

  void setTirePressureSensorStatusText(String tirePressureSensorStatus);

  void setDiagnosticTroubleCodeText(String diagnosticTroubleCode);

  /**
   * Shown for a failed send, a false send result, or any read error.
   */
  void showErrorMessage();

  /**
   * Shown only when a control command reports that it was sent.
   */
  void showSuccessMessage();

  void setClearDiagnosticTroubleCodeText(String clearDiagnosticTroubleCode);

}
