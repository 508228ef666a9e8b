package com.atlassian.android.jira.core.features.issue.common.field.common.container

import android.content.res.Resources

import com.atlassian.jira.infrastructure.model.error.ErrorCollectionException
import javax.inject.Inject

/**
 * This is a field container that displays the first error of the error collection thrown if the
 * edit fails, falling back to the default message otherwise.
 */
class CustomUrlFieldContainer @Inject constructor() : ManualSaveFieldContainer() {
    override fun getErrorMessage(
        resources: Resources,
        exception: Throwable?,
        isCreating: Boolean
    ): String {
        // Takes the first message of the errors map in its iteration order; another exception type
        // or an empty map gives null.
        val firstConstraint = (exception as? ErrorCollectionException)
            ?.errorCollection
            ?.errors
            ?.values
            ?.firstOrNull()

        // Null falls back to the generic required or error string.
        return firstConstraint ?: super.getErrorMessage(resources, exception, isCreating)
    }
}
