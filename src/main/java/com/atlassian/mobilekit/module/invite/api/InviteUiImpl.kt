/*
 * Wires dependencies into invite fragments as a FragmentManager creates them. attach registers
 * this object for lifecycle callbacks on the manager and, recursively, its child managers. detach
 * unregisters it and clears the reference so attach can be called again. On each pre-create
 * callback for an InviteFragment, the configuration comes from the fragment arguments or the
 * default, a view model is obtained from the fragment's store, and both are injected into the
 * fragment.
 */
package com.atlassian.mobilekit.module.invite.api

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.atlassian.mobilekit.module.invite.InviteFragment
import com.atlassian.mobilekit.module.invite.InviteViewModelImpl
import com.atlassian.mobilekit.module.invite.analytics.InviteTracker
import com.atlassian.mobilekit.module.invite.contacts.SearchPhoneContacts
import com.atlassian.mobilekit.module.invite.invite.Invite
import com.atlassian.mobilekit.module.invite.permission.PermissionProvider

internal class InviteUiImpl(
    private val searchPhoneContacts: SearchPhoneContacts,
    private val permissionProvider: PermissionProvider,
    private val invite: Invite,
    private val tracker: InviteTracker.Factory,
    private val defaultUiConfiguration: InviteUiConfiguration?,
    private val navigationDelegate: InviteNavigationDelegate?
) : FragmentManager.FragmentLifecycleCallbacks(), InviteUi {
    private var fragmentManager: FragmentManager? = null

    override fun onFragmentPreCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
        // Fragments of any other type are ignored.
        val fragment = f as? InviteFragment ?: return
        // The argument key "product" holds the whole configuration. If neither the argument nor
        // the default is present, error throws IllegalStateException.
        @Suppress("DEPRECATION")
        val config = fragment.arguments?.getParcelable<InviteUiConfiguration>("product")
            ?: defaultUiConfiguration
            ?: error("invite ui configuration not provided")

        // ViewModelProvider returns an already stored view model across recreation, so this
        // factory runs only when none exists yet. Later config values do not reach an existing
        // view model.
        val viewModel = ViewModelProvider(f, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Any other requested class fails with IllegalArgumentException.
                require(modelClass == InviteViewModelImpl::class.java)
                @Suppress("UNCHECKED_CAST")
                return InviteViewModelImpl(
                    searchPhoneContacts,
                    permissionProvider,
                    invite,
                    tracker.create(config.product),
                    config.product,
                    config.continueUrl
                ) as T
            }
        }).get(InviteViewModelImpl::class.java)

        // Without a supplied delegate, a new default one is built for each fragment.
        fragment.inject(viewModel, permissionProvider, navigationDelegate ?: InviteNavigationDelegateImpl(fragment), config.navigationIcon)
    }

    fun attach(fragmentManager: FragmentManager) {
        // Attaching twice without an intervening detach throws.
        if (this.fragmentManager != null) error("invite ui is already attached")
        this.fragmentManager = fragmentManager
        fragmentManager.registerFragmentLifecycleCallbacks(this, true)
    }

    override fun detach() {
        fragmentManager?.unregisterFragmentLifecycleCallbacks(this)
        fragmentManager = null
    }
}
