/*
 * Shows the signed-in account's sites in a list and returns the chosen one to the caller. A
 * presenter, taken from an injected provider, drives the screen through the SelectSitesMvpView
 * methods: account data, the site map, loading and placeholder states, and errors. User actions go
 * back to the presenter: tapping a site, pulling to refresh, back or up, and the error dialog's OK
 * button. The presenter ends the screen through closeScreen, which puts the chosen workspaces into
 * the result intent and finishes. The toolbar title fades in only while the collapsing app bar is
 * fully collapsed, and callers build the launching intent with createIntent.
 */
package com.atlassian.mobilekit.module.authentication.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.atlassian.mobilekit.idcore.ui.LoginErrorDialogFragment
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.atlaskit.components.AvatarView
import com.atlassian.mobilekit.module.authentication.activity.base.PresentableActivity
import com.atlassian.mobilekit.module.authentication.adapter.SiteListItem
import com.atlassian.mobilekit.module.authentication.adapter.SitesAdapter
import com.atlassian.mobilekit.module.authentication.di.DiInjector
import com.atlassian.mobilekit.module.authentication.presenter.SelectSitesMvpView
import com.atlassian.mobilekit.module.authentication.presenter.SelectSitesPresenter
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace
import com.atlassian.mobilekit.module.authentication.redux.model.CloudId
import com.atlassian.mobilekit.module.authentication.utils.DrawableUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import javax.inject.Provider

