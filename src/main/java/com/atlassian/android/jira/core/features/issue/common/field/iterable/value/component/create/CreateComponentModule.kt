/*
 * Declares an abstract method that returns a CreateComponentFragment, implemented by a subclass.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.value.component.create

internal abstract class CreateComponentModule {
    abstract fun getCreateComponentFragment(): CreateComponentFragment
}
