/*
 * Realm-stored login session keyed by user id, holding a token and an expiry time in epoch
 * milliseconds. The two-argument constructor stamps the expiry EXPIRATION_TIME_IN_HOURS after the
 * current instant, and tokenNeedsRefreshing compares the current time against it. The public
 * accessors go through the realmGet$/realmSet$ methods, which back onto the plain fields here, so
 * a Realm-managed proxy can override them to read and write stored data.
 */
package co.renrorio.directed.directlink.data.model.session;

import com.google.common.base.Preconditions;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.co_renrorio_directed_directlink_data_model_session_SessionRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.concurrent.TimeUnit;

import org.threeten.bp.Instant;

public class Session extends RealmObject
        implements co_renrorio_directed_directlink_data_model_session_SessionRealmProxyInterface {
    public static final int EXPIRATION_TIME_IN_HOURS = 20;

    @PrimaryKey private int mUserId;
    private String mToken;
    private long mExpirationTime;

    public Session() {
        // When the instance is a Realm proxy, its Realm context is injected before any field is
        // touched.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Session(int userId, String token) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$mUserId(userId);
        // A null token fails at once with a NullPointerException whose message is "Token must be
        // set".
        realmSet$mToken(Preconditions.checkNotNull(token, "Token must be set"));
        // 20 hours is 72000 seconds, so a session created at 08:00 UTC expires at 04:00 UTC the
        // next day.
        realmSet$mExpirationTime(Instant.now().plusSeconds(TimeUnit.HOURS.toSeconds(EXPIRATION_TIME_IN_HOURS)).toEpochMilli());
    }

    public boolean tokenNeedsRefreshing() {
        // isAfter is strict, so at exactly the expiry instant this still returns false.
        return Instant.now().isAfter(Instant.ofEpochMilli(realmGet$mExpirationTime()));
    }

    public int getUserId() {
        return realmGet$mUserId();
    }

    public String getToken() {
        return realmGet$mToken();
    }

    public Instant getExpirationTime() {
        return Instant.ofEpochMilli(realmGet$mExpirationTime());
    }

    @Override
    public long realmGet$mExpirationTime() {
        return mExpirationTime;
    }

    @Override
    public String realmGet$mToken() {
        return mToken;
    }

    @Override
    public int realmGet$mUserId() {
        return mUserId;
    }

    @Override
    public void realmSet$mExpirationTime(long expirationTime) {
        this.mExpirationTime = expirationTime;
    }

    @Override
    public void realmSet$mToken(String token) {
        this.mToken = token;
    }

    @Override
    public void realmSet$mUserId(int userId) {
        this.mUserId = userId;
    }
}
