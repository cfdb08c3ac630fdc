// Stand-in for Realm (io.realm, which cannot run here: its native library is built for Android devices and its
// models need its build-time transformer). It keeps the model objects of the default configuration's file in
// the app's files folder: Realm instances open on the same file share its objects, which are read from the file
// when the first instance opens and written to it after each transaction, so they outlive the app's process.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Realm implements Closeable {

    private static Context sContext;
    private static RealmConfiguration sDefaultConfiguration;
    /** The stores with open instances, by file. */
    private static final Map<String, RealmStore> sStores = new HashMap<>();

    private final RealmStore mStore;
    private boolean mClosed;

    private Realm(RealmStore store) {
        mStore = store;
    }

    public static synchronized void init(Context context) {
        sContext = context.getApplicationContext();
    }

    static synchronized Context applicationContext() {
        if (sContext == null) {
            throw new IllegalStateException("Call Realm.init(Context) first.");
        }
        return sContext;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        sDefaultConfiguration = configuration;
    }

    /** Opens a new instance on the default configuration's file; close it when done. */
    public static synchronized Realm getDefaultInstance() {
        if (sDefaultConfiguration == null) {
            throw new IllegalStateException("Call Realm.setDefaultConfiguration(RealmConfiguration) first.");
        }
        String path = sDefaultConfiguration.getFile().getAbsolutePath();
        RealmStore store = sStores.get(path);
        if (store == null) {
            store = new RealmStore(sDefaultConfiguration.getFile());
            sStores.put(path, store);
        }
        store.openCount++;
        return new Realm(store);
    }

    /** Closes this instance; once no instance is open on its file, its objects are read anew at the next open. */
    @Override
    public void close() {
        synchronized (Realm.class) {
            if (mClosed) {
                return;
            }
            mClosed = true;
            if (--mStore.openCount == 0) {
                sStores.remove(mStore.file.getAbsolutePath());
            }
        }
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    /**
     * Runs the transaction and saves the file. When the transaction throws or the file cannot be written,
     * the objects are put back as they were and the error is thrown on.
     */
    public void executeTransaction(Transaction transaction) {
        synchronized (mStore) {
            Map<Class<?>, List<RealmObject>> before = mStore.snapshot();
            try {
                transaction.execute(this);
                mStore.save();
            } catch (IOException e) {
                mStore.restore(before);
                throw new IllegalStateException("Cannot write the Realm file " + mStore.file, e);
            } catch (RuntimeException | Error e) {
                mStore.restore(before);
                throw e;
            }
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> type) {
        return new RealmQuery<>(mStore, type);
    }

    /** Stores a copy of the object and returns it; another object with the same primary key is refused. */
    public <E extends RealmObject> E copyToRealm(E object) {
        return store(object, false);
    }

    /** Stores a copy of the object in the place of the one with the same primary key, if any, and returns it. */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        return store(object, true);
    }

    private <E extends RealmObject> E store(E object, boolean update) {
        synchronized (mStore) {
            Field key = primaryKey(object.getClass());
            if (key != null) {
                Object value = RealmQuery.valueOf(object, key);
                for (Iterator<RealmObject> it = mStore.objects(object.getClass()).iterator(); it.hasNext(); ) {
                    RealmObject stored = it.next();
                    if (Objects.equals(value, RealmQuery.valueOf(stored, key))) {
                        if (!update) {
                            throw new IllegalArgumentException("A " + object.getClass().getSimpleName()
                                    + " with primary key " + value + " is already stored.");
                        }
                        it.remove();
                        stored.mStore = null;
                    }
                }
            }
            E copy = RealmStore.copy(object);
            mStore.add(copy);
            return copy;
        }
    }

    private static Field primaryKey(Class<?> type) {
        for (Field field : type.getDeclaredFields()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    /** Removes all stored objects of the class. */
    public void delete(Class<? extends RealmObject> type) {
        synchronized (mStore) {
            mStore.removeAll(type);
        }
    }

    /** A copy of a stored object that is not tied to this Realm and stays usable after it is closed. */
    public <E extends RealmObject> E copyFromRealm(E object) {
        return RealmStore.copy(object);
    }
}
