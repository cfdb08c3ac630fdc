/*
 * Lists account access levels, each with a numeric id; Gson reads and writes each constant as that
 * id in string form, and fromId maps a number back to a constant.
 */
package co.renrorio.directed.directlink.data.model.user;

import com.google.gson.annotations.SerializedName;

public enum AccountType {

    @SerializedName("0") NO_SPECIAL_ACCESS(0),
    @SerializedName("1") ALPHA_TESTER(1),
    @SerializedName("2") INTERNAL(2),
    @SerializedName("3") ALPHA_TESTER_AND_INTERNAL(3);

    private final int mId;

    private AccountType(int id) {
        mId = id;
    }

    public static AccountType fromId(final int id) {
        for (AccountType accountType: AccountType.values()) {
            if (accountType.getId() == id) {
                return accountType;
            }
        }

        // Any id without a match, for example 7, falls back to no special access.
        return NO_SPECIAL_ACCESS;
    }

    public int getId() {
        return mId;
    }
}
