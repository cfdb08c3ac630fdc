/*
 * Binds an Android Context once and then hands out a new IntentBuilder for whichever screen or
 * service the caller names. Callers first call with(context), which returns a WithContextSetState
 * holding that context, and then call one of its goto methods on the result. Each goto method only
 * constructs the builder type that matches its name and passes it the stored context. The Context
 * is the only shared state; it is fixed when the holder is created. The outer class has only the
 * static factory and a private constructor, so it is never instantiated.
 */
package co.renrorio.directed.directlink.presentation.navigation;

import android.content.Context;

import co.renrorio.directed.directlink.presentation.activities.wss.WssContactSwitchSelectActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.activities.wss.WssSensorCalibrationActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.activities.wss.WssSignalStrengthActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.core.login.LoginActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.core.mainmenu.MainMenuActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.core.settings.SettingsActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.core.settings.about.AboutActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.core.settings.terms.TermsActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.debug.characteristic.BleDebugCharacteristicOperationActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.debug.cluster.VirtualClusterDebugActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.debug.discovery.BleDebugServiceDiscoveryActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.debug.menu.BleDebugMainMenuActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.debug.playground.SpeedMeterPlaygroundActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.debug.tooling.BleDebugToolingActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.advancedoptionsmenu.InstallationAdvancedOptionsActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.devicesandremotesmanagement.trustedDevices.TrustedDevicesActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.adjustment.InstallationSensorAdjustmentActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.channels.InstallationSensorChannelActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.virtualcluster.InstallationVirtualClusterActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.convenience.InstallationConvenienceConfigurationFeatureActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.defaultselector.InstallationDefaultSelectorActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.InstallationOtherFeaturesSelectorActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.databus.InstallationDataBusConfigurationFeatureActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.firmware.InstallationFirmwareConfigurationFeatureActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.inputoutputconfiguration.InstallationInputOutputConfigurationFeatureActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.remotestarter.InstallationRemoteStarterConfigurationFeatureActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.security.InstallationSecurityConfigurationFeatureActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.features.InstallationFeaturesConfigurationActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.firmwares.VehicleFirmwaresActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.flashing.InstallationFlashActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.flashsuccess.InstallationFlashSuccessActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.key2go.GenerateKey2GoActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.lockstart.InstallationLockStartActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.mainmenu.InstallationMainMenuActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.overview.InstallationOverviewActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.pdfviewer.PdfViewerActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.previous.PreviousInstallationsActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.remotebrands.InstallationRemoteBrandsActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.remotes.InstallationRemotesActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.category.SearchSolutionCategoriesActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details.SearchSolutionsDetailsActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details.applicationguide.SearchSolutionsApplicationGuideActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.product.SearchSolutionProductsActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.revisionhistory.FirmwareRevisionHistoryActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.version.SearchSolutionVersionSelectionActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.smartstart.InstallationSmartStartActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.systemtype.InstallationSystemTypeActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.tempSensors.TempSensorsActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.transmission.VehicleTransmissionActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.update.UpdateActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.write.WriteInstallationActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.installation.wss.unpairScreen.WssUnpairFromDs4$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.news.NewsActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.news.detail.NewsDetailActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.other.chat.ChatActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.other.directwire.DirectWireActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.other.guides.GuidesActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.other.smartstart.SmartStartActivationActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.pairing.make.VehicleMakeActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.pairing.model.VehicleModelActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.pairing.note.VehicleNoteActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.pairing.scanning.VehicleScanningActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.pairing.vehicles.VehicleSelectionActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.pairing.vin.VehicleIdentificationOptionsActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.pairing.vin.VehicleVinScannerActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.screen.pairing.year.VehicleYearActivity$$IntentBuilder;
import co.renrorio.directed.directlink.presentation.service.ReportErrorService$$IntentBuilder;

