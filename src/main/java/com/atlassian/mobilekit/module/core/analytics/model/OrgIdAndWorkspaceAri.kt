/*
 * Policy identifier made of an org id and a workspace ARI.
 */
package com.atlassian.mobilekit.module.core.analytics.model

data class OrgIdAndWorkspaceAri(val orgId: String, val workspaceAri: String): DataUsePolicyIdentifier()
