/*
 * Wraps the fragment_create_column layout, a FrameLayout root with a SecureTextInputEditText, a
 * TextInputLayout and a ProgressBar. inflate creates the view tree and always finishes in bind.
 * bind resolves the three children by id and builds the binding, or throws naming the first child
 * not found. Holding the binding gives typed access to these views without further lookups.
 */
package com.atlassian.android.jira.core.features.board.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.features.board.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentCreateColumnBinding implements ViewBinding {
  /**
   * Returned from getRoot typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SecureTextInputEditText addColumnNameEt;

  @NonNull
  public final TextInputLayout addColumnNameTil;

  @NonNull
  public final ProgressBar createColumnLoading;

  /**
   * Callable only from bind, after all three lookups succeed.
   */
  private FragmentCreateColumnBinding(@NonNull FrameLayout rootView,
      @NonNull SecureTextInputEditText addColumnNameEt,
      @NonNull TextInputLayout addColumnNameTil, @NonNull ProgressBar createColumnLoading) {
    this.rootView = rootView;
    this.addColumnNameEt = addColumnNameEt;
    this.addColumnNameTil = addColumnNameTil;
    this.createColumnLoading = createColumnLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateColumnBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the inflater gets false, and attachToParent true
    // therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_create_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateColumnBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Order is edit text, then its TextInputLayout, then the progress bar; the first null jumps
    // past the return with id set to that view.
    missingId: {
      id = R.id.addColumnNameEt;
      SecureTextInputEditText addColumnNameEt = ViewBindings.findChildViewById(rootView, id);
      if (addColumnNameEt == null) {
        break missingId;
      }

      id = R.id.addColumnNameTil;
      TextInputLayout addColumnNameTil = ViewBindings.findChildViewById(rootView, id);
      if (addColumnNameTil == null) {
        break missingId;
      }

      id = R.id.createColumnLoading;
      ProgressBar createColumnLoading = ViewBindings.findChildViewById(rootView, id);
      if (createColumnLoading == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a FrameLayout.
      return new FragmentCreateColumnBinding((FrameLayout) rootView, addColumnNameEt,
          addColumnNameTil, createColumnLoading);
    }
    // Reached only through a break, with id holding the view that was not found, shown in
    // "package:id/name" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
