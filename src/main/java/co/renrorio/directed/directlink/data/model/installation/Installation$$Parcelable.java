/*
 * Wraps an Installation so Android can flatten it into a Parcel and rebuild it, using Parceler's
 * IdentityCollection so each object is written once and later references become its integer key.
 * writeToParcel and CREATOR each start a fresh identity map and hand off to the static write and
 * read, which take a shared map so nested wrappers can call them. read must consume values in
 * exactly the order write emits them: features, remote brand, divergence flag, remote, system
 * type, temperature sensor selection, id, transmission, firmware-changed flag, ports, type, then
 * firmware selection.
 */
package co.renrorio.directed.directlink.data.model.installation;

import android.os.Parcel;
import android.os.Parcelable;

import co.renrorio.directed.directlink.data.model.TempSensorSelection;
import co.renrorio.directed.directlink.data.model.device.SystemType;
import co.renrorio.directed.directlink.data.model.installation.remote.Remote$$Parcelable;
import co.renrorio.directed.directlink.data.model.installation.remote.RemoteBrand$$Parcelable;
import co.renrorio.directed.directlink.data.model.vehicle.VehicleTransmission;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Installation$$Parcelable implements Parcelable, ParcelWrapper<co.renrorio.directed.directlink.data.model.installation.Installation> {

	private Installation installation;

	public Installation$$Parcelable(Installation installation) {
		this.installation = installation;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(installation, parcel, flags, new IdentityCollection());
	}

	public static void write(Installation installation, Parcel parcel, int flags, IdentityCollection identityMap) {
		// The code treats -1 as "not yet written"; for an instance already in the map, only its
		// key goes out, so repeated or looping references cost one int.
		int identity = identityMap.getKey(installation);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			// The new key is written before any field so the reader can register the instance
			// before it reads nested objects.
			parcel.writeInt(identityMap.put(installation));
			if (installation.mFeatures == null) {
				// A count of -1 marks a null list, kept apart from an empty list's count of 0;
				// readFeatures turns any negative count back into null.
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(installation.mFeatures.size());
			
				for (ConfigurationFeature feature : installation.mFeatures) {
					ConfigurationFeature$$Parcelable.write(feature, parcel, flags, identityMap);
				}
			}
			RemoteBrand$$Parcelable.write(installation.mRemoteBrand, parcel, flags, identityMap);
			parcel.writeInt(installation.mHasFeaturesDivergedFromDefaults ? 1 : 0);
			Remote$$Parcelable.write(installation.mRemote, parcel, flags, identityMap);
			// Enums travel by name() and are rebuilt with Enum.valueOf, so a name with no matching
			// constant makes read throw IllegalArgumentException.
			parcel.writeString(installation.mSystemType == null ? null : installation.mSystemType.name());
			parcel.writeString(installation.mTempSenseSelection == null ? null : installation.mTempSenseSelection.name());
			parcel.writeInt(installation.mId);
			parcel.writeString(installation.mVehicleTransmission == null ? null : installation.mVehicleTransmission.name());
			parcel.writeInt(installation.mHasFirmwareChanged ? 1 : 0);
			if (installation.mPorts == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(installation.mPorts.size());
			
				// Each element gets a marker, -1 for null or 1 followed by the byte; the default
				// ports [2, 2, 2] write 3, then 1, 2, 1, 2, 1, 2.
				for (Byte port : installation.mPorts) {
					if (port == null) {
						parcel.writeInt(-1);
					} else {
						parcel.writeInt(1);
						parcel.writeByte(port);
					}
				}
			}
			parcel.writeString(installation.mType == null ? null : installation.mType.name());
			FirmwareSelection$$Parcelable.write(installation.mFirmwareSelection, parcel, flags, identityMap);
		}
	}

	@Override
	public Installation getParcel() {
		return installation;
	}

	public static final Parcelable.Creator<Installation$$Parcelable> CREATOR = new Parcelable.Creator<Installation$$Parcelable>() {
		@Override
		public Installation$$Parcelable createFromParcel(Parcel parcel) {
			return new Installation$$Parcelable(read(parcel, new IdentityCollection()));
		}
	
		@Override
		public Installation$$Parcelable[] newArray(int size) {
			return new Installation$$Parcelable[size];
		}
	};

	public static Installation read(Parcel parcel, IdentityCollection identityMap) {
		int identity = parcel.readInt();
		Installation installation;
		// A known key is either a finished instance or a reserved one still being built.
		if (identityMap.containsKey(identity)) {
			// A reserved key means this object refers back to itself before its construction
			// finished, so reading stops with an exception.
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			installation = (Installation) identityMap.get(identity);
		} else {
			// The empty instance is stored under a reserved key before nested objects are read.
			int reserve = identityMap.reserve();
			installation = new Installation();
			identityMap.put(reserve, installation);
			installation.mFeatures = readFeatures(parcel, identityMap);
			installation.mRemoteBrand = RemoteBrand$$Parcelable.read(parcel, identityMap);
			// Booleans are stored as 1 or 0; any value other than 1 reads as false.
			installation.mHasFeaturesDivergedFromDefaults = parcel.readInt() == 1;
			installation.mRemote = Remote$$Parcelable.read(parcel, identityMap);
			String systemType = parcel.readString();
			installation.mSystemType = systemType == null ? null : Enum.valueOf(SystemType.class, systemType);
			String tempSenseSelection = parcel.readString();
			installation.mTempSenseSelection = tempSenseSelection == null ? null : Enum.valueOf(TempSensorSelection.class, tempSenseSelection);
			installation.mId = parcel.readInt();
			String vehicleTransmission = parcel.readString();
			installation.mVehicleTransmission = vehicleTransmission == null ? null : Enum.valueOf(VehicleTransmission.class, vehicleTransmission);
			installation.mHasFirmwareChanged = parcel.readInt() == 1;
			installation.mPorts = readPorts(parcel, identityMap);
			String type = parcel.readString();
			installation.mType = type == null ? null : Enum.valueOf(Installation.Type.class, type);
			installation.mFirmwareSelection = FirmwareSelection$$Parcelable.read(parcel, identityMap);
			// Registering under the key read from the parcel lets later references to that key
			// resolve to this same instance.
			identityMap.put(identity, installation);
		}
		return installation;
	}

	private static ArrayList<ConfigurationFeature> readFeatures(Parcel parcel, IdentityCollection identityMap) {
		int size = parcel.readInt();
		if (size < 0) {
			return null;
		} else {
			ArrayList<ConfigurationFeature> list = new ArrayList<ConfigurationFeature>(size);
			for (int index = 0; index < size; index++) {
			
				ConfigurationFeature feature = ConfigurationFeature$$Parcelable.read(parcel, identityMap);
				list.add(feature);
			
			}
			return list;
		}
	}

	private static ArrayList<Byte> readPorts(Parcel parcel, IdentityCollection identityMap) {
		int size = parcel.readInt();
		if (size < 0) {
			return null;
		} else {
			ArrayList<Byte> list = new ArrayList<Byte>(size);
			for (int index = 0; index < size; index++) {
			
				Byte port;
				// A negative marker means a null element and no byte follows; otherwise the next
				// byte is the port.
				if (parcel.readInt() < 0) {
					port = null;
				} else {
					port = parcel.readByte();
				}
				list.add(port);
			
			}
			return list;
		}
	}

	@Override
	public int describeContents() {
		// 0 states that the parcel holds no special objects such as file descriptors.
		return 0;
	}

}
