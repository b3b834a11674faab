/*
 * Parses a date string to epoch milliseconds, and looks up a string resource by name, falling back
 * to the name.
 */
package com.example.obs.player.utils

import com.example.obs.player.App
import java.text.SimpleDateFormat
import java.util.Locale

object DateTimeUtil {
    /**
     * Locale.US keeps parsing independent of the device locale; text that doesn't match the
     * pattern throws ParseException.
     */
    fun toMilliSecond(text: String, pattern: String) = SimpleDateFormat(pattern, Locale.US).parse(text)!!.time
}

fun languageString(key: String): String {
    val context = App.instance
    val id = context.resources.getIdentifier(key, "string", context.packageName)
    return if (id == 0) key else context.getString(id)
}
