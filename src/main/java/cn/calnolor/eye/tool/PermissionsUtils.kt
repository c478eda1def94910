/*
 * Asks ContextCompat about each runtime permission and stops at the first one not granted; an
 * empty list yields true.
 */
package cn.calnolor.eye.tool

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionsUtils {

    /** True when every one of [permissions] is granted. */
    fun checkPermissions(activity: Activity, vararg permissions: String): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }
}
