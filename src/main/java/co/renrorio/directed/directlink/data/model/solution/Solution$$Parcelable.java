/*
 * Writes a Solution to an Android Parcel and reads it back, using an IdentityCollection so that
 * each instance is written in full only once per parcel. Unlike field-based parcelables, read
 * first collects the category and name and then builds the object through the Solution(category,
 * name) constructor. The category travels as its enum constant name, and a null category stays
 * null. write and read must keep the same order: category, then name.
 */
package co.renrorio.directed.directlink.data.model.solution;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Solution$$Parcelable implements Parcelable, ParcelWrapper<Solution> {
    private Solution solution$$0;
    public static final Parcelable.Creator<Solution$$Parcelable> CREATOR = new Creator<Solution$$Parcelable>() {
        @Override
        public Solution$$Parcelable createFromParcel(Parcel parcel) {
            return new Solution$$Parcelable(Solution$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Solution$$Parcelable[] newArray(int size) {
            return new Solution$$Parcelable[size];
        }
    };

    public Solution$$Parcelable(Solution solution$$2) {
        solution$$0 = solution$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(solution$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Solution solution$$1, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(solution$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(solution$$1));
            // Storing the constant name rather than an ordinal keeps the value readable, and null
            // is written as a null string.
            parcel.writeString(solution$$1.mCategory == null ? null : solution$$1.mCategory.name());
            parcel.writeString(solution$$1.mName);
        }
    }

    @Override
    public Solution getParcel() {
        return solution$$0;
    }

    public static Solution read(Parcel parcel, IdentityCollection identityCollection) {
        Solution solution$$0;
        int key = parcel.readInt();
        if (identityCollection.containsKey(key)) {
            if (identityCollection.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            solution$$0 = (Solution)identityCollection.get(key);
        } else {
            // The slot is reserved before the values are read, so any nested reference back to
            // this key during construction would meet the reserved check above.
            int id = identityCollection.reserve();
            String string = parcel.readString();
            // Enum.valueOf throws IllegalArgumentException if the string names no current Category
            // constant.
            Solution.Category category = string == null ? null : (Solution.Category)Enum.valueOf(Solution.Category.class, string);
            String string2 = parcel.readString();
            solution$$0 = new Solution(category, string2);
            // The object is registered under both the reserved id and the parcel's own key, so
            // later references to that key return this instance.
            identityCollection.put(id, solution$$0);
            identityCollection.put(key, solution$$0);
        }
        return solution$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
