/*
 * Supplies the tab pages of an episode's title details screen: a details tab always, and an extras
 * tab only when the extras model has at least one item. The tabs array maps a page position to a
 * tab kind, and both getItem and getPageTitle switch on it, so the tab order comes from one place.
 * Each time a new page becomes the primary one, it asks the enclosing CustomPager to measure that
 * page's view.
 */
package com.valroto.foxfast.universal.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.activities.MainActivity;
import com.valroto.foxfast.universal.fragments.DetailsFragment;
import com.valroto.foxfast.universal.fragments.ExtrasFragment;
import com.valroto.foxfast.universal.model.DetailsModel;
import com.valroto.foxfast.universal.model.ExtrasModel;
import com.valroto.foxfast.universal.utilities.CustomPager;
import com.valroto.foxfast.universal.viewModels.EpisodeTitleDetailsViewModel;

public class TabAdapterEpisodeTitleDetails extends FragmentStatePagerAdapter {
    /**
     * Per instance, so each adapter keeps its own tab layout.
     */
    private int[] tabs;
    private final Context context;
    private final DetailsModel detailsModel;
    private final ExtrasModel extrasModel;
    private final MainActivity mainActivity;
    private static final int DETAILS = 1;
    private static final int EXTRAS = 2;
    /**
     * A snapshot of the extras size at construction; items added to the extras model later add no
     * tab.
     */
    int extras;
    /**
     * Starts at -1, which is never a valid page position, so the first primary page is always
     * measured.
     */
    private int mCurrentPosition = -1;

    public TabAdapterEpisodeTitleDetails(EpisodeTitleDetailsViewModel viewModel) {
        super(viewModel.getFragmentManager());
        context = viewModel.getContext();
        detailsModel = viewModel.getDetails();
        extrasModel = viewModel.getExtras();
        extras = extrasModel.getExtras().size();
        mainActivity = viewModel.getActivity();

        setTabs();
    }

    /**
     * With extras, position 0 is details and position 1 is extras; without extras there is one
     * page.
     */
    private void setTabs() {
        if (extras > 0) {
            tabs = new int[]{DETAILS, EXTRAS};
        } else {
            tabs = new int[]{DETAILS};
        }
    }


    /**
     * A new fragment is built for each request; only the extras fragment is handed the activity.
     */
    @Override
    public Fragment getItem(int position) {
        switch (tabs[position]) {
            case DETAILS:
                return DetailsFragment.newInstance(detailsModel);
            case EXTRAS:
                ExtrasFragment extrasFragment = ExtrasFragment.newInstance(extrasModel);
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
            case DETAILS:
                return context.getResources().getString(R.string.details);
            case EXTRAS:
                return context.getResources().getString(R.string.extras);
        }
        return null;
    }

    /**
     * The container is cast to CustomPager, so this adapter only works inside that pager. The
     * position is stored only once the fragment has a view, so a page whose view doesn't exist yet
     * gets measured on a later call.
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
}
