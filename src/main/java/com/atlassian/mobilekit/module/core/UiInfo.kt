package com.atlassian.mobilekit.module.core

import androidx.appcompat.app.AppCompatActivity

interface UiInfo {
    /**
     * getCurrentActivity returns a non-null AppCompatActivity, so callers need no null check.
     */
    fun getCurrentActivity(): AppCompatActivity
    val isAppVisible: Boolean
    fun registerListener(listener: UiInfoListener)
}
