package com.atlassian.android.jira.core.features.roadmap.data.local;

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
public final class DbRoadmapTransformer_Factory implements Factory<DbRoadmapTransformer> {
  @Override
  public DbRoadmapTransformer get() {
    return newInstance();
  }

  public static DbRoadmapTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DbRoadmapTransformer newInstance() {
    return new DbRoadmapTransformer();
  }

  private static final class InstanceHolder {
    static final DbRoadmapTransformer_Factory INSTANCE = new DbRoadmapTransformer_Factory();
  }
}
