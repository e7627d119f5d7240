/*
 * Runs the first-launch walkthrough: a ViewPager pages through three slide layouts while a row of
 * bullet dots marks the current page. The page listener recolors the dots, switches the next
 * button between next and start text, and hides skip on the last page. Skip, or next on the last
 * page, calls launchHome, which stores "IsFirstTimeLaunch" as false and opens Home, so later
 * launches pass straight through. updateDots and the adapter both read layouts, so layouts must be
 * assigned before either runs.
 */
package io.wapp.warecovery.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import io.wapp.warecovery.R;

import java.util.ArrayList;

import utils.PrefManager;

public class Intro extends AppCompatActivity {

    public ViewPager viewPager;
    public LinearLayout dotsLayout;
    public TextView[] dots;
    public int[] layouts;
    public TextView btnSkip;
    /**
     * Read through its pref field and written through its editor field, both for the
     * "IsFirstTimeLaunch" key.
     */
    public PrefManager prefs;
    public static final int START_INDEX = 0;

    public final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            // position indexes layouts, so the last page is layouts.length - 1; with three slides
            // that is position 2.
            updateDots(position);
            // changing the next button text 'NEXT' / 'START'
            if (position == layouts.length - 1) {
                // last page: show the start text and hide skip
                nextButton.setText(getString(R.string.start));
                btnSkip.setVisibility(View.GONE);
            } else {
                // still pages are left
                nextButton.setText(getString(R.string.next));
                btnSkip.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageScrolled() {
        }

        @Override
        public void onPageScrollStateChanged() {
        }

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = new PrefManager(this);
        // Checking for first time launch - before calling setContentView()
        if (!prefs.pref.getBoolean("IsFirstTimeLaunch", true)) {
            launchHome();
            finish();
        }
        // LAYOUT_STABLE together with LAYOUT_FULLSCREEN lets the content draw behind the status
        // bar, which is made transparent further down.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);


        setContentView(R.layout.activity_intro);

        viewPager = findViewById(R.id.view_pager);
        dotsLayout = findViewById(R.id.layoutDots);
        btnSkip = findViewById(R.id.btn_skip);
        nextButton = findViewById(R.id.btn_next);

        // layouts of all welcome sliders
        layouts = new int[]{
                R.layout.welcome_slide1,
                R.layout.welcome_slide2,
                R.layout.welcome_slide3};

        // adding bottom dots
        updateDots(START_INDEX);


        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        // SlidePagerAdapter's destroyItem() only removes the page view from its container.
        final SlidePagerAdapter slidePagerAdapter = new SlidePagerAdapter();
        viewPager.setAdapter(slidePagerAdapter);
        // The listener is added directly to the pager's list, which is created first if it is
        // still null.
        if (viewPager.onPageChangeListeners == null) {
            viewPager.onPageChangeListeners = new ArrayList<>();
        }
        viewPager.onPageChangeListeners.add(pageChangeListener);

        // Button skip click event
        btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchHome();
            }
        });

        // Button next click event
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checking for last page
                // if last page home screen will be launched
                int current = viewPager.getCurrentItem() + 1;
                if (viewPager.getCurrentItem() + 1 < layouts.length) {
                    // move to next screen
                    viewPager.setCurrentItem(current);
                } else {
                    launchHome();
                }
            }
        });
    }

    /**
     * commit() writes synchronously, so the flag is stored before Home starts; finish() means back
     * from Home does not return to the walkthrough.
     */
    public void launchHome() {
        prefs.editor.putBoolean("IsFirstTimeLaunch", false);
        prefs.editor.commit();
        final Intent apps_home=new Intent(this, Home.class);
        startActivity(apps_home);
        finish();
    }

    public TextView nextButton;

    //  adding bottom dots
    public void updateDots(int currentPage) {
        // Each call rebuilds every dot: the layout is cleared and one bullet TextView is added per
        // slide.
        dots = new TextView[layouts.length];

        int[] colorsActive = getResources().getIntArray(R.array.array_dot_active);
        int[] colorsInactive = getResources().getIntArray(R.array.array_dot_inactive);

        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);
            // Every dot first takes inactive color number currentPage, and then the current dot
            // takes active color number currentPage. Both color arrays therefore need at least one
            // entry per slide.
            dots[i].setTextColor(colorsInactive[currentPage]);
            dotsLayout.addView(dots[i]);
        }

        // Guards the highlight so that an empty layouts array does not index dots[0].
        if (dots.length > 0)
            dots[currentPage].setTextColor(colorsActive[currentPage]);
    }

    /**
     * instantiateItem inflates layouts[position] into the container and returns that view as the
     * page key. This is why isViewFromObject can be a plain identity comparison.
     */
    public final class SlidePagerAdapter extends PagerAdapter {


        @Override
        public void destroyItem(ViewGroup container, Object object) {
            View view = (View) object;
            container.removeView(view);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = getLayoutInflater().inflate(layouts[position], container, false);
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            return layouts.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }


    }
}
