/*
 * Builds CreateComponentPresenter objects that need one value known only at call time, a
 * BasicProject, alongside four injected dependencies. get(project) resolves the component store,
 * event tracker, debounce interval and permissions lookup from their providers and passes them,
 * together with the project, to newInstance(). The class does not implement Dagger's Factory;
 * CreateComponentPresenter_Factory_Impl wraps it to expose the presenter's own Factory interface.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.value.component.create;

import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.component.create.data.ComponentStore;
import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject;
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.GetProjectPermissions;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;

import javax.inject.Provider;

public final class CreateComponentPresenter_Factory {
  private final Provider<ComponentStore> componentStoreProvider;

  private final Provider<JiraUserEventTracker> analyticsProvider;

  /**
   * The boxed Long is unboxed when it is passed to newInstance's long parameter, so a null from
   * this provider would throw NullPointerException at that point.
   */
  private final Provider<Long> debounceMillisProvider;

  private final Provider<GetProjectPermissions> getProjectPermissionsProvider;

  public CreateComponentPresenter_Factory(Provider<ComponentStore> componentStoreProvider,
      Provider<JiraUserEventTracker> analyticsProvider, Provider<Long> debounceMillisProvider,
      Provider<GetProjectPermissions> getProjectPermissionsProvider) {
    this.componentStoreProvider = componentStoreProvider;
    this.analyticsProvider = analyticsProvider;
    this.debounceMillisProvider = debounceMillisProvider;
    this.getProjectPermissionsProvider = getProjectPermissionsProvider;
  }

  public CreateComponentPresenter get(BasicProject project) {
    // The project goes fourth, between the debounce interval and the permissions lookup, matching
    // the constructor order; the other four providers are queried again on each call.
    return newInstance(componentStoreProvider.get(), analyticsProvider.get(), debounceMillisProvider.get(), project, getProjectPermissionsProvider.get());
  }

  public static CreateComponentPresenter_Factory create(
      Provider<ComponentStore> componentStoreProvider,
      Provider<JiraUserEventTracker> analyticsProvider, Provider<Long> debounceMillisProvider,
      Provider<GetProjectPermissions> getProjectPermissionsProvider) {
    return new CreateComponentPresenter_Factory(componentStoreProvider, analyticsProvider, debounceMillisProvider, getProjectPermissionsProvider);
  }

  public static CreateComponentPresenter newInstance(ComponentStore componentStore,
      JiraUserEventTracker analytics, long debounceMillis, BasicProject project,
      GetProjectPermissions getProjectPermissions) {
    return new CreateComponentPresenter(componentStore, analytics, debounceMillis, project, getProjectPermissions);
  }
}
