// Stand-in for Firebase Instance ID (firebase-iid), not the real library. The token is the system
// property "standin.firebase.token" when set, else one made up once per process; nothing leaves
// the process.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private final String token = System.getProperty("standin.firebase.token", "standin-" + UUID.randomUUID());

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }
}
