/*
 * Realm-persisted user record holding login details, access flags and a UserSettings object, plus
 * one process-wide current user kept in a static field. The account type is stored as a string
 * made by Enums.name and parsed back with Enums.valueOf on every read, so the stored text has to
 * stay in step with the AccountType constants.
 */
package co.renrorio.directed.directlink.data.model.user;

import co.renrorio.directed.directlink.data.helper.Enums;
import co.renrorio.directed.directlink.data.model.user.settings.UserSettings;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import javax.annotation.Nullable;

public class User extends RealmObject {

    @Ignore
    @Nullable
    private static User mInstance;

    /**
     * Realm keeps one record per id, so saving a user with an existing id targets that record.
     */
    @PrimaryKey private int mId;

    // User information
    private String mUsername;
    private String mPassword;
    private String mFullName;
    private boolean mIsSharedAccount;

    private int mAuthenticationStatus;
    /**
     * Kept as a string because Realm has no enum column type; read it through getAccountType and
     * change it through saveAccountType.
     */
    private String mAccountTypeDescription;
    private boolean mHasKey2GoAccess;
    private boolean mHasDirectWireAccess;

    private UserSettings mSettings;

    public User() {
        mSettings = new UserSettings();
    }

    public User(final int id, final String username, final String password, final String fullName, final int authenticationStatus,
                final AccountType accountType, final boolean hasKey2GoAccess, final boolean hasDirectWireAccess,
                final boolean isSharedAccount, final UserSettings settings) {

        mSettings = new UserSettings();

        mId = id;
        mUsername = username;
        mPassword = password;
        mFullName = fullName;
        mAuthenticationStatus = authenticationStatus;
        mAccountTypeDescription = Enums.name(accountType);
        mHasKey2GoAccess = hasKey2GoAccess;
        mHasDirectWireAccess = hasDirectWireAccess;
        mIsSharedAccount = isSharedAccount;
        mSettings = settings;
    }

    public int getId() {
        return mId;
    }

    public String getUsername() {
        return mUsername;
    }

    public String getPassword() {
        return mPassword;
    }

    public String getFullName() {
        return mFullName;
    }

    public int getAuthenticationStatus() {
        return mAuthenticationStatus;
    }

    /**
     * Parses the stored string on each call, so the result reflects the latest saveAccountType.
     */
    public AccountType getAccountType() {
        return Enums.valueOf(AccountType.class, mAccountTypeDescription);
    }

    public boolean hasKey2GoAccess() {
        return mHasKey2GoAccess;
    }

    public boolean hasDirectWireAccess() {
        return mHasDirectWireAccess;
    }

    public boolean isSharedAccount() {
        return mIsSharedAccount;
    }

    public UserSettings getSettings() {
        return mSettings;
    }

    @Override
    public String toString() {
        return mFullName + " (" + mId + ")";
    }

    /**
     * Changes only the stored string; on a managed Realm object, as with any field change, this
     * needs an open write transaction.
     */
    public void saveAccountType(final AccountType accountType) {
        mAccountTypeDescription = Enums.name(accountType);
    }

    @Nullable
    public static User getInstance() {
        return mInstance;
    }

    public static void setInstance(@Nullable final User user) {
        mInstance = user;
    }
}
