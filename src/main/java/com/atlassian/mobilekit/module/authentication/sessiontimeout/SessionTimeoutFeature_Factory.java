/*
 * Builds SessionTimeoutFeature for Dagger from an ExperimentsClient provider. get() reads the
 * client and hands it to newInstance, which only calls the constructor. create wraps a provider
 * for the object graph.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import com.atlassian.mobilekit.experiments.ExperimentsClient;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a SessionTimeoutFeature from its dependencies; a new one on each call.
 */
public final class SessionTimeoutFeature_Factory implements Factory<SessionTimeoutFeature> {
  private final Provider<ExperimentsClient> experimentsClientProvider;

  public SessionTimeoutFeature_Factory(Provider<ExperimentsClient> experimentsClientProvider) {
    this.experimentsClientProvider = experimentsClientProvider;
  }

  @Override
  public SessionTimeoutFeature get() {
    // The client is taken from its provider each time get() runs.
    return newInstance(experimentsClientProvider.get());
  }

  public static SessionTimeoutFeature_Factory create(Provider<ExperimentsClient> experimentsClientProvider) {
    return new SessionTimeoutFeature_Factory(experimentsClientProvider);
  }

  /**
   * Lets callers that already hold a client build the feature directly.
   */
  public static SessionTimeoutFeature newInstance(ExperimentsClient experimentsClient) {
    return new SessionTimeoutFeature(experimentsClient);
  }
}
