package com.atlassian.android.jira.core.features.home.data.quickaccess.remote;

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
public final class RestQuickAccessTransformer_Factory implements Factory<RestQuickAccessTransformer> {
  @Override
  public RestQuickAccessTransformer get() {
    return newInstance();
  }

  public static RestQuickAccessTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RestQuickAccessTransformer newInstance() {
    return new RestQuickAccessTransformer();
  }

  private static final class InstanceHolder {
    static final RestQuickAccessTransformer_Factory INSTANCE = new RestQuickAccessTransformer_Factory();
  }
}
