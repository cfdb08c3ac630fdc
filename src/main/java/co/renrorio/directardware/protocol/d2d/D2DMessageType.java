package co.renrorio.directardware.protocol.d2d;

/**
 * A D2D message is one id byte followed by its parameters.
 */
public interface D2DMessageType {

    int getId();
}
