/*
 * Runs a browser-session management flow for the AuthEnvironment passed in the launch intent. It
 * observes a per-request LiveData of steps from an injected view model and reacts by opening a
 * Custom Tab, showing an error or finishing. A random request id made on first launch is saved and
 * restored, so the same flow is picked up again after recreation. When no browser is forced,
 * BrowserChooserDialog lets the user pick one and reports back through the listener callbacks,
 * which pass outcomes to the view model. After the activity returns from a stop, or is restored
 * without a visible chooser, a delayed check asks the view model whether the flow was canceled.
 */
package com.atlassian.mobilekit.module.managebrowser.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.VisibleForTesting
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import com.atlassian.mobilekit.module.authentication.browserchooser.BrowserChooserDialog
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.atlaskit.R
import com.atlassian.mobilekit.module.authentication.openid.AbsVMAuthActivity
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.di.DiInjector
import com.atlassian.mobilekit.module.managebrowser.viewmodel.ManageBrowserSessionCanceled
import com.atlassian.mobilekit.module.managebrowser.viewmodel.ManageBrowserSessionErrorOccurred
import com.atlassian.mobilekit.module.managebrowser.viewmodel.ManageBrowserSessionNoOp
import com.atlassian.mobilekit.module.managebrowser.viewmodel.ManageBrowserSessionStarted
import com.atlassian.mobilekit.module.managebrowser.viewmodel.ManageBrowserSessionStep
import com.atlassian.mobilekit.module.managebrowser.viewmodel.ManageBrowserSessionViewModel
import java.util.UUID
import javax.inject.Provider

class ManageBrowserSessionActivity : AbsVMAuthActivity(), BrowserChooserDialog.BrowserChooserListener {

    companion object {
        /**
         * The environment goes in as a serializable extra, and onCreate casts it back without a
         * null check, so callers must always go through this method or supply the same extra.
         */
        fun start(context: Context, env: AuthEnvironment) {
            val intent = Intent(context, ManageBrowserSessionActivity::class.java)
            intent.putExtra(KEY_ENV, env)
            context.startActivity(intent)
        }

        private const val KEY_ENV = "KEY_ENV"

        private const val LOG_TAG = "ManageBrowserSessionActivity"

        private const val KEY_MANAGE_BROWSER_SESSION_REQUEST_ID = "KEY_MANAGE_BROWSER_SESSION_REQUEST_ID"

        /**
         * Milliseconds that observing is put off after the activity is recreated from saved state.
         */
        private const val MANAGE_BROWSER_SESSION_OBSERVER_DELAY = 800L

        private const val BROWSER_CHOOSER_CANCEL_CHECK_DELAY = 200L

        private const val FRAGMENT_TAG = "BrowserChooserDialog"
    }

    private lateinit var authEnvironment: AuthEnvironment

    /**
     * Keys the LiveData requested from the view model. It is set in onCreate and written to saved
     * state, so a recreated activity asks for the same flow.
     */
    @VisibleForTesting
    internal lateinit var requestId: String

    private lateinit var viewModel: ManageBrowserSessionViewModel

    private var liveData: LiveData<ManageBrowserSessionStep>? = null

    // A flag which indicates if our activity went through onStop event
    private var wasStopped: Boolean = false

    /**
     * Steps that arrive while the activity is finishing or destroyed are dropped, so a late
     * emission cannot launch a tab or show an error on an activity that is going away.
     */
    private val observer = Observer<ManageBrowserSessionStep> { flowStep ->
        if (!isFinishing && !isDestroyed) {
            processChange(flowStep)
        }
    }

    private val handler: Handler = Handler(Looper.getMainLooper())

