package com.google.android.gms.auth.api.identity;

/** Stand-in for Google's sign-in credential. */
public class SignInCredential {
    private final String id;
    private final String idToken;
    private final String password;

    SignInCredential(String id, String idToken, String password) {
        this.id = id;
        this.idToken = idToken;
        this.password = password;
    }

    public String o() {
        return idToken;
    }

    public String r() {
        return password;
    }

    public String s() {
        return id;
    }
}
