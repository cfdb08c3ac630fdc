/*
 * Converts an NVFS dump result to and from an Android Parcel for the Parceler library. A boolean
 * null flag is written first. For non-null input, the byte-array map follows as a Bundle, then
 * four strings. fromParcel reads these back in the same order and then calls the constructor.
 */
package co.renrorio.directed.directlink.data.parceler.nvfs;

import android.os.Bundle;
import android.os.Parcel;

import co.renrorio.directardware.ngmm.nvfs.NvfsDumpResult;

import com.google.common.collect.Maps;

import java.util.Map;

import org.parceler.ParcelConverter;

public class NvfsDumpResultParceler implements ParcelConverter<NvfsDumpResult> {

    @Override
    public void toParcel(NvfsDumpResult input, Parcel parcel) {
        boolean isNull = input == null;
        // With null input the parcel holds only this flag, and fromParcel returns null right after
        // reading it.
        parcel.writeValue(isNull);

        if(isNull){
            return;
        }

        // The field order here must mirror fromParcel exactly, because parcels carry no names and
        // a swap would silently mix up the strings.
        parcel.writeBundle(valuesToBundle(input.getValues()));
        parcel.writeString(input.getFirmwareName());
        parcel.writeString(input.getFirmwareVersion());
        parcel.writeString(input.getBootVersion());
        parcel.writeString(input.getPlatform());
    }

    @Override
    public NvfsDumpResult fromParcel(Parcel parcel) {
        boolean isNull = (boolean) parcel.readValue(null);

        if(isNull){
            return null;
        }

        Map<String, byte[]> dumpData = bundleToValues(parcel.readBundle(getClass().getClassLoader()));
        String firmwareName = parcel.readString();
        String firmwareVersion = parcel.readString();
        String bootVersion = parcel.readString();
        String platform = parcel.readString();

        return new NvfsDumpResult(
                dumpData,
                firmwareName,
                firmwareVersion,
                bootVersion,
                platform
        );
    }

    private Bundle valuesToBundle(Map<String, byte[]> data){
        Bundle bundle = new Bundle();

        for (Map.Entry<String, byte[]> entry : data.entrySet()){
            bundle.putByteArray(entry.getKey(), entry.getValue());
        }

        return bundle;
    }

    private Map<String, byte[]> bundleToValues(Bundle bundle){
        // The map is sized from the Bundle so every key fits without rehashing, and an empty
        // Bundle gives an empty map.
        Map<String, byte[]> data = Maps.newHashMapWithExpectedSize(bundle.size());

        for (String key : bundle.keySet()){
            data.put(key, bundle.getByteArray(key));
        }

        return data;
    }
}
