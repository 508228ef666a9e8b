package com.atlassian.android.jira.core.di.unauthenticated;

import android.app.Application;
import com.atlassian.android.jira.core.base.di.ConcurrencyModule;
import com.atlassian.android.jira.core.base.di.unauthenticated.BaseApplicationModule;
import com.atlassian.android.jira.core.base.di.unauthenticated.ConcurrentExperienceTrackerModule;
import com.atlassian.android.jira.core.base.di.unauthenticated.UfoTrackerModule;
import com.atlassian.android.jira.core.common.internal.presentation.base.BaseActivity_MembersInjector;
import com.atlassian.android.jira.core.common.internal.util.image.GlideAppModule;
import com.atlassian.android.jira.core.common.internal.util.image.GlideAppModule_MembersInjector;
import com.atlassian.android.jira.core.common.internal.util.image.GlideModule_GetGlideAppModule;
import com.atlassian.android.jira.core.common.internal.util.image.GlideUrlLoaderFactory;
import com.atlassian.android.jira.core.di.BaseActivityModule_GetAccountControlDeepLinkHandlerActivity;
import com.atlassian.android.jira.core.features.deeplink.AlertDetailsDispatch;
import com.atlassian.android.jira.core.features.deeplink.AlertRulesDispatch;
import com.atlassian.android.jira.core.features.deeplink.AlertsListDispatch;
import com.atlassian.android.jira.core.features.deeplink.ContactMethodsDispatch;
import com.atlassian.android.jira.core.features.deeplink.DeepLinkDispatchActivity;
import com.atlassian.android.jira.core.features.deeplink.DeepLinkDispatchActivity_MembersInjector;
import com.atlassian.android.jira.core.features.deeplink.DeepLinkDispatchDelegate;
import com.atlassian.android.jira.core.features.deeplink.FilterLinkDispatch;
import com.atlassian.android.jira.core.features.deeplink.ForwardingRulesDispatch;
import com.atlassian.android.jira.core.features.deeplink.IncidentsListDispatch;
import com.atlassian.android.jira.core.features.deeplink.InviteLinkDispatch;
import com.atlassian.android.jira.core.features.deeplink.IssueLinkDispatch;
import com.atlassian.android.jira.core.features.deeplink.OnCallSchedulesDispatch;
import com.atlassian.android.jira.core.features.deeplink.di.DeepLinkDispatchDependenciesModule_Companion_ProvideDeepLinkDispatchDelegateFactory;
import com.atlassian.android.jira.core.features.deeplink.di.DeepLinkDispatchDependenciesModule_Companion_ProvideShortcutDispatchFactory;
import com.atlassian.android.jira.core.features.deeplink.di.DeeplinkDispatchActivityModule_GetDeepLinkDispatchActivity;
import com.atlassian.android.jira.core.features.deeplink.ops.OpsNotificationDispatch;
import com.atlassian.android.jira.core.features.deeplink.signup.presentation.AccountControlDeepLinkHandlerActivity;
import com.atlassian.android.jira.core.features.deeplink.signup.presentation.AccountControlDeepLinkHandlerActivity_MembersInjector;
import com.atlassian.android.jira.core.features.deeplink.signup.presentation.AccountControlDeepLinkHandlerPresenter;
import com.atlassian.android.jira.core.features.deeplink.signup.presentation.AccountControlDeepLinkHandlerPresenter_Factory;
import com.atlassian.jira.feature.debugger.impl.DebuggerService;
import com.atlassian.jira.feature.debugger.impl.DebuggerService_MembersInjector;
import com.atlassian.jira.feature.debugger.impl.debuggeranalytics.DebuggerUnauthenticatedAnalyticsTracker;
import com.atlassian.jira.feature.debugger.impl.di.DebuggerServiceModule_GetDebuggerService$impl_release;
import com.atlassian.android.jira.core.widget.JNAAppWidgetProvider;
import com.atlassian.jira.feature.widget.issue.counter.widget.impl.di.JNAWidgetUnauthenticatedModule_GetJnaWidgetProvider$impl_release;
import com.atlassian.jira.infrastructure.account.AccountRepositoryListener;
import com.atlassian.jira.infrastructure.account.impl.UnauthenticatedAccountModule;
import com.atlassian.android.jira.core.features.deeplink.DispatchOption;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SetBuilder;
import java.util.Set;

