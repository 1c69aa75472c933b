/*
 * Binds the dialog_custom_selection_2 layout to final typed fields: a LinearLayout root holding
 * btnNextChapter, btnPreviousChapter, a FrameLayout container and a status TextView. inflate
 * builds the tree and passes it to bind. bind resolves all four children before the private
 * constructor stores them, so a returned binding never has a null field.
 */
package com.daldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldalor.R;

import androidx.viewbinding.ViewBindings;

public final class DialogCustomSelection2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNextChapter;

  @NonNull
  public final Button btnPreviousChapter;

  /**
   * Typed as FrameLayout, so bind fails with ClassCastException if the view with this ID is
   * another kind of view.
   */
  @NonNull
  public final FrameLayout chapterContainer;

  @NonNull
  public final TextView tvChapterStatus;

  private DialogCustomSelection2Binding(@NonNull LinearLayout rootView,
      @NonNull Button btnNextChapter, @NonNull Button btnPreviousChapter,
      @NonNull FrameLayout chapterContainer, @NonNull TextView tvChapterStatus) {
    this.rootView = rootView;
    this.btnNextChapter = btnNextChapter;
    this.btnPreviousChapter = btnPreviousChapter;
    this.chapterContainer = chapterContainer;
    this.tvChapterStatus = tvChapterStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomSelection2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomSelection2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is refused here and done below with addView, so the returned root is always the
    // inflated LinearLayout; a true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_custom_selection_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomSelection2Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Lookups run in the text order of the IDs, so if both buttons are missing, the reported one
    // is btnNextChapter.
    missingId: {
      id = R.id.btnNextChapter;
      Button btnNextChapter = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnNextChapter == null) {
        break missingId;
      }

      id = R.id.btnPreviousChapter;
      Button btnPreviousChapter = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnPreviousChapter == null) {
        break missingId;
      }

      id = R.id.chapterContainer;
      FrameLayout chapterContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (chapterContainer == null) {
        break missingId;
      }

      id = R.id.tvChapterStatus;
      TextView tvChapterStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChapterStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogCustomSelection2Binding((LinearLayout) rootView, btnNextChapter,
          btnPreviousChapter, chapterContainer, tvChapterStatus);
    }
    // Resolves the failed ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
