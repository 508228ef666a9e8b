/*
 * Builds a field view from three parts that subclasses supply: a display, a container and an
 * editor. The parts are bundled into a simple descriptor, which the view receives together with
 * the context.
 */
package com.atlassian.android.jira.core.features.issue.common

import android.content.Context
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldDescriptor
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.field.common.base.SimpleFieldDescriptor

abstract class FieldViewFactory {

    /**
     * Calls the three abstract creators in the order display, container, editor. Whether the parts
     * are new on each call depends on the subclass.
     */
    fun createFieldView(context: Context): FieldView =
        FieldView(context, SimpleFieldDescriptor(createDisplay(), createContainer(), createEditor()))

    abstract fun createContainer(): FieldContainer

    abstract fun createDisplay(): FieldDisplay

    abstract fun createEditor(): FieldEditor
}
