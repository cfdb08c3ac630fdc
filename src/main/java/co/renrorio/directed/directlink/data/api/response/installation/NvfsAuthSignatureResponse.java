/*
 * Wraps a signature string that is either decoded from the JSON key Result or built by the two
 * factories. A null signature, whether from noSignature or a missing Result, counts as failure.
 */
package co.renrorio.directed.directlink.data.api.response.installation;

import com.google.gson.annotations.SerializedName;

public final class NvfsAuthSignatureResponse {

    @SerializedName("Result")
    private String mSignature;

    private NvfsAuthSignatureResponse(String result) {
        mSignature = result;
    }

    public static NvfsAuthSignatureResponse noSignature() {
        return new NvfsAuthSignatureResponse(null);
    }

    public static NvfsAuthSignatureResponse succeed(String signature) {
        return new NvfsAuthSignatureResponse(signature);
    }

    public String getSignature() {
        return mSignature;
    }

    public boolean hasFailed() {
        return mSignature == null;
    }
}
