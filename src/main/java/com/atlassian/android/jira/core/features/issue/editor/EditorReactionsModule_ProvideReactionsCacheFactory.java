/*
 * Supplies a ReactionsCache by delegating to EditorReactionsModule.provideReactionsCache, which
 * needs no input beyond the module itself.
 */
package com.atlassian.android.jira.core.features.issue.editor;

import com.atlassian.android.jira.core.features.issue.reactions.ReactionsCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditorReactionsModule_ProvideReactionsCacheFactory implements Factory<ReactionsCache> {
  private final EditorReactionsModule module;

  public EditorReactionsModule_ProvideReactionsCacheFactory(EditorReactionsModule module) {
    this.module = module;
  }

  @Override
  public ReactionsCache get() {
    // Nothing is stored here, so every get() asks the module again; whether the same cache comes
    // back is up to the module.
    return provideReactionsCache(module);
  }

  public static EditorReactionsModule_ProvideReactionsCacheFactory create(
      EditorReactionsModule module) {
    return new EditorReactionsModule_ProvideReactionsCacheFactory(module);
  }

  public static ReactionsCache provideReactionsCache(EditorReactionsModule instance) {
    // A null from the module becomes a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideReactionsCache());
  }
}
