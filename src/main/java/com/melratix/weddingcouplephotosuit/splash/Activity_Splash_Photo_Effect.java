/*
 * Lets the user edit one photo, passed as a file path under "SELECTED_PHOTOS", with a mask sticker
 * placed over a filtered copy in splashView, and then save the result. LoadImageTask decodes,
 * downsizes and rotates the photo into mainbmp. It then starts FilterTask(true), which sets
 * originalBitmap, the filtered bitmaps and blackWhiteMode before calling newstart. newstart shows
 * the filtered image, adds a default sticker and only then wires the tabs, save and close buttons.
 * The fields are written by task callbacks on the main thread and read later by newstart,
 * BlurTask, SaveImageTask and onDestroy, so the load then filter then newstart order matters.
 * While any task runs, a loading overlay blocks touches; saving renders the result, writes and
 * scans a file, then opens Preview_activity, after an interstitial when online.
 */
package com.melratix.weddingcouplephotosuit.splash;

import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cepheuen.elegantnumberbutton.view.ElegantNumberButton;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.melratix.weddingcouplephotosuit.Base_Activity;
import com.melratix.weddingcouplephotosuit.Helper;
import com.melratix.weddingcouplephotosuit.InterstitialUtils;
import com.melratix.weddingcouplephotosuit.R;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class Activity_Splash_Photo_Effect extends Base_Activity implements SplashAdapter.StickerSelectListener {
    private FrameLayout advertContainer;
    private AdView adView;
    /**
     * Filtered copy shown in splashView in the mode picked by blackWhiteMode; FilterTask sets it
     * to null in the other mode, and onDestroy recycles it when set.
     */
    public Bitmap blackWhiteBitmap;
    /**
     * Picks which filtered bitmap, default sticker, adapter set, tab layout and tip preference the
     * editor uses; FilterTask sets it before newstart reads it.
     */
    public boolean blackWhiteMode;
    /**
     * Blurred copy used when blackWhiteMode is false; FilterTask clears it to null in
     * black-and-white mode.
     */
    public Bitmap blurBitmap;
    public ElegantNumberButton blurNumberButton;
    public SplashSticker blurSticker;
    public ImageView backbt;
    public ImageView redo;
    public ImageView backgroundView;
    public ImageView undo;
    public FrameLayout frameLayout;
    public LinearLayout drawLayout;
    public TextView catname;
    public TextView draw;
    public SplashView splashView;
    /**
     * Working photo after downsizing and EXIF rotation; LoadImageTask writes it on the background
     * thread, and FilterTask reads it as its source.
     */
    public Bitmap mainbmp;
    /**
     * Written by SaveImageTask on its background thread and read after the save finishes, to pass
     * the path to the preview screen.
     */
    public File savedFile = null;
    /**
     * Set by FilterTask to the same bitmap as mainbmp; BlurTask blurs from it and SaveImageTask
     * draws the final result onto it.
     */
    public Bitmap originalBitmap;
    public RelativeLayout loadingView;
    public SeekBar brushIntensity;
    public RecyclerView rvSplashView;
    public TextView shape;
    /**
     * Used only as the parent for inflating the tip layout; the view isn't attached to it.
     */
    public ViewGroup drawDialogContainer;
    public SplashSticker splashSticker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashactivity_layout);
        this.backgroundView = findViewById(R.id.backgroundView);
        this.splashView = findViewById(R.id.splashView);
        this.drawLayout = findViewById(R.id.drawLayout);
        // The draw controls start hidden because the editor opens on the shape tab with the
        // sticker list showing.
        this.drawLayout.setVisibility(View.GONE);
        this.frameLayout = findViewById(R.id.frameLayout);
        this.undo = findViewById(R.id.undo);
        this.undo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                splashView.undo();
            }
        });
        this.redo = findViewById(R.id.redo);
        this.redo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                splashView.redo();
            }
        });
        this.brushIntensity = findViewById(R.id.brushIntensity);
        this.brushIntensity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Brush size is 25 plus the progress, so progress 0 gives 25 and progress 40 gives
                // 65; the minimum is never below 25.
                splashView.setBrushBitmapSize(25 + progress);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The brush is rebuilt once the user releases the thumb rather than on every
                // progress step.
                splashView.resetBrush();
            }
        });
        this.loadingView = findViewById(R.id.loadingView);
        // Stays hidden until a task's onPreExecute shows it.
        this.loadingView.setVisibility(View.GONE);
        this.blurNumberButton = findViewById(R.id.blurNumber);
        try {
            this.backgroundView.setImageBitmap(this.originalBitmap);
        } catch (NullPointerException e5) {
            throw new RuntimeException(e5);
        } catch (OutOfMemoryError e6) {
            throw new RuntimeException(e6);
        } catch (IllegalArgumentException e7) {
            throw new RuntimeException(e7);
        } catch (SecurityException e8) {
            throw new RuntimeException(e8);
        } catch (RuntimeException e9) {
            throw new RuntimeException(e9);
        } catch (Exception e10) {
            throw new RuntimeException(e10);
        }
        this.shape = findViewById(R.id.shape);
        this.backbt = findViewById(R.id.backbt);
        this.catname = findViewById(R.id.catname);
        this.catname.setText(getString(R.string.splashsave));
        this.draw = findViewById(R.id.draw);
        this.rvSplashView = findViewById(R.id.rvSplashView);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Loading starts only when extras are present; without them nothing is decoded and
            // newstart never runs, so the tab and save buttons get no listeners.
            new LoadImageTask().execute(extras.getString("SELECTED_PHOTOS"));
        }
        this.backbt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Activity_Splash_Photo_Effect.this.onBackPressed();
            }
        });
        try {
            // Ad setup failures are only logged, so the editor still opens when the banner can't
            // be created.
            this.advertContainer = findViewById(R.id.ad_view_container);
            this.adView = new AdView(this);
            this.adView.setAdUnitId(getString(R.string.ad_id_banner));
            this.advertContainer.addView(this.adView);
            loadAdaptiveBannerAd();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e2) {
            e2.printStackTrace();
        } catch (RuntimeException e3) {
            e3.printStackTrace();
        } catch (Exception e4) {
            e4.printStackTrace();
        }

    }

    /**
     * Sets the size before loadAd, because the ad view needs a size before it can load.
     */
    private void loadAdaptiveBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        this.adView.setAdSize(adSize);
        this.adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        // Converts the screen width from pixels to dp for the adaptive size, for example 1080 px
        // at density 2.625 gives 411 dp.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (displayMetrics.widthPixels / displayMetrics.density));
    }

    public void setOriginalBitmap(Bitmap originalBitmap) {
        this.originalBitmap = originalBitmap;
    }

    public void setBlackWhiteBitmap(Bitmap blackWhiteBitmap) {
        this.blackWhiteBitmap = blackWhiteBitmap;
    }

    public void setBlurBitmap(Bitmap blurBitmap) {
        this.blurBitmap = blurBitmap;
    }

    public void setBlackWhiteMode(boolean blackWhiteMode) {
        this.blackWhiteMode = blackWhiteMode;
    }

    /**
     * Shows the drawing tip in a dialog that can't be cancelled, so only the Done button closes
     * it; DoneClickListener also turns the tip off for the current mode.
     */
    public void showDrawDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.draw_splash, this.drawDialogContainer, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setView(dialogView);
        AlertDialog dialog = builder.show();
        dialogView.findViewById(R.id.btnDone).setOnClickListener(new DoneClickListener(dialog));
        // The background is transparent, so only the inflated layout is drawn and not the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    public void setLoadingVisible(boolean visible) {
        // Touches are blocked while the loading view is shown.
        if (visible) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            this.loadingView.setVisibility(View.VISIBLE);
            return;
        }
        // Touch input comes back together with hiding the overlay, so each setLoadingVisible(true)
        // needs a matching false call to unlock the screen.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        this.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onStickerSelected(SplashSticker sticker) {
        // Callback from SplashAdapter: the sticker picked in the list is handed straight to
        // splashView.
        this.splashView.addSticker(sticker);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Frees the current sticker, then recycles only the filtered bitmaps that are set;
            // originalBitmap is only cleared, not recycled. Any exception here is rethrown wrapped
            // in a RuntimeException.
            this.splashView.getSticker().release();
            if (this.blurBitmap != null) {
                this.blurBitmap.recycle();
            }
            this.blurBitmap = null;
            if (this.blackWhiteBitmap != null) {
                this.blackWhiteBitmap.recycle();
            }
            this.blackWhiteBitmap = null;
            this.originalBitmap = null;
        } catch (OutOfMemoryError e) {
            throw new RuntimeException(e);
        } catch (NullPointerException e2) {
            throw new RuntimeException(e2);
        } catch (IllegalArgumentException e3) {
            throw new RuntimeException(e3);
        } catch (RuntimeException e4) {
            throw new RuntimeException(e4);
        } catch (Exception e5) {
            throw new RuntimeException(e5);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Builds the filtered copy of mainbmp off the main thread, then stores it and starts the
     * editor through newstart. blackWhite selects a grey copy or a blurred one.
     */
    public class FilterTask extends AsyncTask<Void, List<Bitmap>, List<Bitmap>> {
        public boolean blackWhite;

        public FilterTask(boolean blackWhite) {
            this.blackWhite = blackWhite;
        }

        public void onPreExecute() {
            Activity_Splash_Photo_Effect.this.setLoadingVisible(true);
        }

        public List<Bitmap> doInBackground(Void... params) {
            // The result list is always [source, filtered]; onPostExecute depends on index 0 being
            // the unfiltered source and index 1 the filter output.
            Bitmap bitmap = Activity_Splash_Photo_Effect.this.mainbmp;
            ArrayList<Bitmap> bitmaps = new ArrayList<>();
            bitmaps.add(bitmap);
            if (this.blackWhite) {
                bitmaps.add(FilterUtils.getBlackAndWhiteImageFromBitmap(bitmap));
            } else {
                // Blur mode starts at radius 3.0; BlurTask later recomputes the blur at the
                // stepper's value.
                bitmaps.add(FilterUtils.getBlurImageFromBitmap(bitmap, 3.0f));
            }
            return bitmaps;
        }

        public void onPostExecute(List<Bitmap> list) {
            // Each branch sets one filtered bitmap and nulls the other, so newstart and onDestroy
            // see only the active mode's bitmap. All setters must run before newstart, which reads
            // these fields.
            if (this.blackWhite) {
                Log.d("onPostExecute", "onPostExecute if");
                Activity_Splash_Photo_Effect.this.setBlurBitmap(null);
                Activity_Splash_Photo_Effect.this.setOriginalBitmap(list.get(0));
                Activity_Splash_Photo_Effect.this.setBlackWhiteBitmap(list.get(1));
                Activity_Splash_Photo_Effect.this.setBlackWhiteMode(true);
                Activity_Splash_Photo_Effect.this.newstart();
            } else {
                Log.d("onPostExecute", "onPostExecute else");
                Activity_Splash_Photo_Effect.this.setBlurBitmap(list.get(1));
                Activity_Splash_Photo_Effect.this.setOriginalBitmap(list.get(0));
                Activity_Splash_Photo_Effect.this.setBlackWhiteBitmap(null);
                Activity_Splash_Photo_Effect.this.setBlackWhiteMode(false);
                Activity_Splash_Photo_Effect.this.newstart();
            }
           // The overlay is hidden only after newstart has set up the views, so the user can't
           // touch a half-built screen.
           Activity_Splash_Photo_Effect.this.setLoadingVisible(false);
        }
    }

    /**
     * Recomputes the blur from originalBitmap at a new radius and replaces splashView's image. The
     * radius comes from the stepper as an int, for example 4 becomes 4.0f.
     */
    public class BlurTask extends AsyncTask<Void, Bitmap, Bitmap> {
        public float blurRadius;

        public BlurTask(float blurRadius) {
            this.blurRadius = blurRadius;
        }

        public void onPreExecute() {
            Activity_Splash_Photo_Effect.this.setLoadingVisible(true);
        }

        public Bitmap doInBackground(Void... params) {
            // Always blurs the unfiltered originalBitmap, not the previous blur, so repeated
            // changes don't stack.
            return FilterUtils.getBlurImageFromBitmap(Activity_Splash_Photo_Effect.this.originalBitmap, this.blurRadius);
        }

        public void onPostExecute(Bitmap bitmap) {
            Activity_Splash_Photo_Effect.this.setLoadingVisible(false);
            Activity_Splash_Photo_Effect.this.splashView.setImageBitmap(bitmap);
        }
    }

    public class SaveImageTask extends AsyncTask<Void, String, String> {

        /**
         * Its callbacks do nothing, so the save flow doesn't wait for the media scan to finish.
         */
        public class MediaScanListener implements MediaScannerConnection.MediaScannerConnectionClient {
            public MediaScanListener(SaveImageTask task) {
            }

            public void onMediaScannerConnected() {
            }

            public void onScanCompleted(String path, Uri uri) {
            }
        }

        public void onPreExecute() {
            Activity_Splash_Photo_Effect.this.setLoadingVisible(true);
        }

        /**
         * Draws the current edits onto originalBitmap, writes the file, and asks the media scanner
         * to index it so the gallery can list it. It returns the absolute path, or null when the
         * scan request throws.
         */
        public String doInBackground(Void... params) {
            Bitmap resultBitmap = Activity_Splash_Photo_Effect.this.splashView.createResultBitmap(Activity_Splash_Photo_Effect.this.originalBitmap);
            Activity_Splash_Photo_Effect.this.savedFile = FileUtils.splashsave(resultBitmap);
            try {
                MediaScannerConnection.scanFile(Activity_Splash_Photo_Effect.this.getApplicationContext(), new String[]{Activity_Splash_Photo_Effect.this.savedFile.getAbsolutePath()}, null, new MediaScanListener(this));
                return Activity_Splash_Photo_Effect.this.savedFile.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        /**
         * A null path means saving failed: the user gets a toast and stays in the editor.
         * Otherwise the preview opens, either after an interstitial when online or at once when
         * offline.
         */
        public void onPostExecute(String savedPath) {
            try {
                Activity_Splash_Photo_Effect.this.setLoadingVisible(false);
                if (savedPath == null) {
                    Toast.makeText(Activity_Splash_Photo_Effect.this.getApplicationContext(), "Oops! Something went wrong", Toast.LENGTH_LONG).show();
                    return;
                }
                try {
                    if (Activity_Splash_Photo_Effect.this.isNetworkAvailable()) {
                        try {
                            // Helper's dialog is shown while the ad is loaded and dismissed when
                            // it shows, fails or closes. Only onAdClosed goes on to open the
                            // preview.
                            InterstitialUtils.forActivity(Activity_Splash_Photo_Effect.this).loadAndShow(Activity_Splash_Photo_Effect.this, new InterstitialUtils.AdsCallback() {

                                public void onAdFailed() {
                                    Helper.DismissDialog();

                                }

                                
                                public void onAdLoaded() {
                                    Helper.ShowDialog(Activity_Splash_Photo_Effect.this);

                                }

                                
                                public void onAdShow() {
                                    Helper.DismissDialog();

                                }

                                
                                public void onAdClosed() {
                                    Helper.DismissDialog();

                                    try {
                                        // Passes the saved file's path under "saveImage"; failures
                                        // to start the preview are only logged.
                                        Intent intent = new Intent(Activity_Splash_Photo_Effect.this, Preview_activity.class);
                                        intent.putExtra("saveImage", savedFile.getAbsolutePath());
                                        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(Activity_Splash_Photo_Effect.this).toBundle());
                                    } catch (Resources.NotFoundException e) {
                                        e.printStackTrace();
                                    } catch (ActivityNotFoundException e2) {
                                        e2.printStackTrace();
                                    } catch (SecurityException e3) {
                                        e3.printStackTrace();
                                    } catch (IllegalStateException e4) {
                                        e4.printStackTrace();
                                    } catch (NullPointerException e22) {
                                        e22.printStackTrace();
                                    } catch (OutOfMemoryError e7) {
                                        e7.printStackTrace();
                                    } catch (RuntimeException e8) {
                                        e8.printStackTrace();
                                    } catch (Exception e9) {
                                        e9.printStackTrace();
                                    }


                                }
                            }, true, false);
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        } catch (OutOfMemoryError e2) {
                            e2.printStackTrace();
                        } catch (IllegalStateException e3) {
                            e3.printStackTrace();
                        } catch (ActivityNotFoundException e4) {
                            e4.printStackTrace();
                        } catch (RuntimeException e5) {
                            e5.printStackTrace();
                        } catch (Exception e6) {
                            e6.printStackTrace();
                        }
                    } else {
                        try {
                            // With no network, no ad is loaded and the preview opens straight away
                            // with the same "saveImage" extra.
                            Intent intent = new Intent(Activity_Splash_Photo_Effect.this, Preview_activity.class);
                            intent.putExtra("saveImage", Activity_Splash_Photo_Effect.this.savedFile.getAbsolutePath());
                            Activity_Splash_Photo_Effect.this.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(Activity_Splash_Photo_Effect.this).toBundle());
                        } catch (Resources.NotFoundException e) {
                            e.printStackTrace();
                        } catch (ActivityNotFoundException e2) {
                            e2.printStackTrace();
                        } catch (SecurityException e3) {
                            e3.printStackTrace();
                        } catch (IllegalStateException e4) {
                            e4.printStackTrace();
                        } catch (NullPointerException e5) {
                            e5.printStackTrace();
                        } catch (OutOfMemoryError e6) {
                            e6.printStackTrace();
                        } catch (RuntimeException e7) {
                            e7.printStackTrace();
                        } catch (Exception e8) {
                            e8.printStackTrace();
                        }
                    }
                } catch (NullPointerException e) {
                    throw new RuntimeException(e);
                } catch (OutOfMemoryError e2) {
                    throw new RuntimeException(e2);
                } catch (IllegalArgumentException e3) {
                     throw new RuntimeException(e3);
                } catch (RuntimeException e4) {
                    throw new RuntimeException(e4);
                } catch (Exception e5) {
                    throw new RuntimeException(e5);
                }
            } catch (ActivityNotFoundException e) {
                throw new RuntimeException(e);
            } catch (NullPointerException e) {
                throw new RuntimeException(e);
            } catch (OutOfMemoryError e2) {
                throw new RuntimeException(e2);
            } catch (IllegalArgumentException e3) {
                throw new RuntimeException(e3);
            }catch (SecurityException e4) {
                throw new RuntimeException(e4);
            } catch (RuntimeException e5) {
                throw new RuntimeException(e5);
            } catch (Exception e6) {
                throw new RuntimeException(e6);
            }

        }
    }

    /**
     * Sets up the editor for the current mode from the fields FilterTask just filled. It shows the
     * filtered bitmap, configures the blur stepper and sticker list, adds a default sticker and
     * attaches the tab, save and close listeners. Until this runs, those buttons have no
     * listeners.
     */
    private void newstart() {
        if (this.blackWhiteMode) {
            this.splashView.setImageBitmap(this.blackWhiteBitmap);
            // Black-and-white mode has no blur stepper, so the two tabs are moved to biases 0.3
            // and 0.7 to fill the freed space.
            this.blurNumberButton.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.shape.getLayoutParams();
            layoutParams.horizontalBias = 0.3f;
            this.shape.setLayoutParams(layoutParams);
            ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) this.draw.getLayoutParams();
            layoutParams2.horizontalBias = 0.7f;
            this.draw.setLayoutParams(layoutParams2);
        } else {
            this.splashView.setImageBitmap(this.blurBitmap);
            // Blur mode lets the stepper choose a radius from 0 to 10, and each change runs a
            // BlurTask.
            this.blurNumberButton.setRange(0, 10);
        }
        this.blurNumberButton.setOnValueChangeListener(new BlurValueChangeListener());
        // The list is horizontal and not reversed.
        this.rvSplashView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.rvSplashView.setHasFixedSize(true);
        // The adapter gets blackWhiteMode so it can offer the sticker set for the current mode.
        this.rvSplashView.setAdapter(new SplashAdapter(this, this, this.blackWhiteMode));
        if (this.blackWhiteMode) {
           // A default mask and frame pair is added so the effect is visible before the user picks
           // a sticker.
           splashSticker = new SplashSticker(AssetUtils.loadBitmapFromAsset(this, "splash/icons/mask1.webp"), AssetUtils.loadBitmapFromAsset(this, "splash/icons/frame1.webp"));
            this.splashView.addSticker(splashSticker);
        } else {
            // Blur mode starts with its own default mask and shadow pair.
            blurSticker = new SplashSticker(AssetUtils.loadBitmapFromAsset(this, "blur/icons/blur_1_mask.webp"), AssetUtils.loadBitmapFromAsset(this, "blur/icons/blur_1_shadow.webp"));
            this.splashView.addSticker(blurSticker);
        }
        this.splashView.refreshDrawableState();
        // The draw tab switches the view to a software layer.
        this.splashView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        this.shape.setOnClickListener(new ShapeTabClickListener());
        this.draw.setOnClickListener(new DrawTabClickListener());
        findViewById(R.id.imgSave).setOnClickListener(new SaveClickListener());
        findViewById(R.id.imgClose).setOnClickListener(new CloseClickListener());
        // ModeRestoreRunnable runs one second later on the main thread, calling the same
        // preference refresh the shape tab uses.
        new Handler().postDelayed(new ModeRestoreRunnable(), 1000);
    }

    public class DoneClickListener implements View.OnClickListener {
        public final AlertDialog dialog;

        public DoneClickListener(AlertDialog alertDialog) {
            this.dialog = alertDialog;
        }

        /**
         * Turns off the drawing tip for the current mode only, so the other mode still shows its
         * tip the first time.
         */
        public void onClick(View view) {
            if (Activity_Splash_Photo_Effect.this.blackWhiteMode) {
                SharePreferenceUtil.setShowSplashDrawTip(Activity_Splash_Photo_Effect.this, false);
            } else {
                SharePreferenceUtil.setShowBlurDrawTip(Activity_Splash_Photo_Effect.this, false);
            }
            this.dialog.dismiss();
        }
    }

    public class CloseClickListener implements View.OnClickListener {
        public CloseClickListener() {
        }

        /**
         * Finishes and relaunches the activity with the same intent, so the photo reloads from its
         * path and all edits are dropped.
         */
        public void onClick(View view) {
            Activity_Splash_Photo_Effect.this.finish();
            Activity_Splash_Photo_Effect.this.startActivity(Activity_Splash_Photo_Effect.this.getIntent());
        }
    }

    public class SaveClickListener implements View.OnClickListener {
        public SaveClickListener() {
        }

        public void onClick(View view) {
            new SaveImageTask().execute();
        }
    }

    public class DrawTabClickListener implements View.OnClickListener {
        public DrawTabClickListener() {
        }

        /**
         * Switches to drawing. The view moves to a software layer and splashView goes to mode 1,
         * the brush controls replace the sticker list, and the tip dialog opens if the current
         * mode's tip flag is still set.
         */
        public void onClick(View view) {
            Activity_Splash_Photo_Effect.this.splashView.refreshDrawableState();
            Activity_Splash_Photo_Effect.this.splashView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            Activity_Splash_Photo_Effect.this.shape.setBackgroundResource(0);
            Activity_Splash_Photo_Effect.this.shape.setTextColor(ContextCompat.getColor(Activity_Splash_Photo_Effect.this, R.color.unselected_color));
            Activity_Splash_Photo_Effect.this.draw.setBackgroundResource(R.drawable.border_bottom);
            Activity_Splash_Photo_Effect.this.draw.setTextColor(ContextCompat.getColor(Activity_Splash_Photo_Effect.this, R.color.white));
            Activity_Splash_Photo_Effect.this.splashView.setCurrentSplashMode(1);
            Activity_Splash_Photo_Effect.this.drawLayout.setVisibility(View.VISIBLE);
            Activity_Splash_Photo_Effect.this.rvSplashView.setVisibility(View.GONE);
            Activity_Splash_Photo_Effect.this.splashView.invalidate();
            if (Activity_Splash_Photo_Effect.this.blackWhiteMode) {
                if (SharePreferenceUtil.isShowSplashDrawTip(Activity_Splash_Photo_Effect.this)) {
                    Activity_Splash_Photo_Effect.this.showDrawDialog();
                }
            } else if (SharePreferenceUtil.isShowBlurDrawTip(Activity_Splash_Photo_Effect.this)) {
                Activity_Splash_Photo_Effect.this.showDrawDialog();
            }
        }
    }

    public class ShapeTabClickListener implements View.OnClickListener {
        public ShapeTabClickListener() {
        }

        /**
         * Switches back to stickers. splashView goes to mode 0, the sticker list replaces the
         * brush controls, and the current mode's preference is refreshed. The layer type set by
         * the draw tab is not changed here.
         */
        public void onClick(View view) {
            Activity_Splash_Photo_Effect.this.draw.setBackgroundResource(0);
            Activity_Splash_Photo_Effect.this.draw.setTextColor(ContextCompat.getColor(Activity_Splash_Photo_Effect.this, R.color.unselected_color));
            Activity_Splash_Photo_Effect.this.shape.setBackgroundResource(R.drawable.border_bottom);
            Activity_Splash_Photo_Effect.this.shape.setTextColor(ContextCompat.getColor(Activity_Splash_Photo_Effect.this, R.color.white));
            Activity_Splash_Photo_Effect.this.splashView.setCurrentSplashMode(0);
            Activity_Splash_Photo_Effect.this.drawLayout.setVisibility(View.GONE);
            Activity_Splash_Photo_Effect.this.rvSplashView.setVisibility(View.VISIBLE);
            Activity_Splash_Photo_Effect.this.splashView.refreshDrawableState();
            Activity_Splash_Photo_Effect.this.splashView.invalidate();
            if (Activity_Splash_Photo_Effect.this.blackWhiteMode) {
                SharePreferenceUtil.refreshSplashPreference(Activity_Splash_Photo_Effect.this);
            } else {
                SharePreferenceUtil.refreshBlurPreference(Activity_Splash_Photo_Effect.this);
            }
        }
    }

    public class BlurValueChangeListener implements ElegantNumberButton.OnValueChangeListener {
        public BlurValueChangeListener() {
        }

        /**
         * Each change starts its own BlurTask; with execute() the tasks run one after another, and
         * the last to finish sets the image.
         */
        public void onValueChange(ElegantNumberButton view, int oldValue, int newValue) {
            new BlurTask(newValue).execute();
        }
    }

    public class ModeRestoreRunnable implements Runnable {
        public ModeRestoreRunnable() {
        }

        /**
         * Calls the same per-mode refresh as ShapeTabClickListener, picked by blackWhiteMode at
         * the time it runs.
         */
        public void run() {
            if (Activity_Splash_Photo_Effect.this.blackWhiteMode) {
                SharePreferenceUtil.refreshSplashPreference(Activity_Splash_Photo_Effect.this);
            } else {
                SharePreferenceUtil.refreshBlurPreference(Activity_Splash_Photo_Effect.this);
            }
        }
    }
    /**
     * Decodes the photo file named by the first argument, limits its size and applies its EXIF
     * rotation, then shows it and starts the black-and-white filter.
     */
    public class LoadImageTask extends AsyncTask<String, Bitmap, Bitmap> {
        public LoadImageTask() {
        }

        public void onPreExecute() {
            Activity_Splash_Photo_Effect.this.setLoadingVisible(true);
        }

        public Bitmap doInBackground(String... paths) {
            try {
                Uri photoUri = Uri.fromFile(new File(paths[0]));
                Activity_Splash_Photo_Effect.this.mainbmp = MediaStore.Images.Media.getBitmap(Activity_Splash_Photo_Effect.this.getContentResolver(), photoUri);
                float width = Activity_Splash_Photo_Effect.this.mainbmp.getWidth();
                float height = Activity_Splash_Photo_Effect.this.mainbmp.getHeight();
                // limit the longer side to 1280 px
                float max = Math.max(width / 1280.0f, height / 1280.0f);
                if (max > 1.0f) {
                    Activity_Splash_Photo_Effect.this.mainbmp = Bitmap.createScaledBitmap(Activity_Splash_Photo_Effect.this.mainbmp, (int) (width / max), (int) (height / max), false);
                }
                // Orientation is read from the file through a second stream because the decoded
                // bitmap carries no EXIF data; a missing tag counts as normal.
                InputStream orientationStream = Activity_Splash_Photo_Effect.this.getContentResolver().openInputStream(photoUri);
                Bitmap bitmap = SystemUtil.rotateBitmap(Activity_Splash_Photo_Effect.this.mainbmp, new ExifInterface(orientationStream).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL));
                orientationStream.close();
                // The old bitmap is recycled only when rotation produced a new object, so a bitmap
                // still in use is never recycled.
                if (bitmap != Activity_Splash_Photo_Effect.this.mainbmp) {
                    Activity_Splash_Photo_Effect.this.mainbmp.recycle();
                    Activity_Splash_Photo_Effect.this.mainbmp = bitmap;
                }
                return bitmap;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        public void onPostExecute(Bitmap bitmap) {
            // A photo that can't be read leaves nothing to edit: the user is told and the editor
            // closes.
            if (bitmap == null) {
                Toast.makeText(Activity_Splash_Photo_Effect.this.getApplicationContext(), "Oops! Something went wrong", Toast.LENGTH_LONG).show();
                Activity_Splash_Photo_Effect.this.finish();
                return;
            }
            // The unfiltered photo goes into backgroundView behind splashView; FilterTask(true)
            // then starts the editor in black-and-white mode.
            Activity_Splash_Photo_Effect.this.backgroundView.setImageBitmap(bitmap);
            new FilterTask(true).execute();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Decides in SaveImageTask whether to try an interstitial before the preview or to open the
     * preview directly.
     */
    public boolean isNetworkAvailable() {
        // With no active network the info is null, which counts as offline.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
