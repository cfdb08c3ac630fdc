/*
 * Wraps a BleCard so Android can pass it through a Parcel, using Parceler's identity tracking.
 * writeToParcel and CREATOR hand off to the static write and read, and these two must stay in
 * step. Each writes or reads an int identity key, and only a first occurrence is followed by the
 * firmwareVersion int. The IdentityCollection lets an instance already written to the same parcel
 * travel as its key alone and come back as the same object. The field is reached by reflection
 * under its name, so renaming BleCard.firmwareVersion breaks both directions.
 */
package co.renrorio.directed.directlink.data.model.device

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `BleCard$$Parcelable` : Parcelable, ParcelWrapper<BleCard> {

    private val bleCard: BleCard

    constructor(bleCard: BleCard) {
        this.bleCard = bleCard
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        `BleCard$$Parcelable`.write(this.bleCard, parcel, i, IdentityCollection())
    }

    override fun getParcel(): BleCard {
        return this.bleCard
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`BleCard$$Parcelable`> = object : Parcelable.Creator<`BleCard$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `BleCard$$Parcelable` {
                return `BleCard$$Parcelable`(`BleCard$$Parcelable`.read(parcel, IdentityCollection()))
            }

            override fun newArray(i: Int): Array<`BleCard$$Parcelable`?> {
                return arrayOfNulls(i)
            }
        }

        @JvmStatic
        fun write(bleCard: BleCard, parcel: Parcel, i: Int, identityCollection: IdentityCollection) {
            // getKey gives -1 for a card not yet written in this parcel; any other key is written
            // alone as a back-reference.
            val key = identityCollection.getKey(bleCard)
            if (key != -1) {
                parcel.writeInt(key)
            } else {
                val count = identityCollection.put(bleCard)
                parcel.writeInt(count)
                parcel.writeInt(InjectionUtil.getField(Int::class.javaPrimitiveType, BleCard::class.java, bleCard, "firmwareVersion") as Int)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityCollection: IdentityCollection): BleCard {
            val key = parcel.readInt()
            // A known key that is not reserved returns the card already built; a reserved key
            // means that card is still being built, and the read stops with an exception.
            if (identityCollection.containsKey(key)) {
                if (!identityCollection.isReserved(key)) {
                    return identityCollection.get(key)
                } else {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
            } else {
                // An unseen key builds an empty card, sets firmwareVersion from the next int and
                // stores the card under that key for later back-references.
                val reserve = identityCollection.reserve()
                val bleCard = BleCard()
                identityCollection.put(reserve, bleCard)
                InjectionUtil.setField(BleCard::class.java, bleCard, "firmwareVersion", parcel.readInt())
                identityCollection.put(key, bleCard)
                return bleCard
            }
        }
    }
}
