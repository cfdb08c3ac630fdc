/*
 * Stores users in the default Realm, and each call opens a Realm instance and closes it in
 * finally. create copies an unmanaged user in, while update uses copyToRealmOrUpdate, which
 * inserts or overwrites by primary key. fetch and delete look the user up by the mId field through
 * fetchManaged.
 */
package co.renrorio.directed.directlink.data.repository.user;

import co.renrorio.directed.directlink.data.helper.Closeables;
import co.renrorio.directed.directlink.data.helper.Realms;
import co.renrorio.directed.directlink.data.model.user.User;
import co.renrorio.directed.directlink.data.repository.UserRepository;

import com.google.common.base.Preconditions;

import io.realm.Realm;

import javax.inject.Inject;

/**
 * Realm-based implementation of {@link co.renrorio.directed.directlink.data.repository.UserRepository}.
 * This class is thread-safe.
 */
public class RealmUserRepository implements UserRepository {

    @Inject
    public RealmUserRepository() {
    }

    @Override
    public void create(User user) {
        Preconditions.checkNotNull(user, "User must be set.");

        Realm realm = Realm.getDefaultInstance();

        try {
            realm.executeTransaction(
                    inner -> inner.copyToRealm(user)
            );
        } finally {
            Closeables.closeQuietly(realm);
        }
    }

    @Override
    public User fetch(int id) {
        Realm realm = Realm.getDefaultInstance();

        try {
            // A missing id gives null from findFirst, and the result goes through
            // Realms.toUmanaged while the instance is still open.
            User managed = fetchManaged(id, realm);

            return Realms.toUmanaged(realm, managed);
        } finally {
            Closeables.closeQuietly(realm);
        }
    }

    private User fetchManaged(int id, Realm realm) {
        // The query names the stored field as a string, so renaming the model's id field would
        // break it without any compile error.
        return realm
                .where(User.class)
                .equalTo("mId", id)
                .findFirst();
    }

    @Override
    public void update(User user) {
        Preconditions.checkNotNull(user, "User must be set.");

        Realm realm = Realm.getDefaultInstance();

        try {
            realm.executeTransaction(
                    it -> it.copyToRealmOrUpdate(user)
            );
        } finally {
            Closeables.closeQuietly(realm);
        }
    }

    @Override
    public void delete(int id) {
        Realm realm = Realm.getDefaultInstance();

        try {
            User user = fetchManaged(id, realm);

            // An unknown id skips the transaction entirely, so deleting a missing user does
            // nothing.
            if(user != null) {
                realm.executeTransaction(
                        it -> user.deleteFromRealm()
                );
            }
        } finally {
            Closeables.closeQuietly(realm);
        }
    }
}
