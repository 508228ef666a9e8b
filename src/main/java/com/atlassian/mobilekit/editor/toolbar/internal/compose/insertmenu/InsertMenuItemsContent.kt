/*
 * Returns contentType of the list item at an index; out-of-range indexes throw.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.compose.insertmenu

private class InsertMenuItemsContent<T: Any>(
    private val contentType: (T) -> Any?,
    private val itemsList: List<T>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(itemsList[index])
}
