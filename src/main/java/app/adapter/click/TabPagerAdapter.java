package app.adapter.click;

import androidx.fragment.app.Fragment;

import java.util.List;

public class TabPagerAdapter extends j.n.a.q_2 {

    public List<Fragment> fragments;

    /**
     * Never set in this class. It must be assigned before getPageTitle runs, with one title per
     * fragment.
     */
    public List<String> titles;

    public TabPagerAdapter(j.n.a.i fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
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
