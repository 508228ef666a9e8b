/*
 * A LocalAuthActivity variant with a transparent layout and no retry flow: every terminal step
 * finishes the activity at once, so the caller learns the outcome from the activity result alone.
 * Cancel yields RESULT_CANCELED, success RESULT_OK, and failure and lockout the codes 2002 and
 * 2010, with lockout also showing a toast. In-progress steps change nothing because no progress UI
 * exists here.
 */
package com.atlassian.mobilekit.module.authentication.localauth.ui

import android.os.Handler
import com.atlassian.mobilekit.module.authentication.localauth.R
import com.atlassian.mobilekit.module.authentication.localauth.viewmodel.LocalAuthCanceled
import com.atlassian.mobilekit.module.authentication.localauth.viewmodel.LocalAuthErrorLockout
import com.atlassian.mobilekit.module.authentication.localauth.viewmodel.LocalAuthFailed
import com.atlassian.mobilekit.module.authentication.localauth.viewmodel.LocalAuthInProgress
import com.atlassian.mobilekit.module.authentication.localauth.viewmodel.LocalAuthStart
import com.atlassian.mobilekit.module.authentication.localauth.viewmodel.LocalAuthStep
import com.atlassian.mobilekit.module.authentication.localauth.viewmodel.LocalAuthSuccess

class LocalAuthTransparentActivity : LocalAuthActivity() {

    private val handler = Handler()

    private val runnable = Runnable {
        if (!isFinishing && !isDestroyed && !isShowingBiometrics()) {
            cleanup()
        }
    }

    override fun setupView() {
        setContentView(R.layout.authlocal_transparent_screen)
    }

    override fun onResume() {
        super.onResume()
        startExitTask()
    }

    override fun onPause() {
        super.onPause()
        cleanExitTask()
    }

    override fun startLocalAuth(localAuthStart: LocalAuthStart) {
        // Any runnable still queued on the handler is removed before the prompt is shown, as
        // onPause also does.
        cleanExitTask()
        super.startLocalAuth(localAuthStart)
    }

    override fun processChange(step: LocalAuthStep) {
        when (step) {
            is LocalAuthCanceled -> finishWithResult(RESULT_CANCELED)
            is LocalAuthFailed -> finishWithResult(2002)
            is LocalAuthErrorLockout -> {
                showErrorLockoutToast()
                finishWithResult(2010)
            }
            is LocalAuthSuccess -> finishWithResult(RESULT_OK)
            is LocalAuthInProgress -> {
            }
            is LocalAuthStart -> startLocalAuth(step)
        }
    }

    private fun startExitTask() {
    }

    private fun cleanup() {
        // The view model is told the dialog was missing first. The activity then finishes as
        // canceled, which also stops observation.
        localAuthViewModel.reportCancelOnBiometricDialogMissing()
        finishWithResult(RESULT_CANCELED)
    }

    private fun cleanExitTask() {
        handler.removeCallbacks(runnable)
    }

    private fun isShowingBiometrics(): Boolean {
        // True while the androidx biometric fingerprint dialog fragment is attached to this
        // activity under that tag.
        return supportFragmentManager.findFragmentByTag(FINGERPRINT_DIALOG_FRAGMENT_TAG) != null
    }

    companion object {
        private const val FINGERPRINT_DIALOG_FRAGMENT_TAG = "androidx.biometric.FingerprintDialogFragment"
        private const val DELAY = 500L
    }
}
