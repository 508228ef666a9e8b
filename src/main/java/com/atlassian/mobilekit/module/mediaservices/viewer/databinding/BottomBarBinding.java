/*
 * Binds the bottom_bar layout's views to typed final fields, so callers reach them without
 * repeated lookups. inflate adds the layout's views directly into a parent the caller supplies,
 * then binds against that parent, so the parent itself becomes the binding root. bind looks up
 * eight child views by id in a fixed order. It either returns an instance with every field set or
 * throws, so a returned binding never holds a null field.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;
import com.atlassian.mobilekit.module.mediaservices.viewer.R;

public final class BottomBarBinding implements ViewBinding {
  /**
   * The view that bind searched. When the binding comes from inflate, this is the caller's parent
   * ViewGroup, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final LinearLayout bottomRightViewContainer;

  @NonNull
  public final Group fileInfo;

  @NonNull
  public final Guideline gradientBackground;

  @NonNull
  public final SecureTextView name;

  @NonNull
  public final SecureTextView size;

  @NonNull
  public final LinearLayout topViewContainer;

  @NonNull
  public final ImageView typeIcon;

  /**
   * Private, so instances come only from bind, after it has checked every argument.
   */
  private BottomBarBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull LinearLayout bottomRightViewContainer, @NonNull Group fileInfo,
      @NonNull Guideline gradientBackground, @NonNull SecureTextView name,
      @NonNull SecureTextView size, @NonNull LinearLayout topViewContainer,
      @NonNull ImageView typeIcon) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.bottomRightViewContainer = bottomRightViewContainer;
    this.fileInfo = fileInfo;
    this.gradientBackground = gradientBackground;
    this.name = name;
    this.size = size;
    this.topViewContainer = topViewContainer;
    this.typeIcon = typeIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a message naming the parameter, because parent is both the inflation target
    // and the root that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent. Its return value is
    // dropped because bind(parent) below finds the views by searching parent's children.
    inflater.inflate(R.layout.bottom_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static BottomBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block lets each failed lookup break out with id still holding the id that was
    // not found. Only the final return leaves the block normally.
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when nothing matches, which is what each break tests.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bottomRightViewContainer;
      LinearLayout bottomRightViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomRightViewContainer == null) {
        break missingId;
      }

      id = R.id.fileInfo;
      Group fileInfo = ViewBindings.findChildViewById(rootView, id);
      if (fileInfo == null) {
        break missingId;
      }

      id = R.id.gradientBackground;
      Guideline gradientBackground = ViewBindings.findChildViewById(rootView, id);
      if (gradientBackground == null) {
        break missingId;
      }

      id = R.id.name;
      SecureTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.size;
      SecureTextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.topViewContainer;
      LinearLayout topViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (topViewContainer == null) {
        break missingId;
      }

      id = R.id.typeIcon;
      ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      return new BottomBarBinding(rootView, barrier, bottomRightViewContainer, fileInfo,
          gradientBackground, name, size, topViewContainer, typeIcon);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing name view is
    // reported by a package-qualified name ending in id/name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first missing view, so only that one id is reported even when several
    // are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
