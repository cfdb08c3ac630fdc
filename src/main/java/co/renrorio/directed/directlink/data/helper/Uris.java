package co.renrorio.directed.directlink.data.helper;

import android.net.Uri;

public final class Uris {

  // Encodes the whole URI while leaving ':' and '/' untouched
  public static Uri encode(Uri uri) {
    return Uri.parse(Uri.encode(uri.toString(), ":/"));
  }


  private Uris() {
  }

}
