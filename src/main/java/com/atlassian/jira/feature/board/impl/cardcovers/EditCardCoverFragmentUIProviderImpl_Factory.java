package com.atlassian.jira.feature.board.impl.cardcovers;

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
public final class EditCardCoverFragmentUIProviderImpl_Factory implements Factory<EditCardCoverFragmentUIProviderImpl> {
  @Override
  public EditCardCoverFragmentUIProviderImpl get() {
    return newInstance();
  }

  public static EditCardCoverFragmentUIProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EditCardCoverFragmentUIProviderImpl newInstance() {
    return new EditCardCoverFragmentUIProviderImpl();
  }

  private static final class InstanceHolder {
    static final EditCardCoverFragmentUIProviderImpl_Factory INSTANCE = new EditCardCoverFragmentUIProviderImpl_Factory();
  }
}
