/*
 * Runs an OAuth sign-in inside an activity that shows a waiting screen while the view model drives
 * the flow. onCreate checks the state and environment extras, then observes a LiveData of
 * OAuthStep values from OAuthViewModel. Each step can launch a Custom Tab or a browser chooser,
 * show progress or an error, start device compliance verification, or finish with a result code:
 * 4001 with tokens, 4002 or 4003. The browser redirect comes back through onNewIntent, and its
 * state and code query parameters go to the view model. A delayed cancel check, posted after the
 * activity returns from stop without a redirect, lets the view model decide whether the user left
 * the flow.
 */
package com.atlassian.mobilekit.module.authentication.openid

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceEnvironment
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.module.authentication.browserchooser.BrowserChooserDialog
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.OAuthFlowType
import com.atlassian.mobilekit.module.authentication.tokens.di.DiInjector
import javax.inject.Inject
import javax.inject.Provider

class OAuthActivity : AbsVMAuthActivity(), BrowserChooserDialog.BrowserChooserListener {

    /**
     * Assigned only after onCreate validates the intent. Reading it on the early-finish path would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var state: String
    private lateinit var env: AuthEnvironment
    private var baseUri: Uri? = null
    private var oauthFlowType: OAuthFlowType? = null
    private var optParams: OpenIdOptionalParams? = null
    private lateinit var authViewModel: OAuthViewModel
    /**
     * One Handler on the main thread posts both the delayed observer registration and the cancel
     * check, so removeCallbacks can cancel either.
     */
    private val handler = Handler()
    /**
     * Set in onStop so that the next onStart knows the user came back from another app, such as
     * the browser, rather than starting fresh.
     */
    private var wasStopped = false
    /**
     * Drops steps that arrive while the activity is finishing or destroyed, so a late emission
     * cannot call setResult or finish a second time.
     */
    private val observer = Observer<OAuthStep> { step ->
        if (isFinishing || isDestroyed) {
            return@Observer
        }
        processChange(step)
    }

    /**
     * Kept as a single instance so that removeCancelCheck can remove exactly this callback.
     */
    private val cancelCheck = Runnable { actionCheckCancel() }

