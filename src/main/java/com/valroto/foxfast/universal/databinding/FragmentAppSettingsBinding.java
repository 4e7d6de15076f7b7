/*
 * Wraps the fragment_app_settings layout, exposing two row containers, the cellular downloads
 * switch and four text views as final fields. Callers either inflate a new tree or pass an
 * existing one to bind, and both paths end in bind. bind finds each required child by ID and fails
 * fast with a NullPointerException naming the first absent one, so a successfully created binding
 * never holds a null view.
 */
package com.valroto.foxfast.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.foxfast.universal.R;

/**
 * A view binding class for the layout {@code fragment_app_settings.xml}.
 * The instance of this class holds a reference to container views found in the layouts.
 */
public final class FragmentAppSettingsBinding implements ViewBinding {
  /**
   * FrameLayout root handed back by getRoot; bind casts the passed view to this type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout rlCellular;

  @NonNull
  public final RelativeLayout rlDownloadsLocation;

  /**
   * Typed as android.widget.Switch, so the layout must declare that class at this ID or the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Switch switchDownloadsCellular;

  @NonNull
  public final TextView tvAppSettingsHeader;

  @NonNull
  public final TextView tvDownloadLocation;

  @NonNull
  public final TextView tvDownloadLocationStorage;

  @NonNull
  public final TextView tvDownloads;

  /**
   * Takes the root and the seven children in field order, and only bind calls it.
   */
  private FragmentAppSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout rlCellular, @NonNull RelativeLayout rlDownloadsLocation,
      @NonNull Switch switchDownloadsCellular, @NonNull TextView tvAppSettingsHeader,
      @NonNull TextView tvDownloadLocation, @NonNull TextView tvDownloadLocationStorage,
      @NonNull TextView tvDownloads) {
    this.rootView = rootView;
    this.rlCellular = rlCellular;
    this.rlDownloadsLocation = rlDownloadsLocation;
    this.switchDownloadsCellular = switchDownloadsCellular;
    this.tvAppSettingsHeader = tvAppSettingsHeader;
    this.tvDownloadLocation = tvDownloadLocation;
    this.tvDownloadLocationStorage = tvDownloadLocationStorage;
    this.tvDownloads = tvDownloads;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater keeps the returned view as the layout root. When attachToParent
   * is true, that root is then added to parent, which must be non-null.
   */
  @NonNull
  public static FragmentAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_app_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The id variable is reassigned before each lookup, so after a break it names the view that was
   * not found. For example, with rl_cellular and rl_downloads_location present but
   * switch_downloads_cellular absent, control leaves the block with id set to that switch's ID.
   */
  @NonNull
  public static FragmentAppSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.rl_cellular;
      RelativeLayout rlCellular = ViewBindings.findChildViewById(rootView, id);
      if (rlCellular == null) {
        break missingId;
      }

      id = R.id.rl_downloads_location;
      RelativeLayout rlDownloadsLocation = ViewBindings.findChildViewById(rootView, id);
      if (rlDownloadsLocation == null) {
        break missingId;
      }

      id = R.id.switch_downloads_cellular;
      Switch switchDownloadsCellular = ViewBindings.findChildViewById(rootView, id);
      if (switchDownloadsCellular == null) {
        break missingId;
      }

      id = R.id.tv_app_settings_header;
      TextView tvAppSettingsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvAppSettingsHeader == null) {
        break missingId;
      }

      id = R.id.tv_download_location;
      TextView tvDownloadLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadLocation == null) {
        break missingId;
      }

      id = R.id.tv_download_location_storage;
      TextView tvDownloadLocationStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadLocationStorage == null) {
        break missingId;
      }

      id = R.id.tv_downloads;
      TextView tvDownloads = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloads == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new FragmentAppSettingsBinding((FrameLayout) rootView, rlCellular,
          rlDownloadsLocation, switchDownloadsCellular, tvAppSettingsHeader, tvDownloadLocation,
          tvDownloadLocationStorage, tvDownloads);
    }
    // The exception message joins the fixed prefix with the resource name, for example ending in
    // id/switch_downloads_cellular.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
