package com.atlassian.android.jira.core.incidents.data.remote;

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
public final class PriorityResponseTransformer_Factory implements Factory<PriorityResponseTransformer> {
  @Override
  public PriorityResponseTransformer get() {
    return newInstance();
  }

  public static PriorityResponseTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PriorityResponseTransformer newInstance() {
    return new PriorityResponseTransformer();
  }

  private static final class InstanceHolder {
    static final PriorityResponseTransformer_Factory INSTANCE = new PriorityResponseTransformer_Factory();
  }
}
