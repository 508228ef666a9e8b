/*
 * Sends the invite screen's analytics through one screen tracker. The first-open screen event is
 * paired with a single taskStart. Clicks and dwell time log UI and track events, and each invite
 * result logs one taskSuccess or taskFail. Only results that carry a status also log a "sent"
 * event. The open flag lives in each instance, so a new tracker logs the open again.
 */
package com.atlassian.mobilekit.module.invite.analytics

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnalyticsTracking
import com.atlassian.mobilekit.module.invite.InviteState
import com.atlassian.mobilekit.module.invite.Invitee
import com.atlassian.mobilekit.module.invite.api.Dependency
import com.atlassian.mobilekit.module.invite.api.ErrorCategory
import com.atlassian.mobilekit.module.invite.api.TraceIds
import com.atlassian.mobilekit.module.invite.invite.Invite

class InviteTracker(
  private val product: String,
  private val siteId: String,
  tracking: AtlassianAnalyticsTracking
) {
  private val screenTracking = tracking.screenTracker("inviteComponentScreen")
  /**
   * Once true, later calls to trackInitialOpenEventIfNeeded do nothing.
   */
  private var initialOpenEventFired = false

  fun trackInitialOpenEventIfNeeded(state: InviteState) {
    if (!initialOpenEventFired) {
      screenTracking
        .log(
          attributes = getDefaultAnalyticAttributes(state) + ("product" to product)
        )
      initialOpenEventFired = true
      // Called only here, so each tracker sends at most one taskStart.
      trackTaskStart()
    }
  }

  /**
   * Nothing deduplicates this, so each call logs one event.
   */
  fun trackDwelled(state: InviteState) {
    screenTracking
      .track()
      .action("dwelled", "invite")
      .setAttributes(getDefaultAnalyticAttributes(state) + ("product" to product))
      .log()
  }

  fun trackInvite(state: InviteState, invitee: Invitee<*>) {
    val inviteType = when (invitee) {
      is Invitee.Email -> "email"
      is Invitee.Contact -> "phoneContact"
    }

    screenTracking
      .ui()
      .action("clicked", "button").setAttributes(
        getDefaultAnalyticAttributes(state) + mapOf(
          "inviteType" to inviteType,
          "product" to product
        )
      )
      .setSubjectId("sendInviteButton")
      .log()
  }

  /**
   * Invited, UserExists and PendingApproval log taskSuccess and then "sent". NotInvited logs
   * taskFail blamed on the invite REST API and still logs "sent". LicenseExceeded, Error and
   * Unknown log taskFail only and return early.
   */
  fun trackInviteResult(result: Invite.Result) {
    val (inviteStatus, userId) = when (result) {
      is Invite.Result.Invited -> {
        trackTaskSuccess()
        "INVITED" to result.userId
      }
      is Invite.Result.NotInvited -> {
        trackTaskFail(errorCategory = ErrorCategory.Dependency(dependency = Dependency.InviteRestApi))
        "NOT_INVITED" to result.userId
      }
      is Invite.Result.UserExists -> {
        trackTaskSuccess()
        "USER_EXISTS" to result.userId
      }
      is Invite.Result.PendingApproval -> {
        trackTaskSuccess()
        "INVITED_PENDING_APPROVAL" to result.userId
      }
      is Invite.Result.LicenseExceeded -> {
        // License failures carry trace ids and an error but no status code.
        trackTaskFail(
          errorCategory = result.errorCategory,
          traceIds = result.traceIds,
          statusCode = null,
          result.error
        )
        return
      }
      is Invite.Result.Error -> {
        trackTaskFail(
          errorCategory = result.errorCategory,
          traceIds = result.traceIds,
          statusCode = result.statusCode,
          result.error
        )
        return
      }
      // Unknown carries nothing, so the failure has only a category.
      Invite.Result.Unknown -> {
        trackTaskFail(errorCategory = ErrorCategory.Dependency(dependency = Dependency.InviteRestApi))
        return
      }
    }

    // Example: Invited with userId "u1" logs userId, siteID, product and inviteStatus "INVITED".
    screenTracking.track()
      .action("sent", "invite")
      .setAttributes(buildMap {
        // userId is left out when the service gave none.
        userId?.let { put("userId", it) }
        put("siteID", siteId)
        put("product", product)
        put("inviteStatus", inviteStatus)
      })
      .setSubjectId("sendInviteButton")
      .log()
  }

  /**
   * A shorthand for failures that have no trace ids, status code or error.
   */
  private fun trackTaskFail(errorCategory: ErrorCategory) = trackTaskFail(
    errorCategory = errorCategory,
    traceIds = TraceIds.NoTraceIds,
    statusCode = null,
    error = null
  )

  private fun trackTaskFail(
    errorCategory: ErrorCategory,
    traceIds: TraceIds,
    statusCode: Int?,
    error: Throwable?
  ) {
    val attributes = buildMap {
      put("taskId", "invite")
      // error_reason is added only when there is an error and it has a message.
      error?.message?.let { msg -> put("error_reason", msg) }
      val errCategory = when (errorCategory) {
        ErrorCategory.Internal -> "internal"
        ErrorCategory.Contract -> "contract"
        is ErrorCategory.Dependency -> "dependency"
      }
      put("errorCategory", errCategory)
      // For a dependency, the dependency value itself is stored; otherwise "none".
      val blamedDep = when (errorCategory) {
        is ErrorCategory.Dependency -> errorCategory.dependency
        else -> "none"
      }
      put("blamedDependency", blamedDep)
      statusCode?.let { code -> put("statusCode", code) }
      // A null code is in no range, so it becomes "none". For example, 404 gives "4xx" and 600
      // gives "none".
      val statusCodeCategory = when {
        statusCode in STATUS_CODE_CATEGORY_1XX -> "1xx"
        statusCode in STATUS_CODE_CATEGORY_2XX-> "2xx"
        statusCode in STATUS_CODE_CATEGORY_3XX -> "3xx"
        statusCode in STATUS_CODE_CATEGORY_4XX -> "4xx"
        statusCode in STATUS_CODE_CATEGORY_5XX -> "5xx"
        else -> "none"
      }
      put("statusCodeCategory", statusCodeCategory)

      // Each trace id is added only when present.
      traceIds.atlTraceId?.let(block = { put("atlTraceId", it) })
      traceIds.xTraceId?.let(block = { put("xTraceId", it) })
    }

    // Every operational event shares the same tags and subject, and differs only in action and
    // attributes.
    screenTracking.operational()
      .action("taskFail", "mobileInviteLib")
      .setAttributes(attributes)
      .setTags(
        tags = listOf("identityMobilePlatform")
      )
      .setSubjectId(
        subjectId = "mobileKitInviteLib"
      )
      .log()
  }

  private fun trackTaskStart() {
    screenTracking.operational()
      .action("taskStart", "mobileInviteLib")
      .setAttributes(
        mapOf("taskId" to "invite")
      )
      .setTags(
        tags = listOf("identityMobilePlatform")
      )
      .setSubjectId(
        subjectId = "mobileKitInviteLib"
      )
      .log()
  }

  private fun trackTaskSuccess() {
    screenTracking.operational()
      .action("taskSuccess", "mobileInviteLib")
      .setAttributes(
        mapOf("taskId" to "invite")
      )
      .setTags(
        tags = listOf("identityMobilePlatform")
      )
      .setSubjectId(
        subjectId = "mobileKitInviteLib"
      )
      .log()
  }

  /**
   * Binds the site and tracking, so callers give only the product. Each create returns a new
   * tracker with its own open flag.
   */
  class Factory(
    private val siteId: String,
    private val tracking: AtlassianAnalyticsTracking
  ) {
    fun create(product: String): InviteTracker =
      InviteTracker(product, siteId, tracking)
  }
}
