package com.facebook;

/** Stand-in for Facebook's AccessToken: a login result makes it current, a logout clears it. */
public class AccessToken {
    /**
     * The token is kept only in memory, unlike the library, which also caches the current token
     * across launches.
     */
    private static AccessToken current = null;
    private final String token;
    private final String userId;
    private final long expiresAt;

    AccessToken(String token, String userId, long expiresAt) {
        this.token = token;
        this.userId = userId;
        this.expiresAt = expiresAt;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken token) {
        current = token;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() >= expiresAt;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
