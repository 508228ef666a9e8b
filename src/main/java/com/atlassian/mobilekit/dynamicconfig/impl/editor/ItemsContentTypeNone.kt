package com.atlassian.mobilekit.dynamicconfig.impl.editor

// Default content type provider for lazy list items: no content type.
internal object ItemsContentTypeNone : (Any?) -> Nothing? {
    /**
     * Returns null for every item, so items are not split by content type.
     */
    override fun invoke(item: Any?): Nothing? = null
}
