package com.atlassian.android.jira.core.features.project.presentation;

import android.util.AttributeSet;
import androidx.fragment.app.FragmentActivity;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Adapts the delegate factory to ProjectsView.Factory: the arguments come from the caller, every
 * other dependency from the delegate's providers.
 */
public final class ProjectsView_Factory_Impl implements ProjectsView.Factory {
  private final ProjectsView_Factory delegateFactory;

  ProjectsView_Factory_Impl(ProjectsView_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ProjectsView create(FragmentActivity activity, AttributeSet attrs, int defStyleAttr) {
    return delegateFactory.get(activity, attrs, defStyleAttr);
  }

  public static Provider<ProjectsView.Factory> create(ProjectsView_Factory delegateFactory) {
    return InstanceFactory.create(new ProjectsView_Factory_Impl(delegateFactory));
  }
}
