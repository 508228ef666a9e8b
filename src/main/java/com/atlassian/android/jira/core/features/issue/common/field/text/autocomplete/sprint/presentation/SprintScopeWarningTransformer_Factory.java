/*
 * Supplies SprintScopeWarningTransformer objects to Dagger. Having no dependencies, get() builds a
 * new transformer on each call, while create() returns the single factory kept in InstanceHolder,
 * which class initialisation creates on first access.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.presentation;

import dagger.internal.Factory;

public final class SprintScopeWarningTransformer_Factory implements Factory<SprintScopeWarningTransformer> {
  @Override
  public SprintScopeWarningTransformer get() {
    return newInstance();
  }

  public static SprintScopeWarningTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SprintScopeWarningTransformer newInstance() {
    return new SprintScopeWarningTransformer();
  }

  private static final class InstanceHolder {
    private static final SprintScopeWarningTransformer_Factory INSTANCE = new SprintScopeWarningTransformer_Factory();
  }
}
