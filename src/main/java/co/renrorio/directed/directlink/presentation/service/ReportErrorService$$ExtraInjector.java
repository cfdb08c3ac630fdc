/*
 * Copies three required extras from an intent source into a ReportErrorService, checking that each
 * one is present before it is assigned. Lookups go through the supplied Dart.Finder. The stack
 * traces arrive as a Parcelable, so they are unwrapped with Parceler instead of being cast.
 */
package co.renrorio.directed.directlink.presentation.service;

import android.os.Parcelable;

import co.renrorio.directardware.exception.DirectedException;
import co.renrorio.directed.directlink.presentation.exception.StackTraces;

import com.f2prateek.dart.Dart;

import org.parceler.Parcels;

public class ReportErrorService$$ExtraInjector {
  public static void inject(Dart.Finder finder, ReportErrorService target, Object source) {
    Object object;
    object = finder.getExtra(source, "directedException");
    // Injection stops at the first missing key, so any fields after it stay unset.
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'directedException' for field 'mDirectedException' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.mDirectedException = (DirectedException) object;
    object = finder.getExtra(source, "message");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'message' for field 'mMessage' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.mMessage = (java.lang.String) object;
    object = finder.getExtra(source, "exceptionStackTraces");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'exceptionStackTraces' for field 'mStackTraces' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // This must mirror the Parcels.wrap call in the intent builder, or the cast to Parcelable
    // fails.
    target.mStackTraces = (StackTraces) Parcels.unwrap((Parcelable) object);
  }
}
