/*
 * Turns a seconds-since-epoch string into text: "86400" with "yyyy-MM-dd" gives 1970-01-02 in UTC,
 * and a string that is not a number throws NumberFormatException.
 */
package cn.calnolor.eye.tool

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TimeTool {

    /** Formats [seconds] since the epoch with [pattern], in the local time zone. */
    fun timestampToTime(seconds: String, pattern: String): String? =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(seconds.toLong() * 1000))
}
