/*
 * Wraps a NewsResponse so Android can pass it through a Parcel: writeToParcel and CREATOR each
 * start a fresh identity collection and call the static write or read. The collection maps each
 * instance to an integer key, so an instance already written is stored only as its key and read
 * back as that same object.
 */
package co.renrorio.directed.directlink.data.api.response.news;

public class NewsResponse$$Parcelable
    implements android.os.Parcelable, org.parceler.ParcelWrapper<co.renrorio.directed.directlink.data.api.response.news.NewsResponse> {

  private co.renrorio.directed.directlink.data.api.response.news.NewsResponse newsResponse;

  public NewsResponse$$Parcelable(co.renrorio.directed.directlink.data.api.response.news.NewsResponse response) {
    newsResponse = response;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    NewsResponse$$Parcelable.write(newsResponse, parcel, flags, new org.parceler.IdentityCollection());
  }

  public static void write(co.renrorio.directed.directlink.data.api.response.news.NewsResponse response, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identity) {
    // A result of -1 means this instance has not been written yet; otherwise only its key goes
    // into the parcel and the fields are skipped.
    int identityKey = identity.getKey(response);
    if (identityKey != -1) {
      parcel.writeInt(identityKey);
    } else {
      // The new key is written before the fields so that read can check it first.
      parcel.writeInt(identity.put(response));
      parcel.writeString(response.mContent);
      parcel.writeString(response.mStartDate);
      parcel.writeString(response.mHeadline);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public co.renrorio.directed.directlink.data.api.response.news.NewsResponse getParcel() {
    return newsResponse;
  }

  public static co.renrorio.directed.directlink.data.api.response.news.NewsResponse read(android.os.Parcel parcel, org.parceler.IdentityCollection identity) {
    int key = parcel.readInt();
    // A known key returns the stored instance; a key that is only reserved means that instance is
    // still being built, so reading on would loop.
    if (identity.containsKey(key)) {
      if (identity.isReserved(key)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }return (co.renrorio.directed.directlink.data.api.response.news.NewsResponse) identity.get(key);
    }
    // The empty instance is registered under a reservation before its fields are read, so a nested
    // read of it trips the loop check above.
    int reservation = identity.reserve();
    co.renrorio.directed.directlink.data.api.response.news.NewsResponse response = new co.renrorio.directed.directlink.data.api.response.news.NewsResponse();
    identity.put(reservation, response);
    // Strings must be read in the order write stores them (content, start date, headline), or each
    // value lands in the wrong field.
    response.mContent = parcel.readString();
    response.mStartDate = parcel.readString();
    response.mHeadline = parcel.readString();
    identity.put(key, response);
    return response;
  }

  public static final android.os.Parcelable.Creator<co.renrorio.directed.directlink.data.api.response.news.NewsResponse$$Parcelable> CREATOR = new android.os.Parcelable.Creator<co.renrorio.directed.directlink.data.api.response.news.NewsResponse$$Parcelable>() {

        @Override
        public co.renrorio.directed.directlink.data.api.response.news.NewsResponse$$Parcelable createFromParcel(android.os.Parcel parcel) {
          return new co.renrorio.directed.directlink.data.api.response.news.NewsResponse$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public co.renrorio.directed.directlink.data.api.response.news.NewsResponse$$Parcelable[] newArray(int size) {
          return new co.renrorio.directed.directlink.data.api.response.news.NewsResponse$$Parcelable[size];
        }

      };

}
