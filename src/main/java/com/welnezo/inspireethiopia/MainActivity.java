/*
 * Hosts four pages in a ViewPager with tabs taken from SectionsPagerAdapter, plus an options menu
 * that starts one screen per item. The pager is found in onCreate but gets its adapter only in
 * onStart, and only once a Firebase user is signed in. Until then, each onStart opens LoginPage
 * instead. After a successful sign-in, onStart runs again and attaches the adapter and tabs.
 */
package com.welnezo.inspireethiopia;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.inspire.ui.AudioBookFragment;
import app.inspire.ui.BookFragment;
import app.inspire.ui.HomeFragment;
import app.inspire.ui.PlanFragment;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;

/**
 * The launcher: the home, book, audio book and plan pages in a ViewPager with tabs, and an options
 * menu leading to the screens that take no extras.
 */
public class MainActivity extends AppCompatActivity {
    private SectionsPagerAdapter mSectionsPagerAdapter;
    private ViewPager mViewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_tabs);
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        mViewPager = findViewById(R.id.home_container);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The home page's tips read the signed-in user: nobody signed in goes to LoginPage first,
        // and the pages are set up once a user is back here.
        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            // Every onStart without a signed-in user opens LoginPage again, so the pages stay
            // unset until a sign-in succeeds.
            startActivity(new Intent(this, LoginPage.class));
        } else if (mViewPager.getAdapter() == null) {
            mViewPager.setAdapter(mSectionsPagerAdapter);
            TabLayout tabLayout = findViewById(R.id.home_tabs);
            // The tabs are built from the adapter's page count and titles.
            tabLayout.setupWithViewPager(mViewPager);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_menu, menu);
        // Returning true makes the inflated menu show; false would hide it.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each listed item starts its screen with no extras and returns true to mark the item as
        // handled; any other id falls through to the superclass.
        switch (item.getItemId()) {
            case R.id.menu_download:
                startActivity(new Intent(this, Download_Activity.class));
                return true;
            case R.id.menu_offline_audio:
                startActivity(new Intent(this, Download_Audio_Offline_Activity.class));
                return true;
            case R.id.menu_event:
                startActivity(new Intent(this, Event_Activity.class));
                return true;
            case R.id.menu_faq:
                startActivity(new Intent(this, FAQ_Activity.class));
                return true;
            case R.id.menu_community:
                startActivity(new Intent(this, Shared_Solution_Community.class));
                return true;
            case R.id.menu_books:
                startActivity(new Intent(this, Book_Recomanded_Activity.class));
                return true;
            case R.id.menu_topics:
                startActivity(new Intent(this, Topics_List_Activity.class));
                return true;
            case R.id.menu_legends:
                startActivity(new Intent(this, Legends_Activity.class));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns the fragment and the tab title of each of the four pages.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        /**
         * FragmentPagerAdapter keeps each page fragment in the fragment manager and reuses it, so
         * getItem runs only when the manager holds no fragment for that position.
         */
        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Positions 0 to 3 map to home, books, audio books and plan, in the same order as
         * getPageTitle. The null fallback is not reached, since getCount limits positions to 0..3.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new HomeFragment();
                case 1:
                    return new BookFragment();
                case 2:
                    return new AudioBookFragment();
                case 3:
                    return new PlanFragment();
            }
            return null;
        }

        @Override
        public int getCount() {
            // The tabs take their number from this count, so changing it needs matching cases in
            // getItem and getPageTitle.
            return 4;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.tab_home);
                case 1:
                    return getString(R.string.tab_books);
                case 2:
                    return getString(R.string.tab_audio_books);
                case 3:
                    return getString(R.string.tab_my_plan);
            }
            return null;
        }
    }
}
