/*
 * Binds the item_editable_mcq layout: a CardView root holding four ImageButtons, five MathViews
 * from the katex library, two LinearLayouts and two TextViews. The inflate overloads inflate the
 * layout and pass its root to bind. bind resolves all thirteen children in declaration order and
 * builds the binding only when each exists. A missing one stops the sequence and raises a
 * NullPointerException naming that ID, so a live binding always has thirteen usable views plus the
 * root.
 */
package com.daldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.daldalor.R;

import katex.hourglass.in.mathlib.MathView;

import androidx.viewbinding.ViewBindings;

public final class ItemEditableMcqBinding {
  /**
   * This is the view passed to bind, cast to CardView after all thirteen lookups succeed.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final ImageButton btnEdit;

  @NonNull
  public final ImageButton btnEditSection;

  @NonNull
  public final ImageButton btndrage;

  /**
   * The four option views and katexViewQuestion all share the MathView type. Each option is bound
   * to its own numbered ID, so katexViewOption1 always maps to R.id.katexViewOption1.
   */
  @NonNull
  public final MathView katexViewOption1;

  @NonNull
  public final MathView katexViewOption2;

  @NonNull
  public final MathView katexViewOption3;

  @NonNull
  public final MathView katexViewOption4;

  @NonNull
  public final MathView katexViewQuestion;

  @NonNull
  public final LinearLayout mcqLayout;

  /**
   * Bound from R.id.sectionHeaderLayout. It is looked up like every other child, so the layout
   * must contain it even when no section header is shown.
   */
  @NonNull
  public final LinearLayout sectionHeaderLayout;

  @NonNull
  public final TextView tvQuestionNumber;

  @NonNull
  public final TextView tvSectionHeader;

  /**
   * Private constructor taking thirteen children after the root. Its parameter order must match
   * the call at the end of bind, and several neighbours share a type, so a swap there would
   * compile silently.
   */
  private ItemEditableMcqBinding(@NonNull final CardView rootView,
      @NonNull final ImageButton btnDelete, @NonNull final ImageButton btnEdit,
      @NonNull final ImageButton btnEditSection, @NonNull final ImageButton btndrage,
      @NonNull final MathView katexViewOption1, @NonNull final MathView katexViewOption2,
      @NonNull final MathView katexViewOption3, @NonNull final MathView katexViewOption4,
      @NonNull final MathView katexViewQuestion, @NonNull final LinearLayout mcqLayout,
      @NonNull final LinearLayout sectionHeaderLayout, @NonNull final TextView tvQuestionNumber,
      @NonNull final TextView tvSectionHeader) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnEditSection = btnEditSection;
    this.btndrage = btndrage;
    this.katexViewOption1 = katexViewOption1;
    this.katexViewOption2 = katexViewOption2;
    this.katexViewOption3 = katexViewOption3;
    this.katexViewOption4 = katexViewOption4;
    this.katexViewQuestion = katexViewQuestion;
    this.mcqLayout = mcqLayout;
    this.sectionHeaderLayout = sectionHeaderLayout;
    this.tvQuestionNumber = tvQuestionNumber;
    this.tvSectionHeader = tvSectionHeader;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditableMcqBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null for addView. Otherwise parent only
   * supplies layout params for the card.
   */
  @NonNull
  public static ItemEditableMcqBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_editable_mcq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditableMcqBinding bind(@NonNull final View rootView) {
    // Each required child is looked up in turn; the first missing one is named in the error.
    int id;
    // Each lookup searches only below this root, so IDs such as btnDelete, btnEdit, btndrage and
    // tv_question_number, which also appear in item_editable_long, resolve only to views within
    // this item.
    missingId: {
      id = R.id.btnDelete;
      final ImageButton btnDelete = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      final ImageButton btnEdit = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnEditSection;
      final ImageButton btnEditSection = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnEditSection == null) {
        break missingId;
      }

      id = R.id.btndrage;
      final ImageButton btndrage = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btndrage == null) {
        break missingId;
      }

      // The option lookups run in order 1 to 4. If options 2 and 3 are both absent, only
      // R.id.katexViewOption2 is reported, because the break stops the sequence there.
      id = R.id.katexViewOption1;
      final MathView katexViewOption1 = (MathView) ViewBindings.findChildViewById(rootView, id);
      if (katexViewOption1 == null) {
        break missingId;
      }

      id = R.id.katexViewOption2;
      final MathView katexViewOption2 = (MathView) ViewBindings.findChildViewById(rootView, id);
      if (katexViewOption2 == null) {
        break missingId;
      }

      id = R.id.katexViewOption3;
      final MathView katexViewOption3 = (MathView) ViewBindings.findChildViewById(rootView, id);
      if (katexViewOption3 == null) {
        break missingId;
      }

      id = R.id.katexViewOption4;
      final MathView katexViewOption4 = (MathView) ViewBindings.findChildViewById(rootView, id);
      if (katexViewOption4 == null) {
        break missingId;
      }

      id = R.id.katexViewQuestion;
      final MathView katexViewQuestion = (MathView) ViewBindings.findChildViewById(rootView, id);
      if (katexViewQuestion == null) {
        break missingId;
      }

      // Both LinearLayout IDs must name LinearLayout instances, or the cast throws a
      // ClassCastException before the null check runs.
      id = R.id.mcqLayout;
      final LinearLayout mcqLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mcqLayout == null) {
        break missingId;
      }

      id = R.id.sectionHeaderLayout;
      final LinearLayout sectionHeaderLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionHeaderLayout == null) {
        break missingId;
      }

      id = R.id.tv_question_number;
      final TextView tvQuestionNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionNumber == null) {
        break missingId;
      }

      // This is the last lookup, so its success is what lets control fall through to the return
      // below.
      id = R.id.tvSectionHeader;
      final TextView tvSectionHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSectionHeader == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups return non-null. The cast needs the layout's top
      // view to be a CardView.
      return new ItemEditableMcqBinding((CardView) rootView, btnDelete, btnEdit, btnEditSection,
          btndrage, katexViewOption1, katexViewOption2, katexViewOption3, katexViewOption4,
          katexViewQuestion, mcqLayout, sectionHeaderLayout, tvQuestionNumber, tvSectionHeader);
    }
    // Only a break leads here, so id names the failed lookup. With only mcqLayout absent, the nine
    // earlier lookups succeed, id is left as R.id.mcqLayout, and that resource name goes into the
    // message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
