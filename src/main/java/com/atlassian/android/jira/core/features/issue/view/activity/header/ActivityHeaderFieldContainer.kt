/*
 * Shows the activity header field as a dropdown picker and turns the user's picks into edit
 * requests. initContainer must run first: it stores the parent, inflates the header layout and
 * attaches the listener. Every bind stores the field and pushes its content into the picker. A
 * pick then sends an UPDATE EditRequest for that field's key to the parent, so a bind must come
 * before any pick.
 */
package com.atlassian.android.jira.core.features.issue.view.activity.header

import android.view.View
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.field.common.setLayoutOnFieldView
import com.atlassian.android.jira.core.features.issue.view.activity.ActivitySelection
import com.atlassian.android.jira.core.features.issue.view.activity.ActivitySelectionDropdownPicker
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ValidationResult
import com.atlassian.jira.feature.issue.view.screen.data.ActivitySortOrder
import javax.inject.Inject

class ActivityHeaderFieldContainer @Inject constructor() : FieldContainer {

    /**
     * Set by each bind; the pick handlers read its key with !!, so a pick before any bind throws.
     */
    private var field: IssueField? = null
    /**
     * Assigned only in initContainer; a pick before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var parent: FieldView
    /**
     * Null before initContainer or if the layout lacks that id; binds then leave the picker
     * untouched.
     */
    private var activitySelectionDropdownPickerView: ActivitySelectionDropdownPicker? = null

    private var activeView: View? = null
    override fun getActiveView(): View? = activeView
    override fun setActiveView(view: View?) { activeView = view }

    override fun initContainer(parent: FieldView) {
        this.parent = parent
        this.activitySelectionDropdownPickerView =
            setLayoutOnFieldView(
                parent,
                R.layout.view_field_container_activity_header
            ).findViewById(R.id.activitySelectionDropdownPicker)
        // The listener property is initialised during construction, so it is ready when this runs.
        activitySelectionDropdownPickerView?.setListener(activitySelectionDropdownPickerListener)
    }

    override fun onValidationStateChanged(result: ValidationResult) {
    }

    /**
     * Viewing, editing, loading and error binds all delegate to bindStateless, ignoring request,
     * exception and isCreating.
     */
    override fun bindAsViewing(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        isCreating: Boolean
    ) {
        bindStateless(field)
    }

    override fun bindAsEditing(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        isCreating: Boolean
    ) {
        bindStateless(field)
    }

    override fun bindAsLoading(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        isCreating: Boolean
    ) {
        bindStateless(field)
    }

    override fun bindAsError(
        parent: FieldView,
        field: IssueField,
        request: EditRequest,
        exception: Throwable,
        isCreating: Boolean
    ) {
        bindStateless(field)
    }

    /**
     * Always throws, so callers must not ask this container for an edit anchor.
     */
    override fun getEditAnchor(): View {
        throw IllegalStateException("Should never be requesting edit anchor of activity header view")
    }

    private fun bindStateless(field: IssueField) {
        this.field = field
        activitySelectionDropdownPickerView?.let { picker ->
            val content = field.getContentAs(ActivityHeaderField.ActivityHeaderContent::class.java)
            picker.setData(
                content.activitySelection,
                content.availableSelections,
                content.activitySortOrder
            )
        }
    }

    /**
     * Both kinds of pick use the same field key, so only the value's type tells an activity from a
     * sort order.
     */
    private fun onActivitySelected(activitySelection: ActivitySelection) {
        parent.onCompleteEdit(
            EditRequest(
                field!!.key, activitySelection,
                true,
                EditRequest.EditType.UPDATE
            )
        )
    }

    private fun onActivitySortOrderSelected(activitySortOrder: ActivitySortOrder) {
        parent.onCompleteEdit(
            EditRequest(
                field!!.key, activitySortOrder,
                true,
                EditRequest.EditType.UPDATE
            )
        )
    }

    /**
     * Forwards picker callbacks to the private handlers. The this@ qualifier is needed because the
     * object's own onActivitySelected would otherwise call itself.
     */
    private val activitySelectionDropdownPickerListener =
        object : ActivitySelectionDropdownPicker.ActivitySelectionDropdownPickerListener {
            override fun onActivitySelected(activitySelection: ActivitySelection) {
                this@ActivityHeaderFieldContainer.onActivitySelected(activitySelection)
            }

            override fun onOrderSelected(activitySortOrder: ActivitySortOrder) {
                this@ActivityHeaderFieldContainer.onActivitySortOrderSelected(activitySortOrder)
            }
        }
}
