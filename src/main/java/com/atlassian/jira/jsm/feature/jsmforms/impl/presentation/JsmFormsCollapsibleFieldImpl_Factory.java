package com.atlassian.jira.jsm.feature.jsmforms.impl.presentation;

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
public final class JsmFormsCollapsibleFieldImpl_Factory implements Factory<JsmFormsCollapsibleFieldImpl> {
  @Override
  public JsmFormsCollapsibleFieldImpl get() {
    return newInstance();
  }

  public static JsmFormsCollapsibleFieldImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static JsmFormsCollapsibleFieldImpl newInstance() {
    return new JsmFormsCollapsibleFieldImpl();
  }

  private static final class InstanceHolder {
    static final JsmFormsCollapsibleFieldImpl_Factory INSTANCE = new JsmFormsCollapsibleFieldImpl_Factory();
  }
}
