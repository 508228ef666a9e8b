/*
 * Creates DefaultCascadingSelectSuggestions objects, which need no dependencies, through a single
 * stateless factory.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.cascadingselect.di;

import dagger.internal.Factory;

public final class DefaultCascadingSelectSuggestions_Factory implements Factory<DefaultCascadingSelectSuggestions> {
  @Override
  public DefaultCascadingSelectSuggestions get() {
    return newInstance();
  }

  public static DefaultCascadingSelectSuggestions_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultCascadingSelectSuggestions newInstance() {
    return new DefaultCascadingSelectSuggestions();
  }

  /**
   * Holds the factory singleton, which is built lazily when create() first touches this class.
   */
  private static final class InstanceHolder {
    private static final DefaultCascadingSelectSuggestions_Factory INSTANCE = new DefaultCascadingSelectSuggestions_Factory();
  }
}
