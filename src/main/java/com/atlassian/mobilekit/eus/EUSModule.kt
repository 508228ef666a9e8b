/*
 * Entry point of the step-up module. Construction builds the Dagger component from the host's
 * dependencies, publishes it through EUSContainer.component, fills this instance's injected fields
 * and registers the module with AuthApi. After that, the class hands out the status flow and the
 * response interceptor from injected objects. It also decides from account data whether a step-up
 * verification must be launched.
 */
package com.atlassian.mobilekit.eus

import android.app.Application
import com.atlassian.mobilekit.eus.analytics.EUSStepUpAnalytics
import com.atlassian.mobilekit.eus.di.DaggerEUSComponent
import com.atlassian.mobilekit.eus.di.EUSContainer
import com.atlassian.mobilekit.eus.events.EUSAppLifecycleListener
import com.atlassian.mobilekit.eus.events.EUSEventProcessor
import com.atlassian.mobilekit.eus.events.EUSUserContextListener
import com.atlassian.mobilekit.eus.ui.StepUpStatusTrackerApi
import com.atlassian.mobilekit.eus.ui.StepUpViewManagerApi
import com.atlassian.mobilekit.experiments.ExperimentsClient
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.eus.EUSModuleApi
import com.atlassian.mobilekit.module.eus.EUSResponseInterceptorApi
import com.atlassian.mobilekit.module.eus.StepUpStatus
import com.atlassian.mobilekit.module.user.LogoutDelegate
import com.atlassian.mobilekit.module.user.UserContextProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.SharedFlow

class EUSModule(
    application: Application,
    atlassianAnonymousTracking: AtlassianAnonymousTracking,
    private val authApi: AuthApi,
    productInfo: EUSProductInfo,
    userContextProvider: UserContextProvider,
    logoutDelegate: LogoutDelegate,
    experimentsClient: ExperimentsClient
) : EUSModuleApi {

    init {
        EUSContainer.component = DaggerEUSComponent.factory().create(
            application,
            atlassianAnonymousTracking,
            authApi,
            productInfo,
            userContextProvider,
            logoutDelegate,
            experimentsClient
        )
        // Injection happens before registration with authApi, so the lateinit fields are already
        // set when the module is handed out.
        EUSContainer.component.inject(this)
        authApi.setExternalUserSecurityApi(this)
    }

    @Inject
    lateinit var userContextListener: EUSUserContextListener

    @Inject
    lateinit var appLifecycleListener: EUSAppLifecycleListener

    @Inject
    lateinit var tracker: EUSStepUpAnalytics

    @Inject
    lateinit var eventProcessor: EUSEventProcessor

    @Inject
    internal lateinit var stepUpStatusTracker: StepUpStatusTrackerApi

    @Inject
    internal lateinit var stepUpViewManager: StepUpViewManagerApi

    @Inject
    internal lateinit var responseInterceptor: EUSResponseInterceptorApi

    /**
     * The property reference only reads the injected field, so the flow comes straight from the
     * status tracker.
     */
    override fun getStepUpFlowStatus(): SharedFlow<StepUpStatus> = ::stepUpStatusTracker.get().getStepUpStatusEventFlow()

    override fun getStepUpResponseInterceptor(): EUSResponseInterceptorApi = this::responseInterceptor.get()

    /**
     * Looks up the account by its local id and takes the first workspace whose registered or
     * unregistered ARI equals selectedWorkspaceAri; a null registered ARI never matches, so the
     * unregistered one decides. Returns true only when a verification was launched, which needs
     * stepUpRequired and a non-null acr. An unknown account, no matching workspace, stepUpRequired
     * false or a missing acr all give false.
     */
    override fun launchStepUpIfRequired(accountLocalId: String, selectedWorkspaceAri: String): Boolean {
        val workspace: AuthWorkspace? = authApi.getAuthAccount(accountLocalId)?.allWorkspaces?.find {
            selectedWorkspaceAri == it.registeredWorkspaceAri?.value || selectedWorkspaceAri == it.unregisteredWorkspaceAri.value
        }

        return if (workspace?.stepUpRequired == true && workspace.stepUpInfo?.acr != null) {
            stepUpViewManager.performStepUpVerification(
                StepUpFlowType.INITIATED_FROM_SITE_SWITCHER,
                accountLocalId,
                workspace.stepUpInfo!!.acr!! // !! because it was null checked above
            )
            true
        } else false
    }
}
