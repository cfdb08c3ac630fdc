/*
 * Dagger component for the installation-scoped object graph. Dagger generates an implementation
 * from an ApplicationComponent instance plus InstallationModule, and uses it to fill the @Inject
 * members of the activities, fragments and the service listed here. Its provision methods hand out
 * the vehicle, installation, configuration feature and connection provider, both to callers and to
 * components that depend on this one, such as Key2GoConnectedComponent. Every screen listed here
 * can be injected only after an instance of this component has been built. All screens injected
 * from one instance share its scoped objects.
 */
package co.renrorio.directed.directlink.presentation.internal.di.components;

import co.renrorio.directed.directlink.data.model.installation.ConfigurationFeature;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionProvider;
import co.renrorio.directed.directlink.presentation.activities.searchDevices.SearchDs4DevicesActivity;
import co.renrorio.directed.directlink.presentation.internal.di.PerInstallation;
import co.renrorio.directed.directlink.presentation.internal.di.modules.InstallationModule;
import co.renrorio.directed.directlink.presentation.screen.core.login.LoginActivity;
import co.renrorio.directed.directlink.presentation.screen.core.mainmenu.MainMenuActivity;
import co.renrorio.directed.directlink.presentation.screen.core.settings.SettingsActivity;
import co.renrorio.directed.directlink.presentation.screen.core.settings.about.AboutActivity;
import co.renrorio.directed.directlink.presentation.screen.core.settings.terms.TermsActivity;
import co.renrorio.directed.directlink.presentation.screen.core.splash.SplashActivity;
import co.renrorio.directed.directlink.presentation.screen.debug.characteristic.BleDebugCharacteristicOperationActivity;
import co.renrorio.directed.directlink.presentation.screen.debug.cluster.VirtualClusterDebugActivity;
import co.renrorio.directed.directlink.presentation.screen.debug.discovery.BleDebugServiceDiscoveryActivity;
import co.renrorio.directed.directlink.presentation.screen.debug.menu.BleDebugMainMenuActivity;
import co.renrorio.directed.directlink.presentation.screen.debug.tooling.BleDebugToolingActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.advancedoptionsmenu.InstallationAdvancedOptionsFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.devicesandremotesmanagement.trustedDevices.TrustedDevicesActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.devicesandremotesmanagement.trustedDevices.TrustedDevicesFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.adjustment.InstallationSensorAdjustmentActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.channels.InstallationSensorChannelActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.channels.InstallationSensorChannelFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.virtualcluster.InstallationVirtualClusterActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.virtualcluster.InstallationVirtualClusterFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.convenience.InstallationConvenienceConfigurationFeatureActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.convenience.InstallationConvenienceConfigurationFeatureFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.defaultselector.InstallationDefaultSelectorActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.defaultselector.InstallationDefaultSelectorFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.InstallationOtherFeaturesSelectorActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.InstallationOtherFeaturesSelectorFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.databus.InstallationDataBusConfigurationFeatureActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.databus.InstallationDataBusConfigurationFeatureFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.firmware.InstallationFirmwareConfigurationFeatureActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.firmware.InstallationFirmwareConfigurationFeatureFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.inputoutputconfiguration.InstallationInputOutputConfigurationFeatureActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.inputoutputconfiguration.InstallationInputOutputConfigurationFeatureFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.remotestarter.InstallationRemoteStarterConfigurationFeatureActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.remotestarter.InstallationRemoteStarterConfigurationFeatureFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.security.InstallationSecurityConfigurationFeatureActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.security.InstallationSecurityConfigurationFeatureFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.features.InstallationFeaturesConfigurationActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.features.InstallationFeaturesConfigurationFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.firmwares.VehicleFirmwaresFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.flashing.InstallationFlashActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.flashing.InstallationFlashFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.flashsuccess.InstallationFlashSuccessActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.flashsuccess.InstallationFlashSuccessFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.key2go.GenerateKey2GoActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.lockstart.InstallationLockStartActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.lockstart.InstallationLockStartFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.mainmenu.InstallationMainMenuActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.mainmenu.InstallationMainMenuFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.overview.InstallationOverviewActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.overview.InstallationOverviewFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.pdfviewer.PdfViewerActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.previous.PreviousInstallationsActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.previous.PreviousInstallationsFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.remotebrands.InstallationRemoteBrandsActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.remotebrands.InstallationRemoteBrandsFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.remotes.InstallationRemotesActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.remotes.InstallationRemotesFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.category.SearchSolutionCategoriesActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details.SearchSolutionsDetailsActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details.applicationguide.SearchSolutionsApplicationGuideActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.product.SearchSolutionProductsActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.revisionhistory.FirmwareRevisionHistoryActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.version.SearchSolutionVersionSelectionActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.smartstart.InstallationSmartStartActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.smartstart.InstallationSmartStartFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.systemtype.InstallationSystemTypeActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.systemtype.InstallationSystemTypeFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.tempSensors.TempSensorsActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.tempSensors.TempSensorsFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.transmission.VehicleTransmissionActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.transmission.VehicleTransmissionFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.update.UpdateActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.write.WriteInstallationActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.write.WriteInstallationFragment;
import co.renrorio.directed.directlink.presentation.screen.news.NewsActivity;
import co.renrorio.directed.directlink.presentation.screen.news.detail.NewsDetailActivity;
import co.renrorio.directed.directlink.presentation.screen.other.chat.ChatActivity;
import co.renrorio.directed.directlink.presentation.screen.other.directwire.DirectWireActivity;
import co.renrorio.directed.directlink.presentation.screen.other.guides.GuidesActivity;
import co.renrorio.directed.directlink.presentation.screen.other.smartstart.SmartStartActivationActivity;
import co.renrorio.directed.directlink.presentation.screen.pairing.make.VehicleMakeActivity;
import co.renrorio.directed.directlink.presentation.screen.pairing.model.VehicleModelActivity;
import co.renrorio.directed.directlink.presentation.screen.pairing.note.VehicleNoteActivity;
import co.renrorio.directed.directlink.presentation.screen.pairing.note.VehicleNoteFragment;
import co.renrorio.directed.directlink.presentation.screen.pairing.vehicles.VehicleSelectionActivity;
import co.renrorio.directed.directlink.presentation.screen.pairing.vin.VehicleVinScannerActivity;
import co.renrorio.directed.directlink.presentation.screen.pairing.year.VehicleYearActivity;
import co.renrorio.directed.directlink.presentation.service.ReportErrorService;

