package co.renrorio.directardware.exception;

/**
 * A packet could not be encoded or decoded. Messages are formatted with String.format.
 */
public class XklPacketException extends RuntimeException {

    public XklPacketException(String message) {
        super(message);
    }

    public XklPacketException(String format, Object... args) {
        super(String.format(format, args));
    }

    public XklPacketException(Throwable cause, String message) {
        super(message, cause);
    }

    public XklPacketException(Throwable cause, String format, Object... args) {
        super(String.format(format, args), cause);
    }
}
