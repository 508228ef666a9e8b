/*
 * Supplies ParseProvisioningResponseCofsImpl, which has no constructor arguments. The factory
 * keeps no providers, and every get() is a plain call to newInstance.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl.bxp;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a ParseProvisioningResponseCofsImpl from its dependencies; a new one on each call.
 */
public final class ParseProvisioningResponseCofsImpl_Factory implements Factory<ParseProvisioningResponseCofsImpl> {
  public ParseProvisioningResponseCofsImpl_Factory() {
  }

  @Override
  public ParseProvisioningResponseCofsImpl get() {
    // No instance is kept between calls, so two calls give two distinct parsers.
    return newInstance();
  }

  public static ParseProvisioningResponseCofsImpl_Factory create() {
    return new ParseProvisioningResponseCofsImpl_Factory();
  }

  public static ParseProvisioningResponseCofsImpl newInstance() {
    return new ParseProvisioningResponseCofsImpl();
  }
}
