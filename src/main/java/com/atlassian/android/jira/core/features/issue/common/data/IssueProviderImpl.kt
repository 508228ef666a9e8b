package com.atlassian.android.jira.core.features.issue.common.data

import com.atlassian.android.jira.core.features.issue.common.field.common.data.remote.CreateIssueInput
import org.joda.time.DateTime

/**
 * The epoch instant as a Joda ISO-8601 string, in the default time zone.
 */
val EPOCH: String = DateTime(0L).toString()

internal fun CreateIssueInput.toRest(): Map<String, Any> = mutableMapOf<String, Any>().also { fields ->
    fields["fields"] = this.fields
    // The "transition" key is added only when transitionId is set.
    transitionId?.let { transitionId ->
        fields["transition"] = mapOf(
            "id" to transitionId
        )
    }
}
