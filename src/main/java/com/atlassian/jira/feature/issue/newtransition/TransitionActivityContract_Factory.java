package com.atlassian.jira.feature.issue.newtransition;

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
public final class TransitionActivityContract_Factory implements Factory<TransitionActivityContract> {
  @Override
  public TransitionActivityContract get() {
    return newInstance();
  }

  public static TransitionActivityContract_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TransitionActivityContract newInstance() {
    return new TransitionActivityContract();
  }

  private static final class InstanceHolder {
    static final TransitionActivityContract_Factory INSTANCE = new TransitionActivityContract_Factory();
  }
}
