// Stand-in for com.google.firebase.database.DatabaseReference (Firebase Realtime Database), which
// no served artifact provides here. The app only holds the root reference, so it has no members.
package com.google.firebase.database;

public class DatabaseReference {
}
