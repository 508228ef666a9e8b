/*
 * Gives Dagger a GenericNotificationsClientRetriever by calling the module's no-argument
 * provideGenericNotificationsClientRetriever and rejecting a null result. create and the
 * constructor only store the module.
 */
package com.atlassian.android.jira.core.di.unauthenticated;

import com.atlassian.jira.feature.inapp.notifications.domain.GenericNotificationsClientRetriever;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnauthenticatedModule_ProvideGenericNotificationsClientRetrieverFactory implements Factory<GenericNotificationsClientRetriever> {
  private final UnauthenticatedModule module;

  public UnauthenticatedModule_ProvideGenericNotificationsClientRetrieverFactory(
      UnauthenticatedModule module) {
    this.module = module;
  }

  @Override
  public GenericNotificationsClientRetriever get() {
    // Each get call delegates straight to the static helper, so both paths apply the same null
    // check.
    return provideGenericNotificationsClientRetriever(module);
  }

  public static UnauthenticatedModule_ProvideGenericNotificationsClientRetrieverFactory create(
      UnauthenticatedModule module) {
    return new UnauthenticatedModule_ProvideGenericNotificationsClientRetrieverFactory(module);
  }

  public static GenericNotificationsClientRetriever provideGenericNotificationsClientRetriever(
      UnauthenticatedModule instance) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGenericNotificationsClientRetriever());
  }
}
