/*
 * Runs an account deletion flow for one local account whose id arrives in the launch intent. The
 * activity requests a LiveData of DeleteAccountStep from DeleteAccountViewModel, keyed by a
 * request id, that account id and a language tag, and turns each step into one of four outcomes: a
 * loading toggle, a fragment swapped into delete_account_errors_warnings_view, a consent alert, or
 * a finish with a result code. Taps in the fragments and alerts come back through the listener
 * callbacks, which forward to the view model, and it emits the next step. The alert ids chosen
 * here decide which view model call each alert button triggers later.
 */
package com.atlassian.mobilekit.module.authentication.deleteaccount.ui

import android.content.Intent
import android.os.Bundle
import androidx.core.os.ConfigurationCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.events.DeleteAccountLinkType
import com.atlassian.mobilekit.module.authentication.deleteaccount.repo.DeleteAccountServiceType
import com.atlassian.mobilekit.module.authentication.deleteaccount.retrofit.CanCloseReason
import com.atlassian.mobilekit.module.authentication.deleteaccount.ui.DeleteAccountFlowType.ERROR
import com.atlassian.mobilekit.module.authentication.deleteaccount.ui.DeleteAccountFlowType.ERROR_FORBIDDEN
import com.atlassian.mobilekit.module.authentication.deleteaccount.ui.DeleteAccountFlowType.WARNING
import com.atlassian.mobilekit.module.authentication.deleteaccount.viewmodel.DeleteAccountCanceled
import com.atlassian.mobilekit.module.authentication.deleteaccount.viewmodel.DeleteAccountComplete
import com.atlassian.mobilekit.module.authentication.deleteaccount.viewmodel.DeleteAccountNoop
import com.atlassian.mobilekit.module.authentication.deleteaccount.viewmodel.DeleteAccountRequestSuccess
import com.atlassian.mobilekit.module.authentication.deleteaccount.viewmodel.DeleteAccountStep
import com.atlassian.mobilekit.module.authentication.deleteaccount.viewmodel.DeleteAccountViewModel
import com.atlassian.mobilekit.module.authentication.deleteaccount.viewmodel.RequestFail
import com.atlassian.mobilekit.module.authentication.deleteaccount.viewmodel.RequestStarted
import com.atlassian.mobilekit.module.authentication.deleteaccount.viewmodel.ShowDeleteAccountConfirmationDialog
import com.atlassian.mobilekit.module.authentication.deleteaccount.viewmodel.StartCanCloseRequestErrorsFlow
import com.atlassian.mobilekit.module.authentication.deleteaccount.viewmodel.StartCanCloseRequestWarningsFlow
import com.atlassian.mobilekit.module.authentication.deleteaccount.viewmodel.StartDeleteAccountEligibilityCheck
import com.atlassian.mobilekit.module.authentication.deleteaccount.viewmodel.StartWarningInterstitialFlow
import com.atlassian.mobilekit.module.authentication.di.DiInjector
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.CAN_CLOSE_FORBIDDEN
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.DELETE_ACCOUNT_FORBIDDEN
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.IO_ERROR
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.NO_CONNECTIVITY
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.TIMEOUT
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.TOO_MANY_REQUESTS
import com.atlassian.mobilekit.module.authentication.openid.AbsVMAuthActivity
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.viewmodel.ViewModelProviderFactory
import java.util.Locale
import java.util.UUID

/**
 * Launchable with [DeleteAccountActivity.start].
 * This activity performs network requests in the background and displays various screens depending on result.
 * Loading view is displayed while network requests are performed.
 * From the warnings view the user can start the warning interstitial and then the confirmation dialog.
 * Confirming the dialog starts the account deletion request.
 * The activity finishes with result code 51027 when account deletion is complete
 * and with result code 51026 when the user cancelled the flow.
 *
 * @see DeleteAccountFragment
 * @see DeleteAccountConfirmationFragment
 */
