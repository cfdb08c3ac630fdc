/*
 * Holds byte port identifiers as static constants, grouped under D2DPorts.
 */
package co.renrorio.directed.directlink.data.helper;

public class Constants {
  public static class D2DPorts {
    public static final byte SMART_START = (byte) 0x1;
    public static final byte CONTROL_CENTER_SENSORS = (byte) 0x2;
    public static final byte THIRD_PARTY = (byte) 0x5;
  }
}
