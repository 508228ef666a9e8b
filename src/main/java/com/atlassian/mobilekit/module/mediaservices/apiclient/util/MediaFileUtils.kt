package com.atlassian.mobilekit.module.mediaservices.apiclient.util

import android.content.Context
import android.text.format.Formatter

object MediaFileUtils {

    /**
     * A file size in the device's short form, for example "1.2 MB".
     */
    @JvmStatic
    fun getFileSizeAsString(context: Context, size: Long): String = Formatter.formatShortFileSize(context, size)
}
