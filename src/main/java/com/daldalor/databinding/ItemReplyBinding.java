/*
 * Binds the item_reply layout, a LinearLayout root with two TextViews, replyText and
 * replyUserName. Inflation and an optional attach to a parent feed into bind. Bind looks up both
 * children in order, returning a binding only when both exist and otherwise throwing with the
 * first missing ID.
 */
package com.daldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldalor.R;

import androidx.viewbinding.ViewBindings;

public final class ItemReplyBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView replyText;

  @NonNull
  public final TextView replyUserName;

  private ItemReplyBinding(@NonNull LinearLayout rootView, @NonNull TextView replyText,
      @NonNull TextView replyUserName) {
    this.rootView = rootView;
    this.replyText = replyText;
    this.replyUserName = replyUserName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent set the root's layout params while the explicit
    // addView keeps the attach step separate from binding.
    View root = inflater.inflate(R.layout.item_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReplyBinding bind(@NonNull View rootView) {
    // Look up each child view; the first missing one is reported by its resource name.
    int id;
    // A break from inside this block skips the return, so control reaches the throw only with id
    // set to the lookup that failed.
    missingId: {
      id = R.id.replyText;
      TextView replyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (replyText == null) {
        break missingId;
      }

      id = R.id.replyUserName;
      TextView replyUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (replyUserName == null) {
        break missingId;
      }

      return new ItemReplyBinding((LinearLayout) rootView, replyText, replyUserName);
    }
    // Example: if replyText exists but replyUserName does not, id is R.id.replyUserName, and the
    // message carries that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
