// Stand-in for Realm's generated-proxy marker (io.realm.internal, which cannot run here). The stand-in stores
// the model objects themselves, so no object is ever a proxy; models still test for it.
package io.realm.internal;

public interface RealmObjectProxy {

    void realm$injectObjectContext();
}
