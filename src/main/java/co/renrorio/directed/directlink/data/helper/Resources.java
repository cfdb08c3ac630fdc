/*
 * Reads classpath resources through Okio, loading them with the class loader of the given class.
 * The two-argument asString opens a source and reads it fully as UTF-8. It then closes the source
 * in a finally block through Closeables.closeQuietly, even when reading fails. The helpers that
 * take a BufferedSource leave closing to the caller.
 */
package co.renrorio.directed.directlink.data.helper;

import java.io.IOException;
import java.nio.charset.Charset;

import okio.BufferedSource;
import okio.Okio;

public final class Resources {

  public static String asString(final String location, final Class<?> clazz) throws IOException {
    BufferedSource source = null;
    try {
      source = getSource(location, clazz);
      return asString(source);
    } finally {
      Closeables.closeQuietly(source);
    }
  }

  public static BufferedSource getSource(final String location, final Class<?> clazz) {
    // A missing resource makes getResourceAsStream return null, so this call fails instead of
    // returning an empty source.
    return Okio.buffer(Okio.source(clazz.getClassLoader().getResourceAsStream(location)));
  }

  public static String asString(final BufferedSource source) throws IOException {
    return source.readUtf8();
  }

  public static String asString(final BufferedSource source, final Charset charset) throws IOException {
    return source.readString(charset);
  }

  private Resources() {
  }
}
