package com.google.firebase.iid;

import java.util.UUID;

/**
 * Stand-in for Firebase's instance id, whose service can't be had here: the token is a random id
 * made on this device and kept for the process.
 */
public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /**
     * The token here is never null, unlike the real getToken, which returns null before a token
     * has been issued.
     */
    public String getToken() {
        return token;
    }
}
