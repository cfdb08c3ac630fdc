package co.renrorio.directed.directlink.presentation.internal.di.modules;

import android.content.Context;

import co.renrorio.directardware.ngmm.NgmmDevice;
import co.renrorio.directed.directlink.data.model.installation.ConfigurationFeature;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.data.ngmm.ManagerNgmmDeviceConnectionProvider;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionManager;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionProvider;
import co.renrorio.directed.directlink.presentation.internal.di.PerInstallation;

import com.polidea.rxandroidble.RxBleClient;

import dagger.Provides;

@dagger.Module
public class InstallationModule {

    /**
     * Created together with the module, so one Installation lives for the whole installation
     * scope. It keeps its initial type unless the constructor switches it to EDIT.
     */
    private final Installation mInstallation = new Installation();

    private final Vehicle mVehicle;

    private final ConfigurationFeature mConfigurationFeature;

    /**
     * Constructs a {@link InstallationModule} with a {@link Vehicle} representing the vehicle to install the device on.
     */
    public InstallationModule(Vehicle vehicle) {
        mVehicle = vehicle;
        mConfigurationFeature = new ConfigurationFeature();
        // A null vehicle throws NullPointerException here, because nothing checks it first. An
        // already identified vehicle switches the installation type to EDIT.
        if (vehicle.isIdentified()){
            mInstallation.setType(Installation.Type.EDIT);
        }
    }

    /**
     * Provides the {@link Installation} used during the whole installation or edition process.
     */
    @PerInstallation
    @Provides
    public Installation provideInstallation(){
        return mInstallation;
    }

    /**
     * Provides the {@link Vehicle} used during the whole installation or edition process.
     */
    @PerInstallation
    @Provides
    public Vehicle provideVehicle(){
        return mVehicle;
    }

    /**
     * Provides the {@link ConfigurationFeature} used during the whole installation or edition process.
     */
    @PerInstallation
    @Provides
    public ConfigurationFeature provideConfigurationFeature(){
        return mConfigurationFeature;
    }

    /**
     * Provides the {@link NgmmDeviceConnectionProvider}.
     */
    @PerInstallation
    @Provides
    public NgmmDeviceConnectionProvider provideNgmmDeviceConnectionProvider(Context context, Vehicle vehicle,
                                                                            NgmmDeviceConnectionManager connectionManager, RxBleClient bleClient) {
        // Retrieves the MAC address of the associated NgmmDevice.
        String mac = vehicle.getNgmmDeviceDescriptor().getMacAddress();
        // Each call builds a new NgmmDevice for the vehicle's MAC and pairs it with the shared
        // connection manager. The installation scope keeps one such provider per installation.
        return new ManagerNgmmDeviceConnectionProvider(connectionManager, new NgmmDevice(context, bleClient.getBleDevice(mac)));
    }
}
