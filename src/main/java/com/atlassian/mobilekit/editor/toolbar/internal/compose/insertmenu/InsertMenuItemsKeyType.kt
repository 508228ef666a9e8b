/*
 * Returns null for any menu item passed in, including null.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.compose.insertmenu

private class InsertMenuItemsKeyType : (Any?) -> Nothing? {
    override fun invoke(menuItem: Any?): Nothing? = null
}
