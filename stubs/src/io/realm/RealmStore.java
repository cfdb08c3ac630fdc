// Part of the Realm stand-in (io.realm, which cannot run here): the objects of one Realm file, shared by the
// Realm instances open on it, read from the file when the first instance opens and written back after each
// transaction. The file holds one JSON array of objects per model class.
package io.realm;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.realm.annotations.Ignore;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class RealmStore {

    private static final Gson GSON = new GsonBuilder().serializeNulls().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes field) {
            return field.getAnnotation(Ignore.class) != null;
        }

        @Override
        public boolean shouldSkipClass(Class<?> type) {
            return false;
        }
    }).create();

    final File file;
    /** Realm instances open on this store. */
    int openCount;
    private final Map<Class<?>, List<RealmObject>> mObjects = new LinkedHashMap<>();

    RealmStore(File file) {
        this.file = file;
        if (!file.exists()) {
            return;
        }
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            JsonObject root = new JsonParser().parse(reader).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : root.entrySet()) {
                Class<?> type = Class.forName(entry.getKey(), true, RealmStore.class.getClassLoader());
                for (JsonElement element : entry.getValue().getAsJsonArray()) {
                    add((RealmObject) GSON.fromJson(element, type));
                }
            }
        } catch (IOException | ClassNotFoundException | RuntimeException e) {
            throw new IllegalStateException("Cannot read the Realm file " + file, e);
        }
    }

    static <E extends RealmObject> E copy(E object) {
        @SuppressWarnings("unchecked")
        E copy = (E) GSON.fromJson(GSON.toJsonTree(object), object.getClass());
        return copy;
    }

    List<RealmObject> objects(Class<?> type) {
        List<RealmObject> objects = mObjects.get(type);
        if (objects == null) {
            objects = new ArrayList<>();
            mObjects.put(type, objects);
        }
        return objects;
    }

    void add(RealmObject object) {
        objects(object.getClass()).add(object);
        object.mStore = this;
    }

    void remove(RealmObject object) {
        objects(object.getClass()).remove(object);
        object.mStore = null;
    }

    void removeAll(Class<?> type) {
        for (RealmObject object : objects(type)) {
            object.mStore = null;
        }
        mObjects.remove(type);
    }

    /** The lists of objects as they are now, for restoring a failed transaction. */
    Map<Class<?>, List<RealmObject>> snapshot() {
        Map<Class<?>, List<RealmObject>> snapshot = new LinkedHashMap<>();
        for (Map.Entry<Class<?>, List<RealmObject>> entry : mObjects.entrySet()) {
            snapshot.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
        return snapshot;
    }

    void restore(Map<Class<?>, List<RealmObject>> snapshot) {
        for (List<RealmObject> objects : mObjects.values()) {
            for (RealmObject object : objects) {
                object.mStore = null;
            }
        }
        mObjects.clear();
        for (List<RealmObject> objects : snapshot.values()) {
            for (RealmObject object : objects) {
                add(object);
            }
        }
    }

    /** Writes all objects to a new file, then puts it in the place of the old one. */
    void save() throws IOException {
        JsonObject root = new JsonObject();
        for (Map.Entry<Class<?>, List<RealmObject>> entry : mObjects.entrySet()) {
            JsonArray objects = new JsonArray();
            for (RealmObject object : entry.getValue()) {
                objects.add(GSON.toJsonTree(object));
            }
            root.add(entry.getKey().getName(), objects);
        }
        File parent = file.getAbsoluteFile().getParentFile();
        parent.mkdirs();
        File temporary = new File(parent, file.getName() + ".tmp");
        try (Writer writer = Files.newBufferedWriter(temporary.toPath(), StandardCharsets.UTF_8)) {
            GSON.toJson(root, writer);
        }
        Files.move(temporary.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
