/*
 * Keeps the list of sites pending creation in the provisioning SecureStore, keyed by service and
 * provisioning id. Every read first runs migrateLegacySites. That copies pending or failed
 * workspaces from the auth accounts into the store, unless their key is already present. Removal
 * clears the legacy workspace through AuthInternalApi first and the store entry second. Store
 * access runs on the injected IO dispatcher.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl

import com.atlassian.mobilekit.module.authentication.createsite.ProvisioningStatus
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace.SiteStatus
import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.createsite.ProvisioningId
import com.atlassian.mobilekit.module.authentication.createsite.SitePendingCreation
import com.atlassian.mobilekit.module.authentication.createsite.isCompleted
import com.atlassian.mobilekit.module.authentication.di.Io
import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId
import com.atlassian.mobilekit.module.authentication.utils.kotlinx.coroutines.rx1.await
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.SecureStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Failed creations count as pending too, so they are migrated and shown alongside in-progress
 * ones.
 */
internal fun AuthWorkspace.SiteStatus.isPendingCreation(): Boolean =
    when (this) {
        SiteStatus.PENDING_CREATION,
        SiteStatus.ERROR_DURING_CREATION,
        -> true
        else -> false
    }

/**
 * Only PENDING_CREATION maps to Creating. Migration calls this after the isPendingCreation filter,
 * so in practice ERROR_DURING_CREATION is the only other input.
 */
internal fun AuthWorkspace.SiteStatus.toProvisioningStatus(): ProvisioningStatus {
    return when (this) {
        SiteStatus.PENDING_CREATION -> ProvisioningStatus.Creating
        SiteStatus.ERROR_DURING_CREATION -> ProvisioningStatus.Failed
        else -> ProvisioningStatus.Failed
    }
}

class ProvisioningStateRepository(
    private val authInternal: AuthInternalApi,
    @Provisioning private val secureStore: SecureStore,
    @Io private val ioDispatcher: CoroutineDispatcher,
) {
    suspend fun save(sitePendingCreation: SitePendingCreation) {
        // The key comes only from the provisioning id, so saving a second site with the same id
        // targets the same entry.
        val key = Key(sitePendingCreation.provisioningId)
        withContext(ioDispatcher) {
            secureStore.put(key, sitePendingCreation)
        }
    }

    /**
     * If legacy removal throws (missing account or failed persist), the store entry below is left
     * in place.
     */
    suspend fun remove(site: SitePendingCreation) {
        // Remove stored site state from legacy auth site
        removeLegacySite(site)

        // Remove from the secure store
        withContext(ioDispatcher) {
            secureStore.remove(Key(site.provisioningId))
        }
    }

    /**
     * Reads every key in the store and then filters by account. Keys whose value cannot be read
     * are dropped by mapNotNull.
     */
    suspend fun getProvisioningSitesForAccount(id: LocalAccountId): List<SitePendingCreation> =
        withContext(ioDispatcher) {
            migrateLegacySites()

            secureStore.getKeyIdentifiers().asSequence()
                .mapNotNull { secureStore.get(Key(it, SitePendingCreation::class)) }.filter { it.localAccountId == id }.toList()
        }

    /**
     * Returns null when no entry exists under the id's key.
     */
    suspend fun getProvisioningSite(id: ProvisioningId) = withContext(ioDispatcher) {
        migrateLegacySites()

        secureStore.get(Key(id))
    }

    suspend fun accountHasProvisioningSite(accountId: LocalAccountId): Boolean = withContext(ioDispatcher) {
        migrateLegacySites()

        // An empty store or an account with no entries yields false.
        secureStore.getKeyIdentifiers().asSequence().mapNotNull { secureStore.get(Key(it, SitePendingCreation::class)) }
            .filter { it.localAccountId == accountId }.any { !it.status.isCompleted() }
    }

    companion object {
        /**
         * The key combines service id and value, so equal raw values under different services do
         * not collide. Service id "x" with value "abc" gives "service:x:id:abc".
         */
        internal fun Key(id: ProvisioningId): Key<SitePendingCreation> =
            Key("service:${id.service.id}:id:${id.value}", SitePendingCreation::class)
    }

    /**
     * Snapshots existing keys, takes the first emitted account list, and pairs each workspace with
     * its account. It keeps pending or failed workspaces and saves only those whose COFS-based key
     * is not yet stored. Repeated calls therefore never overwrite a stored status. A pending
     * workspace without a progress URI throws and aborts the whole migration along with the read
     * that triggered it.
     */
    @Deprecated("Use SitePendingCreation")
    suspend fun migrateLegacySites() {
        val currentSaved = secureStore.getKeyIdentifiers()

        // Find all sites that are pending creation
        val accounts = authInternal.getAccounts().first().toSingle().await()

        // With workspaces A PENDING_CREATION, B ERROR_DURING_CREATION and C in another status, A
        // is saved as Creating, B as Failed, and C is skipped. The status!! cannot fail because
        // the filter already required a non-null status.
        val pendingCreationSites =
            accounts
                .flatMap { acc -> acc.allWorkspaces.map { LocalAccountId(acc.localId) to it } }
                .filter { (_, site) -> site.status?.isPendingCreation() == true }
                .map { (accountId, site) ->
                    SitePendingCreation(
                        localAccountId = accountId,
                        siteName = site.displayName,
                        provisioningId = ProvisioningId.COFSProvisioningId(site.cloudId),
                        status = site.status!!.toProvisioningStatus(),
                        statusUrl = requireNotNull(site.progressUri) {
                            "Progress URI is missing for ${site.cloudId} with status ${site.status}"
                        },
                    )
                }

        // Migrate pending sites if absent.
        pendingCreationSites.filter { Key(it.provisioningId).identifier !in currentSaved }
            .forEach { save(it) }
    }

    @Deprecated("Use SitePendingCreation")
    private suspend fun removeLegacySite(sitePendingCreation: SitePendingCreation) {
        val accountId = sitePendingCreation.localAccountId.value
        // Throws if the account is gone; returns quietly if the account has no such pending site.
        val siteToRemove = requireNotNull(authInternal.getAccount(accountId)) {
            "Account not found for local account id: $accountId"
        }.allWorkspaces.firstOrNull {
            // Matches a workspace whose cloud id value equals the provisioning id value and which
            // is still pending or failed; already-created workspaces are never removed here.
            it.cloudId.value == sitePendingCreation.provisioningId.value && it.status?.isPendingCreation() == true
        } ?: return
        // Waits for the account-store write on the IO dispatcher before deciding success.
        val removeSucceeded = withContext(ioDispatcher) {
            authInternal.removeSite(accountId, siteToRemove).await()
        }
        // A false result throws IllegalStateException, which stops remove before the secure store
        // entry is deleted.
        check(removeSucceeded) {
            "Failed to persist partial account during removal of auth site"
        }
    }
}
