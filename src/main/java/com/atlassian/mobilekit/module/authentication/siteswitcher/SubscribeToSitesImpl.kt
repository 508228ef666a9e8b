/*
 * Turns the signed-in accounts, per-site badge counts and per-account excluded sites into one
 * sorted, immutable list of sites, rebuilt whenever any of the three flows emits. Each account
 * contributes one entry per cloud id found in its products' workspaces. Names and avatars are
 * merged across every account that shares a cloud id, before exclusions are applied. Exclusions
 * then drop individual account and cloud id pairs. Results are sorted by label, then email.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.CloudId
import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId
import kotlin.comparisons.compareBy
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class SubscribeToSitesImpl(
    private val getSignedInAccounts: GetSignedInAccounts,
    private val getSiteBadgeCounts: GetSiteBadgeCounts,
    private val getExcludedSites: GetExcludedSites,
) : SubscribeToSites {
    /**
     * combine emits only after each source flow has produced a value, then recomputes the whole
     * list on every later emission.
     */
    override fun invoke(): Flow<ImmutableList<Site>> {
        return combine(
            getSignedInAccounts(),
            getSiteBadgeCounts(),
            getExcludedSites()
        ) { accounts, badgeCounts, excludedSites ->
            accounts.values.toSites(badgeCounts, excludedSites)
                .toImmutableList()
        }
    }

    private fun Collection<AuthAccount>.toSites(
        badgeCounts: Map<LocalAccountId, Map<CloudId, Int>>,
        excludedSites: Map<LocalAccountId, List<CloudId>>
    ): List<Site> {
        // Workspaces from different products of one account that share a cloud id collapse into a
        // single triple holding all of them.
        val sites = flatMap { account ->
            account.products
                .flatMap { it.workspaces }.groupBy { it.cloudId }
                .mapValues {
                    account to it.value
                }
                .map { (cloudId, accountAndWorkspacePair) ->
                    Triple(cloudId, accountAndWorkspacePair.first, accountAndWorkspacePair.second)
                }
        }.filter { (_, _, workspaces) ->
            workspaces.isNotEmpty()
        }
        // Per cloud id, each field keeps the first non-null value in account order, so a later
        // account only fills fields still null; displayName comes from the first workspace of a
        // triple.
        val siteNamesAndAvatars = sites.groupBy { (sitesCloudId) ->
            sitesCloudId
        }
            .mapValues { (_, siteTriples) ->
                siteTriples.fold(
                    initial = SiteNameAndAvatar(
                        displayName = null,
                        workspaceDisplayName = null,
                        imageUrl = null
                    ),
                    operation = { siteNameAndAvatar, siteTriple ->
                        SiteNameAndAvatar(
                            displayName = siteNameAndAvatar.displayName
                                ?: siteTriple.third.first().displayName,
                            workspaceDisplayName = siteNameAndAvatar.workspaceDisplayName
                                ?: siteTriple.third.firstNotNullOfOrNull {
                                    it.workspaceDisplayName
                                },
                            imageUrl = siteNameAndAvatar.imageUrl
                                ?: siteTriple.third.firstNotNullOfOrNull { it.workspaceAvatarUrl }
                        )
                    }
                )
            }

        // get count of accounts that are signed in to workspaces and show the email suffix if more than one
        val hasMultipleEmails = sites.asSequence().map { (_, authAccount, _) ->
            authAccount.userProfile?.email
        }.distinct().count() > 1

        // Exclusion is keyed by account, so a cloud id hidden for one account still appears for
        // another, and the hidden entries have already fed the merged names.
        return sites.filterNot { (cloudId, authAccount) ->
            excludedSites[LocalAccountId(authAccount.localId)]?.contains(cloudId) == true
        }.map { (cloudId, authAccount, _) ->
            val (displayName, workspaceDisplayName, imageUrl) = siteNamesAndAvatars.getValue(
                cloudId
            )

            // Badge counts of zero or below become null, so only positive counts are shown; email
            // and profile image appear only when accounts differ by email.
            Site(
                siteId = cloudId,
                localAccountId = authAccount.localId,
                imageUrl = imageUrl,
                email = if (hasMultipleEmails) authAccount.userProfile?.email else null,
                label = workspaceDisplayName ?: displayName!!,
                badge = badgeCounts[LocalAccountId(authAccount.localId)]?.get(cloudId)
                    ?.takeIf { it > 0 },
                profileImageUrl = if (hasMultipleEmails) authAccount.userProfile?.pictureUrl else null
            )
        }.sortedWith(compareBy<Site> { it.label }.thenBy { it.email })
    }

    companion object {
        /**
         * Carries the merged display fields for one cloud id between the fold and the Site
         * mapping.
         */
        private data class SiteNameAndAvatar(
            val displayName: String?,
            val workspaceDisplayName: String?,
            val imageUrl: String?
        )
    }
}
