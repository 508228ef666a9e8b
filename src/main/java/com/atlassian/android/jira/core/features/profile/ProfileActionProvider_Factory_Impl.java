/*
 * Adapts ProfileActionProvider_Factory to the ProfileActionProvider.Factory interface, so callers
 * pass only a context and a fragment manager while the delegate adds the FetchAvatarUseCase from
 * its provider. Both static creators wrap one new instance in an InstanceFactory and differ only
 * in the Provider type they return.
 */
package com.atlassian.android.jira.core.features.profile;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class ProfileActionProvider_Factory_Impl implements ProfileActionProvider.Factory {
  private final ProfileActionProvider_Factory delegateFactory;

  ProfileActionProvider_Factory_Impl(ProfileActionProvider_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public com.atlassian.android.jira.core.features.profile.ProfileActionProvider create(android.content.Context context, androidx.fragment.app.FragmentManager fragmentManager) {
    // Each call builds a new ProfileActionProvider, taking the use case its provider gives at that
    // moment.
    return delegateFactory.get(context, fragmentManager);
  }

  public static Provider<ProfileActionProvider.Factory> create(ProfileActionProvider_Factory delegateFactory) {
    return InstanceFactory.create(new ProfileActionProvider_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ProfileActionProvider.Factory> createFactoryProvider(
      ProfileActionProvider_Factory delegateFactory) {
    return InstanceFactory.create(new ProfileActionProvider_Factory_Impl(delegateFactory));
  }
}
