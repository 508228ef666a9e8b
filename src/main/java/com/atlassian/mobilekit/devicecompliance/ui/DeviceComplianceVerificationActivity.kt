/*
 * Runs a single device compliance check and shows its progress. The account data comes from the
 * launch intent, and a request ID is kept across recreation. The Activity observes a LiveData of
 * verification steps from an injected view model. processChange turns each step into a UI action:
 * a progress dialog, a retryable or plain error alert, a Compose screen for the non-compliant
 * state, or launching an intent or Play Store page. Back presses and dialog buttons go back to the
 * view model, which emits the next step. Cancel and success steps set a result code and finish the
 * Activity.
 */
package com.atlassian.mobilekit.devicecompliance.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceAccountData
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceProductInfo
import com.atlassian.mobilekit.devicecompliance.R
import com.atlassian.mobilekit.devicecompliance.di.DeviceComplianceContainer
import com.atlassian.mobilekit.devicecompliance.events.framework.Event
import com.atlassian.mobilekit.devicecompliance.events.framework.StartIntent
import com.atlassian.mobilekit.devicecompliance.events.framework.StartPlayStore
import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceVerificationCanceled
import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceVerificationFailed
import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceVerificationSuccess
import com.atlassian.mobilekit.devicecompliance.repo.ShowEvalTimeoutError
import com.atlassian.mobilekit.devicecompliance.repo.ShowEvaluationError
import com.atlassian.mobilekit.devicecompliance.repo.ShowPolicyFetchError
import com.atlassian.mobilekit.devicecompliance.repo.ShowPolicyStorageError
import com.atlassian.mobilekit.devicecompliance.repo.StartFetchPolicy
import com.atlassian.mobilekit.devicecompliance.repo.StartVerifyAction
import com.atlassian.mobilekit.devicecompliance.viewmodel.DeviceComplianceVerificationStep
import com.atlassian.mobilekit.devicecompliance.viewmodel.DeviceComplianceVerificationViewModel
import com.atlassian.mobilekit.idcore.R as CoreR
import java.util.UUID
import javax.inject.Inject
import javax.inject.Provider

class DeviceComplianceVerificationActivity : AbsDeviceComplianceActivity() {

    /**
     * Names the verification run passed to the view model. It is written in onSaveInstanceState
     * and read back in onCreate, so a recreated Activity asks for the same run.
     */
    private lateinit var requestId: String
    internal lateinit var viewModel: DeviceComplianceVerificationViewModel
    /**
     * Nullable so that stopObserving does nothing if onCreate threw before setupObserver assigned
     * it.
     */
    private var liveData: LiveData<DeviceComplianceVerificationStep>? = null
    private lateinit var complianceAccountData: DeviceComplianceAccountData

    @Inject
    internal lateinit var deviceComplianceProductInfo: DeviceComplianceProductInfo

    /**
     * Ignores steps that arrive once the Activity is finishing or destroyed, such as after
     * finishWithResult has called finish(). This avoids touching dialogs or content on a dying
     * Activity.
     */
    private val observer = Observer<DeviceComplianceVerificationStep> { step ->
        if (!isFinishing && !isDestroyed) {
            processChange(step)
        }
    }

