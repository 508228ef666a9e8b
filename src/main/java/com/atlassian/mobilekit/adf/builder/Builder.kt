package com.atlassian.mobilekit.adf.builder

import com.atlassian.mobilekit.module.editor.content.Content

/**
 * Builds a node of the legacy content model by adding children to it.
 */
interface Builder<T : Builder<T>> {
    /**
     * Adds [content] as the last child and returns this builder.
     */
    fun content(content: Content): T
}
