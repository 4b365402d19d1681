package br.com.lanranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanranex.R;

public final class FragmentHardwareTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHWTest;

  /**
   * Container that hosts fragments; this binding only stores the reference and manages no fragment
   * in it.
   */
  @NonNull
  public final FragmentContainerView cvHWTest;

  private FragmentHardwareTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHWTest, @NonNull FragmentContainerView cvHWTest) {
    this.rootView = rootView;
    this.clHWTest = clHWTest;
    this.cvHWTest = cvHWTest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHardwareTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHardwareTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, which runs only when attachToParent is true and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_hardware_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHardwareTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is the clHWTest view itself, so a root that is not a ConstraintLayout throws
      // ClassCastException before cvHWTest is looked up.
      ConstraintLayout clHWTest = (ConstraintLayout) rootView;

      id = R.id.cvHWTest;
      FragmentContainerView cvHWTest = ViewBindings.findChildViewById(rootView, id);
      if (cvHWTest == null) {
        break missingId;
      }

      return new FragmentHardwareTestBinding((ConstraintLayout) rootView, clHWTest, cvHWTest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
