/*
 * Provides AppUpdateUi from AppUpdateUiModule's companion; because the factory needs no inputs,
 * create returns one shared factory object instead of allocating a new one.
 */
package com.atlassian.android.jira.core.features.appupdate.di;

import com.atlassian.android.jira.core.features.appupdate.ui.AppUpdateUi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppUpdateUiModule_Companion_AppUpdateUIFactory implements Factory<AppUpdateUi> {
  @Override
  public AppUpdateUi get() {
    return appUpdateUI();
  }

  public static AppUpdateUiModule_Companion_AppUpdateUIFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppUpdateUi appUpdateUI() {
    // The module method's result is checked for null, so a null AppUpdateUi makes this call throw.
    return Preconditions.checkNotNullFromProvides(AppUpdateUiModule.Companion.appUpdateUI());
  }

  /**
   * The holder class is initialised only when INSTANCE is first read, which gives lazy,
   * thread-safe creation of the single factory through JVM class loading.
   */
  private static final class InstanceHolder {
    private static final AppUpdateUiModule_Companion_AppUpdateUIFactory INSTANCE = new AppUpdateUiModule_Companion_AppUpdateUIFactory();
  }
}
