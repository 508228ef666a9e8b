/*
 * Builds DefaultAssigneePickerViewModel objects from five providers: an I/O scheduler, a debounce
 * delay in milliseconds, the assignee search store, the current account and the backlog filter
 * tracker. get() resolves all five in constructor order and forwards them to newInstance. create()
 * wraps the providers into a factory, and newInstance is the single place that calls the
 * constructor.
 */
package com.atlassian.android.jira.core.features.search.assignee.presentation;

import com.atlassian.android.common.account.model.Account;
import com.atlassian.android.jira.core.features.search.BacklogFilterTracker;
import com.atlassian.android.jira.core.features.search.assignee.data.AssigneeSearchStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class DefaultAssigneePickerViewModel_Factory implements Factory<DefaultAssigneePickerViewModel> {
    private final Provider<Scheduler> ioSchedulerProvider;
    /**
     * The delay arrives boxed as a Long and is unboxed to long when passed to newInstance. A
     * provider that returns null therefore fails with a NullPointerException inside get().
     */
    private final Provider<Long> debounceMillisProvider;
    private final Provider<AssigneeSearchStore> assigneeSearchStoreProvider;
    private final Provider<Account> accountProvider;
    private final Provider<BacklogFilterTracker> backlogFilterTrackerProvider;

    public DefaultAssigneePickerViewModel_Factory(
        final Provider<Scheduler> ioSchedulerProvider,
        final Provider<Long> debounceMillisProvider,
        final Provider<AssigneeSearchStore> assigneeSearchStoreProvider,
        final Provider<Account> accountProvider,
        final Provider<BacklogFilterTracker> backlogFilterTrackerProvider
    ) {
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.debounceMillisProvider = debounceMillisProvider;
        this.assigneeSearchStoreProvider = assigneeSearchStoreProvider;
        this.accountProvider = accountProvider;
        this.backlogFilterTrackerProvider = backlogFilterTrackerProvider;
    }

    @Override
    public DefaultAssigneePickerViewModel get() {
        // The arguments are resolved left to right, in the same order as the constructor's
        // parameters. Swapping the two scheduler or account providers would not compile, but the
        // same typed slots in create() must still line up.
        return DefaultAssigneePickerViewModel_Factory.newInstance(
            this.ioSchedulerProvider.get(),
            this.debounceMillisProvider.get(),
            this.assigneeSearchStoreProvider.get(),
            this.accountProvider.get(),
            this.backlogFilterTrackerProvider.get()
        );
    }

    public static DefaultAssigneePickerViewModel_Factory create(
        final Provider<Scheduler> ioSchedulerProvider,
        final Provider<Long> debounceMillisProvider,
        final Provider<AssigneeSearchStore> assigneeSearchStoreProvider,
        final Provider<Account> accountProvider,
        final Provider<BacklogFilterTracker> backlogFilterTrackerProvider
    ) {
        return new DefaultAssigneePickerViewModel_Factory(ioSchedulerProvider, debounceMillisProvider, assigneeSearchStoreProvider, accountProvider, backlogFilterTrackerProvider);
    }

    /**
     * Works on plain values, so a caller can build the view model directly, for example with a
     * debounce of 0 to skip waiting between inputs.
     */
    public static DefaultAssigneePickerViewModel newInstance(
        final Scheduler ioScheduler,
        final long debounceMillis,
        final AssigneeSearchStore assigneeSearchStore,
        final Account account,
        final BacklogFilterTracker backlogFilterTracker
    ) {
        return new DefaultAssigneePickerViewModel(ioScheduler, debounceMillis, assigneeSearchStore, account, backlogFilterTracker);
    }
}