/**
 * Entry point for the unauthenticated object graph. Each nested subcomponent keeps a reference to
 * the same UnauthenticatedComponentImpl and reads its providers from it, so bindings held there
 * are shared by every screen, service and widget injected through it.
 */
public final class DaggerUnauthenticatedComponent {
  private static final class Factory implements UnauthenticatedComponent.Factory {
    @Override
    public UnauthenticatedComponent create(Application application,
        AccountRepositoryListener accountListener) {
      // Both arguments are checked before any module is built; a null throws NullPointerException
      // here rather than surfacing later inside a binding.
      Preconditions.checkNotNull(application);
      Preconditions.checkNotNull(accountListener);
      // Every module is instantiated anew on each create call, so two components built here share
      // no module state.
      return new UnauthenticatedComponentImpl(new UnauthenticatedModule(), new UnauthenticatedDataModule(), new ConcurrencyModule(), new BaseApplicationModule(), new UfoTrackerModule(), new ConcurrentExperienceTrackerModule(), new ApplicationAuthModule(), new AppLockProviderModule(), new UnauthenticatedAccountModule(), application, accountListener);
    }
  }

  private static final class GlideAppModuleSubcomponentImpl implements GlideModule_GetGlideAppModule.GlideAppModuleSubcomponent {
    private final UnauthenticatedComponentImpl unauthenticatedComponentImpl;

    private final GlideAppModuleSubcomponentImpl glideAppModuleSubcomponentImpl = this;

    private GlideAppModuleSubcomponentImpl(UnauthenticatedComponentImpl unauthenticatedComponentImpl,
        GlideAppModule glideAppModuleParam) {
      this.unauthenticatedComponentImpl = unauthenticatedComponentImpl;
    }

    @Override
    public void inject(GlideAppModule glideAppModule) {
      injectGlideAppModule(glideAppModule);
    }

    /**
     * A new loader factory is built per injection, and each provider is read at that moment, so it
     * sees whatever account repository, auth API and site the graph holds at that time.
     */
    private GlideUrlLoaderFactory glideUrlLoaderFactory() {
      return new GlideUrlLoaderFactory(unauthenticatedComponentImpl.provideAccountRepositoryProvider.get(), unauthenticatedComponentImpl.application, unauthenticatedComponentImpl.provideAuthApiProvider.get(), unauthenticatedComponentImpl.provideGlobalSiteProvider.get(), unauthenticatedComponentImpl.provideErrorEventLoggerProvider.get());
    }

    private GlideAppModule injectGlideAppModule(GlideAppModule instance) {
      // The model loader factory is the only member set on the Glide module here.
      GlideAppModule_MembersInjector.injectModelLoaderFactory(instance, glideUrlLoaderFactory());
      return instance;
    }
  }

  private static final class GlideAppModuleSubcomponentFactory implements GlideModule_GetGlideAppModule.GlideAppModuleSubcomponent.Factory {
    private final UnauthenticatedComponentImpl unauthenticatedComponentImpl;

    private GlideAppModuleSubcomponentFactory(UnauthenticatedComponentImpl unauthenticatedComponentImpl) {
      this.unauthenticatedComponentImpl = unauthenticatedComponentImpl;
    }

    @Override
    public GlideModule_GetGlideAppModule.GlideAppModuleSubcomponent create(GlideAppModule glideAppModuleParam) {
      // Rejects a null module at creation time with NullPointerException.
      Preconditions.checkNotNull(glideAppModuleParam);
      return new GlideAppModuleSubcomponentImpl(unauthenticatedComponentImpl, glideAppModuleParam);
    }
  }

