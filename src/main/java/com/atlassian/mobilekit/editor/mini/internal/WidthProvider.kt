/*
 * Reads the editor view's width afresh each time it is called.
 */
package com.atlassian.mobilekit.editor.mini.internal

internal class WidthProvider(private val view: EditorLightView) : () -> Int {
    override fun invoke(): Int = view.width
}
