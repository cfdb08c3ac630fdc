/*
 * Writes a StackTraces object into an Android Parcel and rebuilds it from one. write and read
 * share an identity scheme: each instance gets an integer key, later references to the same
 * instance write only that key, and read resolves keys back to objects already built. The array is
 * written as its length, or -1 for null, followed by each element as a Serializable.
 */
package co.renrorio.directed.directlink.presentation.exception;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class StackTraces$$Parcelable
    implements Parcelable, ParcelWrapper<co.renrorio.directed.directlink.presentation.exception.StackTraces>
{

  private co.renrorio.directed.directlink.presentation.exception.StackTraces stackTraces$$0;

  public StackTraces$$Parcelable(co.renrorio.directed.directlink.presentation.exception.StackTraces stackTraces) {
    stackTraces$$0 = stackTraces;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int i) {
    write(stackTraces$$0, parcel, i, new org.parceler.IdentityCollection());
  }

  public static void write(co.renrorio.directed.directlink.presentation.exception.StackTraces stackTraces, android.os.Parcel parcel, int i, org.parceler.IdentityCollection identityCollection) {
    // A key other than -1 means this instance was already written in this pass, so only its key
    // goes out and the body is not repeated.
    int identity = identityCollection.getKey(stackTraces);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityCollection.put(stackTraces));
      if (stackTraces.mStackTraceElements == null) {
        parcel.writeInt(-1);
      } else {
        // Example: a two-element array writes the key, then 2, then two Serializable elements;
        // read expects exactly this order.
        parcel.writeInt(stackTraces.mStackTraceElements.length);
        for ( StackTraceElement element : stackTraces.mStackTraceElements) {
          parcel.writeSerializable(element);
        }
      }
    }
  }

  @Override
  public co.renrorio.directed.directlink.presentation.exception.StackTraces getParcel() {
    return stackTraces$$0;
  }

  public static co.renrorio.directed.directlink.presentation.exception.StackTraces read(android.os.Parcel parcel, org.parceler.IdentityCollection identityCollection) {
    int identity = parcel.readInt();
    if (identityCollection.containsKey(identity)) {
      // A reserved key means that object is still being built, so returning it would hand out an
      // incomplete instance.
      if (identityCollection.isReserved(identity)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (co.renrorio.directed.directlink.presentation.exception.StackTraces) identityCollection.get(identity);
    }
    // The new object is registered under a reserved key before its field is read, which marks it
    // as in progress.
    int reservation = identityCollection.reserve();
    co.renrorio.directed.directlink.presentation.exception.StackTraces stackTraces = new co.renrorio.directed.directlink.presentation.exception.StackTraces();
    identityCollection.put(reservation, stackTraces);
    int length = parcel.readInt();
    StackTraceElement[] elements;
    // A negative length is the -1 written for a null array.
    if (length < 0) {
      elements = null;
    } else {
      elements = new StackTraceElement[length];
      for (int index = 0; (index < length); index++) {
        elements[index] = (StackTraceElement) parcel.readSerializable();
      }
    }
    stackTraces.mStackTraceElements = elements;
    identityCollection.put(identity, stackTraces);
    return stackTraces;
  }

  public static final android.os.Parcelable.Creator<StackTraces$$Parcelable> CREATOR = new android.os.Parcelable.Creator<StackTraces$$Parcelable>() {


    @Override
    public StackTraces$$Parcelable[] newArray(int size) {
      return new StackTraces$$Parcelable[size];
    }

    @Override
    public StackTraces$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new StackTraces$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
    }

  }
  ;
}
