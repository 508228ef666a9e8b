/*
 * Injects fields into DevInfoAuthorizationFragment: injectMembers takes a
 * DevInfoAuthorizationUrlHelper from its provider and writes it into the fragment's field. The
 * fragment is constructed elsewhere, so that field stays null until injectMembers has run on that
 * instance.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevInfoAuthorizationFragment_MembersInjector implements MembersInjector<DevInfoAuthorizationFragment> {
  private final Provider<DevInfoAuthorizationUrlHelper> devInfoAuthorizationUrlHelperProvider;

  public DevInfoAuthorizationFragment_MembersInjector(
      Provider<DevInfoAuthorizationUrlHelper> devInfoAuthorizationUrlHelperProvider) {
    this.devInfoAuthorizationUrlHelperProvider = devInfoAuthorizationUrlHelperProvider;
  }

  public static MembersInjector<DevInfoAuthorizationFragment> create(
      Provider<DevInfoAuthorizationUrlHelper> devInfoAuthorizationUrlHelperProvider) {
    return new DevInfoAuthorizationFragment_MembersInjector(devInfoAuthorizationUrlHelperProvider);
  }

  /**
   * The provider is read on every call, so injecting the same fragment twice can replace its
   * helper with a different object.
   */
  @Override
  public void injectMembers(DevInfoAuthorizationFragment instance) {
    injectDevInfoAuthorizationUrlHelper(instance, devInfoAuthorizationUrlHelperProvider.get());
  }

  /**
   * Sets the field directly, which requires devInfoAuthorizationUrlHelper not to be private in the
   * fragment.
   */
  public static void injectDevInfoAuthorizationUrlHelper(DevInfoAuthorizationFragment instance,
      DevInfoAuthorizationUrlHelper devInfoAuthorizationUrlHelper) {
    instance.devInfoAuthorizationUrlHelper = devInfoAuthorizationUrlHelper;
  }
}
