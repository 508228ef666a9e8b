/*
 * Builds one Issue from a rest fetch, an agg fetch and an incident entitlement check. getIssue
 * hands the three fetches to runParallel and merges their results. Every other
 * IssueRemoteDataSource call is forwarded to rest unchanged. The merge starts from the rest issue
 * and takes the field map, summary, archive flag and field order from agg, filling edit meta from
 * rest where agg lacks it. Major incident fields are dropped from the fields and transitions when
 * the entitlement lacks major incident management.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote

import androidx.annotation.VisibleForTesting
import com.atlassian.android.jira.core.features.issue.common.usecase.CompositeIssueAllFieldsUseCase
import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldEditMeta
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.features.issue.ViewIssueFeatureFlagConfig
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType
import com.atlassian.android.jira.core.features.issue.common.field.timetracking.data.TimeTracking
import com.atlassian.android.jira.core.features.issue.common.field.timetracking.data.mergeValues
import com.atlassian.jira.feature.issue.remotedatasource.AggIssueRemoteDataSource
import com.atlassian.android.jira.core.features.issue.common.data.remote.IssueRemoteDataSource
import com.atlassian.android.jira.core.features.issue.view.transition.Transition
import com.atlassian.jira.infrastructure.coroutine.runParallel
import com.atlassian.jira.jsm.feature.incidentmanagement.domain.GetIncidentEntitlementUseCase
import com.atlassian.jira.jsm.feature.incidentmanagement.domain.IncidentEntitlement
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

/**
 * Log tag for the merge warnings and info lines written below.
 */
@VisibleForTesting
internal const val TAG = "CompositeIssueRemoteDataSource"

/**
 * Combines issue data from the rest and agg remote data sources
 */
