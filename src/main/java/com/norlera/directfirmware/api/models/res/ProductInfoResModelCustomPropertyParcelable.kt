/*
 * Moves a CustomProperty into and out of an Android Parcel for Parceler. writeToParcel and
 * createFromParcel each start a fresh IdentityCollection and hand off to the static write and
 * read. The ProductInfoResModel wrapper also calls write and read for each list element, passing
 * its own shared collection. Both sides reach the properties by name through InjectionUtil, in the
 * order propertyName, valueType, value, and that order must stay the same on both sides.
 */
package com.norlera.directfirmware.api.models.res

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

// Parceler resolves this wrapper by its "$$Parcelable" class name.
class `ProductInfoResModel$CustomProperty$$Parcelable`(private val customProperty: ProductInfoResModel.CustomProperty?) : Parcelable, ParcelWrapper<ProductInfoResModel.CustomProperty> {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(customProperty, dest, flags, IdentityCollection())
    }

    override fun getParcel(): ProductInfoResModel.CustomProperty? {
        return customProperty
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`ProductInfoResModel$CustomProperty$$Parcelable`> = object : Parcelable.Creator<`ProductInfoResModel$CustomProperty$$Parcelable`> {
            override fun createFromParcel(source: Parcel): `ProductInfoResModel$CustomProperty$$Parcelable` {
                return `ProductInfoResModel$CustomProperty$$Parcelable`(
                        read(source, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`ProductInfoResModel$CustomProperty$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(productInfoResModelCustomProperty: ProductInfoResModel.CustomProperty?, dest: Parcel, flags: Int, identityCollection: IdentityCollection) {
            // An instance already written under this collection gets only its id written, so a
            // shared object goes out once. For example, an entry first written under id 3 writes
            // just 3 each later time it appears.
            val id = identityCollection.getKey(productInfoResModelCustomProperty)
            if (id != -1) {
                dest.writeInt(id)
                return
            }
            // The new id is written before the fields, so read can tell a first appearance from a
            // repeat by reading one int.
            dest.writeInt(identityCollection.put(productInfoResModelCustomProperty))
            dest.writeString(InjectionUtil.getField(String::class.java, ProductInfoResModel.CustomProperty::class.java, productInfoResModelCustomProperty, "propertyName"))
            dest.writeString(InjectionUtil.getField(String::class.java, ProductInfoResModel.CustomProperty::class.java, productInfoResModelCustomProperty, "valueType"))
            dest.writeString(InjectionUtil.getField(String::class.java, ProductInfoResModel.CustomProperty::class.java, productInfoResModelCustomProperty, "value"))
        }

        @JvmStatic
        fun read(parcel: Parcel, identityCollection: IdentityCollection): ProductInfoResModel.CustomProperty {
            val id = parcel.readInt()
            // A known id returns the instance built earlier. A reserved id belongs to an object
            // still being built, so meeting it again counts as a loop and stops the read.
            if (identityCollection.containsKey(id)) {
                if (identityCollection.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityCollection.get<ProductInfoResModel.CustomProperty>(id)
            }
            // The empty instance is stored under a reserved id before its fields are read. It is
            // then stored again under the parcel's id, so later repeats of that id return this
            // same object.
            val realId = identityCollection.reserve()
            val productInfoResModel = ProductInfoResModel.CustomProperty()
            identityCollection.put(realId, productInfoResModel)
            InjectionUtil.setField(ProductInfoResModel.CustomProperty::class.java, productInfoResModel, "propertyName", parcel.readString())
            InjectionUtil.setField(ProductInfoResModel.CustomProperty::class.java, productInfoResModel, "valueType", parcel.readString())
            InjectionUtil.setField(ProductInfoResModel.CustomProperty::class.java, productInfoResModel, "value", parcel.readString())
            identityCollection.put(id, productInfoResModel)
            return productInfoResModel
        }
    }
}
