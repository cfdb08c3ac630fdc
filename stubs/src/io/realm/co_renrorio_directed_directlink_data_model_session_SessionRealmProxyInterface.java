// Stand-in for the proxy interface that Realm's annotation processor generates for the Session model (io.realm,
// which cannot run here): the accessors through which Session reads and writes its stored fields.
package io.realm;

public interface co_renrorio_directed_directlink_data_model_session_SessionRealmProxyInterface {

    int realmGet$mUserId();

    void realmSet$mUserId(int value);

    String realmGet$mToken();

    void realmSet$mToken(String value);

    long realmGet$mExpirationTime();

    void realmSet$mExpirationTime(long value);
}