  private static final class DeepLinkDispatchActivitySubcomponentImpl implements DeeplinkDispatchActivityModule_GetDeepLinkDispatchActivity.DeepLinkDispatchActivitySubcomponent {
    private final UnauthenticatedComponentImpl unauthenticatedComponentImpl;

    private final DeepLinkDispatchActivity instance;

    private final DeepLinkDispatchActivitySubcomponentImpl deepLinkDispatchActivitySubcomponentImpl = this;

    private DeepLinkDispatchActivitySubcomponentImpl(
        UnauthenticatedComponentImpl unauthenticatedComponentImpl,
        DeepLinkDispatchActivity instanceParam) {
      this.unauthenticatedComponentImpl = unauthenticatedComponentImpl;
      // The activity passed at creation is kept because the shortcut dispatch and the delegate are
      // built from this stored instance, not from the one later handed to inject.
      this.instance = instanceParam;
    }

    @Override
    public void inject(DeepLinkDispatchActivity activity) {
      injectDeepLinkDispatchActivity(activity);
    }

    private DispatchOption provideShortcutDispatch() {
      // Bound to the activity captured when the subcomponent was created.
      return DeepLinkDispatchDependenciesModule_Companion_ProvideShortcutDispatchFactory.provideShortcutDispatch(DeepLinkDispatchActivitySubcomponentImpl.this.instance, unauthenticatedComponentImpl.provideJiraUfoExperienceTrackerProvider.get());
    }

    private IssueLinkDispatch issueLinkDispatch() {
      return new IssueLinkDispatch(unauthenticatedComponentImpl.provideJiraUfoExperienceTrackerProvider.get());
    }

    private OpsNotificationDispatch opsNotificationDispatch() {
      return new OpsNotificationDispatch(unauthenticatedComponentImpl.opsNotificationUnauthenticatedAnalyticsTracker());
    }

    /**
     * A fresh set and fresh dispatch objects are built on every call, so no dispatch state carries
     * over between injections. Because the result is a Set, options that compare equal collapse
     * into one, and callers should not rely on the order in which they were added.
     */
    private Set<DispatchOption> setOfDispatchOption() {
      // The sizing hint of 13 matches the thirteen add calls; keep the two in step when an option
      // is added or removed.
      return SetBuilder.<DispatchOption>newSetBuilder(13).add(unauthenticatedComponentImpl.boardLinkDispatch()).add(provideShortcutDispatch()).add(issueLinkDispatch()).add(new FilterLinkDispatch()).add(new InviteLinkDispatch()).add(opsNotificationDispatch()).add(new AlertDetailsDispatch()).add(new AlertsListDispatch()).add(new OnCallSchedulesDispatch()).add(new IncidentsListDispatch()).add(new ContactMethodsDispatch()).add(new AlertRulesDispatch()).add(new ForwardingRulesDispatch()).build();
    }

    private DeepLinkDispatchDelegate deepLinkDispatchDelegate() {
      return DeepLinkDispatchDependenciesModule_Companion_ProvideDeepLinkDispatchDelegateFactory.provideDeepLinkDispatchDelegate(DeepLinkDispatchActivitySubcomponentImpl.this.instance, setOfDispatchOption(), unauthenticatedComponentImpl.provideJiraAnonymousEventTrackerProvider.get());
    }

    private DeepLinkDispatchActivity injectDeepLinkDispatchActivity(
        DeepLinkDispatchActivity instance) {
      // The delegate, and with it the whole dispatch set, is rebuilt each time an activity is
      // injected.
      DeepLinkDispatchActivity_MembersInjector.injectDelegate(instance, deepLinkDispatchDelegate());
      return instance;
    }
  }

  private static final class DeepLinkDispatchActivitySubcomponentFactory implements DeeplinkDispatchActivityModule_GetDeepLinkDispatchActivity.DeepLinkDispatchActivitySubcomponent.Factory {
    private final UnauthenticatedComponentImpl unauthenticatedComponentImpl;

