/*
 * Login presenter for the OAuth launch path. Construction initialises its own
 * OAuthLauncherStateMachine and sets the selected domain suffix from the config entry for the
 * given environment. A first, non-restored attach then either starts a fresh OAuth login or
 * restores the local account and resumes the machine from the saved bundle.
 */
package com.atlassian.mobilekit.module.authentication.presenter

import android.os.Bundle
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment

internal open class OAuthLauncherPresenter(savedInstance: Bundle? = null, authEnvironment: AuthEnvironment) : LoginPresenter(savedInstance, true) {

    /**
     * Declared above the init block, so it is already assigned when init runs, because Kotlin runs
     * property initialisers and init blocks in textual order.
     */
    private val stateMachine: OAuthLauncherStateMachine = OAuthLauncherStateMachine(this)

    override fun getStateMachine(): OAuthLauncherStateMachine = stateMachine

    init {
        stateMachine.init()
        // Validate the selected environment and set the endpoint for Auth module
        val endpoint = authConfig.findDomainEntry(authEnvironment)

        // The !! throws NullPointerException if authConfig has no entry for this environment, so
        // construction fails rather than continuing without a domain.
        setSelectedEnvDomain(endpoint!!.domainSuffix)
    }

    override fun onAttachView(view: LoginMvpView, restored: Boolean) {
        super.onAttachView(view, restored)
        // When restored is true, no start or resume happens here.
        if (!restored) {
            if (savedInstance == null) {
                // Whether signup is offered comes from the view's sign-in config.
                stateMachine.start(LoginStateMachine.Companion.LoginSMStateInitParams.LoginWithOAuthStateInitParams(view.signInConfig.isSignupEnabled))
            } else { // Resuming with saved-state
                val accountId = view.getLocalAccountId()
                // The restore event is tracked only when the call returns true; resume below runs
                // either way.
                if (authInternal.restoreAccountIfNotAvailable(accountId)) {
                    authAnalytics.trackEvent(GASAuthEvents.loginAccountRestore)
                }
                stateMachine.resume(savedInstance)
            }
        }
    }
}
