/*
 * Holds typed references to the views of the worklog edit form: the clear and submit buttons, the
 * comment input, the date and time labels, the estimation picker, the form scroll view and the
 * header. Both inflate overloads inflate the layout unattached, add it to a parent only on
 * request, and then pass the root to bind. bind resolves every child by ID and builds the binding
 * only when all eight are present. The instance holds nothing beyond these final references, so it
 * stays usable for as long as the inflated hierarchy exists.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.android.jira.core.features.issue.common.field.text.timeestimate.EstimationPickerView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureEditText;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;
import com.google.android.material.button.MaterialButton;

public final class FragmentWorklogEditBinding implements ViewBinding {
    /**
     * The layout root, kept private and returned by getRoot with its concrete LinearLayout type.
     */
    @NonNull
    private final LinearLayout rootView;
  
    @NonNull
    public final MaterialButton clearBtn;
  
    @NonNull
    public final SecureEditText commentEt;
  
    @NonNull
    public final SecureTextView dateTv;
  
    @NonNull
    public final EstimationPickerView estimationPicker;
  
    @NonNull
    public final NestedScrollView formSv;
  
    @NonNull
    public final FrameLayout headerV;
  
    @NonNull
    public final MaterialButton submitBtn;
  
    @NonNull
    public final SecureTextView timeTv;
  
    /**
     * Private, so an instance can only come from bind, after every reference has been checked for
     * null.
     */
    private FragmentWorklogEditBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton clearBtn,
            @NonNull SecureEditText commentEt, @NonNull SecureTextView dateTv,
            @NonNull EstimationPickerView estimationPicker, @NonNull NestedScrollView formSv,
            @NonNull FrameLayout headerV, @NonNull MaterialButton submitBtn, @NonNull SecureTextView timeTv) {
        this.rootView = rootView;
        this.clearBtn = clearBtn;
        this.commentEt = commentEt;
        this.dateTv = dateTv;
        this.estimationPicker = estimationPicker;
        this.formSv = formSv;
        this.headerV = headerV;
        this.submitBtn = submitBtn;
        this.timeTv = timeTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWorklogEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWorklogEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the form root rather than the
        // parent; the parent only supplies layout params here. When attachToParent is true the
        // parent must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.fragment_worklog_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWorklogEditBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its ID.
        int id;
        // Each step stores its ID in id before searching, so a null result breaks out of the block
        // with id still naming that view. For example, if dateTv is absent, clearBtn and commentEt
        // were found, the message carries the resource name of R.id.dateTv, and the five later
        // lookups never run.
        missingId: {
            id = R.id.clearBtn;
            MaterialButton clearBtn = ViewBindings.findChildViewById(rootView, id);
            if (clearBtn == null) {
                break missingId;
            }

            id = R.id.commentEt;
            SecureEditText commentEt = ViewBindings.findChildViewById(rootView, id);
            if (commentEt == null) {
                break missingId;
            }

            id = R.id.dateTv;
            SecureTextView dateTv = ViewBindings.findChildViewById(rootView, id);
            if (dateTv == null) {
                break missingId;
            }

            id = R.id.estimationPicker;
            EstimationPickerView estimationPicker = ViewBindings.findChildViewById(rootView, id);
            if (estimationPicker == null) {
                break missingId;
            }

            id = R.id.formSv;
            NestedScrollView formSv = ViewBindings.findChildViewById(rootView, id);
            if (formSv == null) {
                break missingId;
            }

            id = R.id.headerV;
            FrameLayout headerV = ViewBindings.findChildViewById(rootView, id);
            if (headerV == null) {
                break missingId;
            }

            id = R.id.submitBtn;
            MaterialButton submitBtn = ViewBindings.findChildViewById(rootView, id);
            if (submitBtn == null) {
                break missingId;
            }

            id = R.id.timeTv;
            SecureTextView timeTv = ViewBindings.findChildViewById(rootView, id);
            if (timeTv == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned views; the cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new FragmentWorklogEditBinding((LinearLayout) rootView, clearBtn, commentEt, dateTv,
                    estimationPicker, formSv, headerV, submitBtn, timeTv);
        }
        // Runs only after a break, turning the numeric ID into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