    @JvmName("inject\$auth_android_release")
    @Inject
    internal fun inject(viewModelProvider: Provider<OAuthViewModel>) {
        // ViewModelProvider keeps one OAuthViewModel across configuration changes. The factory,
        // and so a new instance from the injected Provider, is used only when none is stored yet.
        authViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            // The cast is unchecked because the factory ignores modelClass and always returns an
            // OAuthViewModel, which is the only class requested here.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelProvider.get() as T
        }).get(OAuthViewModel::class)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that authViewModel exists before any lifecycle
        // code touches it.
        DiInjector.inject(this)
        super.onCreate(savedInstanceState)
        val stateFromIntent = intent.getStringExtra(KEY_STATE)
        val envFromIntent = intent.getSerializableExtra(KEY_ENV)
        val environment = if (envFromIntent is AuthEnvironment) envFromIntent else null
        // A missing or empty state, or an env extra that is not an AuthEnvironment, ends the
        // activity with 4003 before any layout is set.
        if (stateFromIntent.isNullOrEmpty() || environment == null) {
            Sawyer.safe.d(TAG, IllegalStateException("Invalid OAuth State"), "Cannot execute " +
                      "without valid state: $stateFromIntent & env: $environment ")
            setResult(4003)
            finish()
            return
        }

        setContentView(R.layout.authtoken_login_wait)
        state = stateFromIntent
        env = environment
        baseUri = intent.getParcelableExtra(KEY_BASE_URI)
        optParams = intent.getParcelableExtra(KEY_OPT_PARAMS)
        oauthFlowType = intent.getParcelableExtra(KEY_OAUTH_FLOW_TYPE)
        // The view model restores its saved state before the LiveData is requested, so a recreated
        // activity resumes the same flow instead of restarting it.
        authViewModel.restoreInstanceState(savedInstanceState)
        // A non-null bundle means the activity was recreated, so observation is delayed.
        setupObserver(savedInstanceState != null)
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        authViewModel.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        super.onStop()
        wasStopped = true
    }

    override fun onStart() {
        super.onStart()
        // When the activity returns from stop, for example after the user closes the Custom Tab
        // without finishing, a cancel check is scheduled.
        if (wasStopped) {
            wasStopped = false
            scheduleCancelCheck()
        }
    }

    /**
     * A redirect reaches this existing instance because of FW_FLAGS. Clearing wasStopped and
     * removing a pending check means a following onStart or an earlier post does not report a
     * cancel while the code is being handled.
     */
    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        wasStopped = false
        removeCancelCheck()
        val authorizedUri = newIntent.data
        if (authorizedUri != null) {
            val stateFromResp = authorizedUri.getQueryParameter("state")
            val codeFromResp = authorizedUri.getQueryParameter("code")
            // A callback URI without both state and code goes to the view model as unexpected, and
            // the activity stays open.
            if (stateFromResp == null || codeFromResp == null) {
                authViewModel.unexpectedCallback(authorizedUri)
            } else {
                // A null from updateCodeForState ends the flow with result 4002.
                if (authViewModel.updateCodeForState(stateFromResp, codeFromResp) == null) {
                    setResult(4002)
                    finish()
                    return
                }
            }
        } else {
            // An intent with no data, as sent by forward, only schedules a cancel check.
            scheduleCancelCheck()
        }
    }

    override fun onUserDismissedDialog() {
        setResult(4002)
        finish()
    }

    override fun onPositiveErrorDialogButtonClicked(dialogId: String?) {
        // The String? equals extension returns false for a null dialogId, so a null id does
        // nothing.
        if (dialogId.equals("NO_BROWSER_FOUND")) {
            launchPlayStore()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the compliance request code is handled here. Result codes other than 1190 and 1191
        // leave the compliance status unchanged.
        when (requestCode) {
            COMPLIANCE_VERIFICATION_REQUEST_CODE -> {
                when (resultCode) {
                    1191 -> {
                        authViewModel.updateComplianceStatus(ComplianceVerificationStatus.CANCELED)
                    }
                    1190 -> {
                        authViewModel.updateComplianceStatus(ComplianceVerificationStatus.SUCCESS)
                    }
                }
            }
        }
    }

    private fun setupObserver(withDelay: Boolean) {
        val liveData = authViewModel.getOAuthStepLiveData(state, env, baseUri, oauthFlowType, optParams)
        // After recreation, the observer is attached only after OBSERVER_DELAY (800 ms). A cancel
        // check is then scheduled unless a restored browser chooser dialog is visible, because
        // that means the user has not picked a browser yet.
        if (withDelay) {
            handler.postDelayed({
                liveData.observe(this, observer)
                if (!isBrowserChooserDialogDisplayed()) {
                    scheduleCancelCheck()
                }
            }, OBSERVER_DELAY)
        } else {
            liveData.observe(this, observer)
        }
    }

    /**
     * Runs actionCheckCancel 200 ms later unless removeCancelCheck runs first.
     */
    private fun scheduleCancelCheck() = handler.postDelayed(cancelCheck, CHECK_CANCEL_DELAY)

    private fun removeCancelCheck() = handler.removeCallbacks(cancelCheck)

    private fun processChange(step: OAuthStep) {
        when (step) {
            is OAuthErrorOccurred -> {
                hideProgress()
                showError(step.error)
            }
            is OAuthCanceled -> {
                setResult(4003)
                finish()
            }
            is OAuthStart -> {
                val startUri = step.startUri
                actionOAuthStarted(startUri, step.codeVerifier)
                launchCustomTabs(startUri, step.deviceBrowsers)
            }
            is OAuthFetchingTokens, OAuthAppTrustStarted -> {
               showProgress()
            }
            is OAuthStartComplianceVerification -> {
                startComplianceVerification(
                    step.accountId,
                    step.devicePolicyEnv,
                    step.authHeaders,
                    step.deviceComplianceModuleApi
                )
            }
            is OAuthComplete -> {
                hideProgress()
                val data = Intent()
                // The caller reads the tokens from the result Intent under this exact key.
                data.putExtra("KEY_EXTRAS_OAUTH_TOKENS", step.tokens)
                setResult(4001, data)
                finish()
            }
            is OAuthNoOp ->  {}
        }
    }

    private fun showProgress() {
        toggleLoading(R.string.authtoken_loading, true)
    }

    private fun hideProgress() {
        toggleLoading(R.string.authtoken_loading, false)
    }

    private fun actionOAuthStarted(query: Uri, codeVerifier: String) {
        authViewModel.oauthStarted(query, codeVerifier)
    }

    private fun actionCheckCancel() {
        authViewModel.checkIfOAuthCanceled()
    }

    private fun actionNoBrowserFound() {
        authViewModel.noBrowserFound()
    }

    private fun startComplianceVerification(
        accountId: String,
        devicePolicyEnv: DeviceComplianceEnvironment,
        authHeaders: Map<String, String>,
        deviceComplianceModuleApi: DeviceComplianceModuleApi
    ) {
        // verifyCompliance reports whether it could start. If it could not, the view model is told
        // the check failed; if it could, the outcome arrives later in onActivityResult with the
        // same request code.
        val verificationStarted = deviceComplianceModuleApi.verifyCompliance(
            Launcher.from(this),
            accountId,
            COMPLIANCE_VERIFICATION_REQUEST_CODE,
            devicePolicyEnv,
            authHeaders
        )

        if (!verificationStarted) {
            authViewModel.complianceFailed()
        } else {
            authViewModel.updateComplianceStatus(ComplianceVerificationStatus.STARTED)
        }
    }

    private fun launchCustomTabs(startUrl: Uri, deviceBrowsers: DeviceBrowsers) {
        val builder = CustomTabsIntent.Builder()
        builder.setToolbarColor(resources.getColor(com.atlassian.mobilekit.module.atlaskit.R.color.B400))
        builder.setStartAnimations(this, com.atlassian.mobilekit.module.atlaskit.R.anim.ak_slide_in_right, com.atlassian.mobilekit.module.atlaskit.R.anim.ak_slide_out_left)
        builder.setExitAnimations(this, android.R.anim.slide_in_left, android.R.anim.slide_out_right)
        builder.setCloseButtonIcon(BitmapFactory.decodeResource(resources, R.drawable.authtoken_custom_tabs_arrow_back_white_24dp))
        builder.setInstantAppsEnabled(true)
        builder.setShowTitle(true)
        val customTabsIntent = builder.build()
        val defaultBrowserPackage = deviceBrowsers.defaultBrowserPackage
        // Browser choice goes in this order: instant app, then the default browser package, then a
        // chooser dialog when any browsers are known, and otherwise the no-browser path. In the
        // first two cases, a launch failure reports the package (or INSTANT_APP_BROWSER) as
        // unsupported.
        when {
            authViewModel.isInstantApp() -> {
                try {
                    customTabsIntent.launchUrl(this@OAuthActivity, startUrl)
                    browserLaunched(INSTANT_APP_BROWSER)
                } catch (ex: ActivityNotFoundException) {
                    Sawyer.safe.d(TAG, "Activity not found", ex)
                    authViewModel.unsupportedBrowserFound(INSTANT_APP_BROWSER)
                } catch (ex: SecurityException) {
                    Sawyer.safe.d(TAG, "Forbidden to launch activity", ex)
                    authViewModel.unsupportedBrowserFound(INSTANT_APP_BROWSER)
                }
            }
            defaultBrowserPackage != null -> {
                try {
                    // Pinning the package makes the Custom Tab open in the default browser. If
                    // that browser cannot handle the intent, an ActivityNotFoundException reaches
                    // the catch below.
                    customTabsIntent.intent.setPackage(defaultBrowserPackage)
                    customTabsIntent.launchUrl(this@OAuthActivity, startUrl)
                    browserLaunched(defaultBrowserPackage)
                } catch (ex: ActivityNotFoundException) {
                    Sawyer.safe.d(TAG, "Activity not found", ex)
                    authViewModel.unsupportedBrowserFound(defaultBrowserPackage)
                } catch (ex: SecurityException) {
                    Sawyer.safe.d(TAG, "Forbidden to launch activity", ex)
                    authViewModel.unsupportedBrowserFound(defaultBrowserPackage)
                }
            }
            deviceBrowsers.allBrowsers.isNotEmpty() -> {
                // The chooser gets an intent that already carries the start URI, so the dialog
                // only has to set a package and launch it.
                customTabsIntent.intent.data = startUrl
                val browserChooserDialog = BrowserChooserDialog.newInstance(ArrayList(deviceBrowsers.allBrowsers.map { it.resolveInfo }), customTabsIntent.intent)
                // showNow commits the fragment at once, so isBrowserChooserDialogDisplayed can
                // find it by this tag right away.
                browserChooserDialog.showNow(this@OAuthActivity.supportFragmentManager, "BrowserChooserDialog")
            }
            else -> actionNoBrowserFound()
        }
    }

    /**
     * Returns false when no fragment has the tag or it exists but is not visible.
     */
    private fun isBrowserChooserDialogDisplayed() = this.supportFragmentManager.findFragmentByTag("BrowserChooserDialog")?.isVisible ?: false

    override fun dialogCanceled() {
        setResult(4003)
        finish()
    }

    override fun unsupportedBrowserFound(browsersList: ArrayList<ResolveInfo>, appLabel: CharSequence, packageName: String) {
        val size = browsersList.size
        // With one browser listed there is nothing else to pick, so the flow is told the browser
        // is unsupported. With more, the event is only tracked and a toast asks the user to choose
        // another browser.
        if (size == 1) {
            // Selected browser is not supported
            authViewModel.unsupportedBrowserFound(packageName)
        } else {
            // Ask user to select another browser
            authViewModel.trackUnsupportedBrowserFoundEvent(packageName)
            Toast.makeText(this, getString(R.string.authtoken_login_unsupported_browser_toast_message, appLabel), Toast.LENGTH_LONG).show()
        }
    }

    override fun browserLaunched(packageName: String) {
        authViewModel.browserLaunched(packageName)
    }

    private fun launchPlayStore() {
        // Opens the Play Store app at its store root. If the app is not installed, a toast is
        // shown instead of crashing.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(PLAY_STORE_URL)
        intent.setPackage(PLAY_STORE_PACKAGE)
        try {
            startActivity(Intent(intent))
        } catch (e: ActivityNotFoundException) {
            Sawyer.safe.e(TAG, e, "PlayStore Not found")
            Toast.makeText(this, getString(R.string.authtoken_login_no_play_store_app), Toast.LENGTH_LONG).show()
        }
    }

    companion object {
        /**
         * OBSERVER_DELAY and CHECK_CANCEL_DELAY are in milliseconds, as used with
         * Handler.postDelayed.
         */
        const val OBSERVER_DELAY = 800.toLong()
        const val CHECK_CANCEL_DELAY = 200.toLong()
        const val COMPLIANCE_VERIFICATION_REQUEST_CODE = 11023
        const val PLAY_STORE_URL = "https://play.google.com/store/apps"
        const val PLAY_STORE_PACKAGE = "com.android.vending"
        const val INSTANT_APP_BROWSER = "instant-app-browser"
        /**
         * CLEAR_TOP with SINGLE_TOP sends a new intent to an existing OAuthActivity on top of the
         * task through onNewIntent, instead of creating a second instance.
         */
        private const val FW_FLAGS = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        const val TAG = "OAuthActivity"
        const val KEY_STATE = "KEY_STATE"
        const val KEY_ENV = "KEY_ENV"
        const val KEY_BASE_URI = "KEY_BASE_URI"
        const val KEY_OPT_PARAMS = "KEY_OPT_PARAMS"
        const val KEY_OAUTH_FLOW_TYPE = "KEY_OAUTH_FLOW_TYPE"

        /**
         * Builds only the extras that onCreate requires, with no component set, so a test can
         * supply it as the launch intent.
         */
        fun createNewTestIntent(env: AuthEnvironment): Intent {
            val intent = Intent()
            intent.putExtra(KEY_STATE, OpenIDUtils.generateRandomState())
            intent.putExtra(KEY_ENV, env)
            return intent
        }

        /**
         * Each new flow gets a fresh random state. The callback's state must match it through
         * updateCodeForState.
         */
        fun start(
            launcher: Launcher,
            env: AuthEnvironment,
            requestCode: Int,
            baseUri: Uri? = null,
            oauthFlowType: OAuthFlowType? = null,
            optParams: OpenIdOptionalParams? = null
        ) {
            val intent = Intent(launcher.context, OAuthActivity::class.java)
            intent.putExtra(KEY_STATE, OpenIDUtils.generateRandomState())
            intent.putExtra(KEY_ENV, env)
            intent.putExtra(KEY_BASE_URI, baseUri)
            intent.putExtra(KEY_OPT_PARAMS, optParams)
            intent.putExtra(KEY_OAUTH_FLOW_TYPE, oauthFlowType)
            launcher.launch(intent, requestCode)
        }

        /**
         * Reuses an existing state and sends no data URI, so a running instance only schedules a
         * cancel check. The flow type and optional params are not passed.
         */
        fun forward(context: Context, state: String, env: AuthEnvironment, baseUri: Uri?) {
            val intent = Intent(context, OAuthActivity::class.java)
            intent.putExtra(KEY_STATE, state)
            intent.putExtra(KEY_ENV, env)
            intent.putExtra(KEY_BASE_URI, baseUri)
            intent.flags = FW_FLAGS
            context.startActivity(intent)
        }

        @JvmStatic
        fun start(context: Context, state: String, code: String) {
            val intent = Intent(context, OAuthActivity::class.java)
            // Only the state and code query parameters of this URI are read by onNewIntent. The
            // host is never checked.
            val data = Uri.parse("https://callback.example").buildUpon()
                    .appendQueryParameter("state", state)
                    .appendQueryParameter("code", code)
                    .build()
            intent.data = data
            intent.flags = FW_FLAGS
            context.startActivity(intent)
        }
    }
}
