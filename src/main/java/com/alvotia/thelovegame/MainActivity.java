/*
 * Builds the single screen: it inflates the layout and gives its pager an adapter that creates one
 * PageFragment per page, handing each fragment its page index as an argument.
 */
package com.alvotia.thelovegame;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

/** Shows the question pages in a pager. */
public class MainActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ((ViewPager) findViewById(R.id.pager)).setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The fragment learns its page only from this argument bundle, which the fragment
                // keeps, so a page rebuilt by the state adapter shows the same index.
                Bundle bundle = new Bundle();
                bundle.putInt(PageFragment.EXTRA_POSITION, position);
                Fragment fragment = new PageFragment();
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                // Fixed count, so page indices run from 0 to 38.
                return 39;
            }
        });
    }
}
