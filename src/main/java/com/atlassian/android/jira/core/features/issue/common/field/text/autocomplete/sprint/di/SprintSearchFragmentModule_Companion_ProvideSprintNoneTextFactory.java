/*
 * Supplies a String for dependency injection by passing a Context from its provider to
 * SprintSearchFragmentModule.Companion.provideSprintNoneText on every get() call.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SprintSearchFragmentModule_Companion_ProvideSprintNoneTextFactory implements Factory<String> {
  private final Provider<Context> contextProvider;

  public SprintSearchFragmentModule_Companion_ProvideSprintNoneTextFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // Nothing is cached, so a Context is fetched and the String is rebuilt on every call.
    return provideSprintNoneText(contextProvider.get());
  }

  public static SprintSearchFragmentModule_Companion_ProvideSprintNoneTextFactory create(
      Provider<Context> contextProvider) {
    return new SprintSearchFragmentModule_Companion_ProvideSprintNoneTextFactory(contextProvider);
  }

  public static String provideSprintNoneText(Context context) {
    // checkNotNullFromProvides throws if the module method returns null, so get() never hands out
    // a null String.
    return Preconditions.checkNotNullFromProvides(SprintSearchFragmentModule.Companion.provideSprintNoneText(context));
  }
}
