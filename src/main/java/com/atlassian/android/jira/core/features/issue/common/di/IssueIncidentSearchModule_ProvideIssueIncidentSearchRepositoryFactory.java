/*
 * Supplies IssueIncidentSearchRepository to the Dagger graph. get() takes an
 * IssueIncidentSearchRepositoryImpl from its provider and passes it to the module's provide method
 * through the static helper, which rejects a null result. Construction only stores the module and
 * the provider, so nothing is built until get() is called.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.IssueIncidentSearchRepository;
import com.atlassian.android.jira.core.features.issue.common.IssueIncidentSearchRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueIncidentSearchModule_ProvideIssueIncidentSearchRepositoryFactory implements Factory<IssueIncidentSearchRepository> {
  private final IssueIncidentSearchModule module;

  private final Provider<IssueIncidentSearchRepositoryImpl> implProvider;

  public IssueIncidentSearchModule_ProvideIssueIncidentSearchRepositoryFactory(
      IssueIncidentSearchModule module, Provider<IssueIncidentSearchRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public IssueIncidentSearchRepository get() {
    // Each call asks implProvider again, so whether the impl is shared depends on that provider's
    // scoping.
    return provideIssueIncidentSearchRepository(module, implProvider.get());
  }

  public static IssueIncidentSearchModule_ProvideIssueIncidentSearchRepositoryFactory create(
      IssueIncidentSearchModule module,
      Provider<IssueIncidentSearchRepositoryImpl> implProvider) {
    // This is a plain constructor call: it stores references and resolves no dependency.
    return new IssueIncidentSearchModule_ProvideIssueIncidentSearchRepositoryFactory(module, implProvider);
  }

  public static IssueIncidentSearchRepository provideIssueIncidentSearchRepository(
      IssueIncidentSearchModule module, IssueIncidentSearchRepositoryImpl impl) {
    // checkNotNullFromProvides throws if the module method returns null, so a null repository
    // never enters the graph.
    return Preconditions.checkNotNullFromProvides(module.provideIssueIncidentSearchRepository(impl));
  }
}
