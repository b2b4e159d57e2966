package com.google.firebase.messaging;

import c.b.a.c.h.i;

import java.util.UUID;

/** Stand-in for Firebase Cloud Messaging's client: no push server; the registration token is made once and kept. */
public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();
    private final String token = UUID.randomUUID().toString();

    public static FirebaseMessaging f() {
        return instance;
    }

    public i<String> i() {
        return new i<>(token, null);
    }
}
