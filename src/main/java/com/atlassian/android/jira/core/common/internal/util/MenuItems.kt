/*
 * Lets a Menu be used in for-loops; each iterator() call starts a fresh MenuItemIterator at the
 * first item.
 */
package com.atlassian.android.jira.core.common.internal.util

import android.view.Menu
import android.view.MenuItem

/**
 * A read-only [Iterable] of [MenuItem]
 */
internal class MenuItems(
    private val menu: Menu
) : Iterable<MenuItem> {
    override fun iterator(): Iterator<MenuItem> =
        MenuItemIterator(menu)
}
