/*
 * Runs one device compliance check per request, with each entry keyed by requestId and moving
 * through a series of statuses. A new entry starts at StartFetchPolicy and fetches policies on the
 * io dispatcher. The fetched response is stored on the entry, and an evaluation is then triggered
 * and awaited on the shared ComplianceState for up to 15 seconds. The result becomes a failure
 * with an action, an error, or a policy save that ends in success or a storage error.
 * Screen-facing methods move the entry on retry, cancel, a click on the action, or a return from
 * background.
 */
package com.atlassian.mobilekit.devicecompliance.repo

import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceAccountData
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceEnvironment
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceVerificationCancelActionSubjectId
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceVerificationRetryActionSubjectId
import com.atlassian.mobilekit.devicecompliance.analytics.DevicePolicyReportHelper
import com.atlassian.mobilekit.devicecompliance.analytics.GASDeviceComplianceEvents
import com.atlassian.mobilekit.devicecompliance.events.framework.ComplianceState
import com.atlassian.mobilekit.devicecompliance.events.framework.Event
import com.atlassian.mobilekit.devicecompliance.events.framework.EventId
import com.atlassian.mobilekit.devicecompliance.events.framework.firstEvaluationErrorEvent
import com.atlassian.mobilekit.devicecompliance.events.framework.firstNotCompliantEvent
import com.atlassian.mobilekit.devicecompliance.events.triggers.LoginEvalTrigger
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi
import com.atlassian.mobilekit.devicepolicycore.datasource.remote.AtlassianPolicyResult
import com.atlassian.mobilekit.devicepolicycore.datasource.remote.DevicePolicyCoreUseCaseContext
import com.atlassian.mobilekit.devicepolicydata.model.DevicePolicyDataStorageResult
import com.atlassian.mobilekit.devicepolicydata.model.DevicePolicyEnvironment
import com.atlassian.mobilekit.devicepolicydata.response.AtlassianPolicyResponse
import com.atlassian.mobilekit.idcore.repository.AbstractLiveDataRepository
import java.util.SortedSet
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

