/*
 * Injects the sign-in screens and their presenters by two routes. Views, activities, fragments and
 * dialogs go through AuthDaggerWrapper.getComponent, which builds the shared component on the
 * first call from whatever Context is passed and reuses it afterwards, then call that component's
 * inject overload. Presenters bypass the component and are filled field by field straight from
 * AuthInstanceHolder, so they need no Context but do need AuthInstanceHolder.setDependencies to
 * have run. Building the component and every presenter inject both read AuthInstanceHolder's
 * lateinit properties, which throw if read before that call.
 */
package com.atlassian.mobilekit.module.authentication.di

import com.atlassian.mobilekit.module.authentication.MobileKitAuth
import com.atlassian.mobilekit.module.authentication.SiteSwitcherImpl
import com.atlassian.mobilekit.module.authentication.activity.SelectSitesActivity
import com.atlassian.mobilekit.module.authentication.deleteaccount.ui.DeleteAccountActivity
import com.atlassian.mobilekit.module.authentication.fragment.InitLoginFragment
import com.atlassian.mobilekit.module.authentication.help.HelpBottomSheetDialog
import com.atlassian.mobilekit.module.authentication.help.HelpCallToActionFactory
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthPresenter
import com.atlassian.mobilekit.module.authentication.presenter.base.AuthMvpView
import com.atlassian.mobilekit.module.authentication.presenter.base.BasePresenter_MembersInjector
import com.atlassian.mobilekit.module.authentication.presenter.LoginPresenter
import com.atlassian.mobilekit.module.authentication.presenter.JoinableSitesPresenter
import com.atlassian.mobilekit.module.authentication.presenter.ProcessInvitationPresenter
import com.atlassian.mobilekit.module.authentication.presenter.ProcessPasswordResetPresenter
import com.atlassian.mobilekit.module.authentication.presenter.ProcessVerifyEmailPresenter
import com.atlassian.mobilekit.module.authentication.presenter.SignupActivityPresenter
import com.atlassian.mobilekit.module.authentication.presenter.SiteCreationActivityPresenter
import com.atlassian.mobilekit.module.authentication.presenter.SiteIsReadyEmailPresenter
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.SessionTimeoutActivity
import com.atlassian.mobilekit.module.authentication.utils.DeviceInformation
import com.atlassian.mobilekit.module.authentication.siteswitcher.SiteSwitcherComposeImpl
import com.atlassian.mobilekit.module.authentication.view.CreateSiteView
import com.atlassian.mobilekit.module.authentication.view.JoinableSitesView
import com.atlassian.mobilekit.module.authentication.view.LoginView
import com.atlassian.mobilekit.module.authentication.view.OAuthLoginView
import com.atlassian.mobilekit.module.authentication.view.ProcessInviteView
import com.atlassian.mobilekit.module.authentication.view.ProcessPasswordResetView
import com.atlassian.mobilekit.module.authentication.view.ProcessVerifyEmailView
import com.atlassian.mobilekit.module.authentication.view.SignUpView
import com.atlassian.mobilekit.module.authentication.view.SiteIsReadyEmailView

object DiInjector {
    /** The component already built for the sign-in screens, for those that read from it directly. */
    val component: LibAuthDiComponent
        get() = requireNotNull(AuthDaggerWrapper.instance)

    /**
     * Each view passes itself as the Context; the argument only matters on the first call in the
     * process, when it builds the component, because later calls return the cached instance and
     * ignore it. The component's inject overload is chosen by the argument's static type.
     */
    fun inject(processPasswordResetView: ProcessPasswordResetView) {
        AuthDaggerWrapper.getComponent(processPasswordResetView)
            .inject(processPasswordResetView)
    }

    fun inject(joinableSitesView: JoinableSitesView) {
        AuthDaggerWrapper.getComponent(joinableSitesView)
            .inject(joinableSitesView)
    }

    fun inject(signupView: SignUpView) {
        AuthDaggerWrapper.getComponent(signupView)
            .inject(signupView)
    }

