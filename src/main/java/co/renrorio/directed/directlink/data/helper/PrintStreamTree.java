/*
 * Timber tree that writes each log call as a single line to the supplied PrintStream.
 */
package co.renrorio.directed.directlink.data.helper;

import java.io.PrintStream;
import java.util.Locale;

import timber.log.Timber;

public class PrintStreamTree extends Timber.Tree {

  private final PrintStream mPrintStream;

  public PrintStreamTree(final PrintStream printStream) {
    mPrintStream = printStream;
  }

  @Override
  protected void log(final int priority, final String tag, final String message, final Throwable t) {
    // The throwable is not printed. For example, priority 6, tag Foo and message x produce "[6]
    // [Foo] x".
    mPrintStream.println(String.format(Locale.US, "[%d] [%s] %s", priority, tag, message));
  }

}
