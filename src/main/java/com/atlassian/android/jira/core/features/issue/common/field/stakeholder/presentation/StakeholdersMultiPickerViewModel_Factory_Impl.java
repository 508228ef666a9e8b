/*
 * Adapts a delegate factory to the StakeholdersMultiPickerViewModel.Factory interface, so callers
 * can build the view model from a runtime issue ID and stakeholder list while the delegate
 * supplies everything else.
 */
package com.atlassian.android.jira.core.features.issue.common.field.stakeholder.presentation;

import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.domain.Stakeholder;

import dagger.internal.InstanceFactory;

import java.util.List;

import javax.inject.Provider;

public final class StakeholdersMultiPickerViewModel_Factory_Impl implements StakeholdersMultiPickerViewModel.Factory {
private final StakeholdersMultiPickerViewModel_Factory delegateFactory;

StakeholdersMultiPickerViewModel_Factory_Impl(
StakeholdersMultiPickerViewModel_Factory delegateFactory) {
this.delegateFactory = delegateFactory;
}

@Override
public StakeholdersMultiPickerViewModel create(long issueId,
    List<Stakeholder> stakeholders) {
// Both arguments go through unchanged, and each call returns whatever the delegate's get produces
// for them.
return delegateFactory.get(issueId, stakeholders);
}

public static Provider<StakeholdersMultiPickerViewModel.Factory> create(
    StakeholdersMultiPickerViewModel_Factory delegateFactory) {
return InstanceFactory.create(new StakeholdersMultiPickerViewModel_Factory_Impl(delegateFactory));
}

/**
 * Does the same wrapping as create above, but is typed as Dagger's internal Provider for callers
 * that need that type.
 */
public static dagger.internal.Provider<StakeholdersMultiPickerViewModel.Factory> createFactoryProvider(
    StakeholdersMultiPickerViewModel_Factory delegateFactory) {
return InstanceFactory.create(new StakeholdersMultiPickerViewModel_Factory_Impl(delegateFactory));
}
}
