package co.renrorio.directardware.exception;

/**
 * Error codes reported with a {@link DirectedException}, shown as "message (code)".
 */
public enum DirectedErrorCodes {
    AUTHENTICATION_FAILURE("E01"),
    BRANDS_DO_NOT_MATCH("E02"),
    FIRMWARE_DOES_NOT_MATCH("E03"),
    KEY2GO_LOG_NOT_GENERATED("E04"),
    LATEST_ANALOG_FIRMWARE_NOT_FOUND("E05"),
    NETWORK_CONNECTION_EXCEPTION("E06"),
    PREVIOUS_INSTALLATION_NOT_FOUND("E07"),
    REMOTES_DO_NOT_MATCH("E08"),
    SERVER_ACCESS_DENIED("E09"),
    SERVER_FAILURE("E10"),
    SERVER_KEY2GO_FAILURE("E11"),
    SERVER_KEY2GO_INVALID_LOG("E12"),
    VIN_NOT_FOUND("E13");

    private final String mCode;

    DirectedErrorCodes(String code) {
        mCode = code;
    }

    public String getCode() {
        return mCode;
    }
}
