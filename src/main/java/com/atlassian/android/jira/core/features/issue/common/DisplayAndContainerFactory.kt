package com.atlassian.android.jira.core.features.issue.common

import com.atlassian.android.jira.core.features.issue.common.field.noop.NoOpFieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldDisplay
import javax.inject.Inject
import javax.inject.Provider

/**
 * A [FieldViewFactory] which is composed of a [Display] and a [Container] only. Useful for read-only
 * fields where there is no edit capability.
 */
class DisplayAndContainerFactory<Display : FieldDisplay, Container : FieldContainer> @Inject constructor(
    editorProvider: Provider<NoOpFieldEditor>,
    displayProvider: Provider<Display>,
    containerProvider: Provider<Container>
) : FieldViewFactoryImpl<NoOpFieldEditor, Display, Container>(editorProvider, displayProvider, containerProvider)
