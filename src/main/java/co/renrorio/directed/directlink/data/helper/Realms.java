/*
 * Detaches a Realm-managed object into an in-memory copy, and returns null for a null input.
 */
package co.renrorio.directed.directlink.data.helper;

import io.realm.Realm;
import io.realm.RealmObject;

public final class Realms {

  public static <T extends RealmObject>  T toUmanaged(Realm realm, T realmObject) {
    return realmObject == null ? null : realm.copyFromRealm(realmObject);
  }

  private Realms() {
  }
}
