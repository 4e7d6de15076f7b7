/*
 * Binds the test_activity_layout layout, a LinearLayout root that holds a Toolbar with id
 * test_toolbar, and exposes both as typed fields. Both inflate overloads end in bind, which looks
 * the toolbar up among the root's children and throws if it is absent.
 */
package com.evtetec.mvi.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.mvi.android.R;

public final class TestActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar testToolbar;

  private TestActivityLayoutBinding(@NonNull LinearLayout rootView, @NonNull Toolbar testToolbar) {
    this.rootView = rootView;
    this.testToolbar = testToolbar;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so a true flag with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.test_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestActivityLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each missing-view check record its id and break to one shared error
    // path. With one required view there is a single check.
    missingId: {
      Toolbar testToolbar = ViewBindings.findChildViewById(rootView, R.id.test_toolbar);
      if (testToolbar == null) {
        id = R.id.test_toolbar;
        break missingId;
      }

      return new TestActivityLayoutBinding((LinearLayout) rootView, testToolbar);
    }
    // Turns the id into its full resource name in package:type/entry form, so the error names the
    // missing view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
