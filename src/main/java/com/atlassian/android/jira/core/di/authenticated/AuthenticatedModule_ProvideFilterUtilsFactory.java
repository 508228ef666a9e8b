/*
 * Supplies FilterUtils straight from AuthenticatedModule.provideFilterUtils, which takes no
 * arguments; the factory only keeps the module and null-checks what it returns.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.jira.core.features.filter.FilterUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthenticatedModule_ProvideFilterUtilsFactory implements Factory<FilterUtils> {
  private final AuthenticatedModule module;

  public AuthenticatedModule_ProvideFilterUtilsFactory(AuthenticatedModule module) {
    this.module = module;
  }

  @Override
  public FilterUtils get() {
    // No Provider is consulted, so each call depends on nothing but the module.
    return provideFilterUtils(module);
  }

  public static AuthenticatedModule_ProvideFilterUtilsFactory create(AuthenticatedModule module) {
    return new AuthenticatedModule_ProvideFilterUtilsFactory(module);
  }

  public static FilterUtils provideFilterUtils(AuthenticatedModule instance) {
    // A null return throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideFilterUtils());
  }
}
