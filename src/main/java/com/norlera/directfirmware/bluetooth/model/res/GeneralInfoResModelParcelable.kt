/*
 * Wraps a GeneralInfoResModel so Android can write it to a Parcel and rebuild it from one.
 * writeToParcel and CREATOR each start a fresh IdentityCollection and hand off to the companion's
 * write and read. These move every field through InjectionUtil reflection in one fixed order. The
 * identity collection lets an instance met twice be written once and later referred to by its
 * integer key. read must consume values in exactly the order that write produced them, so changing
 * a field in one and not the other misaligns every value after it.
 */
package com.norlera.directfirmware.bluetooth.model.res

import android.os.Parcel
import android.os.Parcelable

import com.norlera.directfirmware.bluetooth.model.BatteryLevel

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `GeneralInfoResModel$$Parcelable`(private val parcelModel: GeneralInfoResModel): Parcelable, ParcelWrapper<GeneralInfoResModel> {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A new identity collection per call means repeated instances are tracked only within this
        // one write.
        write(parcelModel, dest, flags, IdentityCollection())
    }

    /**
     * Returns the wrapped instance itself.
     */
    override fun getParcel(): GeneralInfoResModel = parcelModel

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`GeneralInfoResModel$$Parcelable`> = object : Parcelable.Creator<`GeneralInfoResModel$$Parcelable`> {
        override fun createFromParcel(source: Parcel): `GeneralInfoResModel$$Parcelable` {
            // Rebuilds the model with its own fresh identity collection, matching the write side,
            // and wraps it.
            return `GeneralInfoResModel$$Parcelable`(read(source, IdentityCollection()))
        }

        override fun newArray(size: Int): Array<`GeneralInfoResModel$$Parcelable`?> {
            return arrayOfNulls(size)
        }
    }

    @JvmStatic fun write(product: GeneralInfoResModel, dest: android.os.Parcel, flags: Int, identity: IdentityCollection) {
        // getKey gives -1 for an instance not yet in the collection; a known instance is written
        // as its key alone, with no fields after it.
        val identityKey = identity.getKey(product)
        if (identityKey != -1) {
            dest.writeInt(identityKey)
        } else {
            // put registers the instance and returns its new key; read treats an unseen key as the
            // signal that fields follow.
            dest.writeInt(identity.put(product))
        dest.writeString(InjectionUtil.getField(String::class.java, GeneralInfoResModel::class.java, product, "aliasName"))
        // A null value is written as the single int -1; otherwise 1 is written and then the value,
        // so a present value takes two ints.
        if (InjectionUtil.getField(Int::class.javaObjectType, GeneralInfoResModel::class.java, product, "masterStrengthSignal") == null) {
            dest.writeInt(-1)
        } else {
            dest.writeInt(1)
            dest.writeInt(InjectionUtil.getField(Int::class.javaObjectType, GeneralInfoResModel::class.java, product, "masterStrengthSignal"))
        }
        dest.writeInt(InjectionUtil.getField(java.lang.Integer.TYPE, GeneralInfoResModel::class.java, product, "releaseVersionMinor"))
        // writeByteArray also writes the length, which createByteArray reads back on the read
        // side.
        dest.writeByteArray(InjectionUtil.getField(ByteArray::class.java, GeneralInfoResModel::class.java, product, "data"))
        dest.writeInt(InjectionUtil.getField(java.lang.Integer.TYPE, GeneralInfoResModel::class.java, product, "hardwareVersionMajor"))
        dest.writeInt(InjectionUtil.getField(java.lang.Integer.TYPE, GeneralInfoResModel::class.java, product, "hardwareVersionMinor"))
        dest.writeInt(InjectionUtil.getField(java.lang.Integer.TYPE, GeneralInfoResModel::class.java, product, "releaseVersionMajor"))
        dest.writeString(InjectionUtil.getField(String::class.java, GeneralInfoResModel::class.java, product, "type"))
        dest.writeString(InjectionUtil.getField(String::class.java, GeneralInfoResModel::class.java, product, "softwareVersion"))
        // The battery level is written as its enum constant name, or as a null string when it is
        // unset.
        dest.writeString(InjectionUtil.getField(BatteryLevel::class.java, GeneralInfoResModel::class.java, product, "batteryLevel")?.name)
        dest.writeString(InjectionUtil.getField(String::class.java, GeneralInfoResModel::class.java, product, "masterName"))
        }
    }

    /**
     * Returns the instance already rebuilt for this key, or builds a new one and reads its fields
     * in write order.
     */
    @JvmStatic fun read(source: android.os.Parcel, identity: IdentityCollection): GeneralInfoResModel {
        val identityKey: Int
        identityKey = source.readInt()
        if (identity.containsKey(identityKey)) {
            // A reserved key means this instance is still being built further up the same read, so
            // the read stops with an exception rather than return a half-filled object.
            if (identity.isReserved(identityKey)) {
                throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
            } else {
                return identity.get(identityKey) as GeneralInfoResModel
            }
        } else {
            // The slot is reserved before the fields are read, so that a nested read of the same
            // key can detect the loop.
            val reservation = identity.reserve()
            val product = GeneralInfoResModel()
            identity.put(reservation, product)
            InjectionUtil.setField(GeneralInfoResModel::class.java, product, "aliasName", source.readString())
            // The first readInt is the null flag; the value follows only when the flag is not
            // negative, matching the -1 and 1 written by write.
            InjectionUtil.setField(GeneralInfoResModel::class.java, product, "masterStrengthSignal", if (source.readInt() < 0) null else source.readInt())
            InjectionUtil.setField(GeneralInfoResModel::class.java, product, "releaseVersionMinor", source.readInt())
            InjectionUtil.setField(GeneralInfoResModel::class.java, product, "data", source.createByteArray())
            InjectionUtil.setField(GeneralInfoResModel::class.java, product, "hardwareVersionMajor", source.readInt())
            InjectionUtil.setField(GeneralInfoResModel::class.java, product, "hardwareVersionMinor", source.readInt())
            InjectionUtil.setField(GeneralInfoResModel::class.java, product, "releaseVersionMajor", source.readInt())
            InjectionUtil.setField(GeneralInfoResModel::class.java, product, "type", source.readString())
            InjectionUtil.setField(GeneralInfoResModel::class.java, product, "softwareVersion", source.readString())
            // Enum.valueOf throws IllegalArgumentException if the name matches no BatteryLevel
            // constant.
            InjectionUtil.setField(GeneralInfoResModel::class.java, product, "batteryLevel", source.readString()?.let { java.lang.Enum.valueOf(BatteryLevel::class.java, it) })
            InjectionUtil.setField(GeneralInfoResModel::class.java, product, "masterName", source.readString())
            // Stores the finished instance under the key read from the stream, so later references
            // to that key return it.
            identity.put(identityKey, product)
            return product
        }
    }
  }

    /**
     * Zero means the parcel contents hold no file descriptors.
     */
    override fun describeContents(): Int =
        0
}
