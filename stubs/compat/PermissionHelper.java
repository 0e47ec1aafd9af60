// Stand-in for the androidx core permission helpers (ContextCompat / ActivityCompat), which are
// not served as jars: hands on to the framework's own permission calls.
package compat;

import android.app.Activity;
import android.content.Context;

public final class PermissionHelper
{
    public static int checkSelfPermission(Context context, String permission)
    {
        return context.checkSelfPermission(permission);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode)
    {
        activity.requestPermissions(permissions, requestCode);
    }
}
