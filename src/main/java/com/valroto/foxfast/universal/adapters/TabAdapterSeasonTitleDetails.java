/*
 * Supplies the tab pages of a season's title details screen: episodes first, then details, then
 * extras only when the extras model has at least one item. The tabs array maps each page position
 * to a tab kind, and both getItem and getPageTitle switch on it, so titles and fragments stay in
 * the same order. Each time a new page becomes primary, it asks the enclosing CustomPager to
 * measure that page's view. It returns null from saveState, so the pager's saved state holds no
 * fragment states from this adapter.
 */
package com.valroto.foxfast.universal.adapters;

import android.content.Context;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.activities.MainActivity;
import com.valroto.foxfast.universal.fragments.SeasonDetailsFragment;
import com.valroto.foxfast.universal.fragments.SeasonEpisodesFragment;
import com.valroto.foxfast.universal.fragments.SeasonExtrasFragment;
import com.valroto.foxfast.universal.model.DetailsModel;
import com.valroto.foxfast.universal.model.EpisodesModel;
import com.valroto.foxfast.universal.model.ExtrasModel;
import com.valroto.foxfast.universal.utilities.CustomPager;
import com.valroto.foxfast.universal.viewModels.SeasonTitleDetailsViewModel;

public class TabAdapterSeasonTitleDetails extends FragmentStatePagerAdapter {
    /**
     * Held per instance. Constructing another adapter does not change the tab layout of existing
     * ones.
     */
    private int[] tabs;
    private final Context context;
    private final DetailsModel detailsModel;
    private final ExtrasModel extrasModel;
    private final EpisodesModel episodesModel;
    private final MainActivity mainActivity;
    private static final int EPISODES = 0;
    private static final int DETAILS = 1;
    private static final int EXTRAS = 2;
    /**
     * The extras size is read once in the constructor, so extras added later do not add a tab.
     */
    private final int extras;
    /**
     * Starts at -1, which is no valid page, so the first primary page always triggers a measure.
     */
    private int mCurrentPosition = -1;

    public TabAdapterSeasonTitleDetails(SeasonTitleDetailsViewModel viewModel) {
        super(viewModel.getFragmentManager());
        context = viewModel.getContext();
        detailsModel = viewModel.getDetails();
        extrasModel = viewModel.getExtras();
        episodesModel = viewModel.getEpisodes();
        extras = extrasModel.getExtras().size();
        mainActivity = viewModel.getActivity();

        setTabs();
    }

    /**
     * Positions come out as 0 episodes, 1 details, and 2 extras when there are any.
     */
    private void setTabs() {
        if (extras > 0) {
            tabs = new int[]{EPISODES, DETAILS, EXTRAS};
        } else {
            tabs = new int[]{EPISODES, DETAILS};
        }
    }


    /**
     * The episodes and extras fragments get the activity through a setter after construction; the
     * details fragment does not need it.
     */
    @Override
    public Fragment getItem(int position) {
        switch (tabs[position]) {
            case EPISODES:
                SeasonEpisodesFragment episodesFragment = SeasonEpisodesFragment.newInstance(episodesModel);
                episodesFragment.setActivity(mainActivity);
                return episodesFragment;
            case DETAILS:
                return SeasonDetailsFragment.newInstance(detailsModel);
            case EXTRAS:
                SeasonExtrasFragment extrasFragment = SeasonExtrasFragment.newInstance(extrasModel);
                extrasFragment.setActivity(mainActivity);
                return extrasFragment;
        }
        return null;
    }

    @Override
    public int getCount() {
        return tabs.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (tabs[position]) {
            case EPISODES:
                return context.getResources().getString(R.string.episodes);
            case DETAILS:
                return context.getResources().getString(R.string.details);
            case EXTRAS:
                return context.getResources().getString(R.string.extras);
        }
        return null;
    }

    /**
     * The container is cast to CustomPager, so this adapter only works inside that pager. The
     * position is recorded only once the fragment has a view, so a page without a view yet is
     * measured on a later call.
     */
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);

        if (position != mCurrentPosition) {
            Fragment fragment = (Fragment) object;
            CustomPager pager = (CustomPager) container;

            if (fragment != null && fragment.getView() != null) {
                mCurrentPosition = position;
                pager.measureCurrentView(fragment.getView());
            }
        }
    }

    /**
     * Returning null means the base class's saved fragment states are not included in what the
     * pager saves.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }
}
