/*
 * Binds the DelightDbWipeDataUseCase interface to its DelightDbWipeDataUseCaseImpl. get() obtains
 * the implementation from its provider and passes it to the module's
 * provideDelightDbWipeDataUseCase, which returns the interface-typed result. The static create()
 * builds the factory, and the static provide method does the same hand-off with an implementation
 * already in hand.
 */
package com.atlassian.android.jira.core.di.authenticated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthenticatedModule_ProvideDelightDbWipeDataUseCaseFactory implements Factory<com.atlassian.android.jira.core.common.internal.data.local.sql.DelightDbWipeDataUseCase> {
  private final AuthenticatedModule module;
  /**
   * Implementation provider; the implementation is built only when get() runs.
   */
  private final Provider<com.atlassian.android.jira.core.common.internal.data.local.sql.DelightDbWipeDataUseCaseImpl> implProvider;

  public AuthenticatedModule_ProvideDelightDbWipeDataUseCaseFactory(AuthenticatedModule module, Provider<com.atlassian.android.jira.core.common.internal.data.local.sql.DelightDbWipeDataUseCaseImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public com.atlassian.android.jira.core.common.internal.data.local.sql.DelightDbWipeDataUseCase get() {
    return provideDelightDbWipeDataUseCase(module, implProvider.get());
  }

  public static AuthenticatedModule_ProvideDelightDbWipeDataUseCaseFactory create(AuthenticatedModule module, Provider<com.atlassian.android.jira.core.common.internal.data.local.sql.DelightDbWipeDataUseCaseImpl> implProvider) {
    return new AuthenticatedModule_ProvideDelightDbWipeDataUseCaseFactory(module, implProvider);
  }

  public static com.atlassian.android.jira.core.common.internal.data.local.sql.DelightDbWipeDataUseCase provideDelightDbWipeDataUseCase(AuthenticatedModule instance, com.atlassian.android.jira.core.common.internal.data.local.sql.DelightDbWipeDataUseCaseImpl impl) {
    // Rejects a null result from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDelightDbWipeDataUseCase(impl));
  }
}
