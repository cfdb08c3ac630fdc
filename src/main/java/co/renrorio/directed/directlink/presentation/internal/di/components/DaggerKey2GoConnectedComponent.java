/*
 * Builds the object graph for the Key2Go connected screens from a parent InstallationComponent and
 * a Key2GoConnectedModule, which are supplied through the Builder. It then either hands out the
 * parent's objects unchanged or assembles presenters and use cases and sets them on fragments,
 * activities and a service. Most objects are built on demand: the private getX methods construct a
 * fresh chain of use cases on every call. Each of those calls reads shared collaborators such as
 * the thread executor, post-execution thread, vehicle, installation and device connection provider
 * from the parent again, and checks each one for null. Only two objects are cached per component,
 * the Boolean Key2Go-log flag and the GenerateKey2GoPresenter, and both are wired once in
 * initialize. Callers must go through builder(), set both inputs and call build() before any
 * inject or accessor method can be used.
 */
package co.renrorio.directed.directlink.presentation.internal.di.components;

import android.content.Context;

import co.renrorio.directardware.ngmm.NgmmDeviceScanner;
import co.renrorio.directed.directlink.data.api.AppUpgradeApi;
import co.renrorio.directed.directlink.data.api.ChatUrlApi;
import co.renrorio.directed.directlink.data.api.DeviceApi;
import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.api.DirectedApi_Factory;
import co.renrorio.directed.directlink.data.api.ExceptionApi;
import co.renrorio.directed.directlink.data.api.InstallationApi;
import co.renrorio.directed.directlink.data.api.Key2GoApi;
import co.renrorio.directed.directlink.data.api.LoginApi;
import co.renrorio.directed.directlink.data.api.NewsApi;
import co.renrorio.directed.directlink.data.api.VehicleApi;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetLoggedInUserUseCase_Factory;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase_Factory;
import co.renrorio.directed.directlink.data.interactor.core.PerformLoginUseCase;
import co.renrorio.directed.directlink.data.interactor.core.PerformLoginUseCase_Factory;
import co.renrorio.directed.directlink.data.interactor.core.PerformReLoginUseCase;
import co.renrorio.directed.directlink.data.interactor.core.PerformReLoginUseCase_Factory;
import co.renrorio.directed.directlink.data.interactor.core.ReportErrorUseCase;
import co.renrorio.directed.directlink.data.interactor.device.GetFirmwareFromDeviceUseCase;
import co.renrorio.directed.directlink.data.interactor.device.GetFirmwaresUseCase;
import co.renrorio.directed.directlink.data.interactor.device.GetLatestAnalogFirmwareUseCase;
import co.renrorio.directed.directlink.data.interactor.device.GetProductUseCase;
import co.renrorio.directed.directlink.data.interactor.device.ResetDeviceUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.AbstractRestoreInstallationUseCase_MembersInjector;
import co.renrorio.directed.directlink.data.interactor.installation.ClearInstallationUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.EditInstallationUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.EditInstallationUseCase_Factory;
import co.renrorio.directed.directlink.data.interactor.installation.FetchNvfsAuthSignatureUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.FetchNvfsDumpUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.GetPreviousInstallationByKitIdUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.GetPreviousInstallationUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.GetRemoteBrandsUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.GetRemotesUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.GetTempSensorsUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.ListPreviousInstallationsUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.LoadPreviousInstallationUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.LoadPreviousInstallationUseCase_Factory;
import co.renrorio.directed.directlink.data.interactor.installation.SaveInstallationUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.UpdateFavoriteInstallationUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.UpdateKitDumpUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.WriteFirmwareUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.WriteInstallationFeaturesUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.WriteInstallationUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.WriteTempSensorUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.WriteTransmissionUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.battery.GetBatteryStatusUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.battery.IsBatteryLowUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.features.FilterConvenienceFeaturesUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.features.FilterDataBusFeaturesUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.features.FilterFirmwareFeaturesUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.features.FilterInputOutputFeaturesUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.features.FilterRemoteStarterFeaturesUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.features.FilterSecurityFeaturesUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.features.GetFeatureNamesUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.features.GetFeatureValuesUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.features.GetFeaturesUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.key2go.DeleteKey2GoLogsUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.key2go.GenerateKey2GoUseCase_Factory;
import co.renrorio.directed.directlink.data.interactor.installation.key2go.GetKey2GoCompletionStatusUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.key2go.GetKey2GoKeyTypesUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.key2go.GetKey2GoKeyTypesUseCase_Factory;
import co.renrorio.directed.directlink.data.interactor.installation.key2go.GetKey2GoKeyUseCase_Factory;
import co.renrorio.directed.directlink.data.interactor.installation.key2go.GetKey2GoReadyStatusUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.key2go.GetKey2GoReadyStatusUseCase_Factory;
import co.renrorio.directed.directlink.data.interactor.installation.key2go.PollKey2GoGenerationStatusUseCase_Factory;
import co.renrorio.directed.directlink.data.interactor.installation.key2go.SkipKey2GoUseCase_Factory;
import co.renrorio.directed.directlink.data.interactor.installation.key2go.StartKey2GoGenerationUseCase_Factory;
import co.renrorio.directed.directlink.data.interactor.installation.key2go.ValidateKey2GoLogUseCase_Factory;
import co.renrorio.directed.directlink.data.interactor.installation.sensors.FetchSensorsValueUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.sensors.FetchSensorsValueUseCase_Factory;
import co.renrorio.directed.directlink.data.interactor.installation.sensors.FetchShockSensorUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.sensors.FetchShockSensorUseCase_Factory;
import co.renrorio.directed.directlink.data.interactor.installation.virtualcluster.ExecuteCommandUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.virtualcluster.ExecuteCommandUseCase_Factory;
import co.renrorio.directed.directlink.data.interactor.installation.virtualcluster.FetchVirtualClusterDataUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.virtualcluster.FetchVirtualClusterDataUseCase_Factory;
import co.renrorio.directed.directlink.data.interactor.installation.virtualcluster.ScanVehicleStatusUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.virtualcluster.ScanVehicleStatusUseCase_Factory;
import co.renrorio.directed.directlink.data.interactor.installation.whitelist.DeletePairedPhoneUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.whitelist.GetPairedPhonesUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.whitelist.MakePairedPhonePrimaryUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.whitelist.RequestPairingModeUseCase;
import co.renrorio.directed.directlink.data.interactor.vehicle.ExtractDataFromDeviceUseCase;
import co.renrorio.directed.directlink.data.model.installation.ConfigurationFeature;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionManager;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionProvider;
import co.renrorio.directed.directlink.data.repository.SessionRepository;
import co.renrorio.directed.directlink.data.repository.UserRepository;
import co.renrorio.directed.directlink.presentation.activities.searchDevices.SearchDs4DevicesActivity;
import co.renrorio.directed.directlink.presentation.activities.searchDevices.SearchDs4DevicesActivity_MembersInjector;
import co.renrorio.directed.directlink.presentation.activities.searchDevices.wssSearchDevices.SearchDs4DevicesActivityForWss;
import co.renrorio.directed.directlink.presentation.activities.searchDevices.wssSearchDevices.SearchDs4DevicesActivityForWss_MembersInjector;
import co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration.operationStatus.BluetoothOperationStatusFragment;
import co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration.operationStatus.BluetoothOperationStatusFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.Key2GoConnectedModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.Key2GoConnectedModule_ProvideIsKey2GoLogPresentFactory;
import co.renrorio.directed.directlink.presentation.screen.core.login.LoginActivity;
import co.renrorio.directed.directlink.presentation.screen.core.mainmenu.MainMenuActivity;
import co.renrorio.directed.directlink.presentation.screen.core.settings.SettingsActivity;
import co.renrorio.directed.directlink.presentation.screen.core.settings.about.AboutActivity;
import co.renrorio.directed.directlink.presentation.screen.core.settings.terms.TermsActivity;
import co.renrorio.directed.directlink.presentation.screen.core.splash.SplashActivity;
import co.renrorio.directed.directlink.presentation.screen.debug.characteristic.BleDebugCharacteristicOperationActivity;
import co.renrorio.directed.directlink.presentation.screen.debug.characteristic.BleDebugCharacteristicOperationActivity_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.debug.cluster.VirtualClusterDebugActivity;
import co.renrorio.directed.directlink.presentation.screen.debug.discovery.BleDebugServiceDiscoveryActivity;
import co.renrorio.directed.directlink.presentation.screen.debug.discovery.BleDebugServiceDiscoveryActivity_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.debug.menu.BleDebugMainMenuActivity;
import co.renrorio.directed.directlink.presentation.screen.debug.menu.BleDebugMainMenuActivity_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.debug.tooling.BleDebugToolingActivity;
import co.renrorio.directed.directlink.presentation.screen.debug.tooling.BleDebugToolingActivity_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.advancedoptionsmenu.InstallationAdvancedOptionsFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.advancedoptionsmenu.InstallationAdvancedOptionsFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.advancedoptionsmenu.InstallationAdvancedOptionsPresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.devicesandremotesmanagement.trustedDevices.TrustedDevicesActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.devicesandremotesmanagement.trustedDevices.TrustedDevicesFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.devicesandremotesmanagement.trustedDevices.TrustedDevicesFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.devicesandremotesmanagement.trustedDevices.TrustedDevicesPresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.adjustment.InstallationSensorAdjustmentActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.channels.InstallationSensorChannelActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.channels.InstallationSensorChannelFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.channels.InstallationSensorChannelFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.channels.InstallationSensorChannelPresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.virtualcluster.InstallationVirtualClusterActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.virtualcluster.InstallationVirtualClusterFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.virtualcluster.InstallationVirtualClusterFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.virtualcluster.InstallationVirtualClusterPresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.convenience.InstallationConvenienceConfigurationFeatureActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.convenience.InstallationConvenienceConfigurationFeatureFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.convenience.InstallationConvenienceConfigurationFeatureFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.convenience.InstallationConvenienceConfigurationFeaturePresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.defaultselector.InstallationDefaultSelectorActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.defaultselector.InstallationDefaultSelectorFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.defaultselector.InstallationDefaultSelectorFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.defaultselector.InstallationDefaultSelectorPresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.InstallationOtherFeaturesSelectorActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.InstallationOtherFeaturesSelectorFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.InstallationOtherFeaturesSelectorFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.InstallationOtherFeaturesSelectorPresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.databus.InstallationDataBusConfigurationFeatureActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.databus.InstallationDataBusConfigurationFeatureFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.databus.InstallationDataBusConfigurationFeatureFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.databus.InstallationDataBusConfigurationFeaturePresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.firmware.InstallationFirmwareConfigurationFeatureActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.firmware.InstallationFirmwareConfigurationFeatureFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.firmware.InstallationFirmwareConfigurationFeatureFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.firmware.InstallationFirmwareConfigurationFeaturePresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.inputoutputconfiguration.InstallationInputOutputConfigurationFeatureActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.inputoutputconfiguration.InstallationInputOutputConfigurationFeatureFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.inputoutputconfiguration.InstallationInputOutputConfigurationFeatureFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.inputoutputconfiguration.InstallationInputOutputConfigurationFeaturePresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.remotestarter.InstallationRemoteStarterConfigurationFeatureActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.remotestarter.InstallationRemoteStarterConfigurationFeatureFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.remotestarter.InstallationRemoteStarterConfigurationFeatureFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.remotestarter.InstallationRemoteStarterConfigurationFeaturePresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.security.InstallationSecurityConfigurationFeatureActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.security.InstallationSecurityConfigurationFeatureFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.security.InstallationSecurityConfigurationFeatureFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.security.InstallationSecurityConfigurationFeaturePresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.features.InstallationFeaturesConfigurationActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.features.InstallationFeaturesConfigurationFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.features.InstallationFeaturesConfigurationFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.features.InstallationFeaturesConfigurationPresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.firmwares.VehicleFirmwaresFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.firmwares.VehicleFirmwaresFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.firmwares.VehicleFirmwaresPresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.flashing.InstallationFlashActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.flashing.InstallationFlashFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.flashing.InstallationFlashFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.flashing.InstallationFlashPresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.flashsuccess.InstallationFlashSuccessActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.flashsuccess.InstallationFlashSuccessFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.flashsuccess.InstallationFlashSuccessFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.flashsuccess.InstallationFlashSuccessPresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.flashsuccess.InstallationFlashSuccessPresenter_Factory;
import co.renrorio.directed.directlink.presentation.screen.installation.flashsuccess.InstallationFlashSuccessPresenter_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.key2go.GenerateKey2GoActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.key2go.GenerateKey2GoFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.key2go.GenerateKey2GoFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.key2go.GenerateKey2GoPresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.key2go.GenerateKey2GoPresenter_Factory;
import co.renrorio.directed.directlink.presentation.screen.installation.lockstart.InstallationLockStartActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.lockstart.InstallationLockStartFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.lockstart.InstallationLockStartFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.lockstart.InstallationLockStartPresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.mainmenu.InstallationMainMenuActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.mainmenu.InstallationMainMenuFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.mainmenu.InstallationMainMenuFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.mainmenu.InstallationMainMenuPresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.overview.InstallationOverviewActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.overview.InstallationOverviewFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.overview.InstallationOverviewFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.overview.InstallationOverviewPresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.pdfviewer.PdfViewerActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.previous.PreviousInstallationsActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.previous.PreviousInstallationsFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.previous.PreviousInstallationsFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.previous.PreviousInstallationsPresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.remotebrands.InstallationRemoteBrandsActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.remotebrands.InstallationRemoteBrandsFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.remotebrands.InstallationRemoteBrandsFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.remotebrands.InstallationRemoteBrandsPresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.remotes.InstallationRemotesActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.remotes.InstallationRemotesFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.remotes.InstallationRemotesFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.remotes.InstallationRemotesPresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.category.SearchSolutionCategoriesActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details.SearchSolutionsDetailsActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details.applicationguide.SearchSolutionsApplicationGuideActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.product.SearchSolutionProductsActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.revisionhistory.FirmwareRevisionHistoryActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.version.SearchSolutionVersionSelectionActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.smartstart.InstallationSmartStartActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.smartstart.InstallationSmartStartFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.smartstart.InstallationSmartStartFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.smartstart.InstallationSmartStartPresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.systemtype.InstallationSystemTypeActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.systemtype.InstallationSystemTypeFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.systemtype.InstallationSystemTypeFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.systemtype.InstallationSystemTypePresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.tempSensors.TempSensorsActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.tempSensors.TempSensorsFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.tempSensors.TempSensorsFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.tempSensors.TempSensorsPresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.transmission.VehicleTransmissionActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.transmission.VehicleTransmissionFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.transmission.VehicleTransmissionFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.transmission.VehicleTransmissionPresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.update.UpdateActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.write.WriteInstallationActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.write.WriteInstallationFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.write.WriteInstallationFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.write.WriteInstallationPresenter;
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
import co.renrorio.directed.directlink.presentation.screen.pairing.note.VehicleNoteFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.pairing.note.VehicleNotePresenter;
import co.renrorio.directed.directlink.presentation.screen.pairing.scanning.VehicleScanningActivity;
import co.renrorio.directed.directlink.presentation.screen.pairing.vehicles.VehicleSelectionActivity;
import co.renrorio.directed.directlink.presentation.screen.pairing.vin.VehicleVinScannerActivity;
import co.renrorio.directed.directlink.presentation.screen.pairing.year.VehicleYearActivity;
import co.renrorio.directed.directlink.presentation.service.ReportErrorService;
import co.renrorio.directed.directlink.presentation.service.ReportErrorService_MembersInjector;

