/*
 * Builds BaseApplicationModule.ErrorHandlers by pulling four dependencies from their providers and
 * passing them to the module's provideDefaultErrorHandlers. get() resolves the authentication
 * delegate, the attachment-too-large handler, the development-summary flag and the event tracker,
 * in that order. It then hands them to the static helper, which rejects a null result. create()
 * and the constructor only store the module and providers, so nothing is resolved until get() is
 * called. No instance is cached here, so each get() builds a fresh set.
 */
package com.atlassian.android.jira.core.base.di.unauthenticated;

import com.atlassian.android.jira.core.common.internal.presentation.message.error.defaulthandler.AttachmentTooLargeErrorHandler;
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticationDelegate;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraV3EventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseApplicationModule_ProvideDefaultErrorHandlersFactory implements Factory<BaseApplicationModule.ErrorHandlers> {
  private final BaseApplicationModule module;

  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  private final Provider<AttachmentTooLargeErrorHandler> attachmentTooLargeErrorHandlerProvider;

  /**
   * The provider yields a boxed Boolean that get() unboxes into the boolean parameter of
   * provideDefaultErrorHandlers, so a null value from it would throw NullPointerException before
   * the module method runs.
   */
  private final Provider<Boolean> fetchDevelopmentSummaryProvider;

  private final Provider<JiraV3EventTracker> trackerProvider;

  public BaseApplicationModule_ProvideDefaultErrorHandlersFactory(BaseApplicationModule module,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<AttachmentTooLargeErrorHandler> attachmentTooLargeErrorHandlerProvider,
      Provider<Boolean> fetchDevelopmentSummaryProvider,
      Provider<JiraV3EventTracker> trackerProvider) {
    this.module = module;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.attachmentTooLargeErrorHandlerProvider = attachmentTooLargeErrorHandlerProvider;
    this.fetchDevelopmentSummaryProvider = fetchDevelopmentSummaryProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public BaseApplicationModule.ErrorHandlers get() {
    // Java evaluates these arguments left to right, so the four providers are queried in exactly
    // this order on every call.
    return provideDefaultErrorHandlers(module, authenticationDelegateProvider.get(), attachmentTooLargeErrorHandlerProvider.get(), fetchDevelopmentSummaryProvider.get(), trackerProvider.get());
  }

  public static BaseApplicationModule_ProvideDefaultErrorHandlersFactory create(
      BaseApplicationModule module,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<AttachmentTooLargeErrorHandler> attachmentTooLargeErrorHandlerProvider,
      Provider<Boolean> fetchDevelopmentSummaryProvider,
      Provider<JiraV3EventTracker> trackerProvider) {
    return new BaseApplicationModule_ProvideDefaultErrorHandlersFactory(module, authenticationDelegateProvider, attachmentTooLargeErrorHandlerProvider, fetchDevelopmentSummaryProvider, trackerProvider);
  }

  public static BaseApplicationModule.ErrorHandlers provideDefaultErrorHandlers(BaseApplicationModule instance,
      AuthenticationDelegate authenticationDelegate,
      AttachmentTooLargeErrorHandler attachmentTooLargeErrorHandler,
      boolean fetchDevelopmentSummary, JiraV3EventTracker tracker) {
    // Throws NullPointerException if the module method returns null, so callers of get() never
    // receive a null ErrorHandlers.
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultErrorHandlers(authenticationDelegate, attachmentTooLargeErrorHandler, fetchDevelopmentSummary, tracker));
  }
}
