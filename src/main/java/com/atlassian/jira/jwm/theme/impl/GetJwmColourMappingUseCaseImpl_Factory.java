/*
 * Dagger factory for GetJwmColourMappingUseCaseImpl: get reads a Context from the provider and
 * builds a new instance through newInstance.
 */
package com.atlassian.jira.jwm.theme.impl;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetJwmColourMappingUseCaseImpl_Factory implements Factory<GetJwmColourMappingUseCaseImpl> {
  private final Provider<Context> contextProvider;

  public GetJwmColourMappingUseCaseImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GetJwmColourMappingUseCaseImpl get() {
    // The provider is read on every call, so each instance gets whatever Context the provider
    // returns at that moment.
    return newInstance(contextProvider.get());
  }

  public static GetJwmColourMappingUseCaseImpl_Factory create(Provider<Context> contextProvider) {
    return new GetJwmColourMappingUseCaseImpl_Factory(contextProvider);
  }

  public static GetJwmColourMappingUseCaseImpl newInstance(Context context) {
    return new GetJwmColourMappingUseCaseImpl(context);
  }
}
