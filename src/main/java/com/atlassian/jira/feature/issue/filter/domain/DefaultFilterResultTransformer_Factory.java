package com.atlassian.jira.feature.issue.filter.domain;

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
public final class DefaultFilterResultTransformer_Factory implements Factory<DefaultFilterResultTransformer> {
  @Override
  public DefaultFilterResultTransformer get() {
    return newInstance();
  }

  public static DefaultFilterResultTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultFilterResultTransformer newInstance() {
    return new DefaultFilterResultTransformer();
  }

  private static final class InstanceHolder {
    static final DefaultFilterResultTransformer_Factory INSTANCE = new DefaultFilterResultTransformer_Factory();
  }
}
