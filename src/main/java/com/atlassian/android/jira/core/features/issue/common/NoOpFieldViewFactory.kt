/*
 * Binds the generic field view factory to the no-op editor, display and container types, passing
 * their injected providers straight to the base constructor.
 */
package com.atlassian.android.jira.core.features.issue.common

import com.atlassian.android.jira.core.features.issue.common.field.noop.NoOpContainer
import com.atlassian.android.jira.core.features.issue.common.field.noop.NoOpFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.noop.NoOpFieldEditor
import javax.inject.Inject
import javax.inject.Provider

/**
 * Declares no members of its own, so all behaviour comes from the base class.
 */
class NoOpFieldViewFactory @Inject constructor(
    editorProvider: Provider<NoOpFieldEditor>,
    displayProvider: Provider<NoOpFieldDisplay>,
    containerProvider: Provider<NoOpContainer>
) : FieldViewFactoryImpl<NoOpFieldEditor, NoOpFieldDisplay, NoOpContainer>(editorProvider, displayProvider, containerProvider)
