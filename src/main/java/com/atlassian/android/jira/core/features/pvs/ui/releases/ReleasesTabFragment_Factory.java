/*
 * Builds ReleasesTabFragment instances for Dagger from three providers. The providers are captured
 * at construction. Each get() resolves the two fragment factories at once but hands the version
 * editor provider through unresolved, so the tab decides when, and how often, to request an editor
 * fragment. newInstance does the same construction with dependencies already in hand.
 */
package com.atlassian.android.jira.core.features.pvs.ui.releases;

import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.create.VersionEditorFragment;
import com.atlassian.android.jira.core.features.releases.ui.ReleasesFragment;
import com.atlassian.android.jira.core.features.releases.ui.versiondetail.ui.VersionDetailFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReleasesTabFragment_Factory implements Factory<ReleasesTabFragment> {
  private final Provider<VersionDetailFragment.Factory> versionDetailFragmentFactoryProvider;

  private final Provider<VersionEditorFragment> versionEditorFragmentProvider;

  private final Provider<ReleasesFragment.Factory> releasesFragmentFactoryProvider;

  public ReleasesTabFragment_Factory(Provider<VersionDetailFragment.Factory> versionDetailFragmentFactoryProvider,
                                     Provider<VersionEditorFragment> versionEditorFragmentProvider, Provider<ReleasesFragment.Factory> releasesFragmentFactoryProvider) {
    this.versionDetailFragmentFactoryProvider = versionDetailFragmentFactoryProvider;
    this.versionEditorFragmentProvider = versionEditorFragmentProvider;
    this.releasesFragmentFactoryProvider = releasesFragmentFactoryProvider;
  }

  @Override
  public ReleasesTabFragment get() {
    // Only versionEditorFragmentProvider is passed without get(); calling get() here would fix a
    // single editor fragment at the moment the tab is created.
    return newInstance(versionDetailFragmentFactoryProvider.get(), versionEditorFragmentProvider,
        releasesFragmentFactoryProvider.get());
  }

  /**
   * Static entry point that just wraps the providers; nothing is resolved until get() runs.
   */
  public static ReleasesTabFragment_Factory create(
      Provider<VersionDetailFragment.Factory> versionDetailFragmentFactoryProvider,
      Provider<VersionEditorFragment> versionEditorFragmentProvider, Provider<ReleasesFragment.Factory> releasesFragmentFactoryProvider) {
    return new ReleasesTabFragment_Factory(versionDetailFragmentFactoryProvider,
        versionEditorFragmentProvider, releasesFragmentFactoryProvider);
  }

  /**
   * Keeps the constructor call in one place; the argument order must follow the
   * ReleasesTabFragment constructor.
   */
  public static ReleasesTabFragment newInstance(VersionDetailFragment.Factory versionDetailFragmentFactory,
                                                Provider<VersionEditorFragment> versionEditorFragmentProvider, ReleasesFragment.Factory releasesFragmentFactory) {
    return new ReleasesTabFragment(versionDetailFragmentFactory, versionEditorFragmentProvider, releasesFragmentFactory);
  }
}
