/*
 * A dialog fragment that shows a titled single-choice list of environment names and reports the
 * tapped one to its host activity. newInstance stores the list and the preselected index in the
 * fragment arguments. onCreateDialog reads them back to build the AlertDialog. A tap calls
 * onEnvOptionSelected on the activity only when it implements EnvOptionsFragmentParent, and then
 * the dialog closes.
 */
package com.atlassian.mobilekit.module.authentication.fragment;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.atlassian.mobilekit.module.authentication.R;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import java.util.ArrayList;

@Instrumented
public class EnvOptionsFragment extends DialogFragment implements TraceFieldInterface {
    public static final String TAG = "EnvOptionsFragment";
    public Trace _nr_trace;
    private ArrayList<String> options;

    private static final String KEY_OPTIONS = "KEY_OPTIONS";
    private static final String KEY_SEL_POS = "KEY_SEL_POS";


    public interface EnvOptionsFragmentParent {
        void onEnvOptionSelected(String name);
    }
    /**
     * Values go into the arguments Bundle instead of fields, so they are kept when the framework
     * re-creates the fragment.
     */
    public static EnvOptionsFragment newInstance(ArrayList<String> options, int selectedIndex) {
        EnvOptionsFragment fragment = new EnvOptionsFragment();
        Bundle b = new Bundle();
        b.putStringArrayList(KEY_OPTIONS, options);
        b.putInt(KEY_SEL_POS, selectedIndex);
        fragment.setArguments(b);
        return fragment;
    }

    public void _nr_setTrace(Trace trace) {
        _nr_trace = trace;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arg = getArguments();
        // Kept in a field so the click listener can turn the tapped index back into a name.
        options = arg.getStringArrayList(KEY_OPTIONS);
        // When no index was stored, -1 shows the list with no item checked.
        int selectedIndex = arg.getInt(KEY_SEL_POS, -1);
        CharSequence[] seqOptions = options.toArray(new CharSequence[options.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), androidx.appcompat.R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        builder.setTitle(R.string.auth_connect_to_env);
        builder.setSingleChoiceItems(seqOptions, selectedIndex,
                (dialog, dataIndex) -> {
                    // If the activity does not implement the callback, the tap is ignored but the
                    // dialog still closes.
                    if (getActivity() instanceof EnvOptionsFragmentParent) {
                        ((EnvOptionsFragmentParent)getActivity()).onEnvOptionSelected(options.get(dataIndex));
                    }
                        dialog.dismiss();
                });

        // Create the AlertDialog object and return it
        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