    /**
     * The factory calls the provider only when ViewModelProvider has no stored instance for this
     * Activity. After a configuration change the existing view model and its state are reused.
     */
    @Inject
    internal fun inject(verificationViewModel: Provider<DeviceComplianceVerificationViewModel>) {
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = verificationViewModel.get() as T
        }).get(DeviceComplianceVerificationViewModel::class)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so that viewModel and deviceComplianceProductInfo are assigned
        // before any code below reads them.
        DeviceComplianceContainer.component.inject(this)
        super.onCreate(savedInstanceState)

        val extras = intent.getParcelableExtra<DeviceComplianceAccountData?>(
            "KEY_DEVICE_COMPLIANCE_ACCOUNT_DATA"
        )
        // A missing extra is treated as a caller error and fails fast. createNewIntent always
        // supplies this key.
        complianceAccountData =
            extras ?: throw IllegalArgumentException("The DeviceComplianceVerificationActivity intent should contain compliance data")

        // Keep the original request ID when the Activity is recreated; a new one is only generated on first start.
        requestId = if (savedInstanceState != null) {
            // do not overwrite the id
            savedInstanceState.getString("KEY_DEVICE_COMPLIANCE_VERIFICATION_REQUEST_ID", null)!!
        } else {
            UUID.randomUUID().toString()
        }

        // The view model reads its own state from the same bundle that onSaveInstanceState filled.
        // This happens before the observer is attached.
        viewModel.restoreInstanceState(savedInstanceState)
        setupObserver()
        // Back does not finish the Activity directly. The cancel goes through the view model,
        // whose canceled step later reaches processChange and finishes with 1191.
        onBackPressedDispatcher.addCallback {
            // hardware back pressed compliance canceled
            viewModel.complianceVerificationCanceled()
        }
    }

    override fun onStart() {
        super.onStart()
        // The background flag is cleared on every start.
        viewModel.setActivityBackgroundState(false)
    }

    override fun onStop() {
        super.onStop()
        // The flag is set on stop only when the stop is not part of a configuration change, so a
        // rotation is not reported as going to the background.
        if (isChangingConfigurations == false) {
            viewModel.setActivityBackgroundState(true)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Pairs with the read in onCreate, where the !! would throw on recreation if this key were
        // missing.
        outState.putString("KEY_DEVICE_COMPLIANCE_VERIFICATION_REQUEST_ID", requestId)
        viewModel.onSaveInstanceState(outState)
    }

    override fun onUserDismissedDialog() {
        // Any plain error alert dismissal is reported as acknowledged.
        viewModel.onErrorAcknowledged()
    }

    override fun onConsentPositiveButtonClicked(id: String) {
        // Only the two consent alerts from showPolicyFetchError and showUnexpectedError use these
        // IDs. Their positive button is the retry label, so it restarts the check. Other IDs are
        // ignored.
        if(id == "ID_FETCH_POLICY_ERROR" || id == "ID_TIMEOUT_ERROR") {
            viewModel.retryAfterError()
        }
    }

    override fun onConsentNegativeButtonClicked(id: String) {
        // The negative button on either retryable alert means the user accepted the error without
        // retrying.
        if(id == "ID_FETCH_POLICY_ERROR" || id == "ID_TIMEOUT_ERROR") {
            viewModel.onErrorAcknowledged()
        }
    }

    override fun onConsentUserDismissedDialog(id: String) {
        if(id == "ID_FETCH_POLICY_ERROR" || id == "ID_TIMEOUT_ERROR") {
            viewModel.onErrorAcknowledged()
        }
    }

    private fun setupObserver() {
        // The LiveData is owned by this Activity's lifecycle, so steps are delivered only while it
        // is at least started.
        liveData = viewModel.getDeviceComplianceVerificationData(requestId, complianceAccountData)
        liveData?.observe(this@DeviceComplianceVerificationActivity, observer)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also called from finishWithResult. Removing an observer that is no longer registered has
        // no effect.
        stopObserving()
    }

    private fun processChange(step: DeviceComplianceVerificationStep) {

        // Except for StartFetchPolicy, every branch that shows new UI first hides the spinner.
        when (step.status) {
            is StartFetchPolicy -> {
                showProgressDialog()
            }
            is ShowPolicyFetchError -> {
                dismissProgressDialog()
                showPolicyFetchError()
            }
            is ShowEvaluationError, is ShowEvalTimeoutError -> {
                // Both errors are handled the same way here.
                dismissProgressDialog()
                showUnexpectedError()
            }
            is DeviceComplianceVerificationCanceled -> {
                // Cancel and success finish with distinct result codes for the caller: 1191 and
                // 1190.
                finishWithResult(1191)
            }
            is DeviceComplianceVerificationSuccess -> {
                finishWithResult(1190)
            }
            is DeviceComplianceVerificationFailed -> {
                dismissProgressDialog()
                // Replaces the whole content view with the Compose screen built from the event's
                // display details.
                showComplianceView(step.status.deviceComplianceEvent)
            }
            is ShowPolicyStorageError -> {
                dismissProgressDialog()
                showPolicyStorageError()
            }
            is StartVerifyAction -> {
                dismissProgressDialog()
                // An action that is neither StartIntent nor StartPlayStore launches nothing and
                // does not notify the view model.
                val event = step.status.action
                if (event is StartIntent) {
                    startIntent(
                        event.intentAction,
                        "DeviceComplianceVerificationActivity"
                    )
                    // Tells the view model the external action is underway once it has been
                    // launched.
                    viewModel.complianceActionStarted()
                } else if (event is StartPlayStore) {
                    launchPlayStore(
                        event.instantAppKey,
                        "DeviceComplianceVerificationActivity"
                    )
                    viewModel.complianceActionStarted()
                }
            }
        }
    }

    private fun finishWithResult(resultCode: Int) {
        // The result is set before finish() so the caller receives it. Observation stops first so
        // no later step is processed.
        dismissProgressDialog()
        setResult(resultCode)
        stopObserving()
        finish()
    }

    private fun stopObserving() {
        liveData?.removeObserver(observer)
    }


    private fun showProgressDialog() {
        // Showing and hiding use the same text; the boolean decides which happens.
        toggleLoading(R.string.devicecompliance_progress_dialog_text, true)
    }

    private fun dismissProgressDialog() {
        toggleLoading(R.string.devicecompliance_progress_dialog_text, false)
    }

    private fun showPolicyFetchError() {
        // The ID links the buttons back to the onConsent handlers above. Retry is the positive
        // button and OK is the negative one.
        showConsentAlert(
            "ID_FETCH_POLICY_ERROR",
            getString(R.string.devicecompliance_error_title_fetch_policy),
            getString(R.string.devicecompliance_error_msg_fetch_policy),
            getString(CoreR.string.idcore_retry),
            getString(CoreR.string.idcore_ok)
        )
    }

    private fun showUnexpectedError() {
        showConsentAlert(
            "ID_TIMEOUT_ERROR",
            getString(R.string.devicecompliance_error_title_unexpected),
            getString(R.string.devicecompliance_error_msg_unexpected),
            getString(CoreR.string.idcore_retry),
            getString(CoreR.string.idcore_ok)
        )
    }

    /**
     * Unlike the two other errors, no ID or retry label is passed, so the retry path in
     * onConsentPositiveButtonClicked does not apply here.
     */
    private fun showPolicyStorageError() {
        showErrorAlert(
            R.string.devicecompliance_error_title_store_policy,
            R.string.devicecompliance_error_msg_store_policy
        )
    }

    private fun showComplianceView(deviceComplianceEvent: Event.NonCompliantEvent) {
        val eventDisplayDetails = deviceComplianceEvent.eventDisplayDetails
        val complianceComposeView = ComposeView(this@DeviceComplianceVerificationActivity)
        complianceComposeView.setContent {
            // The primary action's click goes to the view model rather than acting here. Any
            // action it triggers returns through processChange.
            DeviceComplianceComposeView(
                deviceComplianceProductInfo.productLogo,
                eventDisplayDetails.titleData,
                eventDisplayDetails.descriptionData,
                eventDisplayDetails.primaryActionData,
                { viewModel.onComplianceActionClicked() }
            )
        }
        setContentView(complianceComposeView)
    }

    companion object {
        /**
         * The extra key must match the one onCreate reads, or the Activity throws on start.
         */
        fun createNewIntent(context: Context, deviceComplianceAccountData: DeviceComplianceAccountData): Intent {
            val intent = Intent(context, DeviceComplianceVerificationActivity::class.java)
            intent.putExtra("KEY_DEVICE_COMPLIANCE_ACCOUNT_DATA", deviceComplianceAccountData)
            return intent
        }
    }
}
