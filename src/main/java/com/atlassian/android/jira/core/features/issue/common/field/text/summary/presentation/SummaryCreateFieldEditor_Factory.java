/*
 * Builds SummaryCreateFieldEditor objects for Dagger, passing each one a debounce length in
 * milliseconds that is read from an injected Long provider.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.summary.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SummaryCreateFieldEditor_Factory implements Factory<SummaryCreateFieldEditor> {
  private final Provider<Long> debounceMillisProvider;

  public SummaryCreateFieldEditor_Factory(Provider<Long> debounceMillisProvider) {
    this.debounceMillisProvider = debounceMillisProvider;
  }

  @Override
  public SummaryCreateFieldEditor get() {
    // The provider is read on every call, and its Long is unboxed to long here, so each editor
    // gets the value current at its creation; unboxing a null Long would throw.
    return newInstance(debounceMillisProvider.get());
  }

  public static SummaryCreateFieldEditor_Factory create(Provider<Long> debounceMillisProvider) {
    return new SummaryCreateFieldEditor_Factory(debounceMillisProvider);
  }

  public static SummaryCreateFieldEditor newInstance(long debounceMillis) {
    return new SummaryCreateFieldEditor(debounceMillis);
  }
}
