/*
 * Holds typed references to one row of the fx3_item_flag layout: description and key texts and two
 * chips, with a LinearLayout as the root. inflate builds the row under a parent and passes it to
 * bind. bind looks up the four children in a fixed order and throws at the first one that is
 * absent, naming its resource id.
 */
package com.atlassian.mobilekit.module.featureflags.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;
import com.atlassian.mobilekit.module.featureflags.R;
import com.google.android.material.chip.Chip;

/**
 * Uses ViewBinding
 */
public final class Fx3ItemFlagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SecureTextView ffDescription;

  @NonNull
  public final SecureTextView ffKey;

  @NonNull
  public final Chip ffReason;

  @NonNull
  public final Chip ffValue;

  private Fx3ItemFlagBinding(@NonNull LinearLayout rootView, @NonNull SecureTextView ffDescription,
      @NonNull SecureTextView ffKey, @NonNull Chip ffReason, @NonNull Chip ffValue) {
    this.rootView = rootView;
    this.ffDescription = ffDescription;
    this.ffKey = ffKey;
    this.ffReason = ffReason;
    this.ffValue = ffValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Fx3ItemFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the row gets layout params from the parent, then attached
    // by hand if asked. A list adapter would pass false and let the list attach the row; attaching
    // by hand needs a non-null parent.
    View root = inflater.inflate(R.layout.fx3_item_flag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Fx3ItemFlagBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block while id still holds the missing view's
    // id, so the message below names the first missing child.
    missingId: {
      id = R.id.ffDescription;
      SecureTextView ffDescription = ViewBindings.findChildViewById(rootView, id);
      if (ffDescription == null) {
        break missingId;
      }

      id = R.id.ffKey;
      SecureTextView ffKey = ViewBindings.findChildViewById(rootView, id);
      if (ffKey == null) {
        break missingId;
      }

      id = R.id.ffReason;
      Chip ffReason = ViewBindings.findChildViewById(rootView, id);
      if (ffReason == null) {
        break missingId;
      }

      id = R.id.ffValue;
      Chip ffValue = ViewBindings.findChildViewById(rootView, id);
      if (ffValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row's root is not a LinearLayout.
      return new Fx3ItemFlagBinding((LinearLayout) rootView, ffDescription, ffKey, ffReason,
          ffValue);
    }
    // Reached only when a lookup failed; the resource name turns the numeric id into readable text
    // for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
