/*
 * Declares the application-wide Dagger graph, whose implementation Dagger supplies from the
 * bindings in ApplicationModule. The methods come in two kinds. The no-argument methods expose
 * single bindings, such as repositories, executors, server APIs, the BLE client and the device
 * scanner, to any holder of the component. The void inject overloads each fill the injected fields
 * of one activity, fragment or service type. Those fields stay null until the matching inject call
 * has run, so each screen must be injected before it touches them.
 */
package co.renrorio.directed.directlink.presentation.internal.di.components;

import android.content.Context;

import co.renrorio.directardware.ngmm.NgmmDeviceScanner;
import co.renrorio.directed.directlink.data.api.AppUpgradeApi;
import co.renrorio.directed.directlink.data.api.ChatUrlApi;
import co.renrorio.directed.directlink.data.api.DeviceApi;
import co.renrorio.directed.directlink.data.api.ExceptionApi;
import co.renrorio.directed.directlink.data.api.InstallationApi;
import co.renrorio.directed.directlink.data.api.Key2GoApi;
import co.renrorio.directed.directlink.data.api.LoginApi;
import co.renrorio.directed.directlink.data.api.NewsApi;
import co.renrorio.directed.directlink.data.api.VehicleApi;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionManager;
import co.renrorio.directed.directlink.data.repository.SessionRepository;
import co.renrorio.directed.directlink.data.repository.UserRepository;
import co.renrorio.directed.directlink.presentation.activities.searchDevices.SearchDs4DevicesActivity;
import co.renrorio.directed.directlink.presentation.activities.searchDevices.wssSearchDevices.SearchDs4DevicesActivityForWss;
import co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration.operationStatus.BluetoothOperationStatusFragment;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ApplicationModule;
import co.renrorio.directed.directlink.presentation.screen.core.login.LoginActivity;
import co.renrorio.directed.directlink.presentation.screen.core.mainmenu.MainMenuActivity;
import co.renrorio.directed.directlink.presentation.screen.core.settings.SettingsActivity;
import co.renrorio.directed.directlink.presentation.screen.core.settings.about.AboutActivity;
import co.renrorio.directed.directlink.presentation.screen.core.settings.terms.TermsActivity;
import co.renrorio.directed.directlink.presentation.screen.core.splash.SplashActivity;
import co.renrorio.directed.directlink.presentation.screen.debug.characteristic.BleDebugCharacteristicOperationActivity;
import co.renrorio.directed.directlink.presentation.screen.debug.cluster.VirtualClusterDebugActivity;
import co.renrorio.directed.directlink.presentation.screen.debug.tooling.BleDebugToolingActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.devicesandremotesmanagement.trustedDevices.TrustedDevicesActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.adjustment.InstallationSensorAdjustmentActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.channels.InstallationSensorChannelActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.virtualcluster.InstallationVirtualClusterActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.convenience.InstallationConvenienceConfigurationFeatureActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.defaultselector.InstallationDefaultSelectorActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.InstallationOtherFeaturesSelectorActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.databus.InstallationDataBusConfigurationFeatureActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.firmware.InstallationFirmwareConfigurationFeatureActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.inputoutputconfiguration.InstallationInputOutputConfigurationFeatureActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.remotestarter.InstallationRemoteStarterConfigurationFeatureActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.security.InstallationSecurityConfigurationFeatureActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.flashing.InstallationFlashActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.flashsuccess.InstallationFlashSuccessActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.key2go.GenerateKey2GoActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.lockstart.InstallationLockStartActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.mainmenu.InstallationMainMenuActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.overview.InstallationOverviewActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.pdfviewer.PdfViewerActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.previous.PreviousInstallationsActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.remotebrands.InstallationRemoteBrandsActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.remotes.InstallationRemotesActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.category.SearchSolutionCategoriesActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details.SearchSolutionsDetailsActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details.applicationguide.SearchSolutionsApplicationGuideActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.product.SearchSolutionProductsActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.revisionhistory.FirmwareRevisionHistoryActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.version.SearchSolutionVersionSelectionActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.smartstart.InstallationSmartStartActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.systemtype.InstallationSystemTypeActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.transmission.VehicleTransmissionActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.update.UpdateActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.write.WriteInstallationActivity;
import co.renrorio.directed.directlink.presentation.screen.news.NewsActivity;
import co.renrorio.directed.directlink.presentation.screen.news.detail.NewsDetailActivity;
import co.renrorio.directed.directlink.presentation.screen.other.chat.ChatActivity;
import co.renrorio.directed.directlink.presentation.screen.other.directwire.DirectWireActivity;
import co.renrorio.directed.directlink.presentation.screen.other.guides.GuidesActivity;
import co.renrorio.directed.directlink.presentation.screen.other.smartstart.SmartStartActivationActivity;
import co.renrorio.directed.directlink.presentation.screen.pairing.make.VehicleMakeActivity;
import co.renrorio.directed.directlink.presentation.screen.pairing.model.VehicleModelActivity;
import co.renrorio.directed.directlink.presentation.screen.pairing.note.VehicleNoteActivity;
import co.renrorio.directed.directlink.presentation.screen.pairing.scanning.VehicleScanningActivity;
import co.renrorio.directed.directlink.presentation.screen.pairing.vehicles.VehicleSelectionActivity;
import co.renrorio.directed.directlink.presentation.screen.pairing.vin.VehicleVinScannerActivity;
import co.renrorio.directed.directlink.presentation.screen.pairing.year.VehicleYearActivity;
import co.renrorio.directed.directlink.presentation.service.ReportErrorService;

