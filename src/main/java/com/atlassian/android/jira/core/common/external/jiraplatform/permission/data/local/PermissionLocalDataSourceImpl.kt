/*
 * Caches the current user's permissions on the device. Project and issue permissions are read and
 * written through the DAO, and the transformer turns stored rows into models. Global permissions
 * are kept in authenticated shared preferences, with their write time saved under a separate key
 * in epoch milliseconds. Reads of project or issue permissions throw EntryNotFound when the DAO
 * finds nothing. Reads of global permissions are marked Stale or Found by checking their age,
 * taken from the injected clock, against a five-minute window.
 */
package com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.local

import com.atlassian.android.jira.core.presentation.utils.DateTimeProvider
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.Permissions
import com.atlassian.jira.infrastructure.data.cache.AuthenticatedSharedPrefs
import com.atlassian.android.jira.core.common.internal.data.local.sql.EntryNotFound
import com.atlassian.mobilekit.module.datakit.Expirable
import com.atlassian.mobilekit.module.datakit.Key
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.joda.time.DateTime

/**
 * Freshness window for global permissions, in minutes; it is converted to milliseconds before the
 * age check.
 */
private const val GLOBAL_PERMISSION_CACHE_TIME_MINS = 5L

class PermissionLocalDataSourceImpl @Inject constructor(
    private val dao: PermissionDao,
    private val transformer: DbPermissionTransformer,
    private val authenticatedSharedPrefs: AuthenticatedSharedPrefs,
    private val dateTime: DateTimeProvider
) : PermissionLocalDataSource {

    private val globalPermissions =
        Key("global_permissions", Permissions::class.java)

    private val globalPermissionsTimestamp =
        Key("global_permission_timestamp", Long::class.javaObjectType)

    override suspend fun getProjectPermissions(
        projectId: Long
    ): Permissions? {
        val permissions = dao.getProjectPermissions(projectId)
        return permissions?.let { with(transformer) { it.toModel() } } ?: throw EntryNotFound()
    }

    override suspend fun getIssuePermissions(
        issueId: Long
    ): Permissions? {
        val permissions = dao.getIssuePermissions(issueId)
        return permissions?.let { with(transformer) { it.toModel() } } ?: throw EntryNotFound()
    }

    override suspend fun getGlobalPermissions(): Expirable<Permissions> {
        val permissions = authenticatedSharedPrefs.get(globalPermissions) ?: throw EntryNotFound()

        // A missing timestamp counts as 0, so the age equals the current epoch time, far past the
        // window, and the permissions read as Stale.
        val cachedAt = authenticatedSharedPrefs.get(globalPermissionsTimestamp) ?: 0L

        // The comparison is strict. Example: with cachedAt 1,000,000 and now 1,300,000, the age is
        // exactly 300,000 ms, so the result is Found; one millisecond later it is Stale.
        return if ((dateTime.currentTimeMillis() - cachedAt) >
            TimeUnit.MINUTES.toMillis(GLOBAL_PERMISSION_CACHE_TIME_MINS)
        ) {
            Expirable.Stale(permissions)
        } else {
            Expirable.Found(permissions)
        }
    }

    override suspend fun writeProjectPermissions(projectId: Long, permissions: List<String>) {
        // The write time is stored as a DateTime string, unlike the epoch milliseconds used for
        // global permissions.
        val cachedAt = DateTime.now().toString()
        dao.writeProjectPermission(projectId, permissions, cachedAt)
    }

    override suspend fun writeIssuePermissions(issueId: Long, permissions: List<String>) {
        val cachedAt = DateTime.now().toString()
        dao.writeIssuePermission(issueId, permissions, cachedAt)
    }

    override suspend fun writeGlobalPermissions(permissions: List<String>) {
        val cachedAt = dateTime.currentTimeMillis()
        val permissionsModel = Permissions(permissions, DateTime(cachedAt))
        // The model and timestamp are two separate writes. If only the model is present, the read
        // treats the timestamp as 0 and returns Stale.
        authenticatedSharedPrefs.put(globalPermissions, permissionsModel)
        authenticatedSharedPrefs.put(globalPermissionsTimestamp, cachedAt)
    }
}
