/*
 * Describes a Key2Go key type as received through Gson: an id, a description, two NVFS variable
 * names and an expected compute timeout. It is a value class. Its fields are set once, by the
 * constructor or by Gson, exposed through getters, and compared field by field.
 */
package co.renrorio.directed.directlink.data.model.installation.key2go;

import com.google.common.base.Objects;
import com.google.gson.annotations.SerializedName;

public class Key2GoKeyType {

    @SerializedName("KeyTypeID")
    private int mId;

    @SerializedName("Description")
    private String mDescription;

    @SerializedName("NVFSLOGName")
    private String mLogNvfsVariable;

    @SerializedName("NVFSISKName")
    private String mIskNvfsVariable;

    /**
     * If the JSON lacks a field, it keeps Java's default: 0 for the ints and null for the strings.
     */
    @SerializedName("ExpectedComputeSecondsTimeout")
    private int mExpectedComputeTimeoutInSeconds;

    public Key2GoKeyType(int id, String description, String logNvfsVariable, String iskNvfsVariable, int expectedComputeTimeoutInSeconds) {
        mId = id;
        mDescription = description;
        mLogNvfsVariable = logNvfsVariable;
        mIskNvfsVariable = iskNvfsVariable;
        mExpectedComputeTimeoutInSeconds = expectedComputeTimeoutInSeconds;
    }

    public int getId() {
        return mId;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getLogNvfsVariable() {
        return mLogNvfsVariable;
    }

    public String getIskNvfsVariable() {
        return mIskNvfsVariable;
    }

    public int getExpectedComputeTimeoutInSeconds() {
        return mExpectedComputeTimeoutInSeconds;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Key2GoKeyType that = (Key2GoKeyType) o;
        // All five fields take part, and Guava's Objects.equal treats two null strings as equal.
        // hashCode hashes the same five fields, so equal types share a hash.
        return mId == that.mId &&
                mExpectedComputeTimeoutInSeconds == that.mExpectedComputeTimeoutInSeconds &&
                Objects.equal(mDescription, that.mDescription) &&
                Objects.equal(mLogNvfsVariable, that.mLogNvfsVariable) &&
                Objects.equal(mIskNvfsVariable, that.mIskNvfsVariable);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mId, mDescription, mLogNvfsVariable, mIskNvfsVariable, mExpectedComputeTimeoutInSeconds);
    }
}
