/*
 * Joins the search actions with a model that exposes UserSearchState.
 */
package com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation

import com.atlassian.android.jira.core.arch.Model

internal interface UserSearchModel : UserSearchApi, Model<UserSearchState>
