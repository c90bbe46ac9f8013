// Stand-in for Firebase Realtime Database's DatabaseReference: a path into the JSON tree; answers are posted on the main looper.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        // Joins pathString as given; unlike Firebase, it runs no check, so a path holding '.',
        // '#', '$', '[' or ']' gives no DatabaseException.
        return new DatabaseReference(path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /** A finished task with the node's current value, or the failure to read the file. */
    public Task<DataSnapshot> get() {
        try {
            // The task is already finished on return, unlike Firebase, where get() completes later
            // once the server or cache answers.
            return Task.forResult(read());
        } catch (Exception e) {
            return Task.forFailure(e);
        }
    }

    /** The listener gets the current value once, or onCancelled when the file can't be read. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        try {
            DataSnapshot snapshot = read();
            // Posted just once; Firebase keeps calling onDataChange on each later change until the
            // listener is removed.
            handler.post(() -> listener.onDataChange(snapshot));
        } catch (Exception e) {
            DatabaseError error = new DatabaseError(e.toString());
            handler.post(() -> listener.onCancelled(error));
        }
        return listener;
    }

    private DataSnapshot read() throws Exception {
        String fileName = System.getProperty(FirebaseDatabase.FILE_PROPERTY);
        Object node = null;
        if (fileName != null && new File(fileName).exists()) {
            String text = new String(Files.readAllBytes(new File(fileName).toPath()), StandardCharsets.UTF_8);
            node = toValue(new JSONTokener(text).nextValue());
        }
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
            }
        }
        return new DataSnapshot(node);
    }

    /** Values as Firebase gives them: maps, lists, strings, longs for whole numbers, doubles, booleans. */
    private static Object toValue(Object json) throws Exception {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = toValue(object.get(key));
                if (value != null) {
                    map.put(key, value);
                }
            }
            return map.isEmpty() ? null : map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toValue(array.get(i)));
            }
            return list.isEmpty() ? null : list;
        }
        if (json instanceof Number) {
            Number number = (Number) json;
            return number.doubleValue() == Math.rint(number.doubleValue()) ? (Object) number.longValue() : (Object) number.doubleValue();
        }
        return json == JSONObject.NULL ? null : json;
    }
}
