/*
 * Turns inflated layout views into their typed binding objects, and answers the data binding
 * library's lookups between tags, layout resource ids and binding property ids. A layout resource
 * id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a small key from 1 to 35. A switch
 * on that key then checks the root view's string tag to pick the binding class, including a
 * landscape variant for two layouts. getLayoutId goes the other way, from a tag string to a
 * resource id, through InnerLayoutIdLookup, while convertBrIdToString maps numeric property ids to
 * their names through InnerBrLookup. All tables are static and filled once in static initializers,
 * so instances hold no state of their own.
 */
package com.valroto.foxfast.universal;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxfast.universal.databinding.FragmentDetailsBindingImpl;
import com.valroto.foxfast.universal.databinding.FragmentEmulationBindingImpl;
import com.valroto.foxfast.universal.databinding.FragmentEnvironmentBindingImpl;
import com.valroto.foxfast.universal.databinding.FragmentEpisodeTitleDetailsBindingImpl;
import com.valroto.foxfast.universal.databinding.FragmentEpisodeTitleDetailsBindingLandImpl;
import com.valroto.foxfast.universal.databinding.FragmentEpisodesBindingImpl;
import com.valroto.foxfast.universal.databinding.FragmentExtrasBindingImpl;
import com.valroto.foxfast.universal.databinding.FragmentHomePageBindingImpl;
import com.valroto.foxfast.universal.databinding.FragmentSaveSearchBindingImpl;
import com.valroto.foxfast.universal.databinding.FragmentSearchSmartBindingImpl;
import com.valroto.foxfast.universal.databinding.FragmentSeasonDetailsBindingImpl;
import com.valroto.foxfast.universal.databinding.FragmentSeasonEpisodesBindingImpl;
import com.valroto.foxfast.universal.databinding.FragmentSeasonExtrasBindingImpl;
import com.valroto.foxfast.universal.databinding.FragmentSeasonSelectorBindingImpl;
import com.valroto.foxfast.universal.databinding.FragmentSeasonTitleDetailsBindingImpl;
import com.valroto.foxfast.universal.databinding.FragmentSeasonTitleDetailsBindingLandImpl;
import com.valroto.foxfast.universal.databinding.FragmentSelectQualityBindingImpl;
import com.valroto.foxfast.universal.databinding.FragmentSnowmanBindingImpl;
import com.valroto.foxfast.universal.databinding.FragmentTemplateCategoryBindingImpl;
import com.valroto.foxfast.universal.databinding.FragmentVersionsBindingImpl;
import com.valroto.foxfast.universal.databinding.RecyclerviewBindingEpisodesBindingImpl;
import com.valroto.foxfast.universal.databinding.RecyclerviewBindingExtrasBindingImpl;
import com.valroto.foxfast.universal.databinding.RecyclerviewCategoryScreenerBindingImpl;
import com.valroto.foxfast.universal.databinding.RecyclerviewRowAutocompleteBindingImpl;
import com.valroto.foxfast.universal.databinding.RecyclerviewRowEmulationBindingImpl;
import com.valroto.foxfast.universal.databinding.RecyclerviewRowEnvironmentBindingImpl;
import com.valroto.foxfast.universal.databinding.RecyclerviewRowEpisodeBindingImpl;
import com.valroto.foxfast.universal.databinding.RecyclerviewRowHomepageBindingImpl;
import com.valroto.foxfast.universal.databinding.RecyclerviewRowQualityBindingImpl;
import com.valroto.foxfast.universal.databinding.RecyclerviewRowSearchesBindingImpl;
import com.valroto.foxfast.universal.databinding.RecyclerviewRowSeasonBindingImpl;
import com.valroto.foxfast.universal.databinding.RecyclerviewRowSeasonSelectorBindingImpl;
import com.valroto.foxfast.universal.databinding.RecyclerviewRowSnowmanBindingImpl;
import com.valroto.foxfast.universal.databinding.RecyclerviewRowSpotlightBindingImpl;
import com.valroto.foxfast.universal.databinding.RecyclerviewRowVersionBindingImpl;
import com.valroto.foxfast.universal.databinding.RecyclerviewSearchScreenerBindingImpl;
import com.valroto.foxfast.universal.databinding.RecyclerviewTemplateItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper so the data binding library can call it to create bindings. It declares
 * no instance fields, so every instance behaves the same and each lookup goes through the static
 * tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Compact keys for the switch in getDataBinder, numbered 1 to 35 with no gaps. Zero is left
   * unused because SparseIntArray.get returns 0 for a key it does not hold, so 0 can stand for an
   * unknown layout.
   */
  private static final int LAYOUT_FRAGMENTDETAILS = 1;

  private static final int LAYOUT_FRAGMENTEMULATION = 2;

  private static final int LAYOUT_FRAGMENTENVIRONMENT = 3;

  private static final int LAYOUT_FRAGMENTEPISODETITLEDETAILS = 4;

  private static final int LAYOUT_FRAGMENTEPISODES = 5;

  private static final int LAYOUT_FRAGMENTEXTRAS = 6;

  private static final int LAYOUT_FRAGMENTHOMEPAGE = 7;

  private static final int LAYOUT_FRAGMENTSAVESEARCH = 8;

  private static final int LAYOUT_FRAGMENTSEARCHSMART = 9;

  private static final int LAYOUT_FRAGMENTSEASONDETAILS = 10;

  private static final int LAYOUT_FRAGMENTSEASONEPISODES = 11;

  private static final int LAYOUT_FRAGMENTSEASONEXTRAS = 12;

  private static final int LAYOUT_FRAGMENTSEASONSELECTOR = 13;

  private static final int LAYOUT_FRAGMENTSEASONTITLEDETAILS = 14;

  private static final int LAYOUT_FRAGMENTSELECTQUALITY = 15;

  private static final int LAYOUT_FRAGMENTSNOWMAN = 16;

  private static final int LAYOUT_FRAGMENTTEMPLATECATEGORY = 17;

  private static final int LAYOUT_FRAGMENTVERSIONS = 18;

  /**
   * Keys 19 to 35 cover the layouts whose names begin with recyclerview. A new layout needs a new
   * distinct positive key, a put in the static block below, a switch case and its tag in
   * InnerLayoutIdLookup.
   */
  private static final int LAYOUT_RECYCLERVIEWBINDINGEPISODES = 19;

  private static final int LAYOUT_RECYCLERVIEWBINDINGEXTRAS = 20;

  private static final int LAYOUT_RECYCLERVIEWCATEGORYSCREENER = 21;

  private static final int LAYOUT_RECYCLERVIEWROWAUTOCOMPLETE = 22;

  private static final int LAYOUT_RECYCLERVIEWROWEMULATION = 23;

  private static final int LAYOUT_RECYCLERVIEWROWENVIRONMENT = 24;

  private static final int LAYOUT_RECYCLERVIEWROWEPISODE = 25;

  private static final int LAYOUT_RECYCLERVIEWROWHOMEPAGE = 26;

  private static final int LAYOUT_RECYCLERVIEWROWQUALITY = 27;

  private static final int LAYOUT_RECYCLERVIEWROWSEARCHES = 28;

  private static final int LAYOUT_RECYCLERVIEWROWSEASON = 29;

  private static final int LAYOUT_RECYCLERVIEWROWSEASONSELECTOR = 30;

  private static final int LAYOUT_RECYCLERVIEWROWSNOWMAN = 31;

  private static final int LAYOUT_RECYCLERVIEWROWSPOTLIGHT = 32;

  private static final int LAYOUT_RECYCLERVIEWROWVERSION = 33;

  private static final int LAYOUT_RECYCLERVIEWSEARCHSCREENER = 34;

  /**
   * The last key, 35, equals the number of layouts and the initial capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static final int LAYOUT_RECYCLERVIEWTEMPLATEITEM = 35;

  /**
   * Maps each layout resource id, whose values come from R and are neither small nor contiguous,
   * to one of the keys above; reading an id that was never put yields 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(35);

  static {
    // Filled once when the class is initialized, before any getDataBinder call can read it. For
    // example, R.layout.fragment_episodes is stored with the key 5, which the switch then handles
    // as LAYOUT_FRAGMENTEPISODES.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valroto.foxfast.universal.R.layout.fragment_details, LAYOUT_FRAGMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valroto.foxfast.universal.R.layout.fragment_emulation, LAYOUT_FRAGMENTEMULATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valroto.foxfast.universal.R.layout.fragment_environment, LAYOUT_FRAGMENTENVIRONMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valroto.foxfast.universal.R.layout.fragment_episode_title_details, LAYOUT_FRAGMENTEPISODETITLEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valroto.foxfast.universal.R.layout.fragment_episodes, LAYOUT_FRAGMENTEPISODES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valroto.foxfast.universal.R.layout.fragment_extras, LAYOUT_FRAGMENTEXTRAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valroto.foxfast.universal.R.layout.fragment_home_page, LAYOUT_FRAGMENTHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valroto.foxfast.universal.R.layout.fragment_save_search, LAYOUT_FRAGMENTSAVESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valroto.foxfast.universal.R.layout.fragment_search_smart, LAYOUT_FRAGMENTSEARCHSMART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valroto.foxfast.universal.R.layout.fragment_season_details, LAYOUT_FRAGMENTSEASONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valroto.foxfast.universal.R.layout.fragment_season_episodes, LAYOUT_FRAGMENTSEASONEPISODES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valroto.foxfast.universal.R.layout.fragment_season_extras, LAYOUT_FRAGMENTSEASONEXTRAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valroto.foxfast.universal.R.layout.fragment_season_selector, LAYOUT_FRAGMENTSEASONSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valroto.foxfast.universal.R.layout.fragment_season_title_details, LAYOUT_FRAGMENTSEASONTITLEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valroto.foxfast.universal.R.layout.fragment_select_quality, LAYOUT_FRAGMENTSELECTQUALITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valroto.foxfast.universal.R.layout.fragment_snowman, LAYOUT_FRAGMENTSNOWMAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valroto.foxfast.universal.R.layout.fragment_template_category, LAYOUT_FRAGMENTTEMPLATECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valroto.foxfast.universal.R.layout.fragment_versions, LAYOUT_FRAGMENTVERSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valroto.foxfast.universal.R.layout.recyclerview_binding_episodes, LAYOUT_RECYCLERVIEWBINDINGEPISODES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valroto.foxfast.universal.R.layout.recyclerview_binding_extras, LAYOUT_RECYCLERVIEWBINDINGEXTRAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valroto.foxfast.universal.R.layout.recyclerview_category_screener, LAYOUT_RECYCLERVIEWCATEGORYSCREENER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valroto.foxfast.universal.R.layout.recyclerview_row_autocomplete, LAYOUT_RECYCLERVIEWROWAUTOCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valroto.foxfast.universal.R.layout.recyclerview_row_emulation, LAYOUT_RECYCLERVIEWROWEMULATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valroto.foxfast.universal.R.layout.recyclerview_row_environment, LAYOUT_RECYCLERVIEWROWENVIRONMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valroto.foxfast.universal.R.layout.recyclerview_row_episode, LAYOUT_RECYCLERVIEWROWEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valroto.foxfast.universal.R.layout.recyclerview_row_homepage, LAYOUT_RECYCLERVIEWROWHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valroto.foxfast.universal.R.layout.recyclerview_row_quality, LAYOUT_RECYCLERVIEWROWQUALITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valroto.foxfast.universal.R.layout.recyclerview_row_searches, LAYOUT_RECYCLERVIEWROWSEARCHES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valroto.foxfast.universal.R.layout.recyclerview_row_season, LAYOUT_RECYCLERVIEWROWSEASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valroto.foxfast.universal.R.layout.recyclerview_row_season_selector, LAYOUT_RECYCLERVIEWROWSEASONSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valroto.foxfast.universal.R.layout.recyclerview_row_snowman, LAYOUT_RECYCLERVIEWROWSNOWMAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valroto.foxfast.universal.R.layout.recyclerview_row_spotlight, LAYOUT_RECYCLERVIEWROWSPOTLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valroto.foxfast.universal.R.layout.recyclerview_row_version, LAYOUT_RECYCLERVIEWROWVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valroto.foxfast.universal.R.layout.recyclerview_search_screener, LAYOUT_RECYCLERVIEWSEARCHSCREENER);
    // After this put every key from 1 to 35 is stored exactly once, one for each case in the
    // switch below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valroto.foxfast.universal.R.layout.recyclerview_template_item, LAYOUT_RECYCLERVIEWTEMPLATEITEM);
  }

  /**
   * Builds the binding for one inflated root view. Ids this mapper does not know give key 0 and
   * fall through to the final return null. For a known id, the view's tag must be set and must
   * equal the exact string of one variant of that layout, or an exception is thrown, so a
   * mismatched tag never yields a binding of the wrong class.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // No negative keys are ever stored, so this test only separates layouts listed in the table
    // from those that are not.
    if(localizedLayoutId > 0) {
      // The tag is read as an Object and compared with String.equals on each literal, so a
      // non-String tag fails every comparison and reaches the IllegalArgumentException of its
      // case.
      final Object tag = view.getTag();
      // A missing tag is caught before the switch, so any known layout without a tag fails with
      // this one message rather than the per-layout one.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Every case follows one pattern: the tag names the resource folder and layout with a _0
        // suffix, a match constructs the binding from the given component and view, and anything
        // else throws. Example: layoutId R.layout.fragment_details gives key 1, and the tag
        // "layout/fragment_details_0" returns a FragmentDetailsBindingImpl.
        case  LAYOUT_FRAGMENTDETAILS: {
          if ("layout/fragment_details_0".equals(tag)) {
            return new FragmentDetailsBindingImpl(component, view);
          }
          // The message names the expected layout and shows the tag that arrived. For example, a
          // view tagged "layout/fragment_extras_0" passed with R.layout.fragment_details lands
          // here.
          throw new IllegalArgumentException("The tag for fragment_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMULATION: {
          if ("layout/fragment_emulation_0".equals(tag)) {
            return new FragmentEmulationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_emulation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENVIRONMENT: {
          if ("layout/fragment_environment_0".equals(tag)) {
            return new FragmentEnvironmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_environment is invalid. Received: " + tag);
        }
        // This layout has two variants, so the tag decides the class. "layout/..." gives
        // FragmentEpisodeTitleDetailsBindingImpl and "layout-land/..." gives the Land class, while
        // both share the one resource id and so the one key 4.
        case  LAYOUT_FRAGMENTEPISODETITLEDETAILS: {
          if ("layout/fragment_episode_title_details_0".equals(tag)) {
            return new FragmentEpisodeTitleDetailsBindingImpl(component, view);
          }
          // Tested only after the portrait string fails. The two strings differ, so the order of
          // these tests does not change the result.
          if ("layout-land/fragment_episode_title_details_0".equals(tag)) {
            return new FragmentEpisodeTitleDetailsBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_episode_title_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEPISODES: {
          if ("layout/fragment_episodes_0".equals(tag)) {
            return new FragmentEpisodesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_episodes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXTRAS: {
          if ("layout/fragment_extras_0".equals(tag)) {
            return new FragmentExtrasBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_extras is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEPAGE: {
          if ("layout/fragment_home_page_0".equals(tag)) {
            return new FragmentHomePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAVESEARCH: {
          if ("layout/fragment_save_search_0".equals(tag)) {
            return new FragmentSaveSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_save_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHSMART: {
          if ("layout/fragment_search_smart_0".equals(tag)) {
            return new FragmentSearchSmartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_smart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEASONDETAILS: {
          if ("layout/fragment_season_details_0".equals(tag)) {
            return new FragmentSeasonDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_season_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEASONEPISODES: {
          if ("layout/fragment_season_episodes_0".equals(tag)) {
            return new FragmentSeasonEpisodesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_season_episodes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEASONEXTRAS: {
          if ("layout/fragment_season_extras_0".equals(tag)) {
            return new FragmentSeasonExtrasBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_season_extras is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEASONSELECTOR: {
          if ("layout/fragment_season_selector_0".equals(tag)) {
            return new FragmentSeasonSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_season_selector is invalid. Received: " + tag);
        }
        // Same two-variant scheme as key 4, with the landscape tag tested first. Both comparisons
        // are exact, so swapping them would return the same classes.
        case  LAYOUT_FRAGMENTSEASONTITLEDETAILS: {
          if ("layout-land/fragment_season_title_details_0".equals(tag)) {
            return new FragmentSeasonTitleDetailsBindingLandImpl(component, view);
          }
          if ("layout/fragment_season_title_details_0".equals(tag)) {
            return new FragmentSeasonTitleDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_season_title_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTQUALITY: {
          if ("layout/fragment_select_quality_0".equals(tag)) {
            return new FragmentSelectQualityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_quality is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSNOWMAN: {
          if ("layout/fragment_snowman_0".equals(tag)) {
            return new FragmentSnowmanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_snowman is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEMPLATECATEGORY: {
          if ("layout/fragment_template_category_0".equals(tag)) {
            return new FragmentTemplateCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_template_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERSIONS: {
          if ("layout/fragment_versions_0".equals(tag)) {
            return new FragmentVersionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_versions is invalid. Received: " + tag);
        }
        // The cases for keys 19 to 35 differ only in tag string and class. A layout added here
        // also needs its tag in InnerLayoutIdLookup, so that getLayoutId can resolve it.
        case  LAYOUT_RECYCLERVIEWBINDINGEPISODES: {
          if ("layout/recyclerview_binding_episodes_0".equals(tag)) {
            return new RecyclerviewBindingEpisodesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recyclerview_binding_episodes is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERVIEWBINDINGEXTRAS: {
          if ("layout/recyclerview_binding_extras_0".equals(tag)) {
            return new RecyclerviewBindingExtrasBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recyclerview_binding_extras is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERVIEWCATEGORYSCREENER: {
          if ("layout/recyclerview_category_screener_0".equals(tag)) {
            return new RecyclerviewCategoryScreenerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recyclerview_category_screener is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERVIEWROWAUTOCOMPLETE: {
          if ("layout/recyclerview_row_autocomplete_0".equals(tag)) {
            return new RecyclerviewRowAutocompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recyclerview_row_autocomplete is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERVIEWROWEMULATION: {
          if ("layout/recyclerview_row_emulation_0".equals(tag)) {
            return new RecyclerviewRowEmulationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recyclerview_row_emulation is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERVIEWROWENVIRONMENT: {
          if ("layout/recyclerview_row_environment_0".equals(tag)) {
            return new RecyclerviewRowEnvironmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recyclerview_row_environment is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERVIEWROWEPISODE: {
          if ("layout/recyclerview_row_episode_0".equals(tag)) {
            return new RecyclerviewRowEpisodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recyclerview_row_episode is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERVIEWROWHOMEPAGE: {
          if ("layout/recyclerview_row_homepage_0".equals(tag)) {
            return new RecyclerviewRowHomepageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recyclerview_row_homepage is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERVIEWROWQUALITY: {
          if ("layout/recyclerview_row_quality_0".equals(tag)) {
            return new RecyclerviewRowQualityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recyclerview_row_quality is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERVIEWROWSEARCHES: {
          if ("layout/recyclerview_row_searches_0".equals(tag)) {
            return new RecyclerviewRowSearchesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recyclerview_row_searches is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERVIEWROWSEASON: {
          if ("layout/recyclerview_row_season_0".equals(tag)) {
            return new RecyclerviewRowSeasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recyclerview_row_season is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERVIEWROWSEASONSELECTOR: {
          if ("layout/recyclerview_row_season_selector_0".equals(tag)) {
            return new RecyclerviewRowSeasonSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recyclerview_row_season_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERVIEWROWSNOWMAN: {
          if ("layout/recyclerview_row_snowman_0".equals(tag)) {
            return new RecyclerviewRowSnowmanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recyclerview_row_snowman is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERVIEWROWSPOTLIGHT: {
          if ("layout/recyclerview_row_spotlight_0".equals(tag)) {
            return new RecyclerviewRowSpotlightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recyclerview_row_spotlight is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERVIEWROWVERSION: {
          if ("layout/recyclerview_row_version_0".equals(tag)) {
            return new RecyclerviewRowVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recyclerview_row_version is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERVIEWSEARCHSCREENER: {
          if ("layout/recyclerview_search_screener_0".equals(tag)) {
            return new RecyclerviewSearchScreenerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recyclerview_search_screener is invalid. Received: " + tag);
        }
        // Last case. A key stored in the table without a matching case would leave the switch and
        // return null instead of throwing.
        case  LAYOUT_RECYCLERVIEWTEMPLATEITEM: {
          if ("layout/recyclerview_template_item_0".equals(tag)) {
            return new RecyclerviewTemplateItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recyclerview_template_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every stored
    // key has a case that either returns or throws.
    return null;
  }

  /**
   * Variant for a binding given several root views. A null or empty array returns null at once.
   * For a known layout, a missing tag on the first view throws; in every other case the method
   * returns null, so none of the layouts listed here is built from several roots by this method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method; an unknown id gives 0 and skips the tag check
    // entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the tags of the other views are never examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Resolves a view tag to a layout resource id, and returns 0 when the tag is null or not listed,
   * so callers can treat 0 as not found. Example: both
   * "layout-land/fragment_season_title_details_0" and "layout/fragment_season_title_details_0"
   * return R.layout.fragment_season_title_details.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 directly without touching InnerLayoutIdLookup, so that call does not
    // trigger loading its table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw a NullPointerException, so an unknown tag is turned into
    // 0 before the value is returned as an int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a numeric id from InnerBrLookup, or null when the id is outside
   * 0 to 110, since SparseArray.get returns null for missing keys. For example, 94 gives "title"
   * and 111 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a one-element list holding the base adapters mapper from the data binding library, so
   * the library can also ask that mapper about layouts and ids this class does not list. Each call
   * creates a new list and a new mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the id-to-name table in a nested class, so the table is built only when
   * convertBrIdToString first reads sKeys. Java class initialization makes that build run once,
   * even when several threads reach it together.
   */
  private static class InnerBrLookup {
    /**
     * Sized for the 111 entries put below: ids 0 to 110, in ascending order with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(111);

    static {
      // Id 0 maps to "_all", and the entries after it are sorted by name, so a name's position in
      // this list matches its id.
      sKeys.put(0, "_all");
      sKeys.put(1, "action");
      sKeys.put(2, "activity");
      sKeys.put(3, "airDate");
      sKeys.put(4, "alpha");
      sKeys.put(5, "autocomplete");
      sKeys.put(6, "autocompleteVisibility");
      sKeys.put(7, "backgroundColor");
      sKeys.put(8, "callback");
      sKeys.put(9, "callbackEpisode");
      sKeys.put(10, "callbackExtras");
      sKeys.put(11, "callbackSeason");
      sKeys.put(12, "categoryName");
      sKeys.put(13, "checkBoxCallback");
      sKeys.put(14, "checkmark");
      sKeys.put(15, "color");
      sKeys.put(16, "company");
      sKeys.put(17, "contactName");
      sKeys.put(18, "crew");
      sKeys.put(19, "currentTitle");
      sKeys.put(20, "data");
      sKeys.put(21, "dateLabel");
      sKeys.put(22, "description");
      sKeys.put(23, "details");
      sKeys.put(24, "disney");
      sKeys.put(25, "enabled");
      sKeys.put(26, "environment");
      sKeys.put(27, "episodeName");
      sKeys.put(28, "episodeTitle");
      sKeys.put(29, "episodes");
      sKeys.put(30, "episodesModel");
      sKeys.put(31, "error");
      sKeys.put(32, "extraAsset");
      sKeys.put(33, "extras");
      sKeys.put(34, "genre");
      sKeys.put(35, "genreLabel");
      sKeys.put(36, "handler");
      sKeys.put(37, "handlerSeason");
      sKeys.put(38, "height");
      sKeys.put(39, "hidden");
      sKeys.put(40, "hiddenDownloadButton");
      sKeys.put(41, "hideCast");
      sKeys.put(42, "hideCrew");
      sKeys.put(43, "hideExtras");
      sKeys.put(44, "hideGenre");
      sKeys.put(45, "hideProductionCompany");
      sKeys.put(46, "hideProductionCredits");
      sKeys.put(47, "hideSynopsis");
      sKeys.put(48, "hideThemes");
      sKeys.put(49, "hideVersions");
      sKeys.put(50, "icon");
      sKeys.put(51, "id");
      sKeys.put(52, "imageURL");
      sKeys.put(53, "indicator");
      sKeys.put(54, "isInPlaylist");
      sKeys.put(55, "margin");
      sKeys.put(56, "newSnipeHidden");
      sKeys.put(57, "no_results");
      sKeys.put(58, "nonfinal_cut");
      sKeys.put(59, "nonfinalcutSnipeHidden");
      sKeys.put(60, "online_cut");
      sKeys.put(61, "onlinecutSnipeHidden");
      sKeys.put(62, "optional");
      sKeys.put(63, "other_versions_available");
      sKeys.put(64, "persona");
      sKeys.put(65, "primary");
      sKeys.put(66, "primary_title");
      sKeys.put(67, "productType");
      sKeys.put(68, "productTypeLabel");
      sKeys.put(69, "productionCompany");
      sKeys.put(70, "productionCompanyLabel");
      sKeys.put(71, "productionCredits");
      sKeys.put(72, "progress");
      sKeys.put(73, "quality");
      sKeys.put(74, "recentAndSavedSearchesVisibility");
      sKeys.put(75, "runningTime");
      sKeys.put(76, "screener");
      sKeys.put(77, "searchItem");
      sKeys.put(78, "searchType");
      sKeys.put(79, "searchViewsVisibility");
      sKeys.put(80, "season");
      sKeys.put(81, "seasonNumber");
      sKeys.put(82, "secondary");
      sKeys.put(83, "secondary_title");
      sKeys.put(84, "selected");
      sKeys.put(85, "separator");
      sKeys.put(86, "seriesName");
      sKeys.put(87, "shouldBeVisible");
      sKeys.put(88, "shouldFilter");
      sKeys.put(89, "synopsis");
      sKeys.put(90, "talents");
      sKeys.put(91, "themes");
      sKeys.put(92, "themesLabel");
      sKeys.put(93, "timeLabel");
      sKeys.put(94, "title");
      sKeys.put(95, "titleIDLabel");
      sKeys.put(96, "titleName");
      sKeys.put(97, "type");
      sKeys.put(98, "userName");
      sKeys.put(99, "value");
      sKeys.put(100, "version");
      sKeys.put(101, "versionsSnipeHidden");
      sKeys.put(102, "viewModel");
      sKeys.put(103, "visible");
      sKeys.put(104, "visibleCheckmark");
      sKeys.put(105, "visibleOptional");
      sKeys.put(106, "visibleSecondary");
      sKeys.put(107, "visibleSeparator");
      sKeys.put(108, "watched");
      sKeys.put(109, "watchedHidden");
      sKeys.put(110, "watchedVisibility");
    }
  }

  /**
   * Reverse table for getLayoutId, from tag string to layout resource id. Like InnerBrLookup, it
   * lives in a nested class, so it is filled once, on first use.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 37 entries for 35 layouts, because each of the two layouts with a landscape variant has two
     * tags mapped to the same resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(37);

    static {
      sKeys.put("layout/fragment_details_0", com.valroto.foxfast.universal.R.layout.fragment_details);
      sKeys.put("layout/fragment_emulation_0", com.valroto.foxfast.universal.R.layout.fragment_emulation);
      sKeys.put("layout/fragment_environment_0", com.valroto.foxfast.universal.R.layout.fragment_environment);
      // Both tags of fragment_episode_title_details map to one resource id, so getLayoutId cannot
      // tell the variants apart; getDataBinder tells them apart by the tag instead.
      sKeys.put("layout/fragment_episode_title_details_0", com.valroto.foxfast.universal.R.layout.fragment_episode_title_details);
      sKeys.put("layout-land/fragment_episode_title_details_0", com.valroto.foxfast.universal.R.layout.fragment_episode_title_details);
      sKeys.put("layout/fragment_episodes_0", com.valroto.foxfast.universal.R.layout.fragment_episodes);
      sKeys.put("layout/fragment_extras_0", com.valroto.foxfast.universal.R.layout.fragment_extras);
      sKeys.put("layout/fragment_home_page_0", com.valroto.foxfast.universal.R.layout.fragment_home_page);
      sKeys.put("layout/fragment_save_search_0", com.valroto.foxfast.universal.R.layout.fragment_save_search);
      sKeys.put("layout/fragment_search_smart_0", com.valroto.foxfast.universal.R.layout.fragment_search_smart);
      sKeys.put("layout/fragment_season_details_0", com.valroto.foxfast.universal.R.layout.fragment_season_details);
      sKeys.put("layout/fragment_season_episodes_0", com.valroto.foxfast.universal.R.layout.fragment_season_episodes);
      sKeys.put("layout/fragment_season_extras_0", com.valroto.foxfast.universal.R.layout.fragment_season_extras);
      sKeys.put("layout/fragment_season_selector_0", com.valroto.foxfast.universal.R.layout.fragment_season_selector);
      // The same pairing as fragment_episode_title_details: two tags, one resource id, with the
      // variant decided only in getDataBinder.
      sKeys.put("layout-land/fragment_season_title_details_0", com.valroto.foxfast.universal.R.layout.fragment_season_title_details);
      sKeys.put("layout/fragment_season_title_details_0", com.valroto.foxfast.universal.R.layout.fragment_season_title_details);
      sKeys.put("layout/fragment_select_quality_0", com.valroto.foxfast.universal.R.layout.fragment_select_quality);
      sKeys.put("layout/fragment_snowman_0", com.valroto.foxfast.universal.R.layout.fragment_snowman);
      sKeys.put("layout/fragment_template_category_0", com.valroto.foxfast.universal.R.layout.fragment_template_category);
      sKeys.put("layout/fragment_versions_0", com.valroto.foxfast.universal.R.layout.fragment_versions);
      sKeys.put("layout/recyclerview_binding_episodes_0", com.valroto.foxfast.universal.R.layout.recyclerview_binding_episodes);
      sKeys.put("layout/recyclerview_binding_extras_0", com.valroto.foxfast.universal.R.layout.recyclerview_binding_extras);
      sKeys.put("layout/recyclerview_category_screener_0", com.valroto.foxfast.universal.R.layout.recyclerview_category_screener);
      sKeys.put("layout/recyclerview_row_autocomplete_0", com.valroto.foxfast.universal.R.layout.recyclerview_row_autocomplete);
      sKeys.put("layout/recyclerview_row_emulation_0", com.valroto.foxfast.universal.R.layout.recyclerview_row_emulation);
      sKeys.put("layout/recyclerview_row_environment_0", com.valroto.foxfast.universal.R.layout.recyclerview_row_environment);
      sKeys.put("layout/recyclerview_row_episode_0", com.valroto.foxfast.universal.R.layout.recyclerview_row_episode);
      sKeys.put("layout/recyclerview_row_homepage_0", com.valroto.foxfast.universal.R.layout.recyclerview_row_homepage);
      sKeys.put("layout/recyclerview_row_quality_0", com.valroto.foxfast.universal.R.layout.recyclerview_row_quality);
      sKeys.put("layout/recyclerview_row_searches_0", com.valroto.foxfast.universal.R.layout.recyclerview_row_searches);
      sKeys.put("layout/recyclerview_row_season_0", com.valroto.foxfast.universal.R.layout.recyclerview_row_season);
      sKeys.put("layout/recyclerview_row_season_selector_0", com.valroto.foxfast.universal.R.layout.recyclerview_row_season_selector);
      sKeys.put("layout/recyclerview_row_snowman_0", com.valroto.foxfast.universal.R.layout.recyclerview_row_snowman);
      sKeys.put("layout/recyclerview_row_spotlight_0", com.valroto.foxfast.universal.R.layout.recyclerview_row_spotlight);
      sKeys.put("layout/recyclerview_row_version_0", com.valroto.foxfast.universal.R.layout.recyclerview_row_version);
      sKeys.put("layout/recyclerview_search_screener_0", com.valroto.foxfast.universal.R.layout.recyclerview_search_screener);
      // Each tag here must match, character for character, the string tested in the getDataBinder
      // case for the same layout. Otherwise a tag accepted by one method would be rejected by the
      // other.
      sKeys.put("layout/recyclerview_template_item_0", com.valroto.foxfast.universal.R.layout.recyclerview_template_item);
    }
  }
}
