/*
 * Gson-mapped login response that carries the user's identity, account type, access flags and
 * session id. Several JSON keys differ from the field names, for example IsIPAccount fills the
 * shared-account flag. Values are set only by Gson or the constructor and then exposed through
 * getters. Login success is judged only by whether a session id came back, not by the numeric
 * authentication status.
 */
package co.renrorio.directed.directlink.data.model.session;

import co.renrorio.directed.directlink.data.model.user.AccountType;

import com.google.gson.annotations.SerializedName;

public class UserSession {
    @SerializedName("UserName")
    private String mUserName;

    @SerializedName("UserID")
    private int mUserId;

    /**
     * Kept as the raw integer from the response; nothing in this class interprets it.
     */
    @SerializedName("AuthenticationStatus")
    private int mAuthenticationStatus;

    @SerializedName("AccountType")
    private AccountType mAccountType;

    @SerializedName("HasKey2GoAccess")
    private boolean mHasKey2GoAccess;

    /**
     * The JSON key IsIPAccount is stored as the shared-account flag that isSharedAccount returns.
     */
    @SerializedName("IsIPAccount")
    private boolean mIsSharedAccount;

    @SerializedName("SessionID")
    private String mSessionId;

    @SerializedName("HasAccessToDirectWire")
    private boolean mHasDirectWireAccess;

    public UserSession(String userName, int userId, int authenticationStatus, AccountType accountType,
                       boolean hasKey2GoAccess, boolean isSharedAccount, String sessionId, boolean hasDirectWireAccess) {
        mUserName = userName;
        mUserId = userId;
        mAuthenticationStatus = authenticationStatus;
        mAccountType = accountType;
        mHasKey2GoAccess = hasKey2GoAccess;
        mIsSharedAccount = isSharedAccount;
        mSessionId = sessionId;
        mHasDirectWireAccess = hasDirectWireAccess;
    }

    public String getUserName() {
        return mUserName;
    }

    public int getUserId() {
        return mUserId;
    }

    public int getAuthenticationStatus() {
        return mAuthenticationStatus;
    }

    public AccountType getAccountType() {
        return mAccountType;
    }

    public boolean hasKey2GoAccess() {
        return mHasKey2GoAccess;
    }

    public boolean isSharedAccount() {
        return mIsSharedAccount;
    }

    public String getSessionId() {
        return mSessionId;
    }

    public boolean hasDirectWireAccess() {
        return mHasDirectWireAccess;
    }

    /**
     * Smarter helper method to detect if a login failed.
     *
     * @return true if it's an authentication failure, false otherwise
     */
    public boolean isAuthenticationFailure() {
        // Only null counts as failure, so an empty session id string is treated as success, and
        // AuthenticationStatus is ignored.
        return mSessionId == null;
    }
}