class CompositeIssueRemoteDataSource constructor(
    private val rest: IssueRemoteDataSource,
    private val aggIssueRemoteDataSource: AggIssueRemoteDataSource,
    private val compositeIssueAllFieldsUseCase: CompositeIssueAllFieldsUseCase,
    private val getIncidentEntitlementUseCase: GetIncidentEntitlementUseCase,
    private val viewIssueFeatureFlagConfig: ViewIssueFeatureFlagConfig
) : IssueRemoteDataSource by rest {

    override suspend fun getIssue(issueId: IdOrKey.IssueIdOrKey, updateHistory: Boolean): Issue {
        return runParallel(
            { rest.getIssue(issueId, updateHistory) },
            {
                // With the flag off, agg fields that come without edit meta get all of it from the
                // matching rest field during the merge.
                if (viewIssueFeatureFlagConfig.isAggEditMetaFetchEnabled()) {
                    aggIssueRemoteDataSource.getIssueWithEditMeta(issueId)
                } else {
                    aggIssueRemoteDataSource.getIssue(issueId)
                }
            },
            { getIncidentEntitlementUseCase.execute() },
            { restIssue, aggIssue, incidentEntitlement -> mergeRestAndAggToIssue(restIssue, aggIssue, incidentEntitlement) }
        )
    }

    private fun mergeRestAndAggToIssue(
        restIssue: Issue,
        aggIssue: Issue,
        incidentEntitlement: IncidentEntitlement
    ): Issue {
        // Null entries are dropped, so only fields agg actually returned override the composite
        // map.
        val aggFields = aggIssue.labeledFields.values.filterNotNull()
        val labeledFields = restIssue.labeledFields
        // Looked up by the fixed field ids. When agg has no description or environment, the value
        // here is null whatever rest holds.
        val descriptionField = getDescriptionField(aggIssue, labeledFields[IssueFieldId.DESCRIPTION.id])
        val environmentField = getEnvironmentField(aggIssue, restIssue.labeledFields[IssueFieldId.ENVIRONMENT.id])
        // Null when agg has no summary, even if rest has one, because the copy below replaces the
        // rest summary with this value.
        val summary = aggIssue.summary
            ?.run {
                newBuilder().applyEditMetaFromRestIfNotPresent(this, restIssue.summary).build()
            }

        // The starting map is the use case's combined field list, keyed by field key. A later
        // duplicate key overwrites an earlier one. The value type is widened to nullable so
        // description and environment can be stored as null.
        val mergedLabeledFields = compositeIssueAllFieldsUseCase.execute(aggIssue, restIssue).associateBy { it.key }.toMutableMap<String, IssueField?>()

        val isArchived = aggIssue.isArchived
        val fieldOrderPerLayoutType = aggIssue.fieldOrder

        // These are written before the agg loop, so that loop merges the agg description and
        // environment against these already-merged fields. A null here stays in the map as a key
        // with a null value.
        mergedLabeledFields[IssueFieldId.DESCRIPTION.id] = descriptionField
        mergedLabeledFields[IssueFieldId.ENVIRONMENT.id] = environmentField
        // Each non-null agg field replaces or adds the entry under its key.
        // replaceExistingFieldWithOtherSource handles the three cases.
        aggFields.forEach {
            mergedLabeledFields.replaceExistingFieldWithOtherSource(
                other = it,
                dataSourceTag = ISSUE_AGG_DATA_SOURCE
            )
        }

        // find returns only the first field whose type is MajorIncident. That one field is removed
        // by its own key.
        if (!incidentEntitlement.majorIncidentManagement) {
            mergedLabeledFields.values.find { it?.fieldType == KnownType.MajorIncident }?.let {
                mergedLabeledFields.remove(it.key)
            }
        }

        // Everything not listed here keeps its rest value. moreFields is always cleared, as every field is labeled above.
        return restIssue.copy(
            isArchived = isArchived,
            fieldOrder = fieldOrderPerLayoutType,
            summary = summary,
            labeledFields = mergedLabeledFields,
            moreFields = emptyList(),
            transitions = filterOutTransitionNotEntitledFields(
                restIssue.transitions,
                incidentEntitlement
            )
        )
    }

    private fun filterOutTransitionNotEntitledFields(
        transitions: List<Transition>,
        incidentEntitlement: IncidentEntitlement
    ): List<Transition> {
        // An entitled user gets the list untouched. Otherwise every transition and field group is
        // kept, even one left with no fields, and only MajorIncident fields are filtered out.
        return if (incidentEntitlement.majorIncidentManagement) {
            transitions
        } else {
            transitions.map { transition ->
                transition.copy(
                    fieldGroups = transition.fieldGroups.map { transitionFieldGroup ->
                        transitionFieldGroup.copy(
                            fields = transitionFieldGroup.fields.filter { field ->
                                field.fieldType != KnownType.MajorIncident
                            }
                        )
                    }
                )
            }

        }
    }

    /**
     * Returns the agg environment field with rest edit meta filled in where agg lacks it. When agg
     * has no such field, the result is null regardless of the rest field.
     */
    private fun getEnvironmentField(
        aggIssue: Issue,
        restField: IssueField?
    ): IssueField? {
        return aggIssue
            .labeledFields[IssueFieldId.ENVIRONMENT.id]
            ?.run {
                IssueField.Builder(this).applyEditMetaFromRestIfNotPresent(this, restField).build()
            }
    }

    /**
     * Mirrors getEnvironmentField, for the description id.
     */
    private fun getDescriptionField(
        aggIssue: Issue,
        restField: IssueField?
    ): IssueField? {
        return aggIssue
            .labeledFields[IssueFieldId.DESCRIPTION.id]
            ?.run {
                IssueField.Builder(this).applyEditMetaFromRestIfNotPresent(this, restField).build()
            }
    }

    /**
     * Writes other into the map under its key, in one of three ways. If the key is absent, other
     * is used as is and a warning is logged. If the key holds a non-null field, other is rebuilt
     * with that field's edit meta where missing and, for time tracking, with merged content; a
     * warning is logged if the two field types differ. If the key holds null,
     * IllegalArgumentException is thrown. Each path that doesn't throw logs an info line before
     * the write.
     */
    private fun MutableMap<String, IssueField?>.replaceExistingFieldWithOtherSource(
        other: IssueField,
        dataSourceTag: String
    ) {
        val field = if (this.containsKey(other.key)) {
            val field = this[other.key]
                ?: throw IllegalArgumentException("field is null in legacy by key ${other.key}")

            // Other stays the base: the existing field only supplies edit meta and, for time
            // tracking, its content to mergeValues.
            other.newBuilder()
                .applyEditMetaFromRestIfNotPresent(other, field)
                .mergeContentIfNeeded(other, field)
                .build()
                .apply {
                    if (field.fieldType != other.fieldType) {
                        Sawyer.safe.w(
                            TAG,
                            "while merging $dataSourceTag fields for ${other.key} there are different field types " +
                                "existing : ${field.fieldType}, $dataSourceTag ${other.fieldType}"
                        )
                    }
                }
        } else {
            Sawyer.safe.w(TAG, "field is absent in legacy but exists in $dataSourceTag ${other.key}")
            other
        }.also {
            Sawyer.safe.i(TAG, "$dataSourceTag field ${other.key} has been used")
        }

        this[other.key] = field
    }

    /**
     * Copies every edit meta value from [restIssueFieldEditMeta] onto this builder.
     */
    private fun IssueField.Builder.applyEditMetaFromRest(
        restIssueFieldEditMeta: IssueFieldEditMeta
    ): IssueField.Builder = setEditable(restIssueFieldEditMeta.isEditable)
        .setRequired(restIssueFieldEditMeta.isRequired)
        .setAllowedValues(restIssueFieldEditMeta.allowedValues)
        .setAutoCompleteUrl(restIssueFieldEditMeta.autoCompleteUrl)
        .setDefaultValue(restIssueFieldEditMeta.defaultValue)
        .setHasDefaultValue(restIssueFieldEditMeta.hasDefaultOrDisplayableDefaultValue)
        .setConfigurationMap(restIssueFieldEditMeta.configuration)

    /**
     * Copies a rest meta value only where the agg value equals the builder's default, so an agg
     * value that happens to equal the default counts as unset. The setters are called for their
     * effect on this builder, and the same builder is returned.
     */
    private fun IssueField.Builder.overwriteMetaFromRestOnlyIfNotPresent(
        aggIssueFieldEditMeta: IssueFieldEditMeta,
        restIssueFieldEditMeta: IssueFieldEditMeta
    ): IssueField.Builder {
        val default = this.defaultEditMeta()

        if (aggIssueFieldEditMeta.isEditable == default.isEditable) {
            setEditable(restIssueFieldEditMeta.isEditable)
        }

        if (aggIssueFieldEditMeta.isRequired == default.isRequired) {
            setRequired(restIssueFieldEditMeta.isRequired)
        }

        if (aggIssueFieldEditMeta.allowedValues == default.allowedValues) {
            setAllowedValues(restIssueFieldEditMeta.allowedValues)
        }

        if (aggIssueFieldEditMeta.autoCompleteUrl == default.autoCompleteUrl) {
            setAutoCompleteUrl(restIssueFieldEditMeta.autoCompleteUrl)
        }

        if (aggIssueFieldEditMeta.defaultValue == default.defaultValue) {
            setDefaultValue(restIssueFieldEditMeta.defaultValue)
        }

        // The check reads hasDefaultValue, but the value is filled from
        // hasDefaultOrDisplayableDefaultValue. applyEditMetaFromRest uses the same source.
        if (aggIssueFieldEditMeta.hasDefaultValue == default.hasDefaultValue) {
            setHasDefaultValue(restIssueFieldEditMeta.hasDefaultOrDisplayableDefaultValue)
        }

        if (aggIssueFieldEditMeta.configuration == default.configuration) {
            setConfigurationMap(restIssueFieldEditMeta.configuration)
        }

        return this
    }

    /**
     * Applies edit meta data from [restIssueField] when it has any. If [aggIssueField] has no edit meta,
     * all of the rest edit meta is applied; otherwise only values left at their defaults are overwritten.
     */
    private fun IssueField.Builder.applyEditMetaFromRestIfNotPresent(
        aggIssueField: IssueField,
        restIssueField: IssueField?
    ): IssueField.Builder = apply {
        // requireEditMeta is called on each field only after hasEditMeta has been checked on that
        // same field.
        if (restIssueField != null && restIssueField.hasEditMeta) {
            if (!aggIssueField.hasEditMeta) {
                applyEditMetaFromRest(restIssueFieldEditMeta = restIssueField.requireEditMeta())
            } else {
                overwriteMetaFromRestOnlyIfNotPresent(
                    aggIssueFieldEditMeta = aggIssueField.requireEditMeta(),
                    restIssueFieldEditMeta = restIssueField.requireEditMeta()
                )
            }
        }
    }

    /**
     * Merges the time tracking content of both fields when both are time tracking fields.
     */
    private fun IssueField.Builder.mergeContentIfNeeded(
        aggIssueField: IssueField,
        restIssueField: IssueField?
    ): IssueField.Builder {
        // Any other combination, including a null rest field, keeps the agg content unchanged.
        if (aggIssueField.fieldType == KnownType.TimeTracking &&
            restIssueField != null &&
            restIssueField.fieldType == KnownType.TimeTracking
        ) {
            return setContent(
                mergeValues(
                    aggIssueField.getNullableContentAs(TimeTracking::class.java),
                    restIssueField.getNullableContentAs(TimeTracking::class.java)
                )
            )
        }

        return this
    }

    companion object {
        /**
         * Used only as the source label in merge log messages.
         */
        private const val ISSUE_AGG_DATA_SOURCE = "agg"
    }
}
