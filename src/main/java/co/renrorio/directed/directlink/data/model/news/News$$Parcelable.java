/*
 * Writes a News to an Android Parcel and reads it back, tracking instances in an
 * IdentityCollection so that each object is written in full only once per parcel. write emits an
 * int key and then the fields, and read uses that key either to return an instance it has already
 * built or to build a new one. The field order must match in both directions: content, headline,
 * title, then the date-time. CREATOR starts each read with a fresh IdentityCollection.
 */
package co.renrorio.directed.directlink.data.model.news;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.threeten.bp.LocalDateTime;

public class News$$Parcelable implements Parcelable, ParcelWrapper<News> {
    private News news$$0;
    public static final Parcelable.Creator<News$$Parcelable> CREATOR = new Creator<News$$Parcelable>() {
        @Override
        public News$$Parcelable createFromParcel(Parcel parcel) {
            return new News$$Parcelable(News$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public News$$Parcelable[] newArray(int size) {
            return new News$$Parcelable[size];
        }
    };

    public News$$Parcelable(News news$$2) {
        news$$0 = news$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(news$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(News news$$1, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(news$$1);
        // getKey returns -1 for an instance not yet written; a known instance is written as its
        // key alone.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns the new key, and it is written before the fields so read can register
            // the rebuilt object under the same key.
            parcel.writeInt(identityCollection.put(news$$1));
            parcel.writeString(news$$1.mContent);
            parcel.writeString(news$$1.mHeadline);
            parcel.writeString(news$$1.mTitle);
            // LocalDateTime goes through Java serialization, and read casts it back.
            parcel.writeSerializable(news$$1.mLocalDateTime);
        }
    }

    @Override
    public News getParcel() {
        return news$$0;
    }

    public static News read(Parcel parcel, IdentityCollection identityCollection) {
        News news$$0;
        int key = parcel.readInt();
        if (identityCollection.containsKey(key)) {
            // A reserved key belongs to an object that is still being built, so meeting it again
            // means a reference cycle and deserialization stops.
            if (identityCollection.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            news$$0 = (News)identityCollection.get(key);
        } else {
            // The slot is reserved before the fields are read; once they are filled, put(key) maps
            // the parcel's key to the finished instance.
            int id = identityCollection.reserve();
            news$$0 = new News();
            identityCollection.put(id, news$$0);
            news$$0.mContent = parcel.readString();
            news$$0.mHeadline = parcel.readString();
            news$$0.mTitle = parcel.readString();
            news$$0.mLocalDateTime = (LocalDateTime)parcel.readSerializable();
            identityCollection.put(key, news$$0);
        }
        return news$$0;
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, so no special content flags are set.
        return 0;
    }
}