class SelectSitesActivity : PresentableActivity<SelectSitesMvpView, SelectSitesPresenter>(),
        SelectSitesMvpView, LoginErrorDialogFragment.Listener {

    override fun getMvpView(): SelectSitesMvpView = this

    private lateinit var emailView: TextView

    private var toolbarTitleView: TextView? = null

    /**
     * Holds INVALID_SCROLL_RANGE until the first app bar offset change, then caches that app bar's
     * total scroll range for every later offset calculation.
     */
    private var totalScrollRange: Int = 0

    /**
     * Set true when the title is shown at full collapse and false once the fade-out starts, so the
     * fade-out is not restarted on each further offset change.
     */
    private var headerExpanded: Boolean = false

    private var adapter: SitesAdapter? = null

    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    private lateinit var userAvatarView: AvatarView

    private lateinit var sitesPlaceholderImage: ImageView

    private lateinit var sitesPlaceholderText1: TextView
    private lateinit var sitesPlaceholderText2: TextView

    @Inject
    lateinit var presenterProvider: Provider<SelectSitesPresenter>

    /**
     * The provider is filled by DiInjector.inject in onCreate, so this must not be reached before
     * injection or the lateinit field throws.
     */
    override fun createPresenter(savedInstanceState: Bundle?): SelectSitesPresenter = presenterProvider.get()

    override fun getAccountIdFromExtras(): String? = intent.getStringExtra("EXTRAS_ACCOUNT_ID")

    /**
     * The icon resource id falls back to 0 when the extra is absent.
     */
    override fun getNavigationIconFromExtras(): Int = intent.getIntExtra("EXTRAS_NAVIGATION_ICON", 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so presenterProvider is set before any later step
        // that calls createPresenter.
        DiInjector.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)

        // Forcing the style overrides conflicting theme attributes, and it must happen before
        // setContentView so the inflated views use it.
        theme.applyStyle(R.style.Auth_NoActionBar, true)

        setContentView(R.layout.auth_activity_sites)

        // Resetting the range makes the offset listener re-read it from the newly inflated app
        // bar.
        totalScrollRange = INVALID_SCROLL_RANGE
        headerExpanded = true

        initToolbar()
        initView()

        // Restores the spinner state saved in onSaveInstanceState; on a first launch the bundle is
        // null and the spinner stays off.
        if (null != savedInstanceState && savedInstanceState.getBoolean(EXTRAS_REFRESHING)) {
            swipeRefreshLayout.isRefreshing = true
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putBoolean(EXTRAS_REFRESHING, swipeRefreshLayout.isRefreshing)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Up is reported to the presenter only, without finishing here; closing is left to
                // the presenter.
                requireNotNull(presenter).onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setAccountData(profile: AuthAccountProfile?) {
        // The profile is asserted non-null, so a null profile throws; the presenter may only call
        // this with a loaded profile.
        emailView.text = profile!!.email
        setSupportActionBarTitle(profile.email)
        userAvatarView.setUserAvatar(profile.pictureUrl)
    }

    override fun hideAccountData() {
        emailView.visibility = View.GONE
    }

    override fun setSites(sites: Map<CloudId, List<AuthWorkspace>>) {
        // Each map entry becomes one item whose first workspace is the presented one, so an empty
        // workspace list throws. Items are ordered by that workspace's display name, e.g. first
        // workspaces Beta and Alpha show Alpha on top.
        adapter!!.setData(sites.map {
            SiteListItem(it.key, it.value.first(), it.value)
        }.sortedBy { it.presentedWorkspace.displayName }
        )
    }

    override fun showNavigationIconClose() {
        // A white-tinted close icon replaces the default up arrow.
        val icon = DrawableUtils.getColoredDrawable(this, com.atlassian.mobilekit.module.atlaskit.R.drawable.ic_close, Color.WHITE)
        supportActionBar?.setHomeAsUpIndicator(icon)
    }

    override fun updateSitesFromServer(): Boolean {
        // Returns false when the launching intent lacks the extra.
        return intent.getBooleanExtra("EXTRAS_UPDATE_SITES_FROM_SERVER", false)
    }

    override fun showLoading() {
        swipeRefreshLayout.isRefreshing = true
    }

    override fun hideLoading() {
        swipeRefreshLayout.isRefreshing = false
    }

    override fun showPlaceholder(productName: String) {
        sitesPlaceholderImage.visibility = View.VISIBLE
        sitesPlaceholderText1.text = getString(R.string.auth_select_sites_no_teams, productName)
        sitesPlaceholderText1.visibility = View.VISIBLE
        sitesPlaceholderText2.visibility = View.VISIBLE
    }

    override fun hidePlaceholder() {
        sitesPlaceholderImage.visibility = View.GONE
        sitesPlaceholderText1.visibility = View.GONE
        sitesPlaceholderText2.visibility = View.GONE
    }

    override fun showError(errorMessage: Int) {
        Snackbar.make(emailView, errorMessage, Snackbar.LENGTH_LONG).show()
    }

    override fun showErrorDialog(errorMessage: Int) {
        // Skipped while finishing, so no fragment transaction runs on a closing activity.
        if (!isFinishing) {
            supportFragmentManager.let { fragmentManager ->
                val loginErrorDialogFragment = ERROR_DIALOG_ID.let { tag ->
                    fragmentManager.findFragmentByTag(tag) as LoginErrorDialogFragment?
                }
                if (loginErrorDialogFragment != null) { // dismiss existing dialog to show new one
                    // Allowing state loss keeps the commit from throwing if it happens after the
                    // state was saved.
                    fragmentManager.beginTransaction().remove(loginErrorDialogFragment).commitAllowingStateLoss()
                }

                // The dialog is not cancelable, so the user must press OK, which reaches
                // onPositiveErrorDialogButtonClicked. Adding it under ERROR_DIALOG_ID lets the
                // next call find and replace it.
                LoginErrorDialogFragment().
                    setTitleRes(getString(R.string.auth_site_error)).
                    setMessageRes(getString(errorMessage)).
                    setPositiveButtonTextRes(getString(R.string.auth_ok)).
                    also {
                        it.isCancelable = false
                    }.
                    let {
                        fragmentManager.beginTransaction().add(it, ERROR_DIALOG_ID).commitAllowingStateLoss()
                    }
            }
        }
    }

    /**
     * The dialog id is ignored; only one error dialog exists at a time.
     */
    override fun onPositiveErrorDialogButtonClicked(id: String?) {
        requireNotNull(presenter).onPositiveErrorDialogButtonClicked()
    }

    override fun onUserDismissedDialog() { }

    override fun onBackPressed() {
        // The presenter is told first, then the default handling finishes the activity.
        requireNotNull(presenter).onBackPressed()
        super.onBackPressed()
    }

    override fun closeScreen(site: List<AuthWorkspace>?, result: Int) {
        // The launching intent is reused as the result, so its original extras travel back too. A
        // non-null list adds its first workspace as EXTRAS_SITE and the whole list as
        // EXTRAS_WORKSPACES. An empty list throws at first().
        val intent = intent
        site?.let {
            intent.putExtra("EXTRAS_SITE", it.first())
            intent.putParcelableArrayListExtra("EXTRAS_WORKSPACES", ArrayList(it))
        }

        setResult(result, intent)
        finish()
    }

    private fun initView() {
        sitesPlaceholderImage = findViewById(R.id.sitesPlaceholderImage)
        sitesPlaceholderText1 = findViewById(R.id.sitesPlaceholderText1)
        sitesPlaceholderText2 = findViewById(R.id.sitesPlaceholderText2)
        userAvatarView = findViewById(R.id.user_avatar_iv)
        emailView = findViewById(R.id.user_email_tv)
        // A tapped item hands all of its workspaces to the presenter, not just the presented one.
        adapter = SitesAdapter(this) {
            requireNotNull(presenter).onSiteSelected(it.workspaces)
        }

        val recyclerView = findViewById<RecyclerView>(R.id.recycler)
        recyclerView.layoutManager = LinearLayoutManager(applicationContext)

        val itemAnimator: DefaultItemAnimator? = DefaultItemAnimator()

        recyclerView.itemAnimator = itemAnimator
        recyclerView.adapter = adapter

        val typedValue = TypedValue()
        // With reference resolution on, typedValue.resourceId names the accent color used below
        // for the refresh spinner.
        theme.resolveAttribute(androidx.appcompat.R.attr.colorAccent, typedValue, true)

        swipeRefreshLayout = findViewById(R.id.swipeRefresh)
        swipeRefreshLayout.setOnRefreshListener {
            requireNotNull(presenter).onPullToRefresh()
        }
        swipeRefreshLayout.setColorSchemeColors(
            ResourcesCompat.getColor(resources, typedValue.resourceId, theme)
        )

        val appBar = findViewById<AppBarLayout>(R.id.appBarLayout)
        // Worked example with a total range of 300: offset 0 gives 300, so an expanded header
        // fades the title out and clears the flag. Offset -300 gives 0, so the title fades in and
        // the flag is set. Offsets in between keep the title hidden without restarting the
        // animation.
        appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            // The total scroll range is read lazily on the first offset change
            if (totalScrollRange == INVALID_SCROLL_RANGE) {
                totalScrollRange = appBarLayout.totalScrollRange
            }
            val MAX_ALPHA = 1.0F
            val MIN_ALPHA = 0.0F
            val currentScrollRange = totalScrollRange + verticalOffset
            val ANIMATION_DURATION_MILLISECONDS = 100.toLong()
            val ALL_ANIMATIONS_HAVE_COMPLETED = 0
            if (currentScrollRange == ALL_ANIMATIONS_HAVE_COMPLETED) {
                toolbarTitleView?.animate()?.alpha(MAX_ALPHA)?.setDuration(ANIMATION_DURATION_MILLISECONDS)
                headerExpanded = true
            } else if (headerExpanded) {
                toolbarTitleView?.animate()?.alpha(MIN_ALPHA)?.setDuration(ANIMATION_DURATION_MILLISECONDS)
                headerExpanded = false
            }
        })
    }

    /**
     * Returns the first TextView child of the toolbar, or null if there is none; in that case the
     * fade code does nothing.
     */
    private fun findToolbarTitleView(toolbar: Toolbar): TextView? {
        val childCount = toolbar.childCount
        for (i in 0 until childCount) {
            val viewChild = toolbar.getChildAt(i)
            if (viewChild is TextView) {
                return viewChild
            }
        }
        return null
    }

    private fun initToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbarTitleView = findToolbarTitleView(toolbar)
        // The title starts invisible, and only the app bar offset listener reveals it.
        toolbarTitleView?.alpha = 0.0f
    }

    companion object {
        private const val INVALID_SCROLL_RANGE: Int = -1
        private const val EXTRAS_REFRESHING = "EXTRAS_REFRESHING"
        private const val ERROR_DIALOG_ID: String = "LoginErrorDialogFragment"

        /**
         * Runs once when the class is loaded, before any instance inflates vector drawables from
         * resources.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }

        /**
         * The extra keys match those read by getAccountIdFromExtras, getNavigationIconFromExtras
         * and updateSitesFromServer.
         */
        fun createIntent(context: Context, accountId: String, navigationIcon: Int, updateSitesFromServer: Boolean): Intent {
            return Intent(context, SelectSitesActivity::class.java).apply {
                putExtra("EXTRAS_ACCOUNT_ID", accountId)
                putExtra("EXTRAS_NAVIGATION_ICON", navigationIcon)
                putExtra("EXTRAS_UPDATE_SITES_FROM_SERVER", updateSitesFromServer)
            }
        }
    }
}
