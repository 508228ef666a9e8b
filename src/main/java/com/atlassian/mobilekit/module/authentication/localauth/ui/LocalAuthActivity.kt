/*
 * Runs one local biometric authentication request for a caller. The view model is built through an
 * injected provider, and the activity subscribes to the LiveData of LocalAuthStep values that the
 * view model returns for a request id and the prompt info from the Intent. Each step becomes a UI
 * change. A LocalAuthStart step shows the biometric prompt, success finishes with RESULT_OK, and
 * cancel, failure and lockout show a retry button. Retry swaps in a fresh UUID request id and
 * subscribes again. The id survives recreation through the saved-instance bundle, and the
 * lock-down extra decides whether a back press may leave.
 */
package com.atlassian.mobilekit.module.authentication.localauth.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.R as BiometricR
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthProductInfo
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthPromptInfo
import com.atlassian.mobilekit.module.authentication.localauth.R
import com.atlassian.mobilekit.module.authentication.localauth.di.LocalAuthDependencyContainer
import com.atlassian.mobilekit.module.authentication.localauth.system.BiometricPromptProvider
import com.atlassian.mobilekit.module.authentication.localauth.viewmodel.LocalAuthCanceled
import com.atlassian.mobilekit.module.authentication.localauth.viewmodel.LocalAuthErrorLockout
import com.atlassian.mobilekit.module.authentication.localauth.viewmodel.LocalAuthFailed
import com.atlassian.mobilekit.module.authentication.localauth.viewmodel.LocalAuthInProgress
import com.atlassian.mobilekit.module.authentication.localauth.viewmodel.LocalAuthStart
import com.atlassian.mobilekit.module.authentication.localauth.viewmodel.LocalAuthStep
import com.atlassian.mobilekit.module.authentication.localauth.viewmodel.LocalAuthSuccess
import com.atlassian.mobilekit.module.authentication.localauth.viewmodel.LocalAuthViewModel
import java.util.UUID
import javax.inject.Provider

open class LocalAuthActivity : AppCompatActivity() {

    internal lateinit var biometricPromptProvider: BiometricPromptProvider

    internal lateinit var localAuthViewModel: LocalAuthViewModel

    private var liveData: LiveData<LocalAuthStep>? = null

    /**
     * Steps that arrive while the activity is finishing or destroyed are dropped, so no UI or
     * prompt work starts on an activity that is going away.
     */
    private val observer = Observer<LocalAuthStep> { localAuthStep ->
        if (!isFinishing && !isDestroyed) {
            processChange(localAuthStep)
        }
    }

    /**
     * This is the key the view model uses to hand out this request's LiveData. It is kept across
     * recreation by onSaveInstanceState and replaced on every retry by reset.
     */
    internal lateinit var requestId: String

