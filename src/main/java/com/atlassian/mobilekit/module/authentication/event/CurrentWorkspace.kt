/*
 * Derives the data-use policy identifier that user analytics events are attributed to, from the
 * single workspace an account or product list resolves to.
 */
package com.atlassian.mobilekit.module.authentication.event

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthProductV2
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace
import com.atlassian.mobilekit.module.core.analytics.model.DataUsePolicyIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.EmptyDataUsePolicyIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.OrgId
import com.atlassian.mobilekit.module.core.analytics.model.OrgIdAndWorkspaceAri

data class CurrentWorkspace(val workspace: AuthWorkspace?) {
    /**
     * A registered ARI pairs the org id with that ARI; a workspace without one gives only the org
     * id; no workspace gives the empty identifier.
     */
    val dataUsePolicyIdentifier: DataUsePolicyIdentifier = workspace?.let {
        it.registeredWorkspaceAri?.let { ari ->
            OrgIdAndWorkspaceAri(it.orgId.value, ari.value)
        } ?: OrgId(it.orgId.value)
    } ?: EmptyDataUsePolicyIdentifier

    companion object {
        internal fun from(authAccount: AuthAccount) = from(authAccount.products)

        internal fun from(products: List<AuthProductV2>) = products
            .flatMap { it.workspaces }
            .let { fromWorkspaces(it) }

        /**
         * Only exactly one workspace across all products is picked; zero, or two or more, give a
         * null workspace and so the empty identifier, e.g. two products with one workspace each.
         */
        private fun fromWorkspaces(workspaces: List<AuthWorkspace>) = workspaces
            .singleOrNull()
            .let { CurrentWorkspace(it) }
    }
}
