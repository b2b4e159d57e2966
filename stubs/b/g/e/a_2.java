package b.g.e;

import android.content.Context;
import android.os.Process;

/** Stand-in for androidx.core's context helper: checks a permission of this process. */
public class a_2 {
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
