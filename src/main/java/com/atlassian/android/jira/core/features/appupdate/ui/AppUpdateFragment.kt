/*
 * A fragment with no view of its own that turns the view model's app update state into Play in-app
 * update flows and into prompts on a host activity delegate. The companion's attach either reuses
 * the fragment under FRAGMENT_TAG or adds a new one, and in both cases it sets the delegate.
 * Flexible offers and downloaded installs go to the delegate, while immediate updates show a
 * dialog that this fragment owns. Results of the update flows come back through onActivityResult
 * by request code. flexibleUpdateVersion is kept in saved state so that a declined flexible flow
 * can dismiss the version it offered, even after the fragment is recreated.
 */
package com.atlassian.android.jira.core.features.appupdate.ui

import android.app.Activity
import android.content.Context
import android.app.Dialog
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.atlassian.android.jira.core.features.appupdate.domain.AppUpdate
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import com.atlassian.android.jira.core.arch.observeNonNull
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import javax.inject.Provider

class AppUpdateFragment : DaggerFragment() {

    companion object : AppUpdateUi {
        const val FRAGMENT_TAG = "com.atlassian.android.jira.core.APP_UPDATE"
        const val EXTRA_FLEXIBLE_UPDATE_VERSION = "com.atlassian.android.jira.core.FLEXIBLE_UPDATE_VERSION"
        const val RQ_START_IMMEDIATE_UPDATE = 1
        const val RQ_START_FLEXIBLE_UPDATE = 2

        /**
         * An existing fragment only has its delegate replaced. The delegate is not saved in
         * instance state, so a recreated activity must call attach again to reconnect. commitNow
         * adds the fragment synchronously, so a later lookup by tag in the same pass finds it.
         */
        override fun <A> attach(delegate: A) where A : AppCompatActivity, A : AppUpdateUi.Delegate {
            val fragmentManager = delegate.supportFragmentManager
            val existingFragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG)

            if (existingFragment is AppUpdateFragment) {
                existingFragment.delegate = delegate
            } else {
                fragmentManager.beginTransaction()
                    .add(AppUpdateFragment().apply { this.delegate = delegate }, FRAGMENT_TAG)
                    .commitNow()
            }
        }
    }

    @Inject
    lateinit var viewModelProvider: Provider<AppUpdateViewModel>

    @Inject
    lateinit var appUpdateManager: AppUpdateManager

    @Inject
    lateinit var tracker: AppUpdateTracker

    @Inject
    lateinit var errorEventLogger: ErrorEventLogger

    /**
     * The injected provider is only asked for an instance when the fragment's view model store
     * holds no AppUpdateViewModel yet.
     */
    private val viewModel: AppUpdateViewModel by viewModels {
        viewModelFactory {
            initializer {
                viewModelProvider.get()
            }
        }
    }

    /**
     * Non-null only while the immediate update dialog is shown. The null check in
     * onImmediateUpdateAvailable relies on this so dialogs do not stack.
     */
    private var forcedUpdateCta: Dialog? = null
    /**
     * Set when a flexible update is offered and cleared after its flow result arrives.
     */
    private var flexibleUpdateVersion: Int? = null
    private var delegate: AppUpdateUi.Delegate? = null

    /**
     * Kept as a field so that onStop removes the same instance that onStart added.
     */
    private val appUpdateObserver = Observer<AppUpdate> {
        onAppUpdateChanged(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        restoreFlexibleUpdateVersion(savedInstanceState)
        // Install state events feed the same DOWNLOADED handling as AppUpdate.InProgress, so the
        // install prompt can arrive from either source.
        viewModel.installState.observeNonNull(this) {
            onInstallStateChanged(it)
        }
    }

    override fun onStart() {
        super.onStart()

        // observeForever ignores the lifecycle, so the removeObserver call in onStop is what
        // limits updates to the started period.
        viewModel.appUpdate.observeForever(appUpdateObserver)
    }

    override fun onStop() {
        super.onStop()

        viewModel.appUpdate.removeObserver(appUpdateObserver)
    }

    override fun onDestroy() {
        super.onDestroy()

        dismissForceUpdateCta()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Only written when non-null. The containsKey check on restore keeps an absent version as
        // null instead of 0.
        flexibleUpdateVersion?.let {
            outState.putInt(EXTRA_FLEXIBLE_UPDATE_VERSION, it)
        }
    }

    private fun restoreFlexibleUpdateVersion(savedInstanceState: Bundle?) {
        if (savedInstanceState != null && savedInstanceState.containsKey(EXTRA_FLEXIBLE_UPDATE_VERSION)) {
            flexibleUpdateVersion = savedInstanceState.getInt(EXTRA_FLEXIBLE_UPDATE_VERSION)
        }
    }

    /**
     * Every branch yields Unit, and super runs after the request code has been handled.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) =
        when (requestCode) {
            RQ_START_IMMEDIATE_UPDATE -> onImmediateUpdateStartResult(resultCode)
            RQ_START_FLEXIBLE_UPDATE -> onFlexibleUpdateStartResult(resultCode)
            else -> Unit
        }.also { super.onActivityResult(requestCode, resultCode, data) }

    private fun onImmediateUpdateStartResult(resultCode: Int) {
        // If the user cancels the immediate update flow, we force close the task.
        if (resultCode != Activity.RESULT_OK) {
            val activity = activity

            if (activity != null) {
                activity.finishAndRemoveTask()
            }
        }
    }

    /**
     * The else branch covers null and any other AppUpdate subtype. For example, an Immediate
     * followed by null closes the dialog.
     */
    private fun onAppUpdateChanged(appUpdate: AppUpdate?) = when (appUpdate) {
        is AppUpdate.Flexible -> onFlexibleUpdateAvailable(appUpdate.info)
        is AppUpdate.Immediate -> onImmediateUpdateAvailable(appUpdate)
        is AppUpdate.InProgress -> handleFlexibleAppUpdateInstall(appUpdate.info.installStatus())
        else -> dismissForceUpdateCta()
    }

    private fun onFlexibleUpdateAvailable(flexibleUpdate: AppUpdateInfo) {
        // Remember the offered version so it can be dismissed if the update flow is declined
        flexibleUpdateVersion = flexibleUpdate.availableVersionCode()

        // Tracking only happens when a delegate exists to show the prompt.
        if (delegate != null) {
            tracker.trackFlexibleUpdateDownloadCta()
        }

        delegate?.showAppUpdateAvailable(object : AppUpdateUi.UpdateCallback {
            override fun updateAccepted() {
                tracker.trackDownloadClicked()
                tracker.trackAppUpdateConsentScreen()
                startUpdateFlow(flexibleUpdate, AppUpdateType.FLEXIBLE, RQ_START_FLEXIBLE_UPDATE)
            }

            override fun updateDismissed(userInteraction: Boolean) {
                // Only dismissals by the user mark the version as dismissed. Other dismissals
                // leave it to be offered again.
                if (userInteraction) {
                    tracker.trackDownloadDismissed()
                    viewModel.dismissFlexibleUpdate(flexibleUpdate.availableVersionCode())
                }
            }
        })
    }

    private fun onInstallStateChanged(installState: InstallState) {
        handleFlexibleAppUpdateInstall(installState.installStatus())
    }

    /**
     * Every status other than DOWNLOADED is ignored. The completeUpdate call is only reachable
     * through the delegate's prompt.
     */
    private fun handleFlexibleAppUpdateInstall(installStatus: Int) {
        if (installStatus == InstallStatus.DOWNLOADED) {
            if (delegate != null) {
                tracker.trackFlexibleUpdateInstallCta()
            }

            delegate?.showAppUpdateDownloaded {
                tracker.trackInstallClicked()
                appUpdateManager.completeUpdate()
            }
        }
    }

    /**
     * Any non-OK result dismisses the remembered version. The field is cleared in both branches,
     * so a later result cannot dismiss an old version. If nothing was remembered, nothing is
     * dismissed.
     */
    private fun onFlexibleUpdateStartResult(resultCode: Int) {
        if (resultCode != Activity.RESULT_OK) {
            tracker.trackUpdateDeclined()
            flexibleUpdateVersion?.let {
                viewModel.dismissFlexibleUpdate(it)
            }
        } else {
            tracker.trackUpdateAccepted()
        }

        flexibleUpdateVersion = null
    }

    private fun onImmediateUpdateAvailable(update: AppUpdate.Immediate) {
        // Repeated Immediate emissions, such as a re-delivery after each onStart, reuse the open
        // dialog instead of opening another.
        if (forcedUpdateCta == null) {
            val context = requireContext()
            forcedUpdateCta = ImmediateUpdateDialog(
                context = context,
                reason = update.reason,
                learnMoreClicked = { tracker.trackLearnMoreClicked() },
                update = {
                    tracker.trackContinueImmediateUpdateClicked()
                    startUpdateFlow(update.info, AppUpdateType.IMMEDIATE, RQ_START_IMMEDIATE_UPDATE)
                }
            )
            // Clearing the field when the user closes the dialog lets a later Immediate emission
            // show a new one.
            forcedUpdateCta?.setOnDismissListener {
                forcedUpdateCta = null
            }

            forcedUpdateCta?.show()
            tracker.trackImmediateUpdateModal(update.reason)
        }
    }

    /**
     * Passing this fragment's startIntentSenderForResult routes the result to its own
     * onActivityResult under the given request code.
     */
    private fun startUpdateFlow(appUpdateInfo: AppUpdateInfo, @AppUpdateType appUpdateType: Int, requestCode: Int) {
        try {
            appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                ::startIntentSenderForResult,
                AppUpdateOptions.newBuilder(appUpdateType).build(),
                requestCode
            )
        } catch (e: IntentSender.SendIntentException) {
            // This runs for both update types, so a failed immediate flow also dismisses that
            // version through dismissFlexibleUpdate.
            viewModel.dismissFlexibleUpdate(appUpdateInfo.availableVersionCode())
            errorEventLogger.logError(e, "Failed to start update flow")
        }
    }

    private fun dismissForceUpdateCta() {
        // The listener is removed first so that dismissing does not run the field-clearing
        // callback. The field is then cleared directly.
        forcedUpdateCta?.setOnDismissListener(null)
        forcedUpdateCta?.dismiss()
        forcedUpdateCta = null
    }
}
