// Part of the Realm stand-in (io.realm, which cannot run here): a query over the stored objects of one class.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {

    private final RealmStore mStore;
    private final Class<E> mType;
    private final List<Field> mFields = new ArrayList<>();
    private final List<Object> mValues = new ArrayList<>();

    RealmQuery(RealmStore store, Class<E> type) {
        mStore = store;
        mType = type;
    }

    /** Keeps the objects whose field of that name holds the value. */
    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        try {
            Field field = mType.getDeclaredField(fieldName);
            field.setAccessible(true);
            mFields.add(field);
            mValues.add(value);
        } catch (NoSuchFieldException e) {
            throw new IllegalArgumentException(mType.getSimpleName() + " has no field " + fieldName, e);
        }
        return this;
    }

    /** The first stored object that matches, or null. */
    public E findFirst() {
        synchronized (mStore) {
            for (RealmObject object : mStore.objects(mType)) {
                if (matches(object)) {
                    return mType.cast(object);
                }
            }
            return null;
        }
    }

    private boolean matches(RealmObject object) {
        for (int i = 0; i < mFields.size(); i++) {
            if (!Objects.equals(mValues.get(i), valueOf(object, mFields.get(i)))) {
                return false;
            }
        }
        return true;
    }

    static Object valueOf(Object object, Field field) {
        try {
            field.setAccessible(true);
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
