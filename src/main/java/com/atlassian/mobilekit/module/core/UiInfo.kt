package com.atlassian.mobilekit.module.core

import androidx.appcompat.app.AppCompatActivity

interface UiInfo {
    /**
     * The activity in front, or null while there is none.
     */
    fun getCurrentActivity(): AppCompatActivity?
    val isAppVisible: Boolean
    fun registerListener(listener: UiInfoListener)
}
