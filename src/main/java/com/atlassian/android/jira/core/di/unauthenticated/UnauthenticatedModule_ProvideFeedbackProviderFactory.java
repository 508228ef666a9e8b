/*
 * Supplies a FeedbackProvider by calling the module's provideFeedbackProvider method, which takes
 * no arguments, so the factory needs only the module instance.
 */
package com.atlassian.android.jira.core.di.unauthenticated;

import com.atlassian.android.jira.core.common.external.mobilekit.feedback.FeedbackProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnauthenticatedModule_ProvideFeedbackProviderFactory implements Factory<FeedbackProvider> {
  private final UnauthenticatedModule module;

  public UnauthenticatedModule_ProvideFeedbackProviderFactory(UnauthenticatedModule module) {
    this.module = module;
  }

  @Override
  public FeedbackProvider get() {
    // Calls the module again on every call, with nothing cached here.
    return provideFeedbackProvider(module);
  }

  public static UnauthenticatedModule_ProvideFeedbackProviderFactory create(
      UnauthenticatedModule module) {
    return new UnauthenticatedModule_ProvideFeedbackProviderFactory(module);
  }

  public static FeedbackProvider provideFeedbackProvider(UnauthenticatedModule instance) {
    // The result is checked for null, and a NullPointerException is thrown if the module returns
    // none.
    return Preconditions.checkNotNullFromProvides(instance.provideFeedbackProvider());
  }
}
