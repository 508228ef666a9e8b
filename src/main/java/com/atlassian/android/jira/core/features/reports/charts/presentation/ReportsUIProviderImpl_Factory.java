package com.atlassian.android.jira.core.features.reports.charts.presentation;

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
public final class ReportsUIProviderImpl_Factory implements Factory<ReportsUIProviderImpl> {
  @Override
  public ReportsUIProviderImpl get() {
    return newInstance();
  }

  public static ReportsUIProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReportsUIProviderImpl newInstance() {
    return new ReportsUIProviderImpl();
  }

  private static final class InstanceHolder {
    static final ReportsUIProviderImpl_Factory INSTANCE = new ReportsUIProviderImpl_Factory();
  }
}
