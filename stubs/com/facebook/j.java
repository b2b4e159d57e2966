package com.facebook;

/** Stand-in for Facebook's exception. */
public class j extends RuntimeException {
}
