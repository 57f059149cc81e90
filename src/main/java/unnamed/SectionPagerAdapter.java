package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per home category, each page being the category's fragment.
 */
public final class SectionPagerAdapter extends FragmentPagerAdapter {
    public final List<Fragment> fragments;

    public SectionPagerAdapter(FragmentManager fragmentManager, List fragments) {
        // Only the current page is resumed; the other pages stay started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // position runs from 0 to getCount() - 1; the list must not change while the pager shows
        // it.
        return fragments.get(position);
    }

    /** Per fragment, so a new adapter after a source switch does not reattach the old pages. */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
