/*
 * Stand-in for Cloud Firestore's FirebaseFirestore (firebase-firestore, not served here): a working
 * in-process document store. Documents live under slash paths ("users/{key}", "users/{key}/histories/{id}",
 * "news/{id}"); writes apply at once and every snapshot listener on the document or its collection then
 * gets the new state on the main looper, as it got the state it found when it was added.
 * Server-side data: the system property firebase.firestore.seed names a JSON file
 * {"<collection path>": {"<document id>": {<fields>}}} loaded when the store is first made (e.g. "news").
 */
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseFirestore {
    static final String SEED_PROPERTY = "firebase.firestore.seed";

    private static FirebaseFirestore instance;

    /** Document path -> fields. A stored map is never changed in place, so snapshots can share it. */
    private final Map<String, Map<String, Object>> documents = new TreeMap<>();
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder().build();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
            instance.loadSeed(System.getProperty(SEED_PROPERTY));
        }
        return instance;
    }

    public FirebaseFirestoreSettings getFirestoreSettings() {
        return settings;
    }

    /**
     * Accepted at any time in this stub, while the library throws IllegalStateException once the
     * instance has been used.
     */
    public void setFirestoreSettings(FirebaseFirestoreSettings settings) {
        this.settings = settings;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    public WriteBatch batch() {
        return new WriteBatch(this);
    }

    private void loadSeed(String seedFile) {
        if (seedFile == null || seedFile.isEmpty()) {
            return;
        }
        try (Reader reader = new FileReader(seedFile)) {
            Map<String, Map<String, Map<String, Object>>> seed = new Gson().fromJson(reader,
                    new TypeToken<Map<String, Map<String, Map<String, Object>>>>() { }.getType());
            for (Map.Entry<String, Map<String, Map<String, Object>>> collection : seed.entrySet()) {
                for (Map.Entry<String, Map<String, Object>> document : collection.getValue().entrySet()) {
                    documents.put(collection.getKey() + "/" + document.getKey(),
                            BeanMapper.encodeMap(document.getValue()));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Firestore seed file " + seedFile + " can't be read", e);
        }
    }

    // ---- store (package-private, used by the references, the snapshots and WriteBatch) ----

    /** One write of a batch: data == null deletes, options == null replaces, update requires the document. */
    static final class Write {
        final String path;
        final Map<String, Object> data;
        final SetOptions options;
        final boolean update;

        Write(String path, Map<String, Object> data, SetOptions options, boolean update) {
            this.path = path;
            this.data = data;
            this.options = options;
            this.update = update;
        }
    }

    /** Applies all writes or none, then notifies the listeners of every path touched. */
    void commit(List<Write> writes) throws FirebaseFirestoreException {
        List<String> changed = new ArrayList<>();
        synchronized (documents) {
            Map<String, Map<String, Object>> result = new TreeMap<>();
            for (Write write : writes) {
                Map<String, Object> current = result.containsKey(write.path)
                        ? result.get(write.path) : documents.get(write.path);
                if (write.update && current == null) {
                    throw new FirebaseFirestoreException("No document to update at " + write.path);
                }
                result.put(write.path, apply(current, write));
            }
            for (Map.Entry<String, Map<String, Object>> entry : result.entrySet()) {
                if (entry.getValue() == null) {
                    documents.remove(entry.getKey());
                } else {
                    documents.put(entry.getKey(), entry.getValue());
                }
                changed.add(entry.getKey());
            }
        }
        for (Listener listener : listeners) {
            for (String path : changed) {
                if (listener.path.equals(listener.collection ? parentOf(path) : path)) {
                    listener.deliver();
                    break;
                }
            }
        }
    }

    private static Map<String, Object> apply(Map<String, Object> current, Write write) {
        if (write.data == null) {
            return null;
        }
        if (write.options == null && !write.update) {
            return write.data;
        }
        Map<String, Object> merged = current == null ? new LinkedHashMap<>() : new LinkedHashMap<>(current);
        if (write.options != null && write.options.fieldMask != null) {
            for (String field : write.options.fieldMask) {
                if (!write.data.containsKey(field)) {
                    throw new IllegalArgumentException("Merge field " + field + " is not in the data");
                }
                merged.put(field, write.data.get(field));
            }
        } else if (write.update) {
            merged.putAll(write.data);
        } else {
            mergeInto(merged, write.data);
        }
        return merged;
    }

    @SuppressWarnings("unchecked")
    private static void mergeInto(Map<String, Object> target, Map<String, Object> data) {
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            Object old = target.get(entry.getKey());
            if (old instanceof Map && entry.getValue() instanceof Map) {
                Map<String, Object> nested = new LinkedHashMap<>((Map<String, Object>) old);
                mergeInto(nested, (Map<String, Object>) entry.getValue());
                target.put(entry.getKey(), nested);
            } else {
                target.put(entry.getKey(), entry.getValue());
            }
        }
    }

    DocumentSnapshot documentSnapshot(String path) {
        synchronized (documents) {
            return new DocumentSnapshot(path, documents.get(path));
        }
    }

    QuerySnapshot querySnapshot(String collectionPath) {
        List<QueryDocumentSnapshot> found = new ArrayList<>();
        synchronized (documents) {
            for (Map.Entry<String, Map<String, Object>> entry : documents.entrySet()) {
                if (collectionPath.equals(parentOf(entry.getKey()))) {
                    found.add(new QueryDocumentSnapshot(entry.getKey(), entry.getValue()));
                }
            }
        }
        return new QuerySnapshot(found);
    }

    static String parentOf(String path) {
        int slash = path.lastIndexOf('/');
        return slash < 0 ? "" : path.substring(0, slash);
    }

    ListenerRegistration addListener(String path, boolean collection, EventListener<?> eventListener) {
        Listener listener = new Listener(path, collection, eventListener);
        listeners.add(listener);
        listener.deliver();
        return () -> {
            listener.active = false;
            listeners.remove(listener);
        };
    }

    private final class Listener {
        final String path;
        final boolean collection;
        final EventListener<?> eventListener;
        volatile boolean active = true;

        Listener(String path, boolean collection, EventListener<?> eventListener) {
            this.path = path;
            this.collection = collection;
            this.eventListener = eventListener;
        }

        @SuppressWarnings("unchecked")
        void deliver() {
            Object snapshot = collection ? querySnapshot(path) : documentSnapshot(path);
            mainHandler.post(() -> {
                if (active) {
                    ((EventListener<Object>) eventListener).onEvent(snapshot, null);
                }
            });
        }
    }
}
