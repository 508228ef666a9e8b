package com.atlassian.mobilekit.devicecompliance.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.annotation.StringRes
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceProductInfo
import com.atlassian.mobilekit.devicecompliance.R
import com.atlassian.mobilekit.devicecompliance.di.DeviceComplianceContainer
import com.atlassian.mobilekit.devicecompliance.events.framework.Event.NonCompliantEvent
import com.atlassian.mobilekit.devicecompliance.events.framework.StartIntent
import com.atlassian.mobilekit.devicecompliance.events.framework.StartLogout
import com.atlassian.mobilekit.devicecompliance.events.framework.StartPlayStore
import com.atlassian.mobilekit.devicecompliance.events.framework.UpdatePolicy
import com.atlassian.mobilekit.devicecompliance.repo.ShowComplianceError
import com.atlassian.mobilekit.devicecompliance.repo.ShowPolicyUpdateError
import com.atlassian.mobilekit.devicecompliance.repo.StartTrackerComplianceAction
import com.atlassian.mobilekit.devicecompliance.viewmodel.DeviceComplianceTrackerStep
import com.atlassian.mobilekit.devicecompliance.viewmodel.DeviceComplianceTrackerViewModel
import java.util.UUID
import javax.inject.Inject
import javax.inject.Provider

/**
 * This class is used to monitor changes in the compliance state and ensure appropriate UI presentation.
 * It handles the lifecycle of the device compliance process by
 * observing and reacting to state changes initiated by the [DeviceComplianceTrackerViewModel], ensuring
 * the UI component reflects the current compliance state, manages user interactions, and handles necessary
 * UI elements like alerts and progress dialogs.
 *
 * The responsibilities include:
 * - Dependency injection setup to include necessary services and providers.
 * - Listening for and updating UI in response to changes in compliance status received from [DeviceComplianceTrackerViewModel].
 * - Handling user interactions with the Compose-based UI views.
 * - Managing the display and dismissal of progress and alert dialogs based on compliance events.
 *
 * This class also manages the instantiation of the ViewModel through Dagger for lifecycle-aware operations and handles
 * state restoration and saving instance states on Activity lifecycle changes.
 */
internal class DeviceComplianceTrackerActivity : AbsDeviceComplianceActivity() {
    private lateinit var viewModel: DeviceComplianceTrackerViewModel
    private lateinit var requestId: String

    @Inject
    internal lateinit var deviceComplianceProductInfo: DeviceComplianceProductInfo

