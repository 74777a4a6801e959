/*
 * Runs the photo eraser screen. It takes the image path from the "linkimage" extra, opens a 4:5
 * crop screen on it, and shows the photo in a ScaleImageView; a successful crop replaces that view
 * with one built from the cropped file. Tool buttons set the public static flags flag_zoom,
 * flag_erase and Auto_Erase, move the highlight held in selectedToolLayout, and show or hide the
 * brush and threshold panels. Seek bars pass brush size, offset and threshold to the view. Saving
 * commits any pending stroke, waits one second, reads the view's bitmap, and has SaveThread write
 * a PNG off the main thread. The next step then depends on Util.sourceType.
 */
package com.melratix.weddingcouplephotosuit.erase;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.melratix.weddingcouplephotosuit.Base_Activity;
import com.melratix.weddingcouplephotosuit.Helper;
import com.melratix.weddingcouplephotosuit.InterstitialUtils;
import com.melratix.weddingcouplephotosuit.R;
import com.melratix.weddingcouplephotosuit.Util;
import com.melratix.weddingcouplephotosuit.Cut_Out_Activity;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Each tool click changes the static mode flags and the highlighted tool container together, so
 * the two stay in step.
 */
public class Erase_Activity extends Base_Activity implements View.OnClickListener {


    /**
     * seekBar sets brush size, seekBar_distance sets offset distance and seek_threshold sets the
     * threshold, each sent to imageview as it changes.
     */
    SeekBar seekBar,seekBar_distance,seek_threshold;
    RelativeLayout     seekBarLayout,thresholdLayout;
    /**
     * These hold the last values sent to imageview; they stay 0 until the user moves a bar.
     */
    int brushSize,offsetDistance,thresholdValue;
    /**
     * btndraw's click sets zoom mode and highlights l_zoom, while btnzoom's click sets erase mode
     * and highlights l_erase.
     */
    ImageButton btnzoom,btndraw,undo,redo,back,auto_erase;
    private ScaleImageView imageview;
    Bitmap  originalBitmap;
    /**
     * Being static, these flags keep their values from an earlier instance of this screen, because
     * onCreate does not reset them. After any tool click exactly one of the three is true. Before
     * the first click, flag_zoom and flag_erase both start true.
     */
    public static boolean flag_zoom=true,flag_erase=true,Auto_Erase;
    private View childAt;
    /**
     * Set in saveImage from the view's bitmap, or from the drawing cache of paintlayout's first
     * child if that is null.
     */
    public static Bitmap savedBitmap;
    /**
     * Created and shown by the SaveThread constructor and dismissed in onPostExecute.
     */
    private ProgressDialog savingProcessing;
    /**
     * Kept as a field so the scanner callbacks can reach the connection to scan and then
     * disconnect; each scanPhoto call replaces it.
     */
    private MediaScannerConnection msConn;
    /**
     * Set by saveBitmap to the written path, or to "" when writing failed; onPostExecute branches
     * on it.
     */
    String linkSave="";
    String imagePath;
    ProgressDialog processDialog;
    /**
     * The tool container now drawn as selected. Every switch first paints the old one with alpha
     * 00 to clear it, then replaces and highlights the new one.
     */
    LinearLayout selectedToolLayout;

