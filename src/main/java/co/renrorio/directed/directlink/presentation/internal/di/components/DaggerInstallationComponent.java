/*
 * Assembles the objects the installation screens need and hands them out through an
 * InstallationComponent. Its inject methods give presenters, use cases and clients to activities,
 * fragments, a service and two restore use cases, and its provision methods expose shared objects.
 * A Builder must receive an InstallationModule and an ApplicationComponent before build().
 * initialize() then wraps the module's Installation, Vehicle, ConfigurationFeature and
 * device-connection factories in DoubleCheck, so each is created once per component and every
 * consumer shares it. Everything else is rebuilt on each call by private get methods, which pull
 * repositories, APIs and the two threading objects from the ApplicationComponent and check each
 * one for null. Control runs from a public inject, to a private inject helper, down a chain of get
 * methods, and ends at those application-level objects.
 */
package co.renrorio.directed.directlink.presentation.internal.di.components;

import android.content.Context;

import co.renrorio.directardware.ngmm.NgmmDeviceScanner;
import co.renrorio.directed.directlink.data.api.AppUpgradeApi;
import co.renrorio.directed.directlink.data.api.ChatUrlApi;
import co.renrorio.directed.directlink.data.api.DeviceApi;
import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.api.ExceptionApi;
import co.renrorio.directed.directlink.data.api.InstallationApi;
import co.renrorio.directed.directlink.data.api.Key2GoApi;
import co.renrorio.directed.directlink.data.api.LoginApi;
import co.renrorio.directed.directlink.data.api.NewsApi;
import co.renrorio.directed.directlink.data.api.VehicleApi;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.data.interactor.core.PerformLoginUseCase;
import co.renrorio.directed.directlink.data.interactor.core.PerformReLoginUseCase;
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
import co.renrorio.directed.directlink.data.interactor.installation.key2go.GetKey2GoCompletionStatusUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.key2go.GetKey2GoKeyTypesUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.key2go.GetKey2GoReadyStatusUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.key2go.GetKey2GoReadyStatusUseCase_Factory;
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
import co.renrorio.directed.directlink.presentation.internal.di.modules.InstallationModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.InstallationModule_ProvideConfigurationFeatureFactory;
import co.renrorio.directed.directlink.presentation.internal.di.modules.InstallationModule_ProvideInstallationFactory;
import co.renrorio.directed.directlink.presentation.internal.di.modules.InstallationModule_ProvideNgmmDeviceConnectionProviderFactory;
import co.renrorio.directed.directlink.presentation.internal.di.modules.InstallationModule_ProvideVehicleFactory;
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
 * Holds four scoped providers, three adapters and the application component; the private get
 * methods read these fields and keep nothing else between calls.
 */
public final class DaggerInstallationComponent implements InstallationComponent {
  /**
   * Wrapped in DoubleCheck by initialize, so every presenter, use case and fragment built by one
   * component gets the same Installation object. A component from a second build() call gets its
   * own.
   */
  private Provider<Installation> provideInstallationProvider;

  /**
   * The same one-instance rule applies to the Vehicle. It is also handed to the device-connection
   * factory in initialize, so the scoped connection and the screens hold the same Vehicle object.
   */
  private Provider<Vehicle> provideVehicleProvider;

  /**
   * Read only by configurationFeature(); none of the presenters, use cases or inject helpers here
   * takes a ConfigurationFeature.
   */
  private Provider<ConfigurationFeature> provideConfigurationFeatureProvider;

  /**
   * Adapter that turns the application component's context() into a Provider. The connection
   * factory in initialize needs Provider arguments; this one asks the application component again
   * on every get and caches nothing.
   */
  private ContextProvider contextProvider;

  /**
   * Source of every binding that is not scoped here. Its methods are called again on each use, and
   * each result is checked for null at that point, so this component never holds a copy of a
   * repository, API or executor.
   */
  private ApplicationComponent applicationComponent;

  /**
   * Used only as an argument to the connection factory in initialize. Presenters and inject
   * helpers that need the connection manager call
   * applicationComponent.ngmmDeviceConnectionManager() directly instead.
   */
  private NgmmDeviceConnectionManagerProvider ngmmDeviceConnectionManagerProvider;

  /**
   * Like the two adapters above, it is passed only to the connection factory. The inject helpers
   * that need a BLE client read applicationComponent.bleClient() directly.
   */
  private BleClientProvider bleClientProvider;

  /**
   * Scoped. Every use case here that works with the device gets this one object for the
   * component's lifetime: save, write, clear, reset, sensors, paired phones, Key2Go and virtual
   * cluster.
   */
  private Provider<NgmmDeviceConnectionProvider>
      provideNgmmDeviceConnectionProvider;

