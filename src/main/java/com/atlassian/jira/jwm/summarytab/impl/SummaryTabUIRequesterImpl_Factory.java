package com.atlassian.jira.jwm.summarytab.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata("com.atlassian.android.jira.core.base.di.authenticated.AuthenticatedScope")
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
public final class SummaryTabUIRequesterImpl_Factory implements Factory<SummaryTabUIRequesterImpl> {
  @Override
  public SummaryTabUIRequesterImpl get() {
    return newInstance();
  }

  public static SummaryTabUIRequesterImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SummaryTabUIRequesterImpl newInstance() {
    return new SummaryTabUIRequesterImpl();
  }

  private static final class InstanceHolder {
    static final SummaryTabUIRequesterImpl_Factory INSTANCE = new SummaryTabUIRequesterImpl_Factory();
  }
}
