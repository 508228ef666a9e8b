package com.atlassian.android.jira.core.features.issue.common.data.local

import com.atlassian.android.jira.core.features.issue.common.data.IssueConversionUtils
import com.atlassian.android.jira.core.features.issue.common.field.common.data.toModel
import com.atlassian.android.jira.core.features.issue.view.transition.TransitionField
import com.atlassian.jira.feature.issue.view.transition.TransitionFieldGroup
import javax.inject.Inject

class DbTransitionFieldTransformer @Inject constructor() {

    /**
     * Arguments are positional, so they must follow TransitionField's parameter order.
     */
    fun DbTransitionField.toModel(): TransitionField {
        return TransitionField(
            key,
            name,
            isRequired,
            fieldType.toModel(),
            IssueConversionUtils.dbToIssueFieldValues(allowedValues),
            autocompleteUrl,
            fieldOrder
        )
    }

    /*
     * DB layer has extra concept of 'Transition Group'
     * Here there is no transition grouping - just a list of fields required
     * so all these transition fields are mapped to 1 group with an empty name
     */
    fun List<DbTransitionField>?.toAppModel(): List<TransitionFieldGroup> {
        // A null list yields no groups, whereas an empty list still yields one unnamed group with
        // no fields.
        if (this == null) {
            return emptyList()
        }

        // Always exactly one group, so callers see a single empty-named group.
        return listOf("" to this)
            .map { (name, fields) -> name to fields.toFieldsList() }
            .map { (name, fields) -> TransitionFieldGroup(name, fields) }
    }

    private fun List<DbTransitionField>?.toFieldsList(): List<TransitionField> =
        this?.map { it.toModel() } ?: emptyList()
}
