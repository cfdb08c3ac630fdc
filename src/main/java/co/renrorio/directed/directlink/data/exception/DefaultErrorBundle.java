package co.renrorio.directed.directlink.data.exception;

/**
 * Wraps an exception, with its message or a default one when it has none.
 */
public class DefaultErrorBundle implements ErrorBundle {

    private static final String DEFAULT_ERROR_MSG = "Unknown error";

    private final Throwable mException;

    public DefaultErrorBundle(Throwable exception) {
        mException = exception;
    }

    @Override
    public Throwable getException() {
        return mException;
    }

    @Override
    public String getErrorMessage() {
        return mException != null && mException.getMessage() != null
                ? mException.getMessage() : DEFAULT_ERROR_MSG;
    }
}
