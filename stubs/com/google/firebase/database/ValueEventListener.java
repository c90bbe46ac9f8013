// Stand-in for Firebase Realtime Database's ValueEventListener: told a node's value, or that reading it failed.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
