/*
 * Creates FullScreenEditorViewModel objects, which need no dependencies. create() returns one
 * lazily built shared factory, and each get() or newInstance() call constructs a new view model.
 */
package com.atlassian.android.jira.core.features.issue.editor.fullscreen;

import dagger.internal.Factory;

public final class FullScreenEditorViewModel_Factory implements Factory<FullScreenEditorViewModel> {
  @Override
  public FullScreenEditorViewModel get() {
    return newInstance();
  }

  public static FullScreenEditorViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FullScreenEditorViewModel newInstance() {
    return new FullScreenEditorViewModel();
  }

  private static final class InstanceHolder {
    private static final FullScreenEditorViewModel_Factory INSTANCE = new FullScreenEditorViewModel_Factory();
  }
}
