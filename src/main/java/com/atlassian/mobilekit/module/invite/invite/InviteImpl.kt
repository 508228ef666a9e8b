/*
 * Sends an invitation for one email to one product on the configured site and maps the service's
 * per-resource status to an Invite.Result. Failures become result values: a licence limit becomes
 * LicenseExceeded, HTTP errors carry their status code and trace ids, and anything else becomes a
 * generic Error, while coroutine cancellation is rethrown.
 */
package com.atlassian.mobilekit.module.invite.invite

import com.atlassian.mobilekit.module.invite.api.Dependency
import com.atlassian.mobilekit.module.invite.api.ErrorCategory
import com.atlassian.mobilekit.module.invite.api.TraceIds

import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

internal class InviteImpl(
    private val service: InviteService,
    private val siteId: String
) : Invite {

    override suspend fun execute(product: String, continueUrl: String?, email: String): Invite.Result {
        // For product "jira" and siteId "s1" this gives "ari:cloud:jira::site/s1", the key later
        // looked up in the item's results.
        val resource = "ari:cloud:$product::site/$siteId"
        return try {
            val response = service.invite(
                InviteRequest(
                    users = listOf((InviteUser(email = email, id = null))),
                    continueUrl = continueUrl,
                    resources = listOf(resource),
                    suppressInviteEmail = false
                )
            )
            // An empty response or a mismatched email throws here and ends in the Throwable branch
            // as an Error with no status code.
            val item = response.first()
            require(item.email == email)

            // A missing key or unrecognised status yields Unknown.
            when (item.results[resource]) {
                "INVITED" -> Invite.Result.Invited(item.id)
                "USER_EXISTS" -> Invite.Result.UserExists(item.id)
                "NOT_INVITED" -> Invite.Result.NotInvited(item.id)
                "INVITED_PENDING_APPROVAL" -> Invite.Result.PendingApproval(item.id)
                else -> Invite.Result.Unknown
            }

        } catch (e: LicenseExceededException) {
            Invite.Result.LicenseExceeded((e), TraceIds.NoTraceIds, ErrorCategory.Contract)
        } catch (e: HttpException) {
            Invite.Result.Error(
                e,
                e.code(),
                e.response()?.let { TraceIds(it) } ?: TraceIds.NoTraceIds,
                ErrorCategory.Dependency(Dependency.InviteRestApi)
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Invite.Result.Error(e, null, TraceIds.NoTraceIds, ErrorCategory.Dependency(Dependency.InviteRestApi))
        }
    }
}
