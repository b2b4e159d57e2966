package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;

/** Stand-in for Google's one-tap sign-in result: the intent of the one-tap screen. */
public class BeginSignInResult {
    private final PendingIntent pendingIntent;

    BeginSignInResult(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }
}
