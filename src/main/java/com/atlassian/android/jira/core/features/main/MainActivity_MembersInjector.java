/*
 * Writes eighteen dependencies into an existing MainActivity, each taken from its own provider.
 * The constructor and create only store the providers; injectMembers reads every one of them per
 * activity injected. It first sets the message and error delegates through
 * BaseActivity_MembersInjector, then the MainActivity fields in the constructor's parameter order,
 * ending with appPrefs. Each static inject method assigns one field directly, so it can also be
 * used alone to replace a single dependency without touching the others.
 */
package com.atlassian.android.jira.core.features.main;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.android.jira.core.arch.ViewModelFactory;
import com.atlassian.android.jira.core.common.internal.presentation.base.BaseActivity_MembersInjector;
import com.atlassian.android.jira.core.features.appupdate.ui.AppUpdateUi;
import com.atlassian.android.jira.core.features.widget.WidgetController;
import com.atlassian.jira.feature.debugger.DebuggerPrefs;
import com.atlassian.jira.feature.debugger.DebuggerUIProvider;
import com.atlassian.android.jira.core.features.notification.v3.presentation.UnseenNotificationViewModel;
import com.atlassian.jira.feature.profile.ProfileUIProvider;
import com.atlassian.jira.feature.push.notification.request.permission.domain.RequestNotificationPermissionUseCase;
import com.atlassian.jira.feature.push.notification.request.permission.presentation.RequestNotificationPermissionProvider;
import com.atlassian.android.jira.core.features.config.MobileFeatures;
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs;
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate;
import com.atlassian.android.jira.core.common.internal.presentation.message.MessageDelegate;
import com.atlassian.jira.jsm.ops.notification.settings.sounds.OpsOverrideDNDPrefsUseCase;
import com.atlassian.jira.jsm.ops.notification.settings.sounds.OverrideDNDPermission;
import com.atlassian.mobilekit.module.appswitcher.AppSwitcher;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    /**
     * The first two providers feed base-activity fields, which are written by
     * BaseActivity_MembersInjector rather than by methods of this class.
     */
    private final Provider<MessageDelegate> messageDelegateProvider;

    private final Provider<ErrorDelegate> errorDelegateProvider;

    private final Provider<MobileFeatures> mobileFeaturesProvider;

    private final Provider<AppSwitcher> appSwitcherProvider;

    /**
     * Typed with Object, so the injector it supplies accepts targets of any class; the field it
     * fills must carry the same generic type.
     */
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<AppUpdateUi> appUpdateUiProvider;

    /**
     * Two separate factories are injected: the general ViewModelFactory here and the
     * MainViewModel.Factory below, and both are set on every injection.
     */
    private final Provider<ViewModelFactory> viewModelFactoryProvider;

    private final Provider<MainViewModel.Factory> mainViewModelFactoryProvider;

    private final Provider<WidgetController> widgetControllerProvider;

    /**
     * Unlike most fields this name lacks the Provider suffix, yet it holds a Provider of
     * ProfileUIProvider; the activity field of the same name receives the ProfileUIProvider object
     * itself.
     */
    private final Provider<ProfileUIProvider> profileUIProvider;

    /**
     * Supplies an OverrideDNDPermission that ends up in the activity field showDNDPermission, so
     * tracing it by type finds it faster than by name.
     */
    private final Provider<OverrideDNDPermission> showDNDPermissionProvider;

    private final Provider<OpsOverrideDNDPrefsUseCase> opsDndPrefsProvider;

    private final Provider<DebuggerPrefs> debuggerPrefsProvider;

    /**
     * Same naming as profileUIProvider: a Provider of DebuggerUIProvider whose result goes into
     * the activity field debuggerUIProvider.
     */
    private final Provider<DebuggerUIProvider> debuggerUIProvider;

    private final Provider<RequestNotificationPermissionUseCase> requestNotificationPermissionUseCaseProvider;

    /**
     * Holds a Provider of RequestNotificationPermissionProvider; the activity receives the object,
     * not this provider.
     */
    private final Provider<RequestNotificationPermissionProvider> requestNotificationPermissionProvider;

    /**
     * The UnseenNotificationViewModel is taken straight from its provider, not built through
     * viewModelFactory.
     */
    private final Provider<UnseenNotificationViewModel> unseenNotificationViewModelProvider;

    private final Provider<AppPrefs> appPrefsProvider;

    /**
     * All eighteen parameter types differ, so passing providers out of order fails to compile
     * rather than wiring a field to the wrong dependency.
     */
    public MainActivity_MembersInjector(Provider<MessageDelegate> messageDelegateProvider,
            Provider<ErrorDelegate> errorDelegateProvider,
            Provider<MobileFeatures> mobileFeaturesProvider,
            Provider<AppSwitcher> appSwitcherProvider,
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<AppUpdateUi> appUpdateUiProvider,
            Provider<ViewModelFactory> viewModelFactoryProvider,
            Provider<MainViewModel.Factory> mainViewModelFactoryProvider,
            Provider<WidgetController> widgetControllerProvider,
            Provider<ProfileUIProvider> profileUIProvider,
            Provider<OverrideDNDPermission> showDNDPermissionProvider,
            Provider<OpsOverrideDNDPrefsUseCase> opsDndPrefsProvider,
            Provider<DebuggerPrefs> debuggerPrefsProvider,
            Provider<DebuggerUIProvider> debuggerUIProvider,
            Provider<RequestNotificationPermissionUseCase> requestNotificationPermissionUseCaseProvider,
            Provider<RequestNotificationPermissionProvider> requestNotificationPermissionProvider,
            Provider<UnseenNotificationViewModel> unseenNotificationViewModelProvider,
            Provider<AppPrefs> appPrefsProvider) {
        // Only stores the providers; none is called here, so any lazily built dependency is not
        // created until injectMembers runs.
        this.messageDelegateProvider = messageDelegateProvider;
        this.errorDelegateProvider = errorDelegateProvider;
        this.mobileFeaturesProvider = mobileFeaturesProvider;
        this.appSwitcherProvider = appSwitcherProvider;
        this.androidInjectorProvider = androidInjectorProvider;
        this.appUpdateUiProvider = appUpdateUiProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.mainViewModelFactoryProvider = mainViewModelFactoryProvider;
        this.widgetControllerProvider = widgetControllerProvider;
        this.profileUIProvider = profileUIProvider;
        this.showDNDPermissionProvider = showDNDPermissionProvider;
        this.opsDndPrefsProvider = opsDndPrefsProvider;
        this.debuggerPrefsProvider = debuggerPrefsProvider;
        this.debuggerUIProvider = debuggerUIProvider;
        this.requestNotificationPermissionUseCaseProvider = requestNotificationPermissionUseCaseProvider;
        this.requestNotificationPermissionProvider = requestNotificationPermissionProvider;
        this.unseenNotificationViewModelProvider = unseenNotificationViewModelProvider;
        this.appPrefsProvider = appPrefsProvider;
    }

    public static MembersInjector<MainActivity> create(
            Provider<MessageDelegate> messageDelegateProvider,
            Provider<ErrorDelegate> errorDelegateProvider,
            Provider<MobileFeatures> mobileFeaturesProvider,
            Provider<AppSwitcher> appSwitcherProvider,
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<AppUpdateUi> appUpdateUiProvider,
            Provider<ViewModelFactory> viewModelFactoryProvider,
            Provider<MainViewModel.Factory> mainViewModelFactoryProvider,
            Provider<WidgetController> widgetControllerProvider,
            Provider<ProfileUIProvider> profileUIProvider,
            Provider<OverrideDNDPermission> showDNDPermissionProvider,
            Provider<OpsOverrideDNDPrefsUseCase> opsDndPrefsProvider,
            Provider<DebuggerPrefs> debuggerPrefsProvider,
            Provider<DebuggerUIProvider> debuggerUIProvider,
            Provider<RequestNotificationPermissionUseCase> requestNotificationPermissionUseCaseProvider,
            Provider<RequestNotificationPermissionProvider> requestNotificationPermissionProvider,
            Provider<UnseenNotificationViewModel> unseenNotificationViewModelProvider,
            Provider<AppPrefs> appPrefsProvider) {
        // Forwards the same eighteen providers positionally to the constructor and adds nothing
        // else.
        return new MainActivity_MembersInjector(messageDelegateProvider, errorDelegateProvider, mobileFeaturesProvider, appSwitcherProvider, androidInjectorProvider, appUpdateUiProvider, viewModelFactoryProvider, mainViewModelFactoryProvider, widgetControllerProvider, profileUIProvider, showDNDPermissionProvider, opsDndPrefsProvider, debuggerPrefsProvider, debuggerUIProvider, requestNotificationPermissionUseCaseProvider, requestNotificationPermissionProvider, unseenNotificationViewModelProvider, appPrefsProvider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        // Each get happens at this moment, per activity; two activities share an object only if
        // its provider returns the same one.
        BaseActivity_MembersInjector.injectMessageDelegate(instance, messageDelegateProvider.get());
        BaseActivity_MembersInjector.injectErrorDelegate(instance, errorDelegateProvider.get());
        // The call order fixes the order in which providers are asked for values, which matters
        // only if a provider has side effects when called; if one throws, fields already written
        // stay set and later ones stay unset.
        injectMobileFeatures(instance, mobileFeaturesProvider.get());
        injectAppSwitcher(instance, appSwitcherProvider.get());
        injectAndroidInjector(instance, androidInjectorProvider.get());
        injectAppUpdateUi(instance, appUpdateUiProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectMainViewModelFactory(instance, mainViewModelFactoryProvider.get());
        injectWidgetController(instance, widgetControllerProvider.get());
        injectProfileUIProvider(instance, profileUIProvider.get());
        // The DND permission object and the ops DND prefs use case are written one after the other
        // as two independent fields.
        injectShowDNDPermission(instance, showDNDPermissionProvider.get());
        injectOpsDndPrefs(instance, opsDndPrefsProvider.get());
        injectDebuggerPrefs(instance, debuggerPrefsProvider.get());
        injectDebuggerUIProvider(instance, debuggerUIProvider.get());
        // The notification permission use case is assigned before the permission provider, each
        // from its own provider.
        injectRequestNotificationPermissionUseCase(instance, requestNotificationPermissionUseCaseProvider.get());
        injectRequestNotificationPermissionProvider(instance, requestNotificationPermissionProvider.get());
        injectUnseenNotificationViewModel(instance, unseenNotificationViewModelProvider.get());
        // appPrefs is written last, after every other field of the activity.
        injectAppPrefs(instance, appPrefsProvider.get());
    }

    /**
     * Plain assignment with no null check, so a null from the provider is stored as is; the
     * annotation names the exact field written.
     */
    @InjectedFieldSignature("com.atlassian.android.jira.core.features.main.MainActivity.mobileFeatures")
    public static void injectMobileFeatures(MainActivity instance,
            MobileFeatures mobileFeatures) {
        instance.mobileFeatures = mobileFeatures;
    }

    /**
     * Writes the AppSwitcher into appSwitcher.
     */
    @InjectedFieldSignature("com.atlassian.android.jira.core.features.main.MainActivity.appSwitcher")
    public static void injectAppSwitcher(MainActivity instance, AppSwitcher appSwitcher) {
        instance.appSwitcher = appSwitcher;
    }

    /**
     * The parameter must be DispatchingAndroidInjector of Object exactly, matching the field's
     * generic type.
     */
    @InjectedFieldSignature("com.atlassian.android.jira.core.features.main.MainActivity.androidInjector")
    public static void injectAndroidInjector(MainActivity instance,
            DispatchingAndroidInjector<Object> androidInjector) {
        instance.androidInjector = androidInjector;
    }

    /**
     * Writes the AppUpdateUi into appUpdateUi.
     */
    @InjectedFieldSignature("com.atlassian.android.jira.core.features.main.MainActivity.appUpdateUi")
    public static void injectAppUpdateUi(MainActivity instance, AppUpdateUi appUpdateUi) {
        instance.appUpdateUi = appUpdateUi;
    }

    /**
     * Writes the general ViewModelFactory, distinct from the MainViewModel.Factory set by the next
     * method.
     */
    @InjectedFieldSignature("com.atlassian.android.jira.core.features.main.MainActivity.viewModelFactory")
    public static void injectViewModelFactory(MainActivity instance,
            ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * Stores the factory for MainViewModel rather than a view model, so MainViewModel itself is
     * built later from this factory.
     */
    @InjectedFieldSignature("com.atlassian.android.jira.core.features.main.MainActivity.mainViewModelFactory")
    public static void injectMainViewModelFactory(MainActivity instance,
            MainViewModel.Factory mainViewModelFactory) {
        instance.mainViewModelFactory = mainViewModelFactory;
    }

    /**
     * Writes the WidgetController into widgetController.
     */
    @InjectedFieldSignature("com.atlassian.android.jira.core.features.main.MainActivity.widgetController")
    public static void injectWidgetController(MainActivity instance,
            WidgetController widgetController) {
        instance.widgetController = widgetController;
    }

    /**
     * Receives the ProfileUIProvider value, already taken from the provider of the same name.
     */
    @InjectedFieldSignature("com.atlassian.android.jira.core.features.main.MainActivity.profileUIProvider")
    public static void injectProfileUIProvider(MainActivity instance,
            ProfileUIProvider profileUIProvider) {
        instance.profileUIProvider = profileUIProvider;
    }

    /**
     * The field name differs from the type: an OverrideDNDPermission lands in showDNDPermission.
     */
    @InjectedFieldSignature("com.atlassian.android.jira.core.features.main.MainActivity.showDNDPermission")
    public static void injectShowDNDPermission(MainActivity instance,
            OverrideDNDPermission showDNDPermission) {
        instance.showDNDPermission = showDNDPermission;
    }

    /**
     * Writes the OpsOverrideDNDPrefsUseCase into opsDndPrefs.
     */
    @InjectedFieldSignature("com.atlassian.android.jira.core.features.main.MainActivity.opsDndPrefs")
    public static void injectOpsDndPrefs(MainActivity instance,
            OpsOverrideDNDPrefsUseCase opsDndPrefs) {
        instance.opsDndPrefs = opsDndPrefs;
    }

    /**
     * Writes the DebuggerPrefs object into debuggerPrefs; the DebuggerUIProvider is set by the
     * next method.
     */
    @InjectedFieldSignature("com.atlassian.android.jira.core.features.main.MainActivity.debuggerPrefs")
    public static void injectDebuggerPrefs(MainActivity instance, DebuggerPrefs debuggerPrefs) {
        instance.debuggerPrefs = debuggerPrefs;
    }

    @InjectedFieldSignature("com.atlassian.android.jira.core.features.main.MainActivity.debuggerUIProvider")
    public static void injectDebuggerUIProvider(MainActivity instance,
            DebuggerUIProvider debuggerUIProvider) {
        instance.debuggerUIProvider = debuggerUIProvider;
    }

    /**
     * The use case and the permission provider are separate fields, each set only by its own
     * method.
     */
    @InjectedFieldSignature("com.atlassian.android.jira.core.features.main.MainActivity.requestNotificationPermissionUseCase")
    public static void injectRequestNotificationPermissionUseCase(MainActivity instance,
            RequestNotificationPermissionUseCase requestNotificationPermissionUseCase) {
        instance.requestNotificationPermissionUseCase = requestNotificationPermissionUseCase;
    }

    /**
     * Receives the RequestNotificationPermissionProvider object itself, not the Provider wrapper
     * that produced it.
     */
    @InjectedFieldSignature("com.atlassian.android.jira.core.features.main.MainActivity.requestNotificationPermissionProvider")
    public static void injectRequestNotificationPermissionProvider(MainActivity instance,
            RequestNotificationPermissionProvider requestNotificationPermissionProvider) {
        instance.requestNotificationPermissionProvider = requestNotificationPermissionProvider;
    }

    /**
     * Stores whatever view model object the provider returned, with no link to the activity's view
     * model factories.
     */
    @InjectedFieldSignature("com.atlassian.android.jira.core.features.main.MainActivity.unseenNotificationViewModel")
    public static void injectUnseenNotificationViewModel(MainActivity instance,
            UnseenNotificationViewModel unseenNotificationViewModel) {
        instance.unseenNotificationViewModel = unseenNotificationViewModel;
    }

    /**
     * AppPrefs is also handed to LoginPresenter through LoginPresenter_Factory; whether both get
     * the same object depends on how their providers are scoped.
     */
    @InjectedFieldSignature("com.atlassian.android.jira.core.features.main.MainActivity.appPrefs")
    public static void injectAppPrefs(MainActivity instance, AppPrefs appPrefs) {
        instance.appPrefs = appPrefs;
    }
}
