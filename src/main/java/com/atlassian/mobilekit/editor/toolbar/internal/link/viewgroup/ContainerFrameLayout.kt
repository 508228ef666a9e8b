package com.atlassian.mobilekit.editor.toolbar.internal.link.viewgroup

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.widget.FrameLayout
import com.atlassian.mobilekit.androidextensions.restoreInstanceFromSeparateContainer
import com.atlassian.mobilekit.androidextensions.saveInstanceInSeparateContainer

/**
 * This class works on interception of saveInstanceState from its closest parent, it saves state's own instance and
 * restores it on restoreInstanceState.
 *
 * @param context to access Android system services, resource access and data management.
 * @param attrs is a collection of attributes whose concrete implementations will have access to the parsed attribute data.
 * @param defStyleAttr defines an attribute in the curent theme that contains a reference to the style resource to apply to the view.
 * @param defStyleRes is the only way to apply styles from a specific style resource to a view.
 */
internal open class ContainerFrameLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * This prevents state-saving for any of its children views.
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) =
            dispatchFreezeSelfOnly(container)

    /**
     * This must mirror dispatchSaveInstanceState. Children wrote nothing into the container, so
     * only this layout's own entry is thawed.
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) =
            dispatchThawSelfOnly(container)

    /**
     * This layout's own state goes through saveInstanceInSeparateContainer. It must stay paired
     * with restoreInstanceFromSeparateContainer below, or restore cannot read it back.
     */
    override fun onSaveInstanceState() = saveInstanceInSeparateContainer(super.onSaveInstanceState())

    /**
     * The helper hands the lambda the state to pass to super. Passing the raw state straight to
     * super would skip the matching helper.
     */
    override fun onRestoreInstanceState(state: Parcelable?) = restoreInstanceFromSeparateContainer(state) {
        super.onRestoreInstanceState(it)
    }

}
