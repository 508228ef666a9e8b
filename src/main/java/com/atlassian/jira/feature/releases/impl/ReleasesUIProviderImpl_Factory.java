package com.atlassian.jira.feature.releases.impl;

import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.create.VersionEditorFragment;
import com.atlassian.android.jira.core.features.pvs.ui.releases.ReleasesTabFragment;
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
public final class ReleasesUIProviderImpl_Factory implements Factory<ReleasesUIProviderImpl> {
  private final Provider<ReleasesTabFragment> releasesTabFragmentProvider;

  private final Provider<VersionEditorFragment> versionEditorFragmentProvider;

  private ReleasesUIProviderImpl_Factory(Provider<ReleasesTabFragment> releasesTabFragmentProvider,
      Provider<VersionEditorFragment> versionEditorFragmentProvider) {
    this.releasesTabFragmentProvider = releasesTabFragmentProvider;
    this.versionEditorFragmentProvider = versionEditorFragmentProvider;
  }

  @Override
  public ReleasesUIProviderImpl get() {
    return newInstance(releasesTabFragmentProvider, versionEditorFragmentProvider);
  }

  public static ReleasesUIProviderImpl_Factory create(
      Provider<ReleasesTabFragment> releasesTabFragmentProvider,
      Provider<VersionEditorFragment> versionEditorFragmentProvider) {
    return new ReleasesUIProviderImpl_Factory(releasesTabFragmentProvider, versionEditorFragmentProvider);
  }

  public static ReleasesUIProviderImpl newInstance(
      javax.inject.Provider<ReleasesTabFragment> releasesTabFragmentProvider,
      javax.inject.Provider<VersionEditorFragment> versionEditorFragmentProvider) {
    return new ReleasesUIProviderImpl(releasesTabFragmentProvider, versionEditorFragmentProvider);
  }
}