class DeleteAccountActivity : AbsVMAuthActivity(),
    DeleteAccountFragment.DeleteAccountListener,
    DeleteAccountWarningInterstitialFragment.WarningInterstitialListener,
    DeleteAccountConfirmationFragment.DeleteAccountConfirmationListener {

    /**
     * Created once per flow and written to the saved state, so a recreated activity asks the view
     * model for data under the same id instead of starting a new request.
     */
    internal lateinit var requestId: String
    private lateinit var viewModel: DeleteAccountViewModel
    /**
     * Steps that arrive while the activity is finishing or destroyed are dropped, so no fragment
     * transaction or dialog is started on an activity that is going away.
     */
    private val observer: Observer<DeleteAccountStep> = Observer { step ->
        if (!isFinishing && !isDestroyed) {
            processChange(step)
        }
    }
    /**
     * Null until setupObserver runs; kept so onDestroy can detach the observer from the exact
     * LiveData it was attached to.
     */
    private var liveData: LiveData<DeleteAccountStep>? = null

    /**
     * The only place viewModel is assigned; it must have run before onCreate reaches
     * restoreInstanceState, or the lateinit access throws.
     */
    fun inject(factory: ViewModelProviderFactory) {
        viewModel = ViewModelProvider(this, factory).get(DeleteAccountViewModel::class)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Kept ahead of super.onCreate and of every viewModel use in this method, since viewModel
        // is a lateinit set through injection.
        DiInjector.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.auth_delete_account_init_view)

        // Get the local account id we want to delete, this should be passed by the host app.
        val localId = intent.getStringExtra(KEY_LOCAL_ACCOUNT_ID)
            ?: throw IllegalArgumentException("Intent should contain local Id")
        // Generate a random unique request id, or restore the saved one for restored states
        requestId = if (savedInstanceState != null) {
            // A restored bundle is expected to contain the id written in onSaveInstanceState; if
            // the key is absent the !! throws.
            savedInstanceState.getString(KEY_DELETE_ACCOUNT_REQUEST_ID, null)!!
        } else {
            UUID.randomUUID().toString()
        }
        // Restore any paused warning/confirm account deletion flows
        viewModel.restoreInstanceState(savedInstanceState)
        // Set up view model live data observer
        setupObserver(localId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Explicit removal on top of the lifecycle-bound observe, so the observer no longer
        // receives steps from this LiveData.
        liveData?.removeObserver(observer)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(KEY_DELETE_ACCOUNT_REQUEST_ID, requestId)
        // Counterpart of restoreInstanceState in onCreate: the view model stores its paused
        // warning and confirmation state in the same bundle.
        viewModel.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    /**
     * These listener methods only forward to the view model; any visible change comes back later
     * as a step handled in processChange.
     */
    override fun startWarningInterstitial() {
        viewModel.startWarningInterstitialFlow()
    }

    override fun cancelCanCloseFlow() {
        viewModel.cancelCanCloseFlow()
    }

    override fun showDeleteAccountConfirmationDialog() {
        viewModel.showDeleteAccountConfirmationDialog()
    }

    override fun cancelWarningInterstitialFlow() {
        viewModel.cancelWarningInterstitialFlow()
    }

    override fun deleteAccountComplete() {
        viewModel.deleteAccountComplete()
    }

    override fun onBackPressed() {
        // Only the fragment in the shared container decides; the confirmation dialog shown through
        // showConsentAlert is not consulted here.
        val fragmentById = supportFragmentManager.findFragmentById(R.id.delete_account_errors_warnings_view)

        // Allow back press only if the current fragment allows it.
        if (fragmentById != null &&
            (fragmentById is DeleteAccountBackPressHandler) &&
            fragmentById.allowBackPress()) {
            super.onBackPressed()
        }
    }

    /**
     * The negative button and a user dismissal are handled the same way, by matching the alert id
     * prefix in dismissUserDialog.
     */
    override fun onConsentNegativeButtonClicked(id: String) {
        dismissUserDialog(id)
    }

    override fun onConsentUserDismissedDialog(id: String) {
        dismissUserDialog(id)
    }

    /**
     * Exact id matches come first; any other id gets a retry. Example: a TIMEOUT alert from the
     * can-close request has id CAN_CLOSE.type + "TIMEOUT", which equals none of the three ids, so
     * its positive Retry button calls retryFailedOperation.
     */
    override fun onConsentPositiveButtonClicked(id: String) {
        when {
            id == DELETE_ACCOUNT_CONFIRMATION_ID ->
                viewModel.deleteAccountRequestStarted()
            // Single-button alerts for the can-close service end that flow when acknowledged.
            id == DeleteAccountServiceType.CAN_CLOSE.type ->
                viewModel.cancelCanCloseFlow()
            // Single-button alerts for the delete service report the acknowledgement to the view
            // model.
            id == DeleteAccountServiceType.DELETE.type ->
                viewModel.onErrorAcknowledged()
            else ->
                viewModel.retryFailedOperation()
        }
    }

    override fun onLinkClicked(linkType: DeleteAccountLinkType) {
        viewModel.onLinkClicked(linkType)
    }

    private fun setupObserver(localId: String) {
        // Uses the first configured locale; if the locale list yields null the JVM default locale
        // supplies the language tag sent with the request.
        val currentLocale = ConfigurationCompat.getLocales(resources.configuration)[0]
        val languageTag = currentLocale?.toLanguageTag() ?: Locale.getDefault().toLanguageTag()
        // The request id, local id and language tag together select the data the view model
        // produces for this flow.
        liveData = viewModel.getDeleteAccountData(requestId, localId, languageTag)
        liveData?.observe(this, observer)
    }

    private fun processChange(step: DeleteAccountStep) {
        // Every screen-showing branch first turns the loading view off, so the spinner from
        // RequestStarted does not stay over the result.
        when (step) {
            // Loading view is shown while network requests are being performed.
            is RequestStarted ->
                toggleLoading(R.string.auth_loading, true)
            // Check if user can delete the account
            is StartDeleteAccountEligibilityCheck ->
                viewModel.performCanCloseRequest()
            // Show errors received from the can close request to the user
            is StartCanCloseRequestErrorsFlow -> {
                toggleLoading(R.string.auth_loading, false)
                // show errors screen
                showDeleteAccountScreen(ERROR, step.errors)
            }
            // Show warnings received from the can close request to the user
            is StartCanCloseRequestWarningsFlow -> {
                toggleLoading(R.string.auth_loading, false)
                // show warnings screen
                showDeleteAccountScreen(WARNING, step.warnings, step.accountProfile)
            }
            // Show warning interstitial page.
            is StartWarningInterstitialFlow -> {
                toggleLoading(R.string.auth_loading, false)
                launchWarningInterstitial(step.addToBackStack, step.accountProfile, step.siteNames)
            }
            // Show delete account confirmation dialog
            ShowDeleteAccountConfirmationDialog ->
                displayDeleteAccountConfirmationDialog()
            // Request failure or other errors
            is RequestFail -> {
                toggleLoading(R.string.auth_loading, false)
                handleErrors(step.errorType, step.serviceType)
            }
            // Display delete request return view
            is DeleteAccountRequestSuccess -> {
                toggleLoading(R.string.auth_loading, false)
                showDeleteAccountConfirmationScreen(step.date)
            }
            // Delete account request was completed successfully
            DeleteAccountComplete ->
                finishDeleteAccountProcess(51027)
            // Both terminal steps end the activity through finishDeleteAccountProcess, differing
            // only in the result code the caller receives.
            DeleteAccountCanceled ->
                finishDeleteAccountProcess(51026)
            // Step that needs no UI reaction; listed so the when stays exhaustive over the step
            // types.
            DeleteAccountNoop ->
                Unit // No-op
        }
    }

    private fun showDeleteAccountScreen(
        flowType: DeleteAccountFlowType,
        messageList: ArrayList<CanCloseReason>,
        accountProfile: AuthAccountProfile? = null
    ) {
        // The errors or warnings screen replaces whatever the container holds without a back stack
        // entry, so back cannot return to the previous screen.
        val deleteAccountFragment = DeleteAccountFragment.start(flowType, messageList, accountProfile)

        supportFragmentManager
            .beginTransaction()
            .replace(R.id.delete_account_errors_warnings_view, deleteAccountFragment)
            .commit()
    }

    private fun launchWarningInterstitial(
        addToBackStack: Boolean,
        accountProfile: AuthAccountProfile?,
        siteNames: List<String>
    ) {
        val deleteAccountFragment = DeleteAccountWarningInterstitialFragment.start(accountProfile, siteNames)

        // With a back stack entry, a back press that the interstitial allows pops back to the
        // screen it replaced; without one the replacement is final.
        if (addToBackStack) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.delete_account_errors_warnings_view, deleteAccountFragment)
                .addToBackStack("DeleteAccountWarningInterstitialFragment")
                .commit()
        } else {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.delete_account_errors_warnings_view, deleteAccountFragment)
                .commit()
        }
        // Reported after the commit in both branches, so the view model learns the interstitial is
        // on screen whichever path was taken.
        viewModel.warningInterstitialFlowStarted()
    }

    private fun displayDeleteAccountConfirmationDialog() {
        val title = getString(R.string.auth_delete_confirmation_alert_dialog_title_text)
        val message = getString(R.string.auth_delete_confirmation_alert_dialog_message_text)
        val positiveText = getString(
            R.string.auth_delete_confirmation_alert_dialog_positive_button_text
        )
        val negativeText = getString(android.R.string.cancel)

        // The confirmation id is matched exactly in onConsentPositiveButtonClicked to start
        // deletion and in dismissUserDialog to report the dismissal.
        showConsentAlert(
            DELETE_ACCOUNT_CONFIRMATION_ID,
            title,
            message,
            positiveText,
            negativeText, true
        )
    }

    private fun showDeleteAccountConfirmationScreen(date: String) {
        // Shown after a successful delete request with the date from the step; like the other
        // screens it replaces the container content without a back stack entry.
        val deleteAccountConfirmationFragment = DeleteAccountConfirmationFragment.start(date)

        supportFragmentManager
            .beginTransaction()
            .replace(R.id.delete_account_errors_warnings_view, deleteAccountConfirmationFragment)
            .commit()
    }

    private fun handleErrors(errorType: Type, serviceType: DeleteAccountServiceType) {
        // Handle errors to display the appropriate message
        when (errorType) {
            // A forbidden can-close result is shown as a full error screen, not an alert, built
            // from one locally created reason tagged with ERROR_FORBIDDEN_CODE.
            CAN_CLOSE_FORBIDDEN -> {
                val reason = getString(R.string.auth_delete_managed_account_error_screen_message)
                val list: ArrayList<CanCloseReason> =
                    arrayListOf(CanCloseReason(reason, ERROR_FORBIDDEN_CODE))
                showDeleteAccountScreen(ERROR_FORBIDDEN, list)
            }

            // The id is the bare service type, so its single OK button maps to cancelCanCloseFlow
            // or onErrorAcknowledged rather than a retry.
            TOO_MANY_REQUESTS -> {
                val title = getString(R.string.auth_delete_error_too_many_requests_title)
                val message = getString(R.string.auth_delete_error_too_many_requests_message)
                val positive = getString(android.R.string.ok)
                showConsentAlert(serviceType.type, title, message, positive)
            }
            DELETE_ACCOUNT_FORBIDDEN -> {
                showConsentAlert(serviceType.type,
                    getString(R.string.auth_delete_account_unable_to_delete_title),
                    getString(R.string.auth_delete_account_request_forbidden_message),
                    getString(android.R.string.ok))
            }
            // Appending the error name keeps the service-type prefix for dismissUserDialog while
            // making the id differ from the bare type, so the positive Retry button falls through
            // to retryFailedOperation and OK or dismissal ends or acknowledges the flow.
            IO_ERROR -> {
                showConsentAlert(serviceType.type + errorType.name,
                    getString(R.string.auth_delete_account_unable_to_continue),
                    getString(R.string.auth_login_io_error),
                    getString(com.atlassian.mobilekit.idcore.R.string.idcore_retry),
                    getString(android.R.string.ok))
            }
            // Same id scheme as IO_ERROR: positive retries, negative cancels or acknowledges by
            // prefix.
            TIMEOUT -> {
                showConsentAlert(serviceType.type + errorType.name,
                    getString(R.string.auth_delete_account_unable_to_continue),
                    getString(R.string.auth_login_timeout_error),
                    getString(com.atlassian.mobilekit.idcore.R.string.idcore_retry),
                    getString(android.R.string.ok))
            }

            // Same id scheme as IO_ERROR, with the no-network message.
            NO_CONNECTIVITY -> {
                showConsentAlert(serviceType.type + errorType.name,
                    getString(R.string.auth_delete_account_unable_to_continue),
                    getString(R.string.auth_login_instance_no_network_error),
                    getString(com.atlassian.mobilekit.idcore.R.string.idcore_retry),
                    getString(android.R.string.ok))
            }

            else -> {
                // Any other error type gets a generic single-button alert keyed by the bare
                // service type, so acknowledging it never retries.
                showConsentAlert(serviceType.type,
                    getString(R.string.auth_delete_account_error_generic_title),
                    getString(R.string.auth_delete_account_error_generic_message),
                    getString(android.R.string.ok))
            }
        }
    }

    /**
     * Matches by prefix so both the bare service-type ids and the ids suffixed with an error name
     * are recognised; an id matching no branch is ignored.
     */
    private fun dismissUserDialog(id: String) {
        when {
            id.startsWith(DeleteAccountServiceType.CAN_CLOSE.type) ->
                viewModel.cancelCanCloseFlow()
            id == DELETE_ACCOUNT_CONFIRMATION_ID ->
                viewModel.confirmationDialogDismissed()
            id.startsWith(DeleteAccountServiceType.DELETE.type) ->
                viewModel.onErrorAcknowledged()
        }
    }

    /**
     * The result code is set before finish so the launching component receives it when this
     * activity closes.
     */
    private fun finishDeleteAccountProcess(resultCode: Int) {
        this.setResult(resultCode)
        this.finish()
    }

    companion object {
        /**
         * Alert id for the confirmation dialog; it must stay distinct from both service-type ids
         * so the positive button is routed to deleteAccountRequestStarted.
         */
        private const val DELETE_ACCOUNT_CONFIRMATION_ID = "DELETE_ACCOUNT_CONFIRMATION_ID"
        /**
         * Bundle key for requestId, written in onSaveInstanceState and read back in onCreate.
         */
        private const val KEY_DELETE_ACCOUNT_REQUEST_ID = "KEY_DELETE_ACCOUNT_REQUEST_ID"
        /**
         * Intent extra for the account to delete; onCreate throws IllegalArgumentException when it
         * is missing.
         */
        private const val KEY_LOCAL_ACCOUNT_ID = "KEY_LOCAL_ACCOUNT_ID"
        /**
         * Code attached to the locally built reason for the forbidden can-close screen.
         */
        private const val ERROR_FORBIDDEN_CODE = "ERROR_FORBIDDEN_CODE"

        @JvmStatic
        fun start(launcher: Launcher, requestCode: Int, localId: String) {
            val intent = Intent(launcher.context, DeleteAccountActivity::class.java)
            intent.putExtra(KEY_LOCAL_ACCOUNT_ID, localId)
            launcher.launch(intent, requestCode)
        }

        /**
         * Builds an intent with no target component that carries only the local account id extra
         * that onCreate requires.
         */
        fun createNewTestIntent(localId: String): Intent {
            val intent = Intent()
            intent.putExtra(KEY_LOCAL_ACCOUNT_ID, localId)
            return intent
        }
    }
}
