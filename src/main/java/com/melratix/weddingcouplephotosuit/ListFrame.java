/*
 * Shows a grid of frame images to pick from and opens the editor activity with the chosen
 * position. On creation it asks for storage access, fills the grid through FrameGridAdapter from
 * frameImages, sets up the toolbar and adds a banner ad sized to the screen width. A refused
 * permission leads to one of two modal dialogs, whose listener classes either ask again, open the
 * app's settings page or close the screen. A result from the editor with RESULT_SAVED on request
 * code 2000 closes this screen too, and the toolbar's up button goes through onBackPressed so it
 * is counted like a hardware back press.
 */
package com.melratix.weddingcouplephotosuit;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import lib.media.core.AppState;
import shared.core.base.FrameGridAdapter;

public class ListFrame extends AppCompatActivity {
    /**
     * Both permissions are requested together under request code 1; onCreate checks only the write
     * permission before asking, and RetryPermissionListener asks again with this same array.
     */
    public static String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public FrameLayout adContainer;
    /**
     * Created in onCreate and read by loadBanner, so it must be assigned before loadBanner runs.
     */
    public AdView adView;

    public RelativeLayout background;
    /**
     * Asset names handed to FrameGridAdapter, 39 entries from ti1_0 to ti1_38.
     */
    public String[] frameImages = new String[]{
            "ti1_0.png",
            "ti1_1.png",
            "ti1_2.png",
            "ti1_3.png",
            "ti1_4.png",
            "ti1_5.png",
            "ti1_6.png",
            "ti1_7.png",
            "ti1_8.png",
            "ti1_9.png",
            "ti1_10.png",
            "ti1_11.png",
            "ti1_12.png",
            "ti1_13.png",
            "ti1_14.png",
            "ti1_15.png",
            "ti1_16.png",
            "ti1_17.png",
            "ti1_18.png",
            "ti1_19.png",
            "ti1_20.png",
            "ti1_21.png",
            "ti1_22.png",
            "ti1_23.png",
            "ti1_24.png",
            "ti1_25.png",
            "ti1_26.png",
            "ti1_27.png",
            "ti1_28.png",
            "ti1_29.png",
            "ti1_30.png",
            "ti1_31.png",
            "ti1_32.png",
            "ti1_33.png",
            "ti1_34.png",
            "ti1_35.png",
            "ti1_36.png",
            "ti1_37.png",
            "ti1_38.png"
    };

    // Loads a banner whose width follows the screen width in dp.
    public final void loadBanner() {
        try {
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest request = builder.build();
            int adWidth;
            try {
                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);
                float widthPixels = outMetrics.widthPixels;
                float density = outMetrics.density;
                // Width in pixels divided by density gives dp, truncated by the cast; for example
                // 1080 px at density 2.75 gives 392.7, stored as 392.
                adWidth = (int) (widthPixels / density);
            } catch (Exception e) {
                e.printStackTrace();
                // If the display metrics can't be read, the width falls back to 0 and the banner
                // is still requested.
                adWidth = 0;
            }
            // The adaptive size depends on the current orientation, so it is computed from the
            // width measured just above.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
            adView.setAdSize(adSize);

            adView.loadAd(request);
        } catch (Exception e) {
            // Any failure here, including adView being null, is only printed, so the screen keeps
            // working without a banner.
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen. Every back press is counted in AppState.
        super.onBackPressed();
        AppState.backPressCount++;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        background = new RelativeLayout(this);
        background.setBackgroundColor(Color.parseColor("#383330"));
        setContentView(R.layout.choice_frame);

        // If the write permission is missing, both are requested and the answer arrives later in
        // onRequestPermissionsResult with code 1; onCreate does not wait and goes on to build the
        // grid.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, storagePermissions, 1);
        }
        GridView gridview = findViewById(R.id.gridView);
        // Errors while setting up the grid, an OutOfMemoryError included, are printed and the rest
        // of onCreate still runs, so the toolbar and banner still appear.
        try {
            gridview.setBackgroundColor(Color.parseColor("#ffffff"));
            gridview.setAdapter(new FrameGridAdapter(this, frameImages));
            gridview.setOnItemClickListener(new FrameClickListener());
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        getDelegate().setSupportActionBar(toolbar);
        // The toolbar title is set before it becomes the action bar and is then cleared through
        // the action bar.
        getSupportActionBar().setTitle(null);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Elevation is applied only on API 21 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            actionBar.setElevation(25.0F);
        }

