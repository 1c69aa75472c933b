/*
 * Inflates or wraps the dialog_question_destination layout and keeps typed references to its
 * ScrollView root and 26 child views. These are two LinearLayouts, a RadioGroup, a TextView and 22
 * RadioButtons in two sets of eleven, each set being one unnumbered button plus ten numbered Q1 to
 * Q10. inflate always passes the new root to bind, which searches for every child in a fixed
 * order. bind builds the instance through the private constructor only when none is missing, so
 * all fields are non-null.
 */
package com.daldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldalor.R;

import androidx.viewbinding.ViewBindings;

public final class DialogQuestionDestinationBinding {
  /**
   * Kept private and typed as ScrollView; getRoot exposes it with that type, so callers need no
   * cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The two LinearLayouts are bound as whole views, so changing the visibility of one shows or
   * hides everything inside it together.
   */
  @NonNull
  public final LinearLayout llLongSections;

  @NonNull
  public final LinearLayout llShortSections;

  /**
   * The binding treats all 22 radio buttons alike: it sets no listener and links no checked state
   * between them, so any selection logic lives outside this class.
   */
  @NonNull
  public final RadioButton rbLong;

  /**
   * Fields follow the string order of their names, so Q10 sits between Q1 and Q2. The constructor
   * and bind use the same order.
   */
  @NonNull
  public final RadioButton rbLongQ1;

  @NonNull
  public final RadioButton rbLongQ10;

  @NonNull
  public final RadioButton rbLongQ2;

  @NonNull
  public final RadioButton rbLongQ3;

  @NonNull
  public final RadioButton rbLongQ4;

  @NonNull
  public final RadioButton rbLongQ5;

  @NonNull
  public final RadioButton rbLongQ6;

  @NonNull
  public final RadioButton rbLongQ7;

  @NonNull
  public final RadioButton rbLongQ8;

  @NonNull
  public final RadioButton rbLongQ9;

  @NonNull
  public final RadioButton rbShort;

  @NonNull
  public final RadioButton rbShortQ1;

  @NonNull
  public final RadioButton rbShortQ10;

  @NonNull
  public final RadioButton rbShortQ2;

  @NonNull
  public final RadioButton rbShortQ3;

  @NonNull
  public final RadioButton rbShortQ4;

  @NonNull
  public final RadioButton rbShortQ5;

  @NonNull
  public final RadioButton rbShortQ6;

  @NonNull
  public final RadioButton rbShortQ7;

  @NonNull
  public final RadioButton rbShortQ8;

  @NonNull
  public final RadioButton rbShortQ9;

  /**
   * Bound separately from the radio buttons. Which buttons belong to this group is set by the
   * layout, not by this class.
   */
  @NonNull
  public final RadioGroup rgDestination;

  @NonNull
  public final TextView tvDescription;

  /**
   * Takes 27 views in the same string order as the fields. Only bind calls it, after each child
   * has passed its null check.
   */
  private DialogQuestionDestinationBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout llLongSections, @NonNull LinearLayout llShortSections,
      @NonNull RadioButton rbLong, @NonNull RadioButton rbLongQ1, @NonNull RadioButton rbLongQ10,
      @NonNull RadioButton rbLongQ2, @NonNull RadioButton rbLongQ3, @NonNull RadioButton rbLongQ4,
      @NonNull RadioButton rbLongQ5, @NonNull RadioButton rbLongQ6, @NonNull RadioButton rbLongQ7,
      @NonNull RadioButton rbLongQ8, @NonNull RadioButton rbLongQ9, @NonNull RadioButton rbShort,
      @NonNull RadioButton rbShortQ1, @NonNull RadioButton rbShortQ10, @NonNull RadioButton rbShortQ2,
      @NonNull RadioButton rbShortQ3, @NonNull RadioButton rbShortQ4, @NonNull RadioButton rbShortQ5,
      @NonNull RadioButton rbShortQ6, @NonNull RadioButton rbShortQ7, @NonNull RadioButton rbShortQ8,
      @NonNull RadioButton rbShortQ9, @NonNull RadioGroup rgDestination,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.llLongSections = llLongSections;
    this.llShortSections = llShortSections;
    this.rbLong = rbLong;
    this.rbLongQ1 = rbLongQ1;
    this.rbLongQ10 = rbLongQ10;
    this.rbLongQ2 = rbLongQ2;
    this.rbLongQ3 = rbLongQ3;
    this.rbLongQ4 = rbLongQ4;
    this.rbLongQ5 = rbLongQ5;
    this.rbLongQ6 = rbLongQ6;
    this.rbLongQ7 = rbLongQ7;
    this.rbLongQ8 = rbLongQ8;
    this.rbLongQ9 = rbLongQ9;
    this.rbShort = rbShort;
    this.rbShortQ1 = rbShortQ1;
    this.rbShortQ10 = rbShortQ10;
    this.rbShortQ2 = rbShortQ2;
    this.rbShortQ3 = rbShortQ3;
    this.rbShortQ4 = rbShortQ4;
    this.rbShortQ5 = rbShortQ5;
    this.rbShortQ6 = rbShortQ6;
    this.rbShortQ7 = rbShortQ7;
    this.rbShortQ8 = rbShortQ8;
    this.rbShortQ9 = rbShortQ9;
    this.rgDestination = rgDestination;
    this.tvDescription = tvDescription;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuestionDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and gets no container LayoutParams, so the
    // caller decides its size when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuestionDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's ScrollView rather than
    // parent, which keeps bind searching the right tree. A true attachToParent needs a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.dialog_question_destination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuestionDestinationBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // A miss at any of the 26 lookups breaks out of this labeled block straight to the throw, with
    // id naming that lookup; the return is reached only when all succeed.
    missingId: {
      id = R.id.llLongSections;
      LinearLayout llLongSections = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLongSections == null) {
        break missingId;
      }

