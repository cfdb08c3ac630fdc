/*
 * Builds the object graph for the sensor screens of the installation flow as a Dagger component
 * layered on a parent InstallationComponent. Every shared dependency, such as the APIs,
 * repositories, executors and the current Installation and Vehicle, is read from that parent and
 * null-checked. Each one is then either returned as is or passed into use cases and presenters
 * built on the spot. A Builder must receive both a SensorModule and the parent before build()
 * creates the component, whose constructor runs initialize() once to set up the Provider fields.
 * Only the sensor channel, the shock sensor and the sensor-adjustment presenter are memoized
 * through DoubleCheck, so they live as long as this component; every other object is rebuilt on
 * each request. Callers reach the graph through the public inject overloads, which either do
 * nothing or hand the target to a private helper that fills its injectable members in a fixed
 * order.
 */
package co.renrorio.directed.directlink.presentation.internal.di.components;

import android.content.Context;

import co.renrorio.directardware.ngmm.NgmmDeviceScanner;
import co.renrorio.directardware.protocol.sensor.SensorChannel;
import co.renrorio.directardware.protocol.sensor.ShockSensor;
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
import co.renrorio.directed.directlink.data.interactor.installation.sensors.SetSensorsInFactoryReportModeUseCase_Factory;
import co.renrorio.directed.directlink.data.interactor.installation.sensors.SetSensorsInTestModeUseCase_Factory;
import co.renrorio.directed.directlink.data.interactor.installation.sensors.WriteSensorsValuesUseCase_Factory;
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
import co.renrorio.directed.directlink.presentation.internal.di.modules.SensorModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.SensorModule_ProvideSensorChannelFactory;
import co.renrorio.directed.directlink.presentation.internal.di.modules.SensorModule_ProvideShockSensorFactory;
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
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.adjustment.InstallationSensorAdjustmentFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.adjustment.InstallationSensorAdjustmentFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.adjustment.InstallationSensorAdjustmentPresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.adjustment.InstallationSensorAdjustmentPresenter_Factory;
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
 * Implements every provision and inject method of SensorComponent; instances come only from
 * builder().build() because the constructor is private. Most private getters construct new objects
 * each time they run. Two injections of the same fragment type therefore receive distinct
 * presenters and use cases. The exception is InstallationSensorAdjustmentFragment, whose presenter
 * and sensor channel come from memoized providers and are the same objects for as long as this
 * component instance lives.
 */
public final class DaggerSensorComponent implements SensorComponent {
  /**
   * Parent component kept for the whole lifetime of this one. Provision methods, adapter providers
   * and private factory methods query it at the moment they run rather than caching its answers.
   * What gets injected is therefore whatever the parent returns at that call.
   */
  private InstallationComponent installationComponent;
  /**
   * Memoized in initialize(). The same provider is passed to the adjustment presenter's factory
   * and read directly when injecting InstallationSensorAdjustmentFragment, so the fragment and its
   * presenter are handed one shared SensorChannel.
   */
  private Provider<SensorChannel> provideSensorChannelProvider;
  /**
   * Adapter that turns the parent's ngmmDeviceConnectionProvider() into a Provider. The three
   * sensor use-case factories need a Provider, not an instance, and the parent is consulted only
   * when get() is called.
   */
  private InstallationComponentNgmmDeviceConnectionProvider ngmmDeviceConnectionProviderProvider;
  /**
   * Adapter exposing the parent's ThreadExecutor as a Provider, read lazily on each get(), for the
   * sensor use-case factories.
   */
  private InstallationComponentThreadExecutor threadExecutorProvider;
  /**
   * Adapter exposing the parent's PostExecutionThread as a Provider, read lazily on each get(),
   * for the sensor use-case factories.
   */
  private InstallationComponentPostExecutionThread postExecutionThreadProvider;
  /**
   * Factory for the use case that puts sensors into test mode, built from the three adapter
   * providers. In this file it is read only by the adjustment presenter's factory.
   */
  private SetSensorsInTestModeUseCase_Factory setSensorsInTestModeUseCaseProvider;
  /**
   * Factory for the use case that switches sensors to factory report mode. It takes the same three
   * adapters as the test-mode factory and is likewise read only by the adjustment presenter's
   * factory.
   */
  private SetSensorsInFactoryReportModeUseCase_Factory setSensorsInFactoryReportModeUseCaseProvider;
  /**
   * Factory for the use case that writes sensor values to the device. It is wired from the same
   * three adapters and consumed only by the adjustment presenter's factory.
   */
  private WriteSensorsValuesUseCase_Factory writeSensorsValuesUseCaseProvider;
  /**
   * Memoized ShockSensor from SensorModule, shared by every get() on this component. It is
   * distinct from FetchShockSensorUseCase, which the channel and advanced-options presenters
   * receive fresh on each injection.
   */
  private Provider<ShockSensor> provideShockSensorProvider;
  /**
   * Memoized adjustment presenter: the first get() builds it from the five providers above, and
   * later injections of the adjustment fragment receive that same presenter.
   */
  private Provider<InstallationSensorAdjustmentPresenter> installationSensorAdjustmentPresenterProvider;

