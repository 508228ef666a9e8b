package com.atlassian.mobilekit.atlaskit.viewgroup

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.widget.FrameLayout
import com.atlassian.mobilekit.androidextensions.restoreInstanceFromSeparateContainer
import com.atlassian.mobilekit.androidextensions.saveInstanceInSeparateContainer

/**
 * A special implementation of FrameLayout that saves and restores only its own state instead of
 * dispatching it to its children.
 * The state is saved in a custom wrapper when saving, and unwrapped on restore.
 */
open class ContainerFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Only this view's state goes into the container. Children are skipped, so child views with
     * the same IDs cannot overwrite each other's saved state.
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    /**
     * Restores only this view's entry, matching the save above.
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    override fun onSaveInstanceState(): Parcelable? {
        // Wraps the superclass state in a separate container.
        return saveInstanceInSeparateContainer(super.onSaveInstanceState())
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // The unwrapped state is passed on to the superclass.
        restoreInstanceFromSeparateContainer(state) { super.onRestoreInstanceState(it) }
    }
}
