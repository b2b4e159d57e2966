package com.facebook;

/** Stand-in for Facebook's result callback. */
public interface h {
    void a(Object result);

    void b();

    void c(j error);
}