internal open class DeviceComplianceVerificationRepo(
  private val devicePolicyCoreModuleApi: DevicePolicyCoreModuleApi,
  private val globalState: ComplianceState,
  private val loginEvalTrigger: LoginEvalTrigger,
  private val complianceAnalytics: DeviceComplianceAnalytics,
  private val dispatcherProvider: DispatcherProvider
) : AbstractLiveDataRepository<DeviceComplianceVerificationRequest, DeviceComplianceVerificationRepoData>(
  "KET_DEVICE_COMPLIANCE_REPO"
) {


  companion object {
    /**
     * 15 seconds, which is 15000 ms: the longest time verifyCompliance waits for every EventId to
     * report before the entry becomes ShowEvalTimeoutError.
     */
    private val eventOwnerTimeoutDelay : Long = TimeUnit.SECONDS.toMillis(15)
  }

  /**
   * Every new entry starts in StartFetchPolicy, which matches the fetch that newEntrySaved
   * launches for it.
   */
  override fun buildNewEntry(request: DeviceComplianceVerificationRequest): DeviceComplianceVerificationRepoData =
    DeviceComplianceVerificationRepoData(request, StartFetchPolicy)


  /**
   * Starts the policy fetch for a newly saved entry; its success path stores the response and then
   * calls verifyCompliance.
   */
  override fun newEntrySaved(request: DeviceComplianceVerificationRequest) {
    fetchPolicies(request.requestId, request.complianceAccountData)
  }

  /**
   * Only the three error statuses below are retried; any other status, ShowPolicyStorageError
   * included, falls through and nothing is tracked or changed.
   */
  override fun retry(data: DeviceComplianceVerificationRepoData) {
    val requestId = data.request.requestId
    when {
      data.status == ShowPolicyFetchError -> {
        trackDeviceComplianceRetryEvent(mapOf("reason" to "policyFetchError"))
        // A fetch error fetches the policies again, because no response is stored on the entry.
        updateToStatus(requestId, StartFetchPolicy)
        fetchPolicies(requestId, data.request.complianceAccountData)
      }

      // Evaluation errors and timeouts skip the fetch and reuse the response already stored on the
      // entry; verifyCompliance turns a missing one into ShowPolicyFetchError.
      data.status == ShowEvaluationError -> {
        trackDeviceComplianceRetryEvent(mapOf("reason" to "complianceEvaluationError"))
        updateToStatus(requestId, StartFetchPolicy)
        verifyCompliance(requestId)
      }

      data.status == ShowEvalTimeoutError -> {
        trackDeviceComplianceRetryEvent(mapOf("reason" to "complianceEvaluationTimeout"))
        updateToStatus(requestId, StartFetchPolicy)
        verifyCompliance(requestId)
      }
    }
  }


  /**
   * Cancels the compliance verification after an error has been acknowledged.
   * Please notice this method is identical to complianceVerificationCanceled().
   */
  open fun onErrorAcknowledged(requestId: String) {
    complianceVerificationCanceled(requestId)
  }

  /**
   * Tracks the cancel click and marks the verification of the requestId entry as canceled.
   */
  open fun complianceVerificationCanceled(requestId: String) {
    complianceAnalytics.trackPlatformEvent(
      GASDeviceComplianceEvents.getComplianceVerificationClickEvent(DeviceComplianceVerificationCancelActionSubjectId)
    )
    updateToStatus(requestId, DeviceComplianceVerificationCanceled)
  }


  /**
   * Only a DeviceComplianceVerificationFailed entry whose event has primaryActionData moves to
   * StartVerifyAction and tracks a click; every other case returns the entry unchanged.
   */
  open fun onComplianceActionClicked(requestId: String) {
    update(requestId) { action ->
      when (val status = action.status) {
        is DeviceComplianceVerificationFailed -> {
          when (val primaryAction = status.deviceComplianceEvent.eventDisplayDetails.primaryActionData) {
            null -> action
            else -> {
              val active = primaryAction.action
              complianceAnalytics.trackPlatformEvent(
                GASDeviceComplianceEvents.getComplianceVerificationClickEvent(primaryAction.actionAnalyticsData.actionSubjectId)
              )
              // The entry keeps its request and policy response, and only the status is swapped
              // for the event's action.
              action.copy(status = StartVerifyAction(active))
            }
          }
        }
        else -> action
      }
    }
  }


  open fun complianceActionStarted(requestId: String) {
    updateToStatus(requestId, ComplianceActionStarted)
  }


  /**
   * Re-verifies the compliance of the requestId entry when the activity is no longer in background,
   * unless the entry is in an error state.
   */
  open fun setActivityBackgroundState(requestId: String, activityInBackground: Boolean) {
    // if activity coming back from background
    var triggerPolicyReEval = false
    // The lookup only sets a flag, and reverifyCompliance runs after it returns; going into
    // background never triggers anything.
    with(requestId) { repoData ->
      when {
        activityInBackground -> Unit

        // Returning to foreground re-evaluates unless the entry shows one of the three retryable
        // errors, so the user still has to press retry for those.
        repoData.status != ShowPolicyFetchError && repoData.status != ShowEvaluationError && repoData.status != ShowEvalTimeoutError -> {
          triggerPolicyReEval = true
        }

        else -> Unit
      }
    }

    if (triggerPolicyReEval) {
      reverifyCompliance(requestId)
    }
  }

  /**
   * The fetch runs on the io dispatcher and its result is handled on the main dispatcher. The
   * policy report is tracked before the response is stored.
   */
  private fun fetchPolicies(requestId: String, complianceAccountData: DeviceComplianceAccountData) {
    CoroutineScope(dispatcherProvider.io).launch {
      val coreUseCaseContext = DevicePolicyCoreUseCaseContext(GASDeviceComplianceEvents.deviceComplianceVerificationScreenName)
      val policyResult: AtlassianPolicyResult =
        devicePolicyCoreModuleApi.fetchPolicy(complianceAccountData.authHeaders, complianceAccountData.deviceComplianceEnvironment.getDevicePolicyEnvironment(), coreUseCaseContext)
      withContext(dispatcherProvider.main) {
        when (policyResult) {
          is AtlassianPolicyResult.Success -> {
            val policyResponse = policyResult.atlassianPolicyResponse
            val (reportEvent, reportEventAttributes) = DevicePolicyReportHelper.getReportEvent(complianceAccountData.accountId, policyResponse)
            complianceAnalytics.trackPlatformEvent(reportEvent, reportEventAttributes)
            // This must come before verifyCompliance, which reads atlassianPolicyResponse back
            // from the entry; without it the check would drop straight to ShowPolicyFetchError.
            update(requestId) { it.copy(atlassianPolicyResponse = policyResponse) }

            verifyCompliance(requestId)
          }

          is AtlassianPolicyResult.Error -> {
            updateToStatus(requestId, ShowPolicyFetchError)
          }
        }
      }
    }
  }


  /**
   * Repeats the error-state guard of setActivityBackgroundState, so an entry in an error state
   * waits for an explicit retry.
   */
  private fun reverifyCompliance(requestId: String) {
    //do not reverify compliance if it is in error state
    with(requestId) {
      when (it.status) {
        ShowPolicyFetchError,
        ShowEvaluationError,
        ShowEvalTimeoutError -> {}
        else -> {
          // The status is reset before the evaluation, so the screen leaves a failed or action
          // state while the new result is pending.
          updateToStatus(requestId, StartFetchPolicy)
          verifyCompliance(requestId)
        }
      }
    }
  }


  /**
   * Triggers a new compliance evaluation against the fetched policies and waits until every EventId
   * has been evaluated for this requestId. If that does not happen within eventOwnerTimeoutDelay,
   * the entry moves to ShowEvalTimeoutError.
   */
  internal fun verifyCompliance(requestId: String) {
    with(requestId) { repoData ->
      val policies = repoData.atlassianPolicyResponse
      // There is nothing to evaluate without a fetched response, so the entry is shown as a fetch
      // error, which retry handles by fetching again.
      if (policies == null) {
        updateToStatus(requestId, ShowPolicyFetchError)
        return@with
      } else {
        CoroutineScope(dispatcherProvider.io).launch {
          withContext(dispatcherProvider.main) {
            // The trigger is fired on the main dispatcher; the wait that follows stays on the io
            // coroutine.
            loginEvalTrigger.triggerEvalFor(policies, requestId)
          }

          // The wait ends once the event set for this request holds at least one event for each
          // EventId value. If any id never reports, first keeps waiting until the 15000 ms timeout
          // returns null.
          val allEventIds = EventId.entries
          val finalResult = withTimeoutOrNull(eventOwnerTimeoutDelay) {
            globalState.getEventsData(requestId).first {
              // wait until every EventId has a result for this request
              it.map { event -> event.id }.containsAll(allEventIds)
            }
          }

          withContext(dispatcherProvider.main) {
            // A null result can only come from the timeout, which is tracked and then shown as
            // ShowEvalTimeoutError.
            if (finalResult == null) {
              complianceAnalytics.trackPlatformEvent(GASDeviceComplianceEvents.deviceComplianceVerificationEvalTimeoutEvent)
              updateToStatus(requestId, ShowEvalTimeoutError)
            } else {
              handleEvaluationResult(requestId, finalResult, policies)
            }
          }
        }
      }
    }

  }

  /**
   * An evaluation error takes priority over non-compliance: a set holding both an error event and
   * a not-compliant event ends in ShowEvaluationError. Which event is picked follows the set's
   * sort order. The policy is saved only when neither kind is present.
   */
  internal fun handleEvaluationResult(
    requestId: String,
    finalResult: SortedSet<Event>,
    policies: AtlassianPolicyResponse
  ) {
    val deviceComplianceEventWithError = finalResult.firstEvaluationErrorEvent()
    val deviceComplianceEvent = finalResult.firstNotCompliantEvent()

    when {
      deviceComplianceEventWithError != null -> {
        updateToStatus(requestId, ShowEvaluationError)
      }


      deviceComplianceEvent != null -> {
        // The screen event carries the attributes of the event that is shown, and that same event
        // supplies the primary action used later by onComplianceActionClicked.
        complianceAnalytics.trackPlatformEvent(
          GASDeviceComplianceEvents.deviceComplianceVerificationScreenEvent, deviceComplianceEvent.eventDisplayDetails.screenAnalyticsData.attributes
        )
        updateToStatus(
          requestId,
          DeviceComplianceVerificationFailed(deviceComplianceEvent)
        )
      }

      else -> {
        savePolicy(requestId, policies)
      }
    }
  }

  /**
   * The save uses the account id and environment from the original request, and the callback sets
   * the final status.
   */
  private fun savePolicy(requestId: String, policies: AtlassianPolicyResponse) {
    with(requestId) { repoData ->
      repoData.request.apply {
        devicePolicyCoreModuleApi.savePolicy(this.complianceAccountData.accountId, this.complianceAccountData.deviceComplianceEnvironment.getDevicePolicyEnvironment(), policies, savePolicyCallback(requestId))
      }
    }
  }


  /**
   * Only DEV and STG map to their own values; every other environment maps to PROD.
   */
  private fun DeviceComplianceEnvironment.getDevicePolicyEnvironment() : DevicePolicyEnvironment = when (this) {
    DeviceComplianceEnvironment.DEV -> DevicePolicyEnvironment.DEV
    DeviceComplianceEnvironment.STG -> DevicePolicyEnvironment.STG
    else -> DevicePolicyEnvironment.PROD
  }


  /**
   * A saved policy ends the verification as a success; a policy that could not be stored is shown
   * as a storage error. The store may answer off the main thread, so the entry is updated async.
   */
  private fun savePolicyCallback(requestId: String): (DevicePolicyDataStorageResult) -> Unit = { result ->
    val status = when (result) {
      // Only a successful store gives DeviceComplianceVerificationSuccess; this is the one path in
      // the file that reaches it.
      DevicePolicyDataStorageResult.Success -> DeviceComplianceVerificationSuccess
      DevicePolicyDataStorageResult.Error -> ShowPolicyStorageError
    }
    updateAsync(requestId) { it.copy(status = status) }
  }

  /**
   * Replaces only the status and keeps the request and any stored policy response.
   */
  private fun updateToStatus(requestId: String, status: DeviceComplianceVerificationStatus) {
    update(requestId) { it.copy(status = status) }
  }

  /**
   * Every retry click is tracked with the retry subject id plus a reason attribute naming the
   * error being retried.
   */
  private fun trackDeviceComplianceRetryEvent(attributes: Map<String, Any>) {
    complianceAnalytics.trackPlatformEvent(
      GASDeviceComplianceEvents.getComplianceVerificationClickEvent(DeviceComplianceVerificationRetryActionSubjectId),
      attributes
    )
  }
}
