package com.google.android.gms.auth.api.identity;

import android.content.Context;

/** Stand-in for Google's Identity entry point. */
public class Identity {
    public static SignInClient getSignInClient(Context context) {
        return new SignInClient(context);
    }
}
