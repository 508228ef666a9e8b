package com.atlassian.android.jira.core.incidents.usecase

import com.atlassian.android.jira.core.base.di.authenticated.AuthenticatedScope
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Scheduler
import com.atlassian.android.jira.core.incidents.data.remote.InstanceLicenseApi
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import com.atlassian.jira.jsm.feature.incidentmanagement.domain.GetIncidentEntitlementUseCase
import com.atlassian.jira.jsm.feature.incidentmanagement.domain.IncidentEntitlement
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

private const val TAG = "GetIncidentEntitlementUseCase"
private const val SERVICE_MANAGEMENT_APPLICATION = "jira-servicedesk"
private const val FREE_PLAN = "FREE"

/**
 * The site is entitled to major incident management when its license has the service management
 * application on a paid plan. The answer is kept for the account's session once read; a failed
 * read counts as not entitled and is tried again on the next call.
 */
@AuthenticatedScope
class GetIncidentEntitlementUseCaseImpl @Inject constructor(
    private val instanceLicenseApi: InstanceLicenseApi,
    @Scheduler(type = Scheduler.Type.Io)
    private val ioDispatcher: CoroutineDispatcher
) : GetIncidentEntitlementUseCase {

    private val mutex = Mutex()
    private var entitlement: IncidentEntitlement? = null

    override suspend fun execute(): IncidentEntitlement = mutex.withLock {
        entitlement ?: try {
            val license = withContext(ioDispatcher) { instanceLicenseApi.getLicense() }
            IncidentEntitlement(
                majorIncidentManagement = license.applications.any {
                    it.id == SERVICE_MANAGEMENT_APPLICATION && it.plan != null && it.plan != FREE_PLAN
                }
            ).also { entitlement = it }
        } catch (e: Exception) {
            e.nonFatalOrThrow()
            Sawyer.safe.e(TAG, e, "Reading the site's license failed")
            IncidentEntitlement(majorIncidentManagement = false)
        }
    }
}
