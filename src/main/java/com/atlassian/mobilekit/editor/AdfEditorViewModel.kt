package com.atlassian.mobilekit.editor

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Keeps the editor's live state across configuration changes, so a restore in the same process can
 * take it from here instead of from the saved parcel.
 */
class AdfEditorViewModel(var state: AdfEditorState) : ViewModel() {
    /**
     * True until a state has been saved into this view model.
     */
    var fresh: Boolean = true

    companion object {
        /**
         * The activity's view model, created with [state] the first time it is asked for.
         */
        fun from(state: AdfEditorState, activity: ComponentActivity): AdfEditorViewModel =
            ViewModelProvider(
                activity,
                object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T = AdfEditorViewModel(state) as T
                },
            )[AdfEditorViewModel::class.java]
    }
}
