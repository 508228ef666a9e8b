/*
 * Implements GroupSearchViewModel.Factory by forwarding create(currentGroups, initialGroups) to a
 * GroupSearchViewModel_Factory, which adds the injected use case and debounce before building the
 * view model.
 */
package com.atlassian.android.jira.core.features.issue.common.field.grouppicker.multi.presentation;

import com.atlassian.android.jira.core.features.issue.common.field.grouppicker.data.Group;

import dagger.internal.InstanceFactory;

import java.util.List;

import javax.inject.Provider;

public final class GroupSearchViewModel_Factory_Impl implements GroupSearchViewModel.Factory {
  private final GroupSearchViewModel_Factory delegateFactory;

  GroupSearchViewModel_Factory_Impl(GroupSearchViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public GroupSearchViewModel create(List<Group> currentGroups, List<Group> initialGroups) {
    return delegateFactory.get(currentGroups, initialGroups);
  }

  /**
   * Both static creators wrap one new Impl in InstanceFactory, so the returned provider hands out
   * that same factory object on every get; they differ only in the Provider type they declare.
   */
  public static Provider<GroupSearchViewModel.Factory> create(
      GroupSearchViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new GroupSearchViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<GroupSearchViewModel.Factory> createFactoryProvider(
      GroupSearchViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new GroupSearchViewModel_Factory_Impl(delegateFactory));
  }
}
