/*
 * Runs the login screen by turning user actions and activity results into events for a
 * LoginStateMachine, which is built with the presenter itself. Its state is started in one of
 * three ways: set up in the constructor, then started on the first attach with no saved state, or
 * resumed from savedInstance. Sign-up and OAuth results arrive as result codes and intents and are
 * mapped to machine events. Success and failure paths end with view.finishLogin and analytics
 * calls. Network checks for the environment picker run on ioScheduler, report on mainScheduler,
 * and are held in one CompositeSubscription that onDestroy releases.
 */
package com.atlassian.mobilekit.module.authentication.presenter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.OnBoardingFrame
import com.atlassian.mobilekit.module.core.utils.StringUtils
import com.atlassian.mobilekit.module.authentication.activity.SignUpActivity
import com.atlassian.mobilekit.module.authentication.config.model.AuthSignInConfig
import com.atlassian.mobilekit.module.authentication.di.DiInjector
import com.atlassian.mobilekit.module.authentication.event.AccountStatsReporter
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthPresenter
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType
import com.atlassian.mobilekit.module.authentication.redux.model.AuthError
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import com.atlassian.mobilekit.module.authentication.utils.DeviceInformation
import com.atlassian.mobilekit.module.authentication.utils.SimpleSubscriber
import com.atlassian.mobilekit.module.authentication.utils.eventPropertiesForAnalytics
import com.atlassian.mobilekit.module.core.analytics.model.AtlassianAccountId
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription

/**
 * When skipLaunchScreen is true, the constructor skips stateMachine.init and onAttachView returns
 * right after the base call. In that case signInConfig is never assigned, so
 * forcedLoginMessageAvailable and showForcedDialog must not be reached, because reading an unset
 * lateinit property throws.
 */
