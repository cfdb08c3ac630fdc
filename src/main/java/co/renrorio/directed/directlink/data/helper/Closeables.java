package co.renrorio.directed.directlink.data.helper;

import android.support.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;

import timber.log.Timber;

public final class Closeables {

  /**
   * Closes the given resource, logging rather than throwing an IOException; null is ignored.
   */
  public static void closeQuietly(@Nullable Closeable closeable) {
    if (closeable == null) {
      return;
    }
    try {
      closeable.close();
    } catch (IOException e) {
      Timber.w(e, "Could not close [%s].", closeable);
    }
  }

  private Closeables() {
  }
}
