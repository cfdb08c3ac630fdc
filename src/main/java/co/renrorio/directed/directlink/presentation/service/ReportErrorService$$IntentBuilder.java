/*
 * Builds the intent that starts ReportErrorService and forces its three extras to be set in a
 * fixed order: exception, then stack traces, then message, and only after that can build be
 * called. Each step returns an inner class that exposes only the next setter, and all steps write
 * into one shared Bundler.
 */
package co.renrorio.directed.directlink.presentation.service;

import android.content.Context;
import android.content.Intent;

import co.renrorio.directardware.exception.DirectedException;
import co.renrorio.directed.directlink.presentation.exception.StackTraces;

import com.f2prateek.dart.henson.Bundler;

import org.parceler.Parcels;

public class ReportErrorService$$IntentBuilder {
  private Bundler bundler = Bundler.create();

  private Intent intent;

  public ReportErrorService$$IntentBuilder(Context context) {
    intent = new Intent(context, ReportErrorService.class);
  }

  public AfterSettingDirectedException directedException(
      DirectedException directedException) {
    bundler.put("directedException", directedException);
    return new AfterSettingDirectedException();
  }

  public class AfterSettingDirectedException {
    public AfterSettingExceptionStackTraces exceptionStackTraces(
        StackTraces exceptionStackTraces) {
      // Wrapped so the StackTraces object can travel as a Parcelable; the extra injector unwraps
      // it.
      bundler.put("exceptionStackTraces", Parcels.wrap(exceptionStackTraces));
      return new AfterSettingExceptionStackTraces();
    }
  }

  public class AfterSettingExceptionStackTraces {
    public AllSet message(java.lang.String message) {
      bundler.put("message", message);
      return new AllSet();
    }
  }

  public class AllSet {
    public Intent build() {
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
