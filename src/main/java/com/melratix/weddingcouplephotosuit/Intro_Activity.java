/*
 * Builds the home screen from a view binding, records the screen size in static fields, and wires
 * each button to a screen or a system intent. The cutout and splash buttons open the same
 * GalleryActivity and differ only in which of the two static Helper flags they set, clearing the
 * other.
 */
package com.melratix.weddingcouplephotosuit;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.melratix.weddingcouplephotosuit.databinding.ActivityIntroBinding;
import com.melratix.weddingcouplephotosuit.languages.Activity_Select_Language;

/**
 * The home screen: the banner and the buttons that lead to the app's screens.
 */
public class Intro_Activity extends Base_Activity {

    /** Screen size in pixels, read by the screens that lay themselves out by hand. */
    public static int screenWidth;
    /**
     * Zero until this screen has been created; set again on every onCreate here.
     */
    public static int screenHeight;

    private ActivityIntroBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityIntroBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        binding.infiniteBanner0.setAdapter(new BannerAdapter());

        binding.ivlang.setOnClickListener(v -> startActivity(new Intent(this, Activity_Select_Language.class)));
        binding.cutout.setOnClickListener(v -> {
            // Both flags are written, so one left set by an earlier tap cannot stay on.
            Helper.iscutout = true;
            Helper.issplash = false;
            startActivity(new Intent(this, GalleryActivity.class));
        });
        binding.splash.setOnClickListener(v -> {
            Helper.issplash = true;
            Helper.iscutout = false;
            startActivity(new Intent(this, GalleryActivity.class));
        });
        binding.mycreation.setOnClickListener(v -> startActivity(new Intent(this, My_Photo_Activity.class)));
        binding.couplesuit.setOnClickListener(v -> startActivity(new Intent(this, ListFrame.class)));
        // Helper.package_name is parsed as a URI and handed to whichever app can view it.
        binding.rate.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Helper.package_name))));
        binding.shareapp.setOnClickListener(v -> {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, Helper.share_string + "\n" + Helper.package_name);
            // The chooser's title comes from the share string resource.
            startActivity(Intent.createChooser(share, getString(R.string.share)));
        });
    }
}