import com.polidea.rxandroidble.RxBleClient;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements Key2GoConnectedComponent in two ways: provision methods pass the parent's objects
 * through with a null check, and inject methods build presenters and set them on the target.
 * Instances can only be obtained from Builder.build(), because the constructor is private and
 * build() refuses to proceed without both inputs.
 */
public final class DaggerKey2GoConnectedComponent implements Key2GoConnectedComponent {
  /**
   * Parent graph kept for the life of this component. Every accessor, getter and injector asks it
   * again on each call rather than holding copies, so the object injected is whatever the parent
   * returns at that moment. Whether two screens end up sharing one vehicle or installation
   * therefore depends on the parent, not on this class.
   */
  private InstallationComponent installationComponent;

  /**
   * Assigned in initialize as a DoubleCheck provider around the module's factory, so the module
   * produces the Boolean at most once per component. The presenter factory then reads that same
   * cached value.
   */
  private Provider<Boolean> provideIsKey2GoLogPresentProvider;

  /**
   * The provider fields from here down to installationProvider are read only inside initialize.
   * There they are chained into the factories that end in generateKey2GoPresenterProvider. The
   * other screens of this component never touch them and build their own objects through the
   * private getX methods instead.
   */
  private SessionRepositoryProvider sessionRepositoryProvider;

  /**
   * Wrapper that fetches the thread executor from the parent on each get(). It is passed to almost
   * every factory in initialize, which is why it is assigned near the start.
   */
  private ThreadExecutorProvider threadExecutorProvider;

  /**
   * Wrapper for the parent's post-execution thread. It travels alongside threadExecutorProvider
   * into every use case factory in initialize, though the argument order between the two differs
   * from factory to factory.
   */
  private PostExecutionThreadProvider postExecutionThreadProvider;

  /**
   * Factory for GetSessionUseCase fed by the session-repository and two threading wrappers. Most
   * Key2Go factories take it as their first input, and DirectedApi_Factory takes it as well.
   */
  private GetSessionUseCase_Factory getSessionUseCaseProvider;

  private AppUpgradeApiProvider appUpgradeApiProvider;

  private ExceptionApiProvider exceptionApiProvider;

  private DeviceApiProvider deviceApiProvider;

  private InstallationApiProvider installationApiProvider;

  private Key2GoApiProvider key2GoApiProvider;

  private NewsApiProvider newsApiProvider;

  private VehicleApiProvider vehicleApiProvider;

  private UserRepositoryProvider userRepositoryProvider;

  private GetLoggedInUserUseCase_Factory getLoggedInUserUseCaseProvider;

  private LoginApiProvider loginApiProvider;

  private PerformLoginUseCase_Factory performLoginUseCaseProvider;

  private PerformReLoginUseCase_Factory performReLoginUseCaseProvider;

  private ChatUrlApiProvider chatUrlApiProvider;

  /**
   * DirectedApi source for the Key2Go key, key-type, poll, start and validate factories. It is
   * composed from ten inputs in initialize.
   */
  private DirectedApi_Factory directedApiProvider;

  private GetKey2GoKeyUseCase_Factory getKey2GoKeyUseCaseProvider;

  private GetKey2GoKeyTypesUseCase_Factory getKey2GoKeyTypesUseCaseProvider;

  /**
   * The field name drops one "Provider" from its type name. It holds the wrapper that fetches
   * NgmmDeviceConnectionProvider from the parent. It feeds the ready-status, generate and skip
   * factories, so all three reach the device through the same parent accessor.
   */
  private NgmmDeviceConnectionProviderProvider ngmmDeviceConnectionProvider;

  private GetKey2GoReadyStatusUseCase_Factory getKey2GoReadyStatusUseCaseProvider;

  /**
   * Wrapper for the parent's vehicle. It is needed by the poll and start factories and again by
   * the presenter factory, so one wrapper object serves all three.
   */
  private VehicleProvider vehicleProvider;

  private PollKey2GoGenerationStatusUseCase_Factory pollKey2GoGenerationStatusUseCaseProvider;

  private StartKey2GoGenerationUseCase_Factory startKey2GoGenerationUseCaseProvider;

  private ValidateKey2GoLogUseCase_Factory validateKey2GoLogUseCaseProvider;

  private GenerateKey2GoUseCase_Factory generateKey2GoUseCaseProvider;

  private SkipKey2GoUseCase_Factory skipKey2GoUseCaseProvider;

  /**
   * Installation wrapper used only as an input to the presenter factory; none of the use case
   * factories in initialize take it.
   */
  private InstallationProvider installationProvider;

  /**
   * The only provider read after initialize: injectGenerateKey2GoFragment calls get() on it.
   * Because it is a DoubleCheck provider, every GenerateKey2GoFragment injected through one
   * component receives the same presenter object.
   */
  private Provider<GenerateKey2GoPresenter> generateKey2GoPresenterProvider;

  /**
   * Private so that instances come only from Builder.build(). By the time initialize runs, build()
   * has already rejected a missing module or parent component.
   */
  private DaggerKey2GoConnectedComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for callers. Set key2GoConnectedModule and installationComponent on the returned
   * Builder, then call build(); activityModule may also be called but changes nothing.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wires the provider graph for the Key2Go generation screen in dependency order. Each create
   * call and each wrapper constructor reads the field values as they stand at that moment, so
   * every provider must be assigned before the first factory that takes it. Moving an assignment
   * below its first use would hand that factory a null. The wrappers only store the parent
   * reference, so none of the parent's accessors run during this method.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Taken from the builder, whose build() has already guaranteed it is non-null. The static
    // Provider wrappers below receive the builder's field directly, which is the same reference.
    this.installationComponent = builder.installationComponent;

    // DoubleCheck caches the first value the module factory yields and returns that same Boolean
    // on every later get(). So the log-present flag seen by the presenter is fixed when it is
    // first read, not when each fragment is injected.
    this.provideIsKey2GoLogPresentProvider =
        DoubleCheck.provider(
            Key2GoConnectedModule_ProvideIsKey2GoLogPresentFactory.create(
                builder.key2GoConnectedModule));
    // The session-repository wrapper and the two threading wrappers come first because
    // GetSessionUseCase_Factory and nearly every later factory take them as inputs.
    this.sessionRepositoryProvider = new SessionRepositoryProvider(builder.installationComponent);
    this.threadExecutorProvider = new ThreadExecutorProvider(builder.installationComponent);
    this.postExecutionThreadProvider =
        new PostExecutionThreadProvider(builder.installationComponent);
    // Placed after its three inputs because create stores whatever the fields hold right now. If
    // this statement moved above them, the factory would keep nulls.
    this.getSessionUseCaseProvider =
        GetSessionUseCase_Factory.create(
            sessionRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    // The seven API wrappers assigned from here on are fetched from the parent only when get() is
    // called. In initialize they feed only DirectedApi_Factory; loginApiProvider is separate and
    // goes to the login factory.
    this.appUpgradeApiProvider = new AppUpgradeApiProvider(builder.installationComponent);
    this.exceptionApiProvider = new ExceptionApiProvider(builder.installationComponent);
    this.deviceApiProvider = new DeviceApiProvider(builder.installationComponent);
    this.installationApiProvider = new InstallationApiProvider(builder.installationComponent);
    this.key2GoApiProvider = new Key2GoApiProvider(builder.installationComponent);
    this.newsApiProvider = new NewsApiProvider(builder.installationComponent);
    this.vehicleApiProvider = new VehicleApiProvider(builder.installationComponent);
    // The user repository wrapper is shared by the logged-in-user and login factories that follow.
    this.userRepositoryProvider = new UserRepositoryProvider(builder.installationComponent);
    // Combines the session factory with the user repository and both threading wrappers. Both of
    // those inputs must already be assigned, which fixes its place after them.
    this.getLoggedInUserUseCaseProvider =
        GetLoggedInUserUseCase_Factory.create(
            getSessionUseCaseProvider,
            userRepositoryProvider,
            threadExecutorProvider,
            postExecutionThreadProvider);
    // Login API wrapper, consumed only by PerformLoginUseCase_Factory just below.
    this.loginApiProvider = new LoginApiProvider(builder.installationComponent);
    // Login factory with five inputs: login API, user repository, session repository, thread
    // executor, post-execution thread. Its order matches the non-provider constructor call in
    // getPerformLoginUseCase.
    this.performLoginUseCaseProvider =
        PerformLoginUseCase_Factory.create(
            loginApiProvider,
            userRepositoryProvider,
            sessionRepositoryProvider,
            threadExecutorProvider,
            postExecutionThreadProvider);
    // Re-login composes the logged-in-user factory and the login factory. Both must already exist,
    // which is why this comes after them and before DirectedApi_Factory, which needs it.
    this.performReLoginUseCaseProvider =
        PerformReLoginUseCase_Factory.create(
            getLoggedInUserUseCaseProvider,
            performLoginUseCaseProvider,
            threadExecutorProvider,
            postExecutionThreadProvider);
    // Chat URL wrapper is the last input DirectedApi_Factory needs. It is assigned just before
    // that factory for that reason.
    this.chatUrlApiProvider = new ChatUrlApiProvider(builder.installationComponent);
    // Takes ten inputs in the order its constructor expects: the seven API wrappers, then the
    // session and re-login factories, then the chat URL wrapper. getDirectedApi builds the
    // non-provider version with the same order, so a change in one place should be mirrored in the
    // other.
    this.directedApiProvider =
        DirectedApi_Factory.create(
            appUpgradeApiProvider,
            exceptionApiProvider,
            deviceApiProvider,
            installationApiProvider,
            key2GoApiProvider,
            newsApiProvider,
            vehicleApiProvider,
            getSessionUseCaseProvider,
            performReLoginUseCaseProvider,
            chatUrlApiProvider);
    // Unlike GetSessionUseCase_Factory, the Key2Go key and key-type factories take the
    // post-execution thread before the thread executor. Keep that order when editing.
    this.getKey2GoKeyUseCaseProvider =
        GetKey2GoKeyUseCase_Factory.create(
            getSessionUseCaseProvider,
            directedApiProvider,
            postExecutionThreadProvider,
            threadExecutorProvider);
    // Key-type factory with the same four inputs and order as the key factory above.
    // getGetKey2GoKeyTypesUseCase builds the plain version with that order too.
    this.getKey2GoKeyTypesUseCaseProvider =
        GetKey2GoKeyTypesUseCase_Factory.create(
            getSessionUseCaseProvider,
            directedApiProvider,
            postExecutionThreadProvider,
            threadExecutorProvider);
    // One connection-provider wrapper serves the ready-status, generate and skip factories, so all
    // three read the same parent accessor.
    this.ngmmDeviceConnectionProvider =
        new NgmmDeviceConnectionProviderProvider(builder.installationComponent);
    // Ready-status factory taking only the connection provider and the threading wrappers, with
    // the thread executor first. getGetKey2GoReadyStatusUseCase builds a separate non-provider
    // instance for the flash screen.
    this.getKey2GoReadyStatusUseCaseProvider =
        GetKey2GoReadyStatusUseCase_Factory.create(
            ngmmDeviceConnectionProvider, threadExecutorProvider, postExecutionThreadProvider);
    // Assigned here because the poll and start factories right below are the first that need the
    // vehicle.
    this.vehicleProvider = new VehicleProvider(builder.installationComponent);
    // Poll and start factories share the same five inputs and order: session factory, DirectedApi
    // factory, vehicle, post-execution thread, thread executor.
    this.pollKey2GoGenerationStatusUseCaseProvider =
        PollKey2GoGenerationStatusUseCase_Factory.create(
            getSessionUseCaseProvider,
            directedApiProvider,
            vehicleProvider,
            postExecutionThreadProvider,
            threadExecutorProvider);
    this.startKey2GoGenerationUseCaseProvider =
        StartKey2GoGenerationUseCase_Factory.create(
            getSessionUseCaseProvider,
            directedApiProvider,
            vehicleProvider,
            postExecutionThreadProvider,
            threadExecutorProvider);
    // Validate factory needs no vehicle, unlike poll and start, and otherwise keeps the same
    // post-before-thread order.
    this.validateKey2GoLogUseCaseProvider =
        ValidateKey2GoLogUseCase_Factory.create(
            getSessionUseCaseProvider,
            directedApiProvider,
            postExecutionThreadProvider,
            threadExecutorProvider);
    // Top of the generation chain with nine inputs. It combines the key, key-type, ready-status,
    // poll, start and validate factories with the connection provider and both threading wrappers.
    // Every one of them must be assigned before this statement, so this is the last use case
    // factory built apart from skip.
    this.generateKey2GoUseCaseProvider =
        GenerateKey2GoUseCase_Factory.create(
            getKey2GoKeyUseCaseProvider,
            getKey2GoKeyTypesUseCaseProvider,
            getKey2GoReadyStatusUseCaseProvider,
            ngmmDeviceConnectionProvider,
            pollKey2GoGenerationStatusUseCaseProvider,
            postExecutionThreadProvider,
            threadExecutorProvider,
            startKey2GoGenerationUseCaseProvider,
            validateKey2GoLogUseCaseProvider);
    // Skip factory depends only on the device connection and threading wrappers, with
    // post-execution thread before thread executor, so it does not wait on any backend factory.
    this.skipKey2GoUseCaseProvider =
        SkipKey2GoUseCase_Factory.create(
            ngmmDeviceConnectionProvider, postExecutionThreadProvider, threadExecutorProvider);
    // Installation wrapper created last, just before the only factory that takes it.
    this.installationProvider = new InstallationProvider(builder.installationComponent);
    // DoubleCheck means the presenter is built on the first get() and then reused. For example,
    // injecting two GenerateKey2GoFragment instances from one component gives both the same
    // presenter object. Its five inputs are the memoized log-present flag, the generate and skip
    // factories, and the installation and vehicle wrappers.
    this.generateKey2GoPresenterProvider =
        DoubleCheck.provider(
            GenerateKey2GoPresenter_Factory.create(
                provideIsKey2GoLogPresentProvider,
                generateKey2GoUseCaseProvider,
                skipKey2GoUseCaseProvider,
                installationProvider,
                vehicleProvider));
  }

