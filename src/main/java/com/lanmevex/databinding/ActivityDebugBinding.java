/*
 * Wraps the activity_debug layout so callers reach its five child widgets and its root through
 * typed final fields instead of repeated id lookups. Either inflate overload inflates the layout
 * and hands the root to bind. bind can also be called on a view that is already inflated. bind
 * resolves every child up front, then either returns a fully populated binding or throws, so no
 * field is null afterward. The root appears twice, through getRoot() and the field main, and both
 * refer to the same ConstraintLayout.
 */
package com.lanmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lanmevex.R;

public final class ActivityDebugBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton debugPanelLiveButton;

  @NonNull
  public final AppCompatImageView debugPanelLiveImageView;

  @NonNull
  public final MaterialButton debugPanelPrButton;

  @NonNull
  public final AppCompatEditText debugPanelPrEditText;

  @NonNull
  public final MaterialButton debugPanelStagingButton;

  @NonNull
  public final ConstraintLayout main;

  /**
   * Private, so instances come only from bind, which has null-checked every argument first.
   */
  private ActivityDebugBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton debugPanelLiveButton,
      @NonNull AppCompatImageView debugPanelLiveImageView,
      @NonNull MaterialButton debugPanelPrButton,
      @NonNull AppCompatEditText debugPanelPrEditText,
      @NonNull MaterialButton debugPanelStagingButton, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.debugPanelLiveButton = debugPanelLiveButton;
    this.debugPanelLiveImageView = debugPanelLiveImageView;
    this.debugPanelPrButton = debugPanelPrButton;
    this.debugPanelPrEditText = debugPanelPrEditText;
    this.debugPanelStagingButton = debugPanelStagingButton;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent supply layout parameters without adding
    // the view; attaching happens below, and only on request.
    View root = inflater.inflate(R.layout.activity_debug, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // A missing child breaks out of this labeled block and skips the return, so control reaches
    // the throw with id still set to the failed lookup. For example, if only the PR edit text is
    // absent, id is R.id.debugPanelPrEditText.
    missingId: {
      id = R.id.debugPanelLiveButton;
      MaterialButton debugPanelLiveButton = ViewBindings.findChildViewById(rootView, id);
      if (debugPanelLiveButton == null) {
        break missingId;
      }

      id = R.id.debugPanelLiveImageView;
      AppCompatImageView debugPanelLiveImageView = ViewBindings.findChildViewById(rootView, id);
      if (debugPanelLiveImageView == null) {
        break missingId;
      }

      id = R.id.debugPanelPrButton;
      MaterialButton debugPanelPrButton = ViewBindings.findChildViewById(rootView, id);
      if (debugPanelPrButton == null) {
        break missingId;
      }

      id = R.id.debugPanelPrEditText;
      AppCompatEditText debugPanelPrEditText = ViewBindings.findChildViewById(rootView, id);
      if (debugPanelPrEditText == null) {
        break missingId;
      }

      id = R.id.debugPanelStagingButton;
      MaterialButton debugPanelStagingButton = ViewBindings.findChildViewById(rootView, id);
      if (debugPanelStagingButton == null) {
        break missingId;
      }

      // The root doubles as main, so the root element of the layout must be a ConstraintLayout;
      // any other type throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityDebugBinding((ConstraintLayout) rootView, debugPanelLiveButton,
          debugPanelLiveImageView, debugPanelPrButton, debugPanelPrEditText,
          debugPanelStagingButton, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
