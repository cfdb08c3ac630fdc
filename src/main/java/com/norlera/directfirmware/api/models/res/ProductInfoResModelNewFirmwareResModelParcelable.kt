/*
 * Moves a NewFirmwareResModel into and out of an Android Parcel for Parceler, using the same
 * id-then-fields layout as the other wrappers. The public Parcelable methods start a fresh
 * IdentityCollection. ProductInfoResModel's wrapper calls the static write and read directly with
 * its shared collection, so these calls must consume exactly what the matching write produced.
 * Eight strings and two booleans are written in a fixed order that differs from the declaration
 * order. read walks that same order, so any change has to be made on both sides at once.
 */
package com.norlera.directfirmware.api.models.res

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

// Parceler resolves this wrapper by its "$$Parcelable" class name.
class `ProductInfoResModel$NewFirmwareResModel$$Parcelable`(private val newFirmwareResModel: ProductInfoResModel.NewFirmwareResModel?) : Parcelable, ParcelWrapper<ProductInfoResModel.NewFirmwareResModel> {

    /**
     * Each top-level write gets its own collection, so ids restart for every parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(newFirmwareResModel, dest, flags, IdentityCollection())
    }

    override fun getParcel(): ProductInfoResModel.NewFirmwareResModel? {
        return newFirmwareResModel
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`ProductInfoResModel$NewFirmwareResModel$$Parcelable`> = object : Parcelable.Creator<`ProductInfoResModel$NewFirmwareResModel$$Parcelable`> {
            override fun createFromParcel(source: Parcel): `ProductInfoResModel$NewFirmwareResModel$$Parcelable` {
                return `ProductInfoResModel$NewFirmwareResModel$$Parcelable`(read(source, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`ProductInfoResModel$NewFirmwareResModel$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(productInfoResModelNewFirmwareResModel: ProductInfoResModel.NewFirmwareResModel?, dest: Parcel, flags: Int, identityCollection: IdentityCollection) {
            // A repeat of an instance already written in this pass writes only its id and none of
            // its fields.
            val id = identityCollection.getKey(productInfoResModelNewFirmwareResModel)
            if (id != -1) {
                dest.writeInt(id)
                return
            }
            // The id comes first, so read decides from one int whether to build a new instance or
            // reuse one.
            dest.writeInt(identityCollection.put(productInfoResModelNewFirmwareResModel))
            dest.writeString(InjectionUtil.getField(String::class.java, ProductInfoResModel.NewFirmwareResModel::class.java, productInfoResModelNewFirmwareResModel, "updateConfirmationMessageContent"))
            dest.writeString(InjectionUtil.getField(String::class.java, ProductInfoResModel.NewFirmwareResModel::class.java, productInfoResModelNewFirmwareResModel, "releaseNotes"))
            dest.writeString(InjectionUtil.getField(String::class.java, ProductInfoResModel.NewFirmwareResModel::class.java, productInfoResModelNewFirmwareResModel, "downloadLink"))
            dest.writeString(InjectionUtil.getField(String::class.java, ProductInfoResModel.NewFirmwareResModel::class.java, productInfoResModelNewFirmwareResModel, "firmwareDestinationFilename"))
            dest.writeString(InjectionUtil.getField(String::class.java, ProductInfoResModel.NewFirmwareResModel::class.java, productInfoResModelNewFirmwareResModel, "firmwareDestinationDirectory"))
            dest.writeString(InjectionUtil.getField(String::class.java, ProductInfoResModel.NewFirmwareResModel::class.java, productInfoResModelNewFirmwareResModel, "firmwareName"))
            dest.writeString(InjectionUtil.getField(String::class.java, ProductInfoResModel.NewFirmwareResModel::class.java, productInfoResModelNewFirmwareResModel, "firmwareVersion"))
            dest.writeString(InjectionUtil.getField(String::class.java, ProductInfoResModel.NewFirmwareResModel::class.java, productInfoResModelNewFirmwareResModel, "updateConfirmationMessageTitle"))
            // Parcel has no boolean write here, so mandatoryUpdate is stored as the int 1 for true
            // or 0 for false.
            dest.writeInt(if (InjectionUtil.getField(Boolean::class.javaPrimitiveType, ProductInfoResModel.NewFirmwareResModel::class.java, productInfoResModelNewFirmwareResModel, "mandatoryUpdate")) 1 else 0)
            dest.writeString(InjectionUtil.getField(String::class.java, ProductInfoResModel.NewFirmwareResModel::class.java, productInfoResModelNewFirmwareResModel, "firmwareSignatureDownloadLink"))
            // decodeFirmwarePathFromFile is the last value written, so it must also be the last
            // value read.
            dest.writeInt(if (InjectionUtil.getField(Boolean::class.javaPrimitiveType, ProductInfoResModel.NewFirmwareResModel::class.java, productInfoResModelNewFirmwareResModel, "decodeFirmwarePathFromFile")) 1 else 0)
        }

        @JvmStatic
        fun read(parcel: Parcel, identityCollection: IdentityCollection): ProductInfoResModel.NewFirmwareResModel {
            // The leading int is either an id seen earlier in this read, which returns the stored
            // instance, or a new id whose fields follow.
            val id = parcel.readInt()
            if (identityCollection.containsKey(id)) {
                if (identityCollection.isReserved(id)) {
                    // A reserved id marks an instance still under construction, so meeting it
                    // again is treated as a loop and the read stops.
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityCollection.get<ProductInfoResModel.NewFirmwareResModel>(id)
            }
            // The instance is registered under a reserved slot before its fields are read, then
            // stored under the parcel's id at the end.
            val realId = identityCollection.reserve()
            val productInfoResModel = ProductInfoResModel.NewFirmwareResModel()
            identityCollection.put(realId, productInfoResModel)
            // Each readString must line up with the writeString at the same position in write, or
            // every later field shifts by one.
            InjectionUtil.setField(ProductInfoResModel.NewFirmwareResModel::class.java, productInfoResModel, "updateConfirmationMessageContent", parcel.readString())
            InjectionUtil.setField(ProductInfoResModel.NewFirmwareResModel::class.java, productInfoResModel, "releaseNotes", parcel.readString())
            InjectionUtil.setField(ProductInfoResModel.NewFirmwareResModel::class.java, productInfoResModel, "downloadLink", parcel.readString())
            InjectionUtil.setField(ProductInfoResModel.NewFirmwareResModel::class.java, productInfoResModel, "firmwareDestinationFilename", parcel.readString())
            InjectionUtil.setField(ProductInfoResModel.NewFirmwareResModel::class.java, productInfoResModel, "firmwareDestinationDirectory", parcel.readString())
            InjectionUtil.setField(ProductInfoResModel.NewFirmwareResModel::class.java, productInfoResModel, "firmwareName", parcel.readString())
            InjectionUtil.setField(ProductInfoResModel.NewFirmwareResModel::class.java, productInfoResModel, "firmwareVersion", parcel.readString())
            InjectionUtil.setField(ProductInfoResModel.NewFirmwareResModel::class.java, productInfoResModel, "updateConfirmationMessageTitle", parcel.readString())
            // Only exactly 1 reads as true. A 0 or any other int becomes false.
            InjectionUtil.setField(ProductInfoResModel.NewFirmwareResModel::class.java, productInfoResModel, "mandatoryUpdate", parcel.readInt() == 1)
            InjectionUtil.setField(ProductInfoResModel.NewFirmwareResModel::class.java, productInfoResModel, "firmwareSignatureDownloadLink", parcel.readString())
            InjectionUtil.setField(ProductInfoResModel.NewFirmwareResModel::class.java, productInfoResModel, "decodeFirmwarePathFromFile", parcel.readInt() == 1)
            // Storing the instance under the parcel's id lets later repeats of that id return this
            // same object.
            identityCollection.put(id, productInfoResModel)
            return productInfoResModel
        }
    }
}