  /**
   * Sets the activity's extract-data use case, BLE client and connection manager. A new
   * extract-data use case graph is built for each call.
   */
  @Override
  public void inject(SearchDs4DevicesActivityForWss searchDs4DevicesActivityForWss) {
    injectSearchDs4DevicesActivityForWss(searchDs4DevicesActivityForWss);
  }

  /**
   * The fragment receives only the session repository, read from the parent at injection time.
   */
  @Override
  public void inject(BluetoothOperationStatusFragment bluetoothOperationStatusFragment) {
    injectBluetoothOperationStatusFragment(bluetoothOperationStatusFragment);
  }

  /**
   * Provision methods from here to ngmmDeviceConnectionProvider() return the parent's object
   * directly and add only the null check. A null from the parent becomes a NullPointerException
   * carrying the shown message.
   */
  @Override
  public AppUpgradeApi appUpgradeApi() {
    return Preconditions.checkNotNull(
        installationComponent.appUpgradeApi(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The same context reaches GetBatteryStatusUseCase through getGetBatteryStatusUseCase. That is
   * the only place in this component where the context is built into a use case.
   */
  @Override
  public Context context() {
    return Preconditions.checkNotNull(
        installationComponent.context(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Pass-through of the parent's device API. In this component it is otherwise used only as a
   * DirectedApi constructor argument.
   */
  @Override
  public DeviceApi deviceApi() {
    return Preconditions.checkNotNull(
        installationComponent.deviceApi(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Pass-through of the installation API. It reaches use cases only inside DirectedApi, either via
   * getDirectedApi or DirectedApi_Factory.
   */
  @Override
  public InstallationApi installationApi() {
    return Preconditions.checkNotNull(
        installationComponent.installationApi(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Pass-through of the Key2Go API. Like the other API accessors, use cases see it only through
   * DirectedApi.
   */
  @Override
  public Key2GoApi key2GoApi() {
    return Preconditions.checkNotNull(
        installationComponent.key2GoApi(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Pass-through of the login API. Inside this component it feeds only PerformLoginUseCase, both
   * in getPerformLoginUseCase and in the login factory.
   */
  @Override
  public LoginApi loginApi() {
    return Preconditions.checkNotNull(
        installationComponent.loginApi(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NewsApi newsApi() {
    return Preconditions.checkNotNull(
        installationComponent.newsApi(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Pass-through of the exception API. It is one of the seven API arguments given to DirectedApi.
   */
  @Override
  public ExceptionApi exceptionApi() {
    return Preconditions.checkNotNull(
        installationComponent.exceptionApi(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Scanner returned straight from the parent. No injector or getter in this component reads it.
   */
  @Override
  public NgmmDeviceScanner ngmmDeviceScanner() {
    return Preconditions.checkNotNull(
        installationComponent.ngmmDeviceScanner(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The same parent accessor supplies the connection manager to both search-devices injectors, to
   * the main-menu presenter and to the flash-success presenter.
   */
  @Override
  public NgmmDeviceConnectionManager ngmmDeviceConnectionManager() {
    return Preconditions.checkNotNull(
        installationComponent.ngmmDeviceConnectionManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Passed, together with threadExecutor(), into almost every use case built here. The position of
   * the two arguments varies by constructor, so copy the order from the neighbouring getter for
   * the same class.
   */
  @Override
  public PostExecutionThread postExecutionThread() {
    return Preconditions.checkNotNull(
        installationComponent.postExecutionThread(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Five injectors read the BLE client from the parent: both search-devices activities and the
   * service-discovery, characteristic-operation and tooling debug activities.
   */
  @Override
  public RxBleClient bleClient() {
    return Preconditions.checkNotNull(
        installationComponent.bleClient(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Also read by the BluetoothOperationStatusFragment injector and by every GetSessionUseCase
   * built in this component.
   */
  @Override
  public SessionRepository sessionRepository() {
    return Preconditions.checkNotNull(
        installationComponent.sessionRepository(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Thread executor from the parent. Getters read it afresh for every use case rather than caching
   * it here.
   */
  @Override
  public ThreadExecutor threadExecutor() {
    return Preconditions.checkNotNull(
        installationComponent.threadExecutor(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * User repository from the parent. Logged-in-user and login use cases receive it on every build.
   */
  @Override
  public UserRepository userRepository() {
    return Preconditions.checkNotNull(
        installationComponent.userRepository(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public VehicleApi vehicleApi() {
    return Preconditions.checkNotNull(
        installationComponent.vehicleApi(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Chat URL API from the parent. It is the last argument of the DirectedApi constructor.
   */
  @Override
  public ChatUrlApi chatUrlApi() {
    return Preconditions.checkNotNull(
        installationComponent.chatUrlApi(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Most presenters take this object in their constructors. Because the parent is asked anew each
   * time, whether presenters share one Installation depends on the parent component.
   */
  @Override
  public Installation installation() {
    return Preconditions.checkNotNull(
        installationComponent.installation(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The vehicle is the most widely read parent object here, reaching presenters, use cases and
   * several fragments and activities directly.
   */
  @Override
  public Vehicle vehicle() {
    return Preconditions.checkNotNull(
        installationComponent.vehicle(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Passed through only; no getter or injector in this component consumes it.
   */
  @Override
  public ConfigurationFeature configurationFeature() {
    return Preconditions.checkNotNull(
        installationComponent.configurationFeature(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Device-side use cases built by the getters each receive this object directly: write, clear,
   * sensors, virtual cluster, paired phones and firmware-from-device. The Key2Go provider chain
   * reads it through NgmmDeviceConnectionProviderProvider instead.
   */
  @Override
  public NgmmDeviceConnectionProvider ngmmDeviceConnectionProvider() {
    return Preconditions.checkNotNull(
        installationComponent.ngmmDeviceConnectionProvider(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Same three members as the Wss variant, set by a separate injector with the same steps.
   */
  @Override
  public void inject(SearchDs4DevicesActivity searchDs4DevicesActivity) {
    injectSearchDs4DevicesActivity(searchDs4DevicesActivity);
  }

  /**
   * This debug menu activity receives only the vehicle.
   */
  @Override
  public void inject(BleDebugMainMenuActivity bleDebugMainMenuActivity) {
    injectBleDebugMainMenuActivity(bleDebugMainMenuActivity);
  }

  /**
   * The service-discovery debug activity receives the vehicle and the BLE client, in that order.
   */
  @Override
  public void inject(BleDebugServiceDiscoveryActivity bleDebugServiceDiscoveryActivity) {
    injectBleDebugServiceDiscoveryActivity(bleDebugServiceDiscoveryActivity);
  }

  /**
   * The characteristic-operation debug activity receives only the BLE client.
   */
  @Override
  public void inject(
      BleDebugCharacteristicOperationActivity bleDebugCharacteristicOperationActivity) {
    injectBleDebugCharacteristicOperationActivity(bleDebugCharacteristicOperationActivity);
  }

  /**
   * The tooling debug activity receives four members: BLE client, auth-signature use case and both
   * threading objects.
   */
  @Override
  public void inject(BleDebugToolingActivity bleDebugToolingActivity) {
    injectBleDebugToolingActivity(bleDebugToolingActivity);
  }

  /**
   * A new ReportErrorUseCase, with its own DirectedApi and session chain, is built on every
   * injection of the service.
   */
  @Override
  public void inject(ReportErrorService reportErrorService) {
    injectReportErrorService(reportErrorService);
  }

  /**
   * The note fragment gets a presenter built only from the vehicle and installation.
   */
  @Override
  public void inject(VehicleNoteFragment vehicleNoteFragment) {
    injectVehicleNoteFragment(vehicleNoteFragment);
  }

  /**
   * The fragment injectors from here to the trusted-devices one each build a fresh presenter per
   * call. Injecting the same screen twice therefore yields two independent presenter graphs.
   */
  @Override
  public void inject(
      InstallationSecurityConfigurationFeatureFragment
          installationSecurityConfigurationFeatureFragment) {
    injectInstallationSecurityConfigurationFeatureFragment(
        installationSecurityConfigurationFeatureFragment);
  }

  @Override
  public void inject(
      InstallationConvenienceConfigurationFeatureFragment
          installationConvenienceConfigurationFeatureFragment) {
    injectInstallationConvenienceConfigurationFeatureFragment(
        installationConvenienceConfigurationFeatureFragment);
  }

  @Override
  public void inject(
      InstallationDataBusConfigurationFeatureFragment
          installationDataBusConfigurationFeatureFragment) {
    injectInstallationDataBusConfigurationFeatureFragment(
        installationDataBusConfigurationFeatureFragment);
  }

  /**
   * The default-selector presenter is the simplest one here, taking only the installation.
   */
  @Override
  public void inject(InstallationDefaultSelectorFragment installationDefaultSelectorFragment) {
    injectInstallationDefaultSelectorFragment(installationDefaultSelectorFragment);
  }

  @Override
  public void inject(
      InstallationFeaturesConfigurationFragment installationFeaturesConfigurationFragment) {
    injectInstallationFeaturesConfigurationFragment(installationFeaturesConfigurationFragment);
  }

  @Override
  public void inject(
      InstallationFirmwareConfigurationFeatureFragment
          installationFirmwareConfigurationFeatureFragment) {
    injectInstallationFirmwareConfigurationFeatureFragment(
        installationFirmwareConfigurationFeatureFragment);
  }

  @Override
  public void inject(
      InstallationInputOutputConfigurationFeatureFragment
          installationInputOutputConfigurationFeatureFragment) {
    injectInstallationInputOutputConfigurationFeatureFragment(
        installationInputOutputConfigurationFeatureFragment);
  }

  @Override
  public void inject(
      InstallationOtherFeaturesSelectorFragment installationOtherFeaturesSelectorFragment) {
    injectInstallationOtherFeaturesSelectorFragment(installationOtherFeaturesSelectorFragment);
  }

  @Override
  public void inject(
      InstallationRemoteStarterConfigurationFeatureFragment
          installationRemoteStarterConfigurationFeatureFragment) {
    injectInstallationRemoteStarterConfigurationFeatureFragment(
        installationRemoteStarterConfigurationFeatureFragment);
  }

  @Override
  public void inject(InstallationRemoteBrandsFragment installationRemoteBrandsFragment) {
    injectInstallationRemoteBrandsFragment(installationRemoteBrandsFragment);
  }

  @Override
  public void inject(InstallationRemotesFragment installationRemotesFragment) {
    injectInstallationRemotesFragment(installationRemotesFragment);
  }

  @Override
  public void inject(InstallationLockStartFragment installationLockStartFragment) {
    injectInstallationLockStartFragment(installationLockStartFragment);
  }

  @Override
  public void inject(InstallationSystemTypeFragment installationSystemTypeFragment) {
    injectInstallationSystemTypeFragment(installationSystemTypeFragment);
  }

  /**
   * The overview presenter needs a full features use case, so every injection rebuilds the
   * feature-name and feature-value chains.
   */
  @Override
  public void inject(InstallationOverviewFragment installationOverviewFragment) {
    injectInstallationOverviewFragment(installationOverviewFragment);
  }

  @Override
  public void inject(InstallationSmartStartFragment installationSmartStartFragment) {
    injectInstallationSmartStartFragment(installationSmartStartFragment);
  }

  /**
   * The flash fragment's presenter carries the whole write-installation graph plus its own Key2Go
   * ready-status check.
   */
  @Override
  public void inject(InstallationFlashFragment installationFlashFragment) {
    injectInstallationFlashFragment(installationFlashFragment);
  }

  /**
   * The main-menu fragment gets the presenter and the vehicle as separate members. Its presenter
   * holds a vehicle read in a separate parent call.
   */
  @Override
  public void inject(InstallationMainMenuFragment installationMainMenuFragment) {
    injectInstallationMainMenuFragment(installationMainMenuFragment);
  }

  /**
   * The flash-success presenter is assembled in two steps, constructor arguments then member
   * setters; see getInstallationFlashSuccessPresenter.
   */
  @Override
  public void inject(InstallationFlashSuccessFragment installationFlashSuccessFragment) {
    injectInstallationFlashSuccessFragment(installationFlashSuccessFragment);
  }

  @Override
  public void inject(WriteInstallationFragment writeInstallationFragment) {
    injectWriteInstallationFragment(writeInstallationFragment);
  }

  /**
   * The previous-installations fragment receives the presenter and also the installation and
   * vehicle as direct members.
   */
  @Override
  public void inject(PreviousInstallationsFragment previousInstallationsFragment) {
    injectPreviousInstallationsFragment(previousInstallationsFragment);
  }

  @Override
  public void inject(InstallationSensorChannelFragment installationSensorChannelFragment) {
    injectInstallationSensorChannelFragment(installationSensorChannelFragment);
  }

  @Override
  public void inject(InstallationVirtualClusterFragment installationVirtualClusterFragment) {
    injectInstallationVirtualClusterFragment(installationVirtualClusterFragment);
  }

  @Override
  public void inject(InstallationAdvancedOptionsFragment installationAdvancedOptionsFragment) {
    injectInstallationAdvancedOptionsFragment(installationAdvancedOptionsFragment);
  }

  @Override
  public void inject(VehicleTransmissionFragment vehicleTransmissionFragment) {
    injectVehicleTransmissionFragment(vehicleTransmissionFragment);
  }

  @Override
  public void inject(VehicleFirmwaresFragment vehicleFirmwaresFragment) {
    injectVehicleFirmwaresFragment(vehicleFirmwaresFragment);
  }

  @Override
  public void inject(TempSensorsFragment tempSensorsFragment) {
    injectTempSensorsFragment(tempSensorsFragment);
  }

  @Override
  public void inject(TrustedDevicesFragment trustedDevicesFragment) {
    injectTrustedDevicesFragment(trustedDevicesFragment);
  }

  /**
   * Unlike the other fragment injectors, this one reuses the cached presenter from
   * generateKey2GoPresenterProvider instead of building a new one.
   */
  @Override
  public void inject(GenerateKey2GoFragment generateKey2GoFragment) {
    injectGenerateKey2GoFragment(generateKey2GoFragment);
  }

  /**
   * Basic building block: a new GetSessionUseCase from the parent's session repository and both
   * threading objects. Many getters call it independently, so one presenter graph can hold several
   * distinct GetSessionUseCase objects. For example, getDirectedApi creates two: one directly and
   * one inside the re-login chain.
   */
  private GetSessionUseCase getGetSessionUseCase() {
    return new GetSessionUseCase(
        Preconditions.checkNotNull(
            installationComponent.sessionRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each call builds its own GetSessionUseCase as the first argument, so the logged-in-user use
   * case never shares a session use case with its caller.
   */
  private GetLoggedInUserUseCase getGetLoggedInUserUseCase() {
    return new GetLoggedInUserUseCase(
        getGetSessionUseCase(),
        Preconditions.checkNotNull(
            installationComponent.userRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Login use case built only from parent objects; it creates no nested use cases of its own.
   */
  private PerformLoginUseCase getPerformLoginUseCase() {
    return new PerformLoginUseCase(
        Preconditions.checkNotNull(
            installationComponent.loginApi(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.userRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.sessionRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds a logged-in-user use case and a login use case, each with its own dependencies. Tracing
   * the calls, one re-login use case contains exactly one GetSessionUseCase, the one inside the
   * logged-in-user step.
   */
  private PerformReLoginUseCase getPerformReLoginUseCase() {
    return new PerformReLoginUseCase(
        getGetLoggedInUserUseCase(),
        getPerformLoginUseCase(),
        Preconditions.checkNotNull(
            installationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Plain-object twin of DirectedApi_Factory with the same argument order. A new DirectedApi, with
   * its own session and re-login chain, is made on every call, and many getters call it. Screens
   * therefore never share one DirectedApi through this component.
   */
  private DirectedApi getDirectedApi() {
    return new DirectedApi(
        Preconditions.checkNotNull(
            installationComponent.appUpgradeApi(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.exceptionApi(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.deviceApi(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.installationApi(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.key2GoApi(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.newsApi(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.vehicleApi(),
            "Cannot return null from a non-@Nullable component method"),
        getGetSessionUseCase(),
        getPerformReLoginUseCase(),
        Preconditions.checkNotNull(
            installationComponent.chatUrlApi(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Tracing the calls, one product use case contains three GetSessionUseCase objects: one in the
   * logged-in-user step and two inside getDirectedApi.
   */
  private GetProductUseCase getGetProductUseCase() {
    return new GetProductUseCase(
        getGetLoggedInUserUseCase(),
        getDirectedApi(),
        Preconditions.checkNotNull(
            installationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Takes a session use case, a logged-in-user use case and a DirectedApi. Counting through, that
   * is one, one and two GetSessionUseCase objects, so four in total.
   */
  private UpdateKitDumpUseCase getUpdateKitDumpUseCase() {
    return new UpdateKitDumpUseCase(
        getGetSessionUseCase(),
        getGetLoggedInUserUseCase(),
        getDirectedApi(),
        Preconditions.checkNotNull(
            installationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Combines a product lookup with a kit-dump update. One ExtractDataFromDeviceUseCase therefore
   * carries seven separate GetSessionUseCase objects: three via getGetProductUseCase and four via
   * getUpdateKitDumpUseCase.
   */
  private ExtractDataFromDeviceUseCase getExtractDataFromDeviceUseCase() {
    return new ExtractDataFromDeviceUseCase(
        getGetProductUseCase(),
        getUpdateKitDumpUseCase(),
        Preconditions.checkNotNull(
            installationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used by the tooling activity and, separately, by the transmission and temperature-sensor write
   * use cases. Each caller gets its own instance with its own DirectedApi.
   */
  private FetchNvfsAuthSignatureUseCase getFetchNvfsAuthSignatureUseCase() {
    return new FetchNvfsAuthSignatureUseCase(
        getGetSessionUseCase(),
        getDirectedApi(),
        Preconditions.checkNotNull(
            installationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Fills three fields in order. The extract-data use case is set before the BLE client and
   * connection manager are read, so a null from the parent for either of those aborts injection
   * with that first field already assigned.
   */
  private SearchDs4DevicesActivityForWss injectSearchDs4DevicesActivityForWss(
      SearchDs4DevicesActivityForWss instance) {
    SearchDs4DevicesActivityForWss_MembersInjector.injectMExtractDataFromDeviceUseCase(
        instance, getExtractDataFromDeviceUseCase());
    SearchDs4DevicesActivityForWss_MembersInjector.injectMBleClient(
        instance,
        Preconditions.checkNotNull(
            installationComponent.bleClient(),
            "Cannot return null from a non-@Nullable component method"));
    SearchDs4DevicesActivityForWss_MembersInjector.injectMConnectionManager(
        instance,
        Preconditions.checkNotNull(
            installationComponent.ngmmDeviceConnectionManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Single-member injector; a null session repository from the parent fails here with
   * NullPointerException before the fragment is returned.
   */
  private BluetoothOperationStatusFragment injectBluetoothOperationStatusFragment(
      BluetoothOperationStatusFragment instance) {
    BluetoothOperationStatusFragment_MembersInjector.injectSessionRepository(
        instance,
        Preconditions.checkNotNull(
            installationComponent.sessionRepository(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same steps and order as the Wss injector: extract-data use case, BLE client, then connection
   * manager.
   */
  private SearchDs4DevicesActivity injectSearchDs4DevicesActivity(
      SearchDs4DevicesActivity instance) {
    SearchDs4DevicesActivity_MembersInjector.injectMExtractDataFromDeviceUseCase(
        instance, getExtractDataFromDeviceUseCase());
    SearchDs4DevicesActivity_MembersInjector.injectMBleClient(
        instance,
        Preconditions.checkNotNull(
            installationComponent.bleClient(),
            "Cannot return null from a non-@Nullable component method"));
    SearchDs4DevicesActivity_MembersInjector.injectMConnectionManager(
        instance,
        Preconditions.checkNotNull(
            installationComponent.ngmmDeviceConnectionManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets only the vehicle. The parent is asked for it at injection time, not when the component
   * was built.
   */
  private BleDebugMainMenuActivity injectBleDebugMainMenuActivity(
      BleDebugMainMenuActivity instance) {
    BleDebugMainMenuActivity_MembersInjector.injectMVehicle(
        instance,
        Preconditions.checkNotNull(
            installationComponent.vehicle(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets the vehicle first, then the BLE client. A null client therefore leaves the vehicle
   * already assigned.
   */
  private BleDebugServiceDiscoveryActivity injectBleDebugServiceDiscoveryActivity(
      BleDebugServiceDiscoveryActivity instance) {
    BleDebugServiceDiscoveryActivity_MembersInjector.injectMVehicle(
        instance,
        Preconditions.checkNotNull(
            installationComponent.vehicle(),
            "Cannot return null from a non-@Nullable component method"));
    BleDebugServiceDiscoveryActivity_MembersInjector.injectMBleClient(
        instance,
        Preconditions.checkNotNull(
            installationComponent.bleClient(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The member setter here is named for an Rx BLE client, but the value comes from the same parent
   * bleClient() accessor as the other injectors.
   */
  private BleDebugCharacteristicOperationActivity injectBleDebugCharacteristicOperationActivity(
      BleDebugCharacteristicOperationActivity instance) {
    BleDebugCharacteristicOperationActivity_MembersInjector.injectMRxBleClient(
        instance,
        Preconditions.checkNotNull(
            installationComponent.bleClient(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets four members in order: BLE client, Nvfs auth-signature use case, thread executor,
   * post-execution thread. The use case is built fresh, with its own DirectedApi.
   */
  private BleDebugToolingActivity injectBleDebugToolingActivity(BleDebugToolingActivity instance) {
    BleDebugToolingActivity_MembersInjector.injectMBleClient(
        instance,
        Preconditions.checkNotNull(
            installationComponent.bleClient(),
            "Cannot return null from a non-@Nullable component method"));
    BleDebugToolingActivity_MembersInjector.injectMFetchNvfsAuthSignatureUseCase(
        instance, getFetchNvfsAuthSignatureUseCase());
    BleDebugToolingActivity_MembersInjector.injectMThreadExecutor(
        instance,
        Preconditions.checkNotNull(
            installationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"));
    BleDebugToolingActivity_MembersInjector.injectMPostExecutionThread(
        instance,
        Preconditions.checkNotNull(
            installationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Arguments run DirectedApi, logged-in-user, session, then threading objects. This order differs
   * from most other use cases here, which put the session use case first.
   */
  private ReportErrorUseCase getReportErrorUseCase() {
    return new ReportErrorUseCase(
        getDirectedApi(),
        getGetLoggedInUserUseCase(),
        getGetSessionUseCase(),
        Preconditions.checkNotNull(
            installationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The only service injector in this component; it sets one member, the error-report use case.
   */
  private ReportErrorService injectReportErrorService(ReportErrorService instance) {
    ReportErrorService_MembersInjector.injectMReportErrorUseCase(
        instance, getReportErrorUseCase());
    return instance;
  }

  /**
   * Reads the vehicle before the installation, matching the constructor order. Neither value
   * passes through a use case.
   */
  private VehicleNotePresenter getVehicleNotePresenter() {
    return new VehicleNotePresenter(
        Preconditions.checkNotNull(
            installationComponent.vehicle(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.installation(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds the note presenter and sets it; nothing else is injected into this fragment.
   */
  private VehicleNoteFragment injectVehicleNoteFragment(VehicleNoteFragment instance) {
    VehicleNoteFragment_MembersInjector.injectMPresenter(instance, getVehicleNotePresenter());
    return instance;
  }

  /**
   * Needs nothing from the parent beyond the thread executor and post-execution thread.
   */
  private FilterSecurityFeaturesUseCase getFilterSecurityFeaturesUseCase() {
    return new FilterSecurityFeaturesUseCase(
        Preconditions.checkNotNull(
            installationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same shape as the convenience, data-bus, firmware, input/output and remote-starter presenters
   * below: a fresh filter use case, then the installation, then the vehicle.
   */
  private InstallationSecurityConfigurationFeaturePresenter
      getInstallationSecurityConfigurationFeaturePresenter() {
    return new InstallationSecurityConfigurationFeaturePresenter(
        getFilterSecurityFeaturesUseCase(),
        Preconditions.checkNotNull(
            installationComponent.installation(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.vehicle(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Injects a presenter built on demand, so each security fragment owns its filter use case.
   */
  private InstallationSecurityConfigurationFeatureFragment
      injectInstallationSecurityConfigurationFeatureFragment(
          InstallationSecurityConfigurationFeatureFragment instance) {
    InstallationSecurityConfigurationFeatureFragment_MembersInjector.injectMPresenter(
        instance, getInstallationSecurityConfigurationFeaturePresenter());
    return instance;
  }

  /**
   * Same two threading inputs as the security filter. Only the concrete class differs.
   */
  private FilterConvenienceFeaturesUseCase getFilterConvenienceFeaturesUseCase() {
    return new FilterConvenienceFeaturesUseCase(
        Preconditions.checkNotNull(
            installationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Convenience presenter: filter use case, installation, vehicle, in that order.
   */
  private InstallationConvenienceConfigurationFeaturePresenter
      getInstallationConvenienceConfigurationFeaturePresenter() {
    return new InstallationConvenienceConfigurationFeaturePresenter(
        getFilterConvenienceFeaturesUseCase(),
        Preconditions.checkNotNull(
            installationComponent.installation(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.vehicle(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each call produces a new convenience presenter for the given fragment.
   */
  private InstallationConvenienceConfigurationFeatureFragment
      injectInstallationConvenienceConfigurationFeatureFragment(
          InstallationConvenienceConfigurationFeatureFragment instance) {
    InstallationConvenienceConfigurationFeatureFragment_MembersInjector.injectMPresenter(
        instance, getInstallationConvenienceConfigurationFeaturePresenter());
    return instance;
  }

  /**
   * Data-bus filter built from the threading objects alone.
   */
  private FilterDataBusFeaturesUseCase getFilterDataBusFeaturesUseCase() {
    return new FilterDataBusFeaturesUseCase(
        Preconditions.checkNotNull(
            installationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Data-bus presenter with the same three-argument shape as the other category presenters.
   */
  private InstallationDataBusConfigurationFeaturePresenter
      getInstallationDataBusConfigurationFeaturePresenter() {
    return new InstallationDataBusConfigurationFeaturePresenter(
        getFilterDataBusFeaturesUseCase(),
        Preconditions.checkNotNull(
            installationComponent.installation(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.vehicle(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Injects a freshly built data-bus presenter.
   */
  private InstallationDataBusConfigurationFeatureFragment
      injectInstallationDataBusConfigurationFeatureFragment(
          InstallationDataBusConfigurationFeatureFragment instance) {
    InstallationDataBusConfigurationFeatureFragment_MembersInjector.injectMPresenter(
        instance, getInstallationDataBusConfigurationFeaturePresenter());
    return instance;
  }

  /**
   * The only presenter in this component built from the installation alone.
   */
  private InstallationDefaultSelectorPresenter getInstallationDefaultSelectorPresenter() {
    return new InstallationDefaultSelectorPresenter(
        Preconditions.checkNotNull(
            installationComponent.installation(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Default-selector injection; a null installation from the parent fails before the presenter is
   * set.
   */
  private InstallationDefaultSelectorFragment injectInstallationDefaultSelectorFragment(
      InstallationDefaultSelectorFragment instance) {
    InstallationDefaultSelectorFragment_MembersInjector.injectMPresenter(
        instance, getInstallationDefaultSelectorPresenter());
    return instance;
  }

  /**
   * Takes installation and vehicle with no use case, so building it never touches DirectedApi or
   * the device.
   */
  private InstallationFeaturesConfigurationPresenter getInstallationFeaturesConfigurationPresenter() {
    return new InstallationFeaturesConfigurationPresenter(
        Preconditions.checkNotNull(
            installationComponent.installation(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.vehicle(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Injects the features-configuration presenter; no network or device objects are created on this
   * path.
   */
  private InstallationFeaturesConfigurationFragment injectInstallationFeaturesConfigurationFragment(
      InstallationFeaturesConfigurationFragment instance) {
    InstallationFeaturesConfigurationFragment_MembersInjector.injectMPresenter(
        instance, getInstallationFeaturesConfigurationPresenter());
    return instance;
  }

  /**
   * Firmware-feature filter; like the other filters, it needs only the two threading objects.
   */
  private FilterFirmwareFeaturesUseCase getFilterFirmwareFeaturesUseCase() {
    return new FilterFirmwareFeaturesUseCase(
        Preconditions.checkNotNull(
            installationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Firmware-feature presenter: filter, installation, vehicle.
   */
  private InstallationFirmwareConfigurationFeaturePresenter
      getInstallationFirmwareConfigurationFeaturePresenter() {
    return new InstallationFirmwareConfigurationFeaturePresenter(
        getFilterFirmwareFeaturesUseCase(),
        Preconditions.checkNotNull(
            installationComponent.installation(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.vehicle(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each injection builds a new firmware-feature presenter and filter.
   */
  private InstallationFirmwareConfigurationFeatureFragment
      injectInstallationFirmwareConfigurationFeatureFragment(
          InstallationFirmwareConfigurationFeatureFragment instance) {
    InstallationFirmwareConfigurationFeatureFragment_MembersInjector.injectMPresenter(
        instance, getInstallationFirmwareConfigurationFeaturePresenter());
    return instance;
  }

  /**
   * Input/output filter built from the threading objects alone.
   */
  private FilterInputOutputFeaturesUseCase getFilterInputOutputFeaturesUseCase() {
    return new FilterInputOutputFeaturesUseCase(
        Preconditions.checkNotNull(
            installationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Input/output presenter with the shared filter-installation-vehicle argument order.
   */
  private InstallationInputOutputConfigurationFeaturePresenter
      getInstallationInputOutputConfigurationFeaturePresenter() {
    return new InstallationInputOutputConfigurationFeaturePresenter(
        getFilterInputOutputFeaturesUseCase(),
        Preconditions.checkNotNull(
            installationComponent.installation(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.vehicle(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Injects a freshly built input/output presenter.
   */
  private InstallationInputOutputConfigurationFeatureFragment
      injectInstallationInputOutputConfigurationFeatureFragment(
          InstallationInputOutputConfigurationFeatureFragment instance) {
    InstallationInputOutputConfigurationFeatureFragment_MembersInjector.injectMPresenter(
        instance, getInstallationInputOutputConfigurationFeaturePresenter());
    return instance;
  }

  /**
   * Like the features-configuration presenter, built from installation and vehicle only.
   */
  private InstallationOtherFeaturesSelectorPresenter getInstallationOtherFeaturesSelectorPresenter() {
    return new InstallationOtherFeaturesSelectorPresenter(
        Preconditions.checkNotNull(
            installationComponent.installation(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.vehicle(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Injects the other-features selector presenter without creating any use case.
   */
  private InstallationOtherFeaturesSelectorFragment injectInstallationOtherFeaturesSelectorFragment(
      InstallationOtherFeaturesSelectorFragment instance) {
    InstallationOtherFeaturesSelectorFragment_MembersInjector.injectMPresenter(
        instance, getInstallationOtherFeaturesSelectorPresenter());
    return instance;
  }

  /**
   * Remote-starter filter, again only the two threading objects.
   */
  private FilterRemoteStarterFeaturesUseCase getFilterRemoteStarterFeaturesUseCase() {
    return new FilterRemoteStarterFeaturesUseCase(
        Preconditions.checkNotNull(
            installationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Remote-starter presenter: filter, installation, vehicle.
   */
  private InstallationRemoteStarterConfigurationFeaturePresenter
      getInstallationRemoteStarterConfigurationFeaturePresenter() {
    return new InstallationRemoteStarterConfigurationFeaturePresenter(
        getFilterRemoteStarterFeaturesUseCase(),
        Preconditions.checkNotNull(
            installationComponent.installation(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.vehicle(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each injection yields a new remote-starter presenter.
   */
  private InstallationRemoteStarterConfigurationFeatureFragment
      injectInstallationRemoteStarterConfigurationFeatureFragment(
          InstallationRemoteStarterConfigurationFeatureFragment instance) {
    InstallationRemoteStarterConfigurationFeatureFragment_MembersInjector.injectMPresenter(
        instance, getInstallationRemoteStarterConfigurationFeaturePresenter());
    return instance;
  }

  /**
   * Argument order is DirectedApi before the session use case, the reverse of
   * getGetRemotesUseCase, and the vehicle comes last. Tracing the calls, one remote-brands use
   * case holds three GetSessionUseCase objects.
   */
  private GetRemoteBrandsUseCase getGetRemoteBrandsUseCase() {
    return new GetRemoteBrandsUseCase(
        getDirectedApi(),
        getGetSessionUseCase(),
        Preconditions.checkNotNull(
            installationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.vehicle(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The remote-brands presenter wraps a new remote-brands use case plus the installation and
   * vehicle.
   */
  private InstallationRemoteBrandsPresenter getInstallationRemoteBrandsPresenter() {
    return new InstallationRemoteBrandsPresenter(
        getGetRemoteBrandsUseCase(),
        Preconditions.checkNotNull(
            installationComponent.installation(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.vehicle(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Injects a presenter whose use case carries its own DirectedApi graph.
   */
  private InstallationRemoteBrandsFragment injectInstallationRemoteBrandsFragment(
      InstallationRemoteBrandsFragment instance) {
    InstallationRemoteBrandsFragment_MembersInjector.injectMPresenter(
        instance, getInstallationRemoteBrandsPresenter());
    return instance;
  }

  /**
   * Takes session, logged-in-user and DirectedApi use cases, then the threading objects and
   * vehicle. That is four GetSessionUseCase objects per call: one, one and two.
   */
  private GetRemotesUseCase getGetRemotesUseCase() {
    return new GetRemotesUseCase(
        getGetSessionUseCase(),
        getGetLoggedInUserUseCase(),
        getDirectedApi(),
        Preconditions.checkNotNull(
            installationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.vehicle(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The remotes presenter has the same three-argument shape as the remote-brands presenter.
   */
  private InstallationRemotesPresenter getInstallationRemotesPresenter() {
    return new InstallationRemotesPresenter(
        getGetRemotesUseCase(),
        Preconditions.checkNotNull(
            installationComponent.installation(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.vehicle(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each remotes fragment injection rebuilds the whole remotes use case chain.
   */
  private InstallationRemotesFragment injectInstallationRemotesFragment(
      InstallationRemotesFragment instance) {
    InstallationRemotesFragment_MembersInjector.injectMPresenter(
        instance, getInstallationRemotesPresenter());
    return instance;
  }

  /**
   * The lock-start presenter needs only installation and vehicle.
   */
  private InstallationLockStartPresenter getInstallationLockStartPresenter() {
    return new InstallationLockStartPresenter(
        Preconditions.checkNotNull(
            installationComponent.installation(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.vehicle(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Injects the lock-start presenter; no use cases are involved.
   */
  private InstallationLockStartFragment injectInstallationLockStartFragment(
      InstallationLockStartFragment instance) {
    InstallationLockStartFragment_MembersInjector.injectMPresenter(
        instance, getInstallationLockStartPresenter());
    return instance;
  }

  /**
   * Feature-name lookup takes the vehicle and then the installation as its last two arguments,
   * after the threading objects.
   */
  private GetFeatureNamesUseCase getGetFeatureNamesUseCase() {
    return new GetFeatureNamesUseCase(
        getGetSessionUseCase(),
        getDirectedApi(),
        Preconditions.checkNotNull(
            installationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.vehicle(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.installation(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Feature-value lookup places the vehicle before the threading objects and takes no
   * installation. Its argument order differs from the feature-name use case.
   */
  private GetFeatureValuesUseCase getGetFeatureValuesUseCase() {
    return new GetFeatureValuesUseCase(
        getGetSessionUseCase(),
        getDirectedApi(),
        Preconditions.checkNotNull(
            installationComponent.vehicle(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Public because the component interface exposes it. Each call builds a new GetFeaturesUseCase
   * from fresh feature-name and feature-value use cases. The system-type, overview, smart-start,
   * firmwares and temp-sensors presenters call it, as do the edit and load-previous use cases, so
   * none of them share one.
   */
  @Override
  public GetFeaturesUseCase getFeaturesUseCase() {
    return new GetFeaturesUseCase(
        getGetFeatureNamesUseCase(),
        getGetFeatureValuesUseCase(),
        Preconditions.checkNotNull(
            installationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Arguments run installation, features use case, vehicle. This is a different order from the
   * overview presenter below.
   */
  private InstallationSystemTypePresenter getInstallationSystemTypePresenter() {
    return new InstallationSystemTypePresenter(
        Preconditions.checkNotNull(
            installationComponent.installation(),
            "Cannot return null from a non-@Nullable component method"),
        getFeaturesUseCase(),
        Preconditions.checkNotNull(
            installationComponent.vehicle(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Injects a system-type presenter together with its own features use case graph.
   */
  private InstallationSystemTypeFragment injectInstallationSystemTypeFragment(
      InstallationSystemTypeFragment instance) {
    InstallationSystemTypeFragment_MembersInjector.injectMPresenter(
        instance, getInstallationSystemTypePresenter());
    return instance;
  }

  /**
   * Arguments run installation, vehicle, features use case, unlike the system-type presenter.
   */
  private InstallationOverviewPresenter getInstallationOverviewPresenter() {
    return new InstallationOverviewPresenter(
        Preconditions.checkNotNull(
            installationComponent.installation(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.vehicle(),
            "Cannot return null from a non-@Nullable component method"),
        getFeaturesUseCase());
  }

  /**
   * Each overview injection rebuilds the feature lookups from scratch.
   */
  private InstallationOverviewFragment injectInstallationOverviewFragment(
      InstallationOverviewFragment instance) {
    InstallationOverviewFragment_MembersInjector.injectMPresenter(
        instance, getInstallationOverviewPresenter());
    return instance;
  }

  /**
   * Needs session, logged-in-user and DirectedApi use cases, then the threading objects, then
   * vehicle and installation. It is used by both the smart-start and temp-sensors presenters, each
   * getting its own copy.
   */
  private GetTempSensorsUseCase getGetTempSensorsUseCase() {
    return new GetTempSensorsUseCase(
        getGetSessionUseCase(),
        getGetLoggedInUserUseCase(),
        getDirectedApi(),
        Preconditions.checkNotNull(
            installationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.vehicle(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.installation(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Combines installation, vehicle, a features use case and a temp-sensors use case, in that
   * order.
   */
  private InstallationSmartStartPresenter getInstallationSmartStartPresenter() {
    return new InstallationSmartStartPresenter(
        Preconditions.checkNotNull(
            installationComponent.installation(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.vehicle(),
            "Cannot return null from a non-@Nullable component method"),
        getFeaturesUseCase(),
        getGetTempSensorsUseCase());
  }

  /**
   * Injects a smart-start presenter; both of its use case graphs are built fresh here.
   */
  private InstallationSmartStartFragment injectInstallationSmartStartFragment(
      InstallationSmartStartFragment instance) {
    InstallationSmartStartFragment_MembersInjector.injectMPresenter(
        instance, getInstallationSmartStartPresenter());
    return instance;
  }

  /**
   * Combines the whole write chain with a Key2Go ready-status check. That ready-status object
   * comes from getGetKey2GoReadyStatusUseCase and is separate from the one inside the cached
   * Key2Go provider chain.
   */
  private InstallationFlashPresenter getInstallationFlashPresenter() {
    return new InstallationFlashPresenter(
        Preconditions.checkNotNull(
            installationComponent.installation(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.vehicle(),
            "Cannot return null from a non-@Nullable component method"),
        getWriteInstallationUseCase(),
        getGetKey2GoReadyStatusUseCase());
  }

  /**
   * Aggregates the save, firmware, features, transmission, temperature-sensor and clear steps,
   * each built fresh, plus the installation, connection provider, vehicle and threading objects.
   * This method only constructs them and does not run any of them.
   */
  private WriteInstallationUseCase getWriteInstallationUseCase() {
    return new WriteInstallationUseCase(
        getSaveInstallationUseCase(),
        Preconditions.checkNotNull(
            installationComponent.installation(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.ngmmDeviceConnectionProvider(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.vehicle(),
            "Cannot return null from a non-@Nullable component method"),
        getWriteFirmwareUseCase(),
        getWriteInstallationFeaturesUseCase(),
        getWriteTransmissionUseCase(),
        getWriteTempSensorUseCase(),
        getClearInstallationUseCase(),
        Preconditions.checkNotNull(
            installationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Save step combining session, logged-in-user, installation, DirectedApi, connection provider,
   * vehicle and threading objects. It holds four GetSessionUseCase objects through its nested
   * calls.
   */
  private SaveInstallationUseCase getSaveInstallationUseCase() {
    return new SaveInstallationUseCase(
        getGetSessionUseCase(),
        getGetLoggedInUserUseCase(),
        Preconditions.checkNotNull(
            installationComponent.installation(),
            "Cannot return null from a non-@Nullable component method"),
        getDirectedApi(),
        Preconditions.checkNotNull(
            installationComponent.ngmmDeviceConnectionProvider(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.vehicle(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Firmware writer that talks to both DirectedApi and the device connection provider.
   * getResetDeviceUseCase builds another, separate instance.
   */
  private WriteFirmwareUseCase getWriteFirmwareUseCase() {
    return new WriteFirmwareUseCase(
        getGetSessionUseCase(),
        getDirectedApi(),
        Preconditions.checkNotNull(
            installationComponent.ngmmDeviceConnectionProvider(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Feature writer built without any backend access: installation, connection provider and the two
   * threading objects.
   */
  private WriteInstallationFeaturesUseCase getWriteInstallationFeaturesUseCase() {
    return new WriteInstallationFeaturesUseCase(
        Preconditions.checkNotNull(
            installationComponent.installation(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.ngmmDeviceConnectionProvider(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Transmission writer with its own Nvfs auth-signature use case, so it does not share one with
   * the temperature-sensor writer.
   */
  private WriteTransmissionUseCase getWriteTransmissionUseCase() {
    return new WriteTransmissionUseCase(
        getFetchNvfsAuthSignatureUseCase(),
        Preconditions.checkNotNull(
            installationComponent.installation(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.ngmmDeviceConnectionProvider(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same inputs and order as the transmission writer, including a separately built auth-signature
   * use case.
   */
  private WriteTempSensorUseCase getWriteTempSensorUseCase() {
    return new WriteTempSensorUseCase(
        getFetchNvfsAuthSignatureUseCase(),
        Preconditions.checkNotNull(
            installationComponent.installation(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.ngmmDeviceConnectionProvider(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Takes the post-execution thread before the thread executor, matching this constructor's
   * parameter order.
   */
  private ClearInstallationUseCase getClearInstallationUseCase() {
    return new ClearInstallationUseCase(
        Preconditions.checkNotNull(
            installationComponent.ngmmDeviceConnectionProvider(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built through the factory's static method rather than a constructor call, from the connection
   * provider and threading objects. A new instance is made for every flash presenter.
   */
  private GetKey2GoReadyStatusUseCase getGetKey2GoReadyStatusUseCase() {
    return GetKey2GoReadyStatusUseCase_Factory.newGetKey2GoReadyStatusUseCase(
        Preconditions.checkNotNull(
            installationComponent.ngmmDeviceConnectionProvider(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Injects the flash presenter, which at this point has already created every write step and the
   * ready-status check.
   */
  private InstallationFlashFragment injectInstallationFlashFragment(
      InstallationFlashFragment instance) {
    InstallationFlashFragment_MembersInjector.injectMPresenter(
        instance, getInstallationFlashPresenter());
    return instance;
  }

  /**
   * Builds four use case trees fresh for each injection. Tracing them, one presenter holds three
   * separate GetFirmwaresUseCase objects (via completion status, reset device and edit
   * installation) and two GetKey2GoKeyTypesUseCase objects (via completion status and delete
   * logs).
   */
  private InstallationMainMenuPresenter getInstallationMainMenuPresenter() {
    return new InstallationMainMenuPresenter(
        Preconditions.checkNotNull(
            installationComponent.installation(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.ngmmDeviceConnectionManager(),
            "Cannot return null from a non-@Nullable component method"),
        getGetKey2GoCompletionStatusUseCase(),
        getDeleteKey2GoLogsUseCase(),
        getResetDeviceUseCase(),
        getEditInstallationUseCase(),
        Preconditions.checkNotNull(
            installationComponent.vehicle(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Two-step build: the factory's static method constructs the use case from nine arguments, then
   * injectEditInstallationUseCase sets three more members. The member injection runs before the
   * method returns, so callers never see the instance without them.
   */
  private EditInstallationUseCase getEditInstallationUseCase() {
    return injectEditInstallationUseCase(
        EditInstallationUseCase_Factory.newEditInstallationUseCase(
            getFetchNvfsDumpUseCase(),
            getFeaturesUseCase(),
            getGetRemoteBrandsUseCase(),
            getGetRemotesUseCase(),
            getGetFirmwaresUseCase(),
            getGetPreviousInstallationByKitIdUseCase(),
            Preconditions.checkNotNull(
                installationComponent.threadExecutor(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                installationComponent.postExecutionThread(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                installationComponent.vehicle(),
                "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * The three setters belong to the shared restore-installation base.
   * LoadPreviousInstallationUseCase receives the same three in
   * injectLoadPreviousInstallationUseCase, each from a fresh build.
   */
  private EditInstallationUseCase injectEditInstallationUseCase(EditInstallationUseCase instance) {
    AbstractRestoreInstallationUseCase_MembersInjector.injectMGetSessionUseCase(
        instance, getGetSessionUseCase());
    AbstractRestoreInstallationUseCase_MembersInjector.injectMGetLoggedInUserUseCase(
        instance, getGetLoggedInUserUseCase());
    AbstractRestoreInstallationUseCase_MembersInjector.injectMDirectedApi(
        instance, getDirectedApi());
    return instance;
  }

  /**
   * Argument order is connection provider, key-types use case, then threading objects. The
   * key-types use case is built fresh and brings its own DirectedApi.
   */
  private DeleteKey2GoLogsUseCase getDeleteKey2GoLogsUseCase() {
    return new DeleteKey2GoLogsUseCase(
        Preconditions.checkNotNull(
            installationComponent.ngmmDeviceConnectionProvider(),
            "Cannot return null from a non-@Nullable component method"),
        getGetKey2GoKeyTypesUseCase(),
        Preconditions.checkNotNull(
            installationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The post-execution thread comes before the thread executor here, the same order as in
   * GetKey2GoKeyTypesUseCase_Factory in initialize.
   */
  private GetKey2GoKeyTypesUseCase getGetKey2GoKeyTypesUseCase() {
    return new GetKey2GoKeyTypesUseCase(
        getGetSessionUseCase(),
        getDirectedApi(),
        Preconditions.checkNotNull(
            installationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Combines reading firmware from the device with a key-types lookup, then the threading objects.
   */
  private GetKey2GoCompletionStatusUseCase getGetKey2GoCompletionStatusUseCase() {
    return new GetKey2GoCompletionStatusUseCase(
        getGetFirmwareFromDeviceUseCase(),
        getGetKey2GoKeyTypesUseCase(),
        Preconditions.checkNotNull(
            installationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Needs both the device connection and a firmware list use case. It also takes the vehicle, read
   * before the threading objects.
   */
  private GetFirmwareFromDeviceUseCase getGetFirmwareFromDeviceUseCase() {
    return new GetFirmwareFromDeviceUseCase(
        Preconditions.checkNotNull(
            installationComponent.ngmmDeviceConnectionProvider(),
            "Cannot return null from a non-@Nullable component method"),
        getGetFirmwaresUseCase(),
        Preconditions.checkNotNull(
            installationComponent.vehicle(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Firmware list built from session, logged-in-user and DirectedApi use cases plus threading
   * objects. That is four GetSessionUseCase objects per call.
   */
  private GetFirmwaresUseCase getGetFirmwaresUseCase() {
    return new GetFirmwaresUseCase(
        getGetSessionUseCase(),
        getGetLoggedInUserUseCase(),
        getDirectedApi(),
        Preconditions.checkNotNull(
            installationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Argument order is latest-analog-firmware use case, post-execution thread, thread executor,
   * connection provider, and a firmware writer built separately from the one in the
   * write-installation chain.
   */
  private ResetDeviceUseCase getResetDeviceUseCase() {
    return new ResetDeviceUseCase(
        getGetLatestAnalogFirmwareUseCase(),
        Preconditions.checkNotNull(
            installationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.ngmmDeviceConnectionProvider(),
            "Cannot return null from a non-@Nullable component method"),
        getWriteFirmwareUseCase());
  }

  /**
   * Wraps a firmware list use case and reads the vehicle last, after the threading objects.
   */
  private GetLatestAnalogFirmwareUseCase getGetLatestAnalogFirmwareUseCase() {
    return new GetLatestAnalogFirmwareUseCase(
        getGetFirmwaresUseCase(),
        Preconditions.checkNotNull(
            installationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.vehicle(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Nvfs dump reader that touches only the device connection and the threading objects, with no
   * backend access.
   */
  private FetchNvfsDumpUseCase getFetchNvfsDumpUseCase() {
    return new FetchNvfsDumpUseCase(
        Preconditions.checkNotNull(
            installationComponent.ngmmDeviceConnectionProvider(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * DirectedApi first, then session use case, threading objects and vehicle; the same order as
   * getGetRemoteBrandsUseCase.
   */
  private GetPreviousInstallationByKitIdUseCase getGetPreviousInstallationByKitIdUseCase() {
    return new GetPreviousInstallationByKitIdUseCase(
        getDirectedApi(),
        getGetSessionUseCase(),
        Preconditions.checkNotNull(
            installationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.vehicle(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Sets the presenter first, then the vehicle. If the parent's second vehicle() call returned
   * null, injection would fail after the presenter had already been assigned.
   */
  private InstallationMainMenuFragment injectInstallationMainMenuFragment(
      InstallationMainMenuFragment instance) {
    InstallationMainMenuFragment_MembersInjector.injectMPresenter(
        instance, getInstallationMainMenuPresenter());
    InstallationMainMenuFragment_MembersInjector.injectMInstallationVehicle(
        instance,
        Preconditions.checkNotNull(
            installationComponent.vehicle(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Installation is set before the vehicle. Both come from parent calls made at this point, not
   * from the constructor.
   */
  private InstallationFlashSuccessPresenter injectInstallationFlashSuccessPresenter(
      InstallationFlashSuccessPresenter instance) {
    InstallationFlashSuccessPresenter_MembersInjector.injectMInstallation(
        instance,
        Preconditions.checkNotNull(
            installationComponent.installation(),
            "Cannot return null from a non-@Nullable component method"));
    InstallationFlashSuccessPresenter_MembersInjector.injectMVehicle(
        instance,
        Preconditions.checkNotNull(
            installationComponent.vehicle(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Two-step build: the constructor receives the connection manager and a favorite-update use
   * case, then installation and vehicle are set as members before the presenter is returned.
   */
  private InstallationFlashSuccessPresenter getInstallationFlashSuccessPresenter() {
    return injectInstallationFlashSuccessPresenter(
        InstallationFlashSuccessPresenter_Factory.newInstallationFlashSuccessPresenter(
            Preconditions.checkNotNull(
                installationComponent.ngmmDeviceConnectionManager(),
                "Cannot return null from a non-@Nullable component method"),
            getUpdateFavoriteInstallationUseCase()));
  }

  /**
   * DirectedApi, logged-in-user and session use cases come first, then the installation and
   * threading objects.
   */
  private UpdateFavoriteInstallationUseCase getUpdateFavoriteInstallationUseCase() {
    return new UpdateFavoriteInstallationUseCase(
        getDirectedApi(),
        getGetLoggedInUserUseCase(),
        getGetSessionUseCase(),
        Preconditions.checkNotNull(
            installationComponent.installation(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Injects the flash-success presenter, which is fully populated by the time it is set.
   */
  private InstallationFlashSuccessFragment injectInstallationFlashSuccessFragment(
      InstallationFlashSuccessFragment instance) {
    InstallationFlashSuccessFragment_MembersInjector.injectMPresenter(
        instance, getInstallationFlashSuccessPresenter());
    return instance;
  }

  /**
   * The write-installation presenter takes installation, vehicle and a battery-level check. It
   * does not take the write use case itself.
   */
  private WriteInstallationPresenter getWriteInstallationPresenter() {
    return new WriteInstallationPresenter(
        Preconditions.checkNotNull(
            installationComponent.installation(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.vehicle(),
            "Cannot return null from a non-@Nullable component method"),
        getIsBatteryLowUseCase());
  }

  /**
   * Wraps a battery-status use case; the post-execution thread comes before the thread executor.
   */
  private IsBatteryLowUseCase getIsBatteryLowUseCase() {
    return new IsBatteryLowUseCase(
        getGetBatteryStatusUseCase(),
        Preconditions.checkNotNull(
            installationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The only use case here that takes the Android context, followed by the post-execution thread
   * and then the thread executor.
   */
  private GetBatteryStatusUseCase getGetBatteryStatusUseCase() {
    return new GetBatteryStatusUseCase(
        Preconditions.checkNotNull(
            installationComponent.context(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Injects the write presenter with its freshly built battery-check chain.
   */
  private WriteInstallationFragment injectWriteInstallationFragment(
      WriteInstallationFragment instance) {
    WriteInstallationFragment_MembersInjector.injectMPresenter(
        instance, getWriteInstallationPresenter());
    return instance;
  }

  /**
   * The previous-installations presenter takes exactly two use cases, list and load, and no parent
   * objects directly.
   */
  private PreviousInstallationsPresenter getPreviousInstallationsPresenter() {
    return new PreviousInstallationsPresenter(
        getListPreviousInstallationsUseCase(), getLoadPreviousInstallationUseCase());
  }

  /**
   * Same two-step pattern as getEditInstallationUseCase: the factory builds the use case from
   * eight arguments, then the restore-base members are set before it is returned.
   */
  private LoadPreviousInstallationUseCase getLoadPreviousInstallationUseCase() {
    return injectLoadPreviousInstallationUseCase(
        LoadPreviousInstallationUseCase_Factory.newLoadPreviousInstallationUseCase(
            getFeaturesUseCase(),
            getGetPreviousInstallationUseCase(),
            getGetRemoteBrandsUseCase(),
            getGetRemotesUseCase(),
            getGetFirmwaresUseCase(),
            Preconditions.checkNotNull(
                installationComponent.threadExecutor(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                installationComponent.postExecutionThread(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                installationComponent.vehicle(),
                "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Mirrors injectEditInstallationUseCase member for member, each member built anew.
   */
  private LoadPreviousInstallationUseCase injectLoadPreviousInstallationUseCase(
      LoadPreviousInstallationUseCase instance) {
    AbstractRestoreInstallationUseCase_MembersInjector.injectMGetSessionUseCase(
        instance, getGetSessionUseCase());
    AbstractRestoreInstallationUseCase_MembersInjector.injectMGetLoggedInUserUseCase(
        instance, getGetLoggedInUserUseCase());
    AbstractRestoreInstallationUseCase_MembersInjector.injectMDirectedApi(
        instance, getDirectedApi());
    return instance;
  }

  /**
   * Single-installation lookup built from a session use case, a DirectedApi and the threading
   * objects.
   */
  private GetPreviousInstallationUseCase getGetPreviousInstallationUseCase() {
    return new GetPreviousInstallationUseCase(
        getGetSessionUseCase(),
        getDirectedApi(),
        Preconditions.checkNotNull(
            installationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * List lookup built from session, logged-in-user and DirectedApi use cases, the threading
   * objects and the vehicle.
   */
  private ListPreviousInstallationsUseCase getListPreviousInstallationsUseCase() {
    return new ListPreviousInstallationsUseCase(
        getGetSessionUseCase(),
        getGetLoggedInUserUseCase(),
        getDirectedApi(),
        Preconditions.checkNotNull(
            installationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.vehicle(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Three members in order: presenter, installation, vehicle. Each parent object is read
   * separately from the presenter's own reads.
   */
  private PreviousInstallationsFragment injectPreviousInstallationsFragment(
      PreviousInstallationsFragment instance) {
    PreviousInstallationsFragment_MembersInjector.injectMPresenter(
        instance, getPreviousInstallationsPresenter());
    PreviousInstallationsFragment_MembersInjector.injectMInstallation(
        instance,
        Preconditions.checkNotNull(
            installationComponent.installation(),
            "Cannot return null from a non-@Nullable component method"));
    PreviousInstallationsFragment_MembersInjector.injectMVehicle(
        instance,
        Preconditions.checkNotNull(
            installationComponent.vehicle(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Built through the factory's static method from device connection and threading objects. The
   * sensor-channel and advanced-options presenters each call this and get separate instances.
   */
  private FetchShockSensorUseCase getFetchShockSensorUseCase() {
    return FetchShockSensorUseCase_Factory.newFetchShockSensorUseCase(
        Preconditions.checkNotNull(
            installationComponent.ngmmDeviceConnectionProvider(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Sensor-value reader with the same three inputs as the shock-sensor reader.
   */
  private FetchSensorsValueUseCase getFetchSensorsValueUseCase() {
    return FetchSensorsValueUseCase_Factory.newFetchSensorsValueUseCase(
        Preconditions.checkNotNull(
            installationComponent.ngmmDeviceConnectionProvider(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The sensor-channel presenter takes both sensor readers and the vehicle, but not the
   * installation.
   */
  private InstallationSensorChannelPresenter getInstallationSensorChannelPresenter() {
    return new InstallationSensorChannelPresenter(
        getFetchShockSensorUseCase(),
        getFetchSensorsValueUseCase(),
        Preconditions.checkNotNull(
            installationComponent.vehicle(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each injection builds new sensor readers for this fragment.
   */
  private InstallationSensorChannelFragment injectInstallationSensorChannelFragment(
      InstallationSensorChannelFragment instance) {
    InstallationSensorChannelFragment_MembersInjector.injectMPresenter(
        instance, getInstallationSensorChannelPresenter());
    return instance;
  }

  /**
   * The cluster-data reader receives a separately built command executor as its fourth argument.
   */
  private FetchVirtualClusterDataUseCase getFetchVirtualClusterDataUseCase() {
    return FetchVirtualClusterDataUseCase_Factory.newFetchVirtualClusterDataUseCase(
        Preconditions.checkNotNull(
            installationComponent.ngmmDeviceConnectionProvider(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        getExecuteCommandUseCase());
  }

  /**
   * Command executor built from device connection and threading objects. The only caller is the
   * cluster-data reader above.
   */
  private ExecuteCommandUseCase getExecuteCommandUseCase() {
    return ExecuteCommandUseCase_Factory.newExecuteCommandUseCase(
        Preconditions.checkNotNull(
            installationComponent.ngmmDeviceConnectionProvider(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Status scanner with the same three inputs, independent of the command executor.
   */
  private ScanVehicleStatusUseCase getScanVehicleStatusUseCase() {
    return ScanVehicleStatusUseCase_Factory.newScanVehicleStatusUseCase(
        Preconditions.checkNotNull(
            installationComponent.ngmmDeviceConnectionProvider(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The virtual-cluster presenter takes two device use cases and no parent objects directly.
   */
  private InstallationVirtualClusterPresenter getInstallationVirtualClusterPresenter() {
    return new InstallationVirtualClusterPresenter(
        getFetchVirtualClusterDataUseCase(), getScanVehicleStatusUseCase());
  }

  /**
   * Injects a virtual-cluster presenter built on demand.
   */
  private InstallationVirtualClusterFragment injectInstallationVirtualClusterFragment(
      InstallationVirtualClusterFragment instance) {
    InstallationVirtualClusterFragment_MembersInjector.injectMPresenter(
        instance, getInstallationVirtualClusterPresenter());
    return instance;
  }

  /**
   * Reuses the shock-sensor reader pattern: a fresh reader plus the installation and vehicle.
   */
  private InstallationAdvancedOptionsPresenter getInstallationAdvancedOptionsPresenter() {
    return new InstallationAdvancedOptionsPresenter(
        getFetchShockSensorUseCase(),
        Preconditions.checkNotNull(
            installationComponent.installation(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.vehicle(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each advanced-options injection creates its own shock-sensor reader.
   */
  private InstallationAdvancedOptionsFragment injectInstallationAdvancedOptionsFragment(
      InstallationAdvancedOptionsFragment instance) {
    InstallationAdvancedOptionsFragment_MembersInjector.injectMPresenter(
        instance, getInstallationAdvancedOptionsPresenter());
    return instance;
  }

  /**
   * The transmission presenter needs only installation and vehicle.
   */
  private VehicleTransmissionPresenter getVehicleTransmissionPresenter() {
    return new VehicleTransmissionPresenter(
        Preconditions.checkNotNull(
            installationComponent.installation(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.vehicle(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Sets the presenter and then the installation as a separate member, read from the parent a
   * second time.
   */
  private VehicleTransmissionFragment injectVehicleTransmissionFragment(
      VehicleTransmissionFragment instance) {
    VehicleTransmissionFragment_MembersInjector.injectMPresenter(
        instance, getVehicleTransmissionPresenter());
    VehicleTransmissionFragment_MembersInjector.injectMInstallation(
        instance,
        Preconditions.checkNotNull(
            installationComponent.installation(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Takes a features use case, a firmware list use case, the installation and the vehicle, in that
   * order.
   */
  private VehicleFirmwaresPresenter getVehicleFirmwaresPresenter() {
    return new VehicleFirmwaresPresenter(
        getFeaturesUseCase(),
        getGetFirmwaresUseCase(),
        Preconditions.checkNotNull(
            installationComponent.installation(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.vehicle(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Injects the firmwares presenter together with its two freshly built lookup chains.
   */
  private VehicleFirmwaresFragment injectVehicleFirmwaresFragment(
      VehicleFirmwaresFragment instance) {
    VehicleFirmwaresFragment_MembersInjector.injectMPresenter(
        instance, getVehicleFirmwaresPresenter());
    return instance;
  }

  /**
   * Argument order is temp-sensors use case first, features use case second.
   */
  private TempSensorsPresenter getTempSensorsPresenter() {
    return new TempSensorsPresenter(getGetTempSensorsUseCase(), getFeaturesUseCase());
  }

  /**
   * Three members in order: presenter, installation, vehicle.
   */
  private TempSensorsFragment injectTempSensorsFragment(TempSensorsFragment instance) {
    TempSensorsFragment_MembersInjector.injectMPresenter(instance, getTempSensorsPresenter());
    TempSensorsFragment_MembersInjector.injectMInstallation(
        instance,
        Preconditions.checkNotNull(
            installationComponent.installation(),
            "Cannot return null from a non-@Nullable component method"));
    TempSensorsFragment_MembersInjector.injectMVehicle(
        instance,
        Preconditions.checkNotNull(
            installationComponent.vehicle(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The trusted-devices presenter takes four paired-phone use cases: list, delete, make-primary,
   * request-pairing.
   */
  private TrustedDevicesPresenter getTrustedDevicesPresenter() {
    return new TrustedDevicesPresenter(
        getGetPairedPhonesUseCase(),
        getDeletePairedPhoneUseCase(),
        getMakePairedPhonePrimaryUseCase(),
        getRequestPairingModeUseCase());
  }

  /**
   * Each paired-phone use case takes the same three inputs: connection provider, thread executor,
   * post-execution thread.
   */
  private GetPairedPhonesUseCase getGetPairedPhonesUseCase() {
    return new GetPairedPhonesUseCase(
        Preconditions.checkNotNull(
            installationComponent.ngmmDeviceConnectionProvider(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private DeletePairedPhoneUseCase getDeletePairedPhoneUseCase() {
    return new DeletePairedPhoneUseCase(
        Preconditions.checkNotNull(
            installationComponent.ngmmDeviceConnectionProvider(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private MakePairedPhonePrimaryUseCase getMakePairedPhonePrimaryUseCase() {
    return new MakePairedPhonePrimaryUseCase(
        Preconditions.checkNotNull(
            installationComponent.ngmmDeviceConnectionProvider(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private RequestPairingModeUseCase getRequestPairingModeUseCase() {
    return new RequestPairingModeUseCase(
        Preconditions.checkNotNull(
            installationComponent.ngmmDeviceConnectionProvider(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Injects a presenter whose four use cases are built for this call only.
   */
  private TrustedDevicesFragment injectTrustedDevicesFragment(TrustedDevicesFragment instance) {
    TrustedDevicesFragment_MembersInjector.injectMPresenter(instance, getTrustedDevicesPresenter());
    return instance;
  }

  /**
   * Calls get() on the DoubleCheck provider, so only the first call runs the Key2Go factory chain.
   * Later fragments receive the cached presenter.
   */
  private GenerateKey2GoFragment injectGenerateKey2GoFragment(GenerateKey2GoFragment instance) {
    GenerateKey2GoFragment_MembersInjector.injectMPresenter(
        instance, generateKey2GoPresenterProvider.get());
    return instance;
  }

  /**
   * The activity-level inject overloads from here to the end of this list have empty bodies.
   * Calling them sets nothing on the activity.
   */
  @Override
  public void inject(LoginActivity loginActivity) {}

  @Override
  public void inject(MainMenuActivity mainMenuActivity) {}

  @Override
  public void inject(SettingsActivity settingsActivity) {}

  @Override
  public void inject(AboutActivity aboutActivity) {}

  @Override
  public void inject(TermsActivity termsActivity) {}

  @Override
  public void inject(SplashActivity splashActivity) {}

  @Override
  public void inject(VirtualClusterDebugActivity virtualClusterDebugActivity) {}

  /**
   * Empty, while TrustedDevicesFragment does receive a presenter through its own overload.
   */
  @Override
  public void inject(TrustedDevicesActivity trustedDevicesActivity) {}

  @Override
  public void inject(InstallationSensorAdjustmentActivity installationSensorAdjustmentActivity) {}

  @Override
  public void inject(InstallationSensorChannelActivity installationSensorChannelActivity) {}

  @Override
  public void inject(InstallationVirtualClusterActivity installationVirtualClusterActivity) {}

  @Override
  public void inject(
      InstallationConvenienceConfigurationFeatureActivity
          installationConvenienceConfigurationFeatureActivity) {}

  @Override
  public void inject(InstallationDefaultSelectorActivity installationDefaultSelectorActivity) {}

  @Override
  public void inject(
      InstallationOtherFeaturesSelectorActivity installationOtherFeaturesSelectorActivity) {}

  @Override
  public void inject(
      InstallationDataBusConfigurationFeatureActivity
          installationDataBusConfigurationFeatureActivity) {}

  @Override
  public void inject(
      InstallationFirmwareConfigurationFeatureActivity
          installationFirmwareConfigurationFeatureActivity) {}

  @Override
  public void inject(
      InstallationInputOutputConfigurationFeatureActivity
          installationInputOutputConfigurationFeatureActivity) {}

  @Override
  public void inject(
      InstallationRemoteStarterConfigurationFeatureActivity
          installationRemoteStarterConfigurationFeatureActivity) {}

  @Override
  public void inject(
      InstallationSecurityConfigurationFeatureActivity
          installationSecurityConfigurationFeatureActivity) {}

  @Override
  public void inject(
      InstallationFeaturesConfigurationActivity installationFeaturesConfigurationActivity) {}

  /**
   * Empty; the flash screen's presenter reaches the fragment, not the activity.
   */
  @Override
  public void inject(InstallationFlashActivity installationFlashActivity) {}

  @Override
  public void inject(InstallationFlashSuccessActivity installationFlashSuccessActivity) {}

  /**
   * Empty; only GenerateKey2GoFragment receives the cached presenter.
   */
  @Override
  public void inject(GenerateKey2GoActivity generateKey2GoActivity) {}

  @Override
  public void inject(InstallationLockStartActivity installationLockStartActivity) {}

  @Override
  public void inject(InstallationMainMenuActivity installationMainMenuActivity) {}

  @Override
  public void inject(InstallationOverviewActivity installationOverviewActivity) {}

  @Override
  public void inject(PdfViewerActivity pdfViewerActivity) {}

  @Override
  public void inject(PreviousInstallationsActivity previousInstallationsActivity) {}

  @Override
  public void inject(InstallationRemoteBrandsActivity installationRemoteBrandsActivity) {}

  @Override
  public void inject(InstallationRemotesActivity installationRemotesActivity) {}

  @Override
  public void inject(SearchSolutionCategoriesActivity searchSolutionCategoriesActivity) {}

  @Override
  public void inject(SearchSolutionsDetailsActivity searchSolutionsDetailsActivity) {}

  @Override
  public void inject(SearchSolutionsApplicationGuideActivity searchSolutionsApplicationGuideActivity) {}

  @Override
  public void inject(SearchSolutionProductsActivity searchSolutionProductsActivity) {}

  @Override
  public void inject(FirmwareRevisionHistoryActivity firmwareRevisionHistoryActivity) {}

  @Override
  public void inject(SearchSolutionVersionSelectionActivity searchSolutionVersionSelectionActivity) {}

  @Override
  public void inject(InstallationSmartStartActivity installationSmartStartActivity) {}

  @Override
  public void inject(InstallationSystemTypeActivity installationSystemTypeActivity) {}

  @Override
  public void inject(TempSensorsActivity tempSensorsActivity) {}

  @Override
  public void inject(VehicleTransmissionActivity vehicleTransmissionActivity) {}

  @Override
  public void inject(UpdateActivity updateActivity) {}

  @Override
  public void inject(WriteInstallationActivity writeInstallationActivity) {}

  @Override
  public void inject(NewsActivity newsActivity) {}

  @Override
  public void inject(NewsDetailActivity newsDetailActivity) {}

  @Override
  public void inject(ChatActivity chatActivity) {}

  @Override
  public void inject(DirectWireActivity directWireActivity) {}

  @Override
  public void inject(GuidesActivity guidesActivity) {}

  @Override
  public void inject(SmartStartActivationActivity smartStartActivationActivity) {}

  @Override
  public void inject(VehicleMakeActivity vehicleMakeActivity) {}

  @Override
  public void inject(VehicleModelActivity vehicleModelActivity) {}

  @Override
  public void inject(VehicleNoteActivity vehicleNoteActivity) {}

  @Override
  public void inject(VehicleScanningActivity vehicleScanningActivity) {}

  @Override
  public void inject(VehicleSelectionActivity vehicleSelectionActivity) {}

  @Override
  public void inject(VehicleVinScannerActivity vehicleVinScannerActivity) {}

  @Override
  public void inject(VehicleYearActivity vehicleYearActivity) {}

  /**
   * Adapts one parent accessor to javax.inject.Provider so factories can take it. get() asks the
   * parent every time and caches nothing, so the factories see whatever the parent returns at that
   * call. The wrappers below follow the same pattern, one per accessor.
   */
  private static class SessionRepositoryProvider implements Provider<SessionRepository> {
    /**
     * Parent reference fixed at construction; get() relies on it being non-null, which build()
     * guarantees.
     */
    private final InstallationComponent installationComponent;

    SessionRepositoryProvider(InstallationComponent installationComponent) {
      this.installationComponent = installationComponent;
    }

    /**
     * Null from the parent becomes a NullPointerException here, at the moment a factory pulls the
     * value, not when the component is built.
     */
    @Override
    public SessionRepository get() {
      return Preconditions.checkNotNull(
          installationComponent.sessionRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Thread-executor wrapper shared by every factory in initialize that needs one.
   */
  private static class ThreadExecutorProvider implements Provider<ThreadExecutor> {
    private final InstallationComponent installationComponent;

    ThreadExecutorProvider(InstallationComponent installationComponent) {
      this.installationComponent = installationComponent;
    }

    @Override
    public ThreadExecutor get() {
      return Preconditions.checkNotNull(
          installationComponent.threadExecutor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Post-execution-thread wrapper; same per-call lookup with no caching.
   */
  private static class PostExecutionThreadProvider implements Provider<PostExecutionThread> {
    private final InstallationComponent installationComponent;

    PostExecutionThreadProvider(InstallationComponent installationComponent) {
      this.installationComponent = installationComponent;
    }

    @Override
    public PostExecutionThread get() {
      return Preconditions.checkNotNull(
          installationComponent.postExecutionThread(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wrapper consumed only by DirectedApi_Factory.
   */
  private static class AppUpgradeApiProvider implements Provider<AppUpgradeApi> {
    private final InstallationComponent installationComponent;

    AppUpgradeApiProvider(InstallationComponent installationComponent) {
      this.installationComponent = installationComponent;
    }

    @Override
    public AppUpgradeApi get() {
      return Preconditions.checkNotNull(
          installationComponent.appUpgradeApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ExceptionApiProvider implements Provider<ExceptionApi> {
    private final InstallationComponent installationComponent;

    ExceptionApiProvider(InstallationComponent installationComponent) {
      this.installationComponent = installationComponent;
    }

    @Override
    public ExceptionApi get() {
      return Preconditions.checkNotNull(
          installationComponent.exceptionApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DeviceApiProvider implements Provider<DeviceApi> {
    private final InstallationComponent installationComponent;

    DeviceApiProvider(InstallationComponent installationComponent) {
      this.installationComponent = installationComponent;
    }

    @Override
    public DeviceApi get() {
      return Preconditions.checkNotNull(
          installationComponent.deviceApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class InstallationApiProvider implements Provider<InstallationApi> {
    private final InstallationComponent installationComponent;

    InstallationApiProvider(InstallationComponent installationComponent) {
      this.installationComponent = installationComponent;
    }

    @Override
    public InstallationApi get() {
      return Preconditions.checkNotNull(
          installationComponent.installationApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class Key2GoApiProvider implements Provider<Key2GoApi> {
    private final InstallationComponent installationComponent;

    Key2GoApiProvider(InstallationComponent installationComponent) {
      this.installationComponent = installationComponent;
    }

    @Override
    public Key2GoApi get() {
      return Preconditions.checkNotNull(
          installationComponent.key2GoApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NewsApiProvider implements Provider<NewsApi> {
    private final InstallationComponent installationComponent;

    NewsApiProvider(InstallationComponent installationComponent) {
      this.installationComponent = installationComponent;
    }

    @Override
    public NewsApi get() {
      return Preconditions.checkNotNull(
          installationComponent.newsApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class VehicleApiProvider implements Provider<VehicleApi> {
    private final InstallationComponent installationComponent;

    VehicleApiProvider(InstallationComponent installationComponent) {
      this.installationComponent = installationComponent;
    }

    @Override
    public VehicleApi get() {
      return Preconditions.checkNotNull(
          installationComponent.vehicleApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * User repository wrapper used by both the logged-in-user and login factories.
   */
  private static class UserRepositoryProvider implements Provider<UserRepository> {
    private final InstallationComponent installationComponent;

    UserRepositoryProvider(InstallationComponent installationComponent) {
      this.installationComponent = installationComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(
          installationComponent.userRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Login API wrapper, passed only to PerformLoginUseCase_Factory.
   */
  private static class LoginApiProvider implements Provider<LoginApi> {
    private final InstallationComponent installationComponent;

    LoginApiProvider(InstallationComponent installationComponent) {
      this.installationComponent = installationComponent;
    }

    @Override
    public LoginApi get() {
      return Preconditions.checkNotNull(
          installationComponent.loginApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ChatUrlApiProvider implements Provider<ChatUrlApi> {
    private final InstallationComponent installationComponent;

    ChatUrlApiProvider(InstallationComponent installationComponent) {
      this.installationComponent = installationComponent;
    }

    @Override
    public ChatUrlApi get() {
      return Preconditions.checkNotNull(
          installationComponent.chatUrlApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The doubled "Provider" in the name is because it provides an NgmmDeviceConnectionProvider.
   * Each get() reads the parent's accessor again.
   */
  private static class NgmmDeviceConnectionProviderProvider
      implements Provider<NgmmDeviceConnectionProvider> {
    private final InstallationComponent installationComponent;

    NgmmDeviceConnectionProviderProvider(InstallationComponent installationComponent) {
      this.installationComponent = installationComponent;
    }

    @Override
    public NgmmDeviceConnectionProvider get() {
      return Preconditions.checkNotNull(
          installationComponent.ngmmDeviceConnectionProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Vehicle wrapper used by the poll, start and presenter factories.
   */
  private static class VehicleProvider implements Provider<Vehicle> {
    private final InstallationComponent installationComponent;

    VehicleProvider(InstallationComponent installationComponent) {
      this.installationComponent = installationComponent;
    }

    @Override
    public Vehicle get() {
      return Preconditions.checkNotNull(
          installationComponent.vehicle(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Installation wrapper read only by the presenter factory.
   */
  private static class InstallationProvider implements Provider<Installation> {
    private final InstallationComponent installationComponent;

    InstallationProvider(InstallationComponent installationComponent) {
      this.installationComponent = installationComponent;
    }

    @Override
    public Installation get() {
      return Preconditions.checkNotNull(
          installationComponent.installation(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the two required inputs. build() fails fast rather than letting initialize store a
   * null parent or module.
   */
  public static final class Builder {
    /**
     * Set by installationComponent(); remains null until that setter is called.
     */
    private InstallationComponent installationComponent;

    /**
     * Set by key2GoConnectedModule(); initialize passes it to the log-present factory.
     */
    private Key2GoConnectedModule key2GoConnectedModule;

    /**
     * Private so builders come only from DaggerKey2GoConnectedComponent.builder().
     */
    private Builder() {}

    /**
     * Checks the module before the parent, so if both are missing the exception names
     * Key2GoConnectedModule. Each message is the missing type's canonical name followed by " must
     * be set".
     */
    public Key2GoConnectedComponent build() {
      if (key2GoConnectedModule == null) {
        throw new IllegalStateException(
            Key2GoConnectedModule.class.getCanonicalName() + " must be set");
      }
      if (installationComponent == null) {
        throw new IllegalStateException(
            InstallationComponent.class.getCanonicalName() + " must be set");
      }
      // Passes the builder itself to the constructor, which copies its fields in initialize.
      // Reusing the builder and calling build() again yields a separate component with its own
      // cached presenter.
      return new DaggerKey2GoConnectedComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    @SuppressWarnings("unused")
    public Builder activityModule(ActivityModule activityModule) {
      // Rejects null with a NullPointerException even though the module is then discarded; a
      // non-null call returns the builder unchanged.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder key2GoConnectedModule(Key2GoConnectedModule key2GoConnectedModule) {
      // Null is rejected here with a NullPointerException, so the IllegalStateException in build()
      // covers only the case where the setter was never called.
      this.key2GoConnectedModule = Preconditions.checkNotNull(key2GoConnectedModule);
      return this;
    }

    public Builder installationComponent(InstallationComponent installationComponent) {
      // Same null rule as the module setter. A second call simply replaces the stored parent
      // before build().
      this.installationComponent = Preconditions.checkNotNull(installationComponent);
      return this;
    }
  }
}
