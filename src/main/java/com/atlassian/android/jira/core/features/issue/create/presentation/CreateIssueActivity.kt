/*
 * Hosts the create-issue screen in one fragment container, building that fragment with the
 * activity as its constructor argument through a custom fragment factory. onCreate bails out when
 * there is no account, then injects, installs the factory, restores the navigation controller's
 * state and adds the fragment only if none was restored. The fragment's result, delivered under
 * the request key from the launch intent, becomes this activity's RESULT_OK result. Back presses
 * go to the fragment and activity results go to the navigation controller.
 */
package com.atlassian.android.jira.core.features.issue.create.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.commit

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.base.R
import androidx.core.content.pm.ShortcutManagerCompat
import com.atlassian.android.jira.core.common.internal.presentation.base.BaseActivity
import com.atlassian.android.jira.core.features.issue.common.presentation.IssueActivityNavController
import com.atlassian.android.jira.core.features.issue.common.presentation.CreateIssue
import com.atlassian.android.jira.core.features.issue.create.CreateIssueParameters
import com.atlassian.android.jira.core.features.issue.common.presentation.IssueNavController
import com.atlassian.android.jira.core.base.di.authenticated.AccountEntryPoint
import com.atlassian.android.jira.core.base.di.authenticated.HasAccount
import com.atlassian.android.jira.core.base.di.authenticated.logHasNoAccount
import com.atlassian.android.jira.core.common.internal.data.AnalyticAttributeMeta

import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import javax.inject.Inject

class CreateIssueActivity : BaseActivity(), AccountEntryPoint, HasAndroidInjector,
    IssueNavController.Factory {

    private val hasAccount by HasAccount()

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * Built with the activity itself, so it exists before onCreate. Its state travels through the
     * saved state registry under navControllerSavedStateKey.
     */
    private val navController = IssueActivityNavController<CreateIssueActivity>(
        activity = this,
        resultOwner = supportFragmentManager,
        alertNavigation = null
    )

    override val account: Account by com.atlassian.android.jira.core.base.di.authenticated.Account()

    override val layoutResource: Int = R.layout.activity_create_issue

    /**
     * Looked up on each access, so it is null before the fragment is added or when the container
     * holds a different type.
     */
    private val createIssueFragment
        get() = supportFragmentManager.findFragmentById(R.id.rootV) as? CreateIssueFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate still has to run, and it gets null so no saved fragments are restored.
        // Returning before injection leaves androidInjector uninitialised on this path.
        if (!hasAccount) {
            logHasNoAccount(savedInstanceState = savedInstanceState)
            super.onCreate(null)
            finishAndRemoveTask()
            return
        }

        // Injection comes before super.onCreate because restored fragments attach during it and
        // may ask for androidInjector.
        AndroidInjection.inject(this)

        // Must be set before super.onCreate so restored fragments are created through it
        supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String) =
                when (className) {
                    // The default factory can only call a no-argument constructor, so this class
                    // is built here with the activity passed in.
                    CreateIssueFragment::class.java.name -> CreateIssueFragment(this@CreateIssueActivity)
                    else -> super.instantiate(classLoader, className)
                }
        }

        super.onCreate(savedInstanceState)

        // Consuming restored state is only allowed after super.onCreate. It yields null on a first
        // launch.
        savedStateRegistry.registerSavedStateProvider(navControllerSavedStateKey, navController)
        navController.restoreState(savedStateRegistry.consumeRestoredStateForKey(navControllerSavedStateKey))

        // After recreation the fragment manager has already restored the fragment, and adding
        // another would stack a second one in rootV.
        if (createIssueFragment == null) {
            supportFragmentManager.commit {
                // Fails fast if the launch intent has no extras. The parsed arguments are copied
                // with the launching intent before being turned back into the fragment's bundle.
                add(
                    R.id.rootV,
                    CreateIssueFragment::class.java,
                    requireNotNull(
                        intent.extras
                            ?.let { CreateIssue.toArguments(it) }
                            ?.copy(intent = intent)
                            ?.let { CreateIssue.toBundle(it) }
                    )
                )
            }
        }

        ShortcutManagerCompat.reportShortcutUsed(this, CREATE_ISSUE_SHORTCUT_ID)
    }

    override fun onStart() {
        super.onStart()
        // Throws when the intent has no extras. The listener is tied to this activity's lifecycle,
        // and registering again on each start replaces the previous one for that key.
        val requestKey = CreateIssue.toArguments(requireNotNull(intent?.extras)).requestKey
        supportFragmentManager.setFragmentResultListener(
            requestKey,
            this,
            FragmentResultListener { _, result ->
                val resultIntent = Intent().apply { putExtras(result) }
                // The activity is not finished here; it only records the result that will be
                // returned when it finishes.
                setResult(RESULT_OK, resultIntent)
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded whatever the resultCode, with null extras when no data came back.
        navController.onActivityResult(requestCode, data?.extras)
    }

    override fun onBackPressed() {
        // super is not called, so back presses never finish the activity directly, and nothing
        // happens when no fragment is present.
        createIssueFragment?.onBackPressed()
    }

    /**
     * Every fragment shares the one activity-level controller.
     */
    override fun create(fragment: Fragment): IssueNavController = navController

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    companion object {
        /**
         * Produces the extras that onCreate and onStart parse back with CreateIssue.toArguments,
         * including the request key read in onStart.
         */
        fun getIntent(
            src: Context,
            srcScreen: String,
            parameters: CreateIssueParameters = CreateIssueParameters(),
            analyticAttributeMeta: AnalyticAttributeMeta? = null
        ): Intent = CreateIssue
            .toBundle(CreateIssue.Arguments(srcScreen, parameters, analyticAttributeMeta, null))
            .let { bundle -> Intent(src, CreateIssueActivity::class.java).putExtras(bundle) }

        private const val CREATE_ISSUE_SHORTCUT_ID = "create_issue"

        private const val navControllerSavedStateKey = "nav-controller-saved-state"
    }
}
