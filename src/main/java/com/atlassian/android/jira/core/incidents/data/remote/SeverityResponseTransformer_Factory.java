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
public final class SeverityResponseTransformer_Factory implements Factory<SeverityResponseTransformer> {
  @Override
  public SeverityResponseTransformer get() {
    return newInstance();
  }

  public static SeverityResponseTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SeverityResponseTransformer newInstance() {
    return new SeverityResponseTransformer();
  }

  private static final class InstanceHolder {
    static final SeverityResponseTransformer_Factory INSTANCE = new SeverityResponseTransformer_Factory();
  }
}
