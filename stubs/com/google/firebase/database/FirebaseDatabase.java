// Stand-in for Firebase Realtime Database: one JSON tree read from the file named by the system property "firebase.database.file"; no file is an empty database.
package com.google.firebase.database;

public class FirebaseDatabase {
    /** The system property that names the JSON file holding the database. */
    public static final String FILE_PROPERTY = "firebase.database.file";

    private static FirebaseDatabase instance;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /** Taken before first use; the tree is read from the file on each query, so there is no disk cache to keep. */
    public void setPersistenceEnabled(boolean enabled) {
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }
}