open class LoginPresenter(
  bundle: Bundle? = null,
  private val skipLaunchScreen: Boolean = false
) : AbsAuthPresenter<LoginMvpView>(bundle) {
  /**
   * The injected fields are filled by DiInjector.inject in inject(). As lateinit properties, they
   * must not be read before that runs.
   */
  @Inject
  internal lateinit var networkManager: NetworkManager

  @Inject
  internal lateinit var deviceInformation: DeviceInformation

  @Inject
  internal lateinit var accountStatsReporter: AccountStatsReporter
  /**
   * Assigned only in onAttachView on a non-restoring attach that does not skip the launch screen.
   */
  private lateinit var signInConfig: AuthSignInConfig
  /**
   * Kotlin runs property initializers and init blocks in declaration order, so this machine
   * already exists when the init block below calls init() on it.
   */
  private val stateMachine = LoginStateMachine(this)
  /**
   * Holds every network-check subscription so onDestroy can drop them all at once.
   */
  private val subscriptions = CompositeSubscription()
  override fun getStateMachine(): LoginStateMachine {
    return stateMachine
  }

  override fun inject() {
    DiInjector.inject(this)
  }

  override fun onAccountCreationPersistenceFailed() {
    authAnalytics.trackEvent(GASAuthEvents.loginStorageFailure)
  }

  /**
   * Treats finding an already signed-in account as a successful login, tagged
   * account_already_loggedIn. A missing remoteId or email is sent as an empty string in the
   * AtlassianAccountId.
   */
  override fun foundExistingSignedInAccountWhileLoadingSitesAndProfileForNewAccount(
    account: AuthAccount
  ) {
    updateAnalytics(eventPropertiesForAnalytics(account.accountType))
    val map = mapOf("account_already_loggedIn" to true)
    authAnalytics.trackEvent(GASAuthEvents.loginSuccess, map)
    authAnalytics.taskSuccess(GASAuthEvents.AuthTaskId.LOGIN_FLOW)
    authAnalytics.trackEvent(
        GASAuthEvents.getLoginCompleteEventForAccountId(account.localId),
        AtlassianAccountId(account.remoteId ?: "", account.userProfile?.email ?: ""), map
    )
  }

  /**
   * Only sets the machine up here; start or resume happens later, once a view is attached.
   */
  init {
    if (!skipLaunchScreen) {
      getStateMachine().init()
    }
  }

  override fun onAttachView(view: LoginMvpView, isRestoring: Boolean) {
    super.onAttachView(view, isRestoring)
    if (skipLaunchScreen) {
      return
    }
    // On a restoring attach nothing past the base call runs, so the machine keeps whatever state
    // it already had.
    if (!isRestoring) {
      signInConfig = view.signInConfig
      // A null savedInstance marks a fresh launch: loginStart is tracked and the machine starts
      // from the initial login params.
      if (savedInstance == null) {
        authAnalytics.trackEvent(GASAuthEvents.loginStart)
        //...then, we start the state machine.
        getStateMachine().start(LoginStateMachine.Companion.LoginSMStateInitParams.InitLoginStateInitParams())
      } else {
        // Restore the account if it isn't loaded yet, then resume the state machine.
        if (authInternal.restoreAccountIfNotAvailable(view.getLocalAccountId())) {
          authAnalytics.trackEvent(GASAuthEvents.loginAccountRestore)
        }
        getStateMachine().resume(savedInstance)
      }
    }
  }

  internal open fun forcedLoginMessageAvailable(): Boolean {
    return !StringUtils.isEmpty(signInConfig.forcedDialogMessage)
  }

  internal open fun showForcedDialog() {
    if (!StringUtils.isEmpty(signInConfig.forcedDialogMessage)) {
      view.showForcedDialog(signInConfig.forcedDialogMessage)
    }
  }

  /**
   * The base cleanup runs first, then every pending network check is unsubscribed so no callback
   * reaches a destroyed view.
   */
  override fun onDestroy() {
    super.onDestroy()
    subscriptions.unsubscribe()
    subscriptions.clear()
  }

  /**
   * This show and hide the login progress.
   *
   * @param visible @flag to show/hide the progress.
   */
  open fun toggleLoginButtonProgress(visible: Boolean) {
    view.showLoginProgress(visible)
  }

  /**
   * Builds the environment list from authConfig.domains. For example, with domains a (not
   * external), b (external) and c (external), and selEnvDomainStr equal to "x": envOptions is
   * [a,b,c] and defaultOptions is [b,c]. defaultAuth ends at 2, the last external entry, and the
   * preselect stays -1.
   */
  private fun loadEnvOptions() {
      subscriptions.add(
          networkManager.checkForAtlassianNetwork()
              .subscribeOn(ioScheduler)
              .observeOn(mainScheduler)
              .subscribe(object : SimpleSubscriber<Boolean>() {
                override fun onNext(isAtlassianNetwork: Boolean) {
                  // The check finishes asynchronously, so the view may have detached by the time
                  // onNext runs.
                  if (!isAttached) {
                    return
                  }
                  val envOptions: ArrayList<String> = ArrayList()
                  val defaultOptions: ArrayList<String> = ArrayList()
                  // Both indexes stay -1 when no domain matches. If no domain is external, -1
                  // itself can be passed to showEnvOptions.
                  var defaultAuth = -1
                  var defaultAuthPreselect = -1
                  var domainListIndex = 0
                  for (domainEntry in authConfig.domains) {
                    envOptions.add(domainEntry.domainSuffix)
                    if (domainEntry.external) {
                      defaultOptions.add(domainEntry.domainSuffix)
                      defaultAuth = domainListIndex
                    }
                    if (domainEntry.domainSuffix == selEnvDomainStr) {
                      defaultAuthPreselect = domainListIndex
                    }
                    domainListIndex++
                  }
                  // On the Atlassian network, the example above shows [a,b,c] with index 2. If
                  // selEnvDomainStr were "a", index 0 would be shown instead.
                  if (isAtlassianNetwork) {
                    // Preselect the currently selected env, falling back to the last external one.
                    view.showEnvOptions(
                        envOptions, if (defaultAuthPreselect < 0) defaultAuth else defaultAuthPreselect
                    )
                  } else {
                    // Off that network, any stored selection is cleared and only the external
                    // domains are offered, with the first one chosen.
                    setSelectedEnvDomain(null)
                    view.showEnvOptions(defaultOptions, 0)
                  }
                }

                // A failed check is only logged, so the view never receives options.
                override fun onError(e: Throwable) {
                  Sawyer.safe.e(
                      TAG, e, "Error in loadEnvOptions from checkForAtlassianNetwork."
                  )
                }
              })
      )
    }

  /**
   * Shows the env options icon, which shows the option to select env, if network is atlassian.
   */
  private fun showEnvOptionsIfRequired() {
      subscriptions.add(
          networkManager.checkForAtlassianNetwork()
              .subscribeOn(ioScheduler)
              .observeOn(mainScheduler)
              .subscribe(object : SimpleSubscriber<Boolean>() {
                override fun onNext(isAtlassianNetwork: Boolean) {
                  if (!isAttached) {
                    return
                  }
                  // With one domain or none, the icon visibility is left as the view already has
                  // it.
                  if (authConfig.domains.size > 1) {
                    view.setEnvIconVisibility(isAtlassianNetwork)
                  }
                }

                override fun onError(e: Throwable) {
                  Sawyer.unsafe.e(
                      TAG, e, "Error in showInitLoginView from checkForAtlassianNetwork."
                  )
                }
              })
      )
    }

  /**
   * Stores the env domain selected by the user.
   *
   * @param envDomainStr selected domain
   */
  fun onEnvOptionSelected(envDomainStr: String) {
    // Only stores the choice; nothing in the view is refreshed here.
    setSelectedEnvDomain(envDomainStr)
  }

  internal val productLogo: Int
    get() {
      return mobileKitAuth.logoId
    }

  internal fun getOnBoardingFrames(): List<OnBoardingFrame> {
    return mobileKitAuth.valuePropAssets
  }

  /**
   * Show the first view of Login Flow.
   */
  internal open fun showInitLoginView() {
    // Starts the LAUNCH_FLOW task, which onLoginClicked and onSignUpClicked later mark as
    // succeeded.
    view.showInitLoginView()
    authAnalytics.taskStart(GASAuthEvents.AuthTaskId.LAUNCH_FLOW)
    showEnvOptionsIfRequired()
  }

  internal open fun updateSignUpOption(enabled: Boolean) {
    view.updateSignUpFlag(enabled)
  }

  internal open fun startOAuthLogin() {
    authAnalytics.trackEvent(GASAuthEvents.loginAtlassianAccountStart)
    authAnalytics.taskStart(GASAuthEvents.AuthTaskId.LOGIN_FLOW)
    // Passes the auth environment of the currently selected domain, so a choice made through
    // onEnvOptionSelected affects the OAuth flow.
    view.startOAuthLogin(authTokenModuleApi, selectedDomain.authEnvironment,
        view.oAuthFlowType)
  }

  /**
   * Returns the signed-in account with the given remote id, if any.
   *
   * @param aid The AID of the account
   */
  internal open fun isSignedInAccountAvailable(aid: String): AuthAccount? {
    return authInternal.getSignedInAccountWithRemoteId(aid)
  }

  /**
   * Login and finish the Login activity.
   */
  internal open fun finishLogin(userId: String, userEmail: String) {
    // The local account id comes from the view, not from the caller. The view is told to finish
    // before the success events and the account stats report are sent.
    val localAccountId = view.getLocalAccountId()
    view.finishLogin(Activity.RESULT_OK, localAccountId, userId)
    authAnalytics.trackEvent(GASAuthEvents.loginSuccess)
    authAnalytics.trackEvent(
        GASAuthEvents.getLoginCompleteEventForAccountId(localAccountId),
        AtlassianAccountId(userId, userEmail)
    )
    authAnalytics.taskSuccess(GASAuthEvents.AuthTaskId.LOGIN_FLOW)
    accountStatsReporter.report()
  }

  /**
   * Finish the activity and notify about the created account
   *
   * @param accountRemoteId The remoteId of the created account
   */
  internal open fun finishLoginThroughSignup(accountRemoteId: String) {
    // Unlike finishLogin, no success analytics or stats report are sent on this path.
    view.finishLogin(Activity.RESULT_OK, view.getLocalAccountId(), accountRemoteId)
  }

  /**
   * Update the authInternal to moved it to failed account and finish the Login activity.
   *
   * @param authError AuthError object with type and error
   */
  internal open fun loginFailed(authError: AuthError) {
    // Records the LOGIN_FLOW failure with the error type's string, then uses the shared private
    // loginFailed with result code 1001 and no account ids.
    authAnalytics.taskFail(GASAuthEvents.AuthTaskId.LOGIN_FLOW, authError.type.toString())
    loginFailed(
        authError, 1001,
        null,
        null
    )
  }

  /**
   * Update the authInternal to cancel the account and finish the Login activity.
   */
  internal open fun loginCanceled(authError: AuthError) {
    authAnalytics.trackEvent(GASAuthEvents.loginCancel)
    authAnalytics.taskFail(GASAuthEvents.AuthTaskId.LAUNCH_FLOW, authError.type.toString())
    loginFailed(
        authError, Activity.RESULT_CANCELED,
        null,
        null
    )
  }

  /**
   * Reports to the view with result code 1003.
   */
  internal open fun loginFailedAccountConsumedForSignup(authError: AuthError) {
    authAnalytics.trackEvent(GASAuthEvents.loginAccountConsumedError)
    loginFailed(
        authError, 1003,
        null,
        null
    )
  }

  /**
   * Update auth internal to finish login and finish current activity because account with email
   * being used for signup already exists
   */
  internal open fun loginFailedAccountExists(authError: AuthError) {
    // metaData is cast to AuthAccount, so any other metaData type throws ClassCastException here.
    val localId = (authError.metaData as AuthAccount).localId
    val remoteId = (authError.metaData as AuthAccount).remoteId
    // A null localId is logged but does not stop the flow. The private loginFailed then falls back
    // to the view's local account id.
    if (localId == null) {
      Sawyer.safe.wtf(
          TAG, IllegalStateException("Login to existing account. Failed to get localId"),
          "Login to existing account. Failed to get localId"
      )
    }
    loginFailed(
        authError, 1002,
        localId, remoteId
    )
  }

  /**
   * Without an intent, every result code, including success codes, is reported as a cancel with
   * the not-available marker. With an intent, result codes not listed here are ignored.
   */
  internal fun handleSignupResult(resultCode: Int, data: Intent?) {
    if (data != null) {
      when (resultCode) {
        Activity.RESULT_CANCELED ->
          noValidSignUpResultAvailable(ERROR_CODE_SIGN_UP_CANCELLED_RESULT_AVAILABLE)

        1001 ->
          onNativeSignupCompletedWithNewAccount(
            SignUpActivity.Companion.SignupResult.getLocalId(data),
            SignUpActivity.Companion.SignupResult.getRemoteId(data)
          )

        1002 ->
          onNativeSignupFailed(SignUpActivity.Companion.SignupResult.getLocalId(data))

        1003 ->
          onNativeSignupCanceled(SignUpActivity.Companion.SignupResult.getLocalId(data))

        1004 ->
          onNativeSignupCompletedWithExistingAccount(
            SignUpActivity.Companion.SignupResult.getLocalId(data),
            SignUpActivity.Companion.SignupResult.getRemoteId(data)
          )

        1005 ->
          onNativeSignupCanceledPostPartialAccountCreation(SignUpActivity.Companion.SignupResult.getLocalId(data))

        1006 ->
          onNativeSignupFailedPostPartialAccountCreation(SignUpActivity.Companion.SignupResult.getLocalId(data))
      }
    } else {
      noValidSignUpResultAvailable(ERROR_CODE_SIGN_UP_CANCELLED_RESULT_NOT_AVAILABLE)
    }
  }

  /**
   * RESULT_CANCELED and 4003 share the cancel path, and other unlisted codes do nothing. A 4001
   * result without an intent counts as a failure. A 4001 intent that lacks the token extra throws
   * IllegalArgumentException instead.
   */
  internal fun handleOAuthResult(resultCode: Int, data: Intent?) {
    when (resultCode) {
      4002 -> onOAuthLoginFailed()
      Activity.RESULT_CANCELED,
      4003 -> onOAuthLoginCanceled()

      4001 ->
        if (data == null) {
          onOAuthLoginFailed()
        } else {
          handleOAuthLoginResult(
            data.getParcelableExtra<AuthTokenOAuth>(
                "KEY_EXTRAS_OAUTH_TOKENS"
              ) ?: throw IllegalArgumentException()
          )
        }
    }
  }

  /**
   * Update the authInternal to moved it to failed account and finish the Login activity.
   *
   * @param authError   AuthError object with type and error
   * @param resultCode  the result code being set
   * @param localId     localId of local Account of use
   * @param remoteId    remoteId of the account
   */
  private fun loginFailed(
    authError: AuthError,
    resultCode: Int,
    localId: String?,
    remoteId: String?
  ) {
    // The auth layer always marks the view's own local account as failed, while the id returned to
    // the caller can be overridden. For example, with view id L1 and localId L2, authInternal gets
    // L1 and finishLogin gets L2.
    val localAccountId = view.getLocalAccountId()
    authInternal.loginFailed(localAccountId, authError)
    view.finishLogin(
        resultCode, if (localId == null) localAccountId else localId,
        remoteId
    )
  }

  open fun startNativeSignup(
    accountType: AuthAccountType,
    atlassianTokens: AuthToken? = null,
    isCreateWorkspace: Boolean
  ) {
    // The view's local account id and the selected domain are read at call time and passed with
    // the caller's tokens and workspace flag.
    view.startNativeSignup(
        view.getLocalAccountId(), selectedDomain, accountType, atlassianTokens,
        isCreateWorkspace
    )
  }

  /**
   * Each click starts a new network check and adds it to subscriptions.
   */
  fun onEnvOptionsIconClicked() {
    loadEnvOptions()
  }

  fun onLoginClicked() {
    authAnalytics.trackEvent(GASAuthEvents.loginButtonClicked)
    authAnalytics.taskSuccess(GASAuthEvents.AuthTaskId.LAUNCH_FLOW)
    // LAUNCH_FLOW is marked successful before the machine receives the click, as in
    // onSignUpClicked.
    getStateMachine().publish(LoginStateMachine.Companion.LoginSMEvent.LoginClicked)
  }

  fun onSignUpClicked() {
    authAnalytics.trackEvent(GASAuthEvents.signupClicked)
    authAnalytics.taskSuccess(GASAuthEvents.AuthTaskId.LAUNCH_FLOW)
    getStateMachine().publish(LoginStateMachine.Companion.LoginSMEvent.SignUpClicked)
  }

  open fun trackEvent(event: AuthAnalytics.AuthEvent) {
    authAnalytics.trackEvent(event)
  }

  /**
   * The availability marker is sent under one analytics key. The machine then gets a
   * NativeSignupCanceled event with no account id.
   */
  private fun noValidSignUpResultAvailable(resultAvailability: Int) {
    val map = mapOf(
        "KEY_SIGN_UP_CANCELLED_RESULT_AVAILABILITY" to resultAvailability
    )
    authAnalytics.trackEvent(GASAuthEvents.signUpNoValidResult, map)
    getStateMachine().publish(LoginStateMachine.Companion.LoginSMEvent.NativeSignupCanceled())
  }

  fun onOAuthLoginCanceled() {
    authAnalytics.trackEvent(GASAuthEvents.loginAtlassianAccountCancel)
    // The constant string is the reason reported for the failed LOGIN_FLOW task.
    authAnalytics.taskFail(GASAuthEvents.AuthTaskId.LOGIN_FLOW, OAUTH_LOGIN_CANCELED)
    getStateMachine().publish(LoginStateMachine.Companion.LoginSMEvent.OAuthLoginCanceled)
  }

  fun onOAuthLoginFailed() {
    authAnalytics.taskFail(GASAuthEvents.AuthTaskId.LOGIN_FLOW, OAUTH_LOGIN_FAILED)
    getStateMachine().publish(LoginStateMachine.Companion.LoginSMEvent.OAuthLoginFailed)
  }

  fun handleOAuthLoginResult(oauthTokens: AuthTokenOAuth) {
    getStateMachine().publish(LoginStateMachine.Companion.LoginSMEvent.OAuthLoginResultAvailable(oauthTokens))
  }

  /**
   * The event takes the remote id first and the local id second, the reverse of this method's
   * parameter order. The same holds for the existing-account variant.
   */
  fun onNativeSignupCompletedWithNewAccount(accountLocalId: String, accountRemoteId: String) {
    getStateMachine().publish(
        LoginStateMachine.Companion.LoginSMEvent.NativeSignupCompletedWithNewAccount(
            accountRemoteId, accountLocalId
        )
    )
  }

  fun onNativeSignupCompletedWithExistingAccount(accountLocalId: String, accountRemoteId: String) {
    getStateMachine().publish(
        LoginStateMachine.Companion.LoginSMEvent.NativeSignupCompletedWithExistingAccount(
            accountRemoteId, accountLocalId
        )
    )
  }

  fun onNativeSignupCanceled(accountLocalId: String?) {
    getStateMachine().publish(LoginStateMachine.Companion.LoginSMEvent.NativeSignupCanceled(accountLocalId))
  }

  fun onNativeSignupFailed(accountLocalId: String) {
    getStateMachine().publish(LoginStateMachine.Companion.LoginSMEvent.NativeSignupFailed(accountLocalId))
  }

  fun onNativeSignupCanceledPostPartialAccountCreation(accountLocalId: String) {
    getStateMachine().publish(
        LoginStateMachine.Companion.LoginSMEvent.NativeSignupCanceledPostPartialAccountCreation(accountLocalId)
    )
  }

  fun onNativeSignupFailedPostPartialAccountCreation(accountLocalId: String) {
    getStateMachine().publish(
        LoginStateMachine.Companion.LoginSMEvent.NativeSignupFailedPostPartialAccountCreation(accountLocalId)
    )
  }

  companion object {
    /**
     * These two strings are the failure reasons passed to taskFail for the OAuth cancel and
     * failure paths.
     */
    private const val OAUTH_LOGIN_CANCELED = "OAUTH_LOGIN_CANCELED"
    private const val OAUTH_LOGIN_FAILED = "OAUTH_LOGIN_FAILED"
    /**
     * These numbers are the values sent with signUpNoValidResult: the first when a sign-up intent
     * came back with a cancel, the second when no intent came back at all.
     */
    private const val ERROR_CODE_SIGN_UP_CANCELLED_RESULT_AVAILABLE = 13001
    private const val ERROR_CODE_SIGN_UP_CANCELLED_RESULT_NOT_AVAILABLE = 13002
    const val TAG = "LoginPresenter"
  }
}
