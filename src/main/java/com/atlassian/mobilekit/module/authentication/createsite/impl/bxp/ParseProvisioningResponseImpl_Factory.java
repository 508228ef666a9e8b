/*
 * Supplies ParseProvisioningResponseImpl with a map of ParseProvisioningResponse implementations
 * keyed by String. Each of these turns a JSON answer into a provisioning id and a progress URL.
 * The map comes from its provider only when get() runs.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl.bxp;

import dagger.internal.Factory;
import java.util.Map;
import javax.inject.Provider;

/**
 * Builds a ParseProvisioningResponseImpl from its dependencies; a new one on each call.
 */
public final class ParseProvisioningResponseImpl_Factory implements Factory<ParseProvisioningResponseImpl> {
  /**
   * Holds the provider of the whole map, not of its entries, so each get() takes one map and
   * passes it unchanged to the constructor.
   */
  private final Provider<java.util.Map<String, ParseProvisioningResponse>> serviceResponseParsersProvider;

  public ParseProvisioningResponseImpl_Factory(Provider<java.util.Map<String, ParseProvisioningResponse>> serviceResponseParsersProvider) {
    this.serviceResponseParsersProvider = serviceResponseParsersProvider;
  }

  @Override
  public ParseProvisioningResponseImpl get() {
    return newInstance(serviceResponseParsersProvider.get());
  }

  public static ParseProvisioningResponseImpl_Factory create(Provider<java.util.Map<String, ParseProvisioningResponse>> serviceResponseParsersProvider) {
    return new ParseProvisioningResponseImpl_Factory(serviceResponseParsersProvider);
  }

  public static ParseProvisioningResponseImpl newInstance(java.util.Map<String, ParseProvisioningResponse> serviceResponseParsers) {
    return new ParseProvisioningResponseImpl(serviceResponseParsers);
  }
}
