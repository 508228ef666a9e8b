/*
 * Exposes a flow of immutable lists of RecentlySelectedSite entries.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.Flow

interface GetRecentlySelectedSites {
    operator fun invoke(): Flow<ImmutableList<RecentlySelectedSite>>
}
