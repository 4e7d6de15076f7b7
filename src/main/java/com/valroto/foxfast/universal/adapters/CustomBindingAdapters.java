/*
 * Static helpers that push model values into Android views: thumbnails loaded through Glide with
 * fallback images, cast and crew tables built row by row in code, button labels and icons chosen
 * from title state, RecyclerView and ViewPager setup, and dp-based height and margin changes. Most
 * of them read the portrait_only boolean resource. When it is true they pick small images,
 * one-column lists and phone tables; when it is false they pick large images, four-column grids
 * and wider tables. Nothing is kept between calls, though the episode list binder writes derived
 * flags back into the titles it receives.
 */
package com.valroto.foxfast.universal.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.activities.MainActivity;
import com.valroto.foxfast.universal.application.GlideApp;
import com.valroto.foxfast.universal.model.Asset;
import com.valroto.foxfast.universal.model.EpisodesModel;
import com.valroto.foxfast.universal.model.PortalsManager;
import com.valroto.foxfast.universal.model.Title;
import com.valroto.foxfast.universal.model.TitleTalent;
import com.valroto.foxfast.universal.utilities.Akamai;
import com.valroto.foxfast.universal.utilities.Utility;
import com.valroto.foxfast.universal.viewModels.EpisodeTitleDetailsViewModel;
import com.valroto.foxfast.universal.viewModels.SeasonTitleDetailsViewModel;
import com.google.android.material.tabs.TabLayout;

import java.util.List;
import java.util.Locale;

import org.jsoup.Jsoup;

/**
 * Has no fields and only static members, so the helpers share no state and can be called in any
 * order.
 */
public class CustomBindingAdapters {

    /**
     * Loads a thumbnail for a raw url. A null url, or one the Akamai class cannot turn into a
     * GlideUrl, gets the default thumbnail. The exact string "Screener_not_available" is treated
     * as a marker rather than a url and gets the not-available image instead.
     */
    public static void setImageUrl(ImageView imageView, String url) {
        Context context = imageView.getContext();

        // True selects the small image variants below; false selects the large ones.
        boolean isPortrait = context.getResources().getBoolean(R.bool.portrait_only);
        int applicationId = PortalsManager.getInstance().getApplicationId();
        if (url != null) {
            if(url.equals("Screener_not_available")){
                setNoScreenerAvailableImage(context,imageView, isPortrait, applicationId);
            }
            else{
                // The url is wrapped by the Akamai class before loading, and a null result is the
                // signal to fall back to the default image.
                GlideUrl path = new Akamai().loadAkamaiImage(url);
                if (path != null) {
                    // Decodes at half the target size, shows black while loading, skips the disk
                    // cache but keeps the memory cache, and cross-fades in over 300 ms.
                    GlideApp
                            .with(context)
                            .load(path)
                            .sizeMultiplier(0.5f)
                            .placeholder(R.color.colorBlack)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(false)
                            .transition(DrawableTransitionOptions.withCrossFade(300))
                            .into(imageView);
                } else {
                    setDefaultImage(context,imageView, isPortrait, applicationId);
                }
            }
        } else {
            setDefaultImage(context, imageView, isPortrait, applicationId);
        }
    }
    /**
     * Picks the small or large not-available drawable from the portrait flag.
     */
    private static void setNoScreenerAvailableImage(Context context,ImageView imageView, boolean isPortrait, int applicationId) {
        //Determine phone or tablet
        if (isPortrait) { //Portrait
            Glide.with(context).load(R.drawable.small_not_available_disney).into(imageView);
        } else { //Landscape
            Glide.with(context).load(R.drawable.large_not_available_disney).into(imageView);
        }
    }

    /**
     * Same shape as the not-available helper but with the default thumbnail drawables; both load a
     * local resource rather than a network image.
     */
    private static void setDefaultImage(Context context, ImageView imageView, boolean isPortrait,int applicationId) {

        if(isPortrait){
            Glide.with(context).load(R.drawable.small_default_thumbnail_disney).into(imageView);
        }else{
            Glide.with(context).load(R.drawable.large_default_thumbnail_disney).into(imageView);
        }
    }

