/*
 * Converts REST transition responses into app Transition models, and app transition requests into
 * REST request bodies. A transition collection first loses every entry with no status. Each
 * remaining entry becomes a Transition numbered by its position, and its field groups are mapped
 * in turn. Each field within a group is numbered by its position as a Long. The public wrappers
 * carry JvmName because each would otherwise have the same JVM signature as the member extension
 * it calls.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote

import com.atlassian.android.jira.core.features.issue.common.data.IssueConversionUtils
import com.atlassian.android.jira.core.features.issue.view.transition.data.local.TransitionRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.IssueFieldTypeParser
import com.atlassian.android.jira.core.features.issue.common.data.remote.RestIssueField
import com.atlassian.jira.feature.issue.remotedatasource.field.data.RestIssueFieldGroup
import com.atlassian.jira.feature.issue.remotedatasource.field.text.status.data.StatusTransformer
import com.atlassian.android.jira.core.features.issue.view.transition.data.remote.RestTransition
import com.atlassian.android.jira.core.features.issue.view.transition.data.remote.RestTransitionRequest
import com.atlassian.android.jira.core.features.issue.view.transition.Transition
import com.atlassian.android.jira.core.features.issue.view.transition.TransitionField
import com.atlassian.jira.feature.issue.view.transition.TransitionFieldGroup
import javax.inject.Inject
import org.joda.time.DateTime

/**
 * Transforms Rest Transition to View Transition
 */
class RestTransitionTransformer @Inject constructor() {

    /**
     * The conversions below, for callers outside this transformer's scope.
     */
    @JvmName("restTransitionsToAppModel")
    fun toAppModel(restTransitions: Collection<RestTransition>?): List<Transition> = restTransitions.toAppModel()

    @JvmName("transitionRequestToRestModel")
    fun toRestModel(request: TransitionRequest) = request.toRestModel()

    fun Collection<RestTransition>?.toAppModel(): List<Transition> {
        val transitions = filterOutNullStatuses(this)
        // The index is taken after filtering, so order values stay contiguous: for [A with null
        // status, B, C], B gets 0 and C gets 1. A null input yields an empty list.
        return transitions?.mapIndexed { index, restTransition -> restTransition.toAppModel(index) }
            ?: emptyList()
    }

    fun TransitionRequest.toRestModel() =
        RestTransitionRequest(
            transitionId = transitionId,
            fields = issueInput.fields,
            update = updates
        )

    private fun filterOutNullStatuses(restTransitions: Collection<RestTransition>?): List<RestTransition>? =
        restTransitions?.filter { it.status != null }

    /**
     * When called from the collection conversion, the status check never throws, because null
     * statuses were removed first; calling it directly on a transition without a status throws
     * IllegalArgumentException. Missing global and initial flags become false, and the timestamp
     * is the moment of conversion, not a server value.
     */
    fun RestTransition.toAppModel(order: Int) = Transition(
        id,
        name,
        isScreenEnabled,
        global ?: false,
        initial ?: false,
        StatusTransformer()
            .toAppModel(status ?: throw IllegalArgumentException("status can't be null")),
        DateTime.now(),
        fieldGroups.map { it.toAppModel() },
        order
    )

    fun RestIssueFieldGroup.toAppModel(): TransitionFieldGroup {
        return TransitionFieldGroup(
            key,
            fields.mapIndexed { index: Int, field: RestIssueField ->
                field.toTransitionField(
                    index.toLong()
                )
            }
        )
    }

    /**
     * A missing field name becomes an empty string, and the order is the field's position within
     * its group.
     */
    private fun RestIssueField.toTransitionField(order: Long): TransitionField {
        return TransitionField(
            key,
            name ?: "",
            required,
            IssueFieldTypeParser.parseSchemaToType(schema),
            IssueConversionUtils.restToIssueFieldValues(allowedValues),
            autoCompleteUrl,
            order
        )
    }

    @Deprecated("use toAppModel()", replaceWith = ReplaceWith("toAppModel"))
    fun restTransactionsToAppModel(restTransitions: Collection<RestTransition>?) =
        restTransitions.toAppModel()
}
