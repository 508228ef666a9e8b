/*
 * Declares the singleton-scoped Dagger graph for the authentication library. Its Factory builds
 * the graph from a LibAuthModule instance plus values bound directly: the experiments client, the
 * consent and create-site modules, a product logo drawable id and the onboarding frames. Callers
 * then either read root objects from it, such as AuthApi, InitializeAsync, DevSettingsPresenter
 * and the two storage views, or hand screens, views and receivers to the inject overloads so their
 * injected members get filled. Because the component is @Singleton, each @Singleton binding is
 * created at most once per component instance and shared by everything that obtains it here.
 */
package com.atlassian.mobilekit.module.authentication.di

import androidx.annotation.DrawableRes
import com.atlassian.mobilekit.experiments.ExperimentsClient
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.authentication.MobileKitAuth
import com.atlassian.mobilekit.module.authentication.OnBoardingFrame
import com.atlassian.mobilekit.module.authentication.SiteSwitcherImpl
import com.atlassian.mobilekit.module.authentication.activity.SelectSitesActivity
import com.atlassian.mobilekit.module.authentication.consent.impl.ConsentModule
import com.atlassian.mobilekit.module.authentication.createsite.impl.CreateSiteModule
import com.atlassian.mobilekit.module.authentication.deleteaccount.ui.DeleteAccountActivity
import com.atlassian.mobilekit.module.authentication.devsettings.DevSettingsPresenter
import com.atlassian.mobilekit.module.authentication.fragment.InitLoginFragment
import com.atlassian.mobilekit.module.authentication.help.HelpBottomSheetDialog
import com.atlassian.mobilekit.module.authentication.initialize.InitializeAsync
import com.atlassian.mobilekit.module.authentication.redux.model.AuthState
import com.atlassian.mobilekit.module.authentication.redux.storage.StateStorage
import com.atlassian.mobilekit.module.authentication.redux.storage.StorageActions
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.SessionTimeoutReceiver
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.SessionTimeoutActivity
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
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

/**
 * Bindings come from LibAuthModule and CreateSiteModule. The LibAuthModule instance itself is the
 * one passed to Factory.create, so its constructor values feed every provider it declares.
 */
@Singleton
@Component(
  modules = [LibAuthModule::class, CreateSiteModule::class]
)
interface LibAuthDiComponent : ComponentBase {
  /**
   * Resolved through LibAuthModule.provideMobileKitAuth, which blocks on the AuthApi observable.
   * The first read can therefore stall the calling thread until that observable emits; later reads
   * return the cached singleton.
   */
  val authApi: AuthApi

  val initialize: InitializeAsync

  val devSettingsPresenterFactory: DevSettingsPresenter

  /**
   * Each inject overload performs members injection: Dagger sets the injected members of an object
   * that Android or the caller already created. It has to run before those members are read.
   */
  fun inject(auth: MobileKitAuth)

  fun inject(siteSwitcherImpl: SiteSwitcherImpl)

  fun inject(selectSitesActivity: SelectSitesActivity)

  fun inject(deleteAccountActivity: DeleteAccountActivity)

  fun inject(initLoginFragment: InitLoginFragment)

  fun inject(helpBottomSheetDialog: HelpBottomSheetDialog)

  fun inject(sessionTimeoutReceiver: SessionTimeoutReceiver)

  fun inject(sessionTimeoutActivity: SessionTimeoutActivity)

  fun inject(siteSwitcherComposeImpl: SiteSwitcherComposeImpl)

  fun inject(createSiteView: CreateSiteView)

  fun inject(joinableSitesView: JoinableSitesView)

  fun inject(loginView: LoginView)

  fun inject(oAuthLoginView: OAuthLoginView)

  fun inject(processInviteView: ProcessInviteView)

  fun inject(processPasswordResetView: ProcessPasswordResetView)

  fun inject(processVerifyEmailView: ProcessVerifyEmailView)

  fun inject(signupView: SignUpView)

  fun inject(createSiteView: SiteIsReadyEmailView)

  /**
   * Backed by the AuthStateStore binding in LibAuthModule.provideStorageActions.
   */
  fun getStorageActions(): StorageActions

  /**
   * Also backed by AuthStateStore, through LibAuthModule.provideAuthStateStateStorage, so both
   * getters expose that store under different interfaces.
   */
  fun getAuthStateStateStorage(): StateStorage<AuthState>

  @Component.Factory
  interface Factory {
    // Values marked @BindsInstance go straight into the graph. The module argument is used as the
    // LibAuthModule instance, and productLogo is only injectable where it is requested with the
    // @ProductLogo qualifier.
    fun create(
      @BindsInstance experimentsClient: ExperimentsClient,
      module: LibAuthModule,
      @BindsInstance consentModule: ConsentModule,
      @BindsInstance createSiteModule: CreateSiteModule,
      @ProductLogo @BindsInstance @DrawableRes productLogo: Int,
      @BindsInstance valuePropAssets: List<OnBoardingFrame>
    ): LibAuthDiComponent
  }
}
