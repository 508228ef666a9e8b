package com.atlassian.mobilekit.module.authentication.siteswitcher

import com.atlassian.mobilekit.module.authentication.redux.model.CloudId
import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId
import kotlinx.coroutines.flow.Flow

/** The badge count of each site of each account, as they change. */
interface GetSiteBadgeCounts {
    operator fun invoke(): Flow<Map<LocalAccountId, Map<CloudId, Int>>>
}
