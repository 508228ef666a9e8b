package com.atlassian.mobilekit.module.mediaservices.picker

import android.content.Intent

/**
 * Starts the picker's activities for a result on behalf of the screen that shows the picker, so
 * that the result reaches that screen.
 */
fun interface ActivityLauncher {
    fun startActivityForResult(intent: Intent, requestCode: Int)
}
