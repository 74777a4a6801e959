package com.melratix.weddingcouplephotosuit;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.photo.tools.sticker.StickerView;
import lib.media.core.AppState;
import lib.media.core.FileUtils;
import shared.core.base.FrameGridAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The couple-suit editor: the frame chosen in ListFrame ("number_frame"), faces cut out through
 * GalleryActivitySuits and EraseActivity behind it, and done saves the whole as a JPEG.
 */
public class Wedding_Couple_Suit_Activity extends AppCompatActivity {
    /** Set by EraseActivity when a face is ready in the scratch file; cleared here once used. */
    public static final String FACE_READY = "WeddingPhoto.forwomen.true";
    /** What ListFrame takes as "close the frame list too". */
    public static final int RESULT_SAVED = 4000;

    public RelativeLayout frameLayoutSave;
    public RelativeLayout frameLayoutSticker;
    public ImageView frameImage;
    public StickerView activeSticker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wedding_couple_suit_activity);
        frameLayoutSave = findViewById(R.id.frameLayoutSave);
        frameLayoutSticker = findViewById(R.id.frameLayoutSticker);
        frameImage = findViewById(R.id.frameImage);

        // ListFrame's frameImages names ti1_<position>.png, the position being "number_frame".
        int number = getIntent().getIntExtra("number_frame", 0);
        try (InputStream in = getAssets().open(FrameGridAdapter.FOLDER + "/ti1_" + number + ".png")) {
            frameImage.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            e.printStackTrace();
        }

        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.male).setOnClickListener(v -> pickFace());
        findViewById(R.id.female).setOnClickListener(v -> pickFace());
        findViewById(R.id.done).setOnClickListener(v -> save());
    }

    /** The picked photo goes on to EraseActivity, which hands the face back through FACE_READY. */
    public void pickFace() {
        startActivity(new Intent(this, GalleryActivitySuits.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        if (prefs.getBoolean(FACE_READY, false)) {
            File scratch = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                    "Wedding Couple Photo Suit Erase/temporary_new_cut_out_tai.png");
            Bitmap face = BitmapFactory.decodeFile(scratch.getPath());
            if (face != null) {
                addFace(face);
            }
            prefs.edit().putBoolean(FACE_READY, false).apply();
        }
    }

    /** Adds a face under the frame; only the active face shows its handles. */
    public void addFace(Bitmap face) {
        StickerView sticker = new StickerView(this);
        sticker.setImageBitmap(face);
        sticker.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDelete() {
                frameLayoutSticker.removeView(sticker);
                if (activeSticker == sticker) {
                    activeSticker = null;
                }
            }

            @Override
            public void onEdit(StickerView view) {
                setActiveSticker(view);
            }

            @Override
            public void onDuplicate(StickerView view) {
                addFace(face);
            }
        });
        frameLayoutSticker.addView(sticker, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        setActiveSticker(sticker);
    }

    public void setActiveSticker(StickerView sticker) {
        if (activeSticker != null) {
            activeSticker.setInEdit(false);
        }
        activeSticker = sticker;
        sticker.setInEdit(true);
    }

    /**
     * Saves the frame with its faces into My Photos' first tab, shows it on the save screen and
     * tells ListFrame to close.
     */
    public void save() {
        if (activeSticker != null) {
            activeSticker.setInEdit(false);
        }
        Bitmap bitmap = Bitmap.createBitmap(frameLayoutSave.getWidth(), frameLayoutSave.getHeight(), Bitmap.Config.ARGB_8888);
        frameLayoutSave.draw(new Canvas(bitmap));
        File dir = new File(FileUtils.rootPath, "Wedding Couple Photo Suit");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Can't save photo", Toast.LENGTH_SHORT).show();
            return;
        }
        MediaScannerConnection.scanFile(this, new String[]{file.getPath()}, null, null);
        AppState.savedPath = file.getPath();
        startActivity(new Intent(this, SaveActivity.class));
        setResult(RESULT_SAVED);
        finish();
    }
}