    private DeepLinkDispatchActivitySubcomponentFactory(
        UnauthenticatedComponentImpl unauthenticatedComponentImpl) {
      this.unauthenticatedComponentImpl = unauthenticatedComponentImpl;
    }

    @Override
    public DeeplinkDispatchActivityModule_GetDeepLinkDispatchActivity.DeepLinkDispatchActivitySubcomponent create(
        DeepLinkDispatchActivity instanceParam) {
      // Rejects a null activity at creation time with NullPointerException; the stored instance is
      // later dereferenced when dispatch objects are built.
      Preconditions.checkNotNull(instanceParam);
      return new DeepLinkDispatchActivitySubcomponentImpl(unauthenticatedComponentImpl, instanceParam);
    }
  }

  private static final class DebuggerServiceSubcomponentImpl implements DebuggerServiceModule_GetDebuggerService$impl_release.DebuggerServiceSubcomponent {
    private final UnauthenticatedComponentImpl unauthenticatedComponentImpl;

    private final DebuggerServiceSubcomponentImpl debuggerServiceSubcomponentImpl = this;

    private DebuggerServiceSubcomponentImpl(
        UnauthenticatedComponentImpl unauthenticatedComponentImpl,
        DebuggerService instanceParam) {
      this.unauthenticatedComponentImpl = unauthenticatedComponentImpl;
    }

    @Override
    public void inject(DebuggerService service) {
      injectDebuggerService(service);
    }

    private DebuggerUnauthenticatedAnalyticsTracker debuggerUnauthenticatedAnalyticsTracker() {
      // Uses the anonymous event tracker from the parent graph.
      return new DebuggerUnauthenticatedAnalyticsTracker(unauthenticatedComponentImpl.provideJiraAnonymousEventTrackerProvider.get());
    }

    /**
     * Context, prefs and analytics tracker are set on the service one after another from the
     * parent graph; the tracker is created new for each injection.
     */
    private DebuggerService injectDebuggerService(DebuggerService instance) {
      DebuggerService_MembersInjector.injectContext(instance, unauthenticatedComponentImpl.provideDefaultAppThemedContextProvider.get());
      DebuggerService_MembersInjector.injectDebuggerPrefs(instance, unauthenticatedComponentImpl.provideDebuggerPrefs());
      DebuggerService_MembersInjector.injectDebuggerUnauthenticatedAnalyticsTracker(instance, debuggerUnauthenticatedAnalyticsTracker());
      return instance;
    }
  }

  private static final class DebuggerServiceSubcomponentFactory implements DebuggerServiceModule_GetDebuggerService$impl_release.DebuggerServiceSubcomponent.Factory {
    private final UnauthenticatedComponentImpl unauthenticatedComponentImpl;

    private DebuggerServiceSubcomponentFactory(
        UnauthenticatedComponentImpl unauthenticatedComponentImpl) {
      this.unauthenticatedComponentImpl = unauthenticatedComponentImpl;
    }

    @Override
    public DebuggerServiceModule_GetDebuggerService$impl_release.DebuggerServiceSubcomponent create(
        DebuggerService instanceParam) {
      // Rejects a null service at creation time with NullPointerException.
      Preconditions.checkNotNull(instanceParam);
      return new DebuggerServiceSubcomponentImpl(unauthenticatedComponentImpl, instanceParam);
    }
  }

  private static final class AccountControlDeepLinkHandlerActivitySubcomponentImpl implements BaseActivityModule_GetAccountControlDeepLinkHandlerActivity.AccountControlDeepLinkHandlerActivitySubcomponent {
    private final UnauthenticatedComponentImpl unauthenticatedComponentImpl;

    private final AccountControlDeepLinkHandlerActivitySubcomponentImpl accountControlDeepLinkHandlerActivitySubcomponentImpl = this;

    private Provider<AccountControlDeepLinkHandlerPresenter> accountControlDeepLinkHandlerPresenterProvider;

