package com.atlassian.android.jira.core.features.issue.common.field.responder.presentation;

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
public final class DefaultResponderFieldDisplayDelegate_Factory implements Factory<DefaultResponderFieldDisplayDelegate> {
  @Override
  public DefaultResponderFieldDisplayDelegate get() {
    return newInstance();
  }

  public static DefaultResponderFieldDisplayDelegate_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultResponderFieldDisplayDelegate newInstance() {
    return new DefaultResponderFieldDisplayDelegate();
  }

  private static final class InstanceHolder {
    static final DefaultResponderFieldDisplayDelegate_Factory INSTANCE = new DefaultResponderFieldDisplayDelegate_Factory();
  }
}
