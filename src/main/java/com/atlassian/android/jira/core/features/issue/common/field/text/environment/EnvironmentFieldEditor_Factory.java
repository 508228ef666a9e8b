/*
 * Dagger factory for EnvironmentFieldEditor. Each get call reads the Long provider, unboxes the
 * value and passes it as debounceMillis to a new editor. newInstance takes the primitive directly.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.environment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnvironmentFieldEditor_Factory implements Factory<EnvironmentFieldEditor> {
  private final Provider<Long> debounceMillisProvider;

  public EnvironmentFieldEditor_Factory(Provider<Long> debounceMillisProvider) {
    this.debounceMillisProvider = debounceMillisProvider;
  }

  @Override
  public EnvironmentFieldEditor get() {
    // If the provider returns null, unboxing through longValue throws NullPointerException before
    // any editor is built.
    return newInstance(debounceMillisProvider.get().longValue());
  }

  public static EnvironmentFieldEditor_Factory create(Provider<Long> debounceMillisProvider) {
    return new EnvironmentFieldEditor_Factory(debounceMillisProvider);
  }

  public static EnvironmentFieldEditor newInstance(long debounceMillis) {
    return new EnvironmentFieldEditor(debounceMillis);
  }
}
