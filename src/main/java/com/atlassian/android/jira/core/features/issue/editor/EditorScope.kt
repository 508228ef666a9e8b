/*
 * Dagger scope giving one instance per editor component for annotated bindings.
 */
package com.atlassian.android.jira.core.features.issue.editor

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class EditorScope
