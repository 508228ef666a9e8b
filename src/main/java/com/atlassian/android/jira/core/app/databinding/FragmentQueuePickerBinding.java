/*
 * Inflates the fragment_queue_picker layout and exposes a ProgressBar, a RecyclerView and a
 * SecureTextView as final fields under a RelativeLayout root. Both inflate overloads create the
 * root view and pass it to bind. bind resolves queuePb, queueRv and tv in that order and calls the
 * private constructor only when all three are found. Otherwise it throws a NullPointerException
 * naming the first missing ID.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class FragmentQueuePickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar queuePb;

  @NonNull
  public final RecyclerView queueRv;

  @NonNull
  public final SecureTextView tv;

  private FragmentQueuePickerBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar queuePb, @NonNull RecyclerView queueRv, @NonNull SecureTextView tv) {
    this.rootView = rootView;
    this.queuePb = queuePb;
    this.queueRv = queueRv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQueuePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQueuePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself and takes layout parameters
    // from parent; attachment follows separately.
    View root = inflater.inflate(R.layout.fragment_queue_picker, parent, false);
    // parent must be non-null if attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQueuePickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so after a break it names the view that was null.
    missingId: {
      id = R.id.queuePb;
      ProgressBar queuePb = ViewBindings.findChildViewById(rootView, id);
      if (queuePb == null) {
        break missingId;
      }

      id = R.id.queueRv;
      RecyclerView queueRv = ViewBindings.findChildViewById(rootView, id);
      if (queueRv == null) {
        break missingId;
      }

      id = R.id.tv;
      SecureTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all three children are found, so a root of the
      // wrong type fails with ClassCastException rather than the missing-view message.
      return new FragmentQueuePickerBinding((RelativeLayout) rootView, queuePb, queueRv, tv);
    }
    // For example, if only tv is missing, id equals R.id.tv here, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
