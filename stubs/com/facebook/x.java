package com.facebook;

/** Stand-in for Facebook's login status callback. */
public interface x {
    void b(a_2 accessToken);

    void c();

    void a(Exception exception);
}
