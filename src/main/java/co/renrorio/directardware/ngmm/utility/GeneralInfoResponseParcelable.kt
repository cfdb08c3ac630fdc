/*
 * Wraps a GeneralInfoResponse so it can travel in an Android Parcel, while the companion object
 * does the field-by-field serialization. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and delegate to write and read. Those two must walk the fields in exactly the
 * same order. The collection maps each instance to an integer id, so an object met twice in one
 * parcel has its fields written once and is afterwards referenced by id alone.
 */
package co.renrorio.directardware.ngmm.utility

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `GeneralInfoResponse$$Parcelable`(private var generalInfoResponse: GeneralInfoResponse) :
    Parcelable,
    ParcelWrapper<GeneralInfoResponse> {

    /**
     * Returns the same wrapped instance that was passed in or rebuilt, not a new object.
     */
    override fun getParcel(): GeneralInfoResponse {
        return generalInfoResponse
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        `GeneralInfoResponse$$Parcelable`.write(generalInfoResponse, out, flags, IdentityCollection())
    }

    /**
     * Returns zero because the written fields are only ints, strings and a byte array, with no
     * file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<`GeneralInfoResponse$$Parcelable`> {

            override fun createFromParcel(source: Parcel): `GeneralInfoResponse$$Parcelable` {
                return `GeneralInfoResponse$$Parcelable`(
                    `GeneralInfoResponse$$Parcelable`.read(
                        source,
                        IdentityCollection()
                    )
                )
            }

            override fun newArray(size: Int): Array<`GeneralInfoResponse$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(
            generalInfoResponse: GeneralInfoResponse,
            parcel: Parcel,
            flags: Int,
            identityCollection: IdentityCollection
        ) {
            // getKey returns -1 for an instance not yet written to this parcel.
            val existingId =
                identityCollection.getKey(generalInfoResponse)

            if (existingId != -1) {
                // Writes a repeated instance as its id only, and read resolves that id back to the
                // object it already built.
                parcel.writeInt(existingId)
            } else {
                val id =
                    identityCollection.put(generalInfoResponse)
                parcel.writeInt(id)
                parcel.writeByteArray(
                    InjectionUtil.getField(
                        ByteArray::class.java,
                        GeneralInfoResponse::class.java,
                        generalInfoResponse,
                        "data"
                    )
                )
                parcel.writeInt(
                    InjectionUtil.getField(
                        Int::class.java,
                        GeneralInfoResponse::class.java,
                        generalInfoResponse,
                        "hardwareVersionMajor"
                    )!!
                )
                parcel.writeInt(
                    InjectionUtil.getField(
                        Int::class.java,
                        GeneralInfoResponse::class.java,
                        generalInfoResponse,
                        "hardwareVersionMinor"
                    )!!
                )
                // Writes type before softwareVersion, which differs from the declaration order.
                // read follows this wire order.
                parcel.writeString(
                    InjectionUtil.getField(
                        String::class.java,
                        GeneralInfoResponse::class.java,
                        generalInfoResponse,
                        "type"
                    )
                )
                parcel.writeString(
                    InjectionUtil.getField(
                        String::class.java,
                        GeneralInfoResponse::class.java,
                        generalInfoResponse,
                        "softwareVersion"
                    )
                )
            }
        }

        @JvmStatic
        fun read(
            parcel: Parcel,
            identityCollection: IdentityCollection
        ): GeneralInfoResponse {

            // Every record starts with the id written by write, whether or not field data follows.
            val id = parcel.readInt()

            if (identityCollection.containsKey(id)) {
                // A reserved but unfilled id means the record refers back to an instance still
                // being built, so reading cannot continue.
                if (identityCollection.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    return identityCollection.get(id) as GeneralInfoResponse
                }
            }

            // Stores the new instance under a reserved slot while its fields are read. It is filed
            // under the wire id only after every field is set, so later records carrying that id
            // resolve to this same object.
            val reservation = identityCollection.reserve()
            // Fields are filled through InjectionUtil in the order write produced: data,
            // hardwareVersionMajor, hardwareVersionMinor, type, softwareVersion.
            val generalInfoResponse = co.renrorio.directardware.ngmm.utility.GeneralInfoResponse()
            identityCollection.put(reservation, generalInfoResponse)
            InjectionUtil.setField(
                GeneralInfoResponse::class.java, generalInfoResponse, "data",
                parcel.createByteArray()
            )
            InjectionUtil.setField(
                GeneralInfoResponse::class.java,
                generalInfoResponse,
                "hardwareVersionMajor",
                parcel.readInt()
            )
            InjectionUtil.setField(
                GeneralInfoResponse::class.java,
                generalInfoResponse,
                "hardwareVersionMinor",
                parcel.readInt()
            )
            InjectionUtil.setField(
                GeneralInfoResponse::class.java, generalInfoResponse, "type",
                parcel.readString()
            )
            InjectionUtil.setField(
                GeneralInfoResponse::class.java,
                generalInfoResponse,
                "softwareVersion",
                parcel.readString()
            )
            identityCollection.put(id, generalInfoResponse)
            return generalInfoResponse
        }
    }
}