import dagger.Component;

@PerInstallation
@Component(
        modules = {InstallationModule.class},
        dependencies = {ApplicationComponent.class}
)
public interface InstallationComponent extends ApplicationComponent, PersistentConnectionAware {

    // Members injection sets the @Inject fields and methods of the instance passed in. It does not
    // create the activity, which Android constructs, so something must call this before any
    // injected field is read.
    void inject(SearchDs4DevicesActivity searchDs4DevicesActivity);

    // Dagger picks the overload by the static parameter type. A subclass of
    // WriteInstallationActivity passed here would get only the members declared on
    // WriteInstallationActivity and its superclasses, not its own @Inject fields.
    void inject(WriteInstallationActivity writeActivity);

    // Injecting a hosting activity does not reach its fragments. Each fragment therefore needs its
    // own overload and its own call, and a fragment type without a matching overload cannot be
    // injected from this component at all.
    void inject(WriteInstallationFragment writeFragment);

    // Dependent components see only the types a dependency exposes through provision methods like
    // this one. That is how Key2GoConnectedComponent gets the connection provider.
    NgmmDeviceConnectionProvider ngmmDeviceConnectionProvider();

    // Whether repeated calls return the same Vehicle depends on the scope of its binding in
    // InstallationModule. With @PerInstallation it would be one object per component instance.
    Vehicle vehicle();

    Installation installation();

    // Removing any of these provisions would still compile here, but a dependent component whose
    // targets need that type would then fail code generation.
    ConfigurationFeature configurationFeature();

    // Because login, main menu, settings and splash screens are injected from this interface,
    // whoever injects them needs a built InstallationComponent, not just the ApplicationComponent.
    // Every type they @Inject must resolve from InstallationModule or from the
    // ApplicationComponent provisions, or code generation fails.
    void inject(LoginActivity loginActivity);

    void inject(MainMenuActivity mainMenuActivity);

    // The activity/fragment pairs from here on, such as overview and default selector, each need
    // two overloads, because each class is injected by its own call.
    void inject(InstallationOverviewActivity overviewActivity);

    void inject(InstallationDefaultSelectorActivity defaultSelectorActivity);

