/*
 * Gives typed access to the views of the fragment_estimation_picker layout, whose root is a
 * NestedScrollView: the doneButton and remove buttons, an EstimationPickerView and the
 * headerEstimationPicker FrameLayout. The inflate methods pass the inflated root to bind, which
 * looks up the four children by ID and returns a binding only when all of them are found. The
 * binding then just holds them.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.android.jira.core.features.issue.common.field.text.timeestimate.EstimationPickerView;
import com.google.android.material.button.MaterialButton;

public final class FragmentEstimationPickerBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final EstimationPickerView estimation;

  @NonNull
  public final FrameLayout headerEstimationPicker;

  /**
   * Found under the ID remove. This binding adds no click handling, so behaviour is set by whoever
   * holds the binding.
   */
  @NonNull
  public final MaterialButton remove;

  private FragmentEstimationPickerBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton doneButton, @NonNull EstimationPickerView estimation,
      @NonNull FrameLayout headerEstimationPicker, @NonNull MaterialButton remove) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.estimation = estimation;
    this.headerEstimationPicker = headerEstimationPicker;
    this.remove = remove;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEstimationPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, then adds the root to parent itself only when attachToParent
   * is true; parent must be non-null in that case.
   */
  @NonNull
  public static FragmentEstimationPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_estimation_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEstimationPickerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Checks run doneButton, estimation, headerEstimationPicker, remove. With estimation missing,
    // id holds R.id.estimation when the block is left, and the later views are never looked up.
    missingId: {
      id = R.id.doneButton;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.estimation;
      EstimationPickerView estimation = ViewBindings.findChildViewById(rootView, id);
      if (estimation == null) {
        break missingId;
      }

      id = R.id.headerEstimationPicker;
      FrameLayout headerEstimationPicker = ViewBindings.findChildViewById(rootView, id);
      if (headerEstimationPicker == null) {
        break missingId;
      }

      id = R.id.remove;
      MaterialButton remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; any other type throws
      // ClassCastException after the child checks pass.
      return new FragmentEstimationPickerBinding((NestedScrollView) rootView, doneButton, estimation,
          headerEstimationPicker, remove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
