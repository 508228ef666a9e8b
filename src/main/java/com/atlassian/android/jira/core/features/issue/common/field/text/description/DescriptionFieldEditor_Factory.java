/*
 * Dagger factory that builds a DescriptionFieldEditor from a Long provider. The provider is read
 * on each get call and the boxed value is handed to the constructor as the primitive
 * debounceMillis.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.description;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DescriptionFieldEditor_Factory implements Factory<DescriptionFieldEditor> {
  private final Provider<Long> debounceMillisProvider;

  public DescriptionFieldEditor_Factory(Provider<Long> debounceMillisProvider) {
    this.debounceMillisProvider = debounceMillisProvider;
  }

  @Override
  public DescriptionFieldEditor get() {
    // longValue unboxes the provided Long, so a null from the provider throws NullPointerException
    // here.
    return newInstance(debounceMillisProvider.get().longValue());
  }

  public static DescriptionFieldEditor_Factory create(Provider<Long> debounceMillisProvider) {
    return new DescriptionFieldEditor_Factory(debounceMillisProvider);
  }

  public static DescriptionFieldEditor newInstance(long debounceMillis) {
    return new DescriptionFieldEditor(debounceMillis);
  }
}
