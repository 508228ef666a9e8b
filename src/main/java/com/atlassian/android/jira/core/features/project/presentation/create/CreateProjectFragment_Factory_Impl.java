package com.atlassian.android.jira.core.features.project.presentation.create;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import javax.annotation.processing.Generated;
import javax.inject.Provider;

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
public final class CreateProjectFragment_Factory_Impl implements CreateProjectFragment.Factory {
  private final CreateProjectFragment_Factory delegateFactory;

  CreateProjectFragment_Factory_Impl(CreateProjectFragment_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CreateProjectFragment create(CreateProjectDelegate delegate) {
    return delegateFactory.get(delegate);
  }

  public static Provider<CreateProjectFragment.Factory> create(
      CreateProjectFragment_Factory delegateFactory) {
    return InstanceFactory.create(new CreateProjectFragment_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<CreateProjectFragment.Factory> createFactoryProvider(
      CreateProjectFragment_Factory delegateFactory) {
    return InstanceFactory.create(new CreateProjectFragment_Factory_Impl(delegateFactory));
  }
}
