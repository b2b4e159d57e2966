package com.facebook.share.d;

import android.app.Activity;
import android.content.Intent;

import com.facebook.internal.j;
import com.facebook.share.c.f;
import com.facebook.share.c.t;

/** Stand-in for Facebook's share dialog: a share intent with the content's text. */
public class a_2 extends j {
    public a_2(Activity activity) {
        super(activity);
    }

    public static boolean r(Class<?> type) {
        return type == f.class || type == t.class;
    }

    @Override
    protected Intent b(Object content) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain");
        if (content instanceof f) {
            f link = (f) content;
            return intent.putExtra(Intent.EXTRA_TEXT, link.quote + " " + link.url);
        }
        return intent.putExtra(Intent.EXTRA_TEXT, ((t) content).photo.caption);
    }
}