/**
 * Holds no state of its own; all navigation goes through with(), and the private constructor at
 * the end keeps callers from creating instances.
 */
public class Henson {

  /**
   * A new holder is created on every call, so contexts from separate calls never mix. The argument
   * is stored without a null check, so a null context reaches every builder made from that holder.
   */
  public static WithContextSetState with(Context context) {
    return new WithContextSetState(context);
  }


  /**
   * Ties every goto method to one Context. As a static nested class it carries no reference to a
   * Henson instance, and its private constructor means only with() can create it.
   */
  public static class WithContextSetState {
    /**
     * Assigned once in the constructor and never reassigned, so every builder produced by one
     * holder receives the same context; a holder kept alive also keeps that context alive.
     */
    private  Context context;

    /**
     * Private so that with() is the only way to obtain a holder; it does nothing but store the
     * argument.
     */
    private WithContextSetState(Context context) {
      this.context = context;
    }

    /**
     * Returns a new builder on each call rather than a cached one, so two calls on the same holder
     * give distinct objects; every goto method in this class behaves the same way.
     */
    public PdfViewerActivity$$IntentBuilder gotoPdfViewerActivity() {
      return new PdfViewerActivity$$IntentBuilder(context);
    }
    /**
     * The order of these methods carries no meaning and none calls another, so any one of them can
     * be used on its own right after with().
     */
    public FirmwareRevisionHistoryActivity$$IntentBuilder gotoFirmwareRevisionHistoryActivity(
                                                                                              ) {
      return new FirmwareRevisionHistoryActivity$$IntentBuilder(context);
    }
    /**
     * Target comes from screen.core.settings; the about and terms builders further down live in
     * sub-packages of it.
     */
    public SettingsActivity$$IntentBuilder gotoSettingsActivity() {
      return new SettingsActivity$$IntentBuilder(context);
    }
    /**
     * This builder targets screen.core.mainmenu; gotoInstallationMainMenuActivity returns a
     * different builder type from screen.installation.mainmenu, so the two are not
     * interchangeable.
     */
    public MainMenuActivity$$IntentBuilder gotoMainMenuActivity() {
      return new MainMenuActivity$$IntentBuilder(context);
    }
    /**
     * First of the installation.advancedoptions builders; trusted devices, sensor adjustment,
     * sensor channel and virtual cluster come from the same package tree.
     */
    public InstallationAdvancedOptionsActivity$$IntentBuilder gotoInstallationAdvancedOptionsActivity(
                                                                                              ) {
      return new InstallationAdvancedOptionsActivity$$IntentBuilder(context);
    }
    /**
     * The target type has no Activity suffix, unlike most here, yet it is built the same way from
     * the stored context alone.
     */
    public WssUnpairFromDs4$$IntentBuilder gotoWssUnpairFromDs4() {
      return new WssUnpairFromDs4$$IntentBuilder(context);
    }
    /**
     * Target sits under installation.configuration, next to the convenience, remote starter and
     * security builders.
     */
    public InstallationDefaultSelectorActivity$$IntentBuilder gotoInstallationDefaultSelectorActivity(
                                                                                              ) {
      return new InstallationDefaultSelectorActivity$$IntentBuilder(context);
    }
    /**
     * One of several builders from the screen.debug packages; the holder applies no filter, so any
     * caller with a holder can reach them.
     */
    public BleDebugToolingActivity$$IntentBuilder gotoBleDebugToolingActivity() {
      return new BleDebugToolingActivity$$IntentBuilder(context);
    }
    /**
     * Its target is imported from presentation.activities.wss rather than the screen tree; the
     * signal strength and sensor calibration builders share that package, while the unpair builder
     * lives under screen.installation.wss.
     */
    public WssContactSwitchSelectActivity$$IntentBuilder gotoWssContactSwitchSelectActivity(
                                                                                              ) {
      return new WssContactSwitchSelectActivity$$IntentBuilder(context);
    }
    /**
     * Target lives in installation.features, a separate package from the
     * installation.configuration builders despite the similar name.
     */
    public InstallationFeaturesConfigurationActivity$$IntentBuilder gotoInstallationFeaturesConfigurationActivity(
                                                                                              ) {
      return new InstallationFeaturesConfigurationActivity$$IntentBuilder(context);
    }
    /**
     * Target is under installation.configuration.other, like the data bus and input/output
     * builders.
     */
    public InstallationFirmwareConfigurationFeatureActivity$$IntentBuilder gotoInstallationFirmwareConfigurationFeatureActivity(
                                                                                              ) {
      return new InstallationFirmwareConfigurationFeatureActivity$$IntentBuilder(context);
    }
    /**
     * Pairs with the remote brands builder; both come from separate installation packages.
     */
    public InstallationRemotesActivity$$IntentBuilder gotoInstallationRemotesActivity(
                                                                                              ) {
      return new InstallationRemotesActivity$$IntentBuilder(context);
    }
    /**
     * Takes nothing but the stored context; anything else the screen needs is left to the returned
     * builder.
     */
    public GenerateKey2GoActivity$$IntentBuilder gotoGenerateKey2GoActivity() {
      return new GenerateKey2GoActivity$$IntentBuilder(context);
    }
    /**
     * Target sits one level below the search solutions details package.
     */
    public SearchSolutionsApplicationGuideActivity$$IntentBuilder gotoSearchSolutionsApplicationGuideActivity(
                                                                                              ) {
      return new SearchSolutionsApplicationGuideActivity$$IntentBuilder(context);
    }
    /**
     * Another debug target, from debug.playground.
     */
    public SpeedMeterPlaygroundActivity$$IntentBuilder gotoSpeedMeterPlaygroundActivity(
                                                                                              ) {
      return new SpeedMeterPlaygroundActivity$$IntentBuilder(context);
    }
    /**
     * Shares the debug package tree with the tooling, service discovery and main menu builders.
     */
    public BleDebugCharacteristicOperationActivity$$IntentBuilder gotoBleDebugCharacteristicOperationActivity(
                                                                                              ) {
      return new BleDebugCharacteristicOperationActivity$$IntentBuilder(context);
    }
    /**
     * Comes from screen.other.smartstart; gotoInstallationSmartStartActivity returns a different
     * builder from screen.installation.smartstart.
     */
    public SmartStartActivationActivity$$IntentBuilder gotoSmartStartActivationActivity(
                                                                                              ) {
      return new SmartStartActivationActivity$$IntentBuilder(context);
    }
    /**
     * First of the screen.pairing builders; year, model, note, scanning, selection and the two vin
     * builders come from the same tree.
     */
    public VehicleMakeActivity$$IntentBuilder gotoVehicleMakeActivity() {
      return new VehicleMakeActivity$$IntentBuilder(context);
    }
    /**
     * Target is in installation.remotebrands.
     */
    public InstallationRemoteBrandsActivity$$IntentBuilder gotoInstallationRemoteBrandsActivity(
                                                                                              ) {
      return new InstallationRemoteBrandsActivity$$IntentBuilder(context);
    }
    /**
     * Targets installation.advancedoptions.virtualcluster; gotoVirtualClusterDebugActivity returns
     * a different builder from debug.cluster.
     */
    public InstallationVirtualClusterActivity$$IntentBuilder gotoInstallationVirtualClusterActivity(
                                                                                              ) {
      return new InstallationVirtualClusterActivity$$IntentBuilder(context);
    }
    /**
     * Target is under core.settings.about.
     */
    public AboutActivity$$IntentBuilder gotoAboutActivity() {
      return new AboutActivity$$IntentBuilder(context);
    }
    /**
     * Part of the searchsolutions group with categories, products, details and revision history.
     */
    public SearchSolutionVersionSelectionActivity$$IntentBuilder gotoSearchSolutionVersionSelectionActivity(
                                                                                              ) {
      return new SearchSolutionVersionSelectionActivity$$IntentBuilder(context);
    }
    /**
     * The target type comes from presentation.service rather than a screen package, yet it is
     * built the same way, so the goto prefix does not imply an activity.
     */
    public ReportErrorService$$IntentBuilder gotoReportErrorService() {
      return new ReportErrorService$$IntentBuilder(context);
    }
    /**
     * Target is in screen.other.guides.
     */
    public GuidesActivity$$IntentBuilder gotoGuidesActivity() {
      return new GuidesActivity$$IntentBuilder(context);
    }
    /**
     * Distinct from the smart start activation builder; pick by package.
     */
    public InstallationSmartStartActivity$$IntentBuilder gotoInstallationSmartStartActivity(
                                                                                              ) {
      return new InstallationSmartStartActivity$$IntentBuilder(context);
    }
    /**
     * Target is in screen.other.directwire.
     */
    public DirectWireActivity$$IntentBuilder gotoDirectWireActivity() {
      return new DirectWireActivity$$IntentBuilder(context);
    }
    /**
     * Second of the activities.wss builders.
     */
    public WssSignalStrengthActivity$$IntentBuilder gotoWssSignalStrengthActivity(
                                                                                              ) {
      return new WssSignalStrengthActivity$$IntentBuilder(context);
    }
    /**
     * Target is under installation.configuration.other.databus.
     */
    public InstallationDataBusConfigurationFeatureActivity$$IntentBuilder gotoInstallationDataBusConfigurationFeatureActivity(
                                                                                              ) {
      return new InstallationDataBusConfigurationFeatureActivity$$IntentBuilder(context);
    }
    /**
     * Target is under news.detail, below the news package that gotoNewsActivity uses.
     */
    public NewsDetailActivity$$IntentBuilder gotoNewsDetailActivity() {
      return new NewsDetailActivity$$IntentBuilder(context);
    }
    /**
     * Pairing target from pairing.year.
     */
    public VehicleYearActivity$$IntentBuilder gotoVehicleYearActivity() {
      return new VehicleYearActivity$$IntentBuilder(context);
    }
    /**
     * Pairing target from pairing.scanning.
     */
    public VehicleScanningActivity$$IntentBuilder gotoVehicleScanningActivity() {
      return new VehicleScanningActivity$$IntentBuilder(context);
    }
    /**
     * Despite the Vehicle prefix, its target is imported from installation.transmission, not from
     * the pairing tree.
     */
    public VehicleTransmissionActivity$$IntentBuilder gotoVehicleTransmissionActivity() {
      return new VehicleTransmissionActivity$$IntentBuilder(context);
    }
    /**
     * Pairing target from pairing.model.
     */
    public VehicleModelActivity$$IntentBuilder gotoVehicleModelActivity() {
      return new VehicleModelActivity$$IntentBuilder(context);
    }
    /**
     * Target is in installation.lockstart.
     */
    public InstallationLockStartActivity$$IntentBuilder gotoInstallationLockStartActivity(
                                                                                              ) {
      return new InstallationLockStartActivity$$IntentBuilder(context);
    }
    /**
     * Its target shares the pairing.vin package with the VIN scanner builder.
     */
    public VehicleIdentificationOptionsActivity$$IntentBuilder gotoVehicleIdentificationOptionsActivity(
                                                                                              ) {
      return new VehicleIdentificationOptionsActivity$$IntentBuilder(context);
    }
    /**
     * Target sits deep under advancedoptions.devicesandremotesmanagement.
     */
    public TrustedDevicesActivity$$IntentBuilder gotoTrustedDevicesActivity() {
      return new TrustedDevicesActivity$$IntentBuilder(context);
    }
    /**
     * Target is under installation.configuration.convenience.
     */
    public InstallationConvenienceConfigurationFeatureActivity$$IntentBuilder gotoInstallationConvenienceConfigurationFeatureActivity(
                                                                                              ) {
      return new InstallationConvenienceConfigurationFeatureActivity$$IntentBuilder(context);
    }
    /**
     * Pairs with gotoInstallationFlashSuccessActivity; the two come from separate packages.
     */
    public InstallationFlashActivity$$IntentBuilder gotoInstallationFlashActivity() {
      return new InstallationFlashActivity$$IntentBuilder(context);
    }
    /**
     * Debug counterpart by name only; its type is unrelated to the installation virtual cluster
     * builder.
     */
    public VirtualClusterDebugActivity$$IntentBuilder gotoVirtualClusterDebugActivity(
                                                                                              ) {
      return new VirtualClusterDebugActivity$$IntentBuilder(context);
    }
    /**
     * Target is in installation.overview.
     */
    public InstallationOverviewActivity$$IntentBuilder gotoInstallationOverviewActivity(
                                                                                              ) {
      return new InstallationOverviewActivity$$IntentBuilder(context);
    }
    /**
     * Its package is the parent of the application guide package.
     */
    public SearchSolutionsDetailsActivity$$IntentBuilder gotoSearchSolutionsDetailsActivity(
                                                                                              ) {
      return new SearchSolutionsDetailsActivity$$IntentBuilder(context);
    }
    /**
     * Target is in searchsolutions.category.
     */
    public SearchSolutionCategoriesActivity$$IntentBuilder gotoSearchSolutionCategoriesActivity(
                                                                                              ) {
      return new SearchSolutionCategoriesActivity$$IntentBuilder(context);
    }
    /**
     * Target is in screen.other.chat.
     */
    public ChatActivity$$IntentBuilder gotoChatActivity() {
      return new ChatActivity$$IntentBuilder(context);
    }
    /**
     * Second builder from pairing.vin.
     */
    public VehicleVinScannerActivity$$IntentBuilder gotoVehicleVinScannerActivity() {
      return new VehicleVinScannerActivity$$IntentBuilder(context);
    }
    /**
     * Target is in installation.systemtype.
     */
    public InstallationSystemTypeActivity$$IntentBuilder gotoInstallationSystemTypeActivity(
                                                                                              ) {
      return new InstallationSystemTypeActivity$$IntentBuilder(context);
    }
    /**
     * Target is under advancedoptions.sensors.channels, beside sensor adjustment.
     */
    public InstallationSensorChannelActivity$$IntentBuilder gotoInstallationSensorChannelActivity(
                                                                                              ) {
      return new InstallationSensorChannelActivity$$IntentBuilder(context);
    }
    /**
     * Third builder from activities.wss.
     */
    public WssSensorCalibrationActivity$$IntentBuilder gotoWssSensorCalibrationActivity(
                                                                                              ) {
      return new WssSensorCalibrationActivity$$IntentBuilder(context);
    }
    /**
     * Target is under debug.discovery.
     */
    public BleDebugServiceDiscoveryActivity$$IntentBuilder gotoBleDebugServiceDiscoveryActivity(
                                                                                              ) {
      return new BleDebugServiceDiscoveryActivity$$IntentBuilder(context);
    }
    /**
     * Target is under installation.configuration.security.
     */
    public InstallationSecurityConfigurationFeatureActivity$$IntentBuilder gotoInstallationSecurityConfigurationFeatureActivity(
                                                                                              ) {
      return new InstallationSecurityConfigurationFeatureActivity$$IntentBuilder(context);
    }
    /**
     * Target package name keeps its mixed case, tempSensors.
     */
    public TempSensorsActivity$$IntentBuilder gotoTempSensorsActivity() {
      return new TempSensorsActivity$$IntentBuilder(context);
    }
    /**
     * Target is in searchsolutions.product.
     */
    public SearchSolutionProductsActivity$$IntentBuilder gotoSearchSolutionProductsActivity(
                                                                                              ) {
      return new SearchSolutionProductsActivity$$IntentBuilder(context);
    }
    /**
     * Target is in installation.flashsuccess.
     */
    public InstallationFlashSuccessActivity$$IntentBuilder gotoInstallationFlashSuccessActivity(
                                                                                              ) {
      return new InstallationFlashSuccessActivity$$IntentBuilder(context);
    }
    /**
     * Target is under screen.core.login.
     */
    public LoginActivity$$IntentBuilder gotoLoginActivity() {
      return new LoginActivity$$IntentBuilder(context);
    }
    /**
     * Target is in installation.write.
     */
    public WriteInstallationActivity$$IntentBuilder gotoWriteInstallationActivity() {
      return new WriteInstallationActivity$$IntentBuilder(context);
    }
    /**
     * Target is under advancedoptions.sensors.adjustment.
     */
    public InstallationSensorAdjustmentActivity$$IntentBuilder gotoInstallationSensorAdjustmentActivity(
                                                                                              ) {
      return new InstallationSensorAdjustmentActivity$$IntentBuilder(context);
    }
    /**
     * Pairing target from pairing.vehicles.
     */
    public VehicleSelectionActivity$$IntentBuilder gotoVehicleSelectionActivity() {
      return new VehicleSelectionActivity$$IntentBuilder(context);
    }
    /**
     * Debug target from debug.menu.
     */
    public BleDebugMainMenuActivity$$IntentBuilder gotoBleDebugMainMenuActivity() {
      return new BleDebugMainMenuActivity$$IntentBuilder(context);
    }
    /**
     * Target is under installation.configuration.remotestarter.
     */
    public InstallationRemoteStarterConfigurationFeatureActivity$$IntentBuilder gotoInstallationRemoteStarterConfigurationFeatureActivity(
                                                                                              ) {
      return new InstallationRemoteStarterConfigurationFeatureActivity$$IntentBuilder(context);
    }
    /**
     * Target is under core.settings.terms.
     */
    public TermsActivity$$IntentBuilder gotoTermsActivity() {
      return new TermsActivity$$IntentBuilder(context);
    }
    /**
     * Target is in installation.previous.
     */
    public PreviousInstallationsActivity$$IntentBuilder gotoPreviousInstallationsActivity(
                                                                                              ) {
      return new PreviousInstallationsActivity$$IntentBuilder(context);
    }
    /**
     * Pairing target from pairing.note.
     */
    public VehicleNoteActivity$$IntentBuilder gotoVehicleNoteActivity() {
      return new VehicleNoteActivity$$IntentBuilder(context);
    }
    /**
     * Target is the news package itself.
     */
    public NewsActivity$$IntentBuilder gotoNewsActivity() {
      return new NewsActivity$$IntentBuilder(context);
    }
    /**
     * Target is in installation.update.
     */
    public UpdateActivity$$IntentBuilder gotoUpdateActivity() {
      return new UpdateActivity$$IntentBuilder(context);
    }
    /**
     * Installation main menu, a different builder type from the core main menu.
     */
    public InstallationMainMenuActivity$$IntentBuilder gotoInstallationMainMenuActivity(
                                                                                              ) {
      return new InstallationMainMenuActivity$$IntentBuilder(context);
    }
    /**
     * Target is under configuration.other.inputoutputconfiguration.
     */
    public InstallationInputOutputConfigurationFeatureActivity$$IntentBuilder gotoInstallationInputOutputConfigurationFeatureActivity(
                                                                                              ) {
      return new InstallationInputOutputConfigurationFeatureActivity$$IntentBuilder(context);
    }
    /**
     * Target is the configuration.other package that holds the firmware, data bus and input/output
     * sub-packages.
     */
    public InstallationOtherFeaturesSelectorActivity$$IntentBuilder gotoInstallationOtherFeaturesSelectorActivity(
                                                                                              ) {
      return new InstallationOtherFeaturesSelectorActivity$$IntentBuilder(context);
    }
    /**
     * Target is in installation.firmwares, not the firmware configuration package.
     */
    public VehicleFirmwaresActivity$$IntentBuilder gotoVehicleFirmwaresActivity() {
      return new VehicleFirmwaresActivity$$IntentBuilder(context);
    }
  }

  /**
   * Private and never called within the class, so Henson cannot be instantiated and with() is its
   * only usable member.
   */
  private Henson() {

  }
}
