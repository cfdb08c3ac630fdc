/*
 * Relays ViewPager page changes to the fragments held by the given pager adapter. When a page is
 * selected, the new page's fragment gets onResume and the previous one gets onPause, so only the
 * visible tab acts as resumed. The listener tracks the last selected index itself, starting at 0,
 * and looks up both fragments through getFragment on the adapter passed to the constructor.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.devicesandremotesmanagement;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

public class OnTabChangeListener implements ViewPager.OnPageChangeListener {

    DevicesAndRemotesPagerAdapter mTabFragmentAdapter;
    /**
     * Index of the page treated as current. It starts at 0, so the first selection pauses the
     * fragment at position 0.
     */
    int mCurrentPosition = 0;

    public OnTabChangeListener(DevicesAndRemotesPagerAdapter tabFragmentAdapter) {
        mTabFragmentAdapter = tabFragmentAdapter;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {

        Fragment nextFragment = mTabFragmentAdapter.getFragment(position);
        Fragment currentFragment = mTabFragmentAdapter.getFragment(mCurrentPosition);
        // Resume comes before pause. If the stored index equals position, the same fragment gets
        // onResume and then onPause.
        nextFragment.onResume();
        currentFragment.onPause();

        // Updated last, so the next selection pauses the page chosen here.
        mCurrentPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
