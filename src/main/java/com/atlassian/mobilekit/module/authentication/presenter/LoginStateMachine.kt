/*
 * Runs the login flow as a set of states that react to AuthViewStateMachineEvent values and move
 * on by calling transitionTo with a LoginSMStateInitParams whose StateId names the next state. The
 * main path goes from InitLogin, which reads a SignUpOption and AuthAccountType pair from the
 * presenter's feature-flag subject, to LoginWithOAuth. From there it goes either to
 * StartNativeSignup, or through LoadSitesAndProfile and CompleteLogin, which ends by calling
 * finishLogin. Failures either go back to InitLogin through reInitLogin or end in TerminateLogin
 * with one of three reason codes. States that subscribe to Rx sources keep those subscriptions in
 * fields and cancel them in exit, and each params class writes its fields to a Parcel and has a
 * CREATOR that rebuilds it.
 */
package com.atlassian.mobilekit.module.authentication.presenter

import com.atlassian.mobilekit.module.authentication.SignUpOption

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.AuthErrorType
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.SitesAndProfileResponse
import com.atlassian.mobilekit.module.authentication.config.model.AtlassianTenants
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.error.AccountAlreadyExistsError
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthViewStateMachine
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthViewStateMachine.Companion.BackPressed
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsViewStateMachineV2.Companion.StateId
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsViewStateMachineV2.Companion.StateInitParams
import com.atlassian.mobilekit.module.authentication.presenter.base.AuthViewStateMachineEvent
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType
import com.atlassian.mobilekit.module.authentication.redux.model.AuthError
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import com.atlassian.mobilekit.module.authentication.utils.SimpleSubscriber
import com.atlassian.mobilekit.module.authentication.utils.eventPropertiesForAnalytics
import rx.Subscription
import rx.subscriptions.CompositeSubscription

/**
 * Typed to LoginSMStateInitParams, so transitionTo only accepts the params declared in the
 * companion. Inner states call the presenter through the base type as presenter, and use
 * loginPresenter for calls that only LoginPresenter offers.
 */
