/*
 * Supplies the component with an IsPushNotificationGrantedUseCase that the companion builds from
 * the Application. The component keeps one factory from create(). Each get() pulls the Application
 * from its provider at that moment. It passes that value to the static method, which forwards it
 * to the companion and rejects a null result.
 */
package com.atlassian.jira.feature.push.notification.impl.di;

import android.app.Application;
import com.atlassian.jira.feature.push.notification.channel.IsPushNotificationGrantedUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushNotificationUnauthenticatedModule_Companion_ProvideIsPushNotificationGrantedUseCaseImplFactory implements Factory<IsPushNotificationGrantedUseCase> {
  private final Provider<Application> applicationProvider;

  public PushNotificationUnauthenticatedModule_Companion_ProvideIsPushNotificationGrantedUseCaseImplFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IsPushNotificationGrantedUseCase get() {
    // Nothing is cached here, so every get() calls the companion again.
    return provideIsPushNotificationGrantedUseCaseImpl(applicationProvider.get());
  }

  public static PushNotificationUnauthenticatedModule_Companion_ProvideIsPushNotificationGrantedUseCaseImplFactory create(Provider<Application> applicationProvider) {
    return new PushNotificationUnauthenticatedModule_Companion_ProvideIsPushNotificationGrantedUseCaseImplFactory(applicationProvider);
  }

  public static IsPushNotificationGrantedUseCase provideIsPushNotificationGrantedUseCaseImpl(Application application) {
    // checkNotNullFromProvides throws NullPointerException if the companion returns null, so a
    // null never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(PushNotificationUnauthenticatedModule.Companion.provideIsPushNotificationGrantedUseCaseImpl(application));
  }
}
