/*
 * Maps each application role to the Lce result of its invite check; the bottom sheet lists only
 * roles whose value is Lce.Content(true).
 */
package com.atlassian.android.jira.core.features.invite

import com.atlassian.android.jira.core.arch.Lce
import com.atlassian.android.jira.core.common.external.jiraplatform.user.data.ApplicationRole

data class InviteProductState(val activeProducts: Map<ApplicationRole, Lce<Boolean>>)