  /**
   * Private so that only Builder.build(), after its checks that both inputs are set, can create
   * the component; all field setup is delegated to initialize().
   */
  private DaggerSensorComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for creating the component. Callers chain sensorModule(...) and
   * installationComponent(...) and then call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns the fields in dependency order. Each factory receives the Provider objects held in
   * fields at the moment it is created. A factory created before the fields it depends on would
   * capture null and fail on its first get(). Nothing in this method asks the parent for a value;
   * the parent is first queried when a provider's get() runs.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Stored before anything else so the provision and factory methods can reach the parent.
    // build() has already rejected a null parent, so this is never null.
    this.installationComponent = builder.installationComponent;
    // DoubleCheck.provider wraps the module's factory so the first get() creates the SensorChannel
    // and later calls return that same object, with locking so concurrent first calls still yield
    // one instance.
    this.provideSensorChannelProvider =
        DoubleCheck.provider(SensorModule_ProvideSensorChannelFactory.create(builder.sensorModule));
    // The three adapters are created next because the three use-case factories below take them as
    // arguments.
    this.ngmmDeviceConnectionProviderProvider =
        new InstallationComponentNgmmDeviceConnectionProvider(builder.installationComponent);
    this.threadExecutorProvider =
        new InstallationComponentThreadExecutor(builder.installationComponent);
    this.postExecutionThreadProvider =
        new InstallationComponentPostExecutionThread(builder.installationComponent);
    // The factory holds the providers, not their values. A use case built through it reads the
    // connection provider, executor and post-execution thread from the parent only at build time.
    this.setSensorsInTestModeUseCaseProvider =
        SetSensorsInTestModeUseCase_Factory.create(
            ngmmDeviceConnectionProviderProvider,
            threadExecutorProvider,
            postExecutionThreadProvider);
    // Wired exactly like the test-mode factory. It must also be assigned before the presenter
    // factory at the end of this method captures it.
    this.setSensorsInFactoryReportModeUseCaseProvider =
        SetSensorsInFactoryReportModeUseCase_Factory.create(
            ngmmDeviceConnectionProviderProvider,
            threadExecutorProvider,
            postExecutionThreadProvider);
    // Last of the three use-case factories; all three must exist before the presenter factory is
    // created.
    this.writeSensorsValuesUseCaseProvider =
        WriteSensorsValuesUseCase_Factory.create(
            ngmmDeviceConnectionProviderProvider,
            threadExecutorProvider,
            postExecutionThreadProvider);
    // Memoized like the sensor channel, so the presenter and anyone else using this provider share
    // one ShockSensor.
    this.provideShockSensorProvider =
        DoubleCheck.provider(SensorModule_ProvideShockSensorFactory.create(builder.sensorModule));
    // Created last because it needs all five provider fields above. The arguments are positional,
    // so their order follows the presenter factory's parameters: test mode, factory report mode,
    // write values, shock sensor and sensor channel. Wrapping in DoubleCheck makes the presenter a
    // single instance per component.
    this.installationSensorAdjustmentPresenterProvider =
        DoubleCheck.provider(
            InstallationSensorAdjustmentPresenter_Factory.create(
                setSensorsInTestModeUseCaseProvider,
                setSensorsInFactoryReportModeUseCaseProvider,
                writeSensorsValuesUseCaseProvider,
                provideShockSensorProvider,
                provideSensorChannelProvider));
  }

  /**
   * Forwards to the parent. Preconditions.checkNotNull turns a null result into a
   * NullPointerException carrying the quoted message; otherwise the value passes through
   * unchanged. Every provision method below follows this pattern.
   */
  @Override
  public AppUpgradeApi appUpgradeApi() {
    return Preconditions.checkNotNull(
        installationComponent.appUpgradeApi(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Read elsewhere in this file only by getGetBatteryStatusUseCase, which needs an Android
   * Context.
   */
  @Override
  public Context context() {
    return Preconditions.checkNotNull(
        installationComponent.context(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Besides this method, read in this file only by getDirectedApi, where it becomes one of the
   * APIs bundled into DirectedApi.
   */
  @Override
  public DeviceApi deviceApi() {
    return Preconditions.checkNotNull(
        installationComponent.deviceApi(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Reaches the use cases only indirectly, through the DirectedApi built in getDirectedApi.
   */
  @Override
  public InstallationApi installationApi() {
    return Preconditions.checkNotNull(
        installationComponent.installationApi(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Also bundled into DirectedApi; no other factory in this file reads it directly.
   */
  @Override
  public Key2GoApi key2GoApi() {
    return Preconditions.checkNotNull(
        installationComponent.key2GoApi(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * In this file only PerformLoginUseCase takes the login API directly, which places it inside
   * every DirectedApi through PerformReLoginUseCase.
   */
  @Override
  public LoginApi loginApi() {
    return Preconditions.checkNotNull(
        installationComponent.loginApi(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Bundled into DirectedApi alongside the other network APIs; nothing else here uses it directly.
   */
  @Override
  public NewsApi newsApi() {
    return Preconditions.checkNotNull(
        installationComponent.newsApi(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Bundled into DirectedApi as its second constructor argument.
   */
  @Override
  public ExceptionApi exceptionApi() {
    return Preconditions.checkNotNull(
        installationComponent.exceptionApi(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NgmmDeviceScanner ngmmDeviceScanner() {
    return Preconditions.checkNotNull(
        installationComponent.ngmmDeviceScanner(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The same connection manager is handed to the DS4 search activities,
   * InstallationMainMenuPresenter and InstallationFlashSuccessPresenter, each read from the parent
   * at the time of injection.
   */
  @Override
  public NgmmDeviceConnectionManager ngmmDeviceConnectionManager() {
    return Preconditions.checkNotNull(
        installationComponent.ngmmDeviceConnectionManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Paired with threadExecutor() in almost every use case here. It is passed as a separate
   * argument whose position varies by constructor.
   */
  @Override
  public PostExecutionThread postExecutionThread() {
    return Preconditions.checkNotNull(
        installationComponent.postExecutionThread(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Injected into both DS4 device-search activities and the BLE debug activities; no use case here
   * takes the client directly.
   */
  @Override
  public RxBleClient bleClient() {
    return Preconditions.checkNotNull(
        installationComponent.bleClient(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Used by GetSessionUseCase, which most network-backed use cases here build for themselves, and
   * injected directly into BluetoothOperationStatusFragment.
   */
  @Override
  public SessionRepository sessionRepository() {
    return Preconditions.checkNotNull(
        installationComponent.sessionRepository(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The worker-side executor every use case in this file is given, together with the
   * post-execution thread.
   */
  @Override
  public ThreadExecutor threadExecutor() {
    return Preconditions.checkNotNull(
        installationComponent.threadExecutor(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Read by GetLoggedInUserUseCase and PerformLoginUseCase; each construction of either asks the
   * parent again.
   */
  @Override
  public UserRepository userRepository() {
    return Preconditions.checkNotNull(
        installationComponent.userRepository(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The last of the parent APIs folded into DirectedApi before its session and re-login use cases.
   */
  @Override
  public VehicleApi vehicleApi() {
    return Preconditions.checkNotNull(
        installationComponent.vehicleApi(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Passed as the final argument of DirectedApi, after the session and re-login use cases.
   */
  @Override
  public ChatUrlApi chatUrlApi() {
    return Preconditions.checkNotNull(
        installationComponent.chatUrlApi(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Most presenters and several write use cases take whatever this returns at the moment they are
   * built. Screens built at different times each ask the parent again.
   */
  @Override
  public Installation installation() {
    return Preconditions.checkNotNull(
        installationComponent.installation(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The Vehicle handed to presenters, remote and feature lookups, and several fragments; read from
   * the parent on each request like every other value here.
   */
  @Override
  public Vehicle vehicle() {
    return Preconditions.checkNotNull(
        installationComponent.vehicle(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ConfigurationFeature configurationFeature() {
    return Preconditions.checkNotNull(
        installationComponent.configurationFeature(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Feeds every use case that talks to the connected device, from sensor reads to firmware writes
   * and paired-phone management, as well as the three lazy adapters used by the sensor factories.
   */
  @Override
  public NgmmDeviceConnectionProvider ngmmDeviceConnectionProvider() {
    return Preconditions.checkNotNull(
        installationComponent.ngmmDeviceConnectionProvider(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Empty because this target has no injectable members in this component; calling it is allowed
   * and changes nothing. The other empty overloads below behave the same way.
   */
  @Override
  public void inject(LoginActivity activity) {}

  @Override
  public void inject(MainMenuActivity activity) {}

  @Override
  public void inject(SettingsActivity activity) {}

  @Override
  public void inject(AboutActivity activity) {}

  @Override
  public void inject(TermsActivity activity) {}

  @Override
  public void inject(SplashActivity activity) {}

  /**
   * Delegates to the private helper, which fills three members; the helper's return value is not
   * needed here.
   */
  @Override
  public void inject(SearchDs4DevicesActivity activity) {
    injectSearchDs4DevicesActivity(activity);
  }

  /**
   * Uses its own helper, which injects the same three members as the non-Wss search activity.
   */
  @Override
  public void inject(SearchDs4DevicesActivityForWss activity) {
    injectSearchDs4DevicesActivityForWss(activity);
  }

  /**
   * Only the session repository is injected into this fragment.
   */
  @Override
  public void inject(BluetoothOperationStatusFragment fragment) {
    injectBluetoothOperationStatusFragment(fragment);
  }

  /**
   * The debug menu receives just the current Vehicle.
   */
  @Override
  public void inject(BleDebugMainMenuActivity activity) {
    injectBleDebugMainMenuActivity(activity);
  }

  @Override
  public void inject(BleDebugServiceDiscoveryActivity activity) {
    injectBleDebugServiceDiscoveryActivity(activity);
  }

  /**
   * Only the BLE client is injected, under the member name this activity's injector uses.
   */
  @Override
  public void inject(BleDebugCharacteristicOperationActivity activity) {
    injectBleDebugCharacteristicOperationActivity(activity);
  }

  /**
   * This debug activity receives a fresh auth-signature use case plus raw executors for running
   * its own work.
   */
  @Override
  public void inject(BleDebugToolingActivity activity) {
    injectBleDebugToolingActivity(activity);
  }

  @Override
  public void inject(VirtualClusterDebugActivity activity) {}

  /**
   * Services go through the same path as views. The service gets a newly built error-reporting use
   * case each time it is injected.
   */
  @Override
  public void inject(ReportErrorService service) {
    injectReportErrorService(service);
  }

  @Override
  public void inject(VehicleNoteFragment fragment) {
    injectVehicleNoteFragment(fragment);
  }

  /**
   * The six configuration fragments that follow each receive a newly built presenter on every
   * call, so a recreated fragment does not keep its earlier presenter.
   */
  @Override
  public void inject(InstallationSecurityConfigurationFeatureFragment fragment) {
    injectInstallationSecurityConfigurationFeatureFragment(fragment);
  }

  @Override
  public void inject(InstallationConvenienceConfigurationFeatureFragment fragment) {
    injectInstallationConvenienceConfigurationFeatureFragment(fragment);
  }

  @Override
  public void inject(InstallationDataBusConfigurationFeatureFragment fragment) {
    injectInstallationDataBusConfigurationFeatureFragment(fragment);
  }

  @Override
  public void inject(InstallationDefaultSelectorFragment fragment) {
    injectInstallationDefaultSelectorFragment(fragment);
  }

  @Override
  public void inject(InstallationFeaturesConfigurationFragment fragment) {
    injectInstallationFeaturesConfigurationFragment(fragment);
  }

  @Override
  public void inject(InstallationFirmwareConfigurationFeatureFragment fragment) {
    injectInstallationFirmwareConfigurationFeatureFragment(fragment);
  }

  @Override
  public void inject(InstallationInputOutputConfigurationFeatureFragment fragment) {
    injectInstallationInputOutputConfigurationFeatureFragment(fragment);
  }

  @Override
  public void inject(InstallationOtherFeaturesSelectorFragment fragment) {
    injectInstallationOtherFeaturesSelectorFragment(fragment);
  }

  @Override
  public void inject(InstallationRemoteStarterConfigurationFeatureFragment fragment) {
    injectInstallationRemoteStarterConfigurationFeatureFragment(fragment);
  }

  @Override
  public void inject(InstallationRemoteBrandsFragment fragment) {
    injectInstallationRemoteBrandsFragment(fragment);
  }

  @Override
  public void inject(InstallationRemotesFragment fragment) {
    injectInstallationRemotesFragment(fragment);
  }

  @Override
  public void inject(InstallationLockStartFragment fragment) {
    injectInstallationLockStartFragment(fragment);
  }

  @Override
  public void inject(InstallationSystemTypeFragment fragment) {
    injectInstallationSystemTypeFragment(fragment);
  }

  @Override
  public void inject(InstallationOverviewFragment fragment) {
    injectInstallationOverviewFragment(fragment);
  }

  @Override
  public void inject(InstallationSmartStartFragment fragment) {
    injectInstallationSmartStartFragment(fragment);
  }

  /**
   * The flash screen's presenter carries the whole write pipeline built in
   * getWriteInstallationUseCase, so this injection constructs the largest graph for any flashing
   * screen.
   */
  @Override
  public void inject(InstallationFlashFragment fragment) {
    injectInstallationFlashFragment(fragment);
  }

  /**
   * Builds the heaviest graph in this component: the main-menu presenter plus Key2Go, reset and
   * edit use cases, each with its own network stack.
   */
  @Override
  public void inject(InstallationMainMenuFragment fragment) {
    injectInstallationMainMenuFragment(fragment);
  }

  @Override
  public void inject(InstallationFlashSuccessFragment fragment) {
    injectInstallationFlashSuccessFragment(fragment);
  }

  @Override
  public void inject(WriteInstallationFragment fragment) {
    injectWriteInstallationFragment(fragment);
  }

  @Override
  public void inject(PreviousInstallationsFragment fragment) {
    injectPreviousInstallationsFragment(fragment);
  }

  /**
   * The channel fragment gets a fresh, unshared presenter. The adjustment fragment below instead
   * uses the memoized providers.
   */
  @Override
  public void inject(InstallationSensorChannelFragment fragment) {
    injectInstallationSensorChannelFragment(fragment);
  }

  @Override
  public void inject(InstallationVirtualClusterFragment fragment) {
    injectInstallationVirtualClusterFragment(fragment);
  }

  @Override
  public void inject(InstallationAdvancedOptionsFragment fragment) {
    injectInstallationAdvancedOptionsFragment(fragment);
  }

  @Override
  public void inject(VehicleTransmissionFragment fragment) {
    injectVehicleTransmissionFragment(fragment);
  }

  @Override
  public void inject(VehicleFirmwaresFragment fragment) {
    injectVehicleFirmwaresFragment(fragment);
  }

  @Override
  public void inject(TempSensorsFragment fragment) {
    injectTempSensorsFragment(fragment);
  }

  @Override
  public void inject(TrustedDevicesFragment fragment) {
    injectTrustedDevicesFragment(fragment);
  }

  @Override
  public void inject(TrustedDevicesActivity activity) {}

  /**
   * The only injection that reads the memoized providers. Its presenter and SensorChannel survive
   * across repeated injections while this component lives.
   */
  @Override
  public void inject(InstallationSensorAdjustmentFragment fragment) {
    injectInstallationSensorAdjustmentFragment(fragment);
  }

  /**
   * The hosting activity itself has nothing to inject; only its fragment above does.
   */
  @Override
  public void inject(InstallationSensorAdjustmentActivity activity) {}

  @Override
  public void inject(InstallationSensorChannelActivity activity) {}

  @Override
  public void inject(InstallationVirtualClusterActivity activity) {}

  @Override
  public void inject(InstallationConvenienceConfigurationFeatureActivity activity) {}

  @Override
  public void inject(InstallationDefaultSelectorActivity activity) {}

  @Override
  public void inject(InstallationOtherFeaturesSelectorActivity activity) {}

  @Override
  public void inject(InstallationDataBusConfigurationFeatureActivity activity) {}

  @Override
  public void inject(InstallationFirmwareConfigurationFeatureActivity activity) {}

  @Override
  public void inject(InstallationInputOutputConfigurationFeatureActivity activity) {}

  @Override
  public void inject(InstallationRemoteStarterConfigurationFeatureActivity activity) {}

  @Override
  public void inject(InstallationSecurityConfigurationFeatureActivity activity) {}

  @Override
  public void inject(InstallationFeaturesConfigurationActivity activity) {}

  @Override
  public void inject(InstallationFlashActivity activity) {}

  @Override
  public void inject(InstallationFlashSuccessActivity activity) {}

  @Override
  public void inject(GenerateKey2GoActivity activity) {}

  @Override
  public void inject(InstallationLockStartActivity activity) {}

  @Override
  public void inject(InstallationMainMenuActivity activity) {}

  @Override
  public void inject(InstallationOverviewActivity activity) {}

  @Override
  public void inject(PdfViewerActivity activity) {}

  @Override
  public void inject(PreviousInstallationsActivity activity) {}

  @Override
  public void inject(InstallationRemoteBrandsActivity activity) {}

  @Override
  public void inject(InstallationRemotesActivity activity) {}

  @Override
  public void inject(SearchSolutionCategoriesActivity activity) {}

  @Override
  public void inject(SearchSolutionsDetailsActivity activity) {}

  @Override
  public void inject(SearchSolutionsApplicationGuideActivity activity) {}

  @Override
  public void inject(SearchSolutionProductsActivity activity) {}

  @Override
  public void inject(FirmwareRevisionHistoryActivity activity) {}

  @Override
  public void inject(SearchSolutionVersionSelectionActivity activity) {}

  @Override
  public void inject(InstallationSmartStartActivity activity) {}

  @Override
  public void inject(InstallationSystemTypeActivity activity) {}

  @Override
  public void inject(TempSensorsActivity activity) {}

  @Override
  public void inject(VehicleTransmissionActivity activity) {}

  @Override
  public void inject(UpdateActivity activity) {}

  @Override
  public void inject(WriteInstallationActivity activity) {}

  @Override
  public void inject(NewsActivity activity) {}

  @Override
  public void inject(NewsDetailActivity activity) {}

  @Override
  public void inject(ChatActivity activity) {}

  @Override
  public void inject(DirectWireActivity activity) {}

  @Override
  public void inject(GuidesActivity activity) {}

  @Override
  public void inject(SmartStartActivationActivity activity) {}

  @Override
  public void inject(VehicleMakeActivity activity) {}

  @Override
  public void inject(VehicleModelActivity activity) {}

  @Override
  public void inject(VehicleNoteActivity activity) {}

  @Override
  public void inject(VehicleScanningActivity activity) {}

  @Override
  public void inject(VehicleSelectionActivity activity) {}

  @Override
  public void inject(VehicleVinScannerActivity activity) {}

  @Override
  public void inject(VehicleYearActivity activity) {}

  /**
   * Sets three members. The data-extraction use case is built fresh, with its own product and
   * kit-dump use cases, while the BLE client and connection manager come straight from the parent.
   */
  private SearchDs4DevicesActivity injectSearchDs4DevicesActivity(SearchDs4DevicesActivity instance) {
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
   * Leaf use case built from the session repository and the two executors. Because it is rebuilt
   * on every call, each consumer holds its own GetSessionUseCase rather than a shared one.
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
   * Nests a freshly built GetSessionUseCase as its first argument, then the user repository and
   * executors. One call therefore creates two use case objects.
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
   * Needs the login API and both repositories, since it touches user and session storage. It does
   * not build a GetSessionUseCase of its own.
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
   * Composes a logged-in-user lookup with a login use case, presumably for re-authentication. One
   * call builds three use cases: GetSessionUseCase, GetLoggedInUserUseCase and
   * PerformLoginUseCase, wrapped in a fourth, PerformReLoginUseCase.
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
   * Bundles seven parent APIs with session and re-login use cases, in the positional order of the
   * DirectedApi constructor. Each call builds a new DirectedApi. Counting the nested objects: one
   * direct GetSessionUseCase plus the four inside PerformReLoginUseCase makes five use cases per
   * DirectedApi.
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
   * Product lookup built from a logged-in-user use case and its own DirectedApi.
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
   * Builds three collaborators of its own: a session use case, a logged-in-user use case and a
   * DirectedApi.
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
   * Combines product lookup and kit-dump update. Worked count: GetProductUseCase brings one
   * DirectedApi and UpdateKitDumpUseCase another, so each search-activity injection creates two
   * DirectedApi instances.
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
   * Pairs a session use case with its own DirectedApi. It is reused by the tooling activity and
   * nested inside both the transmission and temp-sensor write use cases, so each of those gets a
   * separate instance.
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
   * Keep this in step with injectSearchDs4DevicesActivity. Both set the same three members from
   * the same sources, differing only in the injector class used.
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
   * Single member: the session repository, taken directly from the parent with the usual null
   * check.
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
   * Injects the current Vehicle; a null from the parent fails here with a NullPointerException
   * before the activity uses it.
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
   * Two members, the Vehicle and the BLE client, set in that order.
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
   * The BLE client is stored under mRxBleClient here, unlike the other activities that use
   * mBleClient.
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
   * Four members. Besides the BLE client and a newly built auth-signature use case, it receives
   * the raw executors, which suggests it schedules its own work on them.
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
   * Error reporting needs the network API plus user and session context. Its DirectedApi and its
   * GetLoggedInUserUseCase each build separate session use cases.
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
   * Sets a single member; the use case is rebuilt for every service instance injected.
   */
  private ReportErrorService injectReportErrorService(ReportErrorService instance) {
    ReportErrorService_MembersInjector.injectMReportErrorUseCase(
        instance, getReportErrorUseCase());
    return instance;
  }

  /**
   * Takes vehicle first and installation second, the reverse of most presenters here; the
   * arguments are positional, so the order must match this constructor.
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
   * One member; the presenter is built fresh on each call.
   */
  private VehicleNoteFragment injectVehicleNoteFragment(VehicleNoteFragment instance) {
    VehicleNoteFragment_MembersInjector.injectMPresenter(instance, getVehicleNotePresenter());
    return instance;
  }

  /**
   * Filter use cases only need executors. They work on data supplied at call time rather than on
   * anything from the parent or the network.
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
   * Constructor order is filter use case, installation, vehicle. The four other
   * feature-configuration presenters below use the same order.
   */
  private InstallationSecurityConfigurationFeaturePresenter getInstallationSecurityConfigurationFeaturePresenter() {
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
   * Sets just the presenter; the installation and vehicle reach the fragment only through that
   * presenter.
   */
  private InstallationSecurityConfigurationFeatureFragment injectInstallationSecurityConfigurationFeatureFragment(
      InstallationSecurityConfigurationFeatureFragment instance) {
    InstallationSecurityConfigurationFeatureFragment_MembersInjector.injectMPresenter(
        instance, getInstallationSecurityConfigurationFeaturePresenter());
    return instance;
  }

  /**
   * Convenience-feature filter, needing only the two executors.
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
   * Same argument order as the security presenter, with the convenience filter in first place.
   */
  private InstallationConvenienceConfigurationFeaturePresenter getInstallationConvenienceConfigurationFeaturePresenter() {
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
   * A new presenter and filter use case are created for each injection of this fragment.
   */
  private InstallationConvenienceConfigurationFeatureFragment injectInstallationConvenienceConfigurationFeatureFragment(
      InstallationConvenienceConfigurationFeatureFragment instance) {
    InstallationConvenienceConfigurationFeatureFragment_MembersInjector.injectMPresenter(
        instance, getInstallationConvenienceConfigurationFeaturePresenter());
    return instance;
  }

  /**
   * Data-bus feature filter, needing only executors.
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
   * Receives its own data-bus filter plus the installation and vehicle read from the parent at
   * build time.
   */
  private InstallationDataBusConfigurationFeaturePresenter getInstallationDataBusConfigurationFeaturePresenter() {
    return new InstallationDataBusConfigurationFeaturePresenter(
        getFilterDataBusFeaturesUseCase(),
        Preconditions.checkNotNull(
            installationComponent.installation(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.vehicle(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private InstallationDataBusConfigurationFeatureFragment injectInstallationDataBusConfigurationFeatureFragment(
      InstallationDataBusConfigurationFeatureFragment instance) {
    InstallationDataBusConfigurationFeatureFragment_MembersInjector.injectMPresenter(
        instance, getInstallationDataBusConfigurationFeaturePresenter());
    return instance;
  }

  /**
   * Unlike its sibling presenters, this one receives only the installation, not the vehicle.
   */
  private InstallationDefaultSelectorPresenter getInstallationDefaultSelectorPresenter() {
    return new InstallationDefaultSelectorPresenter(
        Preconditions.checkNotNull(
            installationComponent.installation(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private InstallationDefaultSelectorFragment injectInstallationDefaultSelectorFragment(
      InstallationDefaultSelectorFragment instance) {
    InstallationDefaultSelectorFragment_MembersInjector.injectMPresenter(
        instance, getInstallationDefaultSelectorPresenter());
    return instance;
  }

  /**
   * Holds installation and vehicle but no use case, so it does no background work of its own
   * through this component.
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

  private InstallationFeaturesConfigurationFragment injectInstallationFeaturesConfigurationFragment(
      InstallationFeaturesConfigurationFragment instance) {
    InstallationFeaturesConfigurationFragment_MembersInjector.injectMPresenter(
        instance, getInstallationFeaturesConfigurationPresenter());
    return instance;
  }

  /**
   * Firmware-feature filter, executor-only like the other filters.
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
   * Firmware-feature presenter; the filter, installation and vehicle follow the shared positional
   * order.
   */
  private InstallationFirmwareConfigurationFeaturePresenter getInstallationFirmwareConfigurationFeaturePresenter() {
    return new InstallationFirmwareConfigurationFeaturePresenter(
        getFilterFirmwareFeaturesUseCase(),
        Preconditions.checkNotNull(
            installationComponent.installation(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.vehicle(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private InstallationFirmwareConfigurationFeatureFragment injectInstallationFirmwareConfigurationFeatureFragment(
      InstallationFirmwareConfigurationFeatureFragment instance) {
    InstallationFirmwareConfigurationFeatureFragment_MembersInjector.injectMPresenter(
        instance, getInstallationFirmwareConfigurationFeaturePresenter());
    return instance;
  }

  /**
   * Input/output feature filter, again needing only executors.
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
   * Input/output presenter, wired exactly like the other feature-configuration presenters.
   */
  private InstallationInputOutputConfigurationFeaturePresenter getInstallationInputOutputConfigurationFeaturePresenter() {
    return new InstallationInputOutputConfigurationFeaturePresenter(
        getFilterInputOutputFeaturesUseCase(),
        Preconditions.checkNotNull(
            installationComponent.installation(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.vehicle(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private InstallationInputOutputConfigurationFeatureFragment injectInstallationInputOutputConfigurationFeatureFragment(
      InstallationInputOutputConfigurationFeatureFragment instance) {
    InstallationInputOutputConfigurationFeatureFragment_MembersInjector.injectMPresenter(
        instance, getInstallationInputOutputConfigurationFeaturePresenter());
    return instance;
  }

  /**
   * Gets installation and vehicle but no filter use case.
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

  private InstallationOtherFeaturesSelectorFragment injectInstallationOtherFeaturesSelectorFragment(
      InstallationOtherFeaturesSelectorFragment instance) {
    InstallationOtherFeaturesSelectorFragment_MembersInjector.injectMPresenter(
        instance, getInstallationOtherFeaturesSelectorPresenter());
    return instance;
  }

  /**
   * Remote-starter feature filter; executor-only.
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
   * Remote-starter presenter with the usual three positional arguments.
   */
  private InstallationRemoteStarterConfigurationFeaturePresenter getInstallationRemoteStarterConfigurationFeaturePresenter() {
    return new InstallationRemoteStarterConfigurationFeaturePresenter(
        getFilterRemoteStarterFeaturesUseCase(),
        Preconditions.checkNotNull(
            installationComponent.installation(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.vehicle(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private InstallationRemoteStarterConfigurationFeatureFragment injectInstallationRemoteStarterConfigurationFeatureFragment(
      InstallationRemoteStarterConfigurationFeatureFragment instance) {
    InstallationRemoteStarterConfigurationFeatureFragment_MembersInjector.injectMPresenter(
        instance, getInstallationRemoteStarterConfigurationFeaturePresenter());
    return instance;
  }

  /**
   * Network-backed: DirectedApi comes first and the session use case second, the reverse of most
   * use cases here; the vehicle is passed last, after the executors.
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
   * Each injection builds a new brands use case and so a new DirectedApi.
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

  private InstallationRemoteBrandsFragment injectInstallationRemoteBrandsFragment(
      InstallationRemoteBrandsFragment instance) {
    InstallationRemoteBrandsFragment_MembersInjector.injectMPresenter(
        instance, getInstallationRemoteBrandsPresenter());
    return instance;
  }

  /**
   * Needs session, logged-in user and DirectedApi, with the vehicle after the executors. Shared by
   * the remotes presenter and both installation-restore use cases, each building its own copy.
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

  private InstallationRemotesFragment injectInstallationRemotesFragment(
      InstallationRemotesFragment instance) {
    InstallationRemotesFragment_MembersInjector.injectMPresenter(
        instance, getInstallationRemotesPresenter());
    return instance;
  }

  /**
   * Installation-and-vehicle presenter with no use case.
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

  private InstallationLockStartFragment injectInstallationLockStartFragment(
      InstallationLockStartFragment instance) {
    InstallationLockStartFragment_MembersInjector.injectMPresenter(
        instance, getInstallationLockStartPresenter());
    return instance;
  }

  /**
   * Takes both vehicle and installation as its last two arguments, in that order.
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
   * Differs from the names use case: the vehicle sits between DirectedApi and the executors, and
   * no installation is passed.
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
   * Combines the names and values lookups. Each call builds two DirectedApi instances, one inside
   * each sub use case, and it is rebuilt for every presenter or restore use case that needs
   * features.
   */
  private GetFeaturesUseCase getGetFeaturesUseCase() {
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
   * Installation comes first, the features use case second and the vehicle last, a different order
   * from the overview presenter below.
   */
  private InstallationSystemTypePresenter getInstallationSystemTypePresenter() {
    return new InstallationSystemTypePresenter(
        Preconditions.checkNotNull(
            installationComponent.installation(),
            "Cannot return null from a non-@Nullable component method"),
        getGetFeaturesUseCase(),
        Preconditions.checkNotNull(
            installationComponent.vehicle(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private InstallationSystemTypeFragment injectInstallationSystemTypeFragment(
      InstallationSystemTypeFragment instance) {
    InstallationSystemTypeFragment_MembersInjector.injectMPresenter(
        instance, getInstallationSystemTypePresenter());
    return instance;
  }

  /**
   * Features use case is the third argument here, after installation and vehicle.
   */
  private InstallationOverviewPresenter getInstallationOverviewPresenter() {
    return new InstallationOverviewPresenter(
        Preconditions.checkNotNull(
            installationComponent.installation(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.vehicle(),
            "Cannot return null from a non-@Nullable component method"),
        getGetFeaturesUseCase());
  }

  private InstallationOverviewFragment injectInstallationOverviewFragment(
      InstallationOverviewFragment instance) {
    InstallationOverviewFragment_MembersInjector.injectMPresenter(
        instance, getInstallationOverviewPresenter());
    return instance;
  }

  /**
   * Network-backed temp-sensor lookup. Vehicle and installation are the final two arguments, after
   * the executors.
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
   * Receives two network use cases, features and temp sensors, which together build three
   * DirectedApi instances on each injection.
   */
  private InstallationSmartStartPresenter getInstallationSmartStartPresenter() {
    return new InstallationSmartStartPresenter(
        Preconditions.checkNotNull(
            installationComponent.installation(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.vehicle(),
            "Cannot return null from a non-@Nullable component method"),
        getGetFeaturesUseCase(),
        getGetTempSensorsUseCase());
  }

  private InstallationSmartStartFragment injectInstallationSmartStartFragment(
      InstallationSmartStartFragment instance) {
    InstallationSmartStartFragment_MembersInjector.injectMPresenter(
        instance, getInstallationSmartStartPresenter());
    return instance;
  }

  /**
   * Pairs the full installation write pipeline with a Key2Go readiness check. Both use cases are
   * built fresh, and getWriteInstallationUseCase is declared further down, which Java allows.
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

  private InstallationFlashFragment injectInstallationFlashFragment(
      InstallationFlashFragment instance) {
    InstallationFlashFragment_MembersInjector.injectMPresenter(
        instance, getInstallationFlashPresenter());
    return instance;
  }

  /**
   * The only use case here that takes both the network API and the device connection provider
   * together with the installation and vehicle. It is the first collaborator of the write
   * pipeline.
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
   * Firmware write needs a session, its own DirectedApi and the device connection. It is also
   * reused inside ResetDeviceUseCase.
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
   * Writes features straight to the device from the installation. It builds no network objects.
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
   * Nested auth-signature use case first, then installation, device connection and executors.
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
   * Built exactly like the transmission writer, each with a separate auth-signature use case.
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
   * Passes the post-execution thread before the thread executor, matching this constructor's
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
   * Assembles the write pipeline in positional order: save, installation, device connection,
   * vehicle, then the firmware, features, transmission, temp-sensor and clear steps. Worked count
   * of DirectedApi instances per call: save 1, firmware 1, transmission 1 via its auth-signature
   * use case, temp sensor 1, so 4.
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
   * Obtained through the factory's static creation method rather than a constructor call written
   * here. It needs only the device connection and executors.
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
   * Firmware list lookup with session, logged-in user and DirectedApi. It is nested in several
   * other use cases, each getting its own.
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
   * Combines the device connection with a firmware list lookup and the vehicle, presumably to
   * match device firmware against known firmwares.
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
   * Another constructor taking the post-execution thread before the thread executor.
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
   * Built from a firmware-from-device lookup and a key-types lookup. That means two DirectedApi
   * instances per call.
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
   * Device connection first, then its own key-types lookup and the executors.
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
   * Wraps a firmware list lookup; the vehicle is the final argument.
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
   * Reset combines the latest analog firmware lookup with a firmware writer. The post-execution
   * thread precedes the executor, and the writer comes last.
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
   * DirectedApi first, then session, executors and vehicle.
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
   * Fills three fields declared by AbstractRestoreInstallationUseCase after construction. Code in
   * the constructor cannot rely on them; they are set only when this helper runs.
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
   * Constructs first, then injects members, in that order. Worked count of DirectedApi instances:
   * features 2, remote brands 1, remotes 1, firmwares 1, previous-by-kit 1, plus 1 injected into
   * the abstract base, so 7 per call.
   */
  private EditInstallationUseCase getEditInstallationUseCase() {
    return injectEditInstallationUseCase(
        EditInstallationUseCase_Factory.newEditInstallationUseCase(
            getFetchNvfsDumpUseCase(),
            getGetFeaturesUseCase(),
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
   * Heaviest presenter in this component. Worked count of DirectedApi instances: completion status
   * 2, delete logs 1, reset device 2, edit installation 7, so 12 per injection of the main-menu
   * fragment.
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
   * Presenter first, then the vehicle; the vehicle is read from the parent twice, once for the
   * presenter and once for this member.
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
   * Favorite update needs network, user, session and the installation it marks.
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
   * Constructs the presenter with the connection manager and favorite use case, then passes it
   * through the member injector below. It is fully populated only after both steps.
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
   * Sets mInstallation and then mVehicle after construction. The presenter's constructor cannot
   * see either, because they are still unset while it runs.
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
   * Single member, a presenter assembled through construction plus field injection.
   */
  private InstallationFlashSuccessFragment injectInstallationFlashSuccessFragment(
      InstallationFlashSuccessFragment instance) {
    InstallationFlashSuccessFragment_MembersInjector.injectMPresenter(
        instance, getInstallationFlashSuccessPresenter());
    return instance;
  }

  /**
   * The only consumer of context() here. Post-execution thread and executor are passed in that
   * order.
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
   * Wraps the battery-status use case; same executor argument order as its inner use case.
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
   * Holds only the battery-low check beside installation and vehicle. The actual write pipeline is
   * owned by InstallationFlashPresenter, not this presenter.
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
   * Single member; a new battery check chain is built each time.
   */
  private WriteInstallationFragment injectWriteInstallationFragment(
      WriteInstallationFragment instance) {
    WriteInstallationFragment_MembersInjector.injectMPresenter(
        instance, getWriteInstallationPresenter());
    return instance;
  }

  /**
   * Reads a dump from the connected device; it builds no network objects. Used only by
   * EditInstallationUseCase here.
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
   * Listing needs session, logged-in user, DirectedApi and the vehicle as the last argument.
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
   * Single-installation fetch; session first, then DirectedApi and the executors.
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
   * Same three abstract-base members as the edit use case, set after construction and in the same
   * order.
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
   * Constructs and then injects. The restore uses features, previous installation, remote brands,
   * remotes and firmwares, which with the injected DirectedApi gives 7 DirectedApi instances per
   * call.
   */
  private LoadPreviousInstallationUseCase getLoadPreviousInstallationUseCase() {
    return injectLoadPreviousInstallationUseCase(
        LoadPreviousInstallationUseCase_Factory.newLoadPreviousInstallationUseCase(
            getGetFeaturesUseCase(),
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
   * Pairs the list and load use cases; it gets no installation or vehicle directly.
   */
  private PreviousInstallationsPresenter getPreviousInstallationsPresenter() {
    return new PreviousInstallationsPresenter(
        getListPreviousInstallationsUseCase(), getLoadPreviousInstallationUseCase());
  }

  /**
   * Three members: presenter, installation and vehicle. The fragment itself holds the installation
   * and vehicle, since its presenter does not.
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
   * Static creation through its factory; reads the shock sensor from the device. It is separate
   * from the memoized ShockSensor provider.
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
   * Device-only read of sensor values, built the same way as the shock-sensor fetch.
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
   * Two device reads plus the vehicle. Everything is built fresh, in contrast to the memoized
   * adjustment presenter.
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
   * Single member, a presenter newly built on each injection.
   */
  private InstallationSensorChannelFragment injectInstallationSensorChannelFragment(
      InstallationSensorChannelFragment instance) {
    InstallationSensorChannelFragment_MembersInjector.injectMPresenter(
        instance, getInstallationSensorChannelPresenter());
    return instance;
  }

  /**
   * Device command execution; also nested inside the cluster-data fetch.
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
   * Device connection and executors first, then its own ExecuteCommandUseCase as the last
   * argument.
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
   * Device-only scan, created through the factory's static method.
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
   * Holds only the two cluster use cases, with no installation or vehicle.
   */
  private InstallationVirtualClusterPresenter getInstallationVirtualClusterPresenter() {
    return new InstallationVirtualClusterPresenter(
        getFetchVirtualClusterDataUseCase(), getScanVehicleStatusUseCase());
  }

  /**
   * Single member; each injection builds two ExecuteCommandUseCase-backed chains afresh.
   */
  private InstallationVirtualClusterFragment injectInstallationVirtualClusterFragment(
      InstallationVirtualClusterFragment instance) {
    InstallationVirtualClusterFragment_MembersInjector.injectMPresenter(
        instance, getInstallationVirtualClusterPresenter());
    return instance;
  }

  /**
   * Shock-sensor fetch first, then installation and vehicle.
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
   * Single member, built fresh.
   */
  private InstallationAdvancedOptionsFragment injectInstallationAdvancedOptionsFragment(
      InstallationAdvancedOptionsFragment instance) {
    InstallationAdvancedOptionsFragment_MembersInjector.injectMPresenter(
        instance, getInstallationAdvancedOptionsPresenter());
    return instance;
  }

  /**
   * Installation-and-vehicle presenter with no use case.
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
   * The installation is read from the parent twice, once for the presenter and once for the
   * fragment's own member.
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
   * Features and firmware lookups; together they build three DirectedApi instances per call.
   */
  private VehicleFirmwaresPresenter getVehicleFirmwaresPresenter() {
    return new VehicleFirmwaresPresenter(
        getGetFeaturesUseCase(),
        getGetFirmwaresUseCase(),
        Preconditions.checkNotNull(
            installationComponent.installation(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            installationComponent.vehicle(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Single member, built fresh.
   */
  private VehicleFirmwaresFragment injectVehicleFirmwaresFragment(VehicleFirmwaresFragment instance) {
    VehicleFirmwaresFragment_MembersInjector.injectMPresenter(instance, getVehicleFirmwaresPresenter());
    return instance;
  }

  /**
   * Takes only use cases; the fragment receives the installation and vehicle directly instead.
   */
  private TempSensorsPresenter getTempSensorsPresenter() {
    return new TempSensorsPresenter(getGetTempSensorsUseCase(), getGetFeaturesUseCase());
  }

  /**
   * Presenter first, then installation and vehicle, each read from the parent with a null check.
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
   * Paired-phone list read from the device through the connection provider; no network objects.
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

  /**
   * Device-side removal of a paired phone; same three dependencies as the list use case.
   */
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

  /**
   * Device-side primary-phone change, wired like the other paired-phone use cases.
   */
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

  /**
   * Asks the device to enter pairing mode; device connection plus executors.
   */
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
   * Four device-only use cases in list, delete, make-primary, pairing order; no network objects
   * are built.
   */
  private TrustedDevicesPresenter getTrustedDevicesPresenter() {
    return new TrustedDevicesPresenter(
        getGetPairedPhonesUseCase(),
        getDeletePairedPhoneUseCase(),
        getMakePairedPhonePrimaryUseCase(),
        getRequestPairingModeUseCase());
  }

  /**
   * Single member; a recreated fragment gets a new presenter.
   */
  private TrustedDevicesFragment injectTrustedDevicesFragment(TrustedDevicesFragment instance) {
    TrustedDevicesFragment_MembersInjector.injectMPresenter(instance, getTrustedDevicesPresenter());
    return instance;
  }

  /**
   * Reads both memoized providers. The first injection triggers their creation, and later
   * injections get the same SensorChannel and presenter. The channel is set before the presenter.
   */
  private InstallationSensorAdjustmentFragment injectInstallationSensorAdjustmentFragment(
      InstallationSensorAdjustmentFragment instance) {
    InstallationSensorAdjustmentFragment_MembersInjector.injectMSensorChannel(
        instance, provideSensorChannelProvider.get());
    InstallationSensorAdjustmentFragment_MembersInjector.injectMPresenter(
        instance, installationSensorAdjustmentPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs. build() refuses to proceed unless both setters were called
   * with non-null values.
   */
  public static final class Builder {
    /**
     * Stays null until sensorModule(...) is called; build() checks this.
     */
    private SensorModule sensorModule;

    /**
     * The parent whose values this component forwards; required by build().
     */
    private InstallationComponent installationComponent;

    /**
     * Private so builders come only from DaggerSensorComponent.builder().
     */
    private Builder() {}

    /**
     * Checks the module before the parent, so when both are absent the error names SensorModule.
     */
    public SensorComponent build() {
      // Reached only if the setter was never called, since the setter already rejects null. The
      // message is the module's canonical class name followed by " must be set".
      if (sensorModule == null) {
        throw new IllegalStateException(SensorModule.class.getCanonicalName() + " must be set");
      }
      // Same check for the parent; a builder with only a module set fails here with
      // IllegalStateException.
      if (installationComponent == null) {
        throw new IllegalStateException(InstallationComponent.class.getCanonicalName() + " must be set");
      }
      // Passes the builder itself; the constructor copies what it needs in initialize().
      return new DaggerSensorComponent(this);
    }

    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Rejects null at once with a NullPointerException. A second call replaces the earlier module,
     * and the builder is returned for chaining.
     */
    public Builder sensorModule(SensorModule sensorModule) {
      this.sensorModule = Preconditions.checkNotNull(sensorModule);
      return this;
    }

    /**
     * Same null rejection and chaining as sensorModule(...); the last value set is the one build()
     * uses.
     */
    public Builder installationComponent(InstallationComponent installationComponent) {
      this.installationComponent = Preconditions.checkNotNull(installationComponent);
      return this;
    }
  }

  /**
   * Bridges a parent component method to the Provider interface. Nothing is read at construction;
   * each get() asks the parent again.
   */
  private static class InstallationComponentNgmmDeviceConnectionProvider
      implements Provider<NgmmDeviceConnectionProvider> {
    private final InstallationComponent installationComponent;

    InstallationComponentNgmmDeviceConnectionProvider(
        InstallationComponent installationComponent) {
      // Held reference to the parent; the only state of this adapter.
      this.installationComponent = installationComponent;
    }

    /**
     * Calls the parent on every invocation with no caching. A null from the parent becomes a
     * NullPointerException at this point rather than when the adapter was created.
     */
    @Override
    public NgmmDeviceConnectionProvider get() {
      return Preconditions.checkNotNull(
          installationComponent.ngmmDeviceConnectionProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same lazy bridge as above, for the thread executor used by the sensor use-case factories.
   */
  private static class InstallationComponentThreadExecutor implements Provider<ThreadExecutor> {
    private final InstallationComponent installationComponent;

    InstallationComponentThreadExecutor(InstallationComponent installationComponent) {
      this.installationComponent = installationComponent;
    }

    /**
     * Re-reads the parent's executor on each call and null-checks it.
     */
    @Override
    public ThreadExecutor get() {
      return Preconditions.checkNotNull(
          installationComponent.threadExecutor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same lazy bridge for the post-execution thread.
   */
  private static class InstallationComponentPostExecutionThread
      implements Provider<PostExecutionThread> {
    private final InstallationComponent installationComponent;

    InstallationComponentPostExecutionThread(InstallationComponent installationComponent) {
      this.installationComponent = installationComponent;
    }

    /**
     * Re-reads the parent's post-execution thread on each call, failing with the usual message if
     * it is null.
     */
    @Override
    public PostExecutionThread get() {
      return Preconditions.checkNotNull(
          installationComponent.postExecutionThread(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
