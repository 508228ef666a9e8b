package com.atlassian.mobilekit.androidextensions

/**
 * Declares no members, so it carries no state or behavior.
 */
object BundleCompat