    fun inject(localAuthViewModelProvider: Provider<LocalAuthViewModel>) {
        // The factory ignores modelClass and returns whatever the provider yields, so the
        // unchecked cast only holds for LocalAuthViewModel. ViewModelProvider reuses an instance
        // already stored for this activity, so the provider is only called when none exists yet.
        localAuthViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = localAuthViewModelProvider.get() as T
        }).get(LocalAuthViewModel::class)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies are injected before anything else because setupObserver, called at the end
        // of onCreate, needs localAuthViewModel.
        LocalAuthDependencyContainer.component.inject(this)

        super.onCreate(savedInstanceState)
        setupView()

        intent.getParcelableExtra<LocalAuthProductInfo>(KEY_LOCAL_AUTH_PRODUCT_INFO)?.let { configureUi(it) }
        // A first start gets a new UUID. After recreation, the saved id is reused so the view
        // model is asked about the same request again. The !! throws if a saved bundle lacks the
        // key.
        requestId = if (savedInstanceState != null) {
            savedInstanceState.getString(KEY_LOCAL_AUTH_REQUEST_ID, null)!!
        } else {
            UUID.randomUUID().toString()
        }
        requestId ?: run {
            finish()
            return
        }

        setupObserver()
    }

    /**
     * Setup view which is the root view of the Activity.
     */
    internal open fun setupView() {
        setContentView(R.layout.authlocal_screen)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_LOCAL_AUTH_REQUEST_ID, requestId)
    }

    override fun onDestroy() {
        super.onDestroy()
        stopObserving()
    }

    override fun onBackPressed() {
        // With lock-down on, the view model still hears of the press but the activity stays.
        // Otherwise observation stops, the view model is told of the exit, and default back
        // handling finishes the activity without a result set, which Android reports as
        // RESULT_CANCELED.
        val isBlocking = shouldLockDown()

        localAuthViewModel.localAuthBackPressed(isBlocking)

        if (!isBlocking) {
            exitLocalAuth()
            super.onBackPressed()
        }
    }

    private fun configureUi(productInfo: LocalAuthProductInfo) {
        findViewById<ImageView?>(R.id.authlocal_product_logo)?.setImageResource(productInfo.productLogo)
    }

    /**
     * This throws if the Intent has no prompt info extra, so the activity must be launched with an
     * Intent built by createNewIntent.
     */
    private fun getLocalPromptInfo(): LocalAuthPromptInfo = intent.getParcelableExtra<LocalAuthPromptInfo>(KEY_LOCAL_AUTH_PROMPT_INFO)!!

    private fun shouldLockDown(): Boolean = intent.getBooleanExtra(KEY_LOCAL_AUTH_LOCK_DOWN, false)

    private fun setupObserver(prevRequestId: String? = null) {
        // The view model may return null. In that case nothing is observed and liveData stays
        // null, which stopObserving tolerates. Observing with this activity as lifecycle owner
        // delivers steps only while it is at least started.
        liveData = localAuthViewModel.getLocalAuthData(requestId, getLocalPromptInfo(), prevRequestId).also {
            it?.observe(this, observer)
        }
    }

    /**
     * The observer is detached from the old LiveData before the id changes, so late steps of the
     * abandoned request never reach processChange. The old id is then passed to the view model
     * along with the new one.
     */
    private fun reset() {
        stopObserving()
        val prevRequestId = requestId
        requestId = UUID.randomUUID().toString()
        setupObserver(prevRequestId)
    }

    /**
     * Based on the change, set correct state of UI
     */
    internal open fun processChange(step: LocalAuthStep) {
        // Cancel, failure and lockout all end with the progress bar hidden and retry shown. An
        // in-progress step does the reverse. Subclasses override this method to map steps
        // differently.
        when (step) {
            is LocalAuthCanceled -> enableRetryButton()
            is LocalAuthFailed -> {
                enableRetryButton()
            }
            is LocalAuthErrorLockout -> {
                showErrorLockoutToast()
                enableRetryButton()
            }
            is LocalAuthSuccess -> finishWithResult(RESULT_OK)
            is LocalAuthInProgress -> {
                progressBar(true)
                retryButton(false)
            }
            is LocalAuthStart -> startLocalAuth(step)
        }
    }

    private fun enableRetryButton() {
        progressBar(false)
        retryButton(true)
    }

    internal fun showErrorLockoutToast() {
        Toast.makeText(this, BiometricR.string.fingerprint_error_lockout, Toast.LENGTH_LONG).show()
    }

    internal open fun startLocalAuth(localAuthStart: LocalAuthStart) {
        // The prompt is shown first, and then the view model is told the run started, both with
        // the same callback taken from the step.
        localAuthStart.authCallback.also { authCallback ->
            biometricPromptProvider.showBiometricPrompt(
                    fragmentActivity = this,
                    biometricPromptConfig = localAuthStart.promptInfo,
                    localAuthCallback = authCallback,
                    shouldConnect = localAuthStart.shouldConnect)

            localAuthViewModel.localAuthStarted(authCallback)
        }
    }

    private fun exitLocalAuth() {
        stopObserving()
        localAuthViewModel.localAuthExited()
    }

    private fun stopObserving() {
        liveData?.removeObserver(observer)
    }

    /**
     * setResult has to precede finish for resultCode to reach the caller. exitLocalAuth in between
     * stops observation and notifies the view model.
     */
    internal fun finishWithResult(resultCode: Int) {
        setResult(resultCode)
        exitLocalAuth()
        finish()
    }

    private fun progressBar(enable: Boolean) {
        // Views are looked up as nullable, so a layout set by an overriding setupView may leave
        // them out.
        findViewById<ProgressBar?>(R.id.authlocal_progressbar)?.visibility = if (enable) View.VISIBLE else View.GONE
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun retryButton(enable: Boolean) {
        findViewById<Button?>(R.id.authlocal_btn_retry)?.also {
            if (enable) {
                it.visibility = View.VISIBLE
                // A new listener is installed each time the button is enabled and replaces the old
                // one. A click notifies the view model and then restarts under a new request id.
                it.setOnClickListener {
                    localAuthViewModel.localAuthRetryClicked()
                    reset()
                }
            } else {
                // INVISIBLE keeps the button's space in the layout, whereas the progress bar uses
                // GONE.
                it.visibility = View.INVISIBLE
            }
        }
    }

    companion object {
        private const val KEY_LOCAL_AUTH_REQUEST_ID = "KEY_LOCAL_AUTH_REQUEST_ID"
        private const val KEY_LOCAL_AUTH_PRODUCT_INFO = "KEY_LOCAL_AUTH_PRODUCT_INFO"
        private const val KEY_LOCAL_AUTH_PROMPT_INFO = "KEY_LOCAL_AUTH_PROMPT_INFO"
        private const val KEY_LOCAL_AUTH_LOCK_DOWN = "KEY_LOCAL_AUTH_LOCK_DOWN"

        /**
         * Puts the same three extras as createNewIntent but sets no target component.
         */
        internal fun createNewTestIntent(promptInfo: LocalAuthPromptInfo, productInfo: LocalAuthProductInfo, lockDown: Boolean = false, transparentMode: Boolean = false): Intent =
                Intent().apply {
                    putExtra(KEY_LOCAL_AUTH_PROMPT_INFO, promptInfo)
                    putExtra(KEY_LOCAL_AUTH_PRODUCT_INFO, productInfo)
                    putExtra(KEY_LOCAL_AUTH_LOCK_DOWN, lockDown)
                }

        /**
         * Returns an Intent of the LocalAuthActivity with correct information passed in
         * @param context Context
         * @param promptInfo LocalAuthPromptInfo: information for the biometric prompt
         * @param productInfo LocalAuthProductInfo: product info to customise this Activity
         * @param lockDown boolean: if back presses should be blocked while this activity is not finished
         * @param transparentMode boolean: if we should show a transparent activity and call Local Auth on it
         */
        @JvmStatic
        fun createNewIntent(
                context: Context,
                promptInfo: LocalAuthPromptInfo,
                productInfo: LocalAuthProductInfo,
                lockDown: Boolean = false,
                transparentMode: Boolean = false
        ): Intent =
                Intent(context, if (transparentMode) LocalAuthTransparentActivity::class.java else LocalAuthActivity::class.java).apply {
                    // transparentMode only chooses the activity class. Both variants receive the
                    // same three extras.
                    putExtra(KEY_LOCAL_AUTH_PROMPT_INFO, promptInfo)
                    putExtra(KEY_LOCAL_AUTH_PRODUCT_INFO, productInfo)
                    putExtra(KEY_LOCAL_AUTH_LOCK_DOWN, lockDown)
                }
    }
}
