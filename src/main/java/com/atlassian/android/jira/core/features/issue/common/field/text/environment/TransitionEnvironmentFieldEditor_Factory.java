/*
 * Dagger factory for TransitionEnvironmentFieldEditor, whose only input is a long debounceMillis.
 * The Long provider is stored once and read on every get call, so each editor gets the provider's
 * current value. newInstance skips the provider.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.environment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransitionEnvironmentFieldEditor_Factory implements Factory<TransitionEnvironmentFieldEditor> {
  private final Provider<Long> debounceMillisProvider;

  public TransitionEnvironmentFieldEditor_Factory(Provider<Long> debounceMillisProvider) {
    this.debounceMillisProvider = debounceMillisProvider;
  }

  @Override
  public TransitionEnvironmentFieldEditor get() {
    // The boxed Long is converted with longValue, so a null from the provider fails with
    // NullPointerException here.
    return newInstance(debounceMillisProvider.get().longValue());
  }

  public static TransitionEnvironmentFieldEditor_Factory create(
      Provider<Long> debounceMillisProvider) {
    return new TransitionEnvironmentFieldEditor_Factory(debounceMillisProvider);
  }

  public static TransitionEnvironmentFieldEditor newInstance(long debounceMillis) {
    return new TransitionEnvironmentFieldEditor(debounceMillis);
  }
}