    /**
     * Injects the required dependencies into the activity.
     *
     * @param trackerViewModel A provider for the DeviceComplianceTrackerViewModel.
     */
    @Inject
    internal fun inject(trackerViewModel: Provider<DeviceComplianceTrackerViewModel>) {
        // The factory ignores modelClass and always returns a fresh instance from the provider.
        // ViewModelProvider only calls it when this activity's ViewModelStore has no tracker view
        // model yet, so a configuration change reuses the existing one.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return trackerViewModel.get() as T
            }
        })
            .get(DeviceComplianceTrackerViewModel::class)
    }

    /**
     * Called when the activity is starting. Initializes the activity's components,
     * sets up dependency injection and retrieves necessary parameters from the intent.
     *
     * @param savedInstanceState Bundle containing the activity's previously frozen state, if any.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first because viewModel is lateinit and is read a few lines later;
        // reading it before inject() throws UninitializedPropertyAccessException.
        DeviceComplianceContainer.component.inject(this)
        super.onCreate(savedInstanceState)
        requestId = if (savedInstanceState != null) {
            // On recreation the id saved in onSaveInstanceState is reused, so
            // getDeviceComplianceTrackerData is called for the same request as before. A bundle
            // without this key throws a NullPointerException here.
            savedInstanceState.getString("KEY_DEVICE_COMPLIANCE_TRACKER_REQUEST_ID", null)!!
        } else {
            UUID.randomUUID().toString()
        }
        // Starting this activity without this extra fails fast. createNewIntent is the builder
        // that always sets it.
        val deviceComplianceEvent = intent.getParcelableExtra<NonCompliantEvent>("KEY_DEVICE_COMPLIANCE_INFO")
            ?: throw IllegalArgumentException("The DeviceComplianceTrackerActivity intent should contain compliance data")
        // This restores whatever viewModel.onSaveInstanceState wrote into the same bundle. A null
        // bundle is passed through on a first start.
        viewModel.restoreInstanceState(savedInstanceState)
        setupObserver(requestId, deviceComplianceEvent)
        // The empty callback consumes every back press, so this screen cannot be left with back.
        onBackPressedDispatcher.addCallback {
            // Back presses are consumed without navigating away
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Any progress dialog still showing is hidden when the activity is destroyed.
        dismissProgressDialog()
    }

    /**
     * Saves the state of the activity to the provided bundle. This method is called before onDestroy() if
     * the system is to recreate the activity later.
     *
     * @param outState Bundle where the activity's state will be saved.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This key must match the one read in onCreate, or recreation throws.
        outState.putString("KEY_DEVICE_COMPLIANCE_TRACKER_REQUEST_ID", requestId)
        viewModel.onSaveInstanceState(outState)
    }

    /**
     * Called when the user dismisses the dialog shown by this activity.
     */
    override fun onUserDismissedDialog() {
        viewModel.onErrorAcknowledged()
    }

    /**
     * Callback for the positive button click of dialogs.
     *
     * @param id ID of the dialog whose positive button was clicked.
     */
    override fun onConsentPositiveButtonClicked(id: String) {
        // Only the policy-update error alert is handled. Positive clicks on any other dialog id
        // are ignored.
        when (id) {
            "ID_UPDATE_POLICY_ERROR" -> viewModel.onErrorAcknowledged()
        }
    }

    /**
     * Callback for the negative button click of dialogs.
     *
     * @param id ID of the dialog whose negative button was clicked.
     */
    override fun onConsentNegativeButtonClicked(id: String) {
        // No action needed for negative button click
    }

    /**
     * Callback for when the user dismisses the dialog.
     *
     * @param id ID of the dialog that was dismissed by the user.
     */
    override fun onConsentUserDismissedDialog(id: String) {
        // Dismissing the policy-update alert acknowledges the error, the same as pressing OK.
        when (id) {
            "ID_UPDATE_POLICY_ERROR" -> viewModel.onErrorAcknowledged()
        }
    }

    /**
     * Updates the compliance event details in the view model.
     *
     * @param event DeviceComplianceEvent containing updated compliance information.
     */
    fun updateComplianceEvent(event: NonCompliantEvent) {
        viewModel.updateComplianceEvent(event)
    }

    /**
     * Sets up an observer on the view model's live data to react to changes in device compliance state.
     *
     * @param requestId The ID of the current compliance request.
     * @param deviceComplianceEvent The initial compliance event to handle.
     */
    private fun setupObserver(requestId: String, deviceComplianceEvent: NonCompliantEvent) {
        val deviceComplianceTrackerData = viewModel.getDeviceComplianceTrackerData(requestId, deviceComplianceEvent)
        // The observer is tied to this activity's lifecycle. Steps that arrive while finishing or
        // destroyed, and null steps, are dropped.
        deviceComplianceTrackerData.observe(this) { trackerStep: DeviceComplianceTrackerStep? ->
            if (!isFinishing && !isDestroyed && trackerStep != null) {
                processChange(trackerStep)
            }
        }
    }

    /**
     * Processes changes in compliance state based on the current [trackerStep] state.
     * This method handles UI updates based on error statuses or pending actions.
     *
     * @param trackerStep Current state of the compliance tracking process.
     */
    private fun processChange(trackerStep: DeviceComplianceTrackerStep) {
        val status = trackerStep.status
        when {
            status is ShowComplianceError -> {
                dismissProgressDialog()
                // A ShowComplianceError step must carry its event; a null one throws here.
                val event = trackerStep.deviceComplianceEvent!!
                configureComplianceView(event, trackerStep.showPrimaryAction, trackerStep.showSecondaryAction)
            }
            status is ShowPolicyUpdateError -> {
                dismissProgressDialog()
                val title = getString(R.string.devicecompliance_error_title_fetch_policy)
                val message = getString(R.string.devicecompliance_error_msg_fetch_policy)
                showConsentAlert(
                    id = "ID_UPDATE_POLICY_ERROR",
                    title = title,
                    message = message,
                    positiveButtonText = getString(com.atlassian.mobilekit.idcore.R.string.idcore_ok),
                )
            }
            status is StartTrackerComplianceAction -> {
                // Every branch hides the progress dialog first, so a dialog shown for UpdatePolicy
                // or StartLogout stays up until the next step arrives.
                dismissProgressDialog()
                when (val action = status.action) {
                    is StartIntent -> {
                        startIntent(action.intentAction, this::class.java.simpleName)
                        // Only actions that leave the app report completion back. UpdatePolicy and
                        // StartLogout just show progress and wait for the view model to publish a
                        // new step.
                        viewModel.complianceActionStarted()
                    }
                    is StartPlayStore -> {
                        launchPlayStore(action.instantAppKey, this::class.java.simpleName)
                        viewModel.complianceActionStarted()
                    }
                    UpdatePolicy -> {
                        showProgressDialog(R.string.devicecompliance_progress_dialog_update_text)
                    }
                    StartLogout -> {
                        showProgressDialog(R.string.devicecompliance_logout_progress_dialog_text)
                    }
                }
            }
        }
    }

    /**
     * Configures and applies the compose-based UI based on the compliance event data.
     * Sets up the UI elements based on whether primary or secondary actions should be displayed.
     *
     * @param deviceComplianceEvent The compliance event containing the details to display.
     * @param showPrimaryAction Whether to show the primary action.
     * @param showSecondaryAction Whether to show the secondary action.
     */
    private fun configureComplianceView(deviceComplianceEvent: NonCompliantEvent, showPrimaryAction: Boolean, showSecondaryAction: Boolean) {
        val eventDisplayDetails = deviceComplianceEvent.eventDisplayDetails
        val primaryButtonData = if (showPrimaryAction) eventDisplayDetails.primaryActionData else null
        // Hidden actions get null button data and a no-op click handler, so a hidden button can
        // never reach the view model.
        val primaryClickAction: () -> Unit = if (showPrimaryAction) { { viewModel.onPrimaryActionClicked() } } else { {} }
        val secondaryButtonData = if (showSecondaryAction) eventDisplayDetails.secondaryActionData else null
        val secondaryClickAction: () -> Unit = if (showSecondaryAction) {
            { viewModel.onSecondaryActionClicked() }
        } else {
            {}
        }
        val composeView = ComposeView(this).apply {
            setContent {
                DeviceComplianceComposeView(
                    productLogo = deviceComplianceProductInfo.productLogo,
                    titleData = eventDisplayDetails.titleData,
                    descriptionData = eventDisplayDetails.descriptionData,
                    primaryActionData = primaryButtonData,
                    primaryButtonClickListener = primaryClickAction,
                    secondaryActionData = secondaryButtonData,
                    secondaryButtonClickListener = secondaryClickAction,
                )
            }
        }
        // Each ShowComplianceError step replaces the whole content with a new ComposeView.
        setContentView(composeView)
    }

    /**
     * Displays a progress dialog with a specified message.
     *
     * @param message String resource ID of the string to display in the dialog.
     */
    private fun showProgressDialog(@StringRes message: Int) {
        toggleLoading(message, true)
    }

    /**
     * Dismisses the currently displayed progress dialog.
     */
    private fun dismissProgressDialog() {
        // toggleLoading takes a message id even when hiding; this string is passed only to satisfy
        // that parameter.
        toggleLoading(R.string.devicecompliance_progress_dialog_update_text, false)
    }

    companion object {
        /**
         * This sets the extra under the key that onCreate requires.
         */
        fun createNewIntent(context: Context, deviceComplianceEvent: NonCompliantEvent): Intent {
            val intent = Intent(context, DeviceComplianceTrackerActivity::class.java)
            intent.putExtra("KEY_DEVICE_COMPLIANCE_INFO", deviceComplianceEvent)
            return intent
        }
    }
}
