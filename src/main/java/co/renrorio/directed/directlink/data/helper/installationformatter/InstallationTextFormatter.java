/*
 * Renders an installation and its vehicle as a plain-text report in three starred sections:
 * vehicle details, device details, and one line per configuration feature. format builds the whole
 * report in a single StringBuilder. appendConfigurationFeatures writes the last section into that
 * same builder.
 */
package co.renrorio.directed.directlink.data.helper.installationformatter;

import co.renrorio.directed.directlink.data.model.installation.ConfigurationFeature;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

public class InstallationTextFormatter implements InstallationFormatter {
  private Installation mInstallation;
  private Vehicle mVehicle;

  public InstallationTextFormatter(Installation installation, Vehicle vehicle) {
    this.mInstallation = installation;
    this.mVehicle = vehicle;
  }

  @Override public String format() {
    final StringBuilder sb = new StringBuilder();
    sb.append("***** Vehicle Information *****");
    sb.append("\n\n");
    // The VIN line is left out when there is no VIN. Make, model and year are always written, and
    // String.format prints "null" for any that is absent.
    if (mVehicle.getVin() != null) {
      sb.append(String.format("VIN : %s", mVehicle.getVin().value()));
      sb.append("\n");
    }
    sb.append(String.format("Make: %s", mVehicle.getMake()));
    sb.append("\n");
    sb.append(String.format("Model: %s", mVehicle.getModel()));
    sb.append("\n");
    sb.append(String.format("Year: %s", mVehicle.getYear()));
    sb.append("\n\n");
    sb.append("***** Device Information *****");
    sb.append("\n\n");
    // The firmware selection must be present; if it is null, this line throws
    // NullPointerException.
    sb.append(String.format("Firmware Name: %s", mInstallation.getFirmwareSelection().getName()));
    sb.append("\n");
    sb.append(String.format("System Type: %s", mInstallation.getSystemType()));
    sb.append("\n");
    sb.append(String.format("Lock Start: %b", mInstallation.is3xLockStartEnabled()));
    sb.append("\n");
    // The remote line appears only when both brand and remote are set, for example "Remote: BrandX
    // - R1". The blank lines that follow are written in either case, so the sections stay
    // separated.
    if (mInstallation.getRemote() != null && mInstallation.getRemoteBrand() != null) {
      sb.append(String.format("Remote: %s - %s", mInstallation.getRemoteBrand().getName(),
              mInstallation.getRemote().getName()));
    }
    sb.append("\n\n");
    sb.append("***** Configuration Features *****");
    sb.append("\n\n");
    appendConfigurationFeatures(sb);

    return sb.toString();
  }

  private StringBuilder appendConfigurationFeatures(StringBuilder sb) {
    // Each feature yields a line of the form "name : selected value public name". An empty list
    // leaves the section header with no entries after it.
    for (ConfigurationFeature feature : mInstallation.getConfigurations()) {
      sb.append(String.format("%s : %s", feature.getName(), feature.getSelectedValuePublicName()));
      sb.append("\n");
    }
    return sb;
  }
}
