/*
 * Maps the package name to a Product by case-sensitive substring, checked in order, so a name
 * containing both substrings yields JIRA; returns null if neither matches.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.link

import android.content.Context

internal fun Context.currentProduct(): Product? =
    when {
        this.packageName.contains("jira") -> Product.JIRA
        this.packageName.contains("confluence") -> Product.CONFLUENCE
        else -> null
    }