    private AccountControlDeepLinkHandlerActivitySubcomponentImpl(
        UnauthenticatedComponentImpl unauthenticatedComponentImpl,
        AccountControlDeepLinkHandlerActivity accountControlDeepLinkHandlerActivity) {
      this.unauthenticatedComponentImpl = unauthenticatedComponentImpl;
      // Must run in the constructor so the presenter provider exists before inject can hand it to
      // the activity.
      initialize(accountControlDeepLinkHandlerActivity);
    }

    @Override
    public void inject(AccountControlDeepLinkHandlerActivity activity) {
      injectAccountControlDeepLinkHandlerActivity(activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AccountControlDeepLinkHandlerActivity accountControlDeepLinkHandlerActivity) {
      // Passes providers rather than resolved values, so the presenter's dependencies are looked
      // up each time a presenter is created, not when this subcomponent is built.
      this.accountControlDeepLinkHandlerPresenterProvider = AccountControlDeepLinkHandlerPresenter_Factory.create(unauthenticatedComponentImpl.provideAuthenticationDelegate$impl_releaseProvider, unauthenticatedComponentImpl.provideAuthApiProvider, unauthenticatedComponentImpl.provideLockDownMonitorProvider, unauthenticatedComponentImpl.provideDispatcherProvider, unauthenticatedComponentImpl.provideJiraEventTrackerProvider);
    }

    private AccountControlDeepLinkHandlerActivity injectAccountControlDeepLinkHandlerActivity(
        AccountControlDeepLinkHandlerActivity instance) {
      // Base activity members are injected before the subclass's own presenter provider.
      BaseActivity_MembersInjector.injectMessageDelegate(instance, unauthenticatedComponentImpl.provideMessageDelegateProvider.get());
      BaseActivity_MembersInjector.injectErrorDelegate(instance, unauthenticatedComponentImpl.provideErrorDelegateProvider.get());
      // The activity receives a provider, not a presenter, so it controls when a presenter is
      // created and how many.
      AccountControlDeepLinkHandlerActivity_MembersInjector.injectPresenterProvider(instance, accountControlDeepLinkHandlerPresenterProvider);
      return instance;
    }
  }

  private static final class AccountControlDeepLinkHandlerActivitySubcomponentFactory implements BaseActivityModule_GetAccountControlDeepLinkHandlerActivity.AccountControlDeepLinkHandlerActivitySubcomponent.Factory {
    private final UnauthenticatedComponentImpl unauthenticatedComponentImpl;

    private AccountControlDeepLinkHandlerActivitySubcomponentFactory(
        UnauthenticatedComponentImpl unauthenticatedComponentImpl) {
      this.unauthenticatedComponentImpl = unauthenticatedComponentImpl;
    }

    @Override
    public BaseActivityModule_GetAccountControlDeepLinkHandlerActivity.AccountControlDeepLinkHandlerActivitySubcomponent create(
        AccountControlDeepLinkHandlerActivity activity) {
      // Rejects a null activity at creation time with NullPointerException.
      Preconditions.checkNotNull(activity);
      return new AccountControlDeepLinkHandlerActivitySubcomponentImpl(unauthenticatedComponentImpl, activity);
    }
  }

  private static final class JNAAppWidgetProviderSubcomponentFactory implements JNAWidgetUnauthenticatedModule_GetJnaWidgetProvider$impl_release.JNAAppWidgetProviderSubcomponent.Factory {
    private final UnauthenticatedComponentImpl unauthenticatedComponentImpl;

    private JNAAppWidgetProviderSubcomponentFactory(
        UnauthenticatedComponentImpl unauthenticatedComponentImpl) {
      this.unauthenticatedComponentImpl = unauthenticatedComponentImpl;
    }

    @Override
    public JNAWidgetUnauthenticatedModule_GetJnaWidgetProvider$impl_release.JNAAppWidgetProviderSubcomponent create(JNAAppWidgetProvider instanceParam) {
      // Rejects a null widget provider at creation time with NullPointerException.
      Preconditions.checkNotNull(instanceParam);
      return new JNAAppWidgetProviderSubcomponentImpl(unauthenticatedComponentImpl, instanceParam);
    }
  }
}
