// Stand-in for RealmObject (io.realm, which cannot run here): the base of the stored models. An object handed
// out by a Realm (copyToRealm, queries) knows the store that holds it, so it can delete itself from it.
package io.realm;

public abstract class RealmObject {

    /** The store holding this object, or null while it is not stored. Not saved with the object. */
    transient RealmStore mStore;

    /** Removes this stored object from its Realm; call it inside a transaction. */
    public final void deleteFromRealm() {
        if (mStore == null) {
            throw new IllegalStateException("This object is not stored in a Realm.");
        }
        mStore.remove(this);
    }
}
