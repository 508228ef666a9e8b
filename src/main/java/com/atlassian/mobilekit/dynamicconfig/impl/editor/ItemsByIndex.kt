package com.atlassian.mobilekit.dynamicconfig.impl.editor

// Resolves the content type of the lazy list item at the given index.
internal class ItemsByIndex(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * Throws IndexOutOfBoundsException when index is outside items.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
