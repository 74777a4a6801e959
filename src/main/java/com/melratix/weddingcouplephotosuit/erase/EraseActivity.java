/*
 * Lets the user crop a photo to a 4:5 shape, erase parts of it on a ScaleImageView by hand or with
 * an automatic mode tuned by a threshold slider, and save the result as a PNG. onCreate reads the
 * "linkimage" path, starts the cropper and shows the uncropped image at once; onActivityResult
 * then swaps in a new erase view built from the cropped file. The seek bars send brush size,
 * offset distance and threshold to whichever eraseView is current, while the static mode flags on
 * Erase_Activity and the selectedModeLayout highlight record the chosen tool. saveImage waits one
 * second on the main thread, puts the view's bitmap into the static sharedBitmap and hands it to
 * SaveImageTask, which writes the file on a worker thread and then, back on the main thread, shows
 * an ad, finishes or opens Cut_Out_Activity depending on Util.sourceType.
 */
package com.melratix.weddingcouplephotosuit.erase;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.melratix.weddingcouplephotosuit.Cut_Out_Activity;
import com.melratix.weddingcouplephotosuit.R;
import com.melratix.weddingcouplephotosuit.Util;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class EraseActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set in saveImage's delayed runnable to the bitmap taken from eraseView, or from the
     * drawing-cache fallback, just before SaveImageTask starts. Being public and static, it stays
     * reachable from other classes after this activity is gone. It is null if both sources return
     * null.
     */
    public static Bitmap sharedBitmap;
    /*
     * The mode flags are Erase_Activity's (flag_zoom, flag_erase, Auto_Erase), which the erase view
     * reads. They are static, so the last chosen mode carries over to the next EraseActivity.
     * onCreate reads them to decide which tab to highlight.
     */
    public ProgressDialog processingDialog;
    /**
     * Created and shown in SaveImageTask's constructor and dismissed in its onPostExecute; each
     * new task overwrites this reference.
     */
    public ProgressDialog loadingDialog;
    /**
     * Last value of the brush seek bar, 0 to 100. It stays 0 until the listener first fires.
     */
    public int brushSize;
    public FrameLayout adContainer;
    /**
     * seekbarLayout is the brush panel and thresholdLayout the threshold panel. Both start
     * invisible, and every path that shows one of them hides the other, so at most one is visible
     * at a time.
     */
    public RelativeLayout seekbarLayout, thresholdLayout;
    /**
     * Replaced after a crop, so every listener reads this field when it runs and reaches the
     * current view, not the one that existed when the listener was made.
     */
    public ScaleImageView eraseView;
    /**
     * First the uncropped file, then the cropped file once onActivityResult succeeds; addEraseView
     * builds the view from whatever this holds at call time.
     */
    public Bitmap originalBitmap;
    /**
     * Stays "" until a save succeeds. doInBackground writes it on the worker thread and
     * onPostExecute reads it on the main thread.
     */
    public String savedImagePath = "";
    /**
     * drawButton's click selects the mode in flag_zoom and highlights l_zoom; zoomButton's click
     * selects flag_erase and highlights l_erase.
     */
    public ImageButton drawButton, zoomButton;
    public ImageButton undoButton;
    public ImageButton redoButton;
    public ImageButton backButton;
    public ImageButton autoEraseButton;
    /**
     * Starts as the "linkimage" extra, then becomes the path of the cropper's output file.
     */
    public String imagePath;
    /**
     * The highlighted mode tab. Every mode change first clears the old tab to a fully transparent
     * background, then points this field at the new tab and paints it with the highlight color.
     */
    public LinearLayout selectedModeLayout;
    /**
     * Child 0 of paintlayout, read only when eraseView.getBitmap returns null, to take the bitmap
     * from its drawing cache.
     */
    public View paintChildView;
    public SeekBar brushSeekBar;
    /**
     * Brush-bar progress plus 50, so 50 to 250; 0 until the distance bar is first moved.
     */
    public int offsetDistance;
    public SeekBar distanceSeekBar;
    public AdView bannerAd;
    public InterstitialAd interstitialAd;
    /**
     * A new connection is made on every successful save and replaces this reference.
     */
    public MediaScannerConnection mediaScanner;
    /**
     * Threshold-bar progress, 0 to 50.
     */
    public int thresholdSize;
    public SeekBar thresholdSeekBar;

    @Override
    public void onBackPressed() {
        // Both the system back key and backButton come through here, so EraseState.reset runs
        // before every finish triggered by either.
        EraseState.reset();
        finish();
    }

    @SuppressLint({"WrongThread", "WrongConstant"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activityeraser);

        // Width of the paint area; the pre-draw listener below captures it.
        int displayWidth = getResources().getDisplayMetrics().widthPixels;
        brushSeekBar = findViewById(R.id.seek);
        distanceSeekBar = findViewById(R.id.seek_distance);
        thresholdSeekBar = findViewById(R.id.seek_thresold);
        thresholdLayout = findViewById(R.id.Threshold_layout);
        // Both panels start hidden; auto erase, SLider_Show and ThresholdVisible reveal them
        // later.
        thresholdLayout.setVisibility(View.INVISIBLE);

        drawButton = findViewById(R.id.draw);
        zoomButton = findViewById(R.id.zoom);
        undoButton = findViewById(R.id.undo);
        backButton = findViewById(R.id.back);
        redoButton = findViewById(R.id.redo);
        autoEraseButton = findViewById(R.id.auto_erase);
        seekbarLayout = findViewById(R.id.seekbar_layout);
        seekbarLayout.setVisibility(View.INVISIBLE);


        drawButton = findViewById(R.id.draw);
        zoomButton = findViewById(R.id.zoom);
        undoButton = findViewById(R.id.undo);
        backButton = findViewById(R.id.back);
        redoButton = findViewById(R.id.redo);
        // A failure inside reDrawUndo is printed and swallowed, so a bad tap leaves the picture as
        // it was and the activity keeps running.
        undoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    eraseView.reDrawUndo();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }


        });
        // Same handling as undo: any of the listed errors from reDrawRedo is printed and the tap
        // has no effect.
        redoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    eraseView.reDrawRedo();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }

        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // Goes through onBackPressed so the back button and the back key share one
                    // exit path.
                    onBackPressed();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }

            }
        });


        // Both buttons share this activity's onClick(View), which tells them apart with equals.
        drawButton.setOnClickListener(this);
        zoomButton.setOnClickListener(this);

        if (selectedModeLayout != null) {
            try {
                selectedModeLayout.setBackgroundColor(Color.parseColor("#00ffffff"));
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (StackOverflowError e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }


        // l_zoom starts with a dark background, not the highlight color; the switch further down
        // recolors or replaces it when a mode flag is set.
        selectedModeLayout = findViewById(R.id.l_zoom);
        selectedModeLayout.setBackgroundColor(Color.parseColor("#151414"));

        Intent i = getIntent();
        // With the extra present, the cropper is launched with a 4:5 ratio and guidelines, and its
        // result arrives in onActivityResult. The code below does not wait for it: it decodes the
        // uncropped file right away. Precondition: the extra must name a decodable image, because
        // originalBitmap is used below without a null check.
        if ((this.imagePath = i.getStringExtra("linkimage")) != null) {
            Log.d("URI VAL", "selectedImageUri = " + this.imagePath);
            CropImage.ActivityBuilder cropBuilder = CropImage.activity(Uri.fromFile(new File(this.imagePath)));
            cropBuilder.setAspectRatio(4, 5);
            cropBuilder.setGuidelines(CropImageView.Guidelines.ON);
            cropBuilder.start(this);
        }
        getIntent().getStringExtra("StringPath");
        System.out.println("$$$$$$$$$$$$$$$$$ erase path " + imagePath);
        // Decodes the full, uncropped file; this is what eraseView shows until the crop result
        // replaces it.
        originalBitmap = BitmapFactory.decodeFile(imagePath);
        final RelativeLayout paintLayout = findViewById(R.id.paintlayout);

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        originalBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);

        // Auto erase sets Auto_Erase as the only true flag, moves the pointer back to its start,
        // draws a red crosshair straight onto eraseView's canvas and swaps the brush panel for the
        // threshold panel.
        autoEraseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedModeLayout != null) {
                    try {
                        selectedModeLayout.setBackgroundColor(Color.parseColor("#00ffffff"));
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    } catch (ArrayIndexOutOfBoundsException e) {
                        e.printStackTrace();
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (StackOverflowError e) {
                        e.printStackTrace();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }

                }
                selectedModeLayout = findViewById(R.id.l_auto_erase);
                selectedModeLayout.setBackgroundColor(Color.parseColor("#F74D2F"));
                Erase_Activity.flag_zoom = false;
                Erase_Activity.flag_erase = false;
                Erase_Activity.Auto_Erase = true;
                eraseView.resetPointer();
                eraseView.placePointer();

                // Draw a red crosshair around the current pointer position
                eraseView.brushPaint.setColor(Color.TRANSPARENT);
                eraseView.pointerPaint.setColor(Color.RED);
                eraseView.outlinePaint.setColor(Color.RED);
                eraseView.outlinePaint.setColor(Color.RED);
                // The fresh Paint becomes eraseView's pointerPaint from here on, red with a
                // 3-pixel stroke.
                eraseView.pointerPaint = new Paint();
                eraseView.pointerPaint.setColor(Color.RED);
                eraseView.pointerPaint.setStrokeWidth(3.0F);
                // Four segments run from half of pointerSize out from the center to 2 pixels from
                // it, leaving a 4-pixel gap in the middle. With the pointer at (100, 100) and
                // pointerSize 40, the horizontal segments span x 80 to 98 and 102 to 120.
                eraseView.canvas.drawLine(eraseView.pointerX - eraseView.pointerSize / 2, eraseView.pointerY,
                        eraseView.pointerX - 2.0F, eraseView.pointerY, eraseView.pointerPaint);
                eraseView.canvas.drawLine(eraseView.pointerX + 2.0F, eraseView.pointerY,
                        eraseView.pointerX + eraseView.pointerSize / 2, eraseView.pointerY, eraseView.pointerPaint);
                eraseView.canvas.drawLine(eraseView.pointerX, eraseView.pointerY - eraseView.pointerSize / 2,
                        eraseView.pointerX, eraseView.pointerY - 2.0F, eraseView.pointerPaint);
                eraseView.canvas.drawLine(eraseView.pointerX, eraseView.pointerY + 2.0F,
                        eraseView.pointerX, eraseView.pointerY + eraseView.pointerSize / 2, eraseView.pointerPaint);

                // The brush panel is hidden and the threshold panel shown, keeping at most one
                // panel visible.
                seekbarLayout.setVisibility(View.INVISIBLE);
                thresholdLayout.setVisibility(View.VISIBLE);

            }
        });


        DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
        // Screen height minus 120 dp. For example, 1920 pixels at density 3 gives 1920 − 360 =
        // 1560.
        final int height = displaymetrics.heightPixels - (int) (120 * getResources().getDisplayMetrics().density);


        System.out.print("I_width" + originalBitmap.getWidth() + "I_height" + originalBitmap.getHeight());
        // The printed bitmap is scaled to fit: images taller than wide take height and a
        // proportional width, all others take displayWidth and a proportional height. A 1000 ×
        // 2000 image with height 1560 becomes 780 × 1560.
        System.out.println("^^^^^^^^^^^^^^^^^" + Bitmap.createScaledBitmap(originalBitmap, originalBitmap.getHeight() > originalBitmap.getWidth() ? (int) ((float) height / originalBitmap.getHeight() * originalBitmap.getWidth()) : displayWidth, originalBitmap.getHeight() > originalBitmap.getWidth() ? height : (int) ((float) displayWidth / originalBitmap.getWidth() * originalBitmap.getHeight()), true));

        // The listener removes itself first, so paintLayout is sized to displayWidth × height only
        // once; returning true lets the current frame draw.
        paintLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                paintLayout.getViewTreeObserver().removeOnPreDrawListener(this);

                paintLayout.getLayoutParams().width = displayWidth;
                paintLayout.getLayoutParams().height = height;

                paintLayout.requestLayout();
                return true;
            }
        });


        // Runs after the listener is registered but before any layout pass, so the new view lives
        // in the resized paintLayout once that pass runs.
        addEraseView(paintLayout);

        /**
         * This is for the brush Variations
         */
        brushSeekBar.setMax(100);
        // Progress is set before the listener is attached, so this 30 never reaches eraseView and
        // brushSize stays 0 until the user moves the bar.
        brushSeekBar.setProgress(30);
        brushSeekBar.setVisibility(View.VISIBLE);
        brushSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 to 100 is passed to setBrushSize as is.
                brushSize = progress;
                eraseView.setBrushSize(brushSize);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        /**
         * This is for the Distance Offset
         */
        distanceSeekBar.setMax(200);
        // Set before the listener is attached, so the starting 100 is not sent; eraseView gets its
        // first offset only when the bar moves.
        distanceSeekBar.setProgress(100);
        distanceSeekBar.setVisibility(View.VISIBLE);

        distanceSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 to 200 maps to 50 to 250; the starting progress of 100 would give
                // 150.
                offsetDistance = progress + 50;
                eraseView.setOffsetDistanceSize(offsetDistance);


            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        thresholdSeekBar.setMax(50);
        // Like the other bars, the starting 20 is set before the listener exists and is not sent
        // to eraseView.
        thresholdSeekBar.setProgress(20);
        thresholdSeekBar.setVisibility(View.VISIBLE);

        thresholdSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 to 50 goes to sethresoldSize unchanged.
                thresholdSize = progress;
                eraseView.sethresoldSize(thresholdSize);


            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // 0 means no flag set, 1 flag_zoom, 2 flag_erase, 3 Auto_Erase.
        int state = 0;

        // The static mode flags keep their values across activity instances. Zoom mode (the
        // draw button's) takes precedence when more than one flag is true. State 0, with all
        // flags false, leaves the highlight set just above.
        if (Erase_Activity.flag_zoom) {
            state = 1;
        } else if (Erase_Activity.flag_erase) {
            state = 2;
        } else if (Erase_Activity.Auto_Erase) {
            state = 3;
        }

        switch (state) {
            case 1:
                if (selectedModeLayout != null) {
                    try {
                        selectedModeLayout.setBackgroundColor(Color.parseColor("#00ffffff"));
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    } catch (ArrayIndexOutOfBoundsException e) {
                        e.printStackTrace();
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (StackOverflowError e) {
                        e.printStackTrace();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }

                }

                selectedModeLayout = findViewById(R.id.l_zoom);
                selectedModeLayout.setBackgroundColor(Color.parseColor("#F74D2F"));

                break;
            // Erase mode from a previous instance highlights l_erase after clearing l_zoom.
            case 2:
                if (selectedModeLayout != null) {
                    selectedModeLayout.setBackgroundColor(Color.parseColor("#00ffffff"));
                }
                selectedModeLayout = findViewById(R.id.l_erase);
                selectedModeLayout.setBackgroundColor(Color.parseColor("#F74D2F"));
                break;
            // Auto erase from a previous instance highlights l_auto_erase; the threshold panel
            // stays hidden until the user opens it.
            case 3:
                if (selectedModeLayout != null) {
                    selectedModeLayout.setBackgroundColor(Color.parseColor("#00ffffff"));
                }
                selectedModeLayout = findViewById(R.id.l_auto_erase);
                selectedModeLayout.setBackgroundColor(Color.parseColor("#F74D2F"));
                break;
        }

        // Only a request to the runtime; collection is not guaranteed.
        System.gc();

        // ad for interstitial
        {
            // Loading is asynchronous: interstitialAd stays null until onAdLoaded runs, and
            // SaveImageTask falls back to finishWithPreference while it is null.
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this, getString(R.string.ad_id_interstitial), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd loadedAd) {
                    interstitialAd = loadedAd;
                    // The full-screen callback is bound to this activity before the ad can be
                    // shown.
                    interstitialAd.setFullScreenContentCallback(new InterstitialAdCallback(EraseActivity.this));
                }
            });
        }
        // ads for interstitial end

        // ad code
        adContainer = findViewById(R.id.ad_view_container);
        // The banner is built in code and added to its container before its size is known; the
        // size must be set before loadAd.
        this.bannerAd = new AdView(this);
        bannerAd.setAdUnitId(this.getString(R.string.ad_id_banner));
        adContainer.addView(bannerAd);
        // created ad code
        try {
            // start loading ads here
            AdRequest adRequest = new AdRequest.Builder().build();

            // Stays 0 if reading the display metrics throws, and 0 is then passed on as the width.
            int adWidth = 0;
            try {
                // Determine the screen width (less decorations) to use for the ad width.
                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);

                float density = outMetrics.density;

                float adWidthPixels = outMetrics.widthPixels;


                // Width in density-independent pixels. For example, 1080 pixels at density 2.75
                // gives 392.
                adWidth = (int) (adWidthPixels / density);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // sets ad size depending on the screen size
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

            // setting the ad size for the ad view
            bannerAd.setAdSize(adSize);

            // finally load ad here
            bannerAd.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /** Builds the erase view of originalBitmap and puts it first in paintLayout. */
    public void addEraseView(RelativeLayout paintLayout) {
        // A new view is built on each call; the caller must remove any previous one first, as
        // onActivityResult does.
        eraseView = new ScaleImageView(this, originalBitmap);
        paintLayout.addView(eraseView, 0);
        eraseView.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The cropped photo replaces the original in eraseView. A cancelled crop returns no
        // result, so the original stays.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            // The cropper's result Uri is a file Uri, so its path can be decoded directly.
            imagePath = CropImage.getActivityResult(data).getUri().getPath();
            originalBitmap = BitmapFactory.decodeFile(imagePath);
            RelativeLayout paintLayout = findViewById(R.id.paintlayout);
            // Removing the old view before adding the new one keeps exactly one erase view in the
            // layout, at index 0, which the drawing-cache fallback in saveImage relies on.
            paintLayout.removeView(eraseView);
            addEraseView(paintLayout);
        }
    }

    @Override
    public void onDestroy() {

        try {
            // deleteRecursive empties the cache directory and then tries to delete the directory
            // itself; any exception is ignored so onDestroy always reaches super.
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
        }
        // Only requests to the runtime; neither finalization nor collection is guaranteed.
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();
        super.onDestroy();
    }

    /**
     * Commits any open stroke, shows a dialog for one second, then reads the final bitmap on the
     * main thread and starts the save task.
     */
    public void saveImage(View view) {


        // A stroke still pending in eraseView is committed before the delayed task reads the
        // bitmap.
        if (eraseView.hasPendingStroke()) {
            try {
                eraseView.commitStroke();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (StackOverflowError e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        processingDialog = ProgressDialog.show(this, "Please Wait", "Image is processing");

        // The Handler is bound to the main thread's looper, so the runnable, the bitmap read and
        // the AsyncTask start all happen on the main thread after 1000 ms.
        Handler handle = new Handler();
        handle.postDelayed(new Runnable() {
            @Override
            public void run() {


                Bitmap bitmap = eraseView.getBitmap();
                sharedBitmap = bitmap;

                // If getBitmap returns null, the drawing cache of the first child of paintlayout
                // is used instead. That child is eraseView, because it was added at index 0.
                if (bitmap == null) {

                    try {
                        RelativeLayout l = findViewById(R.id.paintlayout);
                        paintChildView = l.getChildAt(0);
                        paintChildView.setDrawingCacheEnabled(true);
                        bitmap = paintChildView.getDrawingCache();
                        sharedBitmap = bitmap;
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    } catch (ArrayIndexOutOfBoundsException e) {
                        e.printStackTrace();
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (StackOverflowError e) {
                        e.printStackTrace();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }

                processingDialog.dismiss();
                // This is the only place the task is created, and it passes false, so the share
                // branch in onPostExecute never runs from here.
                new SaveImageTask(bitmap, false).execute();

            }
        }, 1000);


    }


    /**
     * Deletes depth first: children before their directory. It stops at the first child that fails
     * and returns false, leaving the remaining entries in place. Null, or a path that is neither
     * file nor directory, returns false without deleting anything.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            for (String child : fileOrDirectory.list())
                if (!deleteRecursive(new File(fileOrDirectory, child)))
                    return false;
            return fileOrDirectory.delete();
        } else if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        } else {
            return false;
        }
    }

    /**
     * Stores true under a fixed preference key, then finishes. apply writes in the background. If
     * anything throws before finish, the error is printed and the activity stays open.
     */
    public final void finishWithPreference() {

        SharedPreferences sharedpreferences = null;
        try {
            sharedpreferences = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor editor = sharedpreferences.edit();
            // The key is a fixed string; any reader of this flag must use it exactly.
            editor.putBoolean("WeddingPhoto.forwomen.true", true);
            editor.apply();
            finish();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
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

    /**
     * Highlights the brush tab, hides the threshold panel and toggles the brush panel: visible
     * becomes hidden and the method returns; hidden becomes visible. The mode flags are left
     * untouched, so the current tool stays active.
     */
    public void SLider_Show(View view) {

        if (selectedModeLayout != null) {
            try {
                selectedModeLayout.setBackgroundColor(Color.parseColor("#00ffffff"));
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (StackOverflowError e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        }
        selectedModeLayout = findViewById(R.id.l_brush);
        selectedModeLayout.setBackgroundColor(Color.parseColor("#F74D2F"));
        thresholdLayout.setVisibility(View.INVISIBLE);
        // The tab remains highlighted even when this tap hides the panel.
        if (seekbarLayout.getVisibility() == View.VISIBLE) {
            try {
                seekbarLayout.setVisibility(View.INVISIBLE);
                return;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (StackOverflowError e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        seekbarLayout.setVisibility(View.VISIBLE);
        thresholdLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Hides the brush panel and toggles the threshold panel. Neither the highlighted tab nor the
     * mode flags change.
     */
    public void ThresholdVisible(View view) {
        seekbarLayout.setVisibility(View.INVISIBLE);
        // Only INVISIBLE counts as hidden here, and the panels in this class are only ever set to
        // INVISIBLE or VISIBLE.
        if (thresholdLayout.getVisibility() == View.INVISIBLE) {
            try {
                System.out.println("@@@@@@@@@@");
                thresholdLayout.setVisibility(View.VISIBLE);
                return;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (StackOverflowError e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        thresholdLayout.setVisibility(View.INVISIBLE);

    }

    /**
     * Sets exactly one mode flag true for the tapped button and moves the highlight. drawButton
     * also hides the brush panel; zoomButton hides the threshold panel and re-places the pointer.
     */
    @Override
    public void onClick(View v) {
        // This branch does not reset the pointer or touch the threshold panel, so a visible
        // threshold panel stays open.
        if (drawButton.equals(v)) {
            try {
                Erase_Activity.flag_zoom = true;
                Erase_Activity.flag_erase = false;
                Erase_Activity.Auto_Erase = false;
                if (selectedModeLayout != null) {
                    selectedModeLayout.setBackgroundColor(Color.parseColor("#00ffffff"));
                }
                selectedModeLayout = findViewById(R.id.l_zoom);
                selectedModeLayout.setBackgroundColor(Color.parseColor("#F74D2F"));
                seekbarLayout.setVisibility(View.INVISIBLE);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (StackOverflowError e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        } else if (zoomButton.equals(v)) {
            try {
                if (selectedModeLayout != null) {

                    selectedModeLayout.setBackgroundColor(Color.parseColor("#00ffffff"));
                }
                selectedModeLayout = findViewById(R.id.l_erase);
                selectedModeLayout.setBackgroundColor(Color.parseColor("#F74D2F"));
                Erase_Activity.flag_zoom = false;
                Erase_Activity.flag_erase = true;
                Erase_Activity.Auto_Erase = false;
                // The brush fill is turned on before resetPointer and placePointer, so the redraw
                // in erase mode shows it.
                eraseView.showBrushFill(true);
                thresholdLayout.setVisibility(View.INVISIBLE);
                eraseView.resetPointer();
                eraseView.placePointer();


            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (StackOverflowError e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Toggles the brush bar itself rather than its panel. On show it resets max and progress and
     * installs a new listener that replaces the one from onCreate.
     */
    public void showSlider(View view) {

        if (brushSeekBar.getVisibility() == View.VISIBLE) {
            try {
                brushSeekBar.setVisibility(View.INVISIBLE);
                return;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (StackOverflowError e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        }
        brushSeekBar.setVisibility(View.VISIBLE);
        brushSeekBar.setMax(100);
        // The previous listener is still attached when this runs, so if the bar was not at 30,
        // eraseView receives brush size 30 before the new listener takes over.
        brushSeekBar.setProgress(30);
        brushSeekBar.setVisibility(View.VISIBLE);
        brushSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                brushSize = progress;
                eraseView.setBrushSize(brushSize);
                System.out.println(".....333......." + progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * The constructor runs on the calling thread and shows loadingDialog, so the task must be
     * built and executed on the main thread. doInBackground writes the file on a worker thread,
     * and onPostExecute runs back on the main thread.
     */
    public class SaveImageTask extends AsyncTask<Void, Void, Void> {

        public Bitmap image;
        public boolean shouldShare;

        public SaveImageTask(Bitmap image, boolean shouldShare) {
            this.image = image;
            this.shouldShare = shouldShare;
            loadingDialog = new ProgressDialog(EraseActivity.this);
            loadingDialog.setMessage("Please wait...");
            loadingDialog.show();
        }

        @Override
        public Void doInBackground(Void... voids) {

            // AsyncTask makes this write visible to onPostExecute, which reads savedImagePath
            // after the background step ends.
            savedImagePath = saveBitmap(image);
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            loadingDialog.dismiss();

            // saveBitmap returns "" on failure; the user is told and stays on this screen.
            if (savedImagePath.equals("")) {
                Toast.makeText(EraseActivity.this, "Can't save photo", Toast.LENGTH_SHORT).show();
                return;
            }
            // Sends a file Uri for the saved PNG to a chooser with a fixed subject and body text.
            if (!savedImagePath.equals("") && shouldShare) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");

                share.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                share.putExtra(Intent.EXTRA_TEXT, "Here is the share content body");

                File media = new File(savedImagePath);
                Uri uri = Uri.fromFile(media);
                share.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(share, "Share via"));
            }

            else {
                // For "suit", the loaded interstitialAd is shown, or finishWithPreference runs if
                // nothing has loaded yet. For "bg", Cut_Out_Activity is started and this activity
                // is not finished. Any other Util.sourceType value does nothing.
                if (Util.sourceType.equals("suit")) {
                    // Once the ad is shown, what happens next is up to the callback set when it
                    // loaded; this activity is not finished here.
                    if (interstitialAd != null) {
                        interstitialAd.show(EraseActivity.this);
                    } else {
                        finishWithPreference();
                    }
                } else if (Util.sourceType.equals("bg")) {
                    startActivity(new Intent(EraseActivity.this,Cut_Out_Activity.class));
                }
            }


        }
    }

    /**
     * Writes the image as a full-quality PNG under DCIM and starts a media scan for it. Returns
     * the file path on success, or "" if any step throws.
     */
    private String saveBitmap(Bitmap image) {
        String savedPath;

        String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString();
        File myDir = new File(root + "/Wedding Couple Photo Suit Erase");
        // mkdir's result is not checked: an existing folder is fine, and a failure shows up as the
        // FileOutputStream exception below, which makes the method return "".
        myDir.mkdir();

        // The name is fixed, so every save overwrites the previous file in this folder.
        File file = new File(myDir, "temporary_new_cut_out_tai.png");
        FileOutputStream fout = null;
        try {
            fout = new FileOutputStream(file);
            image.compress(Bitmap.CompressFormat.PNG, 100, fout);
            fout.flush();
            fout.close();

            String path = file.toString();
            // connect is asynchronous; the listener receives the path and the activity, and the
            // method returns without waiting for the scan.
            mediaScanner = new MediaScannerConnection(
                    EraseActivity.this, new ScanCompletedListener(
                            EraseActivity.this, path));
            mediaScanner.connect();
            savedPath = file.toString();
        } catch (Exception e) {
            e.printStackTrace();
            savedPath = "";
            // Closes the stream when compress or flush threw after it was opened; errors from this
            // close are ignored so "" is still returned.
            try {
                if (fout != null) {
                    fout.close();
                }
            } catch (Exception ignored) {
            }
        }

        return savedPath;
    }
}
