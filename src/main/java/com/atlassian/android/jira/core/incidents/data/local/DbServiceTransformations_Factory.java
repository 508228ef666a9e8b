package com.atlassian.android.jira.core.incidents.data.local;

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
public final class DbServiceTransformations_Factory implements Factory<DbServiceTransformations> {
  @Override
  public DbServiceTransformations get() {
    return newInstance();
  }

  public static DbServiceTransformations_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DbServiceTransformations newInstance() {
    return new DbServiceTransformations();
  }

  private static final class InstanceHolder {
    static final DbServiceTransformations_Factory INSTANCE = new DbServiceTransformations_Factory();
  }
}
