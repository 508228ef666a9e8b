/*
 * Dagger factory for SingleLineFieldEditor, whose sole input is a long debounceMillis. The Long
 * provider is read on every get call and its value is unboxed into a new editor. newInstance
 * accepts the primitive directly.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.singleline;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingleLineFieldEditor_Factory implements Factory<SingleLineFieldEditor> {
  private final Provider<Long> debounceMillisProvider;

  public SingleLineFieldEditor_Factory(Provider<Long> debounceMillisProvider) {
    this.debounceMillisProvider = debounceMillisProvider;
  }

  @Override
  public SingleLineFieldEditor get() {
    // Unboxing via longValue means a null from the provider raises NullPointerException before the
    // editor exists.
    return newInstance(debounceMillisProvider.get().longValue());
  }

  public static SingleLineFieldEditor_Factory create(Provider<Long> debounceMillisProvider) {
    return new SingleLineFieldEditor_Factory(debounceMillisProvider);
  }

  public static SingleLineFieldEditor newInstance(long debounceMillis) {
    return new SingleLineFieldEditor(debounceMillis);
  }
}
