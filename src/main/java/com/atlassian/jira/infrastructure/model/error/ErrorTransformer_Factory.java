package com.atlassian.jira.infrastructure.model.error;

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
public final class ErrorTransformer_Factory implements Factory<ErrorTransformer> {
  @Override
  public ErrorTransformer get() {
    return newInstance();
  }

  public static ErrorTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ErrorTransformer newInstance() {
    return new ErrorTransformer();
  }

  private static final class InstanceHolder {
    static final ErrorTransformer_Factory INSTANCE = new ErrorTransformer_Factory();
  }
}
