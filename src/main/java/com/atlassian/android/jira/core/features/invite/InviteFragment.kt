/*
 * Hosts the invite module's screen inside a fragment: onCreate runs Dagger injection before
 * super.onCreate, onCreateView attaches an InviteUi that the inflated layout then shows, and
 * onDestroyView detaches it, so the attachment lasts exactly as long as the view. The product key
 * must come from buildArguments, or onCreateView throws. Because the back manager is a constructor
 * parameter, recreating this fragment needs a fragment factory that supplies it.
 */
package com.atlassian.android.jira.core.features.invite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.atlassian.android.jira.core.app.databinding.ActivityInviteBinding
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.site
import com.atlassian.jira.infrastructure.navigation.BackNavigationManager
import com.atlassian.mobilekit.module.invite.api.InviteApi
import com.atlassian.mobilekit.module.invite.api.InviteNavigationDelegate
import com.atlassian.mobilekit.module.invite.api.InviteUi
import com.atlassian.mobilekit.module.invite.api.InviteUiConfiguration
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Invites people to the product whose key the arguments carry, through the invite module's screen
 * hosted in this fragment's layout. Its up button goes back through the host.
 */
class InviteFragment(
    private val backNavigationManager: BackNavigationManager
) : Fragment(), InviteNavigationDelegate {

    /**
     * Both lateinit fields are set only by inject(), so reading them before onCreate throws.
     */
    private lateinit var inviteApi: InviteApi
    private lateinit var siteProvider: SiteProvider

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var inviteUi: InviteUi? = null

    /**
     * Dagger calls this method when AndroidSupportInjection.inject runs in onCreate.
     */
    @Inject
    fun inject(inviteApi: InviteApi, siteProvider: SiteProvider) {
        this.inviteApi = inviteApi
        this.siteProvider = siteProvider
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the fields are ready before any restored state
        // can reach them.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Attached before the layout creates the invite module's screen, which it configures.
        inviteUi = inviteApi.attachInviteUi(
            this,
            this,
            InviteUiConfiguration(
                product = requireNotNull(requireArguments().getString(ARG_PRODUCT_KEY)),
                continueUrl = siteProvider.site.baseUrl.toString(),
                navigationIcon = InviteUiConfiguration.NavigationIcon.Up
            )
        )
        // The fragment manager adds the view itself, so it must not be attached to the container
        // here.
        return ActivityInviteBinding.inflate(inflater, container, false).root
    }

    override fun onDestroyView() {
        // Detaches before the view goes, and clears the field so a later onCreateView attaches a
        // fresh InviteUi.
        inviteUi?.detach()
        inviteUi = null
        super.onDestroyView()
    }

    /**
     * The invite module calls this when its Up icon is tapped.
     */
    override fun onInviteNavigationClicked() {
        backNavigationManager.handleBackPress()
    }

    companion object {
        /**
         * The same key is written by buildArguments and read in onCreateView.
         */
        private const val ARG_PRODUCT_KEY = "PRODUCT_KEY"

        fun buildArguments(productKey: String): Bundle = bundleOf(ARG_PRODUCT_KEY to productKey)
    }
}
