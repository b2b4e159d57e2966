package com.facebook;

/** Stand-in for Facebook's LoginStatusCallback. */
public interface LoginStatusCallback {
    void onCompleted(AccessToken accessToken);

    void onFailure();

    void onError(Exception exception);
}
