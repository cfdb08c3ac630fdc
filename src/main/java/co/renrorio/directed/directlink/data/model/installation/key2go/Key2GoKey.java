/*
 * Wraps one key string, which Gson reads from and writes to the JSON field "Key".
 */
package co.renrorio.directed.directlink.data.model.installation.key2go;

import com.google.gson.annotations.SerializedName;

public class Key2GoKey {

    @SerializedName("Key")
    private String mValue;

    public Key2GoKey(String value) {
        mValue = value;
    }

    public String getValue() {
        return mValue;
    }
}
