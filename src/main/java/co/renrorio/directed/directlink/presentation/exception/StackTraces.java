/*
 * Holds a stack trace element array for the Parcel wrapper; the field is package-private and there
 * is a no-argument constructor so that wrapper can build and fill it.
 */
package co.renrorio.directed.directlink.presentation.exception;

import org.parceler.Parcel;

/**
 * Stack trace parcelable data
 */
@Parcel
public class StackTraces {

    StackTraceElement[] mStackTraceElements;

    public StackTraces() {}

    public StackTraces(StackTraceElement[] pStackTraceElements) {
        mStackTraceElements = pStackTraceElements;
    }

    public StackTraceElement[] getStackTraceElements() {
        return mStackTraceElements;
    }
}
