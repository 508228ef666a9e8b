/*
 * Holds, in process-wide static fields, every shared dependency that the authentication module's
 * dependency graph is built from. setDependencies is the only writer, since each setter is
 * private. It must run before LibAuthDiComponent(context) builds the component or DiInjector fills
 * a presenter, because reading a lateinit property before it is assigned throws
 * UninitializedPropertyAccessException. Each field is volatile on its own, so a thread reading
 * during a call to setDependencies may see some fields updated and others not yet.
 */
package com.atlassian.mobilekit.module.authentication.di

import android.annotation.SuppressLint

import com.atlassian.mobilekit.base.contract.AtlassianNotificationService
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.experiments.ExperimentsClient
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.OnBoardingFrame
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.event.AccountStatsReporter
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.joinablesites.JoinableSiteTracker
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase
import com.atlassian.mobilekit.module.authentication.provider.SignUpUseCases
import com.atlassian.mobilekit.module.authentication.rest.RestClient
import com.atlassian.mobilekit.module.authentication.settings.AuthInternalSettings
import com.atlassian.mobilekit.module.user.UserContextProvider

import rx.Observable
import rx.Scheduler

object AuthInstanceHolder {
    /**
     * Emits the public auth API; the component receives the observable itself, while DiInjector
     * takes its first emission with a blocking wait and casts it to MobileKitAuth.
     */
    @SuppressLint("StaticFieldLeak")
    @Volatile
    lateinit var mobileKitAuthInstance: Observable<AuthApi>
        private set

    @SuppressLint("StaticFieldLeak")
    @Volatile
    lateinit var restClient: RestClient
        private set

    @SuppressLint("StaticFieldLeak")
    @Volatile
    lateinit var networkManager: NetworkManager
        private set

    /**
     * The three schedulers go both into LibAuthModule and, through DiInjector, straight into
     * presenters, so presenters and component-built objects share the same instances.
     */
    @SuppressLint("StaticFieldLeak")
    @Volatile
    lateinit var ioScheduler: Scheduler
        private set

    @SuppressLint("StaticFieldLeak")
    @Volatile
    lateinit var computationScheduler: Scheduler
        private set

    @SuppressLint("StaticFieldLeak")
    @Volatile
    lateinit var mainScheduler: Scheduler
        private set

    /**
     * Handled like mobileKitAuthInstance: passed whole to the component, read with a blocking
     * first() by DiInjector.
     */
    @SuppressLint("StaticFieldLeak")
    @Volatile
    lateinit var authInternal: Observable<AuthInternalApi>
        private set

    @SuppressLint("StaticFieldLeak")
    @Volatile
    lateinit var authAnalyticsInstance: AuthAnalytics
        private set

    @SuppressLint("StaticFieldLeak")
    @Volatile
    lateinit var authInternalSettings: AuthInternalSettings
        private set

    @SuppressLint("StaticFieldLeak")
    @Volatile
    lateinit var signUpUseCase: SignUpUseCases
        private set

    @SuppressLint("StaticFieldLeak")
    @Volatile
    lateinit var loginUseCase: LoginUseCase
        private set

    @SuppressLint("StaticFieldLeak")
    @Volatile
    lateinit var joinableSiteTracker: JoinableSiteTracker
        private set

    /**
     * Passed to the component factory on its own, not inside LibAuthModule.
     */
    @SuppressLint("StaticFieldLeak")
    @Volatile
    lateinit var experimentsClient: ExperimentsClient
        private set

    @SuppressLint("StaticFieldLeak")
    @Volatile
    lateinit var authConfig: AuthConfig
        private set

    /**
     * The only nullable reference held here; null is stored as given and passed on unchanged to
     * LibAuthModule, and it stays null if setDependencies is never called.
     */
    @SuppressLint("StaticFieldLeak")
    @Volatile
    var userContentProvider: UserContextProvider? = null
        private set

    /**
     * Like productLogo, handed to the factory directly rather than through LibAuthModule.
     */
    @SuppressLint("StaticFieldLeak")
    @Volatile
    lateinit var valuePropAssets: List<OnBoardingFrame>
        private set

    @Volatile
    lateinit var notificationService: AtlassianNotificationService
        private set

    @SuppressLint("StaticFieldLeak")
    @Volatile
    lateinit var accountStatsReporter: AccountStatsReporter
        private set

    @SuppressLint("StaticFieldLeak")
    @Volatile
    lateinit var devicePolicyApi: DevicePolicyApi
        private set

    @SuppressLint("StaticFieldLeak")
    @Volatile
    lateinit var deviceComplianceApi: DeviceComplianceModuleApi
        private set

    /**
     * Reads 0 until setDependencies runs, rather than throwing like the lateinit fields; the value
     * goes to the component factory as is.
     */
    @Volatile
    var productLogo: Int = 0
        private set

    /**
     * Assigns all twenty-one properties from the arguments, one to one. Calling it again replaces
     * them all, but a component already cached in AuthDaggerWrapper is not rebuilt and keeps what
     * LibAuthDiComponent(context) read when it was built, while presenters injected afterwards get
     * the new values.
     */
    @JvmStatic
    fun setDependencies(
        eventTracker: AuthAnalytics,
        mobileKtAuthObservable: Observable<AuthApi>,
        authInternalObservable: Observable<AuthInternalApi>,
        restClient: RestClient,
        networkManager: NetworkManager,
        ioScheduler: Scheduler,
        computationScheduler: Scheduler,
        androidMainThreadScheduler: Scheduler,
        authInternalSettings: AuthInternalSettings,
        joinableSiteTracker: JoinableSiteTracker,
        signUpUseCase: SignUpUseCases,
        loginUseCase: LoginUseCase,
        authConfig: AuthConfig,
        accountStatsReporter: AccountStatsReporter,
        devicePolicyApi: DevicePolicyApi,
        deviceComplianceModuleApi: DeviceComplianceModuleApi,
        experimentsClient: ExperimentsClient,
        prodictLogo: Int,
        valuePropAssets: List<OnBoardingFrame>,
        notificationService: AtlassianNotificationService,
        userContentProvider: UserContextProvider?,
    ) {
        authAnalyticsInstance = eventTracker
        mobileKitAuthInstance = mobileKtAuthObservable
        authInternal = authInternalObservable
        this.restClient = restClient
        this.networkManager = networkManager
        this.ioScheduler = ioScheduler
        this.computationScheduler = computationScheduler
        // Some parameter names differ from their properties: androidMainThreadScheduler becomes
        // mainScheduler and prodictLogo becomes productLogo.
        mainScheduler = androidMainThreadScheduler
        this.authInternalSettings = authInternalSettings
        this.joinableSiteTracker = joinableSiteTracker
        this.signUpUseCase = signUpUseCase
        this.loginUseCase = loginUseCase
        this.authConfig = authConfig
        this.accountStatsReporter = accountStatsReporter
        this.devicePolicyApi = devicePolicyApi
        this.deviceComplianceApi = deviceComplianceModuleApi
        this.experimentsClient = experimentsClient
        this.productLogo = prodictLogo
        this.valuePropAssets = valuePropAssets
        this.notificationService = notificationService
        this.userContentProvider = userContentProvider
    }
}
