package com.atlassian.mobilekit.testing

import com.atlassian.mobilekit.devicepolicydata.DevicePolicyData
import com.atlassian.mobilekit.experiments.ExperimentsClient
import com.atlassian.mobilekit.module.user.None
import com.atlassian.mobilekit.module.user.UserContext
import com.atlassian.mobilekit.module.user.UserContextProvider
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import org.robolectric.RuntimeEnvironment

/**
 * One experiments client and user context for every test of the policy store: the store keeps the
 * first ones it is given for the whole run.
 */
object PolicyData {
    var orgGateOn = false
    val userContext = MutableStateFlow<UserContext>(None)
    val users = object : UserContextProvider {
        override val currentContext = userContext
    }
    val experiments: ExperimentsClient = Proxy.newProxyInstance(
        ExperimentsClient::class.java.classLoader, arrayOf(ExperimentsClient::class.java)
    ) { _, method, _ -> if (method.name == "checkFeatureGate") orgGateOn else noOpOf(method.returnType) } as ExperimentsClient

    /** Initialises the store with MAM on, the org gate off and no user context. */
    fun initialize() {
        DevicePolicyData.initialize(RuntimeEnvironment.getApplication(), experiments, users)
        DevicePolicyData.setMAMEnabled(true)
        orgGateOn = false
        userContext.value = None
    }
}
