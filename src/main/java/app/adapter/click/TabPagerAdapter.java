/*
 * Supplies a view pager with one page per fragment, in list order. Tab titles come from titles at
 * the same index. The constructor leaves titles unset, so it must be assigned, with at least as
 * many entries as fragments, before titles are requested.
 */
package app.adapter.click;

import androidx.fragment.app.Fragment;

import java.util.List;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class TabPagerAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;

    public List<String> titles;

    public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
