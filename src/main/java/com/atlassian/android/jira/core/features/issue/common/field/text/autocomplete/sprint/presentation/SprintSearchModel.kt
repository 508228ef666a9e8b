/*
 * Combines the sprint search API with a Model of SprintSearchState, which DefaultSprintSearchModel
 * implements.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.presentation

import com.atlassian.android.jira.core.arch.Model
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.data.SprintSearchState

internal interface SprintSearchModel : SprintSearchApi, Model<SprintSearchState>
