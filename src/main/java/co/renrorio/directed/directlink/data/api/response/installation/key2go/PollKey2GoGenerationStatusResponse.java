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
 * This {@link PollKey2GoGenerationStatusResponse} represents the JSON structure
 * of the response sent back from the DirectLINK During the generation of a Key2GO
 */
public final class PollKey2GoGenerationStatusResponse {

    /**
     * The message "Access Denied." lowercases to "access denied.", which contains the
     * ACCESS_DENIED keyword, so getFailureType returns ACCESS_DENIED.
     */
    public static PollKey2GoGenerationStatusResponse accessDenied() {
        return new PollKey2GoGenerationStatusResponse(Status.FAILURE, "Access Denied.", "Access Denied.");
    }

    public static PollKey2GoGenerationStatusResponse invalidJobId() {
        return new PollKey2GoGenerationStatusResponse(Status.FAILURE, "The Key2GO JobID is not valid.", "details");
    }

    public static PollKey2GoGenerationStatusResponse serverDown() {
        return new PollKey2GoGenerationStatusResponse(Status.FAILURE, "Key2GO Server could not be contacted.", "details");
    }

    public static PollKey2GoGenerationStatusResponse serverError() {
        return new PollKey2GoGenerationStatusResponse(Status.FAILURE, "An unexpected result was encountered", "details");
    }

    /**
     * TIMEOUT is its own status, not FAILURE, so hasFailed is false and getFailureType returns
     * null for this response.
     */
    public static PollKey2GoGenerationStatusResponse timeout() {
        return new PollKey2GoGenerationStatusResponse(Status.TIMEOUT, "Could not calculate key.", "details");
    }

    public static PollKey2GoGenerationStatusResponse done(String key) {
        return new PollKey2GoGenerationStatusResponse(Status.DONE, key, null, null, null, null);
    }

    public static PollKey2GoGenerationStatusResponse waiting(int queuePosition) {
        return new PollKey2GoGenerationStatusResponse(Status.WAITING, null, queuePosition, null, null, null);
    }

    public static PollKey2GoGenerationStatusResponse running(double completionPercentage) {
        return new PollKey2GoGenerationStatusResponse(Status.RUNNING, null, null, completionPercentage, null, null);
    }

    /**
     * Failure responses carry no key, queue position or percentage. Those stay null and the
     * getters fall back to their defaults.
     */
    private PollKey2GoGenerationStatusResponse(Status status, String message, String details) {
        this(status, null, null, null, message, details);
    }

    private PollKey2GoGenerationStatusResponse(
            Status status,
            String key,
            Integer queuePosition,
            Double completionPercentage,
            String message,
            String details) {
        // The status is kept as its wire id rather than as the enum, so Gson writes and reads the
        // same "status" string the server sends. getStatus parses it again on every call.
        mStatus = status.getId();
        mKey = key;
        mQueuePosition = queuePosition;
        mCompletionPercentage = completionPercentage;
        mMessage = message;
        mDetails = details;
    }

    @SerializedName("status")
    private String mStatus;

    @SerializedName("key")
    private String mKey;

    @SerializedName("queue_pos")
    private Integer mQueuePosition;

    @SerializedName("percent")
    private Double mCompletionPercentage;

    @SerializedName("message")
    private String mMessage;

    @SerializedName("details")
    private String mDetails;

    @Nullable
    public String getKey() {
        return mKey;
    }

    /**
     * A missing "queue_pos" field is reported as -1 instead of null, so callers never unbox a
     * null.
     */
    public Integer getQueuePosition() {
        return mQueuePosition == null
                ? -1
                : mQueuePosition;
    }

    /**
     * A missing "percent" field reads as 0.0.
     */
    public double getCompletionPercentage() {
        return mCompletionPercentage == null
                ? 0.0d
                : mCompletionPercentage;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getDetails() {
        return mDetails;
    }

    /**
     * Gets the {@link FailureType} that corresponds to the type of error the {@link
     * PollKey2GoGenerationStatusResponse} is potentially holding. The response may have been
     * successful at which case null will be returned.
     *
     * @return The failure type, or null if not applicable
     */
    @Nullable
    public FailureType getFailureType() {
        return hasFailed()
                ? FailureType.determineFromErrorMessage(mMessage)
                : null;
    }

    /**
     * An unknown or missing status string also counts as failed, because fromId falls back to
     * FAILURE.
     */
    public boolean hasFailed() {
        return getStatus() == Status.FAILURE;
    }

    public Status getStatus() {
        return Status.fromId(mStatus);
    }

    public enum Status {

        /**
         * The Key2GO you were waiting on has been generated.
         */
        DONE("done"),

        /**
         * The Key2GO you were waiting on is in the generation queue.
         */
        WAITING("waiting"),

        /**
         * The Key2GO you are waiting on is being generated.
         */
        RUNNING("running"),

        /**
         * The service timed out.
         */
        TIMEOUT("timeout"),

        /**
         * Something bad happened. :( Check the details.
         */
        FAILURE("fail");

        /**
         * Matching is exact and case-sensitive. A null or unrecognised id matches nothing, is
         * logged, and is treated as FAILURE.
         */
        public static Status fromId(@NonNull String id) {
            for (final Status status : values()) {
                if (status.getId().equals(id)) {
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
         * The JobID is not valid.
         */
        INVALID_JOB_ID("key2go jobid is not valid"),

        /**
         * The server is currently down and cannot be contacted.
         */
        SERVER_DOWN("key2go server could not be contacted"),

        /**
         * An unexpected error has occured.
         */
        SERVER_ERROR("an unexpected");

        /**
         * Only the message is matched, never the details. A null, empty or whitespace-only message
         * maps to SERVER_ERROR, and so does a message that contains no keyword.
         */
        @Nullable
        public static FailureType determineFromErrorMessage(@Nullable final String errorMessage) {
            if (Strings.nullToEmpty(errorMessage)
                       .trim()
                       .isEmpty()) {
                // No error message means that an unknown unexpected error has occured
                return SERVER_ERROR;
            }

            // Constants are tried in declaration order and the first keyword found wins, so
            // reordering them can change the result. Keywords must be lowercase, because only the
            // message is lowercased.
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
