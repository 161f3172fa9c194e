// Stand-in for the Firebase Realtime Database client, which no registry here serves. It reads the
// database over its REST form from the URL in the system property "firebase.database.url" (the
// database server stand-in in stubs/standin).
package com.google.firebase.database;

public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(System.getProperty("firebase.database.url"), path);
    }
}
