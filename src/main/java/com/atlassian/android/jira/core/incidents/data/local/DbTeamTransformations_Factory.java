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
public final class DbTeamTransformations_Factory implements Factory<DbTeamTransformations> {
  @Override
  public DbTeamTransformations get() {
    return newInstance();
  }

  public static DbTeamTransformations_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DbTeamTransformations newInstance() {
    return new DbTeamTransformations();
  }

  private static final class InstanceHolder {
    static final DbTeamTransformations_Factory INSTANCE = new DbTeamTransformations_Factory();
  }
}