import com.polidea.rxandroidble.RxBleClient;

import dagger.Component;

import javax.inject.Singleton;

/**
 * The Singleton scope ties every binding the module marks Singleton to this component instance:
 * each such binding is created once, and the same object comes back on every request. Unscoped
 * bindings are created anew on each request, and Dagger rejects a scoped binding whose scope
 * differs from this one.
 */
@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

    /**
     * Only the return type selects the binding, and the method name is free. This same unqualified
     * SessionRepository binding is what fills the fragment's injected sessionRepository field.
     */
    SessionRepository sessionRepository();
    /**
     * Exposed so that code holding the component, or components that depend on it, can get this
     * repository without an inject target; a dependent component sees only the types listed here.
     */
    UserRepository userRepository();
    /**
     * This accessor and postExecutionThread each resolve to whatever ApplicationModule binds for
     * that exact unqualified type.
     */
    ThreadExecutor threadExecutor();
    PostExecutionThread postExecutionThread();
    /**
     * Unqualified binding: a second binding for ExceptionApi anywhere in the graph would be a
     * duplicate-binding error at build time.
     */
    ExceptionApi exceptionApi();
    /**
     * If no provider exists for this type, Dagger fails the build rather than returning null at
     * run time.
     */
    InstallationApi installationApi();
    Key2GoApi key2GoApi();
    /**
     * The client from the RxAndroidBle library; that library's BleException family is what
     * ErrorMessageFactory maps by subtype.
     */
    RxBleClient bleClient();
    /**
     * ErrorMessageFactory maps NgmmDeviceException subtypes to dedicated messages, separate from
     * the BLE ones.
     */
    NgmmDeviceScanner ngmmDeviceScanner();
    NgmmDeviceConnectionManager ngmmDeviceConnectionManager();
    /**
     * Listing a type here does not build it early; Dagger creates the object when this method or
     * an injection first asks for it.
     */
    LoginApi loginApi();
    /**
     * Callers get fully built objects, because Dagger satisfies each object's own dependencies
     * before returning it.
     */
    VehicleApi vehicleApi();
    /**
     * A provision method must take no parameters; a method with one parameter is read as members
     * injection, like the inject overloads below.
     */
    DeviceApi deviceApi();
    /**
     * Inject targets reach bindings through the graph directly, so removing an accessor here does
     * not affect them. It does break code or dependent components that call the accessor.
     */
    NewsApi newsApi();
    /**
     * Adding an accessor for a new type needs a matching binding in ApplicationModule or an
     * Inject-annotated constructor on that type.
     */
    AppUpgradeApi appUpgradeApi();
    ChatUrlApi chatUrlApi();
    /**
     * Unqualified Context: the graph can hold only one such binding, so ApplicationModule alone
     * fixes which Context this is.
     */
    Context context();

    // Screen: Splash
    void inject(SplashActivity activity);

    // Screen: LoginActivity
    void inject(LoginActivity activity);

    // Screen: Installation main menu
    void inject(InstallationMainMenuActivity activity);

    // Screen: DataBus
    void inject(InstallationDataBusConfigurationFeatureActivity activity);

    // Screen: Pdf viewer
    void inject(PdfViewerActivity activity);

    // Screen: Sensor Adjustment
    void inject(InstallationSensorAdjustmentActivity activity);

    // Screen: Advanced Options - Sensors - Channels
    void inject(InstallationSensorChannelActivity activity);

    // Screen: Advanced Options - Virtual cluster
    void inject(InstallationVirtualClusterActivity activity);

    // Screen: Previous Installations
    void inject (PreviousInstallationsActivity activity);

    // Screen: Vehicle Make
    void inject (VehicleMakeActivity activity);

    // Screen: Vehicle Model
    void inject (VehicleModelActivity activity);

    // Screen: VehicleNoteActivity
    void inject (VehicleNoteActivity activity);

    // Screen: Vehicle Year
    void inject (VehicleYearActivity activity);

    // Screen: Vehicle Selection
    void inject (VehicleSelectionActivity activity);

    // Screen: Vehicle vin scanner
    void inject (VehicleVinScannerActivity activity);

    // Screen: VehicleScanningActivity
    void inject (VehicleScanningActivity activity);

    // Screen: Security configuration
    void inject (InstallationSecurityConfigurationFeatureActivity activity);

    // Screen: Lock & Start
    void inject (InstallationLockStartActivity activity);

    // Screen: Remote starter
    void inject (InstallationRemoteStarterConfigurationFeatureActivity activity);

    // Screen: Input output configuration
    void inject (InstallationInputOutputConfigurationFeatureActivity activity);

    // Screen: Firmware configuration feature
    void inject(InstallationFirmwareConfigurationFeatureActivity activity);

    // Screen: System type
    void inject(InstallationSystemTypeActivity activity);

    // Screen: Installation transmission
    void inject(VehicleTransmissionActivity activity);

    // Screen: Installation overview
    void inject(InstallationOverviewActivity activity);

    // Screen: Installation flash
    void inject(InstallationFlashActivity activity);

    // Screen: Installation flash success
    void inject(InstallationFlashSuccessActivity activity);

    // Screen: Installation update
    void inject(UpdateActivity activity);

    // Screen: DirectWire
    void inject(DirectWireActivity activity);

    // Screen: Guides
    void inject(GuidesActivity activity);

    // Screen: News
    void inject(NewsActivity activity);

    // Screen: News detail
    void inject(NewsDetailActivity activity);

    // Service: Report Error
    void inject(ReportErrorService service);

    // Bluetooth operation status
    void inject(BluetoothOperationStatusFragment fragment);

    // Screen: SettingsActivity
    void inject(SettingsActivity activity);

    // Screen: AboutActivity
    void inject(AboutActivity activity);

    // Screen: TermsActivity
    void inject(TermsActivity activity);

    // Screen: TrustedDevicesActivity
    void inject(TrustedDevicesActivity activity);

    // Screen: InstallationRemoteBrandsActivity
    void inject(InstallationRemoteBrandsActivity activity);

    // Screen: InstallationRemotesActivity
    void inject(InstallationRemotesActivity activity);

    // Screen: Convenience feature configuration screen
    void inject(InstallationConvenienceConfigurationFeatureActivity activity);

    // Screen: Default selector
    void inject(InstallationDefaultSelectorActivity activity);

    // Screen: InstallationSmartStartActivity
    void inject(InstallationSmartStartActivity activity);

    // Screen: SmartStartActivationActivity
    void inject(SmartStartActivationActivity activity);

    // Screen: Install others feature configuration screen
    void inject(InstallationOtherFeaturesSelectorActivity activity);

    // Screen: SearchSolutionCategoriesActivity
    void inject(SearchSolutionCategoriesActivity activity);

    // Screen: SearchSolutionProductsActivity
    void inject(SearchSolutionProductsActivity activity);

    // Screen: SearchSolutionVersionSelectionActivity
    void inject(SearchSolutionVersionSelectionActivity activity);

    // Screen: FirmwareRevisionHistoryActivity
    void inject(FirmwareRevisionHistoryActivity activity);

    // Screen: ChatActivity
    void inject(ChatActivity activity);

    // Screen: SearchSolutionsDetailsActivity
    void inject(SearchSolutionsDetailsActivity activity);

    // Screen: SearchSolutionsApplicationGuideActivity
    void inject(SearchSolutionsApplicationGuideActivity activity);

    // Screen: Key2Go generation
    void inject(GenerateKey2GoActivity activity);

    // Screen: Select devices and remotes
    void inject(SearchDs4DevicesActivityForWss activity);
    /**
     * Shares the comment above with the Wss variant but is a separate overload. Dagger picks the
     * overload by the argument's static type and injects only the members of that type and its
     * supertypes, never a subclass's, so each activity must be passed as its exact declared type.
     */
    void inject(SearchDs4DevicesActivity activity);

    // Main menu
    void inject(MainMenuActivity activity);

    // Debug Screen: BLE tooling
    void inject(BleDebugToolingActivity activity);

    // Debug Screen: BLE characteristic operation
    void inject(BleDebugCharacteristicOperationActivity activity);

    // Debug Screen: Virtual Cluster
    void inject(VirtualClusterDebugActivity activity);

    // Screen: Installation write
    void inject(WriteInstallationActivity activity);
}
