package com.atlassian.android.jira.core.features.issue.common.field.common.base

import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueField

/**
 * Responsible for displaying the various states of a field, peeking at the [IssueField].
 */
interface FieldDisplay {

    /**
     * Initialises the base view for viewing the content of the field.
     */
    fun initViewingDisplay(parent: FieldView)

    /**
     * Binds the content of an [IssueField] to the view previously inflated.
     *
     * @param request The latest mutation that has been performed on this field.
     */
    fun bindAsViewing(parent: FieldView, field: IssueField, request: EditRequest?)

    /**
     * Initialise a Loading display to show the user that a field is in a loading state. Defaults to the viewingDisplay.
     */
    fun initLoadingDisplay(parent: FieldView) = initViewingDisplay(parent)

    /**
     * Binds the default loading display that shows the user that a field is in a loading state. Defaults to the viewing.
     *
     * @param request The latest mutation that has been performed on this field
     */
    fun bindAsLoading(parent: FieldView, field: IssueField, request: EditRequest?) = bindAsViewing(parent, field, request)

    /**
     * Initialise an Error display to show the user that a field is in a failed saving state. Defaults to the loadingDisplay.
     */
    fun initErrorDisplay(parent: FieldView) = initLoadingDisplay(parent)

    /**
     * Binds the default error display that shows the user that a field is in a failed saving state. Defaults to the loadingDisplay.
     *
     * @param exception The exception thrown when this mutation has been performed on the field
     */
    fun bindAsError(parent: FieldView, field: IssueField, request: EditRequest?, exception: Throwable?) = bindAsLoading(parent, field, request)
}