    fun inject(processVerifyEmailView: ProcessVerifyEmailView) {
        AuthDaggerWrapper.getComponent(processVerifyEmailView)
            .inject(processVerifyEmailView)
    }

    fun inject(processInviteView: ProcessInviteView) {
        AuthDaggerWrapper.getComponent(processInviteView)
            .inject(processInviteView)
    }

    /**
     * Activities pass themselves too, so whichever screen is injected first supplies the Context
     * given to LibAuthModule for the life of the component.
     */
    fun inject(deleteAccountActivity: DeleteAccountActivity) {
        AuthDaggerWrapper.getComponent(deleteAccountActivity)
            .inject(deleteAccountActivity)
    }

    fun inject(loginView: LoginView) {
        AuthDaggerWrapper.getComponent(loginView)
            .inject(loginView)
    }

    fun inject(oAuthLoginView: OAuthLoginView) {
        AuthDaggerWrapper.getComponent(oAuthLoginView)
            .inject(oAuthLoginView)
    }

    /**
     * This and the next few types pass requireContext() instead of themselves, so they must be
     * able to return a context at inject time; the call is made before the component lookup, so it
     * runs even when the component already exists.
     */
    fun inject(siteSwitcherComposeImpl: SiteSwitcherComposeImpl) {
        AuthDaggerWrapper.getComponent(siteSwitcherComposeImpl.requireContext())
            .inject(siteSwitcherComposeImpl)
    }

    fun inject(siteSwitcherImpl: SiteSwitcherImpl) {
        AuthDaggerWrapper.getComponent(siteSwitcherImpl.requireContext())
            .inject(siteSwitcherImpl)
    }

    fun inject(selectSitesActivity: SelectSitesActivity) {
        AuthDaggerWrapper.getComponent(selectSitesActivity)
            .inject(selectSitesActivity)
    }

    fun inject(initLoginFragment: InitLoginFragment) {
        AuthDaggerWrapper.getComponent(initLoginFragment.requireContext())
            .inject(initLoginFragment)
    }

    fun inject(helpBottomSheetDialog: HelpBottomSheetDialog) {
        AuthDaggerWrapper.getComponent(helpBottomSheetDialog.requireContext())
            .inject(helpBottomSheetDialog)
    }

    fun inject(createSiteView: CreateSiteView) {
        AuthDaggerWrapper.getComponent(createSiteView)
            .inject(createSiteView)
    }

    fun inject(sessionTimeoutActivity: SessionTimeoutActivity) {
        AuthDaggerWrapper.getComponent(sessionTimeoutActivity)
            .inject(sessionTimeoutActivity)
    }

    fun inject(siteIsReadyEmailView: SiteIsReadyEmailView) {
        AuthDaggerWrapper.getComponent(siteIsReadyEmailView)
            .inject(siteIsReadyEmailView)
    }

    /**
     * The component has no members-injection for the presenters of the older activity screens, so
     * they are filled from the instances the component itself is built from (AuthInstanceHolder).
     */
    private fun <V : AuthMvpView> injectAuthPresenter(presenter: AbsAuthPresenter<V>) = with(AuthInstanceHolder) {
        // Scheduler members are set through BasePresenter_MembersInjector's static inject methods
        // rather than by assignment; the three schedulers are the same instances the component
        // receives through LibAuthModule.
        BasePresenter_MembersInjector.injectIoScheduler(presenter, ioScheduler)
        BasePresenter_MembersInjector.injectMainScheduler(presenter, mainScheduler)
        BasePresenter_MembersInjector.injectComputationScheduler(presenter, computationScheduler)
        // toBlocking().first() blocks the calling thread until the observable emits, so on the
        // main thread this waits for the auth instance to be available; if the observable
        // completes without emitting, first() throws NoSuchElementException. The emitted AuthApi
        // is then cast to MobileKitAuth, which throws ClassCastException for any other
        // implementation.
        presenter.mobileKitAuth = mobileKitAuthInstance.toBlocking().first() as MobileKitAuth
        // Same blocking wait and empty-stream failure as above, on the internal API observable.
        presenter.authInternal = authInternal.toBlocking().first()
        // The remaining fields are plain reads of the held instances, shared with every other
        // presenter and with the component.
        presenter.authAnalytics = authAnalyticsInstance
        presenter.loginUseCase = loginUseCase
        presenter.authConfig = authConfig
    }

