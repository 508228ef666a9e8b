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
public final class AddAttachmentCardCoverUseCaseImpl_Factory implements Factory<AddAttachmentCardCoverUseCaseImpl> {
  @Override
  public AddAttachmentCardCoverUseCaseImpl get() {
    return newInstance();
  }

  public static AddAttachmentCardCoverUseCaseImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddAttachmentCardCoverUseCaseImpl newInstance() {
    return new AddAttachmentCardCoverUseCaseImpl();
  }

  private static final class InstanceHolder {
    static final AddAttachmentCardCoverUseCaseImpl_Factory INSTANCE = new AddAttachmentCardCoverUseCaseImpl_Factory();
  }
}
