/*
 * Supplies StakeholdersFieldManager objects for Dagger, each built from the stakeholder
 * feature-flag config. The config provider is kept unresolved and read on every get call, so each
 * call produces a new manager, while the config instance follows the provider's scoping.
 * newInstance builds a manager directly from a config the caller already has.
 */
package com.atlassian.android.jira.core.features.issue.common.field.stakeholder.presentation;

import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.data.StakeholderFeatureFlagConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StakeholdersFieldManager_Factory implements Factory<StakeholdersFieldManager> {
  private final Provider<StakeholderFeatureFlagConfig> stakeholderFeatureFlagConfigProvider;

  public StakeholdersFieldManager_Factory(
      Provider<StakeholderFeatureFlagConfig> stakeholderFeatureFlagConfigProvider) {
    this.stakeholderFeatureFlagConfigProvider = stakeholderFeatureFlagConfigProvider;
  }

  @Override
  public StakeholdersFieldManager get() {
    // The config is resolved only at this point, so constructing the factory never creates the
    // config.
    return newInstance(stakeholderFeatureFlagConfigProvider.get());
  }

  public static StakeholdersFieldManager_Factory create(
      Provider<StakeholderFeatureFlagConfig> stakeholderFeatureFlagConfigProvider) {
    return new StakeholdersFieldManager_Factory(stakeholderFeatureFlagConfigProvider);
  }

  public static StakeholdersFieldManager newInstance(
      StakeholderFeatureFlagConfig stakeholderFeatureFlagConfig) {
    return new StakeholdersFieldManager(stakeholderFeatureFlagConfig);
  }
}