    /**
     * Each presenter inject runs the common step first and then sets that presenter's extra
     * fields; none of these touch AuthDaggerWrapper, so they work whether or not the component has
     * been built.
     */
    fun inject(loginPresenter: LoginPresenter) {
        injectAuthPresenter(loginPresenter)
        loginPresenter.networkManager = AuthInstanceHolder.networkManager
        // Unlike the other fields, DeviceInformation is a new instance for each injected
        // presenter, not a shared one.
        loginPresenter.deviceInformation = DeviceInformation()
        loginPresenter.accountStatsReporter = AuthInstanceHolder.accountStatsReporter
    }

    /**
     * Gets the site tracker and both device APIs, the same instances the component is built with.
     */
    fun inject(joinableSitesPresenter: JoinableSitesPresenter) {
        injectAuthPresenter(joinableSitesPresenter)
        joinableSitesPresenter.joinableSiteTracker = AuthInstanceHolder.joinableSiteTracker
        joinableSitesPresenter.deviceComplianceModuleApi = AuthInstanceHolder.deviceComplianceApi
        joinableSitesPresenter.devicePolicyApi = AuthInstanceHolder.devicePolicyApi
    }

    /**
     * The invitation, password-reset and verify-email presenters take the same two extras; their
     * device-policy field is named devicePolicy, unlike JoinableSitesPresenter's devicePolicyApi.
     */
    fun inject(processInvitationPresenter: ProcessInvitationPresenter) {
        injectAuthPresenter(processInvitationPresenter)
        processInvitationPresenter.accountStatsReporter = AuthInstanceHolder.accountStatsReporter
        processInvitationPresenter.devicePolicy = AuthInstanceHolder.devicePolicyApi
    }

    fun inject(processPasswordResetPresenter: ProcessPasswordResetPresenter) {
        injectAuthPresenter(processPasswordResetPresenter)
        processPasswordResetPresenter.accountStatsReporter = AuthInstanceHolder.accountStatsReporter
        processPasswordResetPresenter.devicePolicy = AuthInstanceHolder.devicePolicyApi
    }

    fun inject(processVerifyEmailPresenter: ProcessVerifyEmailPresenter) {
        injectAuthPresenter(processVerifyEmailPresenter)
        processVerifyEmailPresenter.accountStatsReporter = AuthInstanceHolder.accountStatsReporter
        processVerifyEmailPresenter.devicePolicy = AuthInstanceHolder.devicePolicyApi
    }

    /**
     * The sign-up and site-is-ready presenters get only the stats reporter beyond the common
     * fields.
     */
    fun inject(signupActivityPresenter: SignupActivityPresenter) {
        injectAuthPresenter(signupActivityPresenter)
        signupActivityPresenter.accountStatsReporter = AuthInstanceHolder.accountStatsReporter
    }

    /** Nothing in the program builds the older site tracker and sign-up use case this presenter also declares. */
    fun inject(siteCreationActivityPresenter: SiteCreationActivityPresenter) {
        injectAuthPresenter(siteCreationActivityPresenter)
    }

    fun inject(siteIsReadyEmailPresenter: SiteIsReadyEmailPresenter) {
        injectAuthPresenter(siteIsReadyEmailPresenter)
        siteIsReadyEmailPresenter.accountStatsReporter = AuthInstanceHolder.accountStatsReporter
    }
}

/** The component hands the help call-to-action factory only to the views it injects, so it is read from one. */
val LibAuthDiComponent.helpCallToActionFactory: HelpCallToActionFactory
    get() = LoginView().also { inject(it) }.helpCallToActionFactory
