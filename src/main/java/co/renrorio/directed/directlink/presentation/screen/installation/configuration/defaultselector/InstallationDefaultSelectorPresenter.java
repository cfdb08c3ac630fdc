/*
 * Feeds the default selector view. It captures the installation type when it is created. On
 * setSeletctions it sends the list of values and then the previously selected index to the view,
 * and on a value tap it asks the view to finish with that value.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.defaultselector;

import co.renrorio.directed.directlink.data.model.installation.ConfigurationFeature;
import co.renrorio.directed.directlink.data.model.installation.ConfigurationValue;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.presenter.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class InstallationDefaultSelectorPresenter
    extends BasePresenter<InstallationDefaultSelectorView> {

  Installation.Type mInstallationType;

  @Inject
  public InstallationDefaultSelectorPresenter(Installation installation) {
    // The type is read only once, here, so setSeletctions uses the type as it was when the
    // presenter was constructed.
    mInstallationType = installation.getType();
  }

  public void setSeletctions(ConfigurationFeature configurationFeature) {

    // editing shows every value, otherwise only the visible ones
    setSelectionValues(mInstallationType == Installation.Type.EDIT ?
        configurationFeature.getValues() :
        configurationFeature.getVisibleValues());

    // Values reach the view before the index, so the adapter already holds its elements when the
    // earlier selection is set.
    setPreviousSelectionValue(configurationFeature.getSelectedValueIndex());
  }

  private void setSelectionValues(List<ConfigurationValue> values) {
    ((InstallationDefaultSelectorView) getView()).setSelectionValues(values);
  }

  private void setPreviousSelectionValue(int selectedValueIndex) {
    getView().setPreviousSelection(selectedValueIndex);
  }

  void onValueClicked(ConfigurationValue value) {
    // Logs the tapped value and hands it straight to the view, which ends the screen; no check is
    // made on the value here.
    Timber.d("The configuration value that was selected is [%s].", value);
    getView().finishWithResult(value);
  }
}
