package com.atlassian.android.jira.core.common.internal.util.rx;

import androidx.annotation.Nullable;

import com.atlassian.android.jira.core.common.internal.presentation.mvp.MvpView;
import com.atlassian.android.jira.core.common.internal.util.rx.observable.PresenterEvent;

import rx.Observable;
import rx.Scheduler;

/**
 * What the Rx bindings of a presenter need: where work runs and is delivered, the presenter's
 * lifecycle events and the view it reports to.
 */
public interface PresenterConfig {

    Scheduler getMainThreadScheduler();

    Scheduler getIoThreadScheduler();

    /**
     * The presenter's lifecycle events, starting with the latest one.
     */
    Observable<PresenterEvent> getPresenterLifecycle();

    /**
     * The attached view, or null while none is attached.
     */
    @Nullable
    MvpView getAttachedView();
}
