/*
 * Emits, as a flow, a map from each local account id to a list of site cloud ids.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher

import com.atlassian.mobilekit.module.authentication.redux.model.CloudId
import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId
import kotlinx.coroutines.flow.Flow

interface GetExcludedSites {
    operator fun invoke(): Flow<Map<LocalAccountId, List<CloudId>>>
}
