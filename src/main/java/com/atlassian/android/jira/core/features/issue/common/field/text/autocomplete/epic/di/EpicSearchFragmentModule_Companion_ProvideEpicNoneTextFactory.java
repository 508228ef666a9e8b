/*
 * Supplies the epic "none" text as a String for dependency injection by taking a Context from its
 * provider and passing it to EpicSearchFragmentModule.Companion.provideEpicNoneText.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EpicSearchFragmentModule_Companion_ProvideEpicNoneTextFactory implements Factory<String> {
  private final Provider<Context> contextProvider;

  public EpicSearchFragmentModule_Companion_ProvideEpicNoneTextFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideEpicNoneText(contextProvider.get());
  }

  public static EpicSearchFragmentModule_Companion_ProvideEpicNoneTextFactory create(
      Provider<Context> contextProvider) {
    return new EpicSearchFragmentModule_Companion_ProvideEpicNoneTextFactory(contextProvider);
  }

  /**
   * Throws a NullPointerException if the module method returns null, so get() never hands out a
   * null String.
   */
  public static String provideEpicNoneText(Context context) {
    return Preconditions.checkNotNullFromProvides(EpicSearchFragmentModule.Companion.provideEpicNoneText(context));
  }
}
