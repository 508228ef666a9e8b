package com.atlassian.mobilekit.module.mediaservices.picker

/**
 * Taken from the class, so it follows any rename of MediaPicker.
 */
private val TAG = MediaPicker::class.java.simpleName
