package com.atlassian.jira.jwm.forms.impl;

import com.atlassian.android.jira.core.graphql.GraphQLClient;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata
@QualifierMetadata("com.atlassian.android.jira.core.graphql.GraphQl")
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class FormsRepository_Factory implements Factory<FormsRepository> {
  private final Provider<GraphQLClient> graphQLClientProvider;

  private FormsRepository_Factory(Provider<GraphQLClient> graphQLClientProvider) {
    this.graphQLClientProvider = graphQLClientProvider;
  }

  @Override
  public FormsRepository get() {
    return newInstance(graphQLClientProvider.get());
  }

  public static FormsRepository_Factory create(Provider<GraphQLClient> graphQLClientProvider) {
    return new FormsRepository_Factory(graphQLClientProvider);
  }

  public static FormsRepository newInstance(GraphQLClient graphQLClient) {
    return new FormsRepository(graphQLClient);
  }
}
