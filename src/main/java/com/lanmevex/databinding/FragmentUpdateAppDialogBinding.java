/*
 * Wraps the fragment_update_app_dialog layout, giving typed final access to its eight child views:
 * two buttons, four text views, an image view and a plain divider View. Either inflate overload
 * inflates the layout and passes the root to bind. bind looks up each child by id in a fixed order
 * and throws on the first one that is absent, so a returned binding never holds a null field. The
 * root is exposed only through getRoot(), with no separate field for it.
 */
package com.lanmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lanmevex.R;

public final class FragmentUpdateAppDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton updateAppButton;

  @NonNull
  public final AppCompatTextView updateAppCloseTextView;

  @NonNull
  public final View updateAppDividerView;

  @NonNull
  public final AppCompatTextView updateAppHeaderTextView;

  @NonNull
  public final AppCompatImageView updateAppImageView;

  @NonNull
  public final MaterialButton updateAppLaterButton;

  @NonNull
  public final AppCompatTextView updateAppMessageTextView;

  @NonNull
  public final AppCompatTextView updateAppTitleTextView;

  /**
   * Private; bind is the only caller and passes only views it has already null-checked.
   */
  private FragmentUpdateAppDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton updateAppButton, @NonNull AppCompatTextView updateAppCloseTextView,
      @NonNull View updateAppDividerView, @NonNull AppCompatTextView updateAppHeaderTextView,
      @NonNull AppCompatImageView updateAppImageView, @NonNull MaterialButton updateAppLaterButton,
      @NonNull AppCompatTextView updateAppMessageTextView,
      @NonNull AppCompatTextView updateAppTitleTextView) {
    this.rootView = rootView;
    this.updateAppButton = updateAppButton;
    this.updateAppCloseTextView = updateAppCloseTextView;
    this.updateAppDividerView = updateAppDividerView;
    this.updateAppHeaderTextView = updateAppHeaderTextView;
    this.updateAppImageView = updateAppImageView;
    this.updateAppLaterButton = updateAppLaterButton;
    this.updateAppMessageTextView = updateAppMessageTextView;
    this.updateAppTitleTextView = updateAppTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateAppDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateAppDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets it provide layout parameters without adding the
    // view; attachment happens below only on request.
    View root = inflater.inflate(R.layout.fragment_update_app_dialog, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateAppDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // Lookups run in the order listed, so when several views are missing, only the first one
    // reached is reported. For instance, if both the later button and the title are absent, id
    // ends as R.id.updateAppLaterButton and the title is never looked up.
    missingId: {
      id = R.id.updateAppButton;
      MaterialButton updateAppButton = ViewBindings.findChildViewById(rootView, id);
      if (updateAppButton == null) {
        break missingId;
      }

      id = R.id.updateAppCloseTextView;
      AppCompatTextView updateAppCloseTextView = ViewBindings.findChildViewById(rootView, id);
      if (updateAppCloseTextView == null) {
        break missingId;
      }

      id = R.id.updateAppDividerView;
      // Typed as plain View, so a view of any class carrying this id satisfies the lookup.
      View updateAppDividerView = ViewBindings.findChildViewById(rootView, id);
      if (updateAppDividerView == null) {
        break missingId;
      }

      id = R.id.updateAppHeaderTextView;
      AppCompatTextView updateAppHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (updateAppHeaderTextView == null) {
        break missingId;
      }

      id = R.id.updateAppImageView;
      AppCompatImageView updateAppImageView = ViewBindings.findChildViewById(rootView, id);
      if (updateAppImageView == null) {
        break missingId;
      }

      id = R.id.updateAppLaterButton;
      MaterialButton updateAppLaterButton = ViewBindings.findChildViewById(rootView, id);
      if (updateAppLaterButton == null) {
        break missingId;
      }

      id = R.id.updateAppMessageTextView;
      AppCompatTextView updateAppMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (updateAppMessageTextView == null) {
        break missingId;
      }

      id = R.id.updateAppTitleTextView;
      AppCompatTextView updateAppTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (updateAppTitleTextView == null) {
        break missingId;
      }

      // The cast requires the root element of the layout to be a ConstraintLayout; any other root
      // type throws ClassCastException.
      return new FragmentUpdateAppDialogBinding((ConstraintLayout) rootView, updateAppButton,
          updateAppCloseTextView, updateAppDividerView, updateAppHeaderTextView, updateAppImageView,
          updateAppLaterButton, updateAppMessageTextView, updateAppTitleTextView);
    }
    // The id left by the failed lookup is resolved to its package, type and name form so the
    // exception message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
