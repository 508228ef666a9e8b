package com.atlassian.mobilekit.androidextensions

import android.os.Parcelable
import android.util.SparseArray
import android.view.ViewGroup

/**
 * Saves the state to an intermediate container that represents saved state
 * with all children state, with ViewGroup state, inside one bundle.
 */
fun ViewGroup.saveInstanceInSeparateContainer(onSaveInstanceState: Parcelable?): Parcelable? {
    // A null super state returns null and skips the children.
    return onSaveInstanceState?.let {
        val ss = ContainerSavedState(it, SparseArray())
        for (i in 0 until childCount) {
            // All children write into one shared array keyed by view id, so duplicate ids
            // overwrite each other.
            getChildAt(i).saveHierarchyState(ss.childrenState)
        }
        ss
    }
}

fun ViewGroup.restoreInstanceFromSeparateContainer(
    state: Parcelable?,
    superBlock: (Parcelable?) -> Unit
) {
    // Any other state type is ignored and superBlock is not called.
    if (state is ContainerSavedState) {
        superBlock(state.superState)

        for (i in 0 until childCount) {
            getChildAt(i).restoreHierarchyState(state.childrenState)
        }
    }
}
