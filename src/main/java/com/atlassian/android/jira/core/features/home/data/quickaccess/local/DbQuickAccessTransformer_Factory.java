package com.atlassian.android.jira.core.features.home.data.quickaccess.local;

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
public final class DbQuickAccessTransformer_Factory implements Factory<DbQuickAccessTransformer> {
  @Override
  public DbQuickAccessTransformer get() {
    return newInstance();
  }

  public static DbQuickAccessTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DbQuickAccessTransformer newInstance() {
    return new DbQuickAccessTransformer();
  }

  private static final class InstanceHolder {
    static final DbQuickAccessTransformer_Factory INSTANCE = new DbQuickAccessTransformer_Factory();
  }
}
