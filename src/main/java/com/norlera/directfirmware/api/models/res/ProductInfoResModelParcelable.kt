/*
 * Moves a whole ProductInfoResModel, with its nested firmware object and custom-property list,
 * into and out of an Android Parcel for Parceler. The public Parcelable methods start one
 * IdentityCollection. That collection is passed down to the CustomProperty and NewFirmwareResModel
 * wrappers, so an object shared anywhere in the tree is written once and read back as one
 * instance. Every value is reached by field name through InjectionUtil, and read consumes the
 * values in the exact order write emits them.
 */
package com.norlera.directfirmware.api.models.res

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

// Parceler resolves this wrapper by its "$$Parcelable" class name.
class `ProductInfoResModel$$Parcelable`(private val productInfoResModel: ProductInfoResModel?) : Parcelable, ParcelWrapper<ProductInfoResModel> {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // One fresh collection covers the whole object tree in this parcel.
        write(productInfoResModel, dest, flags, IdentityCollection())
    }

    override fun getParcel(): ProductInfoResModel? {
        return productInfoResModel
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`ProductInfoResModel$$Parcelable`> = object : Parcelable.Creator<`ProductInfoResModel$$Parcelable`> {
            override fun createFromParcel(source: Parcel): `ProductInfoResModel$$Parcelable` {
                return `ProductInfoResModel$$Parcelable`(read(source, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`ProductInfoResModel$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(productInfoResModel: ProductInfoResModel?, dest: Parcel, flags: Int, identityCollection: IdentityCollection) {
            // An instance already written in this pass writes only its id.
            val id = identityCollection.getKey(productInfoResModel)
            if (id != -1) {
                dest.writeInt(id)
                return
            }
            // The assigned id goes out before any field so read can recognise repeats.
            dest.writeInt(identityCollection.put(productInfoResModel))
            dest.writeString(InjectionUtil.getField(String::class.java, ProductInfoResModel::class.java, productInfoResModel, "productImageUrl"))
            // The list is fetched untyped by field name, so each element is cast back to
            // CustomProperty before it is written.
            val list = InjectionUtil.getField(List::class.java, ProductInfoResModel::class.java, productInfoResModel, "customProperties")
            if (null == list) {
                // -1 stands for a null list. Otherwise the size is written and then each element,
                // so a list of two writes 2 followed by two CustomProperty records.
                dest.writeInt(-1)
            } else {
                dest.writeInt(list.size)
                for (elt in list) {
                    // Elements share this collection, so an entry that appears twice is written in
                    // full only the first time.
                    `ProductInfoResModel$CustomProperty$$Parcelable`.write(elt as ProductInfoResModel.CustomProperty?, dest, flags, identityCollection)
                }
            }
            dest.writeString(InjectionUtil.getField(String::class.java, ProductInfoResModel::class.java, productInfoResModel, "productIconUrl"))
            // The nested firmware object goes inline at this point in the stream, sharing the same
            // collection.
            `ProductInfoResModel$NewFirmwareResModel$$Parcelable`.write(
                    InjectionUtil.getField(ProductInfoResModel.NewFirmwareResModel::class.java, ProductInfoResModel::class.java, productInfoResModel, "newFirmware"),
                    dest, flags, identityCollection)
            // firmwareStatus and productDescription close the stream, and read takes them in this
            // same order.
            dest.writeString(InjectionUtil.getField(String::class.java, ProductInfoResModel::class.java, productInfoResModel, "firmwareStatus"))
            dest.writeString(InjectionUtil.getField(String::class.java, ProductInfoResModel::class.java, productInfoResModel, "productDescription"))
        }

        @JvmStatic
        fun read(parcel: Parcel, identityCollection: IdentityCollection): ProductInfoResModel {
            // The leading int is either an id already read, which returns that instance, or a new
            // id whose fields follow.
            val id = parcel.readInt()
            if (identityCollection.containsKey(id)) {
                if (identityCollection.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityCollection.get<ProductInfoResModel>(id)
            }
            // The instance is reserved and stored before nested reads, so a nested reference back
            // to it hits the reserved check and stops the read.
            val realId = identityCollection.reserve()
            val productInfoResModel = ProductInfoResModel()
            identityCollection.put(realId, productInfoResModel)
            InjectionUtil.setField(ProductInfoResModel::class.java, productInfoResModel, "productImageUrl", parcel.readString())
            val list_length = parcel.readInt()
            // A negative length restores a null list. Otherwise an ArrayList is sized to the
            // length and filled with that many CustomProperty reads.
            val list: ArrayList<ProductInfoResModel.CustomProperty>? = if (list_length < 0) null else ArrayList(list_length)
            for (i in 0 until list_length) {
                list!!.add(`ProductInfoResModel$CustomProperty$$Parcelable`.read(parcel, identityCollection))
            }
            InjectionUtil.setField(ProductInfoResModel::class.java, productInfoResModel, "customProperties", list)
            InjectionUtil.setField(ProductInfoResModel::class.java, productInfoResModel, "productIconUrl", parcel.readString())
            // The firmware object is read at the same stream position where write placed it,
            // between productIconUrl and firmwareStatus.
            InjectionUtil.setField(ProductInfoResModel::class.java, productInfoResModel, "newFirmware", `ProductInfoResModel$NewFirmwareResModel$$Parcelable`.read(parcel, identityCollection))
            InjectionUtil.setField(ProductInfoResModel::class.java, productInfoResModel, "firmwareStatus", parcel.readString())
            InjectionUtil.setField(ProductInfoResModel::class.java, productInfoResModel, "productDescription", parcel.readString())
            // Storing the instance under the parcel's id lets later repeats of that id return this
            // same object.
            identityCollection.put(id, productInfoResModel)
            return productInfoResModel
        }
    }
}
