/*
 * Supplies TextFieldEditor objects to Dagger, each configured with a debounce delay in
 * milliseconds from an injected Long provider. get() reads the provider and forwards the value to
 * newInstance.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.common;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TextFieldEditor_Factory implements Factory<TextFieldEditor> {
  private final Provider<Long> debounceMillisProvider;

  public TextFieldEditor_Factory(Provider<Long> debounceMillisProvider) {
    this.debounceMillisProvider = debounceMillisProvider;
  }

  @Override
  public TextFieldEditor get() {
    // Unboxing the provider's Long into the long parameter means a null value would raise
    // NullPointerException here before any editor is built.
    return newInstance(debounceMillisProvider.get());
  }

  public static TextFieldEditor_Factory create(Provider<Long> debounceMillisProvider) {
    return new TextFieldEditor_Factory(debounceMillisProvider);
  }

  public static TextFieldEditor newInstance(long debounceMillis) {
    return new TextFieldEditor(debounceMillis);
  }
}