      id = R.id.llShortSections;
      LinearLayout llShortSections = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llShortSections == null) {
        break missingId;
      }

      id = R.id.rbLong;
      RadioButton rbLong = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbLong == null) {
        break missingId;
      }

      id = R.id.rbLongQ1;
      RadioButton rbLongQ1 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbLongQ1 == null) {
        break missingId;
      }

      // Q10 is checked right after Q1 because the order is by string. Example: if rbLongQ2 and
      // rbLongQ10 are both missing, the break happens at rbLongQ10 and the message names it, not
      // Q2.
      id = R.id.rbLongQ10;
      RadioButton rbLongQ10 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbLongQ10 == null) {
        break missingId;
      }

      id = R.id.rbLongQ2;
      RadioButton rbLongQ2 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbLongQ2 == null) {
        break missingId;
      }

      id = R.id.rbLongQ3;
      RadioButton rbLongQ3 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbLongQ3 == null) {
        break missingId;
      }

      id = R.id.rbLongQ4;
      RadioButton rbLongQ4 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbLongQ4 == null) {
        break missingId;
      }

      id = R.id.rbLongQ5;
      RadioButton rbLongQ5 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbLongQ5 == null) {
        break missingId;
      }

      id = R.id.rbLongQ6;
      RadioButton rbLongQ6 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbLongQ6 == null) {
        break missingId;
      }

      id = R.id.rbLongQ7;
      RadioButton rbLongQ7 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbLongQ7 == null) {
        break missingId;
      }

      id = R.id.rbLongQ8;
      RadioButton rbLongQ8 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbLongQ8 == null) {
        break missingId;
      }

      id = R.id.rbLongQ9;
      RadioButton rbLongQ9 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbLongQ9 == null) {
        break missingId;
      }

      // The short set mirrors the long set: rbShort, then Q1, Q10 and Q2 to Q9. All long-set
      // lookups come first, so a missing long-set button is reported before any missing short-set
      // one.
      id = R.id.rbShort;
      RadioButton rbShort = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbShort == null) {
        break missingId;
      }

      id = R.id.rbShortQ1;
      RadioButton rbShortQ1 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbShortQ1 == null) {
        break missingId;
      }

      id = R.id.rbShortQ10;
      RadioButton rbShortQ10 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbShortQ10 == null) {
        break missingId;
      }

      id = R.id.rbShortQ2;
      RadioButton rbShortQ2 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbShortQ2 == null) {
        break missingId;
      }

      id = R.id.rbShortQ3;
      RadioButton rbShortQ3 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbShortQ3 == null) {
        break missingId;
      }

      id = R.id.rbShortQ4;
      RadioButton rbShortQ4 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbShortQ4 == null) {
        break missingId;
      }

      id = R.id.rbShortQ5;
      RadioButton rbShortQ5 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbShortQ5 == null) {
        break missingId;
      }

      id = R.id.rbShortQ6;
      RadioButton rbShortQ6 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbShortQ6 == null) {
        break missingId;
      }

      id = R.id.rbShortQ7;
      RadioButton rbShortQ7 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbShortQ7 == null) {
        break missingId;
      }

      id = R.id.rbShortQ8;
      RadioButton rbShortQ8 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbShortQ8 == null) {
        break missingId;
      }

      id = R.id.rbShortQ9;
      RadioButton rbShortQ9 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbShortQ9 == null) {
        break missingId;
      }

      // rgDestination and tvDescription are checked last, so they are searched only after all 24
      // earlier lookups succeed.
      id = R.id.rgDestination;
      RadioGroup rgDestination = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgDestination == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ScrollView fails
      // with ClassCastException after the full search, not with the missing-view message.
      return new DialogQuestionDestinationBinding((ScrollView) rootView, llLongSections,
          llShortSections, rbLong, rbLongQ1, rbLongQ10, rbLongQ2, rbLongQ3, rbLongQ4, rbLongQ5,
          rbLongQ6, rbLongQ7, rbLongQ8, rbLongQ9, rbShort, rbShortQ1, rbShortQ10, rbShortQ2,
          rbShortQ3, rbShortQ4, rbShortQ5, rbShortQ6, rbShortQ7, rbShortQ8, rbShortQ9, rgDestination,
          tvDescription);
    }
    // Only a break reaches this line; getResourceName converts the id of the failed lookup into
    // the name put into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
