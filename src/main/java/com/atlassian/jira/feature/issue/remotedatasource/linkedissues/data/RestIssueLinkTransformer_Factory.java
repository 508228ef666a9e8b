package com.atlassian.jira.feature.issue.remotedatasource.linkedissues.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata
@QualifierMetadata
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
public final class RestIssueLinkTransformer_Factory implements Factory<RestIssueLinkTransformer> {
  @Override
  public RestIssueLinkTransformer get() {
    return newInstance();
  }

  public static RestIssueLinkTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RestIssueLinkTransformer newInstance() {
    return new RestIssueLinkTransformer();
  }

  private static final class InstanceHolder {
    static final RestIssueLinkTransformer_Factory INSTANCE = new RestIssueLinkTransformer_Factory();
  }
}
