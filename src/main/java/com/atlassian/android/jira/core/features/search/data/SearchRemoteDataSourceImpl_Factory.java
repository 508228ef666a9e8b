/*
 * Dagger factory that assembles SearchRemoteDataSourceImpl from six dependencies: the two issue
 * REST API versions, a GraphQL client, the search transformer, the account and a search-endpoint
 * feature-flag config. Each dependency is held as a Provider and resolved only inside get, so
 * nothing is created until a data source is requested, and each request builds a new data source.
 */
package com.atlassian.android.jira.core.features.search.data;

import com.atlassian.android.common.account.model.Account;
import com.atlassian.android.jira.core.graphql.GraphQLClient;
import com.atlassian.jira.feature.issue.remotedatasource.data.SearchEndpointApiFeatureFlagConfig;
import com.atlassian.android.jira.core.features.issue.common.data.remote.IssueRestV2Api;
import com.atlassian.android.jira.core.features.issue.common.data.remote.IssueRestV3Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchRemoteDataSourceImpl_Factory implements Factory<SearchRemoteDataSourceImpl> {
    /**
     * Fields are declared alphabetically, but the constructor, create and newInstance all take the
     * providers in one fixed order: restV2, restV3, GraphQL, transformer, account, feature-flag
     * config.
     */
    private final Provider<Account> accountProvider;
    private final Provider<GraphQLClient> graphQLClientProvider;
    private final Provider<SearchEndpointApiFeatureFlagConfig> searchEndpointApiFeatureFlagConfigProvider;
    private final Provider<IssueRestV2Api> restV2Provider;
    private final Provider<IssueRestV3Api> restV3Provider;
    private final Provider<SearchTransformer> transformerProvider;

    /**
     * Every parameter has a distinct Provider type, so an order that disagrees with create or
     * newInstance is caught at compile time rather than at run time.
     */
    public SearchRemoteDataSourceImpl_Factory(Provider<IssueRestV2Api> restV2Provider, Provider<IssueRestV3Api> restV3Provider, Provider<GraphQLClient> graphQLClientProvider, Provider<SearchTransformer> transformerProvider, Provider<Account> accountProvider, Provider<SearchEndpointApiFeatureFlagConfig> searchEndpointApiFeatureFlagConfigProvider) {
        this.restV2Provider = restV2Provider;
        this.restV3Provider = restV3Provider;
        this.graphQLClientProvider = graphQLClientProvider;
        this.transformerProvider = transformerProvider;
        this.accountProvider = accountProvider;
        this.searchEndpointApiFeatureFlagConfigProvider = searchEndpointApiFeatureFlagConfigProvider;
    }

    @Override // javax.inject.Provider
    public SearchRemoteDataSourceImpl get() {
        // Resolves all six providers in constructor order on every call, and if any provider
        // throws, no data source is built.
        return newInstance(this.restV2Provider.get(), this.restV3Provider.get(), this.graphQLClientProvider.get(), this.transformerProvider.get(), this.accountProvider.get(), this.searchEndpointApiFeatureFlagConfigProvider.get());
    }

    public static SearchRemoteDataSourceImpl_Factory create(Provider<IssueRestV2Api> restV2Provider, Provider<IssueRestV3Api> restV3Provider, Provider<GraphQLClient> graphQLClientProvider, Provider<SearchTransformer> transformerProvider, Provider<Account> accountProvider, Provider<SearchEndpointApiFeatureFlagConfig> searchEndpointApiFeatureFlagConfigProvider) {
        return new SearchRemoteDataSourceImpl_Factory(restV2Provider, restV3Provider, graphQLClientProvider, transformerProvider, accountProvider, searchEndpointApiFeatureFlagConfigProvider);
    }

    public static SearchRemoteDataSourceImpl newInstance(IssueRestV2Api issueRestV2Api, IssueRestV3Api issueRestV3Api, GraphQLClient graphQLClient, SearchTransformer searchTransformer, Account account, SearchEndpointApiFeatureFlagConfig searchEndpointApiFeatureFlagConfig) {
        return new SearchRemoteDataSourceImpl(issueRestV2Api, issueRestV3Api, graphQLClient, searchTransformer, account, searchEndpointApiFeatureFlagConfig);
    }
}
