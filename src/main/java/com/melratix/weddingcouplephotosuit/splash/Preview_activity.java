/*
 * Shows a saved image whose file path arrives in the "saveImage" intent extra, loaded into an
 * ImageView with Glide, and offers buttons to share it, go home or close. Sharing builds an
 * ACTION_SEND intent that carries the image as a FileProvider content URI plus promotional text,
 * and for some buttons it is pinned to one app's package. An adaptive banner ad as wide as the
 * screen is added to a container and destroyed with the activity. Before sharing, the static
 * app-open ad fields of AppOpenManager are reset.
 */
package com.melratix.weddingcouplephotosuit.splash;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.melratix.weddingcouplephotosuit.Base_Activity;
import com.melratix.weddingcouplephotosuit.Intro_Activity;
import com.melratix.weddingcouplephotosuit.R;
import com.melratix.weddingcouplephotosuit.appopen.AppOpenManager;

import java.io.File;

public class Preview_activity extends Base_Activity implements View.OnClickListener {
    public ImageView img_preview;

    /**
     * Set in onCreate and read by sharephoto to build the shared URI.
     */
    public File savedFile;

    private FrameLayout advertContainer;
    private AdView adView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);

        try {
            // getExtras returns null when there are no extras, and new File(null) throws
            // NullPointerException; either failure reaches the rethrow below.
            savedFile = new File(getIntent().getExtras().getString("saveImage"));

            img_preview = findViewById(R.id.img_preview);
            Glide.with(getApplicationContext()).load(savedFile.getAbsolutePath()).into(img_preview);
        }catch (NullPointerException e){
            throw new RuntimeException(e);
        }catch (OutOfMemoryError e){
            throw new RuntimeException(e);
        }catch (IllegalArgumentException e){
            throw new RuntimeException(e);
        }catch (RuntimeException e){
            throw new RuntimeException(e);
        }catch (Exception e){
            throw new RuntimeException(e);
        }

        // All six buttons are routed to onClick.
        findViewById(R.id.img_more).setOnClickListener(this);
        findViewById(R.id.img_facebook).setOnClickListener(this);
        findViewById(R.id.img_whatsApp).setOnClickListener(this);
        findViewById(R.id.img_insta).setOnClickListener(this);
        findViewById(R.id.img_close).setOnClickListener(this);
        findViewById(R.id.img_home).setOnClickListener(this);


        // Ad setup failures are only printed, so the screen works without the banner.
        try {
             // Fill the container with the banner
            advertContainer = findViewById(R.id.ad_view_container);
            adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.ad_id_banner));
            advertContainer.addView(adView);
            loadAdaptiveBannerAd();

        }catch (IllegalStateException e){
            e.printStackTrace();
        }catch (OutOfMemoryError e){
            e.printStackTrace();
        }catch (RuntimeException e){
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        // The banner is released with the screen.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    private void loadAdaptiveBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // The size is set before loadAd, which requires it.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);

    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts the width to dp. For example, 1080 px at density 2.75 gives 392.7, truncated to
        // 392.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * The keys "facebook", "whatsapp" and "instagram" pin the intent to that app's package.
     * "shareUs" or any other string leaves it open to any app that accepts an image.
     */
    public void sharephoto(String app) {
        AppOpenManager.appOpenAd=null;
        AppOpenManager.isShowingAd=false;
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);

            if (app.equals("facebook")) {
                intent.setPackage("com.facebook.katana");
            } else if (app.equals("whatsapp")) {
                intent.setPackage("com.whatsapp");
            } else if (app.equals("shareUs")) {

            } else if (app.equals("instagram")) {
                intent.setPackage("com.instagram.android");
            }
            // Joins two resource strings, the app name, and a store link built from this package's
            // name.
            String shareText = getResources().getString(R.string.sharetext) + "," + getResources().getString(R.string.app_name) + ". \n " + getResources().getString(R.string.sharetext1) + "\n" + "https://play.google.com/store/apps/details?id=" + getPackageName() + " \n ";

            intent.putExtra(Intent.EXTRA_TEXT, shareText);
            intent.setType("image/jpeg");
            // The authority is the package name plus ".provider". getUriForFile throws
            // IllegalArgumentException when the file is not under that provider's configured
            // paths.
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", new File(savedFile.getAbsolutePath())));

            startActivity(intent);
        } catch (Exception e) {
            // Every failure shows this same message, including ActivityNotFoundException when the
            // pinned app is not installed.
            Toast.makeText(getApplicationContext(), "Install App first !", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_more:
                // sharephoto resets these same fields, so the WhatsApp case below gets the same
                // reset without these lines.
                AppOpenManager.appOpenAd=null;
                AppOpenManager.isShowingAd=false;
                sharephoto("shareUs");
                break;

            case R.id.img_home:
                try {
                    // Started without flags, so this preview stays on the back stack beneath the
                    // home screen.
                    startActivity(new Intent(getApplicationContext(), Intro_Activity.class));
                }catch (ActivityNotFoundException e){
                    throw new RuntimeException(e);
                }catch (NullPointerException e){
                    throw new RuntimeException(e);
                }catch (OutOfMemoryError e){
                    throw new RuntimeException(e);
                }catch (RuntimeException e){
                    throw new RuntimeException(e);
                }catch (Exception e){
                    throw new RuntimeException(e);
                }
                break;

            case R.id.img_insta:
                AppOpenManager.appOpenAd=null;
                AppOpenManager.isShowingAd=false;
                sharephoto("instagram");
                break;
            case R.id.img_facebook:
                AppOpenManager.appOpenAd=null;
                AppOpenManager.isShowingAd=false;
                sharephoto("facebook");
                break;
            case R.id.img_whatsApp:
                sharephoto("whatsapp");
                break;
            case R.id.img_close:
                // Close behaves exactly like the back button.
                onBackPressed();
                break;
        }
    }
}
