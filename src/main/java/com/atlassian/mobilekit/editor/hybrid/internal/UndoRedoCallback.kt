/*
 * Declares the undo and redo actions an implementer must supply.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

public interface UndoRedoCallback {
    public fun undo()

    public fun redo()
}
