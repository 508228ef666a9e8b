/*
 * Reports a dark theme when the theme's themeName attribute exactly matches the dark theme name
 * string, case-sensitively.
 */
@file:JvmName("ContextExtensionsKt")

package com.atlassian.mobilekit.fabric.common

import android.content.Context

import com.atlassian.mobilekit.androidextensions.getStringFromAttributes
import com.atlassian.mobilekit.module.atlaskit.R

fun Context.isDarkTheme(): Boolean =
    getStringFromAttributes(R.attr.themeName)
        .equals(getString(R.string.ak_theme_name_dark), ignoreCase = false)
