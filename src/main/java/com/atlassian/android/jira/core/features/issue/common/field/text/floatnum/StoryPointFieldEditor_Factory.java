/*
 * Dagger factory for StoryPointFieldEditor, which takes one long debounceMillis. The provider is
 * kept and read anew on each get call, so every editor receives the value current at creation.
 * newInstance builds an editor from a primitive the caller supplies.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.floatnum;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoryPointFieldEditor_Factory implements Factory<StoryPointFieldEditor> {
  private final Provider<Long> debounceMillisProvider;

  public StoryPointFieldEditor_Factory(Provider<Long> debounceMillisProvider) {
    this.debounceMillisProvider = debounceMillisProvider;
  }

  @Override
  public StoryPointFieldEditor get() {
    // longValue unboxes the provider's Long, so a null result throws NullPointerException here.
    return newInstance(debounceMillisProvider.get().longValue());
  }

  public static StoryPointFieldEditor_Factory create(Provider<Long> debounceMillisProvider) {
    return new StoryPointFieldEditor_Factory(debounceMillisProvider);
  }

  public static StoryPointFieldEditor newInstance(long debounceMillis) {
    return new StoryPointFieldEditor(debounceMillis);
  }
}
