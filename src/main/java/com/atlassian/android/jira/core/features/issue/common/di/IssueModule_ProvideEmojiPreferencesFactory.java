/*
 * Creates emoji preferences from an Android Context: get fetches the Context from its provider and
 * passes it to the issue module's provideEmojiPreferences. This class stores no preferences, so
 * each call goes back to the module.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import android.content.Context;

import com.atlassian.mobilekit.module.emoji.EmojiPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideEmojiPreferencesFactory implements Factory<EmojiPreferences> {
  private final IssueModule module;

  private final Provider<Context> contextProvider;

  public IssueModule_ProvideEmojiPreferencesFactory(IssueModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public EmojiPreferences get() {
    return provideEmojiPreferences(module, contextProvider.get());
  }

  public static IssueModule_ProvideEmojiPreferencesFactory create(IssueModule module,
      Provider<Context> contextProvider) {
    return new IssueModule_ProvideEmojiPreferencesFactory(module, contextProvider);
  }

  public static EmojiPreferences provideEmojiPreferences(IssueModule instance, Context context) {
    // A null EmojiPreferences from the module ends in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEmojiPreferences(context));
  }
}
