/*
 * Supplies each of a field view's three parts from its own injected provider. The generic type
 * arguments select the editor, display and container classes that go into every view made.
 */
package com.atlassian.android.jira.core.features.issue.common

import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldEditor
import javax.inject.Inject
import javax.inject.Provider

open class FieldViewFactoryImpl<Editor : FieldEditor, Display : FieldDisplay, Container : FieldContainer> @Inject constructor(
    private val editorProvider: Provider<Editor>,
    private val displayProvider: Provider<Display>,
    private val containerProvider: Provider<Container>
) : FieldViewFactory() {

    /**
     * Each call asks the provider again, so the provider decides whether the part is a new or a
     * shared instance. The return types narrow the base signatures.
     */
    override fun createEditor(): Editor = editorProvider.get()

    override fun createDisplay(): Display = displayProvider.get()

    override fun createContainer(): Container = containerProvider.get()
}
