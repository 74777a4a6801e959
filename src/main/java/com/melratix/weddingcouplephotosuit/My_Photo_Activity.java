/*
 * Shows saved creations in five swipeable tabs, each page its own fragment, with an adaptive
 * banner ad below the pager. onCreate builds the CreationPager, attaches it to the ViewPager and
 * links the TabLayout to it. It then makes two folders under DCIM and sets up the banner;
 * loadAdaptiveBannerAd needs adView to have been created and added first. Back, by the on-screen
 * button or the system key, always goes through onBackPressed to Intro_Activity.
 */
package com.melratix.weddingcouplephotosuit;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import java.io.File;

public class My_Photo_Activity extends Base_Activity {
    private AdView adView;

    ImageView backbt;
    public TabLayout tabs;
    public ViewPager viewPager;
    public CreationPager creationPager;
    private FrameLayout advertContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myvideo_layout);

        viewPager = findViewById(R.id.viewPager);
        backbt = findViewById(R.id.backbt);

        // The pager uses the activity's fragment manager; FragmentPagerAdapter calls getItem only
        // for pages it has not already added there.
        this.creationPager = new CreationPager(getSupportFragmentManager());
        this.viewPager.setAdapter(this.creationPager);

        this.tabs = findViewById(R.id.tabs);
        this.tabs.setupWithViewPager(this.viewPager);
        this.viewPager.setCurrentItem(0);
        this.tabs.setupWithViewPager(this.viewPager);
        this.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.tabs));

        // mkdir makes only the last folder of the path, so nothing is created unless the app-name
        // folder under DCIM already exists; the boolean result is ignored.
        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + getString(R.string.app_name) + File.separator + getString(R.string.splashsave)).mkdir();

        // The same rule applies here: the fixed "Auto Cut Photo" folder is made only inside an
        // existing app-name folder.
        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/" + getString(R.string.app_name) + "/Auto Cut Photo").mkdir();

        backbt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Any failure while building or loading the banner is printed and swallowed, so the tabs
        // still show, without an ad.
        try {
            advertContainer = findViewById(R.id.ad_view_container);

            adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.ad_id_banner));
            advertContainer.addView(adView);
            loadAdaptiveBannerAd();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * adView must already exist and have its unit id set, as onCreate does, before the size and
     * the request are applied.
     */
    private void loadAdaptiveBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    /**
     * Converts the screen width from pixels to density-independent units, which is what the
     * adaptive size takes; e.g. 1080 px at density 2.75 gives 392.7, truncated to 392.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Returns to Intro_Activity: the home screen under this one is brought back, with what was
     * above it closed, and this activity finishes, so repeated visits add no screens.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), Intro_Activity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * getItem and getPageTitle pair each of the five positions with a fragment and its tab title,
     * so the two must stay in step. Positions outside 0–4 yield null, but the pager never asks for
     * them because getCount returns 5.
     */
    public class CreationPager extends FragmentPagerAdapter {
        public Fragment getItem(int position) {
            if (position == 0) {
                return new Wedding_Fragment();
            }
            if (position == 1) {
                return new Auto_Cut_Fragment();
            }
            if (position == 2) {
                return new Splash_Fragment();
            }
            if (position == 3) {
                return new Templet_Fragment();
            }
            if (position == 4) {
                return new Portrait_Fragment();
            }
            return null;
        }

        public int getCount() {
            return 5;
        }

        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                return My_Photo_Activity.this.getString(R.string.wedding);
            }
            if (position == 1) {
                return My_Photo_Activity.this.getString(R.string.changebg);
            }
            if (position == 2) {
                return My_Photo_Activity.this.getString(R.string.splash);
            }
            if (position == 3) {
                return My_Photo_Activity.this.getString(R.string.tempets);
            }
            if (position == 4) {
                return My_Photo_Activity.this.getString(R.string.Portrait);
            }
            return null;
        }

        public CreationPager(FragmentManager fragmentManager) {
            super(fragmentManager);
        }
    }
}
