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
 * This {@link StartKey2GoGenerationResponse} represents the JSON structure of the response sent back
 * from the DirectLINK When the Key2GO generation is sent to the service.
 */
public final class StartKey2GoGenerationResponse {

    /**
     * On success the job id goes in "jid" and the message stays null, so getFailureType returns
     * null.
     */
    public static StartKey2GoGenerationResponse succeed(@NonNull String jid) {
        return new StartKey2GoGenerationResponse(Status.SUCCESS, jid, null, null);
    }

    public static StartKey2GoGenerationResponse accessDenied() {
        return new StartKey2GoGenerationResponse(Status.FAILURE, "Access Denied.", "Access Denied.");
    }

    public static StartKey2GoGenerationResponse logInconsistent() {
        // Lowercased, this message contains "inconsistent and", which gives LOG_INCONSISTENT.
        return new StartKey2GoGenerationResponse(Status.FAILURE, "The provided log was inconsistent and " +
                "could not be used.", null);
    }

    public static StartKey2GoGenerationResponse serverDown() {
        return new StartKey2GoGenerationResponse(Status.FAILURE, "Key2GO Server communication timeout", "details");
    }

    /**
     * "an unexpected" is the SERVER_DLL_ERROR keyword, so this response yields SERVER_DLL_ERROR.
     */
    public static StartKey2GoGenerationResponse serverDllError() {
        return new StartKey2GoGenerationResponse(Status.FAILURE, "An unexpected result was encountered", "details");
    }

    /**
     * This uses the same message as serverDown. Both resolve to SERVER_TIMEOUT through the keyword
     * "key2go server communication timeout".
     */
    public static StartKey2GoGenerationResponse serverTimeout() {
        return new StartKey2GoGenerationResponse(Status.FAILURE, "Key2GO Server communication timeout", "details");
    }

    private StartKey2GoGenerationResponse(@NonNull Status status, @Nullable String message, @Nullable String details) {
        this(status, null, message, details);
    }

    private StartKey2GoGenerationResponse(
            @NonNull Status status,
            @Nullable String jobId,
            @Nullable String message,
            @Nullable String details) {
        // The status is stored as its wire id, so Gson output uses the same "status" string the
        // server sends.
        mStatus = status.getId();
        mJobId = jobId;
        mMessage = message;
        mDetails = details;
    }

    @SerializedName("status")
    private String mStatus;

    @SerializedName("jid")
    private String mJobId;

    @SerializedName("message")
    private String mMessage;

    @SerializedName("details")
    private String mDetails;

    @Nullable
    public String getJobId() {
        return mJobId;
    }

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
     * StartKey2GoGenerationResponse} is potentially holding. The response may have been successful
     * at which case null will be returned.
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
         * The Key2GO generation job has been accepted.
         */
        SUCCESS("success"),

        /**
         * Something bad happened. :( Check the details.
         */
        FAILURE("fail");

        /**
         * Matching is exact and case-sensitive. A null or unknown id is logged and treated as
         * FAILURE, which makes hasFailed true.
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
         * The log provided was inconsistent and could not be used.
         */
        LOG_INCONSISTENT("inconsistent and"),

        /**
         * The server is currently experiencing DLL issues and cannot be contacted.
         */
        SERVER_DLL_ERROR("an unexpected"),

        /**
         * The server is currently down and cannot be contacted.
         */
        SERVER_DOWN("key2go server could not be contacted"),

        /* The server is experiencing communication errors */
        SERVER_ERROR(null),

        /**
         * The timeout happened. Try again.
         */
        SERVER_TIMEOUT("key2go server communication timeout");

        /**
         * Only the message is matched. A null, empty or whitespace-only message, or one containing
         * no keyword, maps to SERVER_ERROR.
         */
        @Nullable
        public static FailureType determineFromErrorMessage(@Nullable final String errorMessage) {
            if (Strings.nullToEmpty(errorMessage)
                       .trim()
                       .isEmpty()) {
                // No error message means that an unknown unexpected error has occured
                return SERVER_ERROR;
            }

            // The first keyword found in declaration order wins, so reordering the constants can
            // change the result. SERVER_ERROR has a null keyword and is never matched directly; it
            // is only reached through the fallback.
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
