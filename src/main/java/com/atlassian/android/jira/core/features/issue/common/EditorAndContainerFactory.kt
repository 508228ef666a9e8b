package com.atlassian.android.jira.core.features.issue.common

import com.atlassian.android.jira.core.features.issue.common.field.noop.NoOpFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldEditor
import javax.inject.Inject
import javax.inject.Provider

/**
 * A [FieldViewFactory] which is composed of an [Editor] and a [Container] only. Useful for editable fields
 * which do not have read-only counterparts.
 */
class EditorAndContainerFactory<Editor : FieldEditor, Container : FieldContainer> @Inject constructor(
    editorProvider: Provider<Editor>,
    displayProvider: Provider<NoOpFieldDisplay>,
    containerProvider: Provider<Container>
) : FieldViewFactoryImpl<Editor, NoOpFieldDisplay, Container>(editorProvider, displayProvider, containerProvider)
