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
public final class JsmFormViewIssueFragmentDelegateImpl_Factory implements Factory<JsmFormViewIssueFragmentDelegateImpl> {
  @Override
  public JsmFormViewIssueFragmentDelegateImpl get() {
    return newInstance();
  }

  public static JsmFormViewIssueFragmentDelegateImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static JsmFormViewIssueFragmentDelegateImpl newInstance() {
    return new JsmFormViewIssueFragmentDelegateImpl();
  }

  private static final class InstanceHolder {
    static final JsmFormViewIssueFragmentDelegateImpl_Factory INSTANCE = new JsmFormViewIssueFragmentDelegateImpl_Factory();
  }
}
