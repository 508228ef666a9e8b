/*
 * Dagger factory that builds BuildProvisioningConsentImpl from an Android Context. get() resolves
 * the context provider once per call and constructs a new impl with the result.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a BuildProvisioningConsentImpl from its dependencies; a new one on each call.
 */
public final class BuildProvisioningConsentImpl_Factory implements Factory<BuildProvisioningConsentImpl> {
  private final Provider<Context> contextProvider;

  public BuildProvisioningConsentImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BuildProvisioningConsentImpl get() {
    // Which Context arrives here is decided by the component's binding, not by this class.
    return newInstance(contextProvider.get());
  }

  public static BuildProvisioningConsentImpl_Factory create(Provider<Context> contextProvider) {
    return new BuildProvisioningConsentImpl_Factory(contextProvider);
  }

  public static BuildProvisioningConsentImpl newInstance(Context context) {
    return new BuildProvisioningConsentImpl(context);
  }
}
