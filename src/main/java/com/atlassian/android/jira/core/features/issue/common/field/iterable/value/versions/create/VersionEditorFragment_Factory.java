package com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.create;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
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
public final class VersionEditorFragment_Factory implements Factory<VersionEditorFragment> {
  private final Provider<CreateVersionViewModel.Factory> viewModelFactoryProvider;

  private VersionEditorFragment_Factory(
      Provider<CreateVersionViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public VersionEditorFragment get() {
    return newInstance(viewModelFactoryProvider.get());
  }

  public static VersionEditorFragment_Factory create(
      Provider<CreateVersionViewModel.Factory> viewModelFactoryProvider) {
    return new VersionEditorFragment_Factory(viewModelFactoryProvider);
  }

  public static VersionEditorFragment newInstance(CreateVersionViewModel.Factory viewModelFactory) {
    return new VersionEditorFragment(viewModelFactory);
  }
}
