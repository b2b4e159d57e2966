/*
 * Contract for producing a string asynchronously; f implements it.
 */
package com.google.firebase.q;

public interface i {
    com.google.android.gms.tasks.Task<String> a();
}
