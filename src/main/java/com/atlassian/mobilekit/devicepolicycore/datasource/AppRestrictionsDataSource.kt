/*
 * Reads the application restrictions that MDM supplies on the io dispatcher and publishes them as
 * a flow of AppRestrictionsConfig. Construction starts one read right away. On the main dispatcher
 * it also attaches itself to the lifecycle owner, so that onCreate registers a broadcast receiver
 * for restriction changes. Each change broadcast, and each call to handleAppRestrictionsUpdate,
 * repeats the read with updateReceived set, which compares the result with the last emitted value.
 * Each read reports analytics and then emits the new config.
 */
package com.atlassian.mobilekit.devicepolicycore.datasource

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.RestrictionsManager
import android.os.BaseBundle
import androidx.annotation.RestrictTo
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicepolicycore.analytics.DevicePolicyCoreAnalytics
import com.atlassian.mobilekit.devicepolicycore.analytics.GASDevicePolicyCoreEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * [AppRestrictionsDataSource] fetches application restriction values provided by MDM.
 * It reads them from [RestrictionsManager] and tracks updates through a [BroadcastReceiver]
 * registered for [Intent.ACTION_APPLICATION_RESTRICTIONS_CHANGED]. It makes the updates available by exposing them through a [Flow].
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class AppRestrictionsDataSource(
    private val context: Context,
    private val valueWrapper: AppRestrictionsValueWrapper,
    private val analytics: DevicePolicyCoreAnalytics,
    private val dispatcherProvider: DispatcherProvider,
    private val lifecycleOwner: LifecycleOwner = ProcessLifecycleOwner.get(),
) : DefaultLifecycleObserver {
    /**
     * Keeps a repeated onCreate from registering the receiver twice; this class never clears it.
     */
    private var isReceiverRegistered: Boolean = false
    /**
     * Lazy, so the receiver object is only built on its first registration.
     */
    private val appRestrictionsChangeReceiver: BroadcastReceiver by lazy { createReceiver() }
    /**
     * Null when the service is unavailable; every read then returns early, and the flow keeps its
     * initial config.
     */
    private val restrictionsManager: RestrictionsManager? =
        context.getSystemService(Context.RESTRICTIONS_SERVICE) as? RestrictionsManager
    /**
     * Starts with a null login account, which collectors see until the first read emits.
     */
    private val appRestrictionsStateFlow = MutableStateFlow(AppRestrictionsConfig(null))

    val appRestrictionsState: Flow<AppRestrictionsConfig>
        get() = appRestrictionsStateFlow

    init {
        postAppRestrictionsChangeEventAsync()
        // Lifecycle.addObserver must run on the main thread; an owner already past CREATED calls
        // onCreate at once.
        CoroutineScope(dispatcherProvider.main).launch {
            lifecycleOwner.lifecycle.addObserver(this@AppRestrictionsDataSource)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        if (!isReceiverRegistered) {
            context.registerReceiver(
                appRestrictionsChangeReceiver,
                IntentFilter(Intent.ACTION_APPLICATION_RESTRICTIONS_CHANGED),
            )
            isReceiverRegistered = true
        }
    }

    /**
     * Public path for the same re-read that a change broadcast triggers.
     */
    fun handleAppRestrictionsUpdate() {
        postAppRestrictionsChangeEventAsync(updateReceived = true)
    }

    private fun createReceiver() =
        object : BroadcastReceiver() {
            override fun onReceive(
                context: Context,
                intent: Intent,
            ) {
                postAppRestrictionsChangeEventAsync(updateReceived = true)
            }
        }

    private fun postAppRestrictionsChangeEventAsync(updateReceived: Boolean = false) {
        // Each call launches its own coroutine, so overlapping reads are not serialized.
        CoroutineScope(dispatcherProvider.io).launch {
            postAppRestrictionsChangeEvent(updateReceived = updateReceived)
        }
    }

    private suspend fun postAppRestrictionsChangeEvent(updateReceived: Boolean) {
        // Stops with no emit and no analytics when either the manager or its bundle is null.
        val restrictionsBundle: BaseBundle? = restrictionsManager?.applicationRestrictions ?: return
        val updatedAttributes: MutableList<String> = mutableListOf()
        val inUseAttributes: MutableList<String> = mutableListOf()
        var config = AppRestrictionsConfig(null)

        // Only keys listed in KEY_ARR are read; a key absent from the bundle stays null and is not
        // counted.
        KEY_ARR.forEach { key ->
            if (restrictionsBundle?.containsKey(key) == true) {
                when (key) {
                    APP_RESTRICTION_LOGIN_ACCOUNT -> {
                        // Trimmed value, or the wrapper default when blank or missing; for example
                        // "  abc  " gives "abc".
                        val loginAccount =
                            validateLoginAccount(
                                value = restrictionsBundle?.getString(APP_RESTRICTION_LOGIN_ACCOUNT),
                            ) ?: getLoginAccountRestrictionsData()
                        // A key absent from the bundle never reaches this comparison, so its
                        // removal is not listed as updated.
                        if (updateReceived &&
                            appRestrictionsStateFlow.value.loginAccount != loginAccount
                        ) {
                            updatedAttributes.add(APP_RESTRICTION_LOGIN_ACCOUNT)
                        }
                        if (loginAccount != null) {
                            inUseAttributes.add(APP_RESTRICTION_LOGIN_ACCOUNT)
                        }
                        config = config.copy(loginAccount = loginAccount)
                    }
                }
            }
        }

        trackPolicyEvent(updateReceived, updatedAttributes, inUseAttributes)
        // StateFlow drops a value equal to the current one, so an unchanged config notifies no
        // collectors.
        appRestrictionsStateFlow.emit(config)
    }

    private fun getLoginAccountRestrictionsData() = valueWrapper.loginAccountRestrictionDefaultValue

    private fun trackPolicyEvent(
        updateReceived: Boolean,
        updatedAttributes: MutableList<String>,
        inUseAttributes: MutableList<String>,
    ) {
        // The count is always sent, even when it is zero.
        val data: MutableMap<String, Any> =
            mutableMapOf(
                "inUsePolicyCount" to inUseAttributes.size,
            )

        if (inUseAttributes.isNotEmpty()) {
            data["inUsePolicies"] = inUseAttributes
        }

        // Update reads are tracked even when nothing changed, while initial reads are tracked only
        // when some policy is in use.
        if (updateReceived) {
            if (updatedAttributes.isNotEmpty()) {
                data["updatedPolicies"] = updatedAttributes
            }
            analytics.trackPlatformEvent(GASDevicePolicyCoreEvents.policyUpdateEvent, data)
        } else if (inUseAttributes.isNotEmpty()) {
            analytics.trackPlatformEvent(GASDevicePolicyCoreEvents.policyReadEvent, data)
        }
    }

    private fun validateLoginAccount(value: String?): String? {
        if (value.isNullOrBlank()) {
            return null
        }
        return value.trim()
    }

    companion object {
        /**
         * Key looked up in the managed configuration bundle.
         */
        private const val APP_RESTRICTION_LOGIN_ACCOUNT = "atlassian.devicePolicyLoginAccount"

        private val KEY_ARR =
            arrayOf(
                APP_RESTRICTION_LOGIN_ACCOUNT,
            )
    }
}
