package com.atlassian.mobilekit.module.mediaservices.common.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * Helpers on system services.
 */
object SystemUtils {

    /**
     * Puts [text] on the clipboard as plain text; nothing happens where there is no clipboard.
     */
    @JvmStatic
    fun copyStringToClipboard(context: Context, text: CharSequence) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        clipboard?.setPrimaryClip(ClipData.newPlainText(text, text))
    }
}
