/*
 * Builds the screens, services and use cases of the pairing and installation flows from a parent
 * InstallationComponent, which supplies every API, repository, executor, device connection object,
 * Vehicle and Installation used here. Builder.build requires a PairingModule and the parent before
 * creating the component. initialize then links a chain of javax.inject Providers that serves only
 * the four pairing presenters (make, model, year and VIN scanner), and caches each of them once
 * per component with DoubleCheck. Every other presenter and use case is rebuilt by a private get
 * method on each inject call, reading the parent through checkNotNull each time. The inject
 * overloads write those objects into their targets through MembersInjector helpers, and the
 * provision methods pass parent bindings straight through.
 */
package co.renrorio.directed.directlink.presentation.internal.di.components;

import static dagger.internal.Preconditions.checkNotNull;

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
import co.renrorio.directed.directlink.data.interactor.vehicle.GetVehicleByVinUseCase_Factory;
import co.renrorio.directed.directlink.data.interactor.vehicle.GetVehicleMakesUseCase_Factory;
import co.renrorio.directed.directlink.data.interactor.vehicle.GetVehicleModelsUseCase_Factory;
import co.renrorio.directed.directlink.data.interactor.vehicle.GetVehicleYearsUseCase_Factory;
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
import co.renrorio.directed.directlink.presentation.internal.di.modules.PairingModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.PairingModule_ProvidePairingScreenTargetFactory;
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;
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
import co.renrorio.directed.directlink.presentation.screen.pairing.make.VehicleMakeFragment;
import co.renrorio.directed.directlink.presentation.screen.pairing.make.VehicleMakeFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.pairing.make.VehicleMakePresenter;
import co.renrorio.directed.directlink.presentation.screen.pairing.make.VehicleMakePresenter_Factory;
import co.renrorio.directed.directlink.presentation.screen.pairing.model.VehicleModelActivity;
import co.renrorio.directed.directlink.presentation.screen.pairing.model.VehicleModelFragment;
import co.renrorio.directed.directlink.presentation.screen.pairing.model.VehicleModelFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.pairing.model.VehicleModelPresenter;
import co.renrorio.directed.directlink.presentation.screen.pairing.model.VehicleModelPresenter_Factory;
import co.renrorio.directed.directlink.presentation.screen.pairing.note.VehicleNoteActivity;
import co.renrorio.directed.directlink.presentation.screen.pairing.note.VehicleNoteFragment;
import co.renrorio.directed.directlink.presentation.screen.pairing.note.VehicleNoteFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.pairing.note.VehicleNotePresenter;
import co.renrorio.directed.directlink.presentation.screen.pairing.scanning.VehicleScanningActivity;
import co.renrorio.directed.directlink.presentation.screen.pairing.vehicles.VehicleSelectionActivity;
import co.renrorio.directed.directlink.presentation.screen.pairing.vin.VehicleVinScannerActivity;
import co.renrorio.directed.directlink.presentation.screen.pairing.vin.VehicleVinScannerFragment;
import co.renrorio.directed.directlink.presentation.screen.pairing.vin.VehicleVinScannerFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.pairing.vin.VehicleVinScannerPresenter;
import co.renrorio.directed.directlink.presentation.screen.pairing.vin.VehicleVinScannerPresenter_Factory;
import co.renrorio.directed.directlink.presentation.screen.pairing.year.VehicleYearActivity;
import co.renrorio.directed.directlink.presentation.screen.pairing.year.VehicleYearFragment;
import co.renrorio.directed.directlink.presentation.screen.pairing.year.VehicleYearFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.pairing.year.VehicleYearPresenter;
import co.renrorio.directed.directlink.presentation.screen.pairing.year.VehicleYearPresenter_Factory;
import co.renrorio.directed.directlink.presentation.service.ReportErrorService;
import co.renrorio.directed.directlink.presentation.service.ReportErrorService_MembersInjector;

