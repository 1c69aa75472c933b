/*
 * Binds the dialog_download_progress layout, a LinearLayout root holding a LinearProgressIndicator
 * and a status TextView, to two final fields. inflate creates the tree, and bind checks both
 * children, throwing before construction if either is absent.
 */
package com.daldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.daldalor.R;

import androidx.viewbinding.ViewBindings;

public final class DialogDownloadProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the Material LinearProgressIndicator, so a view of another type under this ID makes
   * bind's cast fail.
   */
  @NonNull
  public final LinearProgressIndicator downloadProgress;

  @NonNull
  public final TextView tvProgressStatus;

  private DialogDownloadProgressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearProgressIndicator downloadProgress, @NonNull TextView tvProgressStatus) {
    this.rootView = rootView;
    this.downloadProgress = downloadProgress;
    this.tvProgressStatus = tvProgressStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, and only when asked; that path needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_download_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadProgressBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // downloadProgress is looked up first, so if both views are absent, the message names
    // downloadProgress.
    missingId: {
      id = R.id.downloadProgress;
      LinearProgressIndicator downloadProgress = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.tvProgressStatus;
      TextView tvProgressStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgressStatus == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogDownloadProgressBinding((LinearLayout) rootView, downloadProgress,
          tvProgressStatus);
    }
    // Turns the failed ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