        try {
            // The AdView is built in code and added to the container before loadBanner, which
            // sizes and loads it.
            adContainer = findViewById(R.id.ad_view_container);
            adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.ad_id_banner));
            adContainer.addView(adView);
            loadBanner();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            // grantResults follows the order of storagePermissions, so index 0 is the read
            // permission; an empty array, which the system gives when the request is interrupted,
            // counts as a refusal.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // Should we show an explanation?
                boolean showRationale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // The rationale check runs only on API 23 and above; when it is false, for example
                // after the user chose not to be asked again, the settings dialog below is shown
                // instead.
                if (showRationale) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ListFrame.this);
                    builder.setMessage("You won't be able to create photo without giving access to your device's storage. " +
                            "Will you allow access to your device's storage? " +
                            "If you select no, you will exit this editor.");
                    builder.setPositiveButton("YES", new RetryPermissionListener());
                    builder.setNegativeButton("NO", new ExitListener());
                    AlertDialog alertDialog = builder.create();
                    // Not cancelable, so the user must answer YES or NO; the return keeps the
                    // settings dialog from also appearing.
                    alertDialog.setCancelable(false);
                    alertDialog.show();
                    return;
                }
                AlertDialog.Builder builderSetting = new AlertDialog.Builder(this);
                builderSetting.setMessage("You can always change your permissions by going to " +
                        "Setting / Apps / Couple Traditional Photo Suits / Permission").
                        setTitle("Need access to storage");
                builderSetting.setPositiveButton("Setting", new ListFrame.OpenSettingsListener());
                builderSetting.setNegativeButton("Go back", new ListFrame.GoBackListener());
                AlertDialog dialog = builderSetting.create();
                // Neither a touch outside nor the back key dismisses this dialog, so it ends only
                // through Setting or Go back.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
            }
        }
    }

    /**
     * Opens this app's system details page, where permissions can be changed, and closes the list
     * screen; a later launch runs onCreate and its permission check again.
     */
    public class OpenSettingsListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            try {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
                // Reached only if startActivity did not throw; on failure the exception is printed
                // and the screen stays open with the dialog already dismissed.
                finish();
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (RuntimeException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class GoBackListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            finish();
        }
    }

    /**
     * The NO answer of the rationale dialog has the same effect as Go back: the screen closes.
     */
    public class ExitListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            finish();
        }
    }

    public class RetryPermissionListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Uses request code 1 again, so the answer comes back to onRequestPermissionsResult
            // and can bring up the dialogs once more.
            ActivityCompat.requestPermissions(ListFrame.this, storagePermissions, 1);
        }
    }

    public class FrameClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(ListFrame.this, Wedding_Couple_Suit_Activity.class);
            // The zero-based position of the tapped grid cell is what the editor receives as
            // number_frame.
            intent.putExtra("number_frame", position);
            // Request code 2000 is what onActivityResult checks to recognise the editor's answer.
            startActivityForResult(intent, 2000);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The editor returns 4000 when the whole flow should close.
        if (resultCode == Wedding_Couple_Suit_Activity.RESULT_SAVED && requestCode == 2000) {
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // menu_main supplies the share_app and rate_us items handled in onOptionsItemSelected.
        inflater.inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home) {
            try{
                // Up navigation goes through onBackPressed, so it closes the screen and adds to
                // AppState.backPressCount just as a hardware back press does.
                onBackPressed();
            }
            catch(Exception e){e.printStackTrace();}
            return true;
        }
        if (item.getItemId() == R.id.share_app) {
            String shareText = "Hey! Check Out Wedding Couple Photo Suit;" +
                    "Design your photo and surprise your beloved and set couple goals for everyone !" + "https://play.google.com/store/apps/details?id=com.example.weddingcouplephotosuit";
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            // Share and rate do not return early; they fall through to the super call at the end,
            // whose result is returned.
            startActivity(sendIntent);
        }
        if (item.getItemId() == R.id.rate_us) {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.weddingcouplephotosuit");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // When no app can open the store link, a toast is shown and the screen stays as it
                // was.
                Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
            }

        }
        return super.onOptionsItemSelected(item);
    }
}
