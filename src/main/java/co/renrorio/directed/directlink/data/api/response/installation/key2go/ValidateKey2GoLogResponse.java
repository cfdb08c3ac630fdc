package co.renrorio.directed.directlink.data.api.response.installation.key2go;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.common.base.Predicate;
import com.google.common.base.Strings;
import com.google.common.collect.FluentIterable;
import com.google.gson.annotations.SerializedName;

import java.util.Locale;

import timber.log.Timber;

/**
 * This {@link ValidateKey2GoLogResponse} represents the JSON structure of the response sent back
 * from the DirectLINK When assessing a given log from the data key2go.
 */
public final class ValidateKey2GoLogResponse {

    /**
     * A successful response has no message, so getFailureType returns null.
     */
    public static ValidateKey2GoLogResponse succeed() {
        return new ValidateKey2GoLogResponse(Status.SUCCESS, null, null);
    }

    public static ValidateKey2GoLogResponse accessDenied() {
        return new ValidateKey2GoLogResponse(Status.FAILURE, "Access Denied.", "Access Denied.");
    }

    public static ValidateKey2GoLogResponse validLogNotFound() {
        // Lowercased, this message contains "no valid log found", which gives LOG_NOT_FOUND.
        return new ValidateKey2GoLogResponse(Status.FAILURE, "<blank, No valid log found>", null);
    }

    public static ValidateKey2GoLogResponse keyTypeNotFound() {
        return new ValidateKey2GoLogResponse(
                Status.FAILURE,
                "Internal failure key-type (<key-type#>) was not found.",
                "Internal failure key-type (<key-type#>) was not found.");
    }

    private ValidateKey2GoLogResponse(@NonNull Status status, @Nullable String message, @Nullable String details) {
        // The status is stored as its wire id, so Gson output uses the same "status" string the
        // server sends.
        mStatus = status.getId();
        mMessage = message;
        mDetails = details;
    }

    @SerializedName("status")
    private String mStatus;

    @SerializedName("message")
    private String mMessage;

    @SerializedName("details")
    private String mDetails;

    @Nullable
    public String getMessage() {
        return mMessage;
    }

    @Nullable
    public String getDetails() {
        return mDetails;
    }

    /**
     * Gets the {@link FailureType} that corresponds to the type of error the {@link
     * ValidateKey2GoLogResponse} is potentially holding. The response may have been successful at
     * which case null will be returned.
     *
     * @return The failure type, or null if not applicable
     */
    @Nullable
    public FailureType getFailureType() {
        return hasFailed()
                ? FailureType.determineFromErrorMessage(mMessage)
                : null;
    }

    public boolean hasFailed() {
        return getStatus() == Status.FAILURE;
    }

    public Status getStatus() {
        return Status.fromId(mStatus);
    }

    public enum Status {

        /**
         * The Key2GO log has been validated.
         */
        SUCCESS("success"),

        /**
         * Something bad happened. :( Check the details.
         */
        FAILURE("fail");

        /**
         * Matching is exact and case-sensitive. A null or unknown id is logged and treated as
         * FAILURE.
         */
        public static Status fromId(@NonNull String id) {
            for (final Status status : values()) {
                if (status.getId()
                          .equals(id)) {
                    return status;
                }
            }
            Timber.d("No status type matching [%s], assuming failure.", id);
            return FAILURE;
        }

        private final String mId;

        Status(@NonNull String id) {
            mId = id;
        }

        public String getId() {
            return mId;
        }

    }

    /**
     * Represents the different types of failures that could be encountered.
     */
    public enum FailureType {

        /**
         * An access denied to a server has occured.
         */
        ACCESS_DENIED("access denied"),

        /**
         * The key-type could not be found on the server.
         */
        KEY_TYPE_NOT_FOUND("key-type"),

        /*
         * The log has not been found or is not valid
         */
        LOG_NOT_FOUND("no valid log found"),

        /**
         * The server is experiencing issues.
         */
        SERVER_ERROR(null);

        /**
         * Only the message is matched, never the details. A null, empty or whitespace-only message
         * maps to SERVER_ERROR.
         */
        @Nullable
        public static FailureType determineFromErrorMessage(@Nullable final String errorMessage) {
            if (Strings.nullToEmpty(errorMessage)
                       .trim()
                       .isEmpty()) {
                // No error message means that an unknown unexpected error has occured
                return SERVER_ERROR;
            }

            // The first match in declaration order wins. SERVER_ERROR has a null keyword, so it is
            // only returned as the fallback. The message is lowercased with Locale.US, so keywords
            // must be lowercase.
            return FluentIterable.from(values())
                                 .firstMatch(new Predicate<FailureType>() {
                                     @Override
                                     public boolean apply(@Nullable final FailureType input) {
                                         return (input != null)
                                                 && (input.getKeyword() != null)
                                                 && errorMessage.toLowerCase(Locale.US)
                                                                .contains(input.getKeyword());
                                     }
                                 })
                                 .or(SERVER_ERROR);
        }

        private final String mKeyword;

        FailureType(@Nullable final String keyword) {
            mKeyword = keyword;
        }

        @Nullable
        public String getKeyword() {
            return mKeyword;
        }

    }

}
