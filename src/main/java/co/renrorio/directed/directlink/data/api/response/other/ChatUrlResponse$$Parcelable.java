/*
 * Carries a ChatUrlResponse through an Android Parcel. write puts an int identity first, then the
 * URL and HTML strings, and read takes them back in the same order. The IdentityCollection passed
 * to both lets an instance already handled in the same pass be written as just its identity. On
 * reading, that identity returns the same object. CREATOR rebuilds the wrapper from a parcel, and
 * getParcel returns the wrapped response.
 */
package co.renrorio.directed.directlink.data.api.response.other;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ChatUrlResponse$$Parcelable implements Parcelable, ParcelWrapper<co.renrorio.directed.directlink.data.api.response.other.ChatUrlResponse> {

	public static final Parcelable.Creator<ChatUrlResponse$$Parcelable> CREATOR = new Parcelable.Creator<ChatUrlResponse$$Parcelable>() {
		@Override
		public ChatUrlResponse$$Parcelable createFromParcel(Parcel parcel) {
			// Each top-level read starts with an empty identity map, so identities only link
			// instances within this one parcel.
			return new ChatUrlResponse$$Parcelable(ChatUrlResponse$$Parcelable.read(parcel, new IdentityCollection()));
		}

		@Override
		public ChatUrlResponse$$Parcelable[] newArray(int size) {
			return new ChatUrlResponse$$Parcelable[size];
		}
	};

	private co.renrorio.directed.directlink.data.api.response.other.ChatUrlResponse chatUrlResponse;

	public ChatUrlResponse$$Parcelable(co.renrorio.directed.directlink.data.api.response.other.ChatUrlResponse response) {
		chatUrlResponse = response;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(chatUrlResponse, parcel, flags, new IdentityCollection());
	}

	public static void write(co.renrorio.directed.directlink.data.api.response.other.ChatUrlResponse response, Parcel parcel, int flags, IdentityCollection identityMap) {
		// getKey returns -1 for an instance not yet written in this pass. Otherwise only its
		// earlier key goes into the parcel and its fields are not repeated.
		int identity = identityMap.getKey(response);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			// put assigns a new key, and that key is written ahead of the fields so read can
			// register the instance under the same number.
			parcel.writeInt(identityMap.put(response));
			// URL is written before HTML, and read must take them in exactly this order.
			parcel.writeString(response.mUrl);
			parcel.writeString(response.mHtml);
		}
	}

	@Override
	public co.renrorio.directed.directlink.data.api.response.other.ChatUrlResponse getParcel() {
		return chatUrlResponse;
	}

	public static co.renrorio.directed.directlink.data.api.response.other.ChatUrlResponse read(Parcel parcel, IdentityCollection identityMap) {
		int identity = parcel.readInt();
		// A known identity returns the stored instance. A key that is still reserved means the
		// instance is only partly built, so the loop is reported instead.
		if (identityMap.containsKey(identity)) {
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (co.renrorio.directed.directlink.data.api.response.other.ChatUrlResponse) identityMap.get(identity);
		}
		// The reserved key holds the new empty object while its strings are read. It is then
		// stored again under the parcel's identity so later references resolve to it.
		int reservedKey = identityMap.reserve();
		co.renrorio.directed.directlink.data.api.response.other.ChatUrlResponse response = new co.renrorio.directed.directlink.data.api.response.other.ChatUrlResponse();
		identityMap.put(reservedKey, response);
		response.mUrl = parcel.readString();
		response.mHtml = parcel.readString();
		identityMap.put(identity, response);
		return response;
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
