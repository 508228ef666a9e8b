/*
 * Supplies the FeedbackProvider through the module's no-argument provideFeedbackProvider. Only the
 * module reference is stored, and each get() repeats the call.
 */
package com.atlassian.android.jira.core.base.di.authenticated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BaseAuthenticatedModule_ProvideFeedbackProviderFactory implements Factory<com.atlassian.android.jira.core.common.external.mobilekit.feedback.FeedbackProvider> {
  private final BaseAuthenticatedModule module;

  public BaseAuthenticatedModule_ProvideFeedbackProviderFactory(BaseAuthenticatedModule module) {
    this.module = module;
  }

  @Override
  public com.atlassian.android.jira.core.common.external.mobilekit.feedback.FeedbackProvider get() {
    return provideFeedbackProvider(module);
  }

  public static BaseAuthenticatedModule_ProvideFeedbackProviderFactory create(BaseAuthenticatedModule module) {
    return new BaseAuthenticatedModule_ProvideFeedbackProviderFactory(module);
  }

  public static com.atlassian.android.jira.core.common.external.mobilekit.feedback.FeedbackProvider provideFeedbackProvider(BaseAuthenticatedModule instance) {
    // A null FeedbackProvider from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideFeedbackProvider());
  }
}
