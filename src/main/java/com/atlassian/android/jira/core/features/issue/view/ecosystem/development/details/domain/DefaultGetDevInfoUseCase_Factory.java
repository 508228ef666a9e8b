/*
 * Builds DefaultGetDevInfoUseCase from a single DevInfoRepository provider, which is read only
 * when get runs.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain;

import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.data.DevInfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultGetDevInfoUseCase_Factory implements Factory<DefaultGetDevInfoUseCase> {
  private final Provider<DevInfoRepository> devInfoRepositoryProvider;

  public DefaultGetDevInfoUseCase_Factory(
      Provider<DevInfoRepository> devInfoRepositoryProvider) {
    this.devInfoRepositoryProvider = devInfoRepositoryProvider;
  }

  /**
   * Each call asks the provider for a repository and wraps it in a new use case.
   */
  @Override
  public DefaultGetDevInfoUseCase get() {
    return newInstance(devInfoRepositoryProvider.get());
  }

  public static DefaultGetDevInfoUseCase_Factory create(
      Provider<DevInfoRepository> devInfoRepositoryProvider) {
    return new DefaultGetDevInfoUseCase_Factory(devInfoRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already have a repository; get also goes through it.
   */
  public static DefaultGetDevInfoUseCase newInstance(DevInfoRepository devInfoRepository) {
    return new DefaultGetDevInfoUseCase(devInfoRepository);
  }
}
