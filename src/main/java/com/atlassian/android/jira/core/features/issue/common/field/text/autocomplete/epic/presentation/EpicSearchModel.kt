/*
 * Joins EpicSearchApi and a Model of EpicSearchState into one type, for injection.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.presentation

import com.atlassian.android.jira.core.arch.Model
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.data.EpicSearchState

interface EpicSearchModel : EpicSearchApi, Model<EpicSearchState>
