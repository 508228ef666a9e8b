package com.atlassian.android.jira.core.features.issue.common

import android.content.Context
import com.atlassian.jira.feature.issue.FieldContainer
import com.atlassian.jira.feature.issue.FieldDescriptor
import com.atlassian.jira.feature.issue.FieldDisplay
import com.atlassian.jira.feature.issue.FieldEditor
import com.atlassian.jira.feature.issue.FieldView

abstract class FieldViewFactory {

    /**
     * Each call creates a new display, container and editor, in that order, and bundles them into
     * a single descriptor for one view.
     */
    fun createFieldView(context: Context): FieldView =
        FieldView(context, FieldDescriptor(createDisplay(), createContainer(), createEditor()))

    abstract fun createContainer(): FieldContainer

    abstract fun createDisplay(): FieldDisplay

    abstract fun createEditor(): FieldEditor
}
