/*
 * Dagger module that provides one GraphQLClient for each GraphQlType qualifier. Each client wraps
 * the ApolloClient bound under the same qualifier, together with one GraphQLClientAnalytics built
 * from the event tracker and the experiments client. The bindings carry no scope annotation, so
 * Dagger builds a new instance for each injection.
 */
package com.atlassian.android.jira.core.graphql

import com.apollographql.apollo3.ApolloClient
import com.atlassian.android.jira.core.graphql.GraphQlType.ATLASSIAN
import com.atlassian.android.jira.core.graphql.GraphQlType.ATLASSIAN_EXPERIMENTAL
import com.atlassian.android.jira.core.graphql.GraphQlType.GIRA
import com.atlassian.android.jira.core.graphql.GraphQlType.JIRA_MOBILE
import com.atlassian.jira.infrastructure.analytics.JiraUserEventTracker
import com.atlassian.jira.infrastructure.experimentsclient.ExperimentsClient
import dagger.Module
import dagger.Provides

@Module
object GraphQLModule {

    @Provides
    fun graphQLDataSourceAnalytics(
        tracker: JiraUserEventTracker,
        experimentsClient: ExperimentsClient
    ): GraphQLClientAnalytics {
        // Unqualified binding, so all four client providers below receive this same kind of
        // analytics object.
        return GraphQLClientAnalyticsImpl(tracker, experimentsClient)
    }

    @Provides
    @GraphQl(ATLASSIAN_EXPERIMENTAL)
    fun provideJiraMobileExperimentalGraphQLDataSource(
        @GraphQl(ATLASSIAN_EXPERIMENTAL) apolloClient: ApolloClient,
        analytics: GraphQLClientAnalytics
    ): GraphQLClient {
        return GraphQLClient(apolloClient, analytics, "graphql")
    }

    @Provides
    @GraphQl(ATLASSIAN)
    fun provideAtlassianGraphQLDataSource(
        @GraphQl(ATLASSIAN) apolloClient: ApolloClient,
        analytics: GraphQLClientAnalytics
    ): GraphQLClient {
        return GraphQLClient(apolloClient, analytics, "graphql")
    }

    @Provides
    @GraphQl(GIRA)
    fun provideGiraGraphQLDataSource(
        @GraphQl(GIRA) apolloClient: ApolloClient,
        analytics: GraphQLClientAnalytics
    ): GraphQLClient {
        // Only GIRA gets a different third argument. The other three get "graphql".
        return GraphQLClient(apolloClient, analytics, "gira/1/")
    }

    @Provides
    @GraphQl(JIRA_MOBILE)
    fun provideJiraMobileGraphQLDataSource(
        @GraphQl(JIRA_MOBILE) apolloClient: ApolloClient,
        analytics: GraphQLClientAnalytics
    ): GraphQLClient {
        return GraphQLClient(apolloClient, analytics, "graphql")
    }
}