    /**
     * Builds the url from the title and its category through Utility. A null or empty url, or one
     * Utility cannot wrap as a GlideUrl, shows the drawable from Utility.getDrawable instead of a
     * network image.
     */
    public static void loadImage(ImageView view, Title title) {
        // title must be non-null here, since its category id is read before any check.
        String urlGlide = Utility.getUrl(title, title.getCategoryId());
        if(urlGlide != null && !urlGlide.equals("")){ // To avoid crash

            GlideUrl glideUrl = Utility.getGlideUrl(urlGlide);

            if(glideUrl != null){
                // Same Glide options as setImageUrl: half-size decode, black placeholder, no disk
                // cache, 300 ms cross-fade.
                GlideApp
                        .with(view.getContext())
                        .load(glideUrl)
                        .sizeMultiplier(0.5f)
                        .placeholder(R.color.colorBlack)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(false)
                        .transition(DrawableTransitionOptions.withCrossFade(300))
                        .into(view);
            }else{
                Glide.with(view.getContext()).load(Utility.getDrawable()).into(view);
            }

        }else{
            Glide.with(view.getContext()).load(Utility.getDrawable()).into(view);
        }
    }

    //For Episode list thumbnails
    public static void setImageUrlEpisode(ImageView imageView, Title title) {
        // Only the first screener is used for the image, and a title with no screeners gets the
        // not-available image. title.getScreeners must be non-null here, unlike the play-icon
        // binders below, which check for null.
        Context context = imageView.getContext();

        boolean isPortrait = context.getResources().getBoolean(R.bool.portrait_only);

        Akamai akamai = new Akamai();

        // These default options come from the Akamai class and depend on the portrait flag. They
        // are applied only on the parent and season branches, not to the direct screener load
        // further down.
        RequestOptions options = akamai.getRequestOptions(isPortrait);

        List<Asset> screeners = title.getScreeners();
        if (screeners.size() > 0) {

            String url = screeners.get(0).getThumbnailUrl();

            // Episode-like titles borrow the parent's thumbnail, so getParent must be non-null for
            // them; a null parent thumbnail falls back to the default image.
            if (url == null) { // Get parent thumbnail
                if(title.isEpisodeish()){ // This is not season, use thumbnail or default image
                    String parentThumbnailUrl = title.getParent().getThumbnailUrl();

                    if (parentThumbnailUrl != null) {

                        GlideUrl path = akamai.loadAkamaiImage(parentThumbnailUrl);
                        Glide.with(context)
                                .applyDefaultRequestOptions(options)
                                .load(path)
                                .into(imageView);
                    } else {
                        setDefaultImage(context,imageView, isPortrait, PortalsManager.getInstance().getApplicationId());

                    }
                }else{ //Season cover item image
                    // Season cover items go straight to Glide with the Akamai request options,
                    // without the url wrapping used on the other branches.
                    Glide.with(context)
                            .applyDefaultRequestOptions(options)
                            .load(url)
                            .into(imageView);
                }
            } else {


                // A screener with its own thumbnail uses the same Akamai wrapping and Glide
                // options as setImageUrl, falling back to the default image when wrapping returns
                // null.
                GlideUrl path = akamai.loadAkamaiImage(url);
                if (path != null) {
                    GlideApp.with(context)
                            .load(path)
                            .sizeMultiplier(0.5f)
                            .placeholder(R.color.colorBlack)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(false)
                            .transition(DrawableTransitionOptions.withCrossFade(300))
                            .into(imageView);
                } else {
                    setDefaultImage(context,imageView, isPortrait, PortalsManager.getInstance().getApplicationId());

                }

            }

        } else {
            setNoScreenerAvailableImage(context,imageView, isPortrait, PortalsManager.getInstance().getApplicationId());
        }
    }