    @Suppress("unused")
    @JvmName("inject\$auth_android_release")
    internal fun inject(viewModelProvider: Provider<ManageBrowserSessionViewModel>) {
        // The factory wraps the provider so ViewModelProvider scopes the instance to this
        // activity. On recreation the stored view model is returned and the provider is not asked
        // again.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelProvider.get() as T
        }).get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DiInjector.inject(this)
        setContentView(com.atlassian.mobilekit.module.authentication.R.layout.authtoken_login_wait)
        authEnvironment = intent.getSerializableExtra(KEY_ENV) as AuthEnvironment
        requestId = if (savedInstanceState != null) {
            // On restoration, the id written by onSaveInstanceState must be present. A missing
            // value makes the non-null assertion throw.
            savedInstanceState.getString(KEY_MANAGE_BROWSER_SESSION_REQUEST_ID, null)!!
        } else {
            UUID.randomUUID().toString()
        }

        // View model state is restored before the LiveData is requested for the same id.
        viewModel.restoreInstanceState(savedInstanceState)
        setupObserver(savedInstanceState != null)
    }

    override fun onStop() {
        super.onStop()
        wasStopped = true
    }

    override fun onUserDismissedDialog() {
        finish()
    }

    /**
     * This only runs after a stop, for example when returning from the Custom Tab. On the first
     * start wasStopped is false, so no cancel check is scheduled.
     */
    override fun onStart() {
        super.onStart()
        if (wasStopped) {
            wasStopped = false
            scheduleCancelCheck()
        }
    }

    private fun setupObserver(forActivityRestoration: Boolean) {
        liveData = viewModel.getManageBrowserSessionData(requestId, authEnvironment)

        if (forActivityRestoration) {
            // On restoration, observing waits 800 ms. If no chooser is visible by then, a cancel
            // check is also queued, 200 ms later.
            handler.postDelayed({
                liveData?.observe(this@ManageBrowserSessionActivity, observer)
                if (!isBrowserChooserDialogDisplayed()) {
                    // If browser picker dialog is not being displayed, the custom tabs session may be closed -
                    // check whether the flow was canceled
                    scheduleCancelCheck()
                }
            }, MANAGE_BROWSER_SESSION_OBSERVER_DELAY)
        } else {
            liveData?.observe(this@ManageBrowserSessionActivity, observer)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_MANAGE_BROWSER_SESSION_REQUEST_ID, requestId)
        viewModel.onSaveInstanceState(outState)
    }

    private fun processChange(step: ManageBrowserSessionStep) {
        when (step) {
            is ManageBrowserSessionStarted -> {
                // The view model is told that the flow started before the tab or chooser is
                // opened.
                viewModel.manageBrowserFlowStarted()
                launchCustomTabs(step.baseUri, step.forcePackageName, step.browsersList)
            }
            is ManageBrowserSessionErrorOccurred -> showError(step.error)

            ManageBrowserSessionNoOp -> {
                // no op
            }

            ManageBrowserSessionCanceled -> finish()

        }
    }

    override fun dialogCanceled() {
        finish()
    }

    override fun unsupportedBrowserFound(browsersList: ArrayList<ResolveInfo>, appLabel: CharSequence, packageName: String) {
        // With only one browser available, the view model handles the unsupported browser. With
        // other candidates left, the event is only tracked and a toast names the app.
        if (browsersList.size == 1) {
            viewModel.unsupportedBrowserFound(packageName)
        } else {
            viewModel.trackUnsupportedBrowserFoundEvent(packageName)
            Toast.makeText(
                this,
                getString(
                    com.atlassian.mobilekit.module.authentication.R.string.authtoken_login_unsupported_browser_toast_message,
                    appLabel
                ),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    override fun browserLaunched(packageName: String) {
        viewModel.browserLaunched(packageName)
    }

    /**
     * Each call posts another run of the same Runnable. Pending runs are not removed, so two quick
     * calls check twice.
     */
    private fun scheduleCancelCheck() {
        handler.postDelayed(cancelCheck, BROWSER_CHOOSER_CANCEL_CHECK_DELAY)
    }

    private val cancelCheck = Runnable {
        viewModel.checkManageBrowserFlowCanceled()
    }

    private fun launchCustomTabs(baseUri: Uri, forcedPackageName: String?, browsersList: ArrayList<ResolveInfo>) {
        val params = CustomTabColorSchemeParams.Builder()
            .setToolbarColor(ContextCompat.getColor(this, R.color.B400))
            .build()

        val customTabsIntent = CustomTabsIntent.Builder()
            .setDefaultColorSchemeParams(params)
            .setStartAnimations(this, R.anim.ak_slide_in_right, R.anim.ak_slide_out_left)
            .setExitAnimations(this, android.R.anim.slide_in_left, android.R.anim.slide_out_right)
            .setCloseButtonIcon(BitmapFactory.decodeResource(resources, R.drawable.ic_close))
            .setInstantAppsEnabled(true)
            .setShowTitle(true)
            .build()

        // A forced package is launched directly, and browserLaunched is reported only if launchUrl
        // returns. If the package has no matching activity or launching is forbidden, the package
        // is reported as unsupported.
        if (forcedPackageName != null) {
            try {
                customTabsIntent.intent.setPackage(forcedPackageName)
                customTabsIntent.launchUrl(this, baseUri)
                browserLaunched(forcedPackageName)
            } catch (e: ActivityNotFoundException) {
                Sawyer.safe.d(LOG_TAG, "Activity not found", e)
                viewModel.unsupportedBrowserFound(forcedPackageName)
            } catch (se: SecurityException) {
                Sawyer.safe.d(LOG_TAG, "Forbidden to launch activity", se)
                viewModel.unsupportedBrowserFound(forcedPackageName)
            }
        } else {
            // With candidates, the URL is put on the intent data and the dialog gets that intent
            // to launch. showNow adds the fragment at once, so the tag lookup finds it. An empty
            // list is reported as no browser found.
            if (browsersList.isNotEmpty()) {
                customTabsIntent.intent.data = baseUri
                BrowserChooserDialog
                    .newInstance(browsersList, customTabsIntent.intent)
                    .showNow(supportFragmentManager, FRAGMENT_TAG)
            } else {
                viewModel.noBrowserFound()
            }
        }
    }

    private fun isBrowserChooserDialogDisplayed(): Boolean {
        // A chooser fragment that exists but is not visible counts as not displayed, which lets
        // the restoration path schedule a cancel check.
        return supportFragmentManager.findFragmentByTag(FRAGMENT_TAG)?.isVisible == true
    }

}
