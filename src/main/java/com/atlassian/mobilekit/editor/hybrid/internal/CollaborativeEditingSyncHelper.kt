/*
 * Holds a factory that builds an EditorView from an activity and an editor component, and a
 * LiveData flag for local saveability.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.editor.hybrid.EditorView
import com.atlassian.mobilekit.editor.hybrid.HybridEditorComponent

class CollaborativeEditingSyncHelper(
    dispatchers: DispatcherProvider = DispatcherProvider(),
    private val editorViewProvider: (AppCompatActivity, HybridEditorComponent) -> EditorView =
        { activity, editorComponent -> EditorView(activity, editorComponent = editorComponent) }
) {

    // Starts false, so nothing counts as locally saveable until a new value is posted.
    private val isLocallySaveable = MutableLiveData(false)

    companion object
}
