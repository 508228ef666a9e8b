package com.atlassian.android.jira.core.features.search.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentResultOwner
import androidx.lifecycle.LifecycleOwner
import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticNamespace.AnalyticScreenNamespace
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.app.R
import androidx.core.content.pm.ShortcutManagerCompat
import com.atlassian.android.jira.core.common.internal.presentation.base.BaseActivity
import com.atlassian.android.jira.core.features.issue.ViewIssueActivity
import com.atlassian.android.jira.core.features.issue.create.presentation.CreateIssueActivity
import com.atlassian.android.jira.core.features.issue.common.ViewIssueParams
import com.atlassian.jira.feature.issue.create.CreateIssue
import com.atlassian.android.jira.core.features.issue.create.CreateIssueParameters
import com.atlassian.jira.feature.issue.filter.IssueSearchFragmentNavController
import com.atlassian.jira.feature.issue.viewIssueExperience
import com.atlassian.android.jira.core.base.di.authenticated.Account
import com.atlassian.android.jira.core.base.di.authenticated.AccountEntryPoint
import com.atlassian.android.jira.core.base.di.authenticated.HasAccount
import com.atlassian.android.jira.core.base.di.authenticated.logHasNoAccount
import com.atlassian.android.jira.core.base.di.authenticated.putAccount
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import com.atlassian.android.jira.core.base.R as BaseR

class IssueSearchActivity : BaseActivity(),
    AccountEntryPoint,
    HasAndroidInjector,
    IssueSearchFragmentNavController {

    companion object {
        private const val SEARCH_SHORTCUT_ID = "search"

        /**
         * Lets Java callers omit the trailing queryLabel and jql arguments.
         */
        @JvmOverloads
        fun getIntent(
            context: Context,
            srcScreen: String,
            queryLabel: String? = null,
            jql: String? = null
        ): Intent {
            return Intent(context, IssueSearchActivity::class.java)
                .putExtra("src", srcScreen)
                .putExtra("query_label", queryLabel)
                .putExtra("jql", jql)
        }
    }

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var analytics: JiraUserEventTracker

    override val account: Account by Account()

    private val hasAccount by HasAccount()

    /**
     * Nothing in this class emits to initFlow, so selectedIssue stays null.
     */
    private val initFlow = MutableStateFlow<Long?>(null)
    override val selectedIssue: StateFlow<Long?> = initFlow.asStateFlow()

    override val fragmentResultOwner: FragmentResultOwner
        get() = supportFragmentManager

    /**
     * Extras come back under "issue-search:create-issue", the same key createIssue passes as
     * fragmentResultRequestKey, so the two must stay equal. A result with no data is dropped.
     */
    private val createIssueActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        activityResult.data?.extras?.let {
            fragmentResultOwner.setFragmentResult("issue-search:create-issue", it)
        }
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        if (!hasAccount) {
            logHasNoAccount(savedInstanceState)
            super.onCreate(null)
            finishAndRemoveTask()
            return
        }

        AndroidInjection.inject(this)

        // The factory must be in place before super.onCreate, because that call recreates saved
        // fragments through it.
        supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
                return when (className) {
                    // IssueSearchFragment takes this activity as a constructor argument, which the
                    // default reflective instantiation cannot supply.
                    IssueSearchFragment::class.java.name -> IssueSearchFragment(this@IssueSearchActivity)
                    else -> super.instantiate(classLoader, className)
                }
            }
        }

        super.onCreate(savedInstanceState)

        // After recreation the fragment manager has already restored the fragment, so it is only
        // added on a first launch.
        if (supportFragmentManager.findFragmentById(R.id.fragmentContainer) == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.fragmentContainer,
                    IssueSearchFragment::class.java,
                    IssueSearchFragment.buildArguments(
                        src = requireNotNull(intent.getStringExtra("src")),
                        queryLabel = intent.getStringExtra("query_label"),
                        jql = intent.getStringExtra("jql")
                    )
                )
                .commit()
        }

        // Count the shortcut use only on a fresh launch, not on recreation
        if (intent.getStringExtra("src") == "shortcut" && savedInstanceState == null) {
            ShortcutManagerCompat.reportShortcutUsed(this, SEARCH_SHORTCUT_ID)
        }
    }

    override fun onIssueDeleted(lifecycleOwner: LifecycleOwner, block: (Long) -> Unit) = Unit

    override fun onFirstIssueChanged(issueId: Long?) = Unit

    override fun createIssue() {
        val arguments = CreateIssue.Arguments(
            eventSrc = getString(BaseR.string.filter_label),
            parameter = CreateIssueParameters(),
            fragmentResultRequestKey = "issue-search:create-issue"
        )
        val intent = Intent(this, CreateIssueActivity::class.java)
            .putExtras(CreateIssue.toBundle(arguments))
            .putAccount(account)

        createIssueActivityResult.launch(intent)
    }

    override fun openIssue(issueId: Long, analyticsEventName: String) {
        // The experience starts before the launch, and its tracker travels to the view-issue
        // screen inside params.
        val ufoExperienceTracker = analytics.trackExperienceStarted(
            viewIssueExperience,
            source = analyticsEventName
        )

        val params = ViewIssueParams(
            issueId = issueId,
            stackTrace = AnalyticStackTrace(AnalyticScreenNamespace(AnalyticsScreenTypes.SearchIssue)),
            experienceId = ufoExperienceTracker
        )

        // The account is attached so the issue opens under the same account as this screen.
        val intent = ViewIssueActivity.getIntent(this, params).putAccount(account)
        startActivity(intent)
    }

    override fun navigateUp() {
        navigateUpTaskStack()
    }

    override val layoutResource: Int = BaseR.layout.fragment_container
}
