/*
 * Wraps the CardView row of the item_generated_paper layout, with two buttons and two text labels
 * as typed final fields. inflate creates the card and hands it to bind, which resolves all four
 * children by id and creates the instance only when none is missing. Any missing child ends
 * binding with a NullPointerException that names the id.
 */
package com.daldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldalor.R;

/**
 * The fields are filled once by the constructor and never reassigned.
 */
public final class ItemGeneratedPaperBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnView;

  @NonNull
  public final TextView tvPaperName;

  @NonNull
  public final TextView tvSaveDate;

  /**
   * Private so that bind's checks always run before an instance exists.
   */
  private ItemGeneratedPaperBinding(@NonNull CardView rootView, @NonNull Button btnDelete,
      @NonNull Button btnView, @NonNull TextView tvPaperName, @NonNull TextView tvSaveDate) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnView = btnView;
    this.tvPaperName = tvPaperName;
    this.tvSaveDate = tvSaveDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGeneratedPaperBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the card is returned detached, and placing it is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGeneratedPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false keeps the card as the returned view, so bind searches and casts the
    // card, not the parent.
    View root = inflater.inflate(R.layout.item_generated_paper, parent, false);
    // A true attachToParent with a null parent would fail at addView, so parent is required in
    // that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGeneratedPaperBinding bind(@NonNull View rootView) {
    int id;
    // Each id is recorded just before its lookup. If btnView is missing, id is R.id.btnView when
    // the block is left.
    missingId: {
      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnView;
      Button btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.tvPaperName;
      TextView tvPaperName = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperName == null) {
        break missingId;
      }

      id = R.id.tvSaveDate;
      TextView tvSaveDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveDate == null) {
        break missingId;
      }

      // Casting to CardView requires the layout root to be a CardView; any other root type throws
      // ClassCastException.
      return new ItemGeneratedPaperBinding((CardView) rootView, btnDelete, btnView, tvPaperName,
          tvSaveDate);
    }
    // Runs only after a failed lookup and builds the exception text from the id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