    @Override
    public void onCreate(Bundle savedInstance)
    {
        super.onCreate(savedInstance);
        setContentView(R.layout.activityeraser);

        // heightPixels and widthPixels are raw pixels, so later maths must treat them as pixels.
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        int screenHeight = displayMetrics.heightPixels;
        int screenWidth = displayMetrics.widthPixels;
        findViewById(R.id.brush);
        seekBar=findViewById(R.id.seek);
        seekBar_distance =findViewById(R.id.seek_distance);
        seek_threshold=findViewById(R.id.seek_thresold);
        thresholdLayout=findViewById(R.id.Threshold_layout);
        // The threshold panel starts hidden; the auto-erase tool or ThresholdVisible shows it.
        thresholdLayout.setVisibility(View.INVISIBLE);
        btndraw= findViewById(R.id.draw);
        btnzoom= findViewById(R.id.zoom);
        undo= findViewById(R.id.undo);
        back= findViewById(R.id.back);
        redo= findViewById(R.id.redo);
        auto_erase=findViewById(R.id.auto_erase);
        seekBarLayout=findViewById(R.id.seekbar_layout);
        // The brush panel starts hidden until SLider_Show toggles it on.
        seekBarLayout.setVisibility(View.INVISIBLE);

        btndraw= findViewById(R.id.draw);
        btnzoom= findViewById(R.id.zoom);
        undo= findViewById(R.id.undo);
        back= findViewById(R.id.back);
        redo= findViewById(R.id.redo);

        // Undo, redo and back log any listed error instead of letting it end the activity; the
        // view's state stays as it was before the failed call.
        undo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try{
                    imageview.reDrawUndo();
                }catch(OutOfMemoryError error){
                    error.printStackTrace();
                }catch(ArrayIndexOutOfBoundsException error){
                    error.printStackTrace();
                }catch(ActivityNotFoundException error){
                    error.printStackTrace();
                }catch(Resources.NotFoundException error){
                    error.printStackTrace();
                }catch(NullPointerException error){
                    error.printStackTrace();
                }catch(StackOverflowError error) {
                    error.printStackTrace();
                }catch(IllegalArgumentException error) {
                    error.printStackTrace();
                }
            }

        });
        redo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try{
                    imageview.reDrawRedo();
                }catch(OutOfMemoryError error){
                    error.printStackTrace();
                }catch(ArrayIndexOutOfBoundsException error){
                    error.printStackTrace();
                }catch(ActivityNotFoundException error){
                    error.printStackTrace();
                }catch(Resources.NotFoundException error){
                    error.printStackTrace();
                }catch(NullPointerException error){
                    error.printStackTrace();
                }catch(StackOverflowError error) {
                    error.printStackTrace();
                }catch(IllegalArgumentException error) {
                    error.printStackTrace();
                }
            }

        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try{
                    onBackPressed();
                }catch(OutOfMemoryError error){
                    error.printStackTrace();
                }catch(ArrayIndexOutOfBoundsException error){
                    error.printStackTrace();
                }catch(ActivityNotFoundException error){
                    error.printStackTrace();
                }catch(Resources.NotFoundException error){
                    error.printStackTrace();
                }catch(NullPointerException error){
                    error.printStackTrace();
                }catch(StackOverflowError error) {
                    error.printStackTrace();
                }catch(IllegalArgumentException error) {
                    error.printStackTrace();
                }
            }



        });
        // The activity's own onClick handles these two buttons and tells them apart by identity.
        btndraw.setOnClickListener(this);
        btnzoom.setOnClickListener(this);





        // selectedToolLayout is a new instance field, so it is null on a fresh create and this
        // block is skipped.
        if(selectedToolLayout != null) {
            try {
                selectedToolLayout.setBackgroundColor(Color.parseColor("#00ffffff"));
            }catch(OutOfMemoryError error){
                error.printStackTrace();
            }catch(ArrayIndexOutOfBoundsException error){
                error.printStackTrace();
            }catch(ActivityNotFoundException error){
                error.printStackTrace();
            }catch(Resources.NotFoundException error){
                error.printStackTrace();
            }catch(NullPointerException error){
                error.printStackTrace();
            }catch(StackOverflowError error) {
                error.printStackTrace();
            }catch(IllegalArgumentException error) {
                error.printStackTrace();
            }
        }
        selectedToolLayout = findViewById( R.id.l_zoom );
        // l_zoom is highlighted here with a different colour from the one used elsewhere. The mode
        // switch below can replace this highlight before the screen shows.
        selectedToolLayout.setBackgroundColor(Color.parseColor("#151414"));

        // The photo path passed in by the caller; it may be null.
        imagePath = this.getIntent().getStringExtra("linkimage");


        // The crop screen is only launched when a path was passed. The decode below reads the
        // uncropped file; onActivityResult puts the cropped photo in its place.
        if (imagePath != null)  {
            // start cropping activity for pre-acquired image saved on the device
            CropImage.activity(Uri.fromFile(new File(imagePath)))
                    .setAspectRatio(4, 5)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .start(this);

        }

        this.getIntent().getStringExtra("StringPath");


        // This first bitmap is the uncropped file, so the screen has an image until a crop result
        // arrives.
        originalBitmap = BitmapFactory.decodeFile(imagePath);

        final RelativeLayout relativeLayout = findViewById(R.id.paintlayout);
        // The auto-erase tool clears the zoom and erase flags and resets and places the view's
        // pointer. It also hides the brush fill, swaps the brush panel for the threshold panel,
        // and moves the highlight to l_auto_erase.
        auto_erase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(selectedToolLayout != null) {
                    try {
                        selectedToolLayout.setBackgroundColor(Color.parseColor("#00ffffff"));
                    }catch(OutOfMemoryError error){
                        error.printStackTrace();
                    }catch(ArrayIndexOutOfBoundsException error){
                        error.printStackTrace();
                    }catch(ActivityNotFoundException error){
                        error.printStackTrace();
                    }catch(Resources.NotFoundException error){
                        error.printStackTrace();
                    }catch(NullPointerException error){
                        error.printStackTrace();
                    }catch(StackOverflowError error) {
                        error.printStackTrace();
                    }catch(IllegalArgumentException error) {
                        error.printStackTrace();
                    }
                }
                selectedToolLayout = findViewById( R.id.l_auto_erase );
                selectedToolLayout.setBackgroundColor(Color.parseColor("#FFCA28"));

                flag_zoom=false;
                flag_erase=false;
                Auto_Erase=true;
                imageview.resetPointer();
                imageview.placePointer();

                imageview.hideBrushFill();
                seekBarLayout.setVisibility(View.INVISIBLE);
                thresholdLayout.setVisibility(View.VISIBLE);
            }
        });



        final int paintWidth = screenWidth;
        // The height leaves 120 dp for the tool bars, converted to pixels. For example, with
        // density 3.0 and a 2400 px screen: 2400 − 360 = 2040 px.
        final int paintHeight = screenHeight - ((int) (120 * getResources().getDisplayMetrics().density));


        // The listener removes itself first, so the forced size is applied once and not on every
        // frame. It returns true so the pending draw goes ahead, and the new size takes effect on
        // the layout pass that requestLayout asks for.
        relativeLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {


            @Override
            public boolean onPreDraw() {
                relativeLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                relativeLayout.getMeasuredHeight();
                relativeLayout.getMeasuredWidth();


                relativeLayout.getLayoutParams().width = paintWidth;
                relativeLayout.getLayoutParams().height = paintHeight;
                relativeLayout.requestLayout();

                return true;
            }
        });


        // The view must exist before the seek bar listeners below, since each one calls imageview.
        addImageView(relativeLayout);
        // Brush size range is 0 to 100 with 30 as the start. The listener is attached after
        // setProgress, so this 30 is not sent to the view; the view keeps its own size until the
        // bar moves.
        seekBar.setMax(100);
        seekBar.setProgress(30);
        seekBar.setVisibility(View.VISIBLE);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                brushSize = progress;
                imageview.setBrushSize(brushSize);

            }
        });
        // Offset progress runs from 0 to 200. The starting 100 is set before the listener, so it
        // is not sent.
        seekBar_distance.setMax(200);
        seekBar_distance.setProgress(100);
        seekBar_distance.setVisibility(View.VISIBLE);
        seekBar_distance.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // The bar maps to offsets 50 through 250: progress 0 gives 50, 100 gives 150 and
                // 200 gives 250.
                offsetDistance = progress+50;
                imageview.setOffsetDistanceSize(offsetDistance);

            }
        });
        // Threshold range is 0 to 50, starting at 20, which is not sent to the view for the same
        // ordering reason as the other bars.
        seek_threshold.setMax(50);
        seek_threshold.setProgress(20);
        seek_threshold.setVisibility(View.VISIBLE);
        seek_threshold.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                thresholdValue = progress;
                imageview.sethresoldSize(thresholdValue);

            }
        });
        // The view's mode picks the highlighted tool: 1 is l_zoom, 2 is l_erase and 3 is
        // l_auto_erase. Any other value keeps the l_zoom highlight set earlier.
        int mode = imageview.getMode();
        switch(mode)
        {
            case 1 : {
                if(selectedToolLayout != null) {
                    try {
                        selectedToolLayout.setBackgroundColor(Color.parseColor("#00ffffff"));
                    }catch(OutOfMemoryError error){
                        error.printStackTrace();
                    }catch(ArrayIndexOutOfBoundsException error){
                        error.printStackTrace();
                    }catch(ActivityNotFoundException error){
                        error.printStackTrace();
                    }catch(Resources.NotFoundException error){
                        error.printStackTrace();
                    }catch(NullPointerException error){
                        error.printStackTrace();
                    }catch(StackOverflowError error) {
                        error.printStackTrace();
                    }catch(IllegalArgumentException error) {
                        error.printStackTrace();
                    }
                }
                selectedToolLayout = findViewById( R.id.l_zoom );
                selectedToolLayout.setBackgroundColor(Color.parseColor("#FFCA28"));
                break;
            }
            case 2 : {
                if(selectedToolLayout != null) {
                    selectedToolLayout.setBackgroundColor(Color.parseColor("#00ffffff"));
                }
                selectedToolLayout = findViewById( R.id.l_erase );
                selectedToolLayout.setBackgroundColor(Color.parseColor("#FFCA28"));
                break;
            }
            case 3 : {
                if(selectedToolLayout != null) {
                    selectedToolLayout.setBackgroundColor(Color.parseColor("#00ffffff"));
                }
                selectedToolLayout = findViewById( R.id.l_auto_erase );
                selectedToolLayout.setBackgroundColor(Color.parseColor("#FFCA28"));

                break;
            }
        }

        System.gc();
    }

    /** Builds the erase view of originalBitmap and puts it first in paintlayout. */
    private void addImageView(RelativeLayout relativeLayout) {
        // Index 0 makes the view the first child of paintlayout. The fallback in saveImage reads
        // getChildAt(0), so it relies on this position.
        imageview = new ScaleImageView(Erase_Activity.this, originalBitmap);
        relativeLayout.addView(imageview, 0);
        imageview.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The cropped photo replaces the original in the erase view. A cancelled crop returns
        // no result, so the original stays.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            // The crop library's result gives the URI of the cropped file, and its path is decoded
            // in place of the original.
            imagePath = CropImage.getActivityResult(data).getUri().getPath();
            originalBitmap = BitmapFactory.decodeFile(imagePath);
            RelativeLayout relativeLayout = findViewById(R.id.paintlayout);
            // The old view is removed before the new one is added, so paintlayout holds one erase
            // view at index 0. Seek bar positions are sent to the new view only on the next
            // change.
            relativeLayout.removeView(imageview);
            addImageView(relativeLayout);
        }
    }

    /**
     * Any exception while deleting is ignored, so cleanup never interrupts the caller.
     */
    public static void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) { }
    }

    /**
     * Deletes depth first: children are removed before their directory, since a directory can only
     * be deleted once it is empty. The first child that fails stops the walk and returns false. A
     * null path, or one that is neither a directory nor a file, also returns false.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if(dir!= null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    /**
     * Toggles the brush panel and always highlights l_brush and hides the threshold panel. If the
     * panel is visible it is hidden and the method returns; otherwise it is shown. The l_brush
     * highlight stays in both cases.
     */
    public void SLider_Show(View view) {
        if(selectedToolLayout != null) {
            try {
                selectedToolLayout.setBackgroundColor(Color.parseColor("#00ffffff"));
            }catch(OutOfMemoryError error){
                error.printStackTrace();
            }catch(ArrayIndexOutOfBoundsException error){
                error.printStackTrace();
            }catch(ActivityNotFoundException error){
                error.printStackTrace();
            }catch(Resources.NotFoundException error){
                error.printStackTrace();
            }catch(NullPointerException error){
                error.printStackTrace();
            }catch(StackOverflowError error) {
                error.printStackTrace();
            }catch(IllegalArgumentException error) {
                error.printStackTrace();
            }
        }
        selectedToolLayout = findViewById( R.id.l_brush);
        selectedToolLayout.setBackgroundColor(Color.parseColor("#FFCA28"));

        thresholdLayout.setVisibility(View.INVISIBLE);
        findViewById(R.id.brush);
        if(seekBarLayout.getVisibility()== View.VISIBLE) {
            try{
                seekBarLayout.setVisibility(View.INVISIBLE);
                return;
            }catch(OutOfMemoryError error){
                error.printStackTrace();
            }catch(ArrayIndexOutOfBoundsException error){
                error.printStackTrace();
            }catch(ActivityNotFoundException error){
                error.printStackTrace();
            }catch(Resources.NotFoundException error){
                error.printStackTrace();
            }catch(NullPointerException error){
                error.printStackTrace();
            }catch(StackOverflowError error) {
                error.printStackTrace();
            }catch(IllegalArgumentException error) {
                error.printStackTrace();
            }

        }
        seekBarLayout.setVisibility(View.VISIBLE);
        thresholdLayout.setVisibility(View.INVISIBLE);
    }

    /*Threshold layout Visible*/
    public void ThresholdVisible(View view){
        // Showing the threshold panel always hides the brush panel, so at most one of the two is
        // visible after this call.
        seekBarLayout.setVisibility(View.INVISIBLE);
        // Toggle: a hidden panel is shown and the method returns early; a visible panel falls
        // through to be hidden.
        if(thresholdLayout.getVisibility()== View.INVISIBLE)
        {
            try {
                System.out.println("@@@@@@@@@@");
                thresholdLayout.setVisibility(View.VISIBLE);
                return;
            }catch(OutOfMemoryError error){
                error.printStackTrace();
            }catch(ArrayIndexOutOfBoundsException error){
                error.printStackTrace();
            }catch(ActivityNotFoundException error){
                error.printStackTrace();
            }catch(Resources.NotFoundException error){
                error.printStackTrace();
            }catch(NullPointerException error){
                error.printStackTrace();
            }catch(StackOverflowError error) {
                error.printStackTrace();
            }catch(IllegalArgumentException error) {
                error.printStackTrace();
            }
        }
        thresholdLayout.setVisibility(View.INVISIBLE);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View v) {

        // btndraw selects zoom mode. It sets only the flags and the highlight and hides the brush
        // panel, without touching the view's pointer.
        if(btndraw.equals(v))
        {
            try{
                flag_zoom=true;
                flag_erase=false;
                Auto_Erase=false;
                if(selectedToolLayout != null) {
                    selectedToolLayout.setBackgroundColor(Color.parseColor("#00ffffff"));
                }
                selectedToolLayout = findViewById( R.id.l_zoom );
                selectedToolLayout.setBackgroundColor(Color.parseColor("#FFCA28"));
                seekBarLayout.setVisibility(View.INVISIBLE);
            }catch(OutOfMemoryError error){
                error.printStackTrace();
            }catch(ArrayIndexOutOfBoundsException error){
                error.printStackTrace();
            }catch(ActivityNotFoundException error){
                error.printStackTrace();
            }catch(Resources.NotFoundException error){
                error.printStackTrace();
            }catch(NullPointerException error){
                error.printStackTrace();
            }catch(StackOverflowError error) {
                error.printStackTrace();
            }catch(IllegalArgumentException error) {
                error.printStackTrace();
            }
        }
        else if(btnzoom.equals(v))
        {
            // btnzoom selects manual erase. It shows the brush fill, hides the threshold panel,
            // and resets and places the pointer, the same pointer calls the auto-erase tool makes.
            try{
                if(selectedToolLayout != null) {
                    selectedToolLayout.setBackgroundColor(Color.parseColor("#00ffffff"));
                }
                selectedToolLayout = findViewById( R.id.l_erase);
                selectedToolLayout.setBackgroundColor(Color.parseColor("#FFCA28"));
                flag_zoom=false;
                flag_erase = true;
                Auto_Erase=false;
                imageview.showBrushFill(true);
                thresholdLayout.setVisibility(View.INVISIBLE);
                imageview.resetPointer();
                imageview.placePointer();
            }catch(OutOfMemoryError error){
                error.printStackTrace();
            }catch(ArrayIndexOutOfBoundsException error){
                error.printStackTrace();
            }catch(ActivityNotFoundException error){
                error.printStackTrace();
            }catch(Resources.NotFoundException error){
                error.printStackTrace();
            }catch(NullPointerException error){
                error.printStackTrace();
            }catch(StackOverflowError error) {
                error.printStackTrace();
            }catch(IllegalArgumentException error) {
                error.printStackTrace();
            }
        }

    }

    @Override
    protected  void onDestroy() {
        // Removes the whole cache directory tree, including the directory itself, before the
        // activity is torn down.
        deleteCache(this);
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();
        super.onDestroy();
    }


    public void saveImage(View view) {

        // A stroke still in progress is committed first so that getBitmap below includes it.
        if (imageview.hasPendingStroke())
        {
            try {
                imageview.commitStroke();
            }catch(OutOfMemoryError error){
                error.printStackTrace();
            }catch(ArrayIndexOutOfBoundsException error){
                error.printStackTrace();
            }catch(ActivityNotFoundException error){
                error.printStackTrace();
            }catch(Resources.NotFoundException error){
                error.printStackTrace();
            }catch(NullPointerException error){
                error.printStackTrace();
            }catch(StackOverflowError error) {
                error.printStackTrace();
            }catch(IllegalArgumentException error) {
                error.printStackTrace();
            }
        }
        // The dialog shows while the Handler, created on the main thread, runs the read one second
        // later on that same thread.
        processDialog = ProgressDialog.show(Erase_Activity.this, getString(R.string.Please_Wait), getString(R.string.Image_is_processing));
        Handler handler = new Handler();
        handler.postDelayed(new Runnable()
        {

            public void run()
            {
                // If the view returns no bitmap, the fallback reads paintlayout's first child,
                // which addImageView keeps as the erase view.
                savedBitmap = imageview.getBitmap();
                if(savedBitmap==null)
                {
                    try
                    {
                        RelativeLayout mainlayout = findViewById(R.id.paintlayout);
                        childAt = mainlayout.getChildAt(0);
                        childAt.setDrawingCacheEnabled(true);
                        savedBitmap = childAt.getDrawingCache();
                    }catch(OutOfMemoryError error){
                        error.printStackTrace();
                    }catch(ArrayIndexOutOfBoundsException error){
                        error.printStackTrace();
                    }catch(ActivityNotFoundException error){
                        error.printStackTrace();
                    }catch(Resources.NotFoundException error){
                        error.printStackTrace();
                    }catch(NullPointerException error){
                        error.printStackTrace();
                    }catch(StackOverflowError error) {
                        error.printStackTrace();
                    }catch(IllegalArgumentException error) {
                        error.printStackTrace();
                    }
                }

                // The first dialog closes here, and SaveThread opens its own for the file write.
                processDialog.dismiss();
                // share is false, so after a successful write onPostExecute routes by
                // Util.sourceType.
                SaveThread task = new SaveThread(savedBitmap, false);
                task.execute();

            }

        },1000);
    }
    /**
     * The constructor runs on the caller's thread and shows the dialog there. doInBackground
     * writes the file off the main thread, and onPostExecute runs back on the main thread to close
     * the dialog and route onward.
     */
    public class SaveThread extends AsyncTask<Void, Void, Void>
    {			Bitmap bitmap;
        public SaveThread (Bitmap bp , boolean shareimage) {
            bitmap = bp;
            share = shareimage;
            savingProcessing = new ProgressDialog(Erase_Activity.this);
            savingProcessing.setMessage(getString(R.string.Please_Wait));
            savingProcessing.show();
        }
        private boolean share;
        @Override
        protected Void doInBackground(Void... params) {
            // linkSave is written here on the worker thread and read in onPostExecute, after
            // doInBackground has returned.
            linkSave = saveBitmap(bitmap);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            savingProcessing.dismiss();
            // An empty linkSave means the file was not written: the user is told and stays here.
            if (linkSave.equals("")) {
                Toast.makeText(Erase_Activity.this, "Can't save photo", Toast.LENGTH_SHORT).show();
                return;
            }
            // saveImage always passes share as false, so the else branch runs once the file is
            // written.
            if (!linkSave.equals("") && share) {

            } else {
                // Util.sourceType chooses where to go next. "suit" sets the preference and finishes,
                // "bg" opens Cut_Out_Activity without finishing, and any other value leaves this
                // screen open. Util.sourceType must not be null here.
                if(Util.sourceType.equals("suit")) {
                    // With a network, the preference is written and the screen finished only in
                    // onAdClosed; onAdFailed just dismisses the dialog and the screen stays open.
                    // Without a network, the same preference is written and the screen finishes at
                    // once.
                    if(Helper.isNetworkAvailable(Erase_Activity.this)){
                        try {
                            InterstitialUtils.forActivity(Erase_Activity.this).loadAndShow(Erase_Activity.this, new InterstitialUtils.AdsCallback() {
                                @Override
                                public void onAdFailed() {
                                    Helper.DismissDialog();
                                }

                                @Override
                                public void onAdLoaded() {
                                    // The dialog shows while the loaded interstitial is about to
                                    // be displayed and is dismissed by onAdShow, onAdFailed or
                                    // onAdClosed.
                                    Helper.ShowDialog(Erase_Activity.this);
                                }

                                @Override
                                public void onAdShow() {
                                    Helper.DismissDialog();
                                }

                                @Override
                                public void onAdClosed() {
                                    Helper.DismissDialog();
                                    try {
                                        try {
                                            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(Erase_Activity.this);
                                            SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
                                            // The flag is stored in the default shared
                                            // preferences, and apply writes it without waiting.
                                            // finish follows it, so the flag is queued before the
                                            // screen closes.
                                            sharedPreferencesEditor.putBoolean("WeddingPhoto.forwomen.true", true);
                                            sharedPreferencesEditor.apply();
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
                                    } catch (ActivityNotFoundException e) {
                                        // The inner try already catches Exception, so these outer
                                        // handlers wrap in RuntimeException only what escapes it.
                                        throw new RuntimeException(e);
                                    } catch (NullPointerException e) {
                                        throw new RuntimeException(e);
                                    } catch (RuntimeException e) {
                                        throw new RuntimeException(e);
                                    } catch (Exception e) {
                                        throw new RuntimeException(e);
                                    }
                                }
                            }, true, false);
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        } catch (OutOfMemoryError e) {
                            e.printStackTrace();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else {
                        try {
                            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(Erase_Activity.this);
                            SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
                            sharedPreferencesEditor.putBoolean("WeddingPhoto.forwomen.true", true);
                            sharedPreferencesEditor.apply();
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

                }else if(Util.sourceType.equals("bg")) {
                    // This branch opens Cut_Out_Activity on top of this screen without finishing
                    // it, so back returns here.
                    startActivity(new Intent(Erase_Activity.this, Cut_Out_Activity.class));
                }

            }
        }
    }

    public String saveBitmap(Bitmap finalBitmap) {
        // Files go into a folder under the public DCIM directory. mkdir creates only that last
        // level and does nothing if the folder exists.
        File myDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Wedding Couple Photo Suit Erase");
        myDir.mkdir();
        // The name is fixed, so each save overwrites the previous file in the same folder.
        String fname = "temporary_new_cut_out_tai" + ".png";
        File file = new File(myDir, fname);
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                // PNG is lossless, so the quality argument of 100 does not change the output.
                finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
                out.close();
                // Scanning runs only after the stream is closed, so the media scanner reads the
                // complete file.
                scanPhoto(file.toString());
            } catch (Exception e) {
                e.printStackTrace();
                out.close();
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        // The full path is returned only when compress, flush, close and the scan request all
        // completed without an exception.
        return file.toString();
    }

    /**
     * The connection is asynchronous: connect returns at once, onMediaScannerConnected asks for
     * the scan, and onScanCompleted disconnects. A new connection is made for every saved file.
     */
    public void scanPhoto(final String imageFileName) {
        msConn = new MediaScannerConnection(this, new MediaScannerConnection.MediaScannerConnectionClient() {
            public void onMediaScannerConnected() {
                msConn.scanFile(imageFileName, null);
            }

            public void onScanCompleted(String path, Uri uri) {
                msConn.disconnect();
            }
        });
        msConn.connect();
    }
    public void showSlider(View view) {
        findViewById(R.id.brush);
        // This toggles the brush seek bar itself, not its panel. A visible bar is hidden and the
        // method returns.
        if(seekBar.getVisibility()== View.VISIBLE) {
            try {
                seekBar.setVisibility(View.INVISIBLE);
                return;
            }catch(OutOfMemoryError error){
                error.printStackTrace();
            }catch(ArrayIndexOutOfBoundsException error){
                error.printStackTrace();
            }catch(ActivityNotFoundException error){
                error.printStackTrace();
            }catch(Resources.NotFoundException error){
                error.printStackTrace();
            }catch(NullPointerException error){
                error.printStackTrace();
            }catch(StackOverflowError error) {
                error.printStackTrace();
            }catch(IllegalArgumentException error) {
                error.printStackTrace();
            }
        }
        seekBar.setVisibility(View.VISIBLE);
        seekBar.setMax(100);
        // The onCreate listener is still attached here, so this call resets the brush to 30. For
        // example, a brush at 70 becomes 30 each time the bar is shown.
        seekBar.setProgress(30);
        seekBar.setVisibility(View.VISIBLE);
        // The listener that replaces the onCreate one behaves the same way, sending each new
        // progress value to the view as the brush size.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                brushSize = progress;
                imageview.setBrushSize(brushSize);

            }
        });
    }
}
