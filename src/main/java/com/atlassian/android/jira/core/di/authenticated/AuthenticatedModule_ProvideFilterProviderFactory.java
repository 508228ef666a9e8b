/*
 * Assembles the FiltersRepository from eight inputs: a RestClient, a SearchRemoteDataSource, a
 * DbIssueSearchClient, a List of Filter used as defaults, an Account, an rx Scheduler, a
 * KeyValueDao and AuthenticatedSharedPrefs. The constructor and create only store the module and
 * the eight providers, so nothing is resolved until get(). Each get() resolves all eight providers
 * in argument order and passes the values to the static provideFilterProvider. That method calls
 * AuthenticatedModule.provideFilterProvider and rejects a null result.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.common.account.model.Account;
import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao;
import com.atlassian.android.jira.core.common.internal.data.remote.depricated.RestClient;
import com.atlassian.jira.infrastructure.data.cache.AuthenticatedSharedPrefs;
import com.atlassian.android.jira.core.features.filter.data.Filter;
import com.atlassian.android.jira.core.features.filter.data.FiltersRepository;
import com.atlassian.android.jira.core.features.search.data.SearchRemoteDataSource;
import com.atlassian.android.jira.core.features.search.data.local.DbIssueSearchClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import rx.Scheduler;

public final class AuthenticatedModule_ProvideFilterProviderFactory implements Factory<FiltersRepository> {
  private final AuthenticatedModule module;

  private final Provider<RestClient> restClientProvider;

  /**
   * The field name and its type differ: it holds a SearchRemoteDataSource and feeds the module's
   * restIssueClient argument.
   */
  private final Provider<SearchRemoteDataSource> restIssueClientProvider;

  private final Provider<DbIssueSearchClient> dbIssueSearchClientProvider;

  /**
   * Whatever list this provider yields is passed on as is; an empty list is forwarded unchanged,
   * with no check in this class.
   */
  private final Provider<List<Filter>> defaultFiltersProvider;

  private final Provider<Account> accountProvider;

  /**
   * Passed as the module's ioScheduler argument; this class schedules nothing itself.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<KeyValueDao> keyValueDaoProvider;

  private final Provider<AuthenticatedSharedPrefs> authenticatedSharedPrefsProvider;

  public AuthenticatedModule_ProvideFilterProviderFactory(AuthenticatedModule module,
      Provider<RestClient> restClientProvider,
      Provider<SearchRemoteDataSource> restIssueClientProvider,
      Provider<DbIssueSearchClient> dbIssueSearchClientProvider,
      Provider<List<Filter>> defaultFiltersProvider, Provider<Account> accountProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<KeyValueDao> keyValueDaoProvider,
      Provider<AuthenticatedSharedPrefs> authenticatedSharedPrefsProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
    this.restIssueClientProvider = restIssueClientProvider;
    this.dbIssueSearchClientProvider = dbIssueSearchClientProvider;
    this.defaultFiltersProvider = defaultFiltersProvider;
    this.accountProvider = accountProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.keyValueDaoProvider = keyValueDaoProvider;
    this.authenticatedSharedPrefsProvider = authenticatedSharedPrefsProvider;
  }

  /**
   * All eight providers are called on every invocation, left to right, before the module runs; if
   * any one throws, the later providers and the module method are never reached.
   */
  @Override
  public FiltersRepository get() {
    return provideFilterProvider(module, restClientProvider.get(), restIssueClientProvider.get(), dbIssueSearchClientProvider.get(), defaultFiltersProvider.get(), accountProvider.get(), ioSchedulerProvider.get(), keyValueDaoProvider.get(), authenticatedSharedPrefsProvider.get());
  }

  public static AuthenticatedModule_ProvideFilterProviderFactory create(AuthenticatedModule module,
      Provider<RestClient> restClientProvider,
      Provider<SearchRemoteDataSource> restIssueClientProvider,
      Provider<DbIssueSearchClient> dbIssueSearchClientProvider,
      Provider<List<Filter>> defaultFiltersProvider, Provider<Account> accountProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<KeyValueDao> keyValueDaoProvider,
      Provider<AuthenticatedSharedPrefs> authenticatedSharedPrefsProvider) {
    return new AuthenticatedModule_ProvideFilterProviderFactory(module, restClientProvider, restIssueClientProvider, dbIssueSearchClientProvider, defaultFiltersProvider, accountProvider, ioSchedulerProvider, keyValueDaoProvider, authenticatedSharedPrefsProvider);
  }

  /**
   * This parameter order ties together get(), create and the module method, so adding an input
   * means extending the fields, constructor, create, get and this signature together; a null
   * result raises NullPointerException.
   */
  public static FiltersRepository provideFilterProvider(AuthenticatedModule instance,
      RestClient restClient, SearchRemoteDataSource restIssueClient,
      DbIssueSearchClient dbIssueSearchClient, List<Filter> defaultFilters, Account account,
      Scheduler ioScheduler, KeyValueDao keyValueDao,
      AuthenticatedSharedPrefs authenticatedSharedPrefs) {
    return Preconditions.checkNotNullFromProvides(instance.provideFilterProvider(restClient, restIssueClient, dbIssueSearchClient, defaultFilters, account, ioScheduler, keyValueDao, authenticatedSharedPrefs));
  }
}
