package com.google.firebase.q;

/**
 * f implements this with gzip-compressed, base64-encoded JSON output.
 */
public interface i {
    c.b.a.c.h.i<String> a();
}
