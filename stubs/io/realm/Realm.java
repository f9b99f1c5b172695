// Stand-in for io.realm.Realm (Realm Java), a working read-side object store. It opens the data file a
// RealmConfiguration names (copying the configured asset there first if the file does not exist yet, as
// Realm does with assetFile), answers RealmQuery, and detaches objects with copyFromRealm.
//
// Data file format (the stand-in's own; a real Realm binary file is not readable here): one JSON object
// whose keys are the model class simple names ("Question", "SmallItem", ...), each holding an array of rows.
// A row is a JSON object of field name -> value (string, number, boolean or null). A link field (a field
// whose type is another model class, e.g. Question.smallItem) holds the "id" of the linked row in that
// class's array. Missing fields keep the model's defaults. Keys that name no model class are ignored.
//   {"SmallItem": [{"id": 1, "middleItemId": 10, "name": "...", "question": 100}],
//    "Question": [{"id": 100, "questionCode": "112A001", "smallItem": 1, "isSearch": true}]}
package io.realm;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Realm implements Closeable {
    static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;
    private static final Map<Class<?>, Map<String, Property>> schemas = new HashMap<>();

    private final JSONObject data;
    private final Map<Class<?>, List<RealmModel>> tables = new HashMap<>();
    private final Map<Class<?>, Map<Object, RealmModel>> rowsById = new HashMap<>();
    private boolean closed;

    private Realm(JSONObject data) {
        this.data = data;
    }

    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext();
        applicationContext = app != null ? app : context;
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    /**
     * Each call reads and parses the data file again and returns a new instance. Realm instead
     * hands back a reference-counted instance cached per thread, and it checks the calling thread
     * on use, which this stub never does.
     */
    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm(open(configuration));
    }

    /** Deletes the data file of the configuration; true if nothing is left of it. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        // Only the data file is removed here, and an instance that is still open does not stop it.
        // Realm also deletes its lock and management files, and it throws IllegalStateException
        // while any instance of the configuration is open.
        File file = new File(configuration.directory, configuration.name);
        return !file.exists() || file.delete();
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Any object is copied here, whether managed or not, whereas Realm throws
     * IllegalArgumentException for an unmanaged object. Links are followed to any depth, as with
     * Realm's default depth.
     */
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkOpen();
        if (realmObject == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        return copy(realmObject, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        checkOpen();
        if (realmObjects == null) {
            return new ArrayList<>(0);
        }
        IdentityHashMap<Object, Object> copies = new IdentityHashMap<>();
        List<E> unmanaged = new ArrayList<>();
        for (E object : realmObjects) {
            if (object == null) {
                throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
            }
            unmanaged.add(copy(object, copies));
        }
        return unmanaged;
    }

    @Override
    public void close() {
        // Closing only sets a flag on this instance, with no reference count and no thread check,
        // so objects already read stay usable. Realm's managed objects become invalid once their
        // instance is closed.
        closed = true;
    }

    // ---- store internals ----

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private static JSONObject open(RealmConfiguration configuration) {
        File file = new File(configuration.directory, configuration.name);
        synchronized (Realm.class) {
            if (!file.exists() && configuration.assetFilePath != null) {
                copyAsset(configuration.assetFilePath, file);
            }
            if (!file.exists()) {
                if (configuration.readOnly) {
                    throw new IllegalStateException("Read-only Realm file not found: " + file.getAbsolutePath());
                }
                writeEmpty(file);
            }
            try {
                return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("Could not read the Realm file " + file.getAbsolutePath() + ": " + e.getMessage(), e);
            }
        }
    }

    private static void copyAsset(String assetFilePath, File file) {
        File directory = file.getParentFile();
        if (directory != null) {
            directory.mkdirs();
        }
        try (InputStream in = applicationContext.getAssets().open(assetFilePath);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        } catch (IOException e) {
            file.delete();
            throw new IllegalStateException("Could not resolve the path to the asset file: " + assetFilePath, e);
        }
    }

    private static void writeEmpty(File file) {
        File directory = file.getParentFile();
        if (directory != null) {
            directory.mkdirs();
        }
        try {
            Files.write(file.toPath(), "{}".getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("Could not create the Realm file " + file.getAbsolutePath(), e);
        }
    }

    /** All stored objects of a class, built from the data file on first use in this instance. */
    @SuppressWarnings("unchecked")
    <E> List<E> rows(Class<E> clazz) {
        // Objects are built once per instance as plain model instances. They do not follow later
        // changes to the file, and their fields can be set without a write transaction, whereas
        // Realm's managed objects auto-update and throw when written outside one.
        checkOpen();
        List<RealmModel> rows = tables.get(clazz);
        if (rows != null) {
            return (List<E>) rows;
        }
        rows = new ArrayList<>();
        Map<Object, RealmModel> byId = new HashMap<>();
        tables.put(clazz, rows);
        rowsById.put(clazz, byId);
        JSONArray array = data.optJSONArray(clazz.getSimpleName());
        if (array == null) {
            return (List<E>) rows;
        }
        Map<String, Property> schema = schema(clazz);
        List<JSONObject> json = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject row = array.optJSONObject(i);
            if (row == null) {
                throw new IllegalStateException(clazz.getSimpleName() + " row " + i + " is not an object");
            }
            RealmModel object = (RealmModel) newInstance(clazz);
            for (Property property : schema.values()) {
                Object value = row.opt(property.name);
                if (!property.isLink() && value != null && value != JSONObject.NULL) {
                    property.set(object, convert(value, property.type, clazz, property.name));
                }
            }
            rows.add(object);
            json.add(row);
            Object id = row.opt("id");
            if (id != null && id != JSONObject.NULL) {
                byId.put(key(id), object);
            }
        }
        // Links second: the rows of this class are registered, so a link cycle back to it resolves.
        for (int i = 0; i < rows.size(); i++) {
            for (Property property : schema.values()) {
                Object value = json.get(i).opt(property.name);
                if (property.isLink() && value != null && value != JSONObject.NULL) {
                    rows(property.type);
                    property.set(rows.get(i), rowsById.get(property.type).get(key(value)));
                }
            }
        }
        return (List<E>) rows;
    }

    /** The value at a field path such as "question.classId"; null if a link on the way is null. */
    static Object read(Object object, String fieldPath) {
        Object current = object;
        for (String name : fieldPath.split("\\.")) {
            if (current == null) {
                return null;
            }
            Property property = schema(current.getClass()).get(name);
            if (property == null) {
                throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                        + current.getClass().getSimpleName() + "'.");
            }
            current = property.get(current);
        }
        return current;
    }

    @SuppressWarnings("unchecked")
    private static <E> E copy(E object, IdentityHashMap<Object, Object> copies) {
        Object done = copies.get(object);
        if (done != null) {
            return (E) done;
        }
        Object unmanaged = newInstance(object.getClass());
        copies.put(object, unmanaged);
        for (Property property : schema(object.getClass()).values()) {
            Object value = property.get(object);
            if (property.isLink() && value != null) {
                value = copy(value, copies);
            }
            if (value != null || !property.type.isPrimitive()) {
                property.set(unmanaged, value);
            }
        }
        return (E) unmanaged;
    }

    private static Object newInstance(Class<?> clazz) {
        try {
            return clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create an instance of " + clazz.getName(), e);
        }
    }

    private static Object key(Object id) {
        return id instanceof Number ? (Object) ((Number) id).longValue() : id.toString();
    }

    private static Object convert(Object value, Class<?> type, Class<?> clazz, String name) {
        try {
            if (type == String.class) {
                return value.toString();
            } else if (type == long.class || type == Long.class) {
                return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(value.toString());
            } else if (type == int.class || type == Integer.class) {
                return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(value.toString());
            } else if (type == short.class || type == Short.class) {
                return value instanceof Number ? ((Number) value).shortValue() : Short.parseShort(value.toString());
            } else if (type == double.class || type == Double.class) {
                return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString());
            } else if (type == float.class || type == Float.class) {
                return value instanceof Number ? ((Number) value).floatValue() : Float.parseFloat(value.toString());
            } else if (type == boolean.class || type == Boolean.class) {
                return value instanceof Boolean ? value : Boolean.parseBoolean(value.toString());
            }
        } catch (NumberFormatException e) {
            // reported below
        }
        throw new IllegalStateException("Field '" + name + "' of " + clazz.getSimpleName() + " can't hold " + value);
    }

    /**
     * The stored fields of a model class, by name. A class that implements a generated
     * *RealmProxyInterface is read and written through its realmGet$/realmSet$ accessors; any other
     * class through its fields, leaving out static, transient and @Ignore fields.
     */
    static synchronized Map<String, Property> schema(Class<?> clazz) {
        Map<String, Property> schema = schemas.get(clazz);
        if (schema != null) {
            return schema;
        }
        schema = new LinkedHashMap<>();
        Class<?> proxyInterface = null;
        for (Class<?> c = clazz; c != null && proxyInterface == null; c = c.getSuperclass()) {
            for (Class<?> i : c.getInterfaces()) {
                if (i.getName().endsWith("RealmProxyInterface")) {
                    proxyInterface = i;
                }
            }
        }
        if (proxyInterface != null) {
            for (Method getter : proxyInterface.getMethods()) {
                if (getter.getName().startsWith("realmGet$")) {
                    String name = getter.getName().substring("realmGet$".length());
                    try {
                        Method setter = proxyInterface.getMethod("realmSet$" + name, getter.getReturnType());
                        schema.put(name, new Property(name, getter.getReturnType(), getter, setter, null));
                    } catch (NoSuchMethodException e) {
                        throw new IllegalStateException("No realmSet$" + name + " in " + proxyInterface.getName(), e);
                    }
                }
            }
        } else {
            for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                            || field.isAnnotationPresent(io.realm.annotations.Ignore.class)
                            || schema.containsKey(field.getName())) {
                        continue;
                    }
                    field.setAccessible(true);
                    schema.put(field.getName(), new Property(field.getName(), field.getType(), null, null, field));
                }
            }
        }
        schemas.put(clazz, schema);
        return schema;
    }

    static final class Property {
        final String name;
        final Class<?> type;
        private final Method getter;
        private final Method setter;
        private final Field field;

        Property(String name, Class<?> type, Method getter, Method setter, Field field) {
            this.name = name;
            this.type = type;
            this.getter = getter;
            this.setter = setter;
            this.field = field;
        }

        boolean isLink() {
            return RealmModel.class.isAssignableFrom(type);
        }

        Object get(Object object) {
            try {
                return field != null ? field.get(object) : getter.invoke(object);
            } catch (IllegalAccessException | InvocationTargetException e) {
                throw new IllegalStateException("Could not read " + name, e);
            }
        }

        void set(Object object, Object value) {
            try {
                if (field != null) {
                    field.set(object, value);
                } else {
                    setter.invoke(object, value);
                }
            } catch (IllegalAccessException | InvocationTargetException e) {
                throw new IllegalStateException("Could not write " + name, e);
            }
        }
    }
}
