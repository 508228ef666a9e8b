/*
 * Supplies the feature-level NotificationCommentHelper by taking the helper from the peripheral
 * comment package out of its provider and handing it to
 * AuthenticatedModule.provideNotificationCommentHelper. get() fetches the dependency, and the
 * static provideNotificationCommentHelper calls the module and rejects a null result.
 */
package com.atlassian.android.jira.core.di.authenticated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthenticatedModule_ProvideNotificationCommentHelperFactory implements Factory<com.atlassian.jira.feature.push.notification.presentation.action.NotificationCommentHelper> {
  private final AuthenticatedModule module;
  /**
   * This field holds a Provider, not an instance, so the helper is fetched again on each get()
   * call. Whether that gives a new object depends on how the provider is bound.
   */
  private final Provider<com.atlassian.android.jira.core.peripheral.push.system.comment.NotificationCommentHelper> helperProvider;

  public AuthenticatedModule_ProvideNotificationCommentHelperFactory(AuthenticatedModule module, Provider<com.atlassian.android.jira.core.peripheral.push.system.comment.NotificationCommentHelper> helperProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
  }

  @Override
  public com.atlassian.jira.feature.push.notification.presentation.action.NotificationCommentHelper get() {
    return provideNotificationCommentHelper(module, helperProvider.get());
  }

  public static AuthenticatedModule_ProvideNotificationCommentHelperFactory create(AuthenticatedModule module, Provider<com.atlassian.android.jira.core.peripheral.push.system.comment.NotificationCommentHelper> helperProvider) {
    return new AuthenticatedModule_ProvideNotificationCommentHelperFactory(module, helperProvider);
  }

  public static com.atlassian.jira.feature.push.notification.presentation.action.NotificationCommentHelper provideNotificationCommentHelper(AuthenticatedModule instance, com.atlassian.android.jira.core.peripheral.push.system.comment.NotificationCommentHelper helper) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationCommentHelper(helper));
  }
}
