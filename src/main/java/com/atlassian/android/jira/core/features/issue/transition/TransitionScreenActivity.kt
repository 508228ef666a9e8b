/*
 * Hosts one TransitionScreenFragment for a single issue transition and passes its result back to
 * the caller. The extras built by getIntent become the fragment's arguments and are read again in
 * onStart to find the fragment result key. One IssueActivityNavController is shared by every
 * fragment that asks for a controller; its state is saved and restored through the saved-state
 * registry, and it is also handed activity results.
 */
package com.atlassian.android.jira.core.features.issue.transition

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.internal.presentation.base.BaseActivity
import com.atlassian.android.jira.core.features.issue.common.presentation.IssueActivityNavController
import com.atlassian.android.jira.core.features.issue.common.field.common.data.Rank
import com.atlassian.android.jira.core.features.issue.common.presentation.IssueNavController
import com.atlassian.android.jira.core.features.issue.common.presentation.TransitionIssue
import com.atlassian.android.jira.core.base.di.authenticated.AccountEntryPoint
import com.atlassian.android.jira.core.base.di.authenticated.Account
import com.atlassian.android.jira.core.base.di.authenticated.HasAccount
import com.atlassian.android.jira.core.base.di.authenticated.logHasNoAccount
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

/**
 * Activity responsible for the management of the Transition Screen.
 * Screen requires following info:
 * 1. Issue id
 * 2. Transition id
 */
class TransitionScreenActivity : BaseActivity(), AccountEntryPoint, HasAndroidInjector, IssueNavController.Factory {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * The single controller returned by create; it keeps its state across recreation through the
     * saved-state registry.
     */
    private val navController = IssueActivityNavController(this, supportFragmentManager, null)

    override val account: Account by Account()

    private val hasAccount: Boolean by HasAccount()

    override val layoutResource: Int = R.layout.activity_transition_screen

    private val transitionScreenFragment: TransitionScreenFragment?
        get() = supportFragmentManager.findFragmentById(R.id.transition_screen_fragment) as? TransitionScreenFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        // Without an account the screen closes at once; super.onCreate gets null so no saved
        // fragments are restored, because injection and the custom fragment factory are skipped on
        // this path.
        if (!hasAccount) {
            logHasNoAccount(savedInstanceState)
            super.onCreate(null)
            finishAndRemoveTask()
            return
        }

        AndroidInjection.inject(this)

        // Must be set before super.onCreate, because fragments restored there are built through
        // this factory; TransitionScreenFragment takes the activity as a constructor argument,
        // which the default factory cannot supply.
        supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment = when (className) {
                TransitionScreenFragment::class.java.name -> TransitionScreenFragment(this@TransitionScreenActivity)
                else -> super.instantiate(classLoader, className)
            }
        }

        super.onCreate(savedInstanceState)

        savedStateRegistry.registerSavedStateProvider(
            navControllerSavedStateKey,
            navController
        )

        // This runs after super.onCreate, which restores the registry; on a first launch nothing
        // was saved under the key, so null is passed.
        navController.restoreState(savedStateRegistry.consumeRestoredStateForKey(navControllerSavedStateKey))

        // After recreation the fragment manager has already restored the fragment, so it is added
        // only on first creation to avoid a duplicate.
        if (transitionScreenFragment == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.transition_screen_fragment, TransitionScreenFragment::class.java, intent.extras)
                .commit()
        }
    }

    override fun onStart() {
        super.onStart()
        // Throws if the activity was started without extras, for example when it was not launched
        // through getIntent.
        val transitionArguments = TransitionIssue.toArguments(requireNotNull(intent?.extras))

        // Each result bundle the fragment posts under this key is copied into the activity result
        // as RESULT_OK, and a later result replaces an earlier one. The activity is not finished
        // here.
        supportFragmentManager.setFragmentResultListener(transitionArguments.requestKey, this) { _, results ->
            val resultIntent = Intent()
            resultIntent.putExtras(results)
            setResult(Activity.RESULT_OK, resultIntent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        navController.onActivityResult(requestCode, data?.extras)
    }

    override fun create(fragment: Fragment): IssueNavController = navController

    companion object {
        private const val navControllerSavedStateKey = "nav-controller-saved-state"

        /**
         * JvmOverloads also generates a Java overload without rank; the bundle written here is the
         * one that onStart and the fragment read back.
         */
        @JvmOverloads
        fun getIntent(
            context: Context,
            issueId: Long,
            transitionId: Long,
            rank: Rank? = null
        ): Intent =
            Intent(context, TransitionScreenActivity::class.java)
                .putExtras(
                    TransitionIssue.toBundle(
                        TransitionIssue.Arguments(
                            issueId = issueId,
                            transitionId = transitionId,
                            rank = rank
                        )
                    )
                )
    }

    /**
     * Back is handed to the fragment and super is not called, so the default finish does not run
     * here; with no fragment attached, back does nothing.
     */
    override fun onBackPressed() {
        transitionScreenFragment?.onBackPressed()
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector
}
