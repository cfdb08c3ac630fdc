/*
 * Logs errors through Timber at error level, tagging each entry with the simple name of the given
 * class. Every entry point formats the message once with String.format. It then either builds a
 * new IllegalArgumentException or IllegalStateException carrying that message, or attaches a
 * throwable the caller supplies. Nothing is thrown to the caller; the exception is only logged.
 */
package co.renrorio.directed.directlink.data.helper;

import timber.log.Timber;

public final class ErrorReporter {

  public static void illegalArgument(final Class<?> type, final String format, final Object... args) {
    reportError(IllegalArgumentException::new, type, format, args);
  }

  public static void illegalState(final Class<?> type, final String format, final Object... args) {
    reportError(IllegalStateException::new, type, format, args);
  }


  public static void reportError(final Class<?> type, final Throwable throwable, final String format, final Object... args) {
    // The factory ignores the formatted message and returns the supplied throwable unchanged.
    reportError(m -> throwable, type, format, args);
  }

  private static void reportError(final ThrowableFactory throwableFactory, final Class<?> type, final String format, final Object... args) {
    final String msg = String.format(format, args);
    Timber.tag(type.getSimpleName()).e(throwableFactory.create(msg), msg);
  }

  private interface ThrowableFactory {
    Throwable create(String message);
  }

  private ErrorReporter() { // only statics here
  }
}
