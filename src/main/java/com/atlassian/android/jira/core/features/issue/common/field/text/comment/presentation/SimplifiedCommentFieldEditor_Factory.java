/*
 * Creates SimplifiedCommentFieldEditor objects for Dagger, giving each a debounce delay in
 * milliseconds read from an injected Long provider. get() reads the provider and passes the value
 * to newInstance.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.comment.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SimplifiedCommentFieldEditor_Factory implements Factory<SimplifiedCommentFieldEditor> {
  private final Provider<Long> debounceMillisProvider;

  public SimplifiedCommentFieldEditor_Factory(Provider<Long> debounceMillisProvider) {
    this.debounceMillisProvider = debounceMillisProvider;
  }

  @Override
  public SimplifiedCommentFieldEditor get() {
    // The boxed Long from the provider is unboxed into newInstance's long parameter, so a null
    // from the provider would throw NullPointerException at this call.
    return newInstance(debounceMillisProvider.get());
  }

  public static SimplifiedCommentFieldEditor_Factory create(
      Provider<Long> debounceMillisProvider) {
    return new SimplifiedCommentFieldEditor_Factory(debounceMillisProvider);
  }

  public static SimplifiedCommentFieldEditor newInstance(long debounceMillis) {
    return new SimplifiedCommentFieldEditor(debounceMillis);
  }
}
