/*
 * Fills two dependencies of a MediaBottomSheet: the app interaction repository is written straight
 * into its field, while the I/O scheduler goes through a setter. injectMembers resolves each
 * provider and applies them in that order, repository first.
 */
package com.atlassian.android.jira.core.features.issue.media;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.android.jira.core.features.discovery.data.AppInteractionRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Scheduler;

public final class MediaBottomSheet_MembersInjector implements MembersInjector<MediaBottomSheet> {
  private final Provider<AppInteractionRepository> appInteractionRepositoryProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  public MediaBottomSheet_MembersInjector(
      Provider<AppInteractionRepository> appInteractionRepositoryProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    this.appInteractionRepositoryProvider = appInteractionRepositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  public static MembersInjector<MediaBottomSheet> create(
      Provider<AppInteractionRepository> appInteractionRepositoryProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new MediaBottomSheet_MembersInjector(appInteractionRepositoryProvider, ioSchedulerProvider);
  }

  @Override
  public void injectMembers(MediaBottomSheet instance) {
    injectAppInteractionRepository(instance, appInteractionRepositoryProvider.get());
    injectSetIoScheduler$base_prodRelease(instance, ioSchedulerProvider.get());
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.issue.media.MediaBottomSheet.appInteractionRepository")
  public static void injectAppInteractionRepository(MediaBottomSheet instance,
      AppInteractionRepository appInteractionRepository) {
    // Direct assignment means the field must be reachable from this package, so making it private
    // would break this injector.
    instance.appInteractionRepository = appInteractionRepository;
  }

  public static void injectSetIoScheduler$base_prodRelease(MediaBottomSheet instance,
      Scheduler ioScheduler) {
    // Going through the setter lets the bottom sheet run its own code on assignment; this injector
    // does not depend on what that code does.
    instance.setIoScheduler$base_prodRelease(ioScheduler);
  }
}
