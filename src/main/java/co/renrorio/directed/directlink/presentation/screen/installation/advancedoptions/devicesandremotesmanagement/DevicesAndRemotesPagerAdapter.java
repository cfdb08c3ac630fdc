package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.devicesandremotesmanagement;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the devices and remotes screen; each page is a fragment kept by position.
 */
public class DevicesAndRemotesPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;

    public DevicesAndRemotesPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    public Fragment getFragment(int position) {
        return mFragments.get(position);
    }
}
