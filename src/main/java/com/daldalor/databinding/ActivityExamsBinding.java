/*
 * Binds the exams layout's toolbar, class spinner, exam name and date inputs, subjects container,
 * create button and card, progress bar, exam list and empty-state text to typed fields. inflate
 * builds the view tree and passes its root to bind. bind resolves the ten children in a fixed
 * order and either returns an instance with every field set or throws, naming the first child it
 * could not find.
 */
package com.daldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.daldalor.R;

import androidx.viewbinding.ViewBindings;

/**
 * Fields are final, so a new instance is needed whenever the layout is inflated again.
 */
public final class ActivityExamsBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCreateExam;

  @NonNull
  public final MaterialCardView cardCreateExam;

  @NonNull
  public final TextInputEditText etExamDate;

  @NonNull
  public final TextInputEditText etExamName;

  @NonNull
  public final LinearLayout layoutSubjects;

  /**
   * A plain ProgressBar here; the same id name is bound to a different class in another layout, so
   * each layout's type must match its own binding's cast.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvExams;

  @NonNull
  public final Spinner spinnerClass;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private; instances come only from bind after all ten lookups succeed.
   */
  private ActivityExamsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCreateExam, @NonNull MaterialCardView cardCreateExam,
      @NonNull TextInputEditText etExamDate, @NonNull TextInputEditText etExamName,
      @NonNull LinearLayout layoutSubjects, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvExams, @NonNull Spinner spinnerClass,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.btnCreateExam = btnCreateExam;
    this.cardCreateExam = cardCreateExam;
    this.etExamDate = etExamDate;
    this.etExamName = etExamName;
    this.layoutSubjects = layoutSubjects;
    this.progressBar = progressBar;
    this.rvExams = rvExams;
    this.spinnerClass = spinnerClass;
    this.toolbar = toolbar;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; placing it is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout's own root comes back for bind, while the parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_exams, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Breaking from this block skips the return and reaches the throw with id set to the failed
    // lookup.
    missingId: {
      id = R.id.btnCreateExam;
      MaterialButton btnCreateExam = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCreateExam == null) {
        break missingId;
      }

      id = R.id.cardCreateExam;
      MaterialCardView cardCreateExam =
          (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardCreateExam == null) {
        break missingId;
      }

      id = R.id.etExamDate;
      TextInputEditText etExamDate = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etExamDate == null) {
        break missingId;
      }

      id = R.id.etExamName;
      TextInputEditText etExamName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etExamName == null) {
        break missingId;
      }

      id = R.id.layoutSubjects;
      LinearLayout layoutSubjects = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSubjects == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The id toolbar and progressBar ints are shared by every layout that uses those names; the
      // search is confined to this root, so matching views elsewhere are ignored.
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvExams;
      RecyclerView rvExams = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvExams == null) {
        break missingId;
      }

      id = R.id.spinnerClass;
      // A view with this id that is not a Spinner fails the cast with ClassCastException rather
      // than the missing-view error.
      Spinner spinnerClass = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerClass == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Every required child was found when execution gets here.
      return new ActivityExamsBinding((LinearLayout) rootView, btnCreateExam, cardCreateExam,
          etExamDate, etExamName, layoutSubjects, progressBar, rvExams, spinnerClass, toolbar,
          tvEmpty);
    }
    // Resolves the failing int id to its full resource name for the message. For example, if
    // spinnerClass and tvEmpty are both absent, only spinnerClass is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
