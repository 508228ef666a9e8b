package com.atlassian.jira.jwm.summarytab.impl;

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
public final class SummaryTabUIProviderImpl_Factory implements Factory<SummaryTabUIProviderImpl> {
  @Override
  public SummaryTabUIProviderImpl get() {
    return newInstance();
  }

  public static SummaryTabUIProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SummaryTabUIProviderImpl newInstance() {
    return new SummaryTabUIProviderImpl();
  }

  private static final class InstanceHolder {
    static final SummaryTabUIProviderImpl_Factory INSTANCE = new SummaryTabUIProviderImpl_Factory();
  }
}
