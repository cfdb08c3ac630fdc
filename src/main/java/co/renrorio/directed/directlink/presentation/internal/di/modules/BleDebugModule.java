package co.renrorio.directed.directlink.presentation.internal.di.modules;

import android.content.Context;

import co.renrorio.directardware.ngmm.NgmmDevice;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;

import com.google.common.base.Preconditions;
import com.polidea.rxandroidble.RxBleClient;

import dagger.Provides;

@dagger.Module
public class BleDebugModule {

    /**
     * Assigned only in the constructor, where null is rejected. Both provider methods read it.
     */
    private Vehicle mVehicle;

    /**
     * Constructs a {@link BleDebugModule} with a {@link Vehicle} that will be used to get the
     * <code>{@link co.renrorio.directed.directlink.data.model.vehicle.NgmmDeviceDescriptor}</code> MAC address.
     */
    public BleDebugModule(Vehicle vehicle){
        // Fails fast with a NullPointerException at construction, since provideNgmmDevice
        // dereferences the vehicle later.
        mVehicle = Preconditions.checkNotNull(vehicle, "Vehicle must be set.");
    }

    /**
     * Activity-scoped, so every injection within one activity sees this same Vehicle.
     */
    @PerActivity
    @Provides
    public Vehicle provideVehicle() {
        return mVehicle;
    }

    /**
     * Provides the {@link NgmmDevice} associated with the vehicle.
     */
    @PerActivity
    @Provides
    public NgmmDevice provideNgmmDevice(Context context, RxBleClient bleClient) {
        // Retrieves the MAC address of the associated NgmmDevice.
        String mac = mVehicle.getNgmmDeviceDescriptor().getMacAddress();
        // Within one activity scope all consumers share one NgmmDevice, which wraps the BLE device
        // for the vehicle's MAC.
        return new NgmmDevice(context, bleClient.getBleDevice(mac));
    }
}
