package com.google.android.gms.common;

import android.content.Context;
import android.content.pm.PackageManager;

/** Stand-in for Play services' availability check. */
public class e_2 {
    private static final e_2 instance = new e_2();

    public static e_2 m() {
        return instance;
    }

    /** 0 when the Play services package is installed, else 1 (missing). */
    public int g(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return 0;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }
}
