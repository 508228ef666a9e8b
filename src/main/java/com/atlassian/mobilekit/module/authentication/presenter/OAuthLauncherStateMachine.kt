/*
 * Login state machine whose reInitLogin moves to the terminate state, built with parameter 1.
 */
package com.atlassian.mobilekit.module.authentication.presenter

internal open class OAuthLauncherStateMachine(presenter: OAuthLauncherPresenter) : LoginStateMachine(presenter) {

    override fun reInitLogin() {
        transitionTo(LoginStateMachine.Companion.LoginSMStateInitParams.TerminateStateInitParams(1))
    }
}