    void inject(InstallationOverviewFragment overviewFragment);

    void inject(InstallationDefaultSelectorFragment defaultSelectorFragment);

    void inject(SettingsActivity settingsActivity);

    void inject(AboutActivity aboutActivity);

    void inject(TermsActivity termsActivity);

    void inject(SplashActivity splashActivity);

    // The remotes activity and fragment, like the other pairs, take their dependencies from the
    // same instance. Any scoped object they both inject is shared rather than built twice.
    void inject(InstallationRemotesActivity remotesActivity);

    void inject(InstallationFeaturesConfigurationActivity featuresConfigurationActivity);

    void inject(InstallationRemotesFragment installationRemotesFragment);

    // TrustedDevicesActivity's overload appears near the end of the interface. Method order has no
    // effect on Dagger, so new overloads can go anywhere.
    void inject(TrustedDevicesFragment trustedDevicesFragment);

    void inject(InstallationFeaturesConfigurationFragment installationFeaturesConfigurationFragment);

    void inject(PdfViewerActivity pdfViewerActivity);

    void inject(InstallationFlashActivity installationFlashActivity);

    void inject(InstallationSystemTypeActivity installationSystemTypeActivity);

    // Only the fragment side of the firmware list is injectable through this interface; no
    // overload here takes its host activity.
    void inject(VehicleFirmwaresFragment vehicleFirmwaresFragment);

    void inject(InstallationRemoteBrandsActivity installationDeviceBrandsActivity);

    void inject(InstallationRemoteBrandsFragment InstallationRemoteBrandsFragment);

    void inject(VehicleTransmissionActivity vehicleTransmissionActivity);

    void inject(VehicleTransmissionFragment vehicleTransmissionFragment);

    // The smart-start fragment is injected from this component, whereas
    // SmartStartActivationActivity further down is a separate screen with its own overload.
    void inject(InstallationSmartStartFragment smartStartFragment);

    void inject(InstallationSystemTypeFragment systemTypeFragment);

    void inject(VehicleNoteFragment vehicleNoteFragment);

    void inject(TempSensorsActivity tempSensorsActivity);

    void inject(TempSensorsFragment tempSensorsFragment);

    void inject(SmartStartActivationActivity smartStartActivationActivity);

    // The feature-configuration screens, from security through input/output, are all injected from
    // the same component instance as the overview screens. A ConfigurationFeature or installation
    // binding scoped to this component is therefore the same object across all of them.
    void inject(InstallationSecurityConfigurationFeatureActivity installationSecurityConfigurationFeatureActivity);

    void inject(InstallationRemoteStarterConfigurationFeatureActivity installationRemoteConfigurationFeatureActivity);

    void inject(InstallationSecurityConfigurationFeatureFragment installationSecurityConfigurationFeatureFragment);

    void inject(InstallationRemoteStarterConfigurationFeatureFragment installationRemoteConfigurationFeatureFragment);

    // The "other features" selector and the firmware, data bus and input/output screens each pair
    // an activity with a fragment. Dropping either overload leaves that half uninjectable.
    void inject(InstallationOtherFeaturesSelectorActivity installationOtherFeaturesSelectorActivity);

    void inject(InstallationOtherFeaturesSelectorFragment otherFeaturesSelectorFragment);

    void inject(InstallationFirmwareConfigurationFeatureActivity installationFirmwareConfigurationFeatureActivity);

    void inject(InstallationDataBusConfigurationFeatureActivity installationDatabusConfigurationFeatureActivity);

    void inject(InstallationFirmwareConfigurationFeatureFragment installationFirmwareConfigurationFeatureFragment);

    void inject(InstallationDataBusConfigurationFeatureFragment installationDatabusConfigurationFeatureFragment);

    void inject(InstallationConvenienceConfigurationFeatureActivity installationConvenienceConfigurationFeatureActivity);

    void inject(InstallationInputOutputConfigurationFeatureActivity installationInputOutputConfigurationFeatureActivity);

    void inject(InstallationConvenienceConfigurationFeatureFragment installationConvenienceConfigurationFeatureFragment);

    void inject(InstallationInputOutputConfigurationFeatureFragment installationInputOutputConfigurationFeatureFragment);

    // Previous-installation screens also run inside the installation graph, so listing past
    // installations requires this component to be built first.
    void inject(PreviousInstallationsActivity mainMenuActivity);

