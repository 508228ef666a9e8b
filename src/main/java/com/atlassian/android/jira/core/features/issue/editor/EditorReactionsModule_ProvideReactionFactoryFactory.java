/*
 * Supplies a ReactionFactory by passing a ReactionService and an experience tracker to
 * EditorReactionsModule.provideReactionFactory. The ReactionService comes from its own provider,
 * which the reaction service factory in this package can back. Each get() resolves both providers
 * again and asks the module for a new factory object.
 */
package com.atlassian.android.jira.core.features.issue.editor;

import com.atlassian.mobilekit.module.analytics.atlassian.ConcurrentExperienceTracker;
import com.atlassian.mobilekit.module.reactions.ReactionFactory;
import com.atlassian.mobilekit.module.reactions.ReactionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory for the ReactionFactory type; the two names refer to unrelated
 * interfaces.
 */
public final class EditorReactionsModule_ProvideReactionFactoryFactory implements Factory<ReactionFactory> {
  private final EditorReactionsModule module;

  private final Provider<ReactionService> reactionServiceProvider;

  private final Provider<ConcurrentExperienceTracker> experienceTrackerProvider;

  public EditorReactionsModule_ProvideReactionFactoryFactory(EditorReactionsModule module,
      Provider<ReactionService> reactionServiceProvider,
      Provider<ConcurrentExperienceTracker> experienceTrackerProvider) {
    this.module = module;
    this.reactionServiceProvider = reactionServiceProvider;
    this.experienceTrackerProvider = experienceTrackerProvider;
  }

  @Override
  public ReactionFactory get() {
    // The service is read before the tracker, following argument order.
    return provideReactionFactory(module, reactionServiceProvider.get(), experienceTrackerProvider.get());
  }

  public static EditorReactionsModule_ProvideReactionFactoryFactory create(
      EditorReactionsModule module, Provider<ReactionService> reactionServiceProvider,
      Provider<ConcurrentExperienceTracker> experienceTrackerProvider) {
    return new EditorReactionsModule_ProvideReactionFactoryFactory(module, reactionServiceProvider, experienceTrackerProvider);
  }

  public static ReactionFactory provideReactionFactory(EditorReactionsModule instance,
      ReactionService reactionService, ConcurrentExperienceTracker experienceTracker) {
    // A null ReactionFactory from the module triggers a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideReactionFactory(reactionService, experienceTracker));
  }
}
