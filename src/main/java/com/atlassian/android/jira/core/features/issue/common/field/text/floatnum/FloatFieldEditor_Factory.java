/*
 * Dagger factory for FloatFieldEditor. On each get call it reads the Long provider and unboxes the
 * result, then passes it as debounceMillis to a new editor. newInstance takes the primitive
 * directly.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.floatnum;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FloatFieldEditor_Factory implements Factory<FloatFieldEditor> {
  private final Provider<Long> debounceMillisProvider;

  public FloatFieldEditor_Factory(Provider<Long> debounceMillisProvider) {
    this.debounceMillisProvider = debounceMillisProvider;
  }

  @Override
  public FloatFieldEditor get() {
    // A null from the provider makes longValue throw NullPointerException.
    return newInstance(debounceMillisProvider.get().longValue());
  }

  public static FloatFieldEditor_Factory create(Provider<Long> debounceMillisProvider) {
    return new FloatFieldEditor_Factory(debounceMillisProvider);
  }

  public static FloatFieldEditor newInstance(long debounceMillis) {
    return new FloatFieldEditor(debounceMillis);
  }
}
