/*
 * Builds a field view factory with the no-op editor and display types, while the container type is
 * left as a type parameter.
 */
package com.atlassian.android.jira.core.features.issue.common

import com.atlassian.android.jira.core.features.issue.common.field.noop.NoOpFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.noop.NoOpFieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldContainer
import javax.inject.Inject
import javax.inject.Provider

/**
 * Only the container provider varies, and the injector supplies it for whichever FieldContainer
 * subtype is chosen.
 */
class OnlyContainerFactory<Container: FieldContainer> @Inject constructor(
    editorProvider: Provider<NoOpFieldEditor>,
    displayProvider: Provider<NoOpFieldDisplay>,
    containerProvider: Provider<Container>
) : FieldViewFactoryImpl< NoOpFieldEditor, NoOpFieldDisplay, Container>(editorProvider, displayProvider, containerProvider)
