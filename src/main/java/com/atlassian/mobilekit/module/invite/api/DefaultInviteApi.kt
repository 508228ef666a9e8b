/*
 * Builds the invite module's object graph from CloudConfig. One Gson instance feeds both the
 * Retrofit converter and InviteService, and Retrofit produces InviteServiceApi. InviteService then
 * backs both CanInviteImpl and InviteImpl. Every dependency is lazy, so nothing is created until
 * canInvite or attachInviteUi is first used. After that, each instance is built once and shared by
 * every attached UI.
 */
package com.atlassian.mobilekit.module.invite.api

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.atlassian.mobilekit.fabric.common.CloudConfig
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnalyticsTracking
import com.atlassian.mobilekit.module.invite.analytics.InviteTracker
import com.atlassian.mobilekit.module.invite.contacts.SearchPhoneContactsImpl
import com.atlassian.mobilekit.module.invite.invite.InviteImpl
import com.atlassian.mobilekit.module.invite.invite.InviteService
import com.atlassian.mobilekit.module.invite.invite.InviteServiceApi
import com.atlassian.mobilekit.module.invite.permission.AndroidPermissionProvider
import com.google.gson.Gson
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class DefaultInviteApi(
    private val cloudConfig: CloudConfig,
    private val tracking: AtlassianAnalyticsTracking,
    private val context: Context,
) : InviteApi {

    private val gson: Gson by lazy { Gson() }

    /**
     * Requests go through the OkHttpClient supplied by CloudConfig.
     */
    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(cloudConfig.okHttpClient)
            .baseUrl(cloudConfig.baseUrl.createServiceBaseUrl(""))
            .build()
    }

    private val inviteServiceApi: InviteServiceApi by lazy {
        retrofit.create(InviteServiceApi::class.java)
    }

    private val permissionProvider by lazy { AndroidPermissionProvider(context) }
    private val searchPhoneContacts by lazy {
        // Contact search queries are debounced by 250 milliseconds.
        SearchPhoneContactsImpl(permissionProvider, context.contentResolver, debounceQueryMillis = 250L)
    }
    private val inviteService by lazy { InviteService(inviteServiceApi, gson) }
    private val invite by lazy { InviteImpl(inviteService, cloudConfig.cloudId) }
    private val trackerFactory by lazy { InviteTracker.Factory(cloudConfig.cloudId, tracking) }

    override val canInvite: CanInvite by lazy {
        CanInviteImpl(inviteService, cloudConfig.cloudId)
    }

    override fun attachInviteUi(
        fragment: Fragment,
        navigationDelegate: InviteNavigationDelegate,
        defaultUiConfiguration: InviteUiConfiguration,
    ): InviteUi {
        // Attaches to the fragment's child fragment manager, so the UI's fragments are scoped to
        // that fragment.
        return attachInviteUi(fragment.childFragmentManager, navigationDelegate, defaultUiConfiguration)
    }

    private fun attachInviteUi(
        fragmentManager: FragmentManager,
        navigationDelegate: InviteNavigationDelegate,
        defaultUiConfiguration: InviteUiConfiguration,
    ): InviteUi {
        // A new InviteUiImpl is created on each call, but it reuses the shared lazy contacts
        // search, permission provider, invite service and tracker factory.
        return InviteUiImpl(
            searchPhoneContacts,
            permissionProvider,
            invite,
            trackerFactory,
            defaultUiConfiguration,
            navigationDelegate,
        ).apply {
            // Attached before being returned, so the caller receives a controller that is already
            // attached.
            attach(fragmentManager)
        }
    }
}
