/*
 * Supplies an OrgIdRepository to Dagger by handing an OrgIdRepositoryImpl from a provider to
 * AuthenticatedModule.provideOrgIdRepository. Nothing is cached here, so each get() resolves the
 * provider and calls the module method again; any scoping comes from whatever wraps this factory.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.jira.core.features.issue.common.field.team.data.remote.OrgIdRepository;
import com.atlassian.android.jira.core.features.issue.common.field.team.data.remote.OrgIdRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedModule_ProvideOrgIdRepositoryFactory implements Factory<OrgIdRepository> {
  private final AuthenticatedModule module;

  private final Provider<OrgIdRepositoryImpl> implProvider;

  public AuthenticatedModule_ProvideOrgIdRepositoryFactory(AuthenticatedModule module,
      Provider<OrgIdRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public OrgIdRepository get() {
    // The implementation is fetched before the module method runs, so if that provider throws, the
    // module is not reached.
    return provideOrgIdRepository(module, implProvider.get());
  }

  public static AuthenticatedModule_ProvideOrgIdRepositoryFactory create(AuthenticatedModule module,
      Provider<OrgIdRepositoryImpl> implProvider) {
    return new AuthenticatedModule_ProvideOrgIdRepositoryFactory(module, implProvider);
  }

  /**
   * This is static so generated code can call the module without building a factory. If the module
   * returns null, checkNotNullFromProvides throws a NullPointerException rather than returning
   * null.
   */
  public static OrgIdRepository provideOrgIdRepository(AuthenticatedModule instance, OrgIdRepositoryImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideOrgIdRepository(impl));
  }
}