import com.polidea.rxandroidble.RxBleClient;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerPairingComponent implements PairingComponent {
  /**
   * The parent component that every dependency comes from, whether read directly by the get
   * methods or through the Provider classes at the bottom. initialize assigns it once and nothing
   * reassigns it, so it is never null once the constructor returns, because Builder.build rejects
   * a missing parent.
   */
  private InstallationComponent installationComponent;

  /**
   * The session, executor and post-execution forwarders are plain adapters over the parent with no
   * caching. Each get() calls the parent again, so factories built on them see whatever the parent
   * returns at that moment.
   */
  private SessionRepositoryProvider sessionRepositoryProvider;

  private ThreadExecutorProvider threadExecutorProvider;

  private PostExecutionThreadProvider postExecutionThreadProvider;

  /**
   * This factory is unscoped. Every get() builds a new GetSessionUseCase from the three forwarders
   * above, so the user-case, login and DirectedApi factories that hold it each receive their own
   * instance per get.
   */
  private GetSessionUseCase_Factory getSessionUseCaseProvider;

  private UserRepositoryProvider userRepositoryProvider;

  /**
   * Combines the session factory with the user repository. Each get() therefore creates two
   * objects: a GetSessionUseCase and the GetLoggedInUserUseCase that wraps it.
   */
  private GetLoggedInUserUseCase_Factory getLoggedInUserUseCaseProvider;

  /**
   * The API forwarders declared from here to chatUrlApiProvider feed DirectedApi_Factory in
   * initialize, except loginApiProvider. That one reaches DirectedApi only indirectly, through the
   * login and re-login factories.
   */
  private AppUpgradeApiProvider appUpgradeApiProvider;

  private ExceptionApiProvider exceptionApiProvider;

  private DeviceApiProvider deviceApiProvider;

  private InstallationApiProvider installationApiProvider;

  private Key2GoApiProvider key2GoApiProvider;

  private NewsApiProvider newsApiProvider;

  private VehicleApiProvider vehicleApiProvider;

  private LoginApiProvider loginApiProvider;

  /**
   * Login factory built from the login API, user and session repositories and both executors. It
   * is consumed only by the re-login factory below.
   */
  private PerformLoginUseCase_Factory performLoginUseCaseProvider;

  /**
   * Re-login composes the logged-in-user factory and the login factory. One get() therefore builds
   * a GetSessionUseCase, a GetLoggedInUserUseCase, a PerformLoginUseCase and the
   * PerformReLoginUseCase itself, four objects in total.
   */
  private PerformReLoginUseCase_Factory performReLoginUseCaseProvider;

  private ChatUrlApiProvider chatUrlApiProvider;

  /**
   * Unscoped DirectedApi factory. Each get() builds a new DirectedApi together with new session
   * and re-login use cases, so the make, model, year and VIN factories never share one DirectedApi
   * instance.
   */
  private DirectedApi_Factory directedApiProvider;

  /**
   * Forwards the parent's vehicle() on each get(). It is passed to the make, model and year
   * use-case factories and to all four pairing presenters.
   */
  private VehicleProvider vehicleProvider;

  private GetVehicleMakesUseCase_Factory getVehicleMakesUseCaseProvider;

  /**
   * initialize wraps this in DoubleCheck, so the module's provision runs at most once. The make,
   * model, year and VIN presenters all receive the same PairingScreenTarget for the life of this
   * component.
   */
  private Provider<PairingScreenTarget> providePairingScreenTargetProvider;

  /**
   * Cached presenter provider. The first get() builds the presenter, with its use case built at
   * that moment, and later gets return that same object, so repeated injections of
   * VehicleMakeFragment share one presenter.
   */
  private Provider<VehicleMakePresenter> vehicleMakePresenterProvider;

  private GetVehicleModelsUseCase_Factory getVehicleModelsUseCaseProvider;

  /**
   * Cached the same way as the make presenter. Only the first get() builds a
   * GetVehicleModelsUseCase, and injectVehicleModelFragment reuses the resulting presenter on
   * every call.
   */
  private Provider<VehicleModelPresenter> vehicleModelPresenterProvider;

  private GetVehicleYearsUseCase_Factory getVehicleYearsUseCaseProvider;

  private Provider<VehicleYearPresenter> vehicleYearPresenterProvider;

  /**
   * Unlike the make, model and year factories, the VIN lookup factory takes no logged-in-user
   * factory and no vehicle provider, only session, DirectedApi and the two executors.
   */
  private GetVehicleByVinUseCase_Factory getVehicleByVinUseCaseProvider;

  /**
   * Cached VIN scanner presenter. Note its factory takes the vehicle provider before the screen
   * target, which is the reverse of the other three presenters, so keep the positional arguments
   * matched if either list changes.
   */
  private Provider<VehicleVinScannerPresenter> vehicleVinScannerPresenterProvider;

  /**
   * Only Builder.build calls this, after both required inputs have been checked. All wiring
   * finishes inside initialize before the object is returned, so no inject method can see a
   * half-built provider chain.
   */
  private DaggerPairingComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for callers. They must set pairingModule and installationComponent on the returned
   * Builder before calling build, or build throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new GetSessionUseCase on every call from three parent values. Each checkNotNull
   * throws a NullPointerException carrying the quoted message if the parent returns null, so a
   * missing parent binding fails here at construction rather than later inside the use case.
   */
  private GetSessionUseCase getGetSessionUseCase() {
    return new GetSessionUseCase(checkNotNull(installationComponent.sessionRepository(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each call nests its own fresh GetSessionUseCase. A caller that also calls getGetSessionUseCase
   * directly ends up with two distinct session use cases, one held by it and one held inside this
   * user use case.
   */
  private GetLoggedInUserUseCase getGetLoggedInUserUseCase() {
    return new GetLoggedInUserUseCase(getGetSessionUseCase(), checkNotNull(installationComponent.userRepository(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Five parent values, read in the constructor's parameter order: login API, user repository,
   * session repository, thread executor and post-execution thread. No other use case is nested
   * here.
   */
  private PerformLoginUseCase getPerformLoginUseCase() {
    return new PerformLoginUseCase(checkNotNull(installationComponent.loginApi(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.userRepository(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.sessionRepository(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Combines a fresh logged-in-user use case (itself holding a fresh session use case) with a
   * fresh login use case. One call creates four objects: GetSessionUseCase,
   * GetLoggedInUserUseCase, PerformLoginUseCase and PerformReLoginUseCase.
   */
  private PerformReLoginUseCase getPerformReLoginUseCase() {
    return new PerformReLoginUseCase(getGetLoggedInUserUseCase(), getPerformLoginUseCase(), checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * A new DirectedApi per call, holding eight parent APIs plus its own session and re-login use
   * cases. Traced: one GetSessionUseCase direct, then re-login adds a second GetSessionUseCase, a
   * GetLoggedInUserUseCase, a PerformLoginUseCase and the PerformReLoginUseCase, giving six
   * objects including the DirectedApi. Almost every network-backed use case below calls this.
   */
  private DirectedApi getDirectedApi() {
    return new DirectedApi(checkNotNull(installationComponent.appUpgradeApi(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.exceptionApi(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.deviceApi(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.installationApi(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.key2GoApi(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.newsApi(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.vehicleApi(), "Cannot return null from a non-@Nullable component method"), getGetSessionUseCase(), getPerformReLoginUseCase(), checkNotNull(installationComponent.chatUrlApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * One call builds nine objects: a logged-in-user use case with its session use case (two), a
   * DirectedApi graph (six) and the GetProductUseCase itself.
   */
  private GetProductUseCase getGetProductUseCase() {
    return new GetProductUseCase(getGetLoggedInUserUseCase(), getDirectedApi(), checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * This use case ends up with four separate GetSessionUseCase instances: the one passed directly,
   * the one inside the logged-in-user use case and the two inside the DirectedApi graph. One call
   * builds ten objects in all.
   */
  private UpdateKitDumpUseCase getUpdateKitDumpUseCase() {
    return new UpdateKitDumpUseCase(getGetSessionUseCase(), getGetLoggedInUserUseCase(), getDirectedApi(), checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Traced cost of one call: GetProductUseCase graph (nine) plus UpdateKitDumpUseCase graph (ten)
   * plus this object gives twenty. Both device-search activities trigger this on every injection.
   */
  private ExtractDataFromDeviceUseCase getExtractDataFromDeviceUseCase() {
    return new ExtractDataFromDeviceUseCase(getGetProductUseCase(), getUpdateKitDumpUseCase(), checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built from a session use case and a DirectedApi, seven objects per call. The transmission and
   * temp-sensor write use cases each build their own copy, and BleDebugToolingActivity receives
   * another.
   */
  private FetchNvfsAuthSignatureUseCase getFetchNvfsAuthSignatureUseCase() {
    return new FetchNvfsAuthSignatureUseCase(getGetSessionUseCase(), getDirectedApi(), checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Consumed only by injectReportErrorService. Each service injection gets a fresh graph of
   * DirectedApi, logged-in-user and session use cases.
   */
  private ReportErrorUseCase getReportErrorUseCase() {
    return new ReportErrorUseCase(getDirectedApi(), getGetLoggedInUserUseCase(), getGetSessionUseCase(), checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Needs no use case, only the parent's vehicle and installation, so building it costs two parent
   * calls. VehicleNoteFragment gets a new instance on every inject, unlike the cached make, model,
   * year and VIN presenters.
   */
  private VehicleNotePresenter getVehicleNotePresenter() {
    return new VehicleNotePresenter(checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The six Filter...FeaturesUseCase builders in this class all take only the two executors, so
   * they touch neither the network nor the device connection. Each is paired with the presenter
   * built right after it.
   */
  private FilterSecurityFeaturesUseCase getFilterSecurityFeaturesUseCase() {
    return new FilterSecurityFeaturesUseCase(checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Arguments go in the order filter use case, installation, vehicle. The convenience, data bus,
   * firmware, input/output and remote starter presenters below use the same order with their own
   * filter use case.
   */
  private InstallationSecurityConfigurationFeaturePresenter getInstallationSecurityConfigurationFeaturePresenter() {
    return new InstallationSecurityConfigurationFeaturePresenter(getFilterSecurityFeaturesUseCase(), checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"));
  }

  private FilterConvenienceFeaturesUseCase getFilterConvenienceFeaturesUseCase() {
    return new FilterConvenienceFeaturesUseCase(checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same shape as the security presenter. Each call builds a fresh convenience filter use case and
   * reads installation and vehicle from the parent.
   */
  private InstallationConvenienceConfigurationFeaturePresenter getInstallationConvenienceConfigurationFeaturePresenter() {
    return new InstallationConvenienceConfigurationFeaturePresenter(getFilterConvenienceFeaturesUseCase(), checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"));
  }

  private FilterDataBusFeaturesUseCase getFilterDataBusFeaturesUseCase() {
    return new FilterDataBusFeaturesUseCase(checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each call builds a new data bus filter use case for the presenter. The fragment injected with
   * it therefore never shares filtering state with another fragment instance.
   */
  private InstallationDataBusConfigurationFeaturePresenter getInstallationDataBusConfigurationFeaturePresenter() {
    return new InstallationDataBusConfigurationFeaturePresenter(getFilterDataBusFeaturesUseCase(), checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Takes only the parent's installation, with no vehicle and no use case, so it is the cheapest
   * presenter in this class to build.
   */
  private InstallationDefaultSelectorPresenter getInstallationDefaultSelectorPresenter() {
    return new InstallationDefaultSelectorPresenter(checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Takes installation and vehicle only; no use case is built for this screen.
   */
  private InstallationFeaturesConfigurationPresenter getInstallationFeaturesConfigurationPresenter() {
    return new InstallationFeaturesConfigurationPresenter(checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"));
  }

  private FilterFirmwareFeaturesUseCase getFilterFirmwareFeaturesUseCase() {
    return new FilterFirmwareFeaturesUseCase(checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Firmware feature presenter, wired exactly like the security presenter: fresh filter use case,
   * then installation, then vehicle.
   */
  private InstallationFirmwareConfigurationFeaturePresenter getInstallationFirmwareConfigurationFeaturePresenter() {
    return new InstallationFirmwareConfigurationFeaturePresenter(getFilterFirmwareFeaturesUseCase(), checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"));
  }

  private FilterInputOutputFeaturesUseCase getFilterInputOutputFeaturesUseCase() {
    return new FilterInputOutputFeaturesUseCase(checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Input/output presenter with the same filter, installation and vehicle argument order as the
   * other feature presenters.
   */
  private InstallationInputOutputConfigurationFeaturePresenter getInstallationInputOutputConfigurationFeaturePresenter() {
    return new InstallationInputOutputConfigurationFeaturePresenter(getFilterInputOutputFeaturesUseCase(), checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Takes installation and vehicle with no filter use case, unlike the feature-specific presenters
   * around it.
   */
  private InstallationOtherFeaturesSelectorPresenter getInstallationOtherFeaturesSelectorPresenter() {
    return new InstallationOtherFeaturesSelectorPresenter(checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"));
  }

  private FilterRemoteStarterFeaturesUseCase getFilterRemoteStarterFeaturesUseCase() {
    return new FilterRemoteStarterFeaturesUseCase(checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Remote starter presenter: fresh filter use case, installation, then vehicle.
   */
  private InstallationRemoteStarterConfigurationFeaturePresenter getInstallationRemoteStarterConfigurationFeaturePresenter() {
    return new InstallationRemoteStarterConfigurationFeaturePresenter(getFilterRemoteStarterFeaturesUseCase(), checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * DirectedApi comes before the session use case here, and vehicle is last after the executors.
   * The remote brands presenter, EditInstallationUseCase and LoadPreviousInstallationUseCase each
   * build their own copy, eight objects per call.
   */
  private GetRemoteBrandsUseCase getGetRemoteBrandsUseCase() {
    return new GetRemoteBrandsUseCase(getDirectedApi(), getGetSessionUseCase(), checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each call builds a remote brands use case graph (eight objects) plus this presenter, then
   * reads installation and vehicle.
   */
  private InstallationRemoteBrandsPresenter getInstallationRemoteBrandsPresenter() {
    return new InstallationRemoteBrandsPresenter(getGetRemoteBrandsUseCase(), checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Session use case, logged-in-user use case and DirectedApi are each built fresh, giving ten
   * objects with this one, followed by both executors and the vehicle.
   */
  private GetRemotesUseCase getGetRemotesUseCase() {
    return new GetRemotesUseCase(getGetSessionUseCase(), getGetLoggedInUserUseCase(), getDirectedApi(), checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Wraps a fresh remotes use case graph together with installation and vehicle.
   */
  private InstallationRemotesPresenter getInstallationRemotesPresenter() {
    return new InstallationRemotesPresenter(getGetRemotesUseCase(), checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Plain presenter that needs only installation and vehicle.
   */
  private InstallationLockStartPresenter getInstallationLockStartPresenter() {
    return new InstallationLockStartPresenter(checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Takes vehicle before installation, both after the executors. The features use case builds one
   * of these for every GetFeaturesUseCase, eight objects per call.
   */
  private GetFeatureNamesUseCase getGetFeatureNamesUseCase() {
    return new GetFeatureNamesUseCase(getGetSessionUseCase(), getDirectedApi(), checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Parameter order differs from the names use case: vehicle comes before the executors and
   * installation is not passed at all. Keep the positional arguments matched to the constructor
   * when editing.
   */
  private GetFeatureValuesUseCase getGetFeatureValuesUseCase() {
    return new GetFeatureValuesUseCase(getGetSessionUseCase(), getDirectedApi(), checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Traced: names use case (eight) plus values use case (eight) plus this object gives seventeen
   * objects per call. The system type, overview, smart start, firmwares and temp sensor
   * presenters, and the edit and load-previous use cases, each trigger their own copy.
   */
  private GetFeaturesUseCase getGetFeaturesUseCase() {
    return new GetFeaturesUseCase(getGetFeatureNamesUseCase(), getGetFeatureValuesUseCase(), checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Installation is first, the seventeen-object features graph second and vehicle third, an order
   * unlike the overview presenter below.
   */
  private InstallationSystemTypePresenter getInstallationSystemTypePresenter() {
    return new InstallationSystemTypePresenter(checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method"), getGetFeaturesUseCase(), checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Features use case goes last here, after installation and vehicle.
   */
  private InstallationOverviewPresenter getInstallationOverviewPresenter() {
    return new InstallationOverviewPresenter(checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"), getGetFeaturesUseCase());
  }

  /**
   * Seven arguments: session, logged-in-user and DirectedApi graphs (ten objects including this
   * one), both executors, then vehicle and installation.
   */
  private GetTempSensorsUseCase getGetTempSensorsUseCase() {
    return new GetTempSensorsUseCase(getGetSessionUseCase(), getGetLoggedInUserUseCase(), getDirectedApi(), checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds two large graphs per call, features (seventeen objects) and temp sensors (ten), so one
   * injection of the smart start fragment creates about twenty-eight objects.
   */
  private InstallationSmartStartPresenter getInstallationSmartStartPresenter() {
    return new InstallationSmartStartPresenter(checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"), getGetFeaturesUseCase(), getGetTempSensorsUseCase());
  }

  /**
   * Eight arguments. Besides the usual network graph it takes the parent's installation, its
   * device connection provider and the vehicle, so saving can involve both the server API and the
   * device connection.
   */
  private SaveInstallationUseCase getSaveInstallationUseCase() {
    return new SaveInstallationUseCase(getGetSessionUseCase(), getGetLoggedInUserUseCase(), checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method"), getDirectedApi(), checkNotNull(installationComponent.ngmmDeviceConnectionProvider(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built twice inside a single flash presenter graph's neighbours: WriteInstallationUseCase and
   * ResetDeviceUseCase each create their own instance, with no sharing between them.
   */
  private WriteFirmwareUseCase getWriteFirmwareUseCase() {
    return new WriteFirmwareUseCase(getGetSessionUseCase(), getDirectedApi(), checkNotNull(installationComponent.ngmmDeviceConnectionProvider(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * No network objects are involved, only installation, device connection provider and executors.
   */
  private WriteInstallationFeaturesUseCase getWriteInstallationFeaturesUseCase() {
    return new WriteInstallationFeaturesUseCase(checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.ngmmDeviceConnectionProvider(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds its own NVFS auth signature use case (seven objects), so the transmission write and the
   * temp-sensor write below never share one.
   */
  private WriteTransmissionUseCase getWriteTransmissionUseCase() {
    return new WriteTransmissionUseCase(getFetchNvfsAuthSignatureUseCase(), checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.ngmmDeviceConnectionProvider(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same composition as the transmission write: a fresh auth signature use case, installation,
   * connection provider and executors.
   */
  private WriteTempSensorUseCase getWriteTempSensorUseCase() {
    return new WriteTempSensorUseCase(getFetchNvfsAuthSignatureUseCase(), checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.ngmmDeviceConnectionProvider(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The argument order here is post-execution thread before thread executor, unlike most
   * constructors in this class. Keep it matched to the constructor if either signature changes.
   */
  private ClearInstallationUseCase getClearInstallationUseCase() {
    return new ClearInstallationUseCase(checkNotNull(installationComponent.ngmmDeviceConnectionProvider(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Eleven arguments aggregating six sub-use cases: save, firmware, features, transmission, temp
   * sensor and clear. Each is built fresh on every call, so one call constructs dozens of objects,
   * mostly DirectedApi and session graphs.
   */
  private WriteInstallationUseCase getWriteInstallationUseCase() {
    return new WriteInstallationUseCase(getSaveInstallationUseCase(), checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.ngmmDeviceConnectionProvider(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"), getWriteFirmwareUseCase(), getWriteInstallationFeaturesUseCase(), getWriteTransmissionUseCase(), getWriteTempSensorUseCase(), getClearInstallationUseCase(), checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built through the factory's static creation method instead of a constructor call, with the
   * connection provider and both executors.
   */
  private GetKey2GoReadyStatusUseCase getGetKey2GoReadyStatusUseCase() {
    return GetKey2GoReadyStatusUseCase_Factory.newGetKey2GoReadyStatusUseCase(checkNotNull(installationComponent.ngmmDeviceConnectionProvider(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Combines the write-installation graph with the Key2Go ready-status use case. The flash
   * fragment receives a new presenter, and therefore a new graph, on each inject.
   */
  private InstallationFlashPresenter getInstallationFlashPresenter() {
    return new InstallationFlashPresenter(checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"), getWriteInstallationUseCase(), getGetKey2GoReadyStatusUseCase());
  }

  /**
   * Same shape as the remotes use case without the vehicle: session, logged-in-user, DirectedApi
   * and both executors, ten objects per call.
   */
  private GetFirmwaresUseCase getGetFirmwaresUseCase() {
    return new GetFirmwaresUseCase(getGetSessionUseCase(), getGetLoggedInUserUseCase(), getDirectedApi(), checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Reads from the device connection and pulls in a firmwares use case graph (ten objects), with
   * vehicle and executors after it.
   */
  private GetFirmwareFromDeviceUseCase getGetFirmwareFromDeviceUseCase() {
    return new GetFirmwareFromDeviceUseCase(checkNotNull(installationComponent.ngmmDeviceConnectionProvider(), "Cannot return null from a non-@Nullable component method"), getGetFirmwaresUseCase(), checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Post-execution thread is passed before thread executor here. Both the completion-status and
   * delete-logs use cases build their own copy.
   */
  private GetKey2GoKeyTypesUseCase getGetKey2GoKeyTypesUseCase() {
    return new GetKey2GoKeyTypesUseCase(getGetSessionUseCase(), getDirectedApi(), checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Combines the device-firmware lookup with the key-types use case; built for the installation
   * main menu presenter.
   */
  private GetKey2GoCompletionStatusUseCase getGetKey2GoCompletionStatusUseCase() {
    return new GetKey2GoCompletionStatusUseCase(getGetFirmwareFromDeviceUseCase(), getGetKey2GoKeyTypesUseCase(), checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Needs the device connection for the delete and a key-types use case built fresh for this
   * instance.
   */
  private DeleteKey2GoLogsUseCase getDeleteKey2GoLogsUseCase() {
    return new DeleteKey2GoLogsUseCase(checkNotNull(installationComponent.ngmmDeviceConnectionProvider(), "Cannot return null from a non-@Nullable component method"), getGetKey2GoKeyTypesUseCase(), checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Filters the result of a freshly built firmwares use case; vehicle is passed last.
   */
  private GetLatestAnalogFirmwareUseCase getGetLatestAnalogFirmwareUseCase() {
    return new GetLatestAnalogFirmwareUseCase(getGetFirmwaresUseCase(), checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Argument order is latest-analog-firmware use case, post-execution thread, thread executor,
   * connection provider, then a separate firmware write use case.
   */
  private ResetDeviceUseCase getResetDeviceUseCase() {
    return new ResetDeviceUseCase(getGetLatestAnalogFirmwareUseCase(), checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.ngmmDeviceConnectionProvider(), "Cannot return null from a non-@Nullable component method"), getWriteFirmwareUseCase());
  }

  /**
   * Reads only from the device connection: connection provider plus executors, with no network
   * graph.
   */
  private FetchNvfsDumpUseCase getFetchNvfsDumpUseCase() {
    return new FetchNvfsDumpUseCase(checkNotNull(installationComponent.ngmmDeviceConnectionProvider(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * DirectedApi is passed before the session use case, and vehicle comes last, matching the remote
   * brands use case's order.
   */
  private GetPreviousInstallationByKitIdUseCase getGetPreviousInstallationByKitIdUseCase() {
    return new GetPreviousInstallationByKitIdUseCase(getDirectedApi(), getGetSessionUseCase(), checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Construction happens in two phases: the factory builds the object from nine arguments, then
   * injectEditInstallationUseCase sets three inherited fields. The returned object is the injected
   * one, so no caller ever sees it with those fields unset.
   */
  private EditInstallationUseCase getEditInstallationUseCase() {
    return injectEditInstallationUseCase(EditInstallationUseCase_Factory.newEditInstallationUseCase(getFetchNvfsDumpUseCase(), getGetFeaturesUseCase(), getGetRemoteBrandsUseCase(), getGetRemotesUseCase(), getGetFirmwaresUseCase(), getGetPreviousInstallationByKitIdUseCase(), checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * This presenter takes the connection manager rather than the connection provider, along with
   * four device and Key2Go use cases and the edit use case, so a main menu injection builds the
   * largest graph in this class.
   */
  private InstallationMainMenuPresenter getInstallationMainMenuPresenter() {
    return new InstallationMainMenuPresenter(checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.ngmmDeviceConnectionManager(), "Cannot return null from a non-@Nullable component method"), getGetKey2GoCompletionStatusUseCase(), getDeleteKey2GoLogsUseCase(), getResetDeviceUseCase(), getEditInstallationUseCase(), checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Combines DirectedApi, logged-in-user and session graphs with the parent's installation and
   * both executors.
   */
  private UpdateFavoriteInstallationUseCase getUpdateFavoriteInstallationUseCase() {
    return new UpdateFavoriteInstallationUseCase(getDirectedApi(), getGetLoggedInUserUseCase(), getGetSessionUseCase(), checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The factory receives only the connection manager and the favourite use case. Installation and
   * vehicle are field-injected afterwards by injectInstallationFlashSuccessPresenter before the
   * presenter is returned.
   */
  private InstallationFlashSuccessPresenter getInstallationFlashSuccessPresenter() {
    return injectInstallationFlashSuccessPresenter(InstallationFlashSuccessPresenter_Factory.newInstallationFlashSuccessPresenter(checkNotNull(installationComponent.ngmmDeviceConnectionManager(), "Cannot return null from a non-@Nullable component method"), getUpdateFavoriteInstallationUseCase()));
  }

  /**
   * The only use case here that reads the parent's Android Context. Post-execution thread comes
   * before thread executor in its arguments.
   */
  private GetBatteryStatusUseCase getGetBatteryStatusUseCase() {
    return new GetBatteryStatusUseCase(checkNotNull(installationComponent.context(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Wraps a fresh battery-status use case; the executor order is again post-execution first.
   */
  private IsBatteryLowUseCase getIsBatteryLowUseCase() {
    return new IsBatteryLowUseCase(getGetBatteryStatusUseCase(), checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Installation, vehicle, then the low-battery check; the write fragment gets a new one per
   * inject.
   */
  private WriteInstallationPresenter getWriteInstallationPresenter() {
    return new WriteInstallationPresenter(checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"), getIsBatteryLowUseCase());
  }

  /**
   * Listing uses session, logged-in-user and DirectedApi graphs, then executors and vehicle.
   */
  private ListPreviousInstallationsUseCase getListPreviousInstallationsUseCase() {
    return new ListPreviousInstallationsUseCase(getGetSessionUseCase(), getGetLoggedInUserUseCase(), getDirectedApi(), checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Single-item fetch without the logged-in-user graph or vehicle: session, DirectedApi and the
   * two executors.
   */
  private GetPreviousInstallationUseCase getGetPreviousInstallationUseCase() {
    return new GetPreviousInstallationUseCase(getGetSessionUseCase(), getDirectedApi(), checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Like the edit use case, this one is constructed by the factory and then gets the three
   * inherited fields through injectLoadPreviousInstallationUseCase before it is returned.
   */
  private LoadPreviousInstallationUseCase getLoadPreviousInstallationUseCase() {
    return injectLoadPreviousInstallationUseCase(LoadPreviousInstallationUseCase_Factory.newLoadPreviousInstallationUseCase(getGetFeaturesUseCase(), getGetPreviousInstallationUseCase(), getGetRemoteBrandsUseCase(), getGetRemotesUseCase(), getGetFirmwaresUseCase(), checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Pairs the listing use case with the loading use case; neither installation nor vehicle is
   * passed to this presenter directly.
   */
  private PreviousInstallationsPresenter getPreviousInstallationsPresenter() {
    return new PreviousInstallationsPresenter(getListPreviousInstallationsUseCase(), getLoadPreviousInstallationUseCase());
  }

  /**
   * Shock-sensor reads go through the device connection only. The sensor channel and advanced
   * options presenters each build their own instance.
   */
  private FetchShockSensorUseCase getFetchShockSensorUseCase() {
    return FetchShockSensorUseCase_Factory.newFetchShockSensorUseCase(checkNotNull(installationComponent.ngmmDeviceConnectionProvider(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  private FetchSensorsValueUseCase getFetchSensorsValueUseCase() {
    return FetchSensorsValueUseCase_Factory.newFetchSensorsValueUseCase(checkNotNull(installationComponent.ngmmDeviceConnectionProvider(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Two sensor use cases, each built by its own factory's creation method, plus the vehicle.
   */
  private InstallationSensorChannelPresenter getInstallationSensorChannelPresenter() {
    return new InstallationSensorChannelPresenter(getFetchShockSensorUseCase(), getFetchSensorsValueUseCase(), checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built once per virtual-cluster data use case below; each one owns its command executor.
   */
  private ExecuteCommandUseCase getExecuteCommandUseCase() {
    return ExecuteCommandUseCase_Factory.newExecuteCommandUseCase(checkNotNull(installationComponent.ngmmDeviceConnectionProvider(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  private FetchVirtualClusterDataUseCase getFetchVirtualClusterDataUseCase() {
    // Receives its own ExecuteCommandUseCase as the last argument, after the connection provider
    // and executors.
    return FetchVirtualClusterDataUseCase_Factory.newFetchVirtualClusterDataUseCase(checkNotNull(installationComponent.ngmmDeviceConnectionProvider(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), getExecuteCommandUseCase());
  }

  private ScanVehicleStatusUseCase getScanVehicleStatusUseCase() {
    return ScanVehicleStatusUseCase_Factory.newScanVehicleStatusUseCase(checkNotNull(installationComponent.ngmmDeviceConnectionProvider(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Combines the cluster data use case with the vehicle status scan; no installation or vehicle
   * object is passed.
   */
  private InstallationVirtualClusterPresenter getInstallationVirtualClusterPresenter() {
    return new InstallationVirtualClusterPresenter(getFetchVirtualClusterDataUseCase(), getScanVehicleStatusUseCase());
  }

  /**
   * Shock-sensor use case first, then installation and vehicle.
   */
  private InstallationAdvancedOptionsPresenter getInstallationAdvancedOptionsPresenter() {
    return new InstallationAdvancedOptionsPresenter(getFetchShockSensorUseCase(), checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"));
  }

  private VehicleTransmissionPresenter getVehicleTransmissionPresenter() {
    return new VehicleTransmissionPresenter(checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Features graph (seventeen objects) and firmwares graph (ten), then installation and vehicle.
   */
  private VehicleFirmwaresPresenter getVehicleFirmwaresPresenter() {
    return new VehicleFirmwaresPresenter(getGetFeaturesUseCase(), getGetFirmwaresUseCase(), checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"));
  }

  private TempSensorsPresenter getTempSensorsPresenter() {
    // Temp sensor and features graphs; installation and vehicle reach the fragment by field
    // injection instead (see injectTempSensorsFragment).
    return new TempSensorsPresenter(getGetTempSensorsUseCase(), getGetFeaturesUseCase());
  }

  /**
   * The four paired-phone use cases from here to the trusted-devices presenter each take only the
   * connection provider and executors, so they work over the device connection without any network
   * graph.
   */
  private GetPairedPhonesUseCase getGetPairedPhonesUseCase() {
    return new GetPairedPhonesUseCase(checkNotNull(installationComponent.ngmmDeviceConnectionProvider(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  private DeletePairedPhoneUseCase getDeletePairedPhoneUseCase() {
    return new DeletePairedPhoneUseCase(checkNotNull(installationComponent.ngmmDeviceConnectionProvider(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  private MakePairedPhonePrimaryUseCase getMakePairedPhonePrimaryUseCase() {
    return new MakePairedPhonePrimaryUseCase(checkNotNull(installationComponent.ngmmDeviceConnectionProvider(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  private RequestPairingModeUseCase getRequestPairingModeUseCase() {
    return new RequestPairingModeUseCase(checkNotNull(installationComponent.ngmmDeviceConnectionProvider(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  private TrustedDevicesPresenter getTrustedDevicesPresenter() {
    // Four fresh device use cases per call, in the order get, delete, make primary, request
    // pairing mode.
    return new TrustedDevicesPresenter(getGetPairedPhonesUseCase(), getDeletePairedPhoneUseCase(), getMakePairedPhonePrimaryUseCase(), getRequestPairingModeUseCase());
  }

  private void initialize(Builder builder) {
    this.installationComponent = builder.installationComponent;
    this.sessionRepositoryProvider = new SessionRepositoryProvider(builder.installationComponent);
    this.threadExecutorProvider = new ThreadExecutorProvider(builder.installationComponent);
    this.postExecutionThreadProvider = new PostExecutionThreadProvider(builder.installationComponent);
    // The three forwarders created above must exist before this line, since the factory keeps
    // references to them for later get() calls.
    this.getSessionUseCaseProvider = GetSessionUseCase_Factory.create(sessionRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    this.userRepositoryProvider = new UserRepositoryProvider(builder.installationComponent);
    this.getLoggedInUserUseCaseProvider = GetLoggedInUserUseCase_Factory.create(getSessionUseCaseProvider, userRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    this.appUpgradeApiProvider = new AppUpgradeApiProvider(builder.installationComponent);
    this.exceptionApiProvider = new ExceptionApiProvider(builder.installationComponent);
    this.deviceApiProvider = new DeviceApiProvider(builder.installationComponent);
    this.installationApiProvider = new InstallationApiProvider(builder.installationComponent);
    this.key2GoApiProvider = new Key2GoApiProvider(builder.installationComponent);
    this.newsApiProvider = new NewsApiProvider(builder.installationComponent);
    this.vehicleApiProvider = new VehicleApiProvider(builder.installationComponent);
    this.loginApiProvider = new LoginApiProvider(builder.installationComponent);
    this.performLoginUseCaseProvider = PerformLoginUseCase_Factory.create(loginApiProvider, userRepositoryProvider, sessionRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    this.performReLoginUseCaseProvider = PerformReLoginUseCase_Factory.create(getLoggedInUserUseCaseProvider, performLoginUseCaseProvider, threadExecutorProvider, postExecutionThreadProvider);
    this.chatUrlApiProvider = new ChatUrlApiProvider(builder.installationComponent);
    // Eight API forwarders plus the session and re-login factories, in the constructor's parameter
    // order. loginApiProvider is not among them.
    this.directedApiProvider = DirectedApi_Factory.create(appUpgradeApiProvider, exceptionApiProvider, deviceApiProvider, installationApiProvider, key2GoApiProvider, newsApiProvider, vehicleApiProvider, getSessionUseCaseProvider, performReLoginUseCaseProvider, chatUrlApiProvider);
    this.vehicleProvider = new VehicleProvider(builder.installationComponent);
    // The make, model and year use-case factories all take the same six providers in the same
    // order: session, logged-in user, DirectedApi, thread executor, post-execution thread,
    // vehicle.
    this.getVehicleMakesUseCaseProvider = GetVehicleMakesUseCase_Factory.create(getSessionUseCaseProvider, getLoggedInUserUseCaseProvider, directedApiProvider, threadExecutorProvider, postExecutionThreadProvider, vehicleProvider);
    // DoubleCheck caches the first result, so the pairing module's provision method runs at most
    // once for this component even if several presenters are first requested concurrently.
    this.providePairingScreenTargetProvider = DoubleCheck.provider(PairingModule_ProvidePairingScreenTargetFactory.create(builder.pairingModule));
    // Wrapped in DoubleCheck, so the first fragment injection fixes which use case and screen
    // target the make presenter holds for the component's lifetime.
    this.vehicleMakePresenterProvider = DoubleCheck.provider(VehicleMakePresenter_Factory.create(getVehicleMakesUseCaseProvider, providePairingScreenTargetProvider, vehicleProvider));
    this.getVehicleModelsUseCaseProvider = GetVehicleModelsUseCase_Factory.create(getSessionUseCaseProvider, getLoggedInUserUseCaseProvider, directedApiProvider, threadExecutorProvider, postExecutionThreadProvider, vehicleProvider);
    this.vehicleModelPresenterProvider = DoubleCheck.provider(VehicleModelPresenter_Factory.create(getVehicleModelsUseCaseProvider, providePairingScreenTargetProvider, vehicleProvider));
    this.getVehicleYearsUseCaseProvider = GetVehicleYearsUseCase_Factory.create(getSessionUseCaseProvider, getLoggedInUserUseCaseProvider, directedApiProvider, threadExecutorProvider, postExecutionThreadProvider, vehicleProvider);
    this.vehicleYearPresenterProvider = DoubleCheck.provider(VehicleYearPresenter_Factory.create(getVehicleYearsUseCaseProvider, providePairingScreenTargetProvider, vehicleProvider));
    // The VIN lookup needs no logged-in-user factory or vehicle provider, unlike the three list
    // factories above.
    this.getVehicleByVinUseCaseProvider = GetVehicleByVinUseCase_Factory.create(getSessionUseCaseProvider, directedApiProvider, threadExecutorProvider, postExecutionThreadProvider);
    // Last step: the VIN presenter factory takes the vehicle provider before the screen target,
    // reversing the order used for make, model and year.
    this.vehicleVinScannerPresenterProvider = DoubleCheck.provider(VehicleVinScannerPresenter_Factory.create(getVehicleByVinUseCaseProvider, vehicleProvider, providePairingScreenTargetProvider));
  }

  /**
   * Writes three fields through injectSearchDs4DevicesActivityForWss, including a twenty-object
   * device-data extraction graph built fresh on each call.
   */
  @Override
  public void inject(SearchDs4DevicesActivityForWss searchDs4DevicesActivityForWss) {
    injectSearchDs4DevicesActivityForWss(searchDs4DevicesActivityForWss);
  }

  /**
   * Receives only the parent's session repository, set through its members injector.
   */
  @Override
  public void inject(
      BluetoothOperationStatusFragment bluetoothOperationStatusFragment) {
    injectBluetoothOperationStatusFragment(bluetoothOperationStatusFragment);
  }

  /**
   * The provision methods from here to ngmmDeviceConnectionProvider pass each parent binding
   * through unchanged apart from the null check. A null from the parent throws
   * NullPointerException here instead of reaching the caller.
   */
  @Override
  public AppUpgradeApi appUpgradeApi() {
    return checkNotNull(installationComponent.appUpgradeApi(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Context context() {
    return checkNotNull(installationComponent.context(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DeviceApi deviceApi() {
    return checkNotNull(installationComponent.deviceApi(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public InstallationApi installationApi() {
    return checkNotNull(installationComponent.installationApi(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Key2GoApi key2GoApi() {
    return checkNotNull(installationComponent.key2GoApi(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LoginApi loginApi() {
    return checkNotNull(installationComponent.loginApi(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NewsApi newsApi() {
    return checkNotNull(installationComponent.newsApi(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ExceptionApi exceptionApi() {
    return checkNotNull(installationComponent.exceptionApi(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Exposes the parent's device scanner. No use case or injection in this class consumes it, so it
   * is reached only through this method.
   */
  @Override
  public NgmmDeviceScanner ngmmDeviceScanner() {
    return checkNotNull(installationComponent.ngmmDeviceScanner(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NgmmDeviceConnectionManager ngmmDeviceConnectionManager() {
    return checkNotNull(installationComponent.ngmmDeviceConnectionManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PostExecutionThread postExecutionThread() {
    return checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The same BLE client is also written into both device-search activities and three debug
   * activities by the inject helpers below.
   */
  @Override
  public RxBleClient bleClient() {
    return checkNotNull(installationComponent.bleClient(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SessionRepository sessionRepository() {
    return checkNotNull(installationComponent.sessionRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ThreadExecutor threadExecutor() {
    return checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public UserRepository userRepository() {
    return checkNotNull(installationComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public VehicleApi vehicleApi() {
    return checkNotNull(installationComponent.vehicleApi(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ChatUrlApi chatUrlApi() {
    return checkNotNull(installationComponent.chatUrlApi(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Installation and vehicle are read from the parent on every call. This class never stores them,
   * so what callers receive depends on what the parent returns at that moment.
   */
  @Override
  public Installation installation() {
    return checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Vehicle vehicle() {
    return checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ConfigurationFeature configurationFeature() {
    return checkNotNull(installationComponent.configurationFeature(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NgmmDeviceConnectionProvider ngmmDeviceConnectionProvider() {
    return checkNotNull(installationComponent.ngmmDeviceConnectionProvider(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Gets the same three fields as the WSS search activity: extraction use case, BLE client and
   * connection manager.
   */
  @Override
  public void inject(SearchDs4DevicesActivity searchDs4DevicesActivity) {
    injectSearchDs4DevicesActivity(searchDs4DevicesActivity);
  }

  /**
   * Empty body: this component writes nothing into a LoginActivity. The same holds for every
   * inject overload below whose body is blank; calling one is harmless and creates no objects.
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
   * Only the vehicle is written into this debug menu activity.
   */
  @Override
  public void inject(BleDebugMainMenuActivity bleDebugMainMenuActivity) {
    injectBleDebugMainMenuActivity(bleDebugMainMenuActivity);
  }

  @Override
  public void inject(VirtualClusterDebugActivity virtualClusterDebugActivity) {
    
  }

  @Override
  public void inject(BleDebugServiceDiscoveryActivity bleDebugServiceDiscoveryActivity) {
    injectBleDebugServiceDiscoveryActivity(bleDebugServiceDiscoveryActivity);
  }

  @Override
  public void inject(BleDebugCharacteristicOperationActivity bleDebugCharacteristicOperationActivity) {
    injectBleDebugCharacteristicOperationActivity(bleDebugCharacteristicOperationActivity);
  }

  /**
   * The activity itself receives nothing. Its TrustedDevicesFragment is where the presenter and
   * its four device use cases are injected.
   */
  @Override
  public void inject(TrustedDevicesActivity trustedDevicesActivity) {
    
  }

  @Override
  public void inject(BleDebugToolingActivity bleDebugToolingActivity) {
    injectBleDebugToolingActivity(bleDebugToolingActivity);
  }

  /**
   * The service receives a fresh ReportErrorUseCase graph on every call.
   */
  @Override
  public void inject(ReportErrorService reportErrorService) {
    injectReportErrorService(reportErrorService);
  }

  @Override
  public void inject(InstallationSensorAdjustmentActivity installationSensorAdjustmentActivity) {
    
  }

  @Override
  public void inject(InstallationSensorChannelActivity installationSensorChannelActivity) {
    
  }

  @Override
  public void inject(InstallationVirtualClusterActivity installationVirtualClusterActivity) {
    
  }

  /**
   * Unlike the make, model, year and VIN fragments, the note fragment gets a new, uncached
   * presenter on each call.
   */
  @Override
  public void inject(VehicleNoteFragment vehicleNoteFragment) {
    injectVehicleNoteFragment(vehicleNoteFragment);
  }

  @Override
  public void inject(
      InstallationConvenienceConfigurationFeatureActivity installationConvenienceConfigurationFeatureActivity) {
    
  }

  @Override
  public void inject(
      InstallationDefaultSelectorActivity installationDefaultSelectorActivity) {
    
  }

  @Override
  public void inject(
      InstallationOtherFeaturesSelectorActivity installationOtherFeaturesSelectorActivity) {
    
  }

  @Override
  public void inject(
      InstallationDataBusConfigurationFeatureActivity installationDataBusConfigurationFeatureActivity) {
    
  }

  @Override
  public void inject(
      InstallationFirmwareConfigurationFeatureActivity installationFirmwareConfigurationFeatureActivity) {
    
  }

  @Override
  public void inject(
      InstallationInputOutputConfigurationFeatureActivity installationInputOutputConfigurationFeatureActivity) {
    
  }

  @Override
  public void inject(
      InstallationRemoteStarterConfigurationFeatureActivity installationRemoteStarterConfigurationFeatureActivity) {
    
  }

  @Override
  public void inject(
      InstallationSecurityConfigurationFeatureActivity installationSecurityConfigurationFeatureActivity) {
    
  }

  @Override
  public void inject(InstallationFeaturesConfigurationActivity installationFeaturesConfigurationActivity) {
    
  }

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

  @Override
  public void inject(InstallationMainMenuActivity installationMainMenuActivity) {
    
  }

  @Override
  public void inject(InstallationOverviewActivity installationOverviewActivity) {
    
  }

  @Override
  public void inject(PdfViewerActivity pdfViewerActivity) {
    
  }

  @Override
  public void inject(PreviousInstallationsActivity previousInstallationsActivity) {
    
  }

  @Override
  public void inject(InstallationRemoteBrandsActivity installationRemoteBrandsActivity) {
    
  }

  @Override
  public void inject(InstallationRemotesActivity installationRemotesActivity) {
    
  }

  @Override
  public void inject(SearchSolutionCategoriesActivity searchSolutionCategoriesActivity) {
    
  }

  @Override
  public void inject(SearchSolutionsDetailsActivity searchSolutionsDetailsActivity) {
    
  }

  @Override
  public void inject(
      SearchSolutionsApplicationGuideActivity searchSolutionsApplicationGuideActivity) {
    
  }

  @Override
  public void inject(SearchSolutionProductsActivity searchSolutionProductsActivity) {
    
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

  @Override
  public void inject(WriteInstallationActivity writeInstallationActivity) {
    
  }

  @Override
  public void inject(NewsActivity newsActivity) {
    
  }

  @Override
  public void inject(NewsDetailActivity newsDetailActivity) {
    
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
  public void inject(SmartStartActivationActivity smartStartActivationActivity) {
    
  }

  /**
   * Nothing is written into the pairing activities from here to VehicleYearActivity. Their
   * fragments receive the cached presenters instead.
   */
  @Override
  public void inject(VehicleMakeActivity vehicleMakeActivity) {
    
  }

  @Override
  public void inject(VehicleModelActivity vehicleModelActivity) {
    
  }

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

  @Override
  public void inject(VehicleYearActivity vehicleYearActivity) {
    
  }

  /**
   * The fragment overloads from here to VehicleVinScannerFragment each delegate to a matching
   * private helper, which sets the presenter and, for some, installation or vehicle fields.
   */
  @Override
  public void inject(InstallationSecurityConfigurationFeatureFragment installationSecurityConfigurationFeatureFragment) {
    injectInstallationSecurityConfigurationFeatureFragment(installationSecurityConfigurationFeatureFragment);
  }

  @Override
  public void inject(InstallationConvenienceConfigurationFeatureFragment installationConvenienceConfigurationFeatureFragment) {
    injectInstallationConvenienceConfigurationFeatureFragment(installationConvenienceConfigurationFeatureFragment);
  }

  @Override
  public void inject(InstallationDataBusConfigurationFeatureFragment installationDataBusConfigurationFeatureFragment) {
    injectInstallationDataBusConfigurationFeatureFragment(installationDataBusConfigurationFeatureFragment);
  }

  @Override
  public void inject(InstallationDefaultSelectorFragment installationDefaultSelectorFragment) {
    injectInstallationDefaultSelectorFragment(installationDefaultSelectorFragment);
  }

  @Override
  public void inject(InstallationFeaturesConfigurationFragment installationFeaturesConfigurationFragment) {
    injectInstallationFeaturesConfigurationFragment(installationFeaturesConfigurationFragment);
  }

  @Override
  public void inject(InstallationFirmwareConfigurationFeatureFragment installationFirmwareConfigurationFeatureFragment) {
    injectInstallationFirmwareConfigurationFeatureFragment(installationFirmwareConfigurationFeatureFragment);
  }

  @Override
  public void inject(InstallationInputOutputConfigurationFeatureFragment installationInputOutputConfigurationFeatureFragment) {
    injectInstallationInputOutputConfigurationFeatureFragment(installationInputOutputConfigurationFeatureFragment);
  }

  @Override
  public void inject(InstallationOtherFeaturesSelectorFragment installationOtherFeaturesSelectorFragment) {
    injectInstallationOtherFeaturesSelectorFragment(installationOtherFeaturesSelectorFragment);
  }

  @Override
  public void inject(InstallationRemoteStarterConfigurationFeatureFragment installationRemoteStarterConfigurationFeatureFragment) {
    injectInstallationRemoteStarterConfigurationFeatureFragment(installationRemoteStarterConfigurationFeatureFragment);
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

  @Override
  public void inject(InstallationOverviewFragment installationOverviewFragment) {
    injectInstallationOverviewFragment(installationOverviewFragment);
  }

  @Override
  public void inject(InstallationSmartStartFragment installationSmartStartFragment) {
    injectInstallationSmartStartFragment(installationSmartStartFragment);
  }

  @Override
  public void inject(InstallationFlashFragment installationFlashFragment) {
    injectInstallationFlashFragment(installationFlashFragment);
  }

  /**
   * The main menu fragment receives both its presenter and a separate vehicle field.
   */
  @Override
  public void inject(InstallationMainMenuFragment installationMainMenuFragment) {
    injectInstallationMainMenuFragment(installationMainMenuFragment);
  }

  /**
   * Hands over a presenter that has already had its installation and vehicle fields injected.
   */
  @Override
  public void inject(
      InstallationFlashSuccessFragment installationFlashSuccessFragment) {
    injectInstallationFlashSuccessFragment(installationFlashSuccessFragment);
  }

  @Override
  public void inject(WriteInstallationFragment writeInstallationFragment) {
    injectWriteInstallationFragment(writeInstallationFragment);
  }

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
  public void inject(
      InstallationAdvancedOptionsFragment installationAdvancedOptionsFragment) {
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
   * The make, model, year and VIN overloads hand out the DoubleCheck-cached presenters, so
   * repeated injection reuses one presenter per component.
   */
  @Override
  public void inject(VehicleMakeFragment vehicleMakeFragment) {
    injectVehicleMakeFragment(vehicleMakeFragment);
  }

  @Override
  public void inject(VehicleModelFragment vehicleModelFragment) {
    injectVehicleModelFragment(vehicleModelFragment);
  }

  @Override
  public void inject(VehicleYearFragment vehicleYearFragment) {
    injectVehicleYearFragment(vehicleYearFragment);
  }

  @Override
  public void inject(VehicleVinScannerFragment vehicleVinScannerFragment) {
    injectVehicleVinScannerFragment(vehicleVinScannerFragment);
  }

  /**
   * Field order is extraction use case, BLE client, connection manager. The instance is returned
   * for chaining, although the public inject method ignores the return value.
   */
  private SearchDs4DevicesActivityForWss injectSearchDs4DevicesActivityForWss(
      SearchDs4DevicesActivityForWss instance) {
    // Builds twenty objects (product and kit-dump graphs) each time this activity is injected.
    SearchDs4DevicesActivityForWss_MembersInjector.injectMExtractDataFromDeviceUseCase(instance, getExtractDataFromDeviceUseCase());
    SearchDs4DevicesActivityForWss_MembersInjector.injectMBleClient(instance, checkNotNull(installationComponent.bleClient(), "Cannot return null from a non-@Nullable component method"));
    SearchDs4DevicesActivityForWss_MembersInjector.injectMConnectionManager(instance, checkNotNull(installationComponent.ngmmDeviceConnectionManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private BluetoothOperationStatusFragment injectBluetoothOperationStatusFragment(
      BluetoothOperationStatusFragment instance) {
    // A single field: the parent's session repository, null-checked.
    BluetoothOperationStatusFragment_MembersInjector.injectSessionRepository(instance, checkNotNull(installationComponent.sessionRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SearchDs4DevicesActivity injectSearchDs4DevicesActivity(
      SearchDs4DevicesActivity instance) {
    // Same three injections as the WSS variant, each value obtained fresh or read from the parent.
    SearchDs4DevicesActivity_MembersInjector.injectMExtractDataFromDeviceUseCase(instance, getExtractDataFromDeviceUseCase());
    SearchDs4DevicesActivity_MembersInjector.injectMBleClient(instance, checkNotNull(installationComponent.bleClient(), "Cannot return null from a non-@Nullable component method"));
    SearchDs4DevicesActivity_MembersInjector.injectMConnectionManager(instance, checkNotNull(installationComponent.ngmmDeviceConnectionManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private BleDebugMainMenuActivity injectBleDebugMainMenuActivity(BleDebugMainMenuActivity instance) {
    // Debug menu gets the vehicle read from the parent at injection time.
    BleDebugMainMenuActivity_MembersInjector.injectMVehicle(instance, checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private BleDebugServiceDiscoveryActivity injectBleDebugServiceDiscoveryActivity(
      BleDebugServiceDiscoveryActivity instance) {
    // Service discovery receives the vehicle and the BLE client, in that order.
    BleDebugServiceDiscoveryActivity_MembersInjector.injectMVehicle(instance, checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"));
    BleDebugServiceDiscoveryActivity_MembersInjector.injectMBleClient(instance, checkNotNull(installationComponent.bleClient(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private BleDebugCharacteristicOperationActivity injectBleDebugCharacteristicOperationActivity(
      BleDebugCharacteristicOperationActivity instance) {
    // The field is set by a method named for the Rx BLE client, but the value is the same parent
    // BLE client used elsewhere.
    BleDebugCharacteristicOperationActivity_MembersInjector.injectMRxBleClient(instance, checkNotNull(installationComponent.bleClient(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private BleDebugToolingActivity injectBleDebugToolingActivity(BleDebugToolingActivity instance) {
    // The tooling activity gets four fields: BLE client, its own NVFS auth signature graph (seven
    // objects) and both executors.
    BleDebugToolingActivity_MembersInjector.injectMBleClient(instance, checkNotNull(installationComponent.bleClient(), "Cannot return null from a non-@Nullable component method"));
    BleDebugToolingActivity_MembersInjector.injectMFetchNvfsAuthSignatureUseCase(instance, getFetchNvfsAuthSignatureUseCase());
    BleDebugToolingActivity_MembersInjector.injectMThreadExecutor(instance, checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"));
    BleDebugToolingActivity_MembersInjector.injectMPostExecutionThread(instance, checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ReportErrorService injectReportErrorService(ReportErrorService instance) {
    // A fresh error-report graph on every service injection.
    ReportErrorService_MembersInjector.injectMReportErrorUseCase(instance, getReportErrorUseCase());
    return instance;
  }

  private VehicleNoteFragment injectVehicleNoteFragment(VehicleNoteFragment instance) {
    // Each call constructs a new note presenter from the parent's vehicle and installation.
    VehicleNoteFragment_MembersInjector.injectMPresenter(instance, getVehicleNotePresenter());
    return instance;
  }

  private InstallationSecurityConfigurationFeatureFragment injectInstallationSecurityConfigurationFeatureFragment(
      InstallationSecurityConfigurationFeatureFragment instance) {
    // The feature-configuration helpers from here through the remote starter one each set only the
    // presenter field, built by the matching get method above.
    InstallationSecurityConfigurationFeatureFragment_MembersInjector.injectMPresenter(instance, getInstallationSecurityConfigurationFeaturePresenter());
    return instance;
  }

  private InstallationConvenienceConfigurationFeatureFragment injectInstallationConvenienceConfigurationFeatureFragment(
      InstallationConvenienceConfigurationFeatureFragment instance) {
    InstallationConvenienceConfigurationFeatureFragment_MembersInjector.injectMPresenter(instance, getInstallationConvenienceConfigurationFeaturePresenter());
    return instance;
  }

  private InstallationDataBusConfigurationFeatureFragment injectInstallationDataBusConfigurationFeatureFragment(
      InstallationDataBusConfigurationFeatureFragment instance) {
    InstallationDataBusConfigurationFeatureFragment_MembersInjector.injectMPresenter(instance, getInstallationDataBusConfigurationFeaturePresenter());
    return instance;
  }

  private InstallationDefaultSelectorFragment injectInstallationDefaultSelectorFragment(
      InstallationDefaultSelectorFragment instance) {
    InstallationDefaultSelectorFragment_MembersInjector.injectMPresenter(instance, getInstallationDefaultSelectorPresenter());
    return instance;
  }

  private InstallationFeaturesConfigurationFragment injectInstallationFeaturesConfigurationFragment(
      InstallationFeaturesConfigurationFragment instance) {
    InstallationFeaturesConfigurationFragment_MembersInjector.injectMPresenter(instance, getInstallationFeaturesConfigurationPresenter());
    return instance;
  }

  private InstallationFirmwareConfigurationFeatureFragment injectInstallationFirmwareConfigurationFeatureFragment(
      InstallationFirmwareConfigurationFeatureFragment instance) {
    InstallationFirmwareConfigurationFeatureFragment_MembersInjector.injectMPresenter(instance, getInstallationFirmwareConfigurationFeaturePresenter());
    return instance;
  }

  private InstallationInputOutputConfigurationFeatureFragment injectInstallationInputOutputConfigurationFeatureFragment(
      InstallationInputOutputConfigurationFeatureFragment instance) {
    InstallationInputOutputConfigurationFeatureFragment_MembersInjector.injectMPresenter(instance, getInstallationInputOutputConfigurationFeaturePresenter());
    return instance;
  }

  private InstallationOtherFeaturesSelectorFragment injectInstallationOtherFeaturesSelectorFragment(
      InstallationOtherFeaturesSelectorFragment instance) {
    InstallationOtherFeaturesSelectorFragment_MembersInjector.injectMPresenter(instance, getInstallationOtherFeaturesSelectorPresenter());
    return instance;
  }

  private InstallationRemoteStarterConfigurationFeatureFragment injectInstallationRemoteStarterConfigurationFeatureFragment(
      InstallationRemoteStarterConfigurationFeatureFragment instance) {
    InstallationRemoteStarterConfigurationFeatureFragment_MembersInjector.injectMPresenter(instance, getInstallationRemoteStarterConfigurationFeaturePresenter());
    return instance;
  }

  private InstallationRemoteBrandsFragment injectInstallationRemoteBrandsFragment(
      InstallationRemoteBrandsFragment instance) {
    // The remote brands presenter brings its own eight-object use case graph.
    InstallationRemoteBrandsFragment_MembersInjector.injectMPresenter(instance, getInstallationRemoteBrandsPresenter());
    return instance;
  }

  private InstallationRemotesFragment injectInstallationRemotesFragment(
      InstallationRemotesFragment instance) {
    // The remotes presenter brings a ten-object use case graph.
    InstallationRemotesFragment_MembersInjector.injectMPresenter(instance, getInstallationRemotesPresenter());
    return instance;
  }

  private InstallationLockStartFragment injectInstallationLockStartFragment(
      InstallationLockStartFragment instance) {
    InstallationLockStartFragment_MembersInjector.injectMPresenter(instance, getInstallationLockStartPresenter());
    return instance;
  }

  private InstallationSystemTypeFragment injectInstallationSystemTypeFragment(
      InstallationSystemTypeFragment instance) {
    // Triggers a seventeen-object features graph for the system type screen.
    InstallationSystemTypeFragment_MembersInjector.injectMPresenter(instance, getInstallationSystemTypePresenter());
    return instance;
  }

  private InstallationOverviewFragment injectInstallationOverviewFragment(
      InstallationOverviewFragment instance) {
    // The overview screen also builds a full features graph on each injection.
    InstallationOverviewFragment_MembersInjector.injectMPresenter(instance, getInstallationOverviewPresenter());
    return instance;
  }

  private InstallationSmartStartFragment injectInstallationSmartStartFragment(
      InstallationSmartStartFragment instance) {
    // Features and temp sensor graphs are both built for this presenter.
    InstallationSmartStartFragment_MembersInjector.injectMPresenter(instance, getInstallationSmartStartPresenter());
    return instance;
  }

  private InstallationFlashFragment injectInstallationFlashFragment(
      InstallationFlashFragment instance) {
    // Builds the write-installation and Key2Go ready-status graphs.
    InstallationFlashFragment_MembersInjector.injectMPresenter(instance, getInstallationFlashPresenter());
    return instance;
  }

  private EditInstallationUseCase injectEditInstallationUseCase(EditInstallationUseCase instance) {
    AbstractRestoreInstallationUseCase_MembersInjector.injectMGetSessionUseCase(instance, getGetSessionUseCase());
    AbstractRestoreInstallationUseCase_MembersInjector.injectMGetLoggedInUserUseCase(instance, getGetLoggedInUserUseCase());
    AbstractRestoreInstallationUseCase_MembersInjector.injectMDirectedApi(instance, getDirectedApi());
    return instance;
  }

  private InstallationMainMenuFragment injectInstallationMainMenuFragment(
      InstallationMainMenuFragment instance) {
    // The presenter is set first, then the vehicle field read from the parent.
    InstallationMainMenuFragment_MembersInjector.injectMPresenter(instance, getInstallationMainMenuPresenter());
    InstallationMainMenuFragment_MembersInjector.injectMInstallationVehicle(instance, checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private InstallationFlashSuccessPresenter injectInstallationFlashSuccessPresenter(
      InstallationFlashSuccessPresenter instance) {
    InstallationFlashSuccessPresenter_MembersInjector.injectMInstallation(instance, checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method"));
    InstallationFlashSuccessPresenter_MembersInjector.injectMVehicle(instance, checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private InstallationFlashSuccessFragment injectInstallationFlashSuccessFragment(
      InstallationFlashSuccessFragment instance) {
    // The presenter passed here is already fully field-injected by
    // getInstallationFlashSuccessPresenter.
    InstallationFlashSuccessFragment_MembersInjector.injectMPresenter(instance, getInstallationFlashSuccessPresenter());
    return instance;
  }

  private WriteInstallationFragment injectWriteInstallationFragment(
      WriteInstallationFragment instance) {
    // A new write presenter with its battery checks on each injection.
    WriteInstallationFragment_MembersInjector.injectMPresenter(instance, getWriteInstallationPresenter());
    return instance;
  }

  private LoadPreviousInstallationUseCase injectLoadPreviousInstallationUseCase(
      LoadPreviousInstallationUseCase instance) {
    // Same inherited fields as the edit use case: session, logged-in user and DirectedApi, each
    // freshly built.
    AbstractRestoreInstallationUseCase_MembersInjector.injectMGetSessionUseCase(instance, getGetSessionUseCase());
    AbstractRestoreInstallationUseCase_MembersInjector.injectMGetLoggedInUserUseCase(instance, getGetLoggedInUserUseCase());
    AbstractRestoreInstallationUseCase_MembersInjector.injectMDirectedApi(instance, getDirectedApi());
    return instance;
  }

  private PreviousInstallationsFragment injectPreviousInstallationsFragment(
      PreviousInstallationsFragment instance) {
    // Three fields: presenter, then installation and vehicle read from the parent.
    PreviousInstallationsFragment_MembersInjector.injectMPresenter(instance, getPreviousInstallationsPresenter());
    PreviousInstallationsFragment_MembersInjector.injectMInstallation(instance, checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method"));
    PreviousInstallationsFragment_MembersInjector.injectMVehicle(instance, checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private InstallationSensorChannelFragment injectInstallationSensorChannelFragment(
      InstallationSensorChannelFragment instance) {
    // Sensor channel presenter with fresh shock-sensor and sensor-value use cases.
    InstallationSensorChannelFragment_MembersInjector.injectMPresenter(instance, getInstallationSensorChannelPresenter());
    return instance;
  }

  private InstallationVirtualClusterFragment injectInstallationVirtualClusterFragment(
      InstallationVirtualClusterFragment instance) {
    // Virtual cluster presenter with data and vehicle-status use cases.
    InstallationVirtualClusterFragment_MembersInjector.injectMPresenter(instance, getInstallationVirtualClusterPresenter());
    return instance;
  }

  private InstallationAdvancedOptionsFragment injectInstallationAdvancedOptionsFragment(
      InstallationAdvancedOptionsFragment instance) {
    // The advanced options presenter is built with its own shock-sensor use case.
    InstallationAdvancedOptionsFragment_MembersInjector.injectMPresenter(instance, getInstallationAdvancedOptionsPresenter());
    return instance;
  }

  private VehicleTransmissionFragment injectVehicleTransmissionFragment(
      VehicleTransmissionFragment instance) {
    // The presenter also holds the installation. The same parent value is written a second time
    // into the fragment's own field.
    VehicleTransmissionFragment_MembersInjector.injectMPresenter(instance, getVehicleTransmissionPresenter());
    VehicleTransmissionFragment_MembersInjector.injectMInstallation(instance, checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private VehicleFirmwaresFragment injectVehicleFirmwaresFragment(
      VehicleFirmwaresFragment instance) {
    // Firmwares presenter with features and firmwares graphs.
    VehicleFirmwaresFragment_MembersInjector.injectMPresenter(instance, getVehicleFirmwaresPresenter());
    return instance;
  }

  private TempSensorsFragment injectTempSensorsFragment(TempSensorsFragment instance) {
    // Presenter first, then installation and vehicle fields read from the parent.
    TempSensorsFragment_MembersInjector.injectMPresenter(instance, getTempSensorsPresenter());
    TempSensorsFragment_MembersInjector.injectMInstallation(instance, checkNotNull(installationComponent.installation(), "Cannot return null from a non-@Nullable component method"));
    TempSensorsFragment_MembersInjector.injectMVehicle(instance, checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private TrustedDevicesFragment injectTrustedDevicesFragment(TrustedDevicesFragment instance) {
    // Trusted devices presenter with four fresh device use cases.
    TrustedDevicesFragment_MembersInjector.injectMPresenter(instance, getTrustedDevicesPresenter());
    return instance;
  }

  private VehicleMakeFragment injectVehicleMakeFragment(VehicleMakeFragment instance) {
    // get() returns the cached presenter. Only the first injection builds it; later ones reuse it.
    VehicleMakeFragment_MembersInjector.injectMPresenter(instance, vehicleMakePresenterProvider.get());
    // The vehicle is read from the parent on each call, not cached, unlike the presenter above it.
    VehicleMakeFragment_MembersInjector.injectMVehicle(instance, checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private VehicleModelFragment injectVehicleModelFragment(VehicleModelFragment instance) {
    // Cached model presenter; no other fields are set on this fragment.
    VehicleModelFragment_MembersInjector.injectMPresenter(instance, vehicleModelPresenterProvider.get());
    return instance;
  }

  private VehicleYearFragment injectVehicleYearFragment(VehicleYearFragment instance) {
    // Cached year presenter, shared across all injections within this component.
    VehicleYearFragment_MembersInjector.injectMPresenter(instance, vehicleYearPresenterProvider.get());
    return instance;
  }

  private VehicleVinScannerFragment injectVehicleVinScannerFragment(
      VehicleVinScannerFragment instance) {
    // Cached VIN scanner presenter, shared across injections.
    VehicleVinScannerFragment_MembersInjector.injectMPresenter(instance, vehicleVinScannerPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs. A Builder can only be obtained through
   * DaggerPairingComponent.builder().
   */
  public static final class Builder {
    /**
     * Required: build throws if this is still null. Read once by initialize to create the screen
     * target factory.
     */
    private PairingModule pairingModule;

    /**
     * Required parent. Every forwarder and get method reads from it.
     */
    private InstallationComponent installationComponent;

    private Builder() {
    }
    
    /**
     * Validates both required inputs, then constructs the component. Calling build twice yields
     * two independent components with separate cached presenters.
     */
    public PairingComponent build() {
      // A missing module fails fast with IllegalStateException naming PairingModule's canonical
      // class name followed by " must be set".
      if (pairingModule == null) {
        throw new IllegalStateException(PairingModule.class.getCanonicalName() + " must be set");
      }
      // The parent is checked after the module, so when both are missing the module error is the
      // one reported.
      if (installationComponent == null) {
        throw new IllegalStateException(InstallationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPairingComponent(this);
    }
    
    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // A null argument still throws NullPointerException here. A non-null module is discarded and
      // not stored.
      checkNotNull(activityModule);
      return this;
    }
    
    public Builder pairingModule(PairingModule pairingModule) {
      // Rejects null immediately. A second call replaces the earlier module.
      this.pairingModule = checkNotNull(pairingModule);
      return this;
    }
    
    public Builder installationComponent(InstallationComponent installationComponent) {
      // Rejects null immediately; the last value set is the one build uses.
      this.installationComponent = checkNotNull(installationComponent);
      return this;
    }
  }

  /**
   * Adapts the parent's session repository to javax.inject.Provider so factories can defer the
   * lookup until get(). The other nested forwarders below follow the same pattern for their own
   * parent method.
   */
  private static class SessionRepositoryProvider implements Provider<SessionRepository> {
    private final InstallationComponent installationComponent;

    SessionRepositoryProvider(InstallationComponent installationComponent) {
      this.installationComponent = installationComponent;
    }

    @Override
    public SessionRepository get() {
      // Null-checked on every get(), so a parent that starts returning null fails at the point of
      // use.
      return checkNotNull(installationComponent.sessionRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ThreadExecutorProvider implements Provider<ThreadExecutor> {
    private final InstallationComponent installationComponent;

    ThreadExecutorProvider(InstallationComponent installationComponent) {
      this.installationComponent = installationComponent;
    }

    @Override
    public ThreadExecutor get() {
      // The thread executor is fetched fresh from the parent on each get(); nothing is cached in
      // this adapter.
      return checkNotNull(installationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PostExecutionThreadProvider implements Provider<PostExecutionThread> {
    private final InstallationComponent installationComponent;

    PostExecutionThreadProvider(InstallationComponent installationComponent) {
      this.installationComponent = installationComponent;
    }

    @Override
    public PostExecutionThread get() {
      return checkNotNull(installationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserRepositoryProvider implements Provider<UserRepository> {
    private final InstallationComponent installationComponent;

    UserRepositoryProvider(InstallationComponent installationComponent) {
      this.installationComponent = installationComponent;
    }

    @Override
    public UserRepository get() {
      return checkNotNull(installationComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppUpgradeApiProvider implements Provider<AppUpgradeApi> {
    private final InstallationComponent installationComponent;

    AppUpgradeApiProvider(InstallationComponent installationComponent) {
      this.installationComponent = installationComponent;
    }

    @Override
    public AppUpgradeApi get() {
      return checkNotNull(installationComponent.appUpgradeApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ExceptionApiProvider implements Provider<ExceptionApi> {
    private final InstallationComponent installationComponent;

    ExceptionApiProvider(InstallationComponent installationComponent) {
      this.installationComponent = installationComponent;
    }

    @Override
    public ExceptionApi get() {
      return checkNotNull(installationComponent.exceptionApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DeviceApiProvider implements Provider<DeviceApi> {
    private final InstallationComponent installationComponent;

    DeviceApiProvider(InstallationComponent installationComponent) {
      this.installationComponent = installationComponent;
    }

    @Override
    public DeviceApi get() {
      return checkNotNull(installationComponent.deviceApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class InstallationApiProvider implements Provider<InstallationApi> {
    private final InstallationComponent installationComponent;

    InstallationApiProvider(InstallationComponent installationComponent) {
      this.installationComponent = installationComponent;
    }

    @Override
    public InstallationApi get() {
      return checkNotNull(installationComponent.installationApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class Key2GoApiProvider implements Provider<Key2GoApi> {
    private final InstallationComponent installationComponent;

    Key2GoApiProvider(InstallationComponent installationComponent) {
      this.installationComponent = installationComponent;
    }

    @Override
    public Key2GoApi get() {
      return checkNotNull(installationComponent.key2GoApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NewsApiProvider implements Provider<NewsApi> {
    private final InstallationComponent installationComponent;

    NewsApiProvider(InstallationComponent installationComponent) {
      this.installationComponent = installationComponent;
    }

    @Override
    public NewsApi get() {
      return checkNotNull(installationComponent.newsApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class VehicleApiProvider implements Provider<VehicleApi> {
    private final InstallationComponent installationComponent;

    VehicleApiProvider(InstallationComponent installationComponent) {
      this.installationComponent = installationComponent;
    }

    @Override
    public VehicleApi get() {
      return checkNotNull(installationComponent.vehicleApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the login factory; DirectedApi_Factory does not receive it.
   */
  private static class LoginApiProvider implements Provider<LoginApi> {
    private final InstallationComponent installationComponent;

    LoginApiProvider(InstallationComponent installationComponent) {
      this.installationComponent = installationComponent;
    }

    @Override
    public LoginApi get() {
      return checkNotNull(installationComponent.loginApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ChatUrlApiProvider implements Provider<ChatUrlApi> {
    private final InstallationComponent installationComponent;

    ChatUrlApiProvider(InstallationComponent installationComponent) {
      this.installationComponent = installationComponent;
    }

    @Override
    public ChatUrlApi get() {
      return checkNotNull(installationComponent.chatUrlApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the vehicle to the three pairing list factories and all four pairing presenters,
   * always reading the parent's current value.
   */
  private static class VehicleProvider implements Provider<Vehicle> {
    private final InstallationComponent installationComponent;

    VehicleProvider(InstallationComponent installationComponent) {
      this.installationComponent = installationComponent;
    }

    @Override
    public Vehicle get() {
      // Throws NullPointerException with the standard message if the parent has no vehicle at the
      // time of the call.
      return checkNotNull(installationComponent.vehicle(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
