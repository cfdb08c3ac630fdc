package co.renrorio.directardware.helper;

/**
 * Byte order of a multi-byte field.
 */
public enum Endianness {
    BIG, LITTLE
}
