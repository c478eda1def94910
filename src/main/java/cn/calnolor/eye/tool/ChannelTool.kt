/*
 * Reads the CHANNEL manifest meta-data; it gives null when there is no meta-data bundle, no such
 * key, or a value that is not a string.
 */
package cn.calnolor.eye.tool

import android.content.Context
import android.content.pm.PackageManager

object ChannelTool {

    /** The channel that the manifest's CHANNEL meta-data names. */
    fun getChannelName(context: Context): String? =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("CHANNEL")
}
