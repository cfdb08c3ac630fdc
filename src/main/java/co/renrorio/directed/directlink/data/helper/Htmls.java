/*
 * Strips HTML markup to plain text, choosing the Html.fromHtml overload by Android API level.
 */
package co.renrorio.directed.directlink.data.helper;

import android.os.Build;
import android.text.Html;

public final class Htmls {
  /**
   * Converts HTML to plain text using {@link Html#fromHtml(String)}.
   */
  public static String decode(final String html) {
    // From API 24 (N) the flagged overload is used, with legacy mode; older devices fall back to
    // the single-argument form.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString();
    }
    return Html.fromHtml(html).toString();
  }

  private Htmls() {
  }

}
