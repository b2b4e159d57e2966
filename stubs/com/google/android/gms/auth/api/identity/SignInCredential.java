package com.google.android.gms.auth.api.identity;

/** Stand-in for Google's sign-in credential. */
public class SignInCredential {
    /**
     * Only id, token and password; Google's credential also carries name and photo.
     */
    private final String id;
    private final String idToken;
    private final String password;

    SignInCredential(String id, String idToken, String password) {
        this.id = id;
        this.idToken = idToken;
        this.password = password;
    }

    public String getGoogleIdToken() {
        return idToken;
    }

    public String getPassword() {
        return password;
    }

    public String getId() {
        return id;
    }
}
