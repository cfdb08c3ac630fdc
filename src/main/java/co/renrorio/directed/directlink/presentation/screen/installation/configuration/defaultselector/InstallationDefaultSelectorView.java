/*
 * Contract the default selector presenter uses to drive its screen: it supplies the values to
 * list, marks the earlier choice by index, and ends the screen with the chosen value.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.defaultselector;

import co.renrorio.directed.directlink.data.model.installation.ConfigurationValue;
import co.renrorio.directed.directlink.presentation.view.View;

import java.util.List;

public interface InstallationDefaultSelectorView extends View {

  void setSelectionValues(List<ConfigurationValue> values);

  void finishWithResult(ConfigurationValue value);

  void setPreviousSelection(int value);
}
