/*
 * Builds a photo-editing screen entirely in code. It sets up a canvas holding a background image
 * and movable cut-out stickers, a six-button toolbar, scrollable strips of background and sticker
 * thumbnails, and save, share and back buttons. On creation it loads a cut-out PNG from a fixed
 * folder under DCIM as the first sticker, and onResume adds another copy from the same file
 * whenever the static resultPending flag is set. A gallery pick goes through a 3:4 crop before it
 * replaces the background. Save and share capture the canvas into a bitmap, and SaveImageTask
 * writes it as a JPEG off the UI thread. Afterwards it shows an interstitial ad or the preview
 * screen, or opens a share chooser.
 */
package com.melratix.weddingcouplephotosuit;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import lib.media.core.AppState;
import app.photo.tools.BackgroundClickListener;
import app.photo.tools.ColorPickedListener;
import lib.media.core.FileUtils;
import app.photo.tools.InterstitialCallback;
import app.photo.tools.StickerClickListener;
import app.photo.tools.sticker.StickerView;
import com.theartofdev.edmodo.cropper.CropImage;

import com.theartofdev.edmodo.cropper.CropImageView;

import yuku.ambilwarna.AmbilWarnaDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class Cut_Out_Activity extends Activity {
    /**
     * Set from the display in onCreate. Nearly every size and position in the layout is a fraction
     * of screenHeight or screenWidth.
     */
    public static int screenHeight;
    /**
     * The one sticker in edit mode. Every switch turns the previous sticker's edit mode off before
     * it turns the new one on.
     */
    public static StickerView activeSticker;
    public Button backButton;
    /**
     * Every sticker view added to the canvas, in insertion order. Only the delete handler built in
     * addCutOut removes entries.
     */
    public ArrayList<View> stickerViews;
    public MediaScannerConnection mediaScanner;
    public int selectedColor;
    public ProgressDialog progressDialog;
    public InterstitialAd interstitialAd;
    /**
     * Set to the file path of the last cropped background in onActivityResult.
     */
    public String imagePath;
    public FrameLayout rootLayout, bottomPanel;
    public ImageView backgroundImage;
    public Button insertButton, galleryButton, stickerButton, textButton, colorButton, shareButton, saveButton, eraserButton;
    /**
     * When true, the next onResume decodes the cut-out file again, adds it as a new sticker and
     * then clears this flag.
     */
    public static boolean resultPending;
    public TextView titleText;
    /**
     * Holds the path of the last JPEG that SaveImageTask wrote, or the empty string when the last
     * save wrote nothing. openPreview passes it on, and the share intent builds its Uri from it.
     */
    public String savedPath;
    public HorizontalScrollView backgroundScroll, stickerScroll;
    public FrameLayout canvasLayout;
    public static int screenWidth;
    public static String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};


    public Cut_Out_Activity() {
        // Starting colour handed to the colour picker dialog.
        selectedColor = -5491902;
        // Starts empty so that onPostExecute's equals("") test treats "nothing saved yet" the same
        // as a failed save.
        savedPath = "";
    }

    @Override
    @SuppressLint({"SetTextI18n", "WrongConstant"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen size is read before anything else because the sizes of the panels, buttons,
        // thumbnails and canvas below all derive from it.
        Display display = getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();
        setContentView(R.layout.activity_cut_out);
        int PERMISSION_ALL = 1;
        // Only the write permission is checked, but both entries in permissions are requested.
        // This class has no onRequestPermissionsResult, so layout setup continues at once whatever
        // the user answers.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, permissions, PERMISSION_ALL);
        }
        rootLayout = findViewById(R.id.landroid);
        bottomPanel = new FrameLayout(this);
        // The bottom panel is screenHeight / 3.5 tall. A height of 2000 gives 571, split into a
        // 200-pixel button strip at the bottom and a 371-pixel thumbnail area above it.
        LayoutParams bottomPanelLayout = new LayoutParams(screenWidth, (int) (screenHeight / 3.5d));
        bottomPanelLayout.gravity = Gravity.BOTTOM;
        bottomPanel.setLayoutParams(bottomPanelLayout);
        FrameLayout buttonPanel = new FrameLayout(this);
        bottomPanelLayout = new LayoutParams(screenWidth, (int) (screenHeight * 0.1d));
        bottomPanelLayout.gravity = Gravity.BOTTOM;
        buttonPanel.setLayoutParams(bottomPanelLayout);
        bottomPanel.addView(buttonPanel);
        buttonPanel.setBackgroundColor(Color.parseColor("#ffffff"));
        FrameLayout panel = new FrameLayout(this);
        // The thumbnail area fills what the button strip leaves. With a height of 2000, 571.43
        // minus 200 is 371.43, and the int cast after the subtraction gives 371.
        bottomPanelLayout = new LayoutParams(screenWidth, (int) ((screenHeight / 3.5d) - (screenHeight * 0.1d)));
        bottomPanelLayout.gravity = Gravity.TOP;
        panel.setLayoutParams(bottomPanelLayout);
        bottomPanel.addView(panel);
        // A white backdrop at 0.9 alpha behind both thumbnail strips. It is added to panel before
        // either scroll view, so it draws beneath them, and the insert and sticker buttons toggle
        // it together with their strip.
        final FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setAlpha(0.9f);
        panel.addView(frameLayout);
        frameLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        insertButton = new Button(this);
        // Each toolbar button is one sixth of the width and 5/6 of that tall. For example, a width
        // of 1080 gives 180x150. Gravity LEFT | CENTER_VERTICAL lets leftMargin alone place each
        // button.
        bottomPanelLayout = new LayoutParams(screenWidth / 6, ((screenWidth / 6) * 5) / 6);
        bottomPanelLayout.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        insertButton.setLayoutParams(bottomPanelLayout);
        insertButton.setBackgroundResource(R.drawable.button_bg_insert);
        insertButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onClick(View v) {
                // The background strip and the backdrop both start visible, so the first tap hides
                // them and the next tap shows them again.
                int visibility = backgroundScroll.getVisibility();
                try {
                    if (visibility == View.GONE) {
                        backgroundScroll.setVisibility(View.VISIBLE);
                        frameLayout.setVisibility(View.VISIBLE);
                    } else {
                        backgroundScroll.setVisibility(View.GONE);
                        frameLayout.setVisibility(View.GONE);
                    }
                } catch (OutOfMemoryError e1) {
                    e1.printStackTrace();
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                } catch (ActivityNotFoundException e2) {
                    e2.printStackTrace();
                } catch (Resources.NotFoundException e3) {
                    e3.printStackTrace();
                } catch (NullPointerException e4) {
                    e4.printStackTrace();
                } catch (StackOverflowError e5) {
                    e5.printStackTrace();
                } catch (IllegalArgumentException e6) {
                    e6.printStackTrace();
                }

                // The sticker strip is hidden whichever branch ran, so the two strips never show
                // at once.
                stickerScroll.setVisibility(View.GONE);
                backgroundScroll.invalidate();
            }
        });
        galleryButton = new Button(this);
        bottomPanelLayout = new LayoutParams(screenWidth / 6, ((screenWidth / 6) * 5) / 6);
        bottomPanelLayout.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        // Each button's slot index times screenWidth / 6 becomes its leftMargin. Gallery is slot
        // 1, and sticker, text, colour and eraser take slots 2 to 5.
        bottomPanelLayout.leftMargin = screenWidth / 6;
        galleryButton.setLayoutParams(bottomPanelLayout);
        galleryButton.setBackgroundResource(R.drawable.button_gallery_insert);
        galleryButton.setOnClickListener(new GalleryClickListener());
        stickerButton = new Button(this);
        bottomPanelLayout = new LayoutParams(screenWidth / 6, ((screenWidth / 6) * 5) / 6);
        bottomPanelLayout.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        bottomPanelLayout.leftMargin = (screenWidth * 2) / 6;
        stickerButton.setLayoutParams(bottomPanelLayout);
        stickerButton.setBackgroundResource(R.drawable.button_sticker_insert);
        stickerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onClick(View v) {
                // The sticker strip starts GONE, because it is hidden near the end of onCreate, so
                // the first tap shows it.
                int visibility = stickerScroll.getVisibility();
                try {
                    if (visibility == View.GONE) {
                        stickerScroll.setVisibility(View.VISIBLE);
                        frameLayout.setVisibility(View.VISIBLE);
                    } else {
                        stickerScroll.setVisibility(View.GONE);
                        frameLayout.setVisibility(View.GONE);
                    }
                } catch (OutOfMemoryError e1) {
                    e1.printStackTrace();
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                } catch (ActivityNotFoundException e2) {
                    e2.printStackTrace();
                } catch (Resources.NotFoundException e3) {
                    e3.printStackTrace();
                } catch (NullPointerException e4) {
                    e4.printStackTrace();
                } catch (StackOverflowError e5) {
                    e5.printStackTrace();
                } catch (IllegalArgumentException e6) {
                    e6.printStackTrace();
                }
                // Hides the background strip, mirroring the insert button, so only the sticker
                // strip can be open.
                backgroundScroll.setVisibility(View.GONE);
            }
        });
        textButton = new Button(this);
        bottomPanelLayout = new LayoutParams(screenWidth / 6, ((screenWidth / 6) * 5) / 6);
        bottomPanelLayout.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        bottomPanelLayout.leftMargin = (screenWidth * 3) / 6;
        textButton.setLayoutParams(bottomPanelLayout);
        textButton.setBackgroundResource(R.drawable.button_text_insert);
        textButton.setOnClickListener(new TextClickListener());
        colorButton = new Button(this);
        bottomPanelLayout = new LayoutParams(screenWidth / 6, ((screenWidth / 6) * 5) / 6);
        bottomPanelLayout.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        bottomPanelLayout.leftMargin = (screenWidth * 4) / 6;
        colorButton.setLayoutParams(bottomPanelLayout);
        colorButton.setBackgroundResource(R.drawable.button_color_insert);
        colorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The boolean argument turns on the dialog's alpha slider. The chosen colour is
                // delivered to ColorPickedListener, which receives this activity.
                new AmbilWarnaDialog(Cut_Out_Activity.this, selectedColor, true, new ColorPickedListener(Cut_Out_Activity.this)).getDialog().show();
            }
        });
        eraserButton = new Button(this);
        bottomPanelLayout = new LayoutParams(screenWidth / 6, ((screenWidth / 6) * 5) / 6);
        bottomPanelLayout.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        bottomPanelLayout.leftMargin = (screenWidth * 5) / 6;
        eraserButton.setLayoutParams(bottomPanelLayout);
        eraserButton.setBackgroundResource(R.drawable.button_eraser_insert);
        eraserButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The eraser slot closes this screen and returns to whatever activity started it.
                Cut_Out_Activity.this.finish();
            }
        });
        // Positions come from the margins set above, not from this order. The slots do not
        // overlap, so the order does not change what is drawn.
        buttonPanel.addView(insertButton);
        buttonPanel.addView(galleryButton);
        buttonPanel.addView(stickerButton);
        buttonPanel.addView(textButton);
        buttonPanel.addView(eraserButton);
        buttonPanel.addView(colorButton);
        backgroundScroll = new HorizontalScrollView(this);
        backgroundScroll.setHorizontalScrollBarEnabled(false);
        LinearLayout linearLayout = new LinearLayout(this);
        // Each strip is 12% of the screen height tall. WRAP_CONTENT width lets the row grow with
        // the thumbnails so the scroll view can pan across it.
        bottomPanelLayout = new LayoutParams(LayoutParams.WRAP_CONTENT, (int) (screenHeight * 0.12d));
        bottomPanelLayout.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        linearLayout.setLayoutParams(bottomPanelLayout);
        backgroundScroll.addView(linearLayout);
        panel.addView(backgroundScroll);
        int i = 0;
        // Loads 85 background thumbnails, assets b0.webp to b84.webp. Each cell is a square 0.12
        // of the screen height on a side, holding an image 0.11 of it. A height of 2000 gives
        // 240-pixel cells with 220-pixel images.
        int size = 85;
        while (i < size) {
            int width = (int) (screenHeight * 0.12d);
            FrameLayout cell = new FrameLayout(this);
            LinearLayout.LayoutParams frLayout = new LinearLayout.LayoutParams(width, width);
            frLayout.setMargins(0, 0, 0, 0);
            frLayout.gravity = Gravity.CENTER;
            cell.setLayoutParams(frLayout);
            width = (int) (screenHeight * 0.11d);
            ImageView iv = new ImageView(this);
            FrameLayout.LayoutParams imgLayout = new FrameLayout.LayoutParams(width, width);
            imgLayout.setMargins(0, 0, 0, 0);
            imgLayout.gravity = Gravity.CENTER;
            iv.setLayoutParams(imgLayout);
            // Glide loads each asset asynchronously. centerCrop fills the square, cutting off
            // whatever part of a non-square background falls outside it.
            Glide.with(this).load(Uri.parse("file:///android_asset/Background/b" + i + ".webp")).centerCrop().into(iv);
            cell.addView(iv);
            linearLayout.addView(cell);
            // The listener receives the same index i that names the asset bI.webp, so a thumbnail
            // and its index stay paired.
            iv.setOnClickListener(new BackgroundClickListener(this, i));
            i++;
        }
        shareButton = new Button(this);
        shareButton.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 6, ((screenWidth / 6) * 5) / 6));
        shareButton.setBackgroundResource(R.drawable.button_share_insert);
        // Share and save sit in the top row at slots 4 and 5, placed with absolute setX and setY
        // rather than margins.
        shareButton.setX((screenWidth * 4) / 6);
        shareButton.setY(0.0f);
        shareButton.setOnClickListener(new ShareClickListener());
        saveButton = new Button(this);
        saveButton.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 6, ((screenWidth / 6) * 5) / 6));
        saveButton.setBackgroundResource(R.drawable.button_save_insert);
        saveButton.setX((screenWidth * 5) / 6);
        saveButton.setY(0.0f);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activeSticker != null) {
                    try {
                        // Same deselect as the share button before capturing, so both paths
                        // produce the same image.
                        activeSticker.setInEdit(false);
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    } catch (ArrayIndexOutOfBoundsException e2) {
                        e2.printStackTrace();
                    } catch (ActivityNotFoundException e3) {
                        e3.printStackTrace();
                    } catch (Resources.NotFoundException e4) {
                        e4.printStackTrace();
                    } catch (NullPointerException e5) {
                        e5.printStackTrace();
                    } catch (StackOverflowError e6) {
                        e6.printStackTrace();
                    } catch (IllegalArgumentException e7) {
                        e7.printStackTrace();
                    }
                }
                // The canvas is captured here on the UI thread. Only the file writing runs in the
                // background, and the task's constructor shows the progress dialog.
                new SaveImageTask(Cut_Out_Activity.captureView(canvasLayout), false).execute();
            }
        });
        titleText = new TextView(this);
        // The title is (screenWidth / 3 * 2) / 4 tall. A width of 1080 gives 360 * 2 / 4 = 180,
        // and it starts a third of the way across.
        titleText.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, ((screenWidth / 3) * 2) / 4));
        titleText.setText("Cut Background");
        titleText.setTextSize(15.0f);
        titleText.setTextColor(Color.parseColor("#f0f0f0"));
        titleText.setX(screenWidth / 3);
        titleText.setY(0.0f);
        titleText.setGravity(Gravity.CENTER_VERTICAL);
        titleText.setSingleLine();
        backButton = new Button(this);
        backButton.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 6, ((screenWidth / 6) * 5) / 6));
        backButton.setBackgroundResource(R.drawable.button_back_insert_done);
        backButton.setX(0.0f);
        backButton.setY(0.0f);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Cut_Out_Activity.this.onBackPressed();
            }
        });
        stickerViews = new ArrayList<>();
        canvasLayout = new FrameLayout(this);
        // The canvas is full width and 6/5 of it tall, shifted down by screenHeight / 7. At
        // 1080x2000 it is 1296 pixels tall and spans rows 285 to 1581. captureView later copies
        // exactly this area.
        canvasLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, (screenWidth * 6) / 5));
        canvasLayout.setBackgroundColor(Color.DKGRAY);
        // The bottom panel at 1080x2000 starts at row 1429 and is added to rootLayout after the
        // canvas, so it draws over the canvas's lower rows.
        canvasLayout.setY(screenHeight / 7);
        rootLayout.addView(shareButton);
        rootLayout.addView(saveButton);
        rootLayout.addView(titleText);
        rootLayout.addView(backButton);
        rootLayout.addView(canvasLayout);
        rootLayout.setBackgroundColor(Color.parseColor("#302f2f"));
        backgroundImage = new ImageView(this);
        // Asset b15 is the default background. loadAssetBitmap returns null if the asset cannot be
        // opened, which leaves the ImageView empty.
        backgroundImage.setImageBitmap(loadAssetBitmap(this, "Background/b15.webp"));
        // At 4/3 of the width, which is 1440 for a width of 1080, the image is taller than the
        // 1296-pixel canvas, so the FrameLayout cuts off its bottom when drawing.
        backgroundImage.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, (screenWidth * 4) / 3));
        backgroundImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the background takes the active sticker out of edit mode. activeSticker
                // keeps pointing at it, so a later switch still turns it off first.
                if (activeSticker != null) {
                    try {
                        activeSticker.setInEdit(false);
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    } catch (ArrayIndexOutOfBoundsException e2) {
                        e2.printStackTrace();
                    } catch (ActivityNotFoundException e3) {
                        e3.printStackTrace();
                    } catch (Resources.NotFoundException e4) {
                        e4.printStackTrace();
                    } catch (NullPointerException e5) {
                        e5.printStackTrace();
                    } catch (StackOverflowError e6) {
                        e6.printStackTrace();
                    } catch (IllegalArgumentException e7) {
                        e7.printStackTrace();
                    }
                }
            }
        });
        try {
            // The background goes in first so every sticker added later draws above it.
            canvasLayout.addView(backgroundImage);
            File sdcard = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            File file = new File(sdcard, "Wedding Couple Photo Suit Erase");
            // decodeFile returns null when the file is missing or cannot be decoded, and that null
            // is passed on to loadCutOut as it is.
            loadCutOut(BitmapFactory.decodeFile(new File(file, "temporary_new_cut_out_tai.png").toString()));
        } catch (IllegalStateException e3) {
            e3.printStackTrace();
        } catch (NullPointerException e4) {
            e4.printStackTrace();
        } catch (RuntimeException e5) {
            e5.printStackTrace();
        } catch (OutOfMemoryError e6) {
            e6.printStackTrace();
        } catch (Exception e7) {
            e7.printStackTrace();
        }
        stickerScroll = new HorizontalScrollView(this);
        stickerScroll.setHorizontalScrollBarEnabled(false);
        LinearLayout stickerLinearLayout = new LinearLayout(this);
        bottomPanelLayout = new LayoutParams(LayoutParams.WRAP_CONTENT, (int) (screenHeight * 0.12d));
        bottomPanelLayout.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        stickerLinearLayout.setLayoutParams(bottomPanelLayout);
        stickerScroll.addView(stickerLinearLayout);
        panel.addView(stickerScroll);
        // Loads 100 sticker thumbnails, assets sticker_0.png to sticker_99.png, with images 0.09
        // of the screen height. centerInside keeps the whole sticker visible, unlike the cropped
        // backgrounds.
        size = 100;
        for (i = 0; i < size; i++) {
            int width = (int) (screenHeight * 0.12d);
            FrameLayout cell = new FrameLayout(this);
            LinearLayout.LayoutParams frLayout = new LinearLayout.LayoutParams(width, width);
            frLayout.setMargins(0, 0, 0, 0);
            frLayout.gravity = Gravity.CENTER;
            cell.setLayoutParams(frLayout);
            width = (int) (screenHeight * 0.09d);
            ImageView iv = new ImageView(this);
            FrameLayout.LayoutParams imgLayout = new FrameLayout.LayoutParams(width, width);
            imgLayout.setMargins(0, 0, 0, 0);
            imgLayout.gravity = Gravity.CENTER;
            iv.setLayoutParams(imgLayout);
            Glide.with(this).load(Uri.parse("file:///android_asset/Sticker/sticker_" + i + ".png")).centerInside().into(iv);
            cell.addView(iv);
            stickerLinearLayout.addView(cell);
            // The listener receives the index i that matches the asset name sticker_I.png.
            iv.setOnClickListener(new StickerClickListener(this, i));
        }
        // Hidden so that only the background strip shows when the screen opens.
        stickerScroll.setVisibility(View.GONE);
        rootLayout.addView(bottomPanel);

        AdRequest adRequest = new AdRequest.Builder().build();

        // Loading is asynchronous, so interstitialAd stays null until onAdLoaded runs. A save
        // finished before then goes straight to the preview through showAdOrPreview.
        InterstitialAd.load(this, getString(R.string.ad_id_interstitial), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd loadedAd) {
                interstitialAd = loadedAd;
                loadedAd.setFullScreenContentCallback(new InterstitialCallback(Cut_Out_Activity.this));
            }
        });

    }

    /**
     * try-with-resources closes the asset stream on both paths. An asset that fails to open
     * returns null, and decodeStream itself may also return null for undecodable data.
     */
    public static Bitmap loadAssetBitmap(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The view must already be laid out, because Bitmap.createBitmap rejects a zero width or
     * height. RGB_565 has no alpha channel. The view's background is drawn first, or opaque white
     * when there is none, and then view.draw paints the view on top.
     */
    public static Bitmap captureView(View view) {
        Bitmap screenshot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
        Canvas c = new Canvas(screenshot);
        Drawable backgroundDrawable = view.getBackground();
        if (backgroundDrawable != null) {
            backgroundDrawable.draw(c);
        } else {
            c.drawColor(Color.WHITE);
        }
        view.draw(c);
        return screenshot;
    }

    // Shows the loaded interstitial, or opens the preview when none is loaded.
    public static void showAdOrPreview(Cut_Out_Activity activity) {
        InterstitialAd ad = activity.interstitialAd;
        if (ad != null) {
            ad.show(activity);
        } else {
            activity.openPreview();
        }
    }

    /**
     * Starts SaveActivity with request code 2000 and savedPath under the key "link_photo_es".
     * onActivityResult here acts only on code 1 and the crop code, so this result changes nothing.
     * A failed launch is logged and the user stays on this screen.
     */
    public final void openPreview() {
        try {
            Intent intent = new Intent(this, SaveActivity.class);
            intent.putExtra("link_photo_es", savedPath);
            startActivityForResult(intent, 2000);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (ActivityNotFoundException e2) {
            e2.printStackTrace();
        } catch (RuntimeException e3) {
            e3.printStackTrace();
        } catch (Exception e4) {
            e4.printStackTrace();
        }
    }

    /**
     * Adds the first sticker and makes it active. Duplicating it goes through addCutOut with the
     * same bitmap, so each copy gets addCutOut's handlers.
     */
    public final void loadCutOut(Bitmap bitmap) {
        StickerView stickerView = new StickerView(this);
        stickerView.setImageBitmap(bitmap);
        stickerView.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onEdit(StickerView sticker) {
                // The tapped sticker replaces the active one. The previous sticker's edit mode is
                // turned off before the tapped one's is turned on, so only one sticker is ever in
                // edit mode.
                activeSticker.setInEdit(false);
                activeSticker = sticker;
                sticker.setInEdit(true);
            }

            @Override
            public void onDuplicate(StickerView sticker) {
                addCutOut(bitmap);
            }

            @Override
            public void onDelete() {
            }
        });
        // MATCH_PARENT makes each sticker view span the whole canvas.
        canvasLayout.addView(stickerView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        stickerViews.add(stickerView);
        // The null check covers the very first sticker, when nothing is active yet.
        if (activeSticker != null) {
            activeSticker.setInEdit(false);
        }
        activeSticker = stickerView;
        stickerView.setInEdit(true);
    }

    /**
     * Appends a sticker for the bitmap on top of all earlier ones, records it in stickerViews and
     * makes it active. Any failure is logged, and nothing is added past the failing step.
     */
    public final void addCutOut(Bitmap bitmap) {
        try {
            StickerView stickerView = new StickerView(this);
            stickerView.setImageBitmap(bitmap);
            stickerView.setOperationListener(new StickerView.OperationListener() {
                @Override
                public void onDelete() {
                    // Deleting removes the view from both the list and the canvas, so stickerViews
                    // keeps matching the stickers on screen.
                    stickerViews.remove(stickerView);
                    canvasLayout.removeView(stickerView);
                }

                @Override
                public void onDuplicate(StickerView sticker) {
                    // A duplicate is a fresh sticker built from the same bitmap object, added on
                    // top and made active.
                    addCutOut(bitmap);
                }

                @Override
                public void onEdit(StickerView sticker) {
                    activeSticker.setInEdit(false);
                    activeSticker = sticker;
                    sticker.setInEdit(true);
                }
            });
            canvasLayout.addView(stickerView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            stickerViews.add(stickerView);
            // Makes the new sticker the one in edit mode, turning off the previous one if there is
            // one.
            setActiveSticker(stickerView);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (NullPointerException e2) {
            e2.printStackTrace();
        } catch (OutOfMemoryError e3) {
            e3.printStackTrace();
        } catch (RuntimeException e4) {
            e4.printStackTrace();
        } catch (Exception e5) {
            e5.printStackTrace();
        }
    }

    public class TextClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            try {
                // Opens the text editor screen without a request code, so nothing comes back
                // through onActivityResult.
                startActivity(new Intent(Cut_Out_Activity.this, EditTextActivity.class));
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e2) {
                e2.printStackTrace();
            } catch (RuntimeException e3) {
                e3.printStackTrace();
            } catch (Exception e4) {
                e4.printStackTrace();
            }
        }
    }

    public class GalleryClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Request code 1 is the one onActivityResult treats as a gallery pick that then goes
            // to cropping.
            Cut_Out_Activity.this.startActivityForResult(Intent.createChooser(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), "Select Picture"), 1);
        }
    }

    public class ShareClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            try {
                // The sticker leaves edit mode before the capture, so the image shows it as it
                // looks outside editing.
                if (activeSticker != null) {
                    activeSticker.setInEdit(false);
                }
                // Passing true makes onPostExecute open the share chooser once the file is
                // written.
                new SaveImageTask(Cut_Out_Activity.captureView(canvasLayout), true).execute();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (RuntimeException e2) {
                e2.printStackTrace();
            } catch (OutOfMemoryError e3) {
                e3.printStackTrace();
            } catch (Exception e4) {
                e4.printStackTrace();
            }
        }
    }

    /**
     * Returns the "_data" column for a content Uri. When the query returns no cursor, it returns
     * the Uri's own path. An empty cursor gives null.
     */
    public String getRealPath(Uri uri) {
        String path = null;
        try {
            String[] proj = new String[]{"_data"};
            Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
            if (cursor == null) {
                return uri.getPath();
            }
            // getColumnIndexOrThrow throws IllegalArgumentException when the provider has no
            // "_data" column. The catch below logs it, and the method returns null.
            int columnIndex = cursor.getColumnIndexOrThrow("_data");
            if (cursor.moveToFirst()) {
                path = cursor.getString(columnIndex);
            }
            cursor.close();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e2) {
            e2.printStackTrace();
        } catch (NullPointerException e3) {
            e3.printStackTrace();
        } catch (OutOfMemoryError e4) {
            e4.printStackTrace();
        } catch (RuntimeException e5) {
            e5.printStackTrace();
        } catch (Exception e6) {
            e6.printStackTrace();
        }
        return path;
    }

    public void scanFile(String path) {
        try {
            // The connection is stored in the field before connect() because both callbacks reach
            // it through mediaScanner. A second call replaces the field, so the earlier callbacks
            // then use the newer connection.
            this.mediaScanner = new MediaScannerConnection(this, new MediaScannerConnection.MediaScannerConnectionClient() {
                @Override
                public void onMediaScannerConnected() {
                    mediaScanner.scanFile(path, null);
                    Log.i("msClient obj", "connection established");
                }

                @Override
                public void onScanCompleted(String path, Uri uri) {
                    mediaScanner.disconnect();
                    Log.i("msClient obj", "scan completed");
                }
            });
            // connect() is asynchronous. The scan starts in onMediaScannerConnected, after this
            // method has returned, and onScanCompleted disconnects.
            this.mediaScanner.connect();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (NullPointerException e2) {
            e2.printStackTrace();
        } catch (OutOfMemoryError e3) {
            e3.printStackTrace();
        } catch (RuntimeException e4) {
            e4.printStackTrace();
        } catch (Exception e5) {
            e5.printStackTrace();
        }
    }

    /**
     * sticker must not be null, because it is used without a check. The old sticker's edit mode is
     * turned off before the new one's is turned on.
     */
    public final void setActiveSticker(StickerView sticker) {
        if (activeSticker != null) {
            activeSticker.setInEdit(false);
        }
        activeSticker = sticker;
        sticker.setInEdit(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        try {
            if (resultCode == RESULT_OK && requestCode == 1) {
                // A null intent or missing data throws NullPointerException here, which the outer
                // catch logs.
                Uri selectedImageUri = intent.getData();
                Log.d("URI VAL", "selectedImageUri = " + selectedImageUri.toString());

                CropImage.ActivityBuilder cropBuilder = CropImage.activity(selectedImageUri);
                // The crop is fixed at 3:4 with guidelines shown. The library returns its result
                // to this same method under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                cropBuilder.setAspectRatio(3, 4);
                cropBuilder.setGuidelines(CropImageView.Guidelines.ON);
                cropBuilder.start(Cut_Out_Activity.this);
            }
            // This is a separate if, not an else: the gallery branch only starts cropping, and
            // this branch handles the crop's own return.
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                CropImageView.CropResult result = CropImage.getActivityResult(intent);
                if (resultCode == RESULT_OK) {
                    Uri resultUri = result.getUri();
                    // The crop output Uri is resolved to a file path through getRealPath, which
                    // may return null when the lookup fails.
                    String savedFilePath = getRealPath(resultUri);

                    this.imagePath = savedFilePath;
                    Bitmap bitmap = BitmapFactory.decodeFile(savedFilePath);
                    // 600x800 keeps the 3:4 crop ratio. filter false means a faster scale without
                    // smoothing. Any exception from a failed decode is caught below, and the old
                    // background stays.
                    bitmap = Bitmap.createScaledBitmap(bitmap, 600, 800, false);
                    backgroundImage.setImageBitmap(bitmap);
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    Exception error = result.getError();
                }
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (NullPointerException e2) {
            e2.printStackTrace();
        } catch (OutOfMemoryError e3) {
            e3.printStackTrace();
        } catch (RuntimeException e4) {
            e4.printStackTrace();
        } catch (Exception e5) {
            e5.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            // onResume also runs right after onCreate, so a flag already set at that point adds a
            // second copy of the cut-out on top of the one onCreate loaded.
            if (resultPending) {
                File sdcard = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                String path = sdcard.getAbsolutePath() + "/Wedding Couple Photo Suit Erase";
                String stickerPath = path + "/temporary_new_cut_out_tai.png";
                // Reads the same DCIM file that onCreate loads, so each pending result adds
                // another sticker from that file.
                Bitmap bitmap = BitmapFactory.decodeFile(new File(stickerPath).toString());
                addCutOut(bitmap);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("WeddingPhoto.bubble_id.true", false);
                editor.apply();
            }
            // Reached only if nothing above threw. An exception inside the block leaves the flag
            // true, so the next resume tries again.
            resultPending = false;
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (NullPointerException e2) {
            e2.printStackTrace();
        } catch (OutOfMemoryError e3) {
            e3.printStackTrace();
        } catch (RuntimeException e4) {
            e4.printStackTrace();
        } catch (Exception e5) {
            e5.printStackTrace();
        }
    }

    /**
     * Writes a captured canvas bitmap to a timestamped JPEG, then offers the preview or the share
     * chooser. The bitmap is captured on the UI thread before the task starts.
     */
    public class SaveImageTask extends AsyncTask<Void, Void, Void> {
        public Bitmap bitmap;
        public boolean share;

        public SaveImageTask(Bitmap bitmap, boolean share) {
            this.bitmap = bitmap;
            this.share = share;

            // The dialog is made in the constructor, on the caller's thread. Both callers are
            // click handlers on the UI thread, so it appears before the background work starts.
            progressDialog = new ProgressDialog(Cut_Out_Activity.this);
            progressDialog.setMessage("Saving..");
            progressDialog.show();
        }

        @Override
        public Void doInBackground(Void... params) {
            // Stays empty unless the compress, flush and close all succeed, which tells
            // onPostExecute that nothing was saved.
            String path = "";
            File f;
            try {
                // The "Auto Cut Photo" folder that My Photos' second tab lists.
                f = new File(FileUtils.rootPath, "Auto Cut Photo");
                // The mkdirs result is ignored. If the folder can't be made, the FileOutputStream
                // below throws, the outer catch logs it, and path stays empty.
                f.mkdirs();
                Calendar cal = Calendar.getInstance();
                // The name joins month (zero-based), day, year, hour, minute and second with no
                // separators, each but the year padded to two digits. Two saves in the same second
                // produce the same name, and the second save overwrites the first file.
                f = new File(f, String.format(Locale.US, "%02d%02d%d%02d%02d%02d", cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.YEAR), cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), cal.get(Calendar.SECOND)) + ".jpg");
                FileOutputStream out = new FileOutputStream(f);
                try {
                    // Quality 100 is the highest JPEG setting. The RGB_565 capture has no alpha,
                    // so nothing is lost to transparency.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                    out.close();
                    // The media scan is queued before path is set. A failure to start the scan is
                    // caught inside scanFile and does not stop path from being recorded.
                    scanFile(f.toString());
                    path = f.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure while writing closes the stream and leaves path empty.
                    out.close();
                }
            } catch (IllegalStateException e2) {
                e2.printStackTrace();
            } catch (NullPointerException e3) {
                e3.printStackTrace();
            } catch (OutOfMemoryError e4) {
                e4.printStackTrace();
            } catch (RuntimeException e5) {
                e5.printStackTrace();
            } catch (Exception e6) {
                e6.printStackTrace();
            }
            // Set on the background thread. onPostExecute runs on the UI thread only after
            // doInBackground returns, so it sees this value.
            savedPath = path;

            AppState.savedPath = savedPath;

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);

            // Dismissed before branching, so neither the ad, the preview nor the chooser opens
            // behind the dialog.
            progressDialog.dismiss();
            // Plain save, or nothing saved: ad or preview; an error there falls through to sharing.
            if (savedPath.equals("") || !share) {
                try {
                    Cut_Out_Activity.showAdOrPreview(Cut_Out_Activity.this);
                    // Returning here keeps a plain save from also opening the share chooser.
                    return;
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (ArrayIndexOutOfBoundsException e2) {
                    e2.printStackTrace();
                } catch (ActivityNotFoundException e3) {
                    e3.printStackTrace();
                } catch (Resources.NotFoundException e4) {
                    e4.printStackTrace();
                } catch (NullPointerException e5) {
                    e5.printStackTrace();
                } catch (StackOverflowError e6) {
                    e6.printStackTrace();
                } catch (IllegalArgumentException e7) {
                    e7.printStackTrace();
                }
            }
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("image/*");
            // FileProvider turns the saved file into a content Uri under the authority read from
            // resources, so the receiving app can open it.
            sharingIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(Cut_Out_Activity.this, Cut_Out_Activity.this.getString(R.string.file_provider_authority), new File(savedPath)));
            // The shared text joins two fields from Helper with a single space.
            sharingIntent.putExtra(Intent.EXTRA_TEXT, Helper.share_string + " " + Helper.package_name);
            // A chooser lets the user pick the target app each time instead of using a default.
            startActivity(Intent.createChooser(sharingIntent, "Share"));
        }
    }
}
