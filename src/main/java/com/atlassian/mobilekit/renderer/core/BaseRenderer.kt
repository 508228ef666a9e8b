/*
 * Defines the base renderer type, which holds an Android Context and an optional DocumentContext
 * and writes a Content tree into an Editable through from.
 */
package com.atlassian.mobilekit.renderer.core

import android.content.Context
import android.text.Editable
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.render.DocumentContext

abstract class BaseRenderer(
    val context: Context,
    documentContext: DocumentContext? = null
) {
    /**
     * Readable by anyone but assignable only inside BaseRenderer; it starts as the constructor
     * argument.
     */
    var documentContext: DocumentContext? = documentContext
        private set

    abstract fun from(out: Editable, content: Content)
}
