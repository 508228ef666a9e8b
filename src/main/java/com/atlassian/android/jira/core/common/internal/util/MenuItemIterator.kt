/*
 * Walks a Menu's items by index from 0, rechecking the menu's current size on each hasNext call.
 */
package com.atlassian.android.jira.core.common.internal.util

import android.view.Menu
import android.view.MenuItem

internal class MenuItemIterator(
    private val menu: Menu
) : Iterator<MenuItem> {

    private var nextIndex = 0

    override fun hasNext(): Boolean =
        nextIndex < menu.size()

    override fun next(): MenuItem =
        menu.getItem(nextIndex++)
}
