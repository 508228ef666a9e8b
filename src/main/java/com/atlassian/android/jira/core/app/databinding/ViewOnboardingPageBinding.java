/*
 * Binds the view_onboarding_page layout: a title, a message, an image, and start and end
 * guidelines. inflate attaches the layout's contents to a required parent and binds that parent,
 * making it the root. bind can also be used directly on a view that already contains the children.
 * bind resolves each child by ID in a fixed order, stops at the first one it cannot find and
 * reports it by resource name.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

import java.util.Objects;

public final class ViewOnboardingPageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as Guideline, so a view with this ID but of another type fails at assignment in bind
   * with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final Guideline endGuideLine;

  @NonNull
  public final ImageView pageImage;

  @NonNull
  public final SecureTextView pageMessage;

  @NonNull
  public final SecureTextView pageTitle;

  @NonNull
  public final Guideline startGuideLine;

  private ViewOnboardingPageBinding(@NonNull View rootView, @NonNull Guideline endGuideLine,
      @NonNull ImageView pageImage, @NonNull SecureTextView pageMessage, @NonNull SecureTextView pageTitle,
      @NonNull Guideline startGuideLine) {
    this.rootView = rootView;
    this.endGuideLine = endGuideLine;
    this.pageImage = pageImage;
    this.pageMessage = pageMessage;
    this.pageTitle = pageTitle;
    this.startGuideLine = startGuideLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOnboardingPageBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Turns a null parent into an immediate NullPointerException, because the annotation alone
    // does not block it at runtime.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_onboarding_page, parent);
    // Binds the container, so the lookups search all of parent's descendants.
    return bind(parent);
  }

  @NonNull
  public static ViewOnboardingPageBinding bind(@NonNull View rootView) {
    int id;
    // On break, id names the child that failed. For example, a page missing only pageTitle passes
    // the first three lookups and leaves id at R.id.pageTitle.
    missingId: {
      id = R.id.endGuideLine;
      Guideline endGuideLine = ViewBindings.findChildViewById(rootView, R.id.endGuideLine);
      if (endGuideLine == null) {
        break missingId;
      }

      id = R.id.pageImage;
      ImageView pageImage = ViewBindings.findChildViewById(rootView, R.id.pageImage);
      if (pageImage == null) {
        break missingId;
      }

      id = R.id.pageMessage;
      SecureTextView pageMessage = ViewBindings.findChildViewById(rootView, R.id.pageMessage);
      if (pageMessage == null) {
        break missingId;
      }

      id = R.id.pageTitle;
      SecureTextView pageTitle = ViewBindings.findChildViewById(rootView, R.id.pageTitle);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.startGuideLine;
      Guideline startGuideLine = ViewBindings.findChildViewById(rootView, R.id.startGuideLine);
      if (startGuideLine == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view.
      return new ViewOnboardingPageBinding(rootView, endGuideLine, pageImage, pageMessage, pageTitle, startGuideLine);
    }
    // The message uses the package-qualified resource name, such as one ending in id/pageTitle,
    // instead of the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