open class LoginStateMachine(presenter: LoginPresenter) :
    AbsAuthViewStateMachine<LoginStateMachine.Companion.LoginSMStateInitParams>(
        TAG,
        presenter
    ) {
    val loginPresenter: LoginPresenter = presenter
    /**
     * Read once at construction. LoadSitesAndProfile uses it to decide whether an account with no
     * workspaces is an error.
     */
    val authConfig: AuthConfig = presenter.authConfig

    /**
     * Waits for login or sign-up clicks. Both clicks read the feature-flag pair before choosing
     * the next state, and a back press ends the flow with TERMINATE_REASON_BACK_PRESSED.
     */
    private inner class InitLogin : BaseAuthState<LoginSMStateInitParams.InitLoginStateInitParams>(
        false,
        INIT_LOGIN_STATE_ID
    ) {
        /**
         * Holds every flag subscription made while this state is active, so that exit can cancel
         * them together. It is replaced on each enter.
         */
        internal var compositeSubscription: CompositeSubscription? = CompositeSubscription()

        /**
         * The onNext here does nothing, so the only effect shown is that a failure of the flag
         * source gets logged. The subscription is kept in compositeSubscription so that exit
         * cancels it.
         */
        private fun subscribeToAuthFeatureFlagSubject() {
            val automaticFFSubscription = loginPresenter.authFeatureFlagDelaySubject
                .subscribe(object : SimpleSubscriber<Pair<SignUpOption, AuthAccountType>>() {
                    override fun onNext(authFeatureFlags: Pair<SignUpOption, AuthAccountType>) {
                    }

                    override fun onError(e: Throwable) {
                        Sawyer.safe.wtf("LoginStateMachine", e, "Unable to load AuthSettingsFF")
                    }
                })
            compositeSubscription?.add(automaticFFSubscription)
        }

        /**
         * The order matters. exit unsubscribed and nulled the previous CompositeSubscription, and
         * an RxJava CompositeSubscription that is already unsubscribed at once unsubscribes
         * anything added to it. A new one must therefore exist before
         * subscribeToAuthFeatureFlagSubject runs.
         */
        override fun enter(params: LoginSMStateInitParams) {
            super.enter(params)

            compositeSubscription = CompositeSubscription()
            subscribeToAuthFeatureFlagSubject()

            // reInitLogin enters with doNotInit = true, so coming back after a failure or a cancel
            // skips showInitLoginView. A default InitLoginStateInitParams() does show the view.
            // The login button progress is turned off in both cases.
            if (!this.params.doNotInit) {
                loginPresenter.showInitLoginView()
            }
            loginPresenter.toggleLoginButtonProgress(false)
        }

        /**
         * Events are compared with == because LoginClicked, SignUpClicked and BackPressed are
         * singletons. Any other event is ignored in this state.
         */
        override fun handle(event: AuthViewStateMachineEvent) {
            if (event == LoginSMEvent.LoginClicked) {
                // The progress indicator stays on until the flag pair arrives or the lookup fails;
                // both callbacks below turn it off.
                loginPresenter.toggleLoginButtonProgress(true)

                val flagSubscription = loginPresenter.authFeatureFlagDelaySubject
                    .subscribe(object : SimpleSubscriber<Pair<SignUpOption, AuthAccountType>>() {
                        override fun onNext(authFeatureFlags: Pair<SignUpOption, AuthAccountType>) {
                            val (signUpOption, _) = authFeatureFlags
                            loginPresenter.toggleLoginButtonProgress(false)
                            // Only NATIVE_SIGNUP_ENABLED gives true; any other SignUpOption gives
                            // false. LoginWithOAuth later uses this flag to choose between native
                            // sign-up and site loading for the OAuth token.
                            val signUpEnabled =
                                signUpOption == SignUpOption.NATIVE_SIGNUP_ENABLED
                            transitionTo(
                                LoginSMStateInitParams.LoginWithOAuthStateInitParams(
                                    signUpEnabled
                                )
                            )
                        }

                        override fun onError(e: Throwable) {
                            loginPresenter.toggleLoginButtonProgress(false)
                            Sawyer.safe.wtf("LoginStateMachine", e, "Unable to load AuthSettingsFF")
                            // A flag failure after a login click returns to InitLogin without
                            // showing the view again, which leaves the user free to tap login
                            // again.
                            reInitLogin()
                        }
                    })
                compositeSubscription?.add(flagSubscription)
            } else if (event == LoginSMEvent.SignUpClicked) {
                // Sign-up takes the account type from the flag pair and, unlike login, does not
                // toggle button progress. A failure is only logged, and the machine stays in
                // InitLogin.
                val signUpSubscription = loginPresenter.authFeatureFlagDelaySubject
                    .subscribe(object : SimpleSubscriber<Pair<SignUpOption, AuthAccountType>>() {
                        override fun onNext(authFeatureFlags: Pair<SignUpOption, AuthAccountType>) {
                            val (_, accountType) = authFeatureFlags
                            transitionTo(LoginSMStateInitParams.StartNativeSignupStateInitParams(accountType))
                        }

                        override fun onError(e: Throwable) {
                            Sawyer.safe.wtf("LoginStateMachine", e, "Unable to load AuthSettingsFF")
                        }
                    })
                compositeSubscription?.add(signUpSubscription)
            } else if (event == BackPressed) {
                // No account is attached, so TerminateLogin reports ERR_LOGIN_CANCELED.
                transitionTo(LoginSMStateInitParams.TerminateStateInitParams(TERMINATE_REASON_BACK_PRESSED))
            }
        }

        override fun exit() {
            super.exit()
            // Unsubscribing stops pending flag lookups, so a late onNext cannot call transitionTo
            // after this state has been left. Clearing the field to null makes any `?.add` call
            // before the next enter do nothing.
            compositeSubscription?.unsubscribe()
            compositeSubscription = null
        }
    }

    /**
     * Shared fallback for OAuth failure or cancel, for acknowledged errors in both HandleError
     * states, and for a plain native sign-up cancel or failure. It is open and internal, so a
     * subclass inside the module can change where these cases lead.
     */
    internal open fun reInitLogin() {
        transitionTo(LoginSMStateInitParams.InitLoginStateInitParams(true))
    }

    /**
     * Registers one instance of each of the six inner states. Each state is built with the same
     * StateId that its params class passes to LoginSMStateInitParams.
     */
    override fun initStates(): Set<BaseSMState<out LoginSMStateInitParams>> {
        return setOf(
            InitLogin(),
            LoginWithOAuth(),
            LoadSitesAndProfile(),
            TerminateLogin(),
            CompleteLogin(),
            StartNativeSignup()
        )
    }

    /**
     * Launches OAuth and routes its outcome: a token goes on to sign-up or site loading, while a
     * failure or cancel goes back to InitLogin.
     */
    private inner class LoginWithOAuth :
        BaseAuthState<LoginSMStateInitParams.LoginWithOAuthStateInitParams>(
            false,
            LOGIN_WITH_OAUTH_STATE_ID
        ) {

        /**
         * OAuth starts on every enter, so re-entering this state launches a new OAuth login.
         */
        override fun enter(params: LoginSMStateInitParams) {
            super.enter(params)
            init()
        }

        private fun init() {
            loginPresenter.startOAuthLogin()
        }

        override fun handle(event: AuthViewStateMachineEvent) {
            if (event is LoginSMEvent.OAuthLoginResultAvailable) {
                // Wraps the AuthTokenOAuth result in an AuthToken, because both following states
                // take an AuthToken.
                val authToken = AuthToken(event.result)

                // Example: signUpEnabled = true leads to StartNativeSignup with OAUTH, the token
                // and fromLogin = true. With false, the token goes straight to
                // LoadSitesAndProfile.
                if (params.signUpEnabled) {
                    transitionTo(
                        LoginSMStateInitParams.StartNativeSignupStateInitParams(
                            AuthAccountType.OAUTH,
                            authToken,
                            fromLogin = true
                        )
                    )
                } else {
                    transitionTo(LoginSMStateInitParams.LoadSitesAndProfileSiteInitParams(authToken))
                }
            } else if (
                event is LoginSMEvent.OAuthLoginFailed ||
                event is LoginSMEvent.OAuthLoginCanceled
            ) {
                reInitLogin()
            }
        }
    }

    /**
     * Validates the OAuth token, then fetches sites and profile. Errors are handed to HandleError,
     * which can retry the work or, once the user acknowledges, return to InitLogin.
     */
    private inner class LoadSitesAndProfile :
        HandleError<LoginSMStateInitParams.LoadSitesAndProfileSiteInitParams>(
            LOAD_SITES_AND_PROFILE_STATE_ID
        ) {

        /**
         * Kept so that exit can cancel the fetch, which stops a late result from calling
         * transitionTo after this state is left.
         */
        private var subscription: Subscription? = null

        /**
         * Work starts from resumeCalled rather than from enter, and retryTask runs the same init.
         * A retry therefore repeats validation before fetching again.
         */
        override fun resumeCalled() {
            init()
        }

        /**
         * Every error type, including NO_SITES and INVALID_OAUTH_TOKENS, leads back to InitLogin
         * once acknowledged.
         */
        override fun onErrorAcknowledged(errorType: ValidationError.Type) {
            reInitLogin()
        }

        override fun init() {
            // If the presenter rejects the token, no fetch is made. The loading dialog is closed
            // and an INVALID_OAUTH_TOKENS error is reported under TOKEN_FLOW.
            if (loginPresenter.validateToken(params.authToken)) {
                loadSitesAndProfile(params)
            } else {
                closeLoadingDialog()

                startErrorHandling(
                    ValidationError(
                        ValidationError.Type.INVALID_OAUTH_TOKENS,
                        "Could not validate Auth Token."
                    ),
                    "Could not validate Auth Token.",
                    GASAuthEvents.AuthTaskId.TOKEN_FLOW
                )
            }
        }

        override fun retryTask(errorType: ValidationError.Type) {
            init()
        }

        override fun exit() {
            super.exit()
            subscription?.unsubscribe()
        }

        private fun loadSitesAndProfile(
            params: LoginSMStateInitParams.LoadSitesAndProfileSiteInitParams
        ) {
            // The loading dialog shown here stays up on success, and CompleteLogin then shows
            // loading again with its own message. The error paths close it before
            // startErrorHandling.
            presenter.toggleLoading(R.string.auth_loading, true)

            val single =
                presenter.getSitesAndProfileOrUpdateAndErrorOutIfSignedInAccountExists(
                    params.authToken
                )

            // The single emits a pair: the SitesAndProfileResponse and an AuthToken. That second
            // token, not params.authToken, is the one passed to CompleteLogin.
            subscription = single.subscribe({ response ->
                val sitesAndProfileResponse = response.first
                val authToken = response.second
                // Example: if the first product has an empty workspace list and the tenant type is
                // AtlassianTenantsOnly, the result is a NO_SITES error. The same empty list under
                // any other tenant type continues to CompleteLogin.
                if (sitesAndProfileResponse.products[0].workspaces.isEmpty() &&
                    authConfig.atlassianTenantsType == AtlassianTenants.AtlassianTenantsOnly
                ) {
                    closeLoadingDialog()

                    startErrorHandling(
                        ValidationError(
                            ValidationError.Type.NO_SITES,
                            "error while loading sites"
                        ),
                        "error while loading sites",
                        GASAuthEvents.AuthTaskId.TOKEN_FLOW
                    )
                } else {
                    transitionTo(
                        LoginSMStateInitParams.CompleteLoginStateInitParams(
                            authToken,
                            sitesAndProfileResponse
                        )
                    )
                }
            }, { t ->
                if (t is AccountAlreadyExistsError) {
                    // An already signed-in account is not a retryable error. Its account is handed
                    // to TerminateLogin, which reports it through loginFailedAccountExists.
                    transitionTo(
                        LoginSMStateInitParams.TerminateStateInitParams(
                            TERMINATE_REASON_ACCOUNT_ALREADY_EXISTS,
                            t.account
                        )
                    )
                } else {
                    // Any other throwable goes to HandleError unchanged, under TOKEN_FLOW.
                    closeLoadingDialog()
                    startErrorHandling(
                        t,
                        "error while loading sites",
                        GASAuthEvents.AuthTaskId.TOKEN_FLOW
                    )
                }
            })
        }
    }

    /**
     * Persists the account built from the token and the sites and profile data, then finishes
     * login with the remote id and the profile email.
     */
    private inner class CompleteLogin :
        HandleError<LoginSMStateInitParams.CompleteLoginStateInitParams>(
            COMPLETE_LOGIN_STATE_ID
        ) {

        private var subscription: Subscription? = null

        override fun resumeCalled() {
            init()
        }

        override fun onErrorAcknowledged(errorType: ValidationError.Type) {
            reInitLogin()
        }

        override fun init() {
            // Runs on resume and on every retry, so each attempt shows loading again and repeats
            // the persistence call.
            presenter.toggleLoading(R.string.auth_logging_u_in, true)
            val sitesAndProfileResponse = params.sitesAndProfileResponse
            // Analytics are updated from the token before persistence starts, so they are set even
            // if persisting fails.
            loginPresenter.updateAnalytics(eventPropertiesForAnalytics(params.authToken))

            // Stored so that exit cancels a pending persistence result, which then cannot finish
            // login or start error handling after the state is left.
            subscription = presenter.completeAccountCreation(
                params.authToken,
                sitesAndProfileResponse.products,
                sitesAndProfileResponse.profile,
                sitesAndProfileResponse.remoteId
            ).subscribe(object : SimpleSubscriber<Boolean>() {
                override fun onNext(success: Boolean) {
                    // A false result and an onError both end in error handling under LOGIN_FLOW.
                    // False is reported as a PERSISTENCE_FAILED ValidationError, while onError
                    // passes the throwable itself.
                    if (success) {
                        closeLoadingDialog()
                        loginPresenter.finishLogin(
                            sitesAndProfileResponse.remoteId,
                            sitesAndProfileResponse.profile.email
                        )
                    } else {
                        closeLoadingDialog()
                        startErrorHandling(
                            ValidationError(ValidationError.Type.PERSISTENCE_FAILED),
                            "could not persist account",
                            GASAuthEvents.AuthTaskId.LOGIN_FLOW
                        )
                    }
                }

                override fun onError(t: Throwable) {
                    closeLoadingDialog()

                    startErrorHandling(
                        t,
                        "could not persist account",
                        GASAuthEvents.AuthTaskId.LOGIN_FLOW
                    )
                }
            })
        }

        /**
         * Retry repeats the whole init, including the analytics update and the loading message.
         */
        override fun retryTask(errorType: ValidationError.Type) {
            init()
        }

        override fun exit() {
            super.exit()
            subscription?.unsubscribe()
        }
    }

    /**
     * The only state built with true as its first constructor argument. It overrides no handle, so
     * it only reports the outcome once when entered.
     */
    private inner class TerminateLogin :
        BaseAuthState<LoginSMStateInitParams.TerminateStateInitParams>(
            true,
            TERMINATE_LOGIN_STATE_ID
        ) {

        override fun enter(params: LoginSMStateInitParams) {
            super.enter(params)
            handleTerminate()
        }

        private fun handleTerminate() {
            // Each reason maps to one presenter call: 1 reports a cancel, 2 reports account-exists
            // with the account as metaData, and 3 reports ERR_LOGIN_RESET_REQUESTED. Any other
            // value makes no call.
            when (params.terminateReason) {
                TERMINATE_REASON_BACK_PRESSED ->
                    loginPresenter.loginCanceled(AuthError(AuthErrorType.ERR_LOGIN_CANCELED))
                TERMINATE_REASON_ACCOUNT_ALREADY_EXISTS -> {
                    val authError =
                        AuthError(AuthErrorType.ERR_ACCOUNT_ALREADY_EXISTS).apply {
                            metaData = params.account!!
                        }
                    loginPresenter.loginFailedAccountExists(authError)
                }
                TERMINATE_REASON_ACCOUNT_CONSUMED -> loginPresenter.loginFailedAccountConsumedForSignup(
                    AuthError(AuthErrorType.ERR_LOGIN_RESET_REQUESTED)
                )
            }
        }
    }

    /**
     * Hands control to native sign-up and maps its result events to finishing, terminating or
     * returning to InitLogin.
     */
    private inner class StartNativeSignup :
        BaseAuthState<LoginSMStateInitParams.StartNativeSignupStateInitParams>(
            false,
            START_SIGNUP_STATE_ID
        ) {

        override fun enter(params: LoginSMStateInitParams) {
            super.enter(params)

            // authToken is null when this state is reached from SignUpClicked. It holds the OAuth
            // token, with fromLogin = true, when reached from LoginWithOAuth with sign-up enabled.
            loginPresenter.startNativeSignup(
                this.params.accountType,
                this.params.authToken,
                this.params.fromLogin
            )
        }

        override fun handle(event: AuthViewStateMachineEvent) {
            // A new account finishes through finishLoginThroughSignup without a transition. An
            // existing account ends in TerminateLogin, carrying whatever
            // isSignedInAccountAvailable returns for its remote id.
            if (event is LoginSMEvent.NativeSignupCompletedWithNewAccount) {
                loginPresenter.finishLoginThroughSignup(event.accountRemoteId)
            } else if (event is LoginSMEvent.NativeSignupCompletedWithExistingAccount) {
                transitionTo(
                    LoginSMStateInitParams.TerminateStateInitParams(
                        TERMINATE_REASON_ACCOUNT_ALREADY_EXISTS,
                        loginPresenter.isSignedInAccountAvailable(
                            event.accountRemoteId
                        )
                    )
                )
            } else if (event is LoginSMEvent.NativeSignupCanceled || event is LoginSMEvent.NativeSignupFailed) {
                // A plain cancel or failure lets the user start over. Once a partial account
                // exists, the flow instead ends with TERMINATE_REASON_ACCOUNT_CONSUMED.
                reInitLogin()
            } else if (
                event is LoginSMEvent.NativeSignupCanceledPostPartialAccountCreation ||
                event is LoginSMEvent.NativeSignupFailedPostPartialAccountCreation
            ) {
                transitionTo(LoginSMStateInitParams.TerminateStateInitParams(TERMINATE_REASON_ACCOUNT_CONSUMED))
            }
        }
    }

    companion object {
        /**
         * Passed to the base machine as its name.
         */
        private const val TAG = "LoginStateMachine"

        // LoginSM States
        internal val INIT_LOGIN_STATE_ID = StateId("InitLogin")
        /**
         * Each id is passed both to its state's constructor and to its params class, so the two
         * must stay paired.
         */
        internal val LOGIN_WITH_OAUTH_STATE_ID = StateId("LoginWithOAuth")
        internal val LOAD_SITES_AND_PROFILE_STATE_ID = StateId("LoadSitesAndProfile")
        internal val COMPLETE_LOGIN_STATE_ID = StateId("CompleteLogin")
        internal val TERMINATE_LOGIN_STATE_ID = StateId("TerminateLogin")
        internal val START_SIGNUP_STATE_ID = StateId("StartNativeSignup")

        // Terminate reasons
        const val TERMINATE_REASON_BACK_PRESSED = 1
        /**
         * These values are written to a Parcel as plain ints and matched in handleTerminate, so
         * they must stay distinct.
         */
        const val TERMINATE_REASON_ACCOUNT_ALREADY_EXISTS = 2
        const val TERMINATE_REASON_ACCOUNT_CONSUMED = 3

        // StateInitParams
        sealed class LoginSMStateInitParams private constructor(id: StateId) :
            StateInitParams(id) {

            /**
             * doNotInit = true is what reInitLogin passes, to skip showing the init view again.
             */
            data class InitLoginStateInitParams(val doNotInit: Boolean = false) :
                LoginSMStateInitParams(INIT_LOGIN_STATE_ID) {

                /**
                 * Reads the single byte that writeToParcel wrote; any non-zero byte gives true, so
                 * byte 1 restores doNotInit = true.
                 */
                constructor(parcel: Parcel) : this(parcel.readByte() != 0.toByte())

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeByte((if (doNotInit) 1 else 0).toByte())
                }

                companion object CREATOR : Parcelable.Creator<InitLoginStateInitParams> {
                    override fun createFromParcel(parcel: Parcel): InitLoginStateInitParams {
                        return InitLoginStateInitParams(parcel)
                    }

                    override fun newArray(size: Int): Array<InitLoginStateInitParams?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            /**
             * Carries the sign-up flag from InitLogin to LoginWithOAuth.
             */
            class LoginWithOAuthStateInitParams(val signUpEnabled: Boolean = false) :
                LoginSMStateInitParams(LOGIN_WITH_OAUTH_STATE_ID) {

                /**
                 * The same byte encoding as InitLoginStateInitParams: 1 for true and 0 for false,
                 * with any non-zero byte read as true.
                 */
                constructor(parcel: Parcel) : this(parcel.readByte() != 0.toByte())

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeByte((if (signUpEnabled) 1 else 0).toByte())
                }

                companion object CREATOR : Parcelable.Creator<LoginWithOAuthStateInitParams> {
                    override fun createFromParcel(parcel: Parcel): LoginWithOAuthStateInitParams {
                        return LoginWithOAuthStateInitParams(parcel)
                    }

                    override fun newArray(size: Int): Array<LoginWithOAuthStateInitParams?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            /**
             * account is only filled for TERMINATE_REASON_ACCOUNT_ALREADY_EXISTS, coming from
             * AccountAlreadyExistsError or from the sign-up existing-account event.
             */
            data class TerminateStateInitParams(val terminateReason: Int, val account: AuthAccount? = null) :
                LoginSMStateInitParams(TERMINATE_LOGIN_STATE_ID) {

                // Only the reason is parcelled; the account is not restored
                constructor(parcel: Parcel) : this(parcel.readInt())

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(terminateReason)
                }

                companion object CREATOR : Parcelable.Creator<TerminateStateInitParams> {
                    override fun createFromParcel(parcel: Parcel): TerminateStateInitParams {
                        return TerminateStateInitParams(parcel)
                    }

                    override fun newArray(size: Int): Array<TerminateStateInitParams?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            data class LoadSitesAndProfileSiteInitParams(val authToken: AuthToken) :
                LoginSMStateInitParams(LOAD_SITES_AND_PROFILE_STATE_ID) {

                /**
                 * The !! matches the non-null authToken property: a parcel that holds a null token
                 * throws NullPointerException when it is rebuilt.
                 */
                constructor(parcel: Parcel) : this(
                    parcel.readParcelable<AuthToken>(AuthToken::class.java.classLoader)!!
                )

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeParcelable(authToken, flags)
                }

                companion object CREATOR : Parcelable.Creator<LoadSitesAndProfileSiteInitParams> {
                    override fun createFromParcel(parcel: Parcel): LoadSitesAndProfileSiteInitParams {
                        return LoadSitesAndProfileSiteInitParams(parcel)
                    }

                    override fun newArray(size: Int): Array<LoadSitesAndProfileSiteInitParams?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            data class CompleteLoginStateInitParams(
                val authToken: AuthToken,
                val sitesAndProfileResponse: SitesAndProfileResponse
            ) : LoginSMStateInitParams(COMPLETE_LOGIN_STATE_ID) {

                /**
                 * Reads in the same order that writeToParcel writes, token first and then the
                 * response. Both must be non-null.
                 */
                constructor(parcel: Parcel) : this(
                    parcel.readParcelable(AuthToken::class.java.classLoader)!!,
                    parcel.readParcelable(SitesAndProfileResponse::class.java.classLoader)!!
                )

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeParcelable(authToken, flags)
                    parcel.writeParcelable(sitesAndProfileResponse, flags)
                }

                companion object CREATOR : Parcelable.Creator<CompleteLoginStateInitParams> {
                    override fun createFromParcel(parcel: Parcel): CompleteLoginStateInitParams {
                        return CompleteLoginStateInitParams(parcel)
                    }

                    override fun newArray(size: Int): Array<CompleteLoginStateInitParams?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            /**
             * Built from SignUpClicked with only an account type, or from LoginWithOAuth with
             * OAUTH, a token and fromLogin = true.
             */
            class StartNativeSignupStateInitParams(
                val accountType: AuthAccountType,
                val authToken: AuthToken? = null,
                val fromLogin: Boolean = false
            ) : LoginSMStateInitParams(START_SIGNUP_STATE_ID) {

                /**
                 * Reads in writeToParcel's order: the account type as a Serializable, then the
                 * nullable token, then a byte. Only byte 1 restores fromLogin = true.
                 */
                constructor(parcel: Parcel) : this(
                    parcel.readSerializable() as AuthAccountType,
                    parcel.readParcelable<AuthToken>(AuthToken::class.java.classLoader),
                    parcel.readByte() == 1.toByte()
                )

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeSerializable(accountType)
                    parcel.writeParcelable(authToken, flags)
                    parcel.writeByte((if (fromLogin) 1 else 0).toByte())
                }

                companion object CREATOR : Parcelable.Creator<StartNativeSignupStateInitParams> {
                    override fun createFromParcel(parcel: Parcel): StartNativeSignupStateInitParams {
                        return StartNativeSignupStateInitParams(parcel)
                    }

                    override fun newArray(size: Int): Array<StartNativeSignupStateInitParams?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * Each event carries an integer eventId. The handle methods match events by identity or by
         * type, and never by eventId.
         */
        sealed class LoginSMEvent private constructor(val eventId: Int) :
            AuthViewStateMachineEvent {

            // InitLogin
            object LoginClicked : LoginSMEvent(100)
            object SignUpClicked : LoginSMEvent(101)

            // LoginWithOAuth
            object OAuthLoginCanceled : LoginSMEvent(310)
            object OAuthLoginFailed : LoginSMEvent(311)
            /**
             * Carries the OAuth result, which LoginWithOAuth wraps in an AuthToken.
             */
            data class OAuthLoginResultAvailable(val result: AuthTokenOAuth) : LoginSMEvent(312)

            // StartNativeSignup
            data class NativeSignupCompletedWithNewAccount(
                val accountRemoteId: String,
                val accountLocalId: String
            ) : LoginSMEvent(701)

            /**
             * handle reads only accountRemoteId from the two completion events; the local ids are
             * carried but not used by this class.
             */
            data class NativeSignupCompletedWithExistingAccount(
                val accountRemoteId: String,
                val accountLocalId: String
            ) : LoginSMEvent(702)

            /**
             * accountLocalId may be null here, unlike the other sign-up failure events, and handle
             * never reads it.
             */
            data class NativeSignupCanceled(val accountLocalId: String? = null) :
                LoginSMEvent(703)

            data class NativeSignupFailed(val accountLocalId: String) :
                LoginSMEvent(704)

            /**
             * The two post-partial-creation events lead to TERMINATE_REASON_ACCOUNT_CONSUMED
             * instead of a restart.
             */
            data class NativeSignupCanceledPostPartialAccountCreation(val accountLocalId: String) :
                LoginSMEvent(705)

            data class NativeSignupFailedPostPartialAccountCreation(val accountLocalId: String) :
                LoginSMEvent(706)
        }
    }
}
