/*
 * Provides the FeedbackModuleFacade with no dependencies of its own. get simply asks the stored
 * module for it, and the static helper applies the null check.
 */
package com.atlassian.android.jira.core.di.unauthenticated;

import com.atlassian.jira.feature.feedback.FeedbackModuleFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnauthenticatedModule_ProvideFeedbackModuleFacadeFactory implements Factory<FeedbackModuleFacade> {
  private final UnauthenticatedModule module;

  public UnauthenticatedModule_ProvideFeedbackModuleFacadeFactory(UnauthenticatedModule module) {
    this.module = module;
  }

  @Override
  public FeedbackModuleFacade get() {
    // This factory keeps no copy of the facade; each get call runs the module method again.
    return provideFeedbackModuleFacade(module);
  }

  public static UnauthenticatedModule_ProvideFeedbackModuleFacadeFactory create(
      UnauthenticatedModule module) {
    return new UnauthenticatedModule_ProvideFeedbackModuleFacadeFactory(module);
  }

  public static FeedbackModuleFacade provideFeedbackModuleFacade(UnauthenticatedModule instance) {
    // Fails with NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideFeedbackModuleFacade());
  }
}
