/*
 * Hosts one ViewIssueFragment for the issue described by the launch intent's extras, and finishes
 * at once when no account is available. A fragment factory builds that fragment with this activity
 * as its constructor argument. Every fragment asking through create shares one lazily built
 * IssueActivityNavController, whose state is saved and restored through the saved state registry
 * under a fixed key. Results the fragment posts under the intent's request key become this
 * activity's RESULT_OK data.
 */
package com.atlassian.android.jira.core.features.issue

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.commit
import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.internal.presentation.base.BaseActivity
import com.atlassian.android.jira.core.features.issue.common.presentation.IssueActivityNavController
import com.atlassian.android.jira.core.features.issue.view.ViewIssueFragment
import com.atlassian.android.jira.core.features.issue.common.ViewIssueParams
import com.atlassian.android.jira.core.features.issue.common.presentation.IssueNavController
import com.atlassian.android.jira.core.features.issue.common.presentation.IssueDetails
import com.atlassian.android.jira.core.base.di.authenticated.Account
import com.atlassian.android.jira.core.base.di.authenticated.AccountEntryPoint
import com.atlassian.android.jira.core.base.di.authenticated.HasAccount
import com.atlassian.android.jira.core.base.di.authenticated.logHasNoAccount
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import com.atlassian.jira.infrastructure.ui.HomeAs
import com.atlassian.jira.jsm.ops.alert.AlertNavigation
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class ViewIssueActivity : BaseActivity(), AccountEntryPoint, HasAndroidInjector, IssueNavController.Factory {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var alertNavigation: AlertNavigation

    /**
     * Built on first use, which must come after injection has set alertNavigation; touching it
     * earlier would throw for the uninitialised lateinit property.
     */
    private val navController: IssueActivityNavController<ViewIssueActivity> by lazy {
        IssueActivityNavController(this, supportFragmentManager, alertNavigation)
    }

    override val account: Account by Account()
    private val hasAccount: Boolean by HasAccount()
    override val layoutResource: Int = R.layout.activity_view_issue

    private val viewIssueFragment: ViewIssueFragment?
        get() = supportFragmentManager.findFragmentById(R.id.view_issue_fragment) as? ViewIssueFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        // Without an account the activity closes immediately, but super.onCreate must still be
        // called; passing null state keeps saved fragments from being restored.
        if (!hasAccount) {
            logHasNoAccount(savedInstanceState)
            super.onCreate(null)
            finishAndRemoveTask()
            return
        }
        AndroidInjection.inject(this)
        breadcrumbReferrer()
        // The factory has to be installed before super.onCreate, which recreates saved fragments;
        // otherwise a restored ViewIssueFragment would need a no-argument constructor.
        supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                when (className) {
                    ViewIssueFragment::class.java.name -> ViewIssueFragment(this@ViewIssueActivity)
                    else -> super.instantiate(classLoader, className)
                }
        }
        super.onCreate(savedInstanceState)
        savedStateRegistry.registerSavedStateProvider(
            navControllerSavedStateKey,
            navController
        )
        navController.restoreState(savedStateRegistry.consumeRestoredStateForKey(navControllerSavedStateKey))

        // After recreation the fragment manager has already restored the fragment, so it is added
        // only on first creation, with the intent extras as its arguments.
        if (viewIssueFragment == null) {
            supportFragmentManager.commit {
                add(
                    R.id.view_issue_fragment,
                    ViewIssueFragment::class.java,
                    intent.extras
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered on every start with this activity as lifecycle owner; the intent must carry
        // extras or requireNotNull throws.
        val arguments = IssueDetails.toArguments(requireNotNull(intent?.extras))
        val requestKey = arguments.requestKey
        supportFragmentManager.setFragmentResultListener(requestKey, this) { _, result ->
            val intent = Intent().apply {
                putExtras(result)
            }
            // Each result replaces any earlier pending one, so the caller receives the last result
            // posted before the activity finishes.
            setResult(Activity.RESULT_OK, intent)
        }
    }

    private fun breadcrumbReferrer() {
        val referrer = this.referrer?.toString()
        if (referrer != null) {
            ErrorEventLogger.recordBreadcrumb(referrer)
        }
    }

    override fun onBackPressed() {
        // Back is not passed to super, so leaving the screen is up to the fragment's
        // onBackPressed; with no fragment present, back does nothing.
        viewIssueFragment?.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request code and the result extras reach the nav controller; the result code is
        // not passed on.
        navController.onActivityResult(requestCode, data?.extras)
    }

    override fun create(fragment: Fragment): IssueNavController = navController

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    companion object {
        @JvmStatic
        fun getIntent(context: Context, viewIssueParams: ViewIssueParams): Intent {
            // Records the calling stack as a breadcrumb
            val stack = Thread.currentThread().stackTrace
                .joinToString(separator = "\n") { "${it.fileName}.${it.methodName}" }

            ErrorEventLogger.recordBreadcrumb(stack)
            // The extras carry the params with HomeAs.Up in the format onStart reads back through
            // IssueDetails.toArguments.
            return Intent(context, ViewIssueActivity::class.java).putExtras(
                IssueDetails.toBundle(IssueDetails.Arguments(viewIssueParams, HomeAs.Up))
            )
        }

        private const val navControllerSavedStateKey = "nav-controller-saved-state"
    }
}
