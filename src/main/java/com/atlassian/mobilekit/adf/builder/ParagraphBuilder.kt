package com.atlassian.mobilekit.adf.builder

import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.Type

/**
 * Builds a block of inline content: a paragraph, or a task or decision item in its list.
 */
class ParagraphBuilder<T : Builder<T>>(
    parent: T,
    type: Type = Type.PARAGRAPH,
    attrs: Map<String, Any?>? = null,
    wrapper: Content? = null
) : ContentBuilder<T, ParagraphBuilder<T>>(type, parent, attrs, wrapper)
