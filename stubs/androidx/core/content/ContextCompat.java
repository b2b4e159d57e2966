package androidx.core.content;

import android.content.Context;
import android.os.Process;

/** Stand-in for androidx.core's ContextCompat: checks a permission of this process. */
public class ContextCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
