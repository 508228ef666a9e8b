/*
 * Supplies ParseProvisioningResponseCcpImpl, which takes no dependencies. The factory therefore
 * holds no state, and get() simply forwards to newInstance.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl.bxp;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a ParseProvisioningResponseCcpImpl from its dependencies; a new one on each call.
 */
public final class ParseProvisioningResponseCcpImpl_Factory implements Factory<ParseProvisioningResponseCcpImpl> {
  public ParseProvisioningResponseCcpImpl_Factory() {
  }

  @Override
  public ParseProvisioningResponseCcpImpl get() {
    // Each call builds a separate parser; none is cached here.
    return newInstance();
  }

  public static ParseProvisioningResponseCcpImpl_Factory create() {
    return new ParseProvisioningResponseCcpImpl_Factory();
  }

  public static ParseProvisioningResponseCcpImpl newInstance() {
    return new ParseProvisioningResponseCcpImpl();
  }
}
