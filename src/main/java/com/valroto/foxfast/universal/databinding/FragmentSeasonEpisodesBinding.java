/*
 * Declares the view fields and bindable variables for the season episodes layout, together with
 * the factory methods that create a binding for it. The checkbox, its RelativeLayout container and
 * a TextView are fixed at construction. The model, checkbox callback and activity sit in protected
 * fields whose setters a concrete subclass must supply. Every inflate and bind overload ends in a
 * ViewDataBinding helper called with R.layout.fragment_season_episodes.
 */
package com.valroto.foxfast.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.activities.MainActivity;
import com.valroto.foxfast.universal.callbacks.CheckboxCallback;
import com.valroto.foxfast.universal.model.EpisodesModel;

public abstract class FragmentSeasonEpisodesBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final RelativeLayout rlCheckbox;

  @NonNull
  public final TextView tvShowOnlyAvailable;

  @Bindable
  protected EpisodesModel mData;

  @Bindable
  protected CheckboxCallback mCheckBoxCallback;

  @Bindable
  protected MainActivity mActivity;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass registers; the
   * three views are stored as given.
   */
  protected FragmentSeasonEpisodesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, RelativeLayout rlCheckbox, TextView tvShowOnlyAvailable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.rlCheckbox = rlCheckbox;
    this.tvShowOnlyAvailable = tvShowOnlyAvailable;
  }

  /**
   * The setters are abstract so the concrete binding can mark its own dirty bits and request a
   * rebind; each getter only returns its stored field.
   */
  public abstract void setData(@Nullable EpisodesModel data);

  @Nullable
  public EpisodesModel getData() {
    return mData;
  }

  public abstract void setCheckBoxCallback(@Nullable CheckboxCallback checkBoxCallback);

  @Nullable
  public CheckboxCallback getCheckBoxCallback() {
    return mCheckBoxCallback;
  }

  public abstract void setActivity(@Nullable MainActivity activity);

  @Nullable
  public MainActivity getActivity() {
    return mActivity;
  }

  /**
   * Overloads without a component pass DataBindingUtil.getDefaultComponent(); the deprecated ones
   * take the component explicitly.
   */
  @NonNull
  public static FragmentSeasonEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSeasonEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSeasonEpisodesBinding>inflateInternal(inflater, R.layout.fragment_season_episodes, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSeasonEpisodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSeasonEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentSeasonEpisodesBinding>inflateInternal(inflater, R.layout.fragment_season_episodes, null, false, component);
  }

  @NonNull
  public static FragmentSeasonEpisodesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSeasonEpisodesBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view was inflated from
    // fragment_season_episodes.
    return (FragmentSeasonEpisodesBinding)bind(component, view, R.layout.fragment_season_episodes);
  }
}
