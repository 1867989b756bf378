// Stand-in for com.google.firebase.database.FirebaseDatabase (Firebase Realtime Database), which
// no served artifact provides here. It has only the members the app calls:
// MyFirebaseMessagingService takes the instance and its root reference, and uses neither further.
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        // Tied to no database, unlike Firebase's root reference.
        return new DatabaseReference();
    }
}
