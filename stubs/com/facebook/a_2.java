package com.facebook;

/** Stand-in for Facebook's access token: a login result makes it current, a logout clears it. */
public class a_2 {
    private static a_2 current = null;
    private final String token;
    private final String userId;
    private final long expiresAt;

    a_2(String token, String userId, long expiresAt) {
        this.token = token;
        this.userId = userId;
        this.expiresAt = expiresAt;
    }

    public static a_2 d() {
        return current;
    }

    public static void setCurrent(a_2 token) {
        current = token;
    }

    public boolean p() {
        return System.currentTimeMillis() >= expiresAt;
    }

    public String m() {
        return token;
    }

    public String n() {
        return userId;
    }
}