  /**
   * Private, so the only way to get a component is Builder.build(), which has already rejected a
   * missing module or application component.
   */
  private DaggerInstallationComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns an empty Builder; both of its setters must be called before build(), or build()
   * throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new session lookup on every call from the session repository and both threading
   * objects. Nothing is cached, so each caller holds its own instance. If any of the three
   * application-component calls returns null, Preconditions.checkNotNull throws
   * NullPointerException with the fixed message before the constructor runs.
   */
  private GetSessionUseCase getGetSessionUseCase() {
    return new GetSessionUseCase(Preconditions.checkNotNull(
        applicationComponent.sessionRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Calls getGetSessionUseCase first, so one call here constructs two use cases: the user lookup
   * and the session lookup nested inside it.
   */
  private GetLoggedInUserUseCase getGetLoggedInUserUseCase() {
    return new GetLoggedInUserUseCase(getGetSessionUseCase(), Preconditions.checkNotNull(
        applicationComponent.userRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Login step built from the login API, both repositories and the threading objects. In this
   * component it is reached only through getPerformReLoginUseCase.
   */
  private PerformLoginUseCase getPerformLoginUseCase() {
    return new PerformLoginUseCase(Preconditions.checkNotNull(
        applicationComponent.loginApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.userRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.sessionRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each call builds one user lookup, which carries its own session lookup, plus one login use
   * case. That is four new objects before the re-login use case itself.
   */
  private PerformReLoginUseCase getPerformReLoginUseCase() {
    return new PerformReLoginUseCase(getGetLoggedInUserUseCase(), getPerformLoginUseCase(), Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Bundles eight API clients with a session lookup and a re-login chain. Argument order must
   * match DirectedApi's constructor: seven APIs, then the session lookup, then the re-login chain,
   * then the chat URL API last. Worked count: one call creates one session lookup directly and one
   * more inside the re-login chain's user lookup, so each DirectedApi carries two. Almost every
   * network-facing use case below calls this method, so a single presenter can hold several
   * separate DirectedApi objects.
   */
  private DirectedApi getDirectedApi() {
    return new DirectedApi(Preconditions.checkNotNull(
        applicationComponent.appUpgradeApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.exceptionApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.deviceApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.installationApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.key2GoApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.newsApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.vehicleApi(), "Cannot return null from a non-@Nullable component method"), getGetSessionUseCase(), getPerformReLoginUseCase(), Preconditions.checkNotNull(
        applicationComponent.chatUrlApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Product lookup built from a fresh user lookup and a fresh DirectedApi, so it shares no objects
   * with any other use case except the two threading objects.
   */
  private GetProductUseCase getGetProductUseCase() {
    return new GetProductUseCase(getGetLoggedInUserUseCase(), getDirectedApi(), Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Receives its own session lookup and user lookup besides the DirectedApi. These are distinct
   * from the ones inside that DirectedApi: each get call makes new objects.
   */
  private UpdateKitDumpUseCase getUpdateKitDumpUseCase() {
    return new UpdateKitDumpUseCase(getGetSessionUseCase(), getGetLoggedInUserUseCase(), getDirectedApi(), Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Called only by the two device-search inject helpers. Each inject builds a product lookup and a
   * kit-dump update, each with its own DirectedApi, so every search activity ends up with two.
   */
  private ExtractDataFromDeviceUseCase getExtractDataFromDeviceUseCase() {
    return new ExtractDataFromDeviceUseCase(getGetProductUseCase(), getUpdateKitDumpUseCase(), Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used by the transmission and temp-sensor write steps and by the BLE tooling debug activity.
   * Each of them receives a separate instance with its own DirectedApi.
   */
  private FetchNvfsAuthSignatureUseCase getFetchNvfsAuthSignatureUseCase() {
    return new FetchNvfsAuthSignatureUseCase(getGetSessionUseCase(), getDirectedApi(), Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Argument order here is DirectedApi first, then the user lookup, then the session lookup. This
   * differs from most use cases in this file, so keep it when editing. Only ReportErrorService
   * receives this.
   */
  private ReportErrorUseCase getReportErrorUseCase() {
    return new ReportErrorUseCase(getDirectedApi(), getGetLoggedInUserUseCase(), getGetSessionUseCase(), Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built from only the two scoped objects, so the note screen works on the same Vehicle and
   * Installation instances the other installation screens receive.
   */
  private VehicleNotePresenter getVehicleNotePresenter() {
    return new VehicleNotePresenter(
        provideVehicleProvider.get(),
        provideInstallationProvider.get());
  }

  /**
   * The feature filters take only the two threading objects. They hold no device, network, vehicle
   * or installation reference of their own; the presenter that owns one supplies those.
   */
  private FilterSecurityFeaturesUseCase getFilterSecurityFeaturesUseCase() {
    return new FilterSecurityFeaturesUseCase(Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Argument order is filter, installation, vehicle. The convenience, data-bus, firmware,
   * input-output and remote-starter presenters below use the same order.
   */
  private InstallationSecurityConfigurationFeaturePresenter getInstallationSecurityConfigurationFeaturePresenter() {
    return new InstallationSecurityConfigurationFeaturePresenter(getFilterSecurityFeaturesUseCase(), provideInstallationProvider.get(), provideVehicleProvider.get());
  }

  /**
   * A new filter object for each presenter built, like the security filter above.
   */
  private FilterConvenienceFeaturesUseCase getFilterConvenienceFeaturesUseCase() {
    return new FilterConvenienceFeaturesUseCase(Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same shape as the security presenter; only the filter type differs.
   */
  private InstallationConvenienceConfigurationFeaturePresenter getInstallationConvenienceConfigurationFeaturePresenter() {
    return new InstallationConvenienceConfigurationFeaturePresenter(getFilterConvenienceFeaturesUseCase(), provideInstallationProvider.get(), provideVehicleProvider.get());
  }

  /**
   * Data-bus filter; like the other filters it needs only the executor and post-execution thread.
   */
  private FilterDataBusFeaturesUseCase getFilterDataBusFeaturesUseCase() {
    return new FilterDataBusFeaturesUseCase(Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Data-bus presenter: its own filter plus the shared installation and vehicle.
   */
  private InstallationDataBusConfigurationFeaturePresenter getInstallationDataBusConfigurationFeaturePresenter() {
    return new InstallationDataBusConfigurationFeaturePresenter(getFilterDataBusFeaturesUseCase(), provideInstallationProvider.get(), provideVehicleProvider.get());
  }

  /**
   * The only presenter here whose sole scoped input is the Installation. The Vehicle does not
   * reach it through this component.
   */
  private InstallationDefaultSelectorPresenter getInstallationDefaultSelectorPresenter() {
    return new InstallationDefaultSelectorPresenter(provideInstallationProvider.get());
  }

  /**
   * Receives no use case, only the two shared objects, in installation-then-vehicle order.
   */
  private InstallationFeaturesConfigurationPresenter getInstallationFeaturesConfigurationPresenter() {
    return new InstallationFeaturesConfigurationPresenter(provideInstallationProvider.get(), provideVehicleProvider.get());
  }

  /**
   * Firmware-feature filter; a new instance each call.
   */
  private FilterFirmwareFeaturesUseCase getFilterFirmwareFeaturesUseCase() {
    return new FilterFirmwareFeaturesUseCase(Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Firmware presenter, in the same filter, installation, vehicle order as its siblings.
   */
  private InstallationFirmwareConfigurationFeaturePresenter getInstallationFirmwareConfigurationFeaturePresenter() {
    return new InstallationFirmwareConfigurationFeaturePresenter(getFilterFirmwareFeaturesUseCase(), provideInstallationProvider.get(), provideVehicleProvider.get());
  }

  /**
   * Input-output filter; a new instance each call.
   */
  private FilterInputOutputFeaturesUseCase getFilterInputOutputFeaturesUseCase() {
    return new FilterInputOutputFeaturesUseCase(Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Input-output presenter, in the same three-argument order as the other feature presenters.
   */
  private InstallationInputOutputConfigurationFeaturePresenter getInstallationInputOutputConfigurationFeaturePresenter() {
    return new InstallationInputOutputConfigurationFeaturePresenter(getFilterInputOutputFeaturesUseCase(), provideInstallationProvider.get(), provideVehicleProvider.get());
  }

  /**
   * Selector presenter with no use case, built only from the shared installation and vehicle.
   */
  private InstallationOtherFeaturesSelectorPresenter getInstallationOtherFeaturesSelectorPresenter() {
    return new InstallationOtherFeaturesSelectorPresenter(provideInstallationProvider.get(), provideVehicleProvider.get());
  }

  /**
   * Remote-starter filter; a new instance each call.
   */
  private FilterRemoteStarterFeaturesUseCase getFilterRemoteStarterFeaturesUseCase() {
    return new FilterRemoteStarterFeaturesUseCase(Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Last of the six filter-based presenters; same argument order as the rest.
   */
  private InstallationRemoteStarterConfigurationFeaturePresenter getInstallationRemoteStarterConfigurationFeaturePresenter() {
    return new InstallationRemoteStarterConfigurationFeaturePresenter(getFilterRemoteStarterFeaturesUseCase(), provideInstallationProvider.get(), provideVehicleProvider.get());
  }

  /**
   * Unlike the filters, this lookup takes the shared Vehicle as its last constructor argument, so
   * it holds the same Vehicle object the screens use. Each call also builds its own DirectedApi
   * and session lookup.
   */
  private GetRemoteBrandsUseCase getGetRemoteBrandsUseCase() {
    return new GetRemoteBrandsUseCase(getDirectedApi(), getGetSessionUseCase(), Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), provideVehicleProvider.get());
  }

  /**
   * The brands presenter gets its own brands lookup; the remotes presenter below builds a separate
   * chain.
   */
  private InstallationRemoteBrandsPresenter getInstallationRemoteBrandsPresenter() {
    return new InstallationRemoteBrandsPresenter(getGetRemoteBrandsUseCase(), provideInstallationProvider.get(), provideVehicleProvider.get());
  }

  /**
   * Same trailing-Vehicle pattern as the brands lookup, with a user lookup added. Worked count: it
   * carries one session lookup directly, one in the user lookup and two in its DirectedApi, so
   * four in total.
   */
  private GetRemotesUseCase getGetRemotesUseCase() {
    return new GetRemotesUseCase(getGetSessionUseCase(), getGetLoggedInUserUseCase(), getDirectedApi(), Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), provideVehicleProvider.get());
  }

  /**
   * Remotes presenter: its own remotes lookup plus the shared installation and vehicle.
   */
  private InstallationRemotesPresenter getInstallationRemotesPresenter() {
    return new InstallationRemotesPresenter(getGetRemotesUseCase(), provideInstallationProvider.get(), provideVehicleProvider.get());
  }

  /**
   * Built from only the two scoped objects, like the transmission presenter further down.
   */
  private InstallationLockStartPresenter getInstallationLockStartPresenter() {
    return new InstallationLockStartPresenter(provideInstallationProvider.get(), provideVehicleProvider.get());
  }

  /**
   * Takes both scoped objects at the end of its argument list, vehicle before installation.
   * Swapping those two would not match the constructor.
   */
  private GetFeatureNamesUseCase getGetFeatureNamesUseCase() {
    return new GetFeatureNamesUseCase(getGetSessionUseCase(), getDirectedApi(), Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), provideVehicleProvider.get(), provideInstallationProvider.get());
  }

  /**
   * The Vehicle sits in the middle of the argument list here, between DirectedApi and the thread
   * executor. The names lookup above takes it at the end, so the two constructors differ.
   */
  private GetFeatureValuesUseCase getGetFeatureValuesUseCase() {
    return new GetFeatureValuesUseCase(getGetSessionUseCase(), getDirectedApi(), provideVehicleProvider.get(), Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each call builds a names lookup and a values lookup, each with its own DirectedApi and session
   * lookup, so one GetFeaturesUseCase holds two DirectedApi objects. It is rebuilt separately for
   * each of its seven consumers: system type, overview, smart start, edit installation, load
   * previous, firmwares and temp sensors.
   */
  private GetFeaturesUseCase getGetFeaturesUseCase() {
    return new GetFeaturesUseCase(getGetFeatureNamesUseCase(), getGetFeatureValuesUseCase(), Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Installation comes first and vehicle last, with the features use case between them. The
   * overview presenter below takes the same inputs in a different order.
   */
  private InstallationSystemTypePresenter getInstallationSystemTypePresenter() {
    return new InstallationSystemTypePresenter(provideInstallationProvider.get(), getGetFeaturesUseCase(), provideVehicleProvider.get());
  }

  /**
   * Order here is installation, vehicle, features. The system-type presenter takes the same three
   * objects with features in the middle.
   */
  private InstallationOverviewPresenter getInstallationOverviewPresenter() {
    return new InstallationOverviewPresenter(provideInstallationProvider.get(), provideVehicleProvider.get(), getGetFeaturesUseCase());
  }

  /**
   * Network lookup that also holds both scoped objects, vehicle then installation. It is built
   * separately for the smart-start presenter and the temp-sensors presenter.
   */
  private GetTempSensorsUseCase getGetTempSensorsUseCase() {
    return new GetTempSensorsUseCase(getGetSessionUseCase(), getGetLoggedInUserUseCase(), getDirectedApi(), Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), provideVehicleProvider.get(), provideInstallationProvider.get());
  }

  /**
   * Combines a fresh features use case with a fresh temp-sensors lookup. Both carry the shared
   * vehicle, and the lookup also carries the shared installation, so all three references point at
   * the same objects.
   */
  private InstallationSmartStartPresenter getInstallationSmartStartPresenter() {
    return new InstallationSmartStartPresenter(provideInstallationProvider.get(), provideVehicleProvider.get(), getGetFeaturesUseCase(), getGetTempSensorsUseCase());
  }

  /**
   * Save step built from a session lookup, a user lookup, the shared installation, a DirectedApi,
   * the shared device connection and the shared vehicle. Because the connection is scoped, this
   * step and the write steps below hold the same connection object.
   */
  private SaveInstallationUseCase getSaveInstallationUseCase() {
    return new SaveInstallationUseCase(getGetSessionUseCase(), getGetLoggedInUserUseCase(), provideInstallationProvider.get(), getDirectedApi(), provideNgmmDeviceConnectionProvider.get(), provideVehicleProvider.get(), Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Firmware writer with its own session lookup and DirectedApi plus the shared connection. A
   * second, separate instance is built for the reset use case.
   */
  private WriteFirmwareUseCase getWriteFirmwareUseCase() {
    return new WriteFirmwareUseCase(getGetSessionUseCase(), getDirectedApi(), provideNgmmDeviceConnectionProvider.get(), Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Needs no network objects: only the shared installation and the shared connection plus the
   * threading objects.
   */
  private WriteInstallationFeaturesUseCase getWriteInstallationFeaturesUseCase() {
    return new WriteInstallationFeaturesUseCase(provideInstallationProvider.get(), provideNgmmDeviceConnectionProvider.get(), Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Carries its own auth-signature use case alongside the shared installation and connection. The
   * temp-sensor writer below builds another signature use case of its own.
   */
  private WriteTransmissionUseCase getWriteTransmissionUseCase() {
    return new WriteTransmissionUseCase(getFetchNvfsAuthSignatureUseCase(), provideInstallationProvider.get(), provideNgmmDeviceConnectionProvider.get(), Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same inputs and order as the transmission writer; the two do not share their signature use
   * cases.
   */
  private WriteTempSensorUseCase getWriteTempSensorUseCase() {
    return new WriteTempSensorUseCase(getFetchNvfsAuthSignatureUseCase(), provideInstallationProvider.get(), provideNgmmDeviceConnectionProvider.get(), Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The threading arguments are reversed here: post-execution thread first, thread executor
   * second. The Key2Go key-types, reset, battery-status and battery-low use cases use the same
   * reversed order, so follow each constructor rather than the usual pattern.
   */
  private ClearInstallationUseCase getClearInstallationUseCase() {
    return new ClearInstallationUseCase(provideNgmmDeviceConnectionProvider.get(), Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Largest graph in the file. The write use case and each of its six sub-steps (save, firmware,
   * features, transmission, temp sensor, clear) hold the same connection instance. Worked count:
   * save, firmware and the two signature use cases each build one DirectedApi, so one call makes
   * four. Session lookups total thirteen: four in save, and three each in firmware and the two
   * signature use cases.
   */
  private WriteInstallationUseCase getWriteInstallationUseCase() {
    return new WriteInstallationUseCase(getSaveInstallationUseCase(), provideInstallationProvider.get(), provideNgmmDeviceConnectionProvider.get(), provideVehicleProvider.get(), getWriteFirmwareUseCase(), getWriteInstallationFeaturesUseCase(), getWriteTransmissionUseCase(), getWriteTempSensorUseCase(), getClearInstallationUseCase(), Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built through the factory's static method instead of new. The arguments are still connection,
   * executor, post-execution thread, in that order.
   */
  private GetKey2GoReadyStatusUseCase getGetKey2GoReadyStatusUseCase() {
    return GetKey2GoReadyStatusUseCase_Factory.newGetKey2GoReadyStatusUseCase(provideNgmmDeviceConnectionProvider.get(), Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The flash screen receives the whole write chain and a Key2Go readiness check. Both hold the
   * scoped connection, so the presenter and its use cases refer to one device link.
   */
  private InstallationFlashPresenter getInstallationFlashPresenter() {
    return new InstallationFlashPresenter(provideInstallationProvider.get(), provideVehicleProvider.get(), getWriteInstallationUseCase(), getGetKey2GoReadyStatusUseCase());
  }

  /**
   * Firmware list lookup with its own session lookup, user lookup and DirectedApi.
   * Firmware-from-device, latest-analog, edit, load-previous and vehicle-firmwares each get a
   * separate one.
   */
  private GetFirmwaresUseCase getGetFirmwaresUseCase() {
    return new GetFirmwaresUseCase(getGetSessionUseCase(), getGetLoggedInUserUseCase(), getDirectedApi(), Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Combines the shared connection, a fresh firmware list lookup and the shared vehicle. The
   * firmware list arrives as the middle argument.
   */
  private GetFirmwareFromDeviceUseCase getGetFirmwareFromDeviceUseCase() {
    return new GetFirmwareFromDeviceUseCase(provideNgmmDeviceConnectionProvider.get(), getGetFirmwaresUseCase(), provideVehicleProvider.get(), Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Another constructor with the post-execution thread before the executor. It is built separately
   * for the completion-status and delete-logs use cases.
   */
  private GetKey2GoKeyTypesUseCase getGetKey2GoKeyTypesUseCase() {
    return new GetKey2GoKeyTypesUseCase(getGetSessionUseCase(), getDirectedApi(), Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Completion status built from a firmware-from-device use case and a key-types lookup. This
   * gives it two DirectedApi objects, one from each branch.
   */
  private GetKey2GoCompletionStatusUseCase getGetKey2GoCompletionStatusUseCase() {
    return new GetKey2GoCompletionStatusUseCase(getGetFirmwareFromDeviceUseCase(), getGetKey2GoKeyTypesUseCase(), Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Delete-logs use case: the shared connection plus its own key-types lookup.
   */
  private DeleteKey2GoLogsUseCase getDeleteKey2GoLogsUseCase() {
    return new DeleteKey2GoLogsUseCase(provideNgmmDeviceConnectionProvider.get(), getGetKey2GoKeyTypesUseCase(), Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Takes the firmware list lookup first and the shared vehicle last, with the threading objects
   * in between in the usual order.
   */
  private GetLatestAnalogFirmwareUseCase getGetLatestAnalogFirmwareUseCase() {
    return new GetLatestAnalogFirmwareUseCase(getGetFirmwaresUseCase(), Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), provideVehicleProvider.get());
  }

  /**
   * Argument order is latest-firmware lookup, post thread, executor, connection, firmware writer.
   * The firmware writer here is a new instance, separate from the one in the flash chain.
   */
  private ResetDeviceUseCase getResetDeviceUseCase() {
    return new ResetDeviceUseCase(getGetLatestAnalogFirmwareUseCase(), Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), provideNgmmDeviceConnectionProvider.get(), getWriteFirmwareUseCase());
  }

  /**
   * Device-side dump read; it needs only the shared connection and the threading objects.
   */
  private FetchNvfsDumpUseCase getFetchNvfsDumpUseCase() {
    return new FetchNvfsDumpUseCase(provideNgmmDeviceConnectionProvider.get(), Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Previous-installation lookup by kit id: DirectedApi, session lookup, threading objects, then
   * the shared vehicle.
   */
  private GetPreviousInstallationByKitIdUseCase getGetPreviousInstallationByKitIdUseCase() {
    return new GetPreviousInstallationByKitIdUseCase(getDirectedApi(), getGetSessionUseCase(), Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), provideVehicleProvider.get());
  }

  /**
   * Built by the factory with nine arguments, then passed to injectEditInstallationUseCase, which
   * sets three more members declared on AbstractRestoreInstallationUseCase. Those members are set
   * only after the constructor has returned, so the constructor cannot see them.
   */
  private EditInstallationUseCase getEditInstallationUseCase() {
    return injectEditInstallationUseCase(EditInstallationUseCase_Factory.newEditInstallationUseCase(getFetchNvfsDumpUseCase(), getGetFeaturesUseCase(), getGetRemoteBrandsUseCase(), getGetRemotesUseCase(), getGetFirmwaresUseCase(), getGetPreviousInstallationByKitIdUseCase(), Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), provideVehicleProvider.get()));
  }

  /**
   * Takes the connection manager straight from the application component rather than through the
   * scoped connection provider. Worked count of DirectedApi objects built for this one presenter:
   * two for completion status, one for delete logs, two for reset and seven for edit installation,
   * twelve in all.
   */
  private InstallationMainMenuPresenter getInstallationMainMenuPresenter() {
    return new InstallationMainMenuPresenter(provideInstallationProvider.get(), Preconditions.checkNotNull(
        applicationComponent.ngmmDeviceConnectionManager(), "Cannot return null from a non-@Nullable component method"), getGetKey2GoCompletionStatusUseCase(), getDeleteKey2GoLogsUseCase(), getResetDeviceUseCase(), getEditInstallationUseCase(), provideVehicleProvider.get());
  }

  /**
   * The favorite update holds the shared installation together with its own DirectedApi, user
   * lookup and session lookup.
   */
  private UpdateFavoriteInstallationUseCase getUpdateFavoriteInstallationUseCase() {
    return new UpdateFavoriteInstallationUseCase(getDirectedApi(), getGetLoggedInUserUseCase(), getGetSessionUseCase(), provideInstallationProvider.get(), Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built by the factory from the connection manager and a favorite-update use case. The presenter
   * then gets the shared installation and vehicle through injectInstallationFlashSuccessPresenter,
   * not through its constructor.
   */
  private InstallationFlashSuccessPresenter getInstallationFlashSuccessPresenter() {
    return injectInstallationFlashSuccessPresenter(InstallationFlashSuccessPresenter_Factory.newInstallationFlashSuccessPresenter(Preconditions.checkNotNull(
        applicationComponent.ngmmDeviceConnectionManager(), "Cannot return null from a non-@Nullable component method"), getUpdateFavoriteInstallationUseCase()));
  }

  /**
   * The only use case here that takes the Context. Its threading arguments come in the reversed
   * order, post-execution thread first.
   */
  private GetBatteryStatusUseCase getGetBatteryStatusUseCase() {
    return new GetBatteryStatusUseCase(Preconditions.checkNotNull(
        applicationComponent.context(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Wraps a fresh battery-status use case, again with the post-execution thread before the
   * executor.
   */
  private IsBatteryLowUseCase getIsBatteryLowUseCase() {
    return new IsBatteryLowUseCase(getGetBatteryStatusUseCase(), Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Write screen presenter: shared installation, shared vehicle, then the battery-low check. It
   * does not receive the write chain; the flash presenter has that.
   */
  private WriteInstallationPresenter getWriteInstallationPresenter() {
    return new WriteInstallationPresenter(provideInstallationProvider.get(), provideVehicleProvider.get(), getIsBatteryLowUseCase());
  }

  /**
   * Lists past installations for the shared vehicle, which comes last after the threading objects.
   */
  private ListPreviousInstallationsUseCase getListPreviousInstallationsUseCase() {
    return new ListPreviousInstallationsUseCase(getGetSessionUseCase(), getGetLoggedInUserUseCase(), getDirectedApi(), Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), provideVehicleProvider.get());
  }

  /**
   * Unlike the kit-id lookup, this one takes no vehicle: only a session lookup, a DirectedApi and
   * the threading objects.
   */
  private GetPreviousInstallationUseCase getGetPreviousInstallationUseCase() {
    return new GetPreviousInstallationUseCase(getGetSessionUseCase(), getDirectedApi(), Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built the same way as the edit use case: the factory receives five collaborators, the
   * threading objects and the shared vehicle. injectLoadPreviousInstallationUseCase then sets the
   * same three base-class members after construction.
   */
  private LoadPreviousInstallationUseCase getLoadPreviousInstallationUseCase() {
    return injectLoadPreviousInstallationUseCase(LoadPreviousInstallationUseCase_Factory.newLoadPreviousInstallationUseCase(getGetFeaturesUseCase(), getGetPreviousInstallationUseCase(), getGetRemoteBrandsUseCase(), getGetRemotesUseCase(), getGetFirmwaresUseCase(), Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), provideVehicleProvider.get()));
  }

  /**
   * Receives neither scoped object. The fragment gets the installation and vehicle directly in
   * injectPreviousInstallationsFragment.
   */
  private PreviousInstallationsPresenter getPreviousInstallationsPresenter() {
    return new PreviousInstallationsPresenter(getListPreviousInstallationsUseCase(), getLoadPreviousInstallationUseCase());
  }

  /**
   * Built through the factory's static method. Separate instances go to the sensor-channel
   * presenter and the advanced-options presenter, but both hold the same connection.
   */
  private FetchShockSensorUseCase getFetchShockSensorUseCase() {
    return FetchShockSensorUseCase_Factory.newFetchShockSensorUseCase(provideNgmmDeviceConnectionProvider.get(), Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Sensor value reader over the shared connection; only the sensor-channel presenter receives it.
   */
  private FetchSensorsValueUseCase getFetchSensorsValueUseCase() {
    return FetchSensorsValueUseCase_Factory.newFetchSensorsValueUseCase(provideNgmmDeviceConnectionProvider.get(), Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The Vehicle is the presenter's only scoped input; it gets no Installation.
   */
  private InstallationSensorChannelPresenter getInstallationSensorChannelPresenter() {
    return new InstallationSensorChannelPresenter(getFetchShockSensorUseCase(), getFetchSensorsValueUseCase(), provideVehicleProvider.get());
  }

  /**
   * Reached only from getFetchVirtualClusterDataUseCase, which takes it as its last argument.
   */
  private ExecuteCommandUseCase getExecuteCommandUseCase() {
    return ExecuteCommandUseCase_Factory.newExecuteCommandUseCase(provideNgmmDeviceConnectionProvider.get(), Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Virtual-cluster data reader. The connection it receives and the one inside its command
   * executor are the same scoped object.
   */
  private FetchVirtualClusterDataUseCase getFetchVirtualClusterDataUseCase() {
    return FetchVirtualClusterDataUseCase_Factory.newFetchVirtualClusterDataUseCase(provideNgmmDeviceConnectionProvider.get(), Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), getExecuteCommandUseCase());
  }

  /**
   * Status scan over the shared connection, built through its factory method.
   */
  private ScanVehicleStatusUseCase getScanVehicleStatusUseCase() {
    return ScanVehicleStatusUseCase_Factory.newScanVehicleStatusUseCase(provideNgmmDeviceConnectionProvider.get(), Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * No scoped object is passed here directly, yet both use cases inside hold the shared
   * connection.
   */
  private InstallationVirtualClusterPresenter getInstallationVirtualClusterPresenter() {
    return new InstallationVirtualClusterPresenter(getFetchVirtualClusterDataUseCase(), getScanVehicleStatusUseCase());
  }

  /**
   * Advanced options receives its own shock-sensor reader plus the shared installation and
   * vehicle.
   */
  private InstallationAdvancedOptionsPresenter getInstallationAdvancedOptionsPresenter() {
    return new InstallationAdvancedOptionsPresenter(getFetchShockSensorUseCase(), provideInstallationProvider.get(), provideVehicleProvider.get());
  }

  /**
   * Built from only the two scoped objects. The fragment is also given the installation
   * separately, and it is the same instance.
   */
  private VehicleTransmissionPresenter getVehicleTransmissionPresenter() {
    return new VehicleTransmissionPresenter(provideInstallationProvider.get(), provideVehicleProvider.get());
  }

  /**
   * Firmwares presenter: a fresh features use case and a fresh firmware list, then the shared
   * installation and vehicle.
   */
  private VehicleFirmwaresPresenter getVehicleFirmwaresPresenter() {
    return new VehicleFirmwaresPresenter(getGetFeaturesUseCase(), getGetFirmwaresUseCase(), provideInstallationProvider.get(), provideVehicleProvider.get());
  }

  /**
   * Receives two network use cases but neither scoped object. The fragment receives those
   * directly.
   */
  private TempSensorsPresenter getTempSensorsPresenter() {
    return new TempSensorsPresenter(getGetTempSensorsUseCase(), getGetFeaturesUseCase());
  }

  /**
   * The four paired-phone use cases below each wrap the same scoped connection with the threading
   * objects and nothing else.
   */
  private GetPairedPhonesUseCase getGetPairedPhonesUseCase() {
    return new GetPairedPhonesUseCase(provideNgmmDeviceConnectionProvider.get(), Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Deletion over the shared connection; same constructor shape as the paired-phones lookup.
   */
  private DeletePairedPhoneUseCase getDeletePairedPhoneUseCase() {
    return new DeletePairedPhoneUseCase(provideNgmmDeviceConnectionProvider.get(), Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Makes a paired phone primary over the shared connection.
   */
  private MakePairedPhonePrimaryUseCase getMakePairedPhonePrimaryUseCase() {
    return new MakePairedPhonePrimaryUseCase(provideNgmmDeviceConnectionProvider.get(), Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Pairing-mode request over the shared connection.
   */
  private RequestPairingModeUseCase getRequestPairingModeUseCase() {
    return new RequestPairingModeUseCase(provideNgmmDeviceConnectionProvider.get(), Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Gets all four paired-phone use cases in list, delete, make-primary, pairing-mode order.
   * Through them it touches the one shared connection.
   */
  private TrustedDevicesPresenter getTrustedDevicesPresenter() {
    return new TrustedDevicesPresenter(getGetPairedPhonesUseCase(), getDeletePairedPhoneUseCase(), getMakePairedPhonePrimaryUseCase(), getRequestPairingModeUseCase());
  }

  /**
   * Runs once from the constructor. The order matters because later fields are built from earlier
   * ones.
   */
  private void initialize(final Builder builder) {
    // Set first so the get methods and provision methods can read it. The three adapters below
    // take builder.applicationComponent, which is the same object.
    this.applicationComponent = builder.applicationComponent;
    // Nothing is created here yet. The module's provide method runs on the first get(), and
    // DoubleCheck returns that first result on every later call for this component.
    this.provideInstallationProvider = DoubleCheck.provider(InstallationModule_ProvideInstallationFactory.create(builder.installationModule));
    this.provideVehicleProvider = DoubleCheck.provider(InstallationModule_ProvideVehicleFactory.create(builder.installationModule));
    // Wrapped like the other scoped objects, although only configurationFeature() ever calls get
    // on it.
    this.provideConfigurationFeatureProvider = DoubleCheck.provider(InstallationModule_ProvideConfigurationFeatureFactory.create(builder.installationModule));
    // The three adapters must exist before the connection factory is created, because it captures
    // them as Provider objects.
    this.contextProvider = new ContextProvider(builder.applicationComponent);
    this.ngmmDeviceConnectionManagerProvider = new NgmmDeviceConnectionManagerProvider(builder.applicationComponent);
    this.bleClientProvider = new BleClientProvider(builder.applicationComponent);
    // The factory receives providers, not values: the context, scoped vehicle, connection manager
    // and BLE client are fetched only when the connection is first requested. Moving this line
    // above the adapter or vehicle assignments would pass null fields into the factory.
    this.provideNgmmDeviceConnectionProvider = DoubleCheck.provider(InstallationModule_ProvideNgmmDeviceConnectionProviderFactory.create(builder.installationModule, contextProvider, provideVehicleProvider, ngmmDeviceConnectionManagerProvider, bleClientProvider));
  }

  /**
   * Empty: LoginActivity receives nothing from this component, so calling inject on it sets no
   * fields. The same holds for each empty inject method down to the one for VehicleYearActivity.
   */
  @Override
  public void inject(LoginActivity loginActivity) {
  }

  @Override
  public void inject(MainMenuActivity mainMenuActivity) {
  }

  @Override
  public void inject(SettingsActivity settingsActivity) {
  }

  @Override
  public void inject(AboutActivity aboutActivity) {
  }

  @Override
  public void inject(TermsActivity termsActivity) {
  }

  @Override
  public void inject(SplashActivity splashActivity) {
  }

  /**
   * Empty, unlike the virtual-cluster fragment, which is given a presenter by its own inject
   * method.
   */
  @Override
  public void inject(VirtualClusterDebugActivity virtualClusterDebugActivity) {
  }

  /**
   * The activity gets nothing. Its TrustedDevicesFragment receives the presenter through the
   * fragment's inject method further down.
   */
  @Override
  public void inject(TrustedDevicesActivity trustedDevicesActivity) {
  }

  @Override
  public void inject(InstallationSensorAdjustmentActivity installationSensorAdjustmentActivity) {
  }

  /**
   * Empty; the sensor-channel fragment is the one that receives a presenter.
   */
  @Override
  public void inject(InstallationSensorChannelActivity installationSensorChannelActivity) {
  }

  @Override
  public void inject(InstallationVirtualClusterActivity installationVirtualClusterActivity) {
  }

  @Override
  public void inject(InstallationConvenienceConfigurationFeatureActivity installationConvenienceConfigurationFeatureActivity) {
  }

  @Override
  public void inject(InstallationDefaultSelectorActivity installationDefaultSelectorActivity) {
  }

  @Override
  public void inject(InstallationOtherFeaturesSelectorActivity installationOtherFeaturesSelectorActivity) {
  }

  @Override
  public void inject(InstallationDataBusConfigurationFeatureActivity installationDataBusConfigurationFeatureActivity) {
  }

  @Override
  public void inject(InstallationFirmwareConfigurationFeatureActivity installationFirmwareConfigurationFeatureActivity) {
  }

  @Override
  public void inject(InstallationInputOutputConfigurationFeatureActivity installationInputOutputConfigurationFeatureActivity) {
  }

  @Override
  public void inject(InstallationRemoteStarterConfigurationFeatureActivity installationRemoteStarterConfigurationFeatureActivity) {
  }

  @Override
  public void inject(InstallationSecurityConfigurationFeatureActivity installationSecurityConfigurationFeatureActivity) {
  }

  /**
   * Empty; the features fragment receives the presenter.
   */
  @Override
  public void inject(InstallationFeaturesConfigurationActivity installationFeaturesConfigurationActivity) {
  }

  /**
   * The flash activity receives nothing. InstallationFlashFragment is the one given the write
   * chain.
   */
  @Override
  public void inject(InstallationFlashActivity installationFlashActivity) {
  }

  @Override
  public void inject(InstallationFlashSuccessActivity installationFlashSuccessActivity) {
  }

  @Override
  public void inject(GenerateKey2GoActivity generateKey2GoActivity) {
  }

  @Override
  public void inject(InstallationLockStartActivity installationLockStartActivity) {
  }

  /**
   * Empty; the main-menu fragment receives both the presenter and the vehicle.
   */
  @Override
  public void inject(InstallationMainMenuActivity installationMainMenuActivity) {
  }

  @Override
  public void inject(InstallationOverviewActivity installationOverviewActivity) {
  }

  @Override
  public void inject(PdfViewerActivity pdfViewerActivity) {
  }

  /**
   * Empty. PreviousInstallationsFragment gets a presenter plus the shared installation and
   * vehicle.
   */
  @Override
  public void inject(PreviousInstallationsActivity previousInstallationsActivity) {
  }

  @Override
  public void inject(InstallationRemoteBrandsActivity installationRemoteBrandsActivity) {
  }

  @Override
  public void inject(InstallationRemotesActivity installationRemotesActivity) {
  }

  /**
   * The six search-solution screens from here on all have empty inject methods.
   */
  @Override
  public void inject(
      SearchSolutionCategoriesActivity searchSolutionCategoriesActivity) {
  }

  @Override
  public void inject(
      SearchSolutionsDetailsActivity searchSolutionsDetailsActivity) {
  }

  @Override
  public void inject(
      SearchSolutionsApplicationGuideActivity searchSolutionsApplicationGuideActivity) {
  }

  @Override
  public void inject(
      SearchSolutionProductsActivity searchSolutionProductsActivity) {
  }

  @Override
  public void inject(
      FirmwareRevisionHistoryActivity firmwareRevisionHistoryActivity) {
  }

  @Override
  public void inject(
      SearchSolutionVersionSelectionActivity searchSolutionVersionSelectionActivity) {
  }

  @Override
  public void inject(InstallationSmartStartActivity installationSmartStartActivity) {
  }

  @Override
  public void inject(InstallationSystemTypeActivity installationSystemTypeActivity) {
  }

  @Override
  public void inject(TempSensorsActivity tempSensorsActivity) {
  }

  @Override
  public void inject(VehicleTransmissionActivity vehicleTransmissionActivity) {
  }

  @Override
  public void inject(UpdateActivity updateActivity) {
  }

  /**
   * Empty; WriteInstallationFragment is the one that receives the battery-aware presenter.
   */
  @Override
  public void inject(WriteInstallationActivity writeInstallationActivity) {
  }

  @Override
  public void inject(NewsActivity newsActivity) {
  }

  @Override
  public void inject(NewsDetailActivity newsActivity) {
  }

  @Override
  public void inject(ChatActivity chatActivity) {
  }

  @Override
  public void inject(DirectWireActivity directWireActivity) {
  }

  @Override
  public void inject(GuidesActivity guidesActivity) {
  }

  @Override
  public void inject(
      SmartStartActivationActivity smartStartActivationActivity) {
  }

  @Override
  public void inject(VehicleMakeActivity vehicleMakeActivity) {
  }

  @Override
  public void inject(VehicleModelActivity vehicleModelActivity) {
  }

  /**
   * Empty; VehicleNoteFragment receives the note presenter.
   */
  @Override
  public void inject(VehicleNoteActivity vehicleNoteActivity) {
  }

  @Override
  public void inject(VehicleScanningActivity vehicleScanningActivity) {
  }

  @Override
  public void inject(VehicleSelectionActivity vehicleSelectionActivity) {
  }

  @Override
  public void inject(VehicleVinScannerActivity vehicleVinScannerActivity) {
  }

  /**
   * Last of the empty inject methods; each inject method after it passes at least one object to
   * its target.
   */
  @Override
  public void inject(VehicleYearActivity vehicleYearActivity) {
  }

  /**
   * Fills three members on the WSS search activity: a fresh data-extraction chain (two DirectedApi
   * inside), the application's BLE client and its connection manager. The client and manager come
   * straight from the application component, not from the scoped connection provider.
   */
  private SearchDs4DevicesActivityForWss injectSearchDs4DevicesActivityForWss(
      SearchDs4DevicesActivityForWss instance) {
    SearchDs4DevicesActivityForWss_MembersInjector.injectMExtractDataFromDeviceUseCase(instance, getExtractDataFromDeviceUseCase());
    SearchDs4DevicesActivityForWss_MembersInjector.injectMBleClient(instance, Preconditions.checkNotNull(
        applicationComponent.bleClient(), "Cannot return null from a non-@Nullable component method"));
    SearchDs4DevicesActivityForWss_MembersInjector.injectMConnectionManager(instance, Preconditions.checkNotNull(
        applicationComponent.ngmmDeviceConnectionManager(), "Cannot return null from a non-@Nullable component method"));
    // Returns the instance it was given. The public inject ignores the return value, so the
    // helper's result is never used there.
    return instance;
  }

  /**
   * Delegates to the helper. A null application-component result throws before any later member is
   * handed over.
   */
  @Override
  public void inject(SearchDs4DevicesActivityForWss searchActivity) {
    injectSearchDs4DevicesActivityForWss(searchActivity);
  }

  /**
   * Gives the status fragment only the session repository, taken from the application component
   * with the usual null check.
   */
  private BluetoothOperationStatusFragment injectBluetoothOperationStatusFragment(
      BluetoothOperationStatusFragment instance) {
    BluetoothOperationStatusFragment_MembersInjector.injectSessionRepository(instance, Preconditions.checkNotNull(
        applicationComponent.sessionRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(BluetoothOperationStatusFragment fragment) {
    injectBluetoothOperationStatusFragment(fragment);
  }

  /**
   * Supplies exactly the same three members, in the same order, as the WSS search helper above.
   * Each call builds its own extraction chain.
   */
  private SearchDs4DevicesActivity injectSearchDs4DevicesActivity(
      SearchDs4DevicesActivity instance) {
    SearchDs4DevicesActivity_MembersInjector.injectMExtractDataFromDeviceUseCase(instance, getExtractDataFromDeviceUseCase());
    SearchDs4DevicesActivity_MembersInjector.injectMBleClient(instance, Preconditions.checkNotNull(
        applicationComponent.bleClient(), "Cannot return null from a non-@Nullable component method"));
    SearchDs4DevicesActivity_MembersInjector.injectMConnectionManager(instance, Preconditions.checkNotNull(
        applicationComponent.ngmmDeviceConnectionManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(SearchDs4DevicesActivity searchActivity) {
    injectSearchDs4DevicesActivity(searchActivity);
  }

  /**
   * The debug menu gets only the shared vehicle, creating it if nothing has asked for it yet.
   */
  private BleDebugMainMenuActivity injectBleDebugMainMenuActivity(
      BleDebugMainMenuActivity instance) {
    BleDebugMainMenuActivity_MembersInjector.injectMVehicle(instance, provideVehicleProvider.get());
    return instance;
  }

  @Override
  public void inject(BleDebugMainMenuActivity activity) {
    injectBleDebugMainMenuActivity(activity);
  }

  /**
   * Shared vehicle first, then the application's BLE client. If the client is null, it throws
   * after the vehicle has already been handed over.
   */
  private BleDebugServiceDiscoveryActivity injectBleDebugServiceDiscoveryActivity(
      BleDebugServiceDiscoveryActivity instance) {
    BleDebugServiceDiscoveryActivity_MembersInjector.injectMVehicle(instance, provideVehicleProvider.get());
    BleDebugServiceDiscoveryActivity_MembersInjector.injectMBleClient(instance, Preconditions.checkNotNull(
        applicationComponent.bleClient(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(BleDebugServiceDiscoveryActivity activity) {
    injectBleDebugServiceDiscoveryActivity(activity);
  }

  /**
   * Needs only the BLE client; nothing scoped reaches this activity.
   */
  private BleDebugCharacteristicOperationActivity injectBleDebugCharacteristicOperationActivity(
      BleDebugCharacteristicOperationActivity instance) {
    BleDebugCharacteristicOperationActivity_MembersInjector.injectMRxBleClient(instance, Preconditions.checkNotNull(
        applicationComponent.bleClient(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(BleDebugCharacteristicOperationActivity activity) {
    injectBleDebugCharacteristicOperationActivity(activity);
  }

  /**
   * Four members: BLE client, a fresh auth-signature use case, then both threading objects. The
   * activity can build its own work on the executor rather than going through a presenter.
   */
  private BleDebugToolingActivity injectBleDebugToolingActivity(
      BleDebugToolingActivity instance) {
    BleDebugToolingActivity_MembersInjector.injectMBleClient(instance, Preconditions.checkNotNull(
        applicationComponent.bleClient(), "Cannot return null from a non-@Nullable component method"));
    BleDebugToolingActivity_MembersInjector.injectMFetchNvfsAuthSignatureUseCase(instance, getFetchNvfsAuthSignatureUseCase());
    BleDebugToolingActivity_MembersInjector.injectMThreadExecutor(instance, Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"));
    BleDebugToolingActivity_MembersInjector.injectMPostExecutionThread(instance, Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(BleDebugToolingActivity activity) {
    injectBleDebugToolingActivity(activity);
  }

  /**
   * Each inject builds a new error-report use case with one DirectedApi, one user lookup and one
   * session lookup of its own.
   */
  private ReportErrorService injectReportErrorService(ReportErrorService instance) {
    ReportErrorService_MembersInjector.injectMReportErrorUseCase(instance, getReportErrorUseCase());
    return instance;
  }

  @Override
  public void inject(ReportErrorService reportErrorService) {
    injectReportErrorService(reportErrorService);
  }

  /**
   * Hands over a new note presenter on every call, so injecting the same fragment twice replaces
   * it with a second presenter that holds the same scoped objects.
   */
  private VehicleNoteFragment injectVehicleNoteFragment(VehicleNoteFragment instance) {
    VehicleNoteFragment_MembersInjector.injectMPresenter(instance, getVehicleNotePresenter());
    return instance;
  }

  @Override
  public void inject(VehicleNoteFragment fragment) {
    injectVehicleNoteFragment(fragment);
  }

  /**
   * Each inject builds a new security presenter and filter; the installation and vehicle inside
   * are still the shared ones.
   */
  private InstallationSecurityConfigurationFeatureFragment injectInstallationSecurityConfigurationFeatureFragment(
      InstallationSecurityConfigurationFeatureFragment instance) {
    InstallationSecurityConfigurationFeatureFragment_MembersInjector.injectMPresenter(instance, getInstallationSecurityConfigurationFeaturePresenter());
    return instance;
  }

  @Override
  public void inject(
      InstallationSecurityConfigurationFeatureFragment fragment) {
    injectInstallationSecurityConfigurationFeatureFragment(fragment);
  }

  /**
   * Same as the security helper, with the convenience presenter.
   */
  private InstallationConvenienceConfigurationFeatureFragment injectInstallationConvenienceConfigurationFeatureFragment(
      InstallationConvenienceConfigurationFeatureFragment instance) {
    InstallationConvenienceConfigurationFeatureFragment_MembersInjector.injectMPresenter(instance, getInstallationConvenienceConfigurationFeaturePresenter());
    return instance;
  }

  @Override
  public void inject(
      InstallationConvenienceConfigurationFeatureFragment fragment) {
    injectInstallationConvenienceConfigurationFeatureFragment(fragment);
  }

  /**
   * Data-bus presenter handed over; a new filter is built each time.
   */
  private InstallationDataBusConfigurationFeatureFragment injectInstallationDataBusConfigurationFeatureFragment(
      InstallationDataBusConfigurationFeatureFragment instance) {
    InstallationDataBusConfigurationFeatureFragment_MembersInjector.injectMPresenter(instance, getInstallationDataBusConfigurationFeaturePresenter());
    return instance;
  }

  @Override
  public void inject(
      InstallationDataBusConfigurationFeatureFragment fragment) {
    injectInstallationDataBusConfigurationFeatureFragment(fragment);
  }

  /**
   * The default-selector fragment receives a presenter that holds only the installation.
   */
  private InstallationDefaultSelectorFragment injectInstallationDefaultSelectorFragment(
      InstallationDefaultSelectorFragment instance) {
    InstallationDefaultSelectorFragment_MembersInjector.injectMPresenter(instance, getInstallationDefaultSelectorPresenter());
    return instance;
  }

  @Override
  public void inject(InstallationDefaultSelectorFragment fragment) {
    injectInstallationDefaultSelectorFragment(fragment);
  }

  /**
   * Features fragment gets a presenter built from the two shared objects.
   */
  private InstallationFeaturesConfigurationFragment injectInstallationFeaturesConfigurationFragment(
      InstallationFeaturesConfigurationFragment instance) {
    InstallationFeaturesConfigurationFragment_MembersInjector.injectMPresenter(instance, getInstallationFeaturesConfigurationPresenter());
    return instance;
  }

  @Override
  public void inject(
      InstallationFeaturesConfigurationFragment fragment) {
    injectInstallationFeaturesConfigurationFragment(fragment);
  }

  /**
   * Firmware-feature presenter handed over with a new filter.
   */
  private InstallationFirmwareConfigurationFeatureFragment injectInstallationFirmwareConfigurationFeatureFragment(
      InstallationFirmwareConfigurationFeatureFragment instance) {
    InstallationFirmwareConfigurationFeatureFragment_MembersInjector.injectMPresenter(instance, getInstallationFirmwareConfigurationFeaturePresenter());
    return instance;
  }

  @Override
  public void inject(
      InstallationFirmwareConfigurationFeatureFragment fragment) {
    injectInstallationFirmwareConfigurationFeatureFragment(fragment);
  }

  /**
   * Input-output presenter handed over with a new filter.
   */
  private InstallationInputOutputConfigurationFeatureFragment injectInstallationInputOutputConfigurationFeatureFragment(
      InstallationInputOutputConfigurationFeatureFragment instance) {
    InstallationInputOutputConfigurationFeatureFragment_MembersInjector.injectMPresenter(instance, getInstallationInputOutputConfigurationFeaturePresenter());
    return instance;
  }

  @Override
  public void inject(
      InstallationInputOutputConfigurationFeatureFragment fragment) {
    injectInstallationInputOutputConfigurationFeatureFragment(fragment);
  }

  /**
   * Other-features selector receives a presenter with no use case.
   */
  private InstallationOtherFeaturesSelectorFragment injectInstallationOtherFeaturesSelectorFragment(
      InstallationOtherFeaturesSelectorFragment instance) {
    InstallationOtherFeaturesSelectorFragment_MembersInjector.injectMPresenter(instance, getInstallationOtherFeaturesSelectorPresenter());
    return instance;
  }

  @Override
  public void inject(
      InstallationOtherFeaturesSelectorFragment fragment) {
    injectInstallationOtherFeaturesSelectorFragment(fragment);
  }

  /**
   * Remote-starter presenter handed over with a new filter.
   */
  private InstallationRemoteStarterConfigurationFeatureFragment injectInstallationRemoteStarterConfigurationFeatureFragment(
      InstallationRemoteStarterConfigurationFeatureFragment instance) {
    InstallationRemoteStarterConfigurationFeatureFragment_MembersInjector.injectMPresenter(instance, getInstallationRemoteStarterConfigurationFeaturePresenter());
    return instance;
  }

  @Override
  public void inject(
      InstallationRemoteStarterConfigurationFeatureFragment fragment) {
    injectInstallationRemoteStarterConfigurationFeatureFragment(fragment);
  }

  /**
   * Every inject builds a new brands presenter and brands lookup, including a new DirectedApi.
   */
  private InstallationRemoteBrandsFragment injectInstallationRemoteBrandsFragment(
      InstallationRemoteBrandsFragment instance) {
    InstallationRemoteBrandsFragment_MembersInjector.injectMPresenter(instance, getInstallationRemoteBrandsPresenter());
    return instance;
  }

  @Override
  public void inject(InstallationRemoteBrandsFragment fragment) {
    injectInstallationRemoteBrandsFragment(fragment);
  }

  /**
   * New remotes presenter per inject, with its own four-session-lookup chain.
   */
  private InstallationRemotesFragment injectInstallationRemotesFragment(
      InstallationRemotesFragment instance) {
    InstallationRemotesFragment_MembersInjector.injectMPresenter(instance, getInstallationRemotesPresenter());
    return instance;
  }

  @Override
  public void inject(InstallationRemotesFragment fragment) {
    injectInstallationRemotesFragment(fragment);
  }

  /**
   * Lock-start fragment receives a presenter holding only the shared objects.
   */
  private InstallationLockStartFragment injectInstallationLockStartFragment(
      InstallationLockStartFragment instance) {
    InstallationLockStartFragment_MembersInjector.injectMPresenter(instance, getInstallationLockStartPresenter());
    return instance;
  }

  @Override
  public void inject(InstallationLockStartFragment fragment) {
    injectInstallationLockStartFragment(fragment);
  }

  /**
   * System-type presenter handed over; its features use case carries two DirectedApi.
   */
  private InstallationSystemTypeFragment injectInstallationSystemTypeFragment(
      InstallationSystemTypeFragment instance) {
    InstallationSystemTypeFragment_MembersInjector.injectMPresenter(instance, getInstallationSystemTypePresenter());
    return instance;
  }

  @Override
  public void inject(InstallationSystemTypeFragment fragment) {
    injectInstallationSystemTypeFragment(fragment);
  }

  /**
   * Overview presenter handed over, with its own features use case.
   */
  private InstallationOverviewFragment injectInstallationOverviewFragment(
      InstallationOverviewFragment instance) {
    InstallationOverviewFragment_MembersInjector.injectMPresenter(instance, getInstallationOverviewPresenter());
    return instance;
  }

  @Override
  public void inject(InstallationOverviewFragment fragment) {
    injectInstallationOverviewFragment(fragment);
  }

  /**
   * Smart-start presenter handed over, with features and temp-sensor lookups.
   */
  private InstallationSmartStartFragment injectInstallationSmartStartFragment(
      InstallationSmartStartFragment instance) {
    InstallationSmartStartFragment_MembersInjector.injectMPresenter(instance, getInstallationSmartStartPresenter());
    return instance;
  }

  @Override
  public void inject(InstallationSmartStartFragment fragment) {
    injectInstallationSmartStartFragment(fragment);
  }

  /**
   * Each inject builds the full write chain from scratch: four DirectedApi and thirteen session
   * lookups, plus the readiness check.
   */
  private InstallationFlashFragment injectInstallationFlashFragment(
      InstallationFlashFragment instance) {
    InstallationFlashFragment_MembersInjector.injectMPresenter(instance, getInstallationFlashPresenter());
    return instance;
  }

  @Override
  public void inject(InstallationFlashFragment fragment) {
    injectInstallationFlashFragment(fragment);
  }

  /**
   * Sets the three members that the restore base class declares, after construction. Each is a new
   * instance, so the DirectedApi here is separate from the ones inside the use cases passed to the
   * constructor.
   */
  private EditInstallationUseCase injectEditInstallationUseCase(
      EditInstallationUseCase instance) {
    AbstractRestoreInstallationUseCase_MembersInjector.injectMGetSessionUseCase(instance, getGetSessionUseCase());
    AbstractRestoreInstallationUseCase_MembersInjector.injectMGetLoggedInUserUseCase(instance, getGetLoggedInUserUseCase());
    AbstractRestoreInstallationUseCase_MembersInjector.injectMDirectedApi(instance, getDirectedApi());
    return instance;
  }

  /**
   * Presenter first, then the vehicle. The vehicle given to the fragment is the same instance the
   * presenter and its vehicle-taking use cases received.
   */
  private InstallationMainMenuFragment injectInstallationMainMenuFragment(
      InstallationMainMenuFragment instance) {
    InstallationMainMenuFragment_MembersInjector.injectMPresenter(instance, getInstallationMainMenuPresenter());
    InstallationMainMenuFragment_MembersInjector.injectMInstallationVehicle(instance, provideVehicleProvider.get());
    return instance;
  }

  @Override
  public void inject(InstallationMainMenuFragment fragment) {
    injectInstallationMainMenuFragment(fragment);
  }

  /**
   * Sets installation then vehicle on the presenter after construction. Both come from the scoped
   * providers, so they match what the other screens hold.
   */
  private InstallationFlashSuccessPresenter injectInstallationFlashSuccessPresenter(
      InstallationFlashSuccessPresenter instance) {
    InstallationFlashSuccessPresenter_MembersInjector.injectMInstallation(instance, provideInstallationProvider.get());
    InstallationFlashSuccessPresenter_MembersInjector.injectMVehicle(instance, provideVehicleProvider.get());
    return instance;
  }

  /**
   * The presenter handed over here has already had its installation and vehicle set by
   * getInstallationFlashSuccessPresenter.
   */
  private InstallationFlashSuccessFragment injectInstallationFlashSuccessFragment(
      InstallationFlashSuccessFragment instance) {
    InstallationFlashSuccessFragment_MembersInjector.injectMPresenter(instance, getInstallationFlashSuccessPresenter());
    return instance;
  }

  @Override
  public void inject(InstallationFlashSuccessFragment fragment) {
    injectInstallationFlashSuccessFragment(fragment);
  }

  /**
   * Write-screen presenter handed over; a new battery-low chain is built each time.
   */
  private WriteInstallationFragment injectWriteInstallationFragment(
      WriteInstallationFragment instance) {
    WriteInstallationFragment_MembersInjector.injectMPresenter(instance, getWriteInstallationPresenter());
    return instance;
  }

  @Override
  public void inject(WriteInstallationFragment fragment) {
    injectWriteInstallationFragment(fragment);
  }

  /**
   * Same three base-class members as the edit helper, each a new instance.
   */
  private LoadPreviousInstallationUseCase injectLoadPreviousInstallationUseCase(
      LoadPreviousInstallationUseCase instance) {
    AbstractRestoreInstallationUseCase_MembersInjector.injectMGetSessionUseCase(instance, getGetSessionUseCase());
    AbstractRestoreInstallationUseCase_MembersInjector.injectMGetLoggedInUserUseCase(instance, getGetLoggedInUserUseCase());
    AbstractRestoreInstallationUseCase_MembersInjector.injectMDirectedApi(instance, getDirectedApi());
    return instance;
  }

  /**
   * Presenter, installation, vehicle in that order. The installation and vehicle are the same
   * objects the rest of the component shares, even though the presenter itself holds neither.
   */
  private PreviousInstallationsFragment injectPreviousInstallationsFragment(
      PreviousInstallationsFragment instance) {
    PreviousInstallationsFragment_MembersInjector.injectMPresenter(instance, getPreviousInstallationsPresenter());
    PreviousInstallationsFragment_MembersInjector.injectMInstallation(instance, provideInstallationProvider.get());
    PreviousInstallationsFragment_MembersInjector.injectMVehicle(instance, provideVehicleProvider.get());
    return instance;
  }

  @Override
  public void inject(PreviousInstallationsFragment fragment) {
    injectPreviousInstallationsFragment(fragment);
  }

  /**
   * Sensor-channel presenter with two sensor readers over the shared connection.
   */
  private InstallationSensorChannelFragment injectInstallationSensorChannelFragment(
      InstallationSensorChannelFragment instance) {
    InstallationSensorChannelFragment_MembersInjector.injectMPresenter(instance, getInstallationSensorChannelPresenter());
    return instance;
  }

  @Override
  public void inject(InstallationSensorChannelFragment fragment) {
    injectInstallationSensorChannelFragment(fragment);
  }

  /**
   * Virtual-cluster presenter handed over; both its use cases share the scoped connection.
   */
  private InstallationVirtualClusterFragment injectInstallationVirtualClusterFragment(
      InstallationVirtualClusterFragment instance) {
    InstallationVirtualClusterFragment_MembersInjector.injectMPresenter(instance, getInstallationVirtualClusterPresenter());
    return instance;
  }

  @Override
  public void inject(InstallationVirtualClusterFragment fragment) {
    injectInstallationVirtualClusterFragment(fragment);
  }

  /**
   * Advanced-options presenter handed over with its own shock-sensor reader.
   */
  private InstallationAdvancedOptionsFragment injectInstallationAdvancedOptionsFragment(
      InstallationAdvancedOptionsFragment instance) {
    InstallationAdvancedOptionsFragment_MembersInjector.injectMPresenter(instance, getInstallationAdvancedOptionsPresenter());
    return instance;
  }

  @Override
  public void inject(InstallationAdvancedOptionsFragment fragment) {
    injectInstallationAdvancedOptionsFragment(fragment);
  }

  /**
   * Presenter first, then the installation. The presenter already holds the same installation
   * instance.
   */
  private VehicleTransmissionFragment injectVehicleTransmissionFragment(
      VehicleTransmissionFragment instance) {
    VehicleTransmissionFragment_MembersInjector.injectMPresenter(instance, getVehicleTransmissionPresenter());
    VehicleTransmissionFragment_MembersInjector.injectMInstallation(instance, provideInstallationProvider.get());
    return instance;
  }

  @Override
  public void inject(VehicleTransmissionFragment fragment) {
    injectVehicleTransmissionFragment(fragment);
  }

  /**
   * Firmwares presenter handed over with new features and firmware-list chains.
   */
  private VehicleFirmwaresFragment injectVehicleFirmwaresFragment(
      VehicleFirmwaresFragment instance) {
    VehicleFirmwaresFragment_MembersInjector.injectMPresenter(instance, getVehicleFirmwaresPresenter());
    return instance;
  }

  @Override
  public void inject(VehicleFirmwaresFragment fragment) {
    injectVehicleFirmwaresFragment(fragment);
  }

  /**
   * Presenter, installation, vehicle in that order. Here the fragment, not the presenter, holds
   * the scoped objects.
   */
  private TempSensorsFragment injectTempSensorsFragment(TempSensorsFragment instance) {
    TempSensorsFragment_MembersInjector.injectMPresenter(instance, getTempSensorsPresenter());
    TempSensorsFragment_MembersInjector.injectMInstallation(instance, provideInstallationProvider.get());
    TempSensorsFragment_MembersInjector.injectMVehicle(instance, provideVehicleProvider.get());
    return instance;
  }

  @Override
  public void inject(TempSensorsFragment fragment) {
    injectTempSensorsFragment(fragment);
  }

  /**
   * Trusted-devices presenter handed over; its four use cases share the connection.
   */
  private TrustedDevicesFragment injectTrustedDevicesFragment(
      TrustedDevicesFragment instance) {
    TrustedDevicesFragment_MembersInjector.injectMPresenter(instance, getTrustedDevicesPresenter());
    return instance;
  }

  @Override
  public void inject(TrustedDevicesFragment fragment) {
    injectTrustedDevicesFragment(fragment);
  }

  /**
   * Passes the application component's binding through with the same non-null check. The provision
   * methods down to chatUrlApi() follow this pattern, calling the application component again on
   * each call.
   */
  @Override
  public AppUpgradeApi appUpgradeApi() {
    return Preconditions.checkNotNull(
        applicationComponent.appUpgradeApi(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The same Context the battery-status use case and the context adapter read.
   */
  @Override
  public Context context() {
    return Preconditions.checkNotNull(
        applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DeviceApi deviceApi() {
    return Preconditions.checkNotNull(
        applicationComponent.deviceApi(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public InstallationApi installationApi() {
    return Preconditions.checkNotNull(
        applicationComponent.installationApi(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Key2GoApi key2GoApi() {
    return Preconditions.checkNotNull(
        applicationComponent.key2GoApi(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LoginApi loginApi() {
    return Preconditions.checkNotNull(
        applicationComponent.loginApi(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NewsApi newsApi() {
    return Preconditions.checkNotNull(
        applicationComponent.newsApi(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ExceptionApi exceptionApi() {
    return Preconditions.checkNotNull(
        applicationComponent.exceptionApi(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Exposed only as a provision method; no get method or inject helper here uses the scanner.
   */
  @Override
  public NgmmDeviceScanner ngmmDeviceScanner() {
    return Preconditions.checkNotNull(
        applicationComponent.ngmmDeviceScanner(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The same source the connection-manager adapter and several inject helpers use; nothing is
   * cached here.
   */
  @Override
  public NgmmDeviceConnectionManager ngmmDeviceConnectionManager() {
    return Preconditions.checkNotNull(
        applicationComponent.ngmmDeviceConnectionManager(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The same post-execution thread every use case here receives.
   */
  @Override
  public PostExecutionThread postExecutionThread() {
    return Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The same client the device-search and debug helpers receive.
   */
  @Override
  public RxBleClient bleClient() {
    return Preconditions.checkNotNull(
        applicationComponent.bleClient(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SessionRepository sessionRepository() {
    return Preconditions.checkNotNull(
        applicationComponent.sessionRepository(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The same executor every use case here receives.
   */
  @Override
  public ThreadExecutor threadExecutor() {
    return Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public UserRepository userRepository() {
    return Preconditions.checkNotNull(
        applicationComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public VehicleApi vehicleApi() {
    return Preconditions.checkNotNull(
        applicationComponent.vehicleApi(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ChatUrlApi chatUrlApi() {
    return Preconditions.checkNotNull(
        applicationComponent.chatUrlApi(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the scoped instance, so a caller gets the same Installation every presenter here
   * holds; the first call creates it.
   */
  @Override
  public Installation installation() {
    return provideInstallationProvider.get();
  }

  /**
   * Scoped like the installation; the first call from any path creates it, and any later call
   * returns it.
   */
  @Override
  public Vehicle vehicle() {
    return provideVehicleProvider.get();
  }

  /**
   * The only reader of the ConfigurationFeature provider; repeated calls return one object per
   * component.
   */
  @Override
  public ConfigurationFeature configurationFeature() {
    return provideConfigurationFeatureProvider.get();
  }

  /**
   * Returns the scoped connection. On the first call this runs the factory with the context,
   * vehicle, manager and BLE client providers.
   */
  @Override
  public NgmmDeviceConnectionProvider ngmmDeviceConnectionProvider() {
    return provideNgmmDeviceConnectionProvider.get();
  }

  /**
   * Collects the two required inputs; build() checks them before any provider is created.
   */
  public static final class Builder {
    /**
     * Stays null until installationModule() is called; build() rejects that case.
     */
    private InstallationModule installationModule;

    /**
     * Stays null until applicationComponent() is called; build() rejects that case too.
     */
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Checks the module first, then the application component. Worked example: a builder given
     * neither fails with the module's canonical name followed by " must be set", and the
     * application component is never checked.
     */
    public InstallationComponent build() {
      if (installationModule == null) {
        throw new IllegalStateException(InstallationModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // Each build creates a new component with fresh DoubleCheck wrappers, so two components
      // built from one builder get separate scoped instances. Whether the module's provide methods
      // return new objects each time is up to the module.
      return new DaggerInstallationComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException. A second call replaces the module stored by
     * the first.
     */
    public Builder installationModule(InstallationModule installationModule) {
      this.installationModule = Preconditions.checkNotNull(installationModule);
      return this;
    }

    /**
     * Same rule as the module setter: null is rejected immediately, and the last value set wins.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Forwards every get() to the application component and checks the result. It keeps no copy, so
   * each get returns whatever the application component returns at that moment.
   */
  private static class BleClientProvider implements Provider<RxBleClient> {
    private final ApplicationComponent applicationComponent;

    BleClientProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public RxBleClient get() {
      return Preconditions.checkNotNull(this.applicationComponent.bleClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding pattern for the Context. A null context throws NullPointerException when the
   * connection factory asks for it, not when the component is built.
   */
  private static class ContextProvider implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    ContextProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(this.applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Third adapter. Like the other two, it exists so the connection factory can receive a Provider
   * instead of a value taken when the component is built.
   */
  private static class NgmmDeviceConnectionManagerProvider implements Provider<NgmmDeviceConnectionManager> {
    private final ApplicationComponent applicationComponent;

    NgmmDeviceConnectionManagerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public NgmmDeviceConnectionManager get() {
      return Preconditions.checkNotNull(this.applicationComponent.ngmmDeviceConnectionManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
