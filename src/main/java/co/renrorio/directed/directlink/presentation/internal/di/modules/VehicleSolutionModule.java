/*
 * Supplies an activity's dependency graph with a vehicle and its firmware data, taken from
 * whichever constructor the caller used. Each of the four constructors fills only some of the four
 * fields and leaves the rest null. The matching @Provides method returns the field as stored, and
 * the factory classes that wrap these methods reject a null, so an activity must only request what
 * its chosen constructor set. A map of solutions to firmware lists is flattened once, at
 * construction, into a multimap that the provider then hands out unchanged.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import co.renrorio.directed.directlink.data.model.device.Firmware;
import co.renrorio.directed.directlink.data.model.solution.Solution;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;

import com.google.common.base.Preconditions;
import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;

import dagger.Module;
import dagger.Provides;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Module for {@link Activity}s that display Vehicle's Solutions and Firmwares.
 */
@Module
public class VehicleSolutionModule {

    /**
     * mFirmwaresBySolution and mFirmwares are each set by one constructor, mFirmware by two and
     * mVehicle by three; anything a constructor does not set stays null.
     */
    private Vehicle mVehicle;
    private List<Firmware> mFirmwares;
    private Firmware mFirmware;
    private Multimap<Solution, Firmware> mFirmwaresBySolution;

    public VehicleSolutionModule(Vehicle vehicle, Map<Solution, List<Firmware>> firmwaresBySolution) {
        this.mVehicle = Preconditions.checkNotNull(vehicle, "Vehicle must be set.");
        this.mFirmwaresBySolution = buildFirmwaresBySolution(Preconditions.checkNotNull(firmwaresBySolution, "Firmwares by solution must be set."));
    }

    public VehicleSolutionModule(Vehicle vehicle, List<Firmware> firmwares) {
        this.mVehicle = Preconditions.checkNotNull(vehicle, "Vehicle must be set.");
        this.mFirmwares = Preconditions.checkNotNull(firmwares, "Firmware must be set.");
    }

    public VehicleSolutionModule(Vehicle vehicle, Firmware firmware) {
        this.mVehicle = Preconditions.checkNotNull(vehicle, "Vehicle must be set.");
        this.mFirmware = Preconditions.checkNotNull(firmware, "Firmware must be set.");
    }

    public VehicleSolutionModule(Firmware firmware) {
        this.mFirmware = Preconditions.checkNotNull(firmware, "Firmware must be set.");
    }

    /** @return a Vehicle. */
    @PerActivity
    @Provides
    public Vehicle provideVehicle() {
        return this.mVehicle;
    }

    /** @return a multimap of Solutions and their Firmwares. */
    @PerActivity
    @Provides
    public Multimap<Solution, Firmware> provideFirmwaresBySolution() {
        return this.mFirmwaresBySolution;
    }

    /** @return a list of Firmwares. */
    @PerActivity
    @Provides
    public List<Firmware> provideFirmwares() {
        return this.mFirmwares;
    }

    /** @return a Firmware. */
    @PerActivity
    @Provides
    public Firmware provideFirmware() {
        return this.mFirmware;
    }

    /** Builds the multimap from the given map of Solutions to Firmwares. */
    private static Multimap<Solution, Firmware> buildFirmwaresBySolution(final Map<Solution, List<Firmware>> firmwaresBySolution) {
        // A linked multimap keeps the source map's entry order and each list's order, and keeps a
        // firmware listed twice for one solution only once.
        Multimap<Solution, Firmware> firmwaresBySolutionMultimap = LinkedHashMultimap.create();
        Iterator<Map.Entry<Solution, List<Firmware>>> iterator = firmwaresBySolution.entrySet().iterator();
        while(iterator.hasNext()) {
            Map.Entry<Solution, List<Firmware>> entry = iterator.next();
            // A solution whose list is empty adds nothing here, so it does not appear as a key in
            // the result.
            firmwaresBySolutionMultimap.putAll(entry.getKey(), entry.getValue());
        }
        return firmwaresBySolutionMultimap;
    }
}
