/*
 * Base activity that reports the start and stop of each subclass to the New Relic
 * ApplicationStateMonitor and holds the trace the agent sets.
 */
package com.atlassian.mobilekit.module.core;

import androidx.appcompat.app.AppCompatActivity;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.tracing.Trace;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class FeedbackBaseActivity extends AppCompatActivity implements TraceFieldInterface {

    /**
     * Holds the Trace handed over through _nr_setTrace.
     */
    public Trace _nr_trace;

    @Override
    public void _nr_setTrace(Trace trace) {
        _nr_trace = trace;
    }

    @Override
    protected void onPause() {
        super.onPause();
        long curr_time = System.currentTimeMillis();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        // super runs first, so the monitor is told only after the activity has started.
        super.onStart();

        /* This enables "New relic" reporting */
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    protected void onStop() {
        // This pairs with activityStarted in onStart, so subclasses that override either method
        // must call super to keep the two notifications matched.
        super.onStop();

        /* This enables "New relic" reporting */
        ApplicationStateMonitor.getInstance().activityStopped();
    }
}