    /**
     * INVISIBLE keeps the icon's space in the cell, so cells with and without screeners keep the
     * same layout.
     */
    public static void setPlayIconEpisode(ImageView imageView, Title title) {

        if (title.getScreeners() != null && title.getScreeners().size() > 0) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so for a title without screeners the button takes no space
     * in its parent.
     */
    public static void setPlayButtonEpisode(Button button, Title title) {

        if (title.getScreeners() != null && title.getScreeners().size() > 0) {
            button.setVisibility(View.VISIBLE);
        } else {
            button.setVisibility(View.GONE);
        }
    }

    /**
     * A null list leaves the table as it is. Otherwise the table is cleared and rebuilt, with two
     * talents per row on large devices and one per row in portrait.
     */
    public static void setItems(TableLayout list, List<TitleTalent> items) {
        if (items != null) {
            Context context = list.getContext();

            boolean isPortrait = context.getResources().getBoolean(R.bool.portrait_only);

            //Tablet and other large devices
            if (!isPortrait) {
                drawPadLayoutCast(list, items, context);
            } else { // Other devices
                drawPhoneLayoutCast(list, items, context);

            }
        }
    }

    /**
     * Packs two TitleTalent entries into each four-column row: name and role of item i, then name
     * and role of item i+1. With five items, i takes 0, 2 and 4, giving three rows, and the last
     * row's right pair stays blank. Each left-hand entry must have at least one talent, because
     * only the first talent's name is shown and nothing catches a failure there.
     */
    private static void drawPadLayoutCast(TableLayout list, List<TitleTalent> items, Context context) {
        list.setStretchAllColumns(true);
        // Clearing first makes a repeated binding replace the rows instead of appending a second
        // copy.
        list.removeAllViews();
        // Stepping by two is what pairs the items; the second item of a pair may not exist.
        for (int i = 0; i < items.size(); i += 2) {
            TableRow row = new TableRow(context);
            row.setGravity(Gravity.CENTER);

            String actorCol1 = items.get(i).getTalents().get(0).getFullName();
            String actorParsedCol1 = "";
            // A null name or role shows as an empty cell. Non-null text is parsed as HTML, so tags
            // are dropped and entities become plain characters.
            if(actorCol1 != null)
                actorParsedCol1 = Jsoup.parse(actorCol1).text();// To extract trademark symbol
            TextView actorView1 = new TextView(context);
            actorView1.setGravity(Gravity.LEFT);
            actorView1.setTextColor(Color.WHITE);
            actorView1.setTextSize(17);
            actorView1.setPadding(2, 2, 2, 2);
            actorView1.setText(actorParsedCol1);

            String actorRol1 = items.get(i).getRole();
            String actorRoleParsedCol1 = "";
            if(actorRol1 != null)
                actorRoleParsedCol1 = Jsoup.parse(actorRol1).text();// To extract trademark symbol
            TextView roleView1 = new TextView(context);
            roleView1.setGravity(Gravity.LEFT);
            roleView1.setTextColor(Color.WHITE);
            roleView1.setTextSize(17);
            roleView1.setPadding(2, 2, 2, 2);
            roleView1.setText(actorRoleParsedCol1);

            TextView actorView2 = new TextView(context);
            actorView2.setGravity(Gravity.LEFT);
            actorView2.setTextColor(Color.WHITE);
            actorView2.setTextSize(17);
            actorView2.setPadding(2, 2, 2, 2);

            TextView roleView2 = new TextView(context);
            roleView2.setGravity(Gravity.LEFT);
            roleView2.setTextColor(Color.WHITE);
            roleView2.setTextSize(17);
            roleView2.setPadding(2, 2, 2, 2);

            // Defaults used when the right-hand item is missing.
            String actorParsedCol2 = "";
            String actorRoleParsedCol2 = "";
            // items.get(i + 1) throws IndexOutOfBoundsException on the last row of an odd-length
            // list, and getTalents().get(0) throws the same on an entry with no talents. Either
            // way the catch below blanks both right-hand cells instead of failing the whole table.
            try {
                String actorCol2 = items.get(i + 1).getTalents().get(0).getFullName();

                if(actorCol2 != null)
                    actorParsedCol2 = Jsoup.parse(actorCol2).text();// To extract trademark symbol

                actorView2.setText(actorParsedCol2);

                String actorRol2 = items.get(i + 1).getRole();
                if(actorRol2 != null)
                    actorRoleParsedCol2 = Jsoup.parse(actorRol2).text();// To extract trademark symbol

                roleView2.setGravity(Gravity.LEFT);
                roleView2.setTextColor(Color.WHITE);
                roleView2.setText(actorRoleParsedCol2);

            }catch(IndexOutOfBoundsException e){
                actorView2.setText("");
                roleView2.setText("");
            }
            // Names use the oblique font and roles the regular one, the same as in the phone
            // layout.
            actorView1.setTypeface(Utility.getBkOblFont(list.getContext()));
            roleView1.setTypeface(Utility.getBkFont(list.getContext()));

            actorView2.setTypeface(Utility.getBkOblFont(list.getContext()));
            roleView2.setTypeface(Utility.getBkFont(list.getContext()));

            // Width 0 with weight 1 on each cell splits the row into four equal columns whatever
            // the text length.
            row.addView(actorView1, new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
            row.addView(roleView1, new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
            row.addView(actorView2, new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
            row.addView(roleView2, new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
            list.addView(row);
        }
    }
    /**
     * Puts one talent per row, with a name column and a role column. Text is 13 sp, the inner
     * edges get 12 px padding to keep the two columns apart, and long text is ellipsized at the
     * end instead of wrapping. An entry with no talents throws here, since nothing catches it.
     */
    private static void drawPhoneLayoutCast(TableLayout list, List<TitleTalent> items, Context context) {
        list.setStretchAllColumns(true);
        list.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            TableRow row = new TableRow(context);
            row.setGravity(Gravity.CENTER);
            // Only the first talent of the entry is shown.
            String actorCol1 = items.get(i).getTalents().get(0).getFullName();

            String actorParsedCol1 = "";

            if(actorCol1 != null)
                actorParsedCol1 = Jsoup.parse(actorCol1).text();// To extract trademark symbol
            TextView actorView1 = new TextView(context);
            actorView1.setGravity(Gravity.LEFT);
            actorView1.setTextColor(Color.WHITE);
            actorView1.setTextSize(13);
            actorView1.setPadding(2, 2, 12, 2);
            actorView1.setText(actorParsedCol1);
            actorView1.setEllipsize(TextUtils.TruncateAt.END);

            String actorRol1 = items.get(i).getRole();
            String actorRoleParsedCol1 = "";
            if(actorRol1 != null)
                actorRoleParsedCol1 = Jsoup.parse(actorRol1).text();// To extract trademark symbol
            TextView roleView1 = new TextView(context);
            roleView1.setGravity(Gravity.LEFT);
            roleView1.setTextColor(Color.WHITE);
            roleView1.setTextSize(13);
            roleView1.setPadding(12, 2, 2, 2);
            roleView1.setText(actorRoleParsedCol1);
            roleView1.setEllipsize(TextUtils.TruncateAt.END);

            actorView1.setTypeface(Utility.getBkOblFont(list.getContext()));
            roleView1.setTypeface(Utility.getBkFont(list.getContext()));

            row.addView(actorView1, new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
            row.addView(roleView1, new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
            list.addView(row);
        }
    }

    /**
     * Same shape as setItems: null leaves the table untouched, otherwise the crew list is redrawn
     * with the pad or phone layout chosen by the portrait flag. Both layouts put one crew entry
     * per row, role first.
     */
    public static void setCrew(TableLayout list, List<TitleTalent> crew) {
        if (crew != null) {
            Context context = list.getContext();
            boolean isPortrait = context.getResources().getBoolean(R.bool.portrait_only);

            //Tablet and other large devices
            if (!isPortrait) {
                drawPadLayoutCrewProduction(list, crew, context);
            } else {
                drawPhoneLayoutCrewProduction(list, crew, context);
            }
        }
    }
    /**
     * Each row holds the role heading from getRole and the crew member's name. When consecutive
     * entries share a role, only the first of them shows it, so a block of producers reads as one
     * heading followed by names.
     */
    private static void drawPadLayoutCrewProduction(TableLayout list, List<TitleTalent> crew, Context context) {
        list.setStretchAllColumns(true);
        list.removeAllViews();
        for (int i = 0; i < crew.size(); i++) {
            TableRow row = new TableRow(context);
            row.setGravity(Gravity.CENTER);
            String productionCol1;

            productionCol1 = getRole(i, crew);
            TextView productionView1 = new TextView(context);
            productionView1.setGravity(Gravity.LEFT);
            productionView1.setTextColor(Color.WHITE);
            productionView1.setTextSize(17);
            productionView1.setPadding(2, 2, 2, 2);
            productionView1.setText(productionCol1);

            String actorCol1 = crew.get(i).getTalents().get(0).getFullName();

            String actorParsedCol1 = "";

            if(actorCol1 != null)
                actorParsedCol1 = Jsoup.parse(actorCol1).text();// To extract trademark symbol
            TextView actorView1 = new TextView(context);
            actorView1.setGravity(Gravity.LEFT);
            actorView1.setTextColor(Color.WHITE);
            actorView1.setTextSize(17);
            actorView1.setPadding(2, 2, 2, 2);
            actorView1.setText(actorParsedCol1);

            // Fonts are read straight from the assets here rather than through Utility. The
            // oblique face goes on the role column and the regular face on the name, the reverse
            // of the cast tables.
            Typeface OBLTypeFace = Typeface.createFromAsset(list.getContext().getAssets(), "font/itc_bkobl.otf");
            Typeface notOBLTypeFace = Typeface.createFromAsset(list.getContext().getAssets(), "font/itc_bk.otf");
            productionView1.setTypeface(OBLTypeFace);
            actorView1.setTypeface(notOBLTypeFace);
            row.addView(productionView1, new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
            row.addView(actorView1, new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));

            list.addView(row);
        }
    }
    /**
     * Returns the role to show for row i, or an empty string to hide a repeated one. Row 0 always
     * shows its role. Later rows show theirs only when both it and the previous role are non-null
     * and differ. Roles Director, Producer, Producer, Writer give Director, Producer, empty,
     * Writer, and a null on either side also gives empty.
     */
    private static String getRole(int i, List<TitleTalent> crew) {
        String role;
        if (i == 0) { // Always add
            role = crew.get(i).getRole();
        } else {
            String previousRole = crew.get(i - 1).getRole();
            String currentRole = crew.get(i).getRole();

            if (previousRole == null || currentRole == null || previousRole.equals(currentRole)) {
                role = "";
            } else
                role = currentRole;
        }
        // A null role at row 0 ends up here and becomes an empty string; any role that is shown is
        // run through Jsoup to plain text.
        if(role != null) {
            return Jsoup.parse(role).text();// To extract trademark symbol
        }else{
            return "";
        }
    }
    /**
     * Phone version of the crew table: the same role heading rule and columns as the pad layout,
     * with 13 sp text, 12 px inner padding and end ellipsizing.
     */
    private static void drawPhoneLayoutCrewProduction(TableLayout list, List<TitleTalent> crew, Context context) {
        list.setStretchAllColumns(true);
        list.removeAllViews();
        for (int i = 0; i < crew.size(); i++) {
            TableRow row = new TableRow(context);
            row.setGravity(Gravity.CENTER);
            String productionCol1;

            productionCol1 = getRole(i, crew);
            TextView productionView1 = new TextView(context);
            productionView1.setGravity(Gravity.LEFT);
            productionView1.setTextColor(Color.WHITE);
            productionView1.setTextSize(13);
            productionView1.setPadding(2, 2, 12, 2);
            productionView1.setText(productionCol1);
            productionView1.setEllipsize(TextUtils.TruncateAt.END);

            // The entry must have at least one talent; only the first name is shown.
            String actorCol1 = crew.get(i).getTalents().get(0).getFullName();

            String actorParsedCol1 = "";

            if(actorCol1 != null)
                actorParsedCol1 = Jsoup.parse(actorCol1).text();// To extract trademark symbol
            TextView actorView1 = new TextView(context);
            actorView1.setGravity(Gravity.LEFT);
            actorView1.setTextColor(Color.WHITE);
            actorView1.setTextSize(13);
            actorView1.setPadding(12, 2, 2, 2);
            actorView1.setText(actorParsedCol1);
            actorView1.setEllipsize(TextUtils.TruncateAt.END);

            Typeface OBLTypeFace = Typeface.createFromAsset(list.getContext().getAssets(), "font/itc_bkobl.otf");
            Typeface notOBLTypeFace = Typeface.createFromAsset(list.getContext().getAssets(), "font/itc_bk.otf");
            productionView1.setTypeface(OBLTypeFace);
            actorView1.setTypeface(notOBLTypeFace);

            row.addView(productionView1, new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
            row.addView(actorView1, new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));

            list.addView(row);
        }
    }

    /**
     * Binding adapter for top season button to deliver data
     */
    public static void bindViewModelButton(Button button, String data) {

        // A single space works as a no-data marker and leaves the button as it was. data itself
        // must be non-null, since equals is called on it. Any other text is lowercased, passed to
        // Utility.upperCaseAllFirst and shown with a trailing space before the arrow drawable on
        // the right.
        if(!data.equals(" ")){
            // Passing a null theme resolves the color without theme attributes.
            button.setTextColor(button.getContext().getResources().getColor(R.color.colorFF, null));
            button.setText(String.format(Locale.US,"%s ", Utility.upperCaseAllFirst(data.toLowerCase())));

            button.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down_ff_ffd, 0); // Right
        }
    }

    /**
     * Text to be changed in Button
     */
    public static void bindViewModelButton(Button button, Title data) {

        // Any non-null title turns the button into a Download button with its icon on the left; a
        // null title leaves the button untouched.
        if (data != null) {
            button.setText("Download");
            button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.download, 0, 0, 0); // Left
        }
    }
    /**
     * Text to be changed in Button
     */
    public static void bindViewModelButton(Button button, Title data, Boolean isInPlaylist) {

        // isInPlaylist is a Boolean that is unboxed only on the add/remove branch for non-episode
        // titles, so a null there throws NullPointerException; the other branches never read it.
        if (data != null) {
            //Case handleGoToSeasonButtonTitle
            if (button.getId() == R.id.btn_add_remove_go_to_season) {
                // Episodes and episode-like titles link to their season instead, so they never
                // show the list toggle.
                if (data.isEpisode() || data.isEpisodeish()) {
                    button.setText("Go to Season Details");
                    button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.go_to_title, 0, 0, 0); // Left
                } else {
                    if (isInPlaylist) {
                        button.setText("Remove from My List");
                        button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.remove, 0, 0, 0); // Left
                    } else {
                        button.setText("Add to My List");
                        button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.add, 0, 0, 0); // Left
                    }
                }

            } else {
                // Any other button keeps its text and only gets the remove icon.
                button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.remove, 0, 0, 0); // Left
            }
        }
    }
    /**
     * Text to be changed in Button
     */
    public static void bindViewModelButtonSeason(Button button, Title data) {

        // Same id-based split as the three-argument overload, but the list state comes from the
        // title itself through getInPlaylist rather than from a separate argument. Any other
        // button becomes a Download button.
        if (data != null) {
            //Case handleAddRemoveSeasonButtonTitle
            if (button.getId() == R.id.btn_add_remove_season_details) {
                if (data.getInPlaylist()) {
                    button.setText("Remove from My List");
                    button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.remove, 0, 0, 0); // Left
                } else {
                    button.setText("Add to My List");
                    button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.add, 0, 0, 0); // Left
                }
            } else {
                button.setText("Download");
                button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.download, 0, 0, 0); // Left
            }
        }
    }
    /**
     * Checkbox state to be changed
     */
    public static void bindViewModelCheckbox(CheckBox cbox, boolean data) {
        // setChecked notifies any OnCheckedChangeListener when the state actually changes, just as
        // a user tap would.
        cbox.setChecked(data);
    }

    //=======================EpisodesTab=======================

    public static void bindProgressEpisodes(ProgressBar bar, Title item) {

        // Only the first screener drives the bar. getWatchedPercent is scaled by 100 and rounded,
        // so 0.427 becomes 42.7 and then 43; the bar's maximum is not set here.
        if (item.getScreeners() != null && item.getScreeners().size() > 0) {
            bar.setProgress(Math.round(item.getScreeners().get(0).getWatchedPercent() * 100)); // Get first asset progress
            bar.setVisibility(View.VISIBLE);
        } else {
            // This branch hides the bar. The branch above sets progress and sets the bar to
            // VISIBLE.
            bar.setVisibility(View.INVISIBLE);
        }
    }
    /*
    * Episodes RecyclerView binding adapter
    * */
    public static void bindRecyclerViewEpisodes(RecyclerView rcv, List<Title> episodes, MainActivity mainActivity) {
        // Before the list is handed to a new adapter, each title is updated in place from its
        // screeners, so the adapter sees the watched label, version flags and icon margin. A null
        // list leaves the RecyclerView as it was, and each title's screener list must be non-null.
        if (episodes != null) {
            Context context = rcv.getContext();

            boolean isPortrait = context.getResources().getBoolean(R.bool.portrait_only);


            /*
                Set bool logic for episode cell
            * */
            for(int i=0; i < episodes.size(); i++){
                List<Asset> screeners = episodes.get(i).getScreeners();

                // One completely watched screener is enough to label the title. The label is only
                // set here, never reset, so a title that already had it keeps it.
                for(int j=0; j < screeners.size(); j++) {

                    if(screeners.get(j).getWatchedCompletely()){

                        episodes.get(i).setWatchedCompletely("Watched");
                        break;
                    }
                }
                if(screeners.size() > 0){ // Get first asset data
                    // More than one screener means other versions exist. The online-cut and
                    // quick-delivery flags come from the first screener alone, and quick delivery
                    // is stored as the non-final-cut flag.
                    boolean hasOtherVersions = screeners.size() > 1; // indicate there are other versions available
                    boolean isOnlineCut =screeners.get(0).isOnlineCut();
                    boolean isQuickDelivery =screeners.get(0).isQuickDelivery();

                    episodes.get(i).setOtherVersionsAvailable(hasOtherVersions);
                    episodes.get(i).setOnlineCut(isOnlineCut);
                    episodes.get(i).setNonfinalCut(isQuickDelivery);

                    // The margin follows a priority order: other versions give 185, then online
                    // cut 88, then quick delivery 105. For example, a title with two screeners
                    // whose first is an online cut gets 185. With none of the three, no margin is
                    // set and the title keeps its previous value.
                    if(hasOtherVersions){ // This will be the left margin(dp) for the icons V, O, N, OC
                        episodes.get(i).setMargin(185);
                    }else
                    if(isOnlineCut){
                        episodes.get(i).setMargin(88);
                    } else
                    if(isQuickDelivery){
                        episodes.get(i).setMargin(105);
                    }
                }else{ // No screeners
                    // The other-versions flag and the margin are left untouched when there are no
                    // screeners.
                    episodes.get(i).setOnlineCut(false);
                    episodes.get(i).setNonfinalCut(false);
                }
            }

            // With nested scrolling off, the list does not scroll on its own inside a scrolling
            // parent; the parent handles the scroll.
            rcv.setNestedScrollingEnabled(false);

            //Tablet and other large devices
            if(!isPortrait) // Not portrait
                rcv.setLayoutManager(new GridLayoutManager(rcv.getContext(), episodes.size() != 0 ? 4 : 1)); // 4 columns grid, or one column when empty
            else {
                rcv.setLayoutManager(new LinearLayoutManager(rcv.getContext())); // 1 column grid
            }

            // A new adapter replaces the old one on every bind rather than updating it.
            rcv.setAdapter(new EpisodesAdapter(episodes, context, mainActivity));
        }
    }

    /*
     * Extras RecyclerView binding adapter
     * */
    public static void bindRecyclerViewExtras(RecyclerView rView, List<Asset> extras, Title title, MainActivity mainActivity) {
        // Same layout choice as the episode list, but the grid keeps four columns even when extras
        // is empty. The assets go to the adapter unchanged, together with their title.
        if (extras != null) {

            Context context = rView.getContext();
            boolean isPortrait = context.getResources().getBoolean(R.bool.portrait_only);
            rView.setNestedScrollingEnabled(false);
            //Tablet and other large devices
            if(!isPortrait) { // Not portrait
                rView.setLayoutManager(new GridLayoutManager(rView.getContext(), 4)); // 4 columns grid
            }else
                rView.setLayoutManager(new LinearLayoutManager(rView.getContext())); // 1 column grid


            rView.setAdapter(new ExtrasAdapter(extras, title, context, mainActivity));
        }
    }

    /**
     * Fragment ViewPager adapter (Episode title details).
     */
    public static void bindViewPagerAdapter(ViewPager pView, EpisodeTitleDetailsViewModel episodeTitleDetailsViewModel, Title title) {
        if (title != null) {
            // Nothing is bound until title is non-null; the tab adapter is then rebuilt from the
            // view model on each call.
            pView.setAdapter(new TabAdapterEpisodeTitleDetails(episodeTitleDetailsViewModel));
            // Both the extra and the extra-authorized cases open page 1; otherwise page 0 is
            // shown.
            if(episodeTitleDetailsViewModel.isExtra()){
                pView.setCurrentItem(1);
            }else
            if(episodeTitleDetailsViewModel.isExtraAuthorized()){
                pView.setCurrentItem(1);
            }else {
                pView.setCurrentItem(0);
            }
        }
    }
    /**
     * Fragment ViewPager adapter (Season title details).
     */
    public static void bindViewPagerAdapterSeason(ViewPager pView, SeasonTitleDetailsViewModel seasonTitleDetailsViewModel, EpisodesModel title) {
        if (title != null) {
            // Same rule as the episode pager, but the extras page sits at index 2 because the
            // season pager has an episodes tab in between.
            pView.setAdapter(new TabAdapterSeasonTitleDetails(seasonTitleDetailsViewModel));

            if(seasonTitleDetailsViewModel.isExtra()){
                pView.setCurrentItem(2); // season 0 is title view, 1 is Episodes tab 2 is extras
            }else
            if(seasonTitleDetailsViewModel.isExtraAuthorized()){
                pView.setCurrentItem(2);
            }
            else {
                pView.setCurrentItem(0);
            }
        }
    }

    /**
     * TabLayout binding attached to the respective ViewPagers
     */
    public static void bindViewPagerTabs(TabLayout tab, ViewPager pager) {
        // Passing true keeps the tabs in step if the pager's adapter or its data changes later.
        tab.setupWithViewPager(pager, true);
    }

    //Layout height binding
    public static void setLayoutHeight(final View view, int size) {

        // The view must already have layout params, as it does once inflated inside a parent;
        // otherwise this is null.
        ViewGroup.LayoutParams marginParams = view.getLayoutParams();

        // Converts size from dp to pixels using the screen density and truncates, so 100 at
        // density 2.0 gives 200 px and 10 at 1.5 gives 15.
        marginParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, view.getContext().getResources().getDisplayMetrics());

        // Setting the params again is what requests a new layout; changing the field alone would
        // not.
        view.setLayoutParams(marginParams);
    }

    //Layout margin binding
    public static void setLayoutMargin(final View view, int size) {

        // The parent must supply MarginLayoutParams, otherwise the cast throws ClassCastException.
        // Only the left margin changes, and size is in dp, converted as in setLayoutHeight.
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams)view.getLayoutParams();

        marginParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, view.getContext().getResources().getDisplayMetrics());

        view.setLayoutParams(marginParams);
    }

    /**
     * Moves the cursor to the end of the text when the field changes
     */
    public static void setCursorPosition(EditText editText, String password) {
        if (editText != null) {
            // Placing the selection at the text length puts the cursor after the last character.
            editText.setSelection(editText.getText().length());
        }
    }

    public static void setColor(TextView textView, Integer value) {
        if (value != null) {
            // value is a color resource id resolved against the view's context; null leaves the
            // current color.
            textView.setTextColor(textView.getContext().getColor(value));
        }

    }
    public static void setCheckmark(ImageView imageView, Drawable value) {
        if (value != null) {
            // The drawable becomes the view's background, not its image content, so it is
            // stretched to the view's bounds; null leaves the current background.
            imageView.setBackground(value);
        }
    }
    public static void setSnowmanIcon(ImageView imageView, Drawable value) {
        // Same as setCheckmark: a non-null drawable replaces the background, and null keeps the
        // old one.
        if (value != null) {
            imageView.setBackground(value);
        }
    }
}