    void inject(PreviousInstallationsFragment mainMenuFragment);

    void inject(ChatActivity chatActivity);

    // The debug screens, namely virtual cluster, characteristic operation, tooling, service
    // discovery and the debug menu below, are compiled into the same generated class. Their
    // dependencies must resolve in every build that compiles this interface.
    void inject(VirtualClusterDebugActivity virtualClusterDebugActivity);


    void inject(BleDebugCharacteristicOperationActivity dabdebugGattOperationActivity);

    void inject(BleDebugToolingActivity debugNgmHelperActivity);

    void inject(BleDebugServiceDiscoveryActivity debugGattOperationActivity);

    // The advanced-options menu is injected only as a fragment. The virtual cluster and sensor
    // screens reached from it have their own overloads.
    void inject(InstallationAdvancedOptionsFragment advancedOptionsFragment);

    void inject(InstallationVirtualClusterActivity installationVirtualClusterActivity);

    void inject(InstallationVirtualClusterFragment installationVirtualClusterFragment);

    // The search-solution screens have only activity overloads here, so fragments they host cannot
    // be injected through this interface.
    void inject(SearchSolutionCategoriesActivity searchSolutionCategoriesActivity);

    void inject(SearchSolutionsDetailsActivity searchSolutionsDetailsActivity);

    void inject(SearchSolutionsApplicationGuideActivity applicationGuideActivity);

    void inject(SearchSolutionProductsActivity searchSolutionProductsActivity);

    void inject(FirmwareRevisionHistoryActivity firmwareRevisionHistoryActivity);

    void inject(SearchSolutionVersionSelectionActivity searchSolutionVersionSelectionActivity);

    void inject(DirectWireActivity directWireActivity);

    void inject(GuidesActivity guidesActivity);

    void inject(BleDebugMainMenuActivity bleDebugMainMenuActivity);

    void inject(NewsActivity newsActivity);

    void inject(NewsDetailActivity newsDetailActivity);

    // The lock-start pair follows the same two-call pattern as the other installation screens.
    void inject(InstallationLockStartActivity installationLockActivity);

    void inject(InstallationLockStartFragment installationLockStartFragment);

    void inject(UpdateActivity updateActivity);

    void inject(InstallationSmartStartActivity installationSmartStartActivity);

    // Vehicle selection and the pairing screens for make, model, note and year also need an
    // InstallationComponent instance. VehicleScanningFragment differs: ScanningComponent injects
    // it from the ApplicationComponent alone.
    void inject(VehicleSelectionActivity vehicleSelectionActivity);

    void inject(InstallationFlashSuccessActivity installationFlashSuccessActivity);

    void inject(InstallationFlashSuccessFragment installationFlashSuccessFragment);

    void inject(VehicleMakeActivity vehicleMakeActivity);

    void inject(VehicleModelActivity vehicleModelActivity);

    void inject(VehicleNoteActivity vehicleNoteActivity);

    void inject(VehicleYearActivity vehicleYearActivity);

    // The flash fragment's overload sits apart from InstallationFlashActivity's. Both still need
    // calls against the same instance to share scoped state.
    void inject(InstallationFlashFragment installationFlashFragment);

    void inject(InstallationMainMenuActivity installationMainMenuActivity);

    void inject(InstallationMainMenuFragment installationMainMenuFragment);

    // The activity is injected here, but GenerateKey2GoFragment is injected by
    // Key2GoConnectedComponent, which depends on this component. This instance must therefore
    // exist before that component can be built.
    void inject(GenerateKey2GoActivity generateKey2GoActivity);

    void inject(VehicleVinScannerActivity vehicleVinScannerActivity);

    // Android constructs services itself, so constructor injection is impossible for
    // ReportErrorService. This members-injection overload is its route, and it too needs an
    // installation component instance.
    void inject(ReportErrorService reportErrorService);

    void inject(TrustedDevicesActivity trustedDevicesActivity);

    void inject(InstallationSensorAdjustmentActivity installationSensorAdjustmentActivity);

    void inject(InstallationSensorChannelActivity installationSensorChannelActivity);

    // To add a screen, add an overload here. Because Key2GoConnectedComponent extends this
    // interface, its generated class must also resolve the new target's dependencies, using its
    // own modules and this component's provisions.
    void inject(InstallationSensorChannelFragment installationSensorChannelFragment);
}
