/*
 * Null-tolerant wrappers around Enum.name and Enum.valueOf that map a null input to a null result.
 */
package co.renrorio.directed.directlink.data.helper;

public final class Enums {

  public static <T extends Enum<T>> String name(final Enum<T> source) {
    return source == null ? null : source.name();
  }

  public static <T extends Enum<T>> T valueOf(final Class<T> enumClass, final String name) {
    // A non-null name that matches no constant still makes Enum.valueOf throw
    // IllegalArgumentException.
    return name == null ? null : Enum.valueOf(enumClass, name);
  }

  private Enums() {
  }

}
