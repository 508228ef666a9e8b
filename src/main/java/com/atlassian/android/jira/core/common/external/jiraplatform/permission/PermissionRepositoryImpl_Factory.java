/*
 * Assembles a PermissionRepositoryImpl for Dagger from five dependencies: a
 * ViewIssueFeatureFlagConfig, two remote permission data sources, a local permission data source
 * and a MyselfProvider. The constructor and create only store the providers, so no dependency is
 * resolved until get() is called. get() then resolves each provider once and forwards the results,
 * in the same order, to newInstance, which calls the repository constructor.
 */
package com.atlassian.android.jira.core.common.external.jiraplatform.permission;

import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.local.PermissionLocalDataSource;
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.remote.GiraIssuePermissionRemoteDataSource;
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.remote.PermissionRemoteDataSource;
import com.atlassian.android.jira.core.features.issue.ViewIssueFeatureFlagConfig;
import com.atlassian.android.jira.core.common.external.jiraplatform.user.MyselfProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionRepositoryImpl_Factory implements Factory<PermissionRepositoryImpl> {
  private final Provider<ViewIssueFeatureFlagConfig> viewIssueFeatureFlagConfigProvider;

  /**
   * Two distinct remote sources are injected side by side. This factory does not choose between
   * them and passes both to the repository.
   */
  private final Provider<GiraIssuePermissionRemoteDataSource> giraIssuePermissionRemoteDataSourceProvider;

  private final Provider<PermissionRemoteDataSource> restPermissionRemoteDataSourceProvider;

  private final Provider<PermissionLocalDataSource> localDataSourceProvider;

  private final Provider<MyselfProvider> myselfProvider;

  public PermissionRepositoryImpl_Factory(
      Provider<ViewIssueFeatureFlagConfig> viewIssueFeatureFlagConfigProvider,
      Provider<GiraIssuePermissionRemoteDataSource> giraIssuePermissionRemoteDataSourceProvider,
      Provider<PermissionRemoteDataSource> restPermissionRemoteDataSourceProvider,
      Provider<PermissionLocalDataSource> localDataSourceProvider,
      Provider<MyselfProvider> myselfProvider) {
    this.viewIssueFeatureFlagConfigProvider = viewIssueFeatureFlagConfigProvider;
    this.giraIssuePermissionRemoteDataSourceProvider = giraIssuePermissionRemoteDataSourceProvider;
    this.restPermissionRemoteDataSourceProvider = restPermissionRemoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.myselfProvider = myselfProvider;
  }

  @Override
  public PermissionRepositoryImpl get() {
    // The Provider.get() calls are evaluated left to right, so any work done while creating one
    // dependency happens before the next one is requested, and a failure in an earlier provider
    // stops the rest.
    return newInstance(viewIssueFeatureFlagConfigProvider.get(), giraIssuePermissionRemoteDataSourceProvider.get(), restPermissionRemoteDataSourceProvider.get(), localDataSourceProvider.get(), myselfProvider.get());
  }

  public static PermissionRepositoryImpl_Factory create(
      Provider<ViewIssueFeatureFlagConfig> viewIssueFeatureFlagConfigProvider,
      Provider<GiraIssuePermissionRemoteDataSource> giraIssuePermissionRemoteDataSourceProvider,
      Provider<PermissionRemoteDataSource> restPermissionRemoteDataSourceProvider,
      Provider<PermissionLocalDataSource> localDataSourceProvider,
      Provider<MyselfProvider> myselfProvider) {
    return new PermissionRepositoryImpl_Factory(viewIssueFeatureFlagConfigProvider, giraIssuePermissionRemoteDataSourceProvider, restPermissionRemoteDataSourceProvider, localDataSourceProvider, myselfProvider);
  }

  /**
   * This method takes dependencies that are already built, so code can construct the repository
   * without providers. Its parameter order must stay aligned with the PermissionRepositoryImpl
   * constructor, because get() relies on newInstance to forward the values positionally.
   */
  public static PermissionRepositoryImpl newInstance(ViewIssueFeatureFlagConfig viewIssueFeatureFlagConfig,
      GiraIssuePermissionRemoteDataSource giraIssuePermissionRemoteDataSource,
      PermissionRemoteDataSource restPermissionRemoteDataSource,
      PermissionLocalDataSource localDataSource, MyselfProvider myselfProvider) {
    return new PermissionRepositoryImpl(viewIssueFeatureFlagConfig, giraIssuePermissionRemoteDataSource, restPermissionRemoteDataSource, localDataSource, myselfProvider);
  }
}
