/*
 * Lets the user pick a photo from the device's MediaStore images, first by album and then from a
 * grid of that album's photos, and opens the chosen file in EraseActivity. onCreate builds the
 * whole screen in code: a top bar, an album list, and a photo grid that starts hidden in the same
 * space. Background loader threads query MediaStore and talk to main-thread handlers through
 * message codes: 1001 restarts a loader, 2001 marks the start of a first load, 2002 carries the
 * finished list, and 2005 reports a null cursor. onStart creates the handlers and observers and
 * starts a load; onStop stops the threads, unregisters the observers and drops the handlers. A
 * RESULT_OK coming back under Constants.REQUEST_CODE is handed on to this activity's caller.
 */
package com.melratix.weddingcouplephotosuit;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import lib.media.core.AlbumObserver;
import lib.media.core.FileUtils;
import lib.media.core.PhotoObserver;
import lib.media.core.picker.base.BaseActivity;
import lib.media.core.picker.adapter.AlbumAdapter;
import lib.media.core.picker.adapter.ImageAdapter;
import lib.media.core.picker.model.Album;
import lib.media.core.picker.model.Photo;

import com.bumptech.glide.Glide;
import com.melratix.weddingcouplephotosuit.erase.EraseActivity;
import com.melratix.weddingcouplephotosuit.selectphoto.helpers.Constants;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * Fields here are shared across threads: the loaders read albums, images and bucketName on worker
 * threads, while only the handlers replace albums and images, on the main thread.
 */
public class GalleryActivitySuits extends BaseActivity {

    public AlbumAdapter albumAdapter;
    public ContentObserver albumObserver;
    public ContentObserver imageObserver;
    /**
     * Replaced as a whole by AlbumHandler on message 2002; the index of each entry matches its row
     * position in albumList, which AlbumClickListener relies on.
     */
    public ArrayList<Album> albums;
    /**
     * Matched against BUCKET_DISPLAY_NAME in ImageLoader, so the grid shows images from every
     * bucket that has this display name.
     */
    public String bucketName; // used to find the images of the select bucket
    public GridView gridView;
    public ListView albumList;
    /**
     * Replaced by ImageHandler on 2002; grid positions index into it, and ImageLoader reads the
     * previous list to carry selection flags over to the new one.
     */
    public ArrayList<Photo> images;
    public ProgressBar progressBar;

    /**
     * Both handlers exist only between onStart and onStop; sendMessage, the loaders and onStop
     * check them for null before use.
     */
    public Handler albumHandler;
    public Handler imageHandler;

    public Thread imageThread; // thread to read images.
    public Thread albumThread; // thread to read buckets.
    /**
     * Static, so it is shared by every instance of this activity; onCreate clears it each time the
     * screen is created.
     */
    public static ArrayList<String> selectedPaths = new ArrayList<>();
    public ImageAdapter imageAdapter; // adapter to bind the images to the gridview.

    public FrameLayout albumContainer;
    public FrameLayout gridContainer;
    public FrameLayout rootLayout;
    public TextView titleView;

    /**
     * Filled from the result of request code 1; the extra "index_name" defaults to 0 when it is
     * absent.
     */
    public int selectedIndex = 0;
    /**
     * False while the album list is shown, true once an album is picked; loadContent uses it to
     * choose which handler gets message 1001.
     */
    public boolean inBucketView = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_select);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
        }


        // The same view is also stored in contentLayout, first here and again at the end of
        // onCreate.
        rootLayout = findViewById(R.id.layout_album_select);

        intent.getIntExtra("limit", 10);

        progressBar = findViewById(R.id.progress_bar_album_select);
        contentLayout = findViewById(R.id.layout_album_select);




        FrameLayout topBar = new FrameLayout(getApplicationContext());
        // The bar height scales with screen width: on a 1080-pixel-wide screen 1080 * 200 / 1440 =
        // 150 px. The same value is used below as the top margin of both containers, so they start
        // just under the bar.
        FrameLayout.LayoutParams topparams = new FrameLayout.LayoutParams(Intro_Activity.screenWidth,
                Intro_Activity.screenWidth * 200 / 1440);
        topparams.gravity = Gravity.TOP;
        topBar.setLayoutParams(topparams);
        rootLayout.addView(topBar);


        ImageView topBackground = new ImageView(this);
        topBackground.setLayoutParams(topparams);
        Glide.with(this).load(Uri.parse("file:///android_asset/icon/image_top_list.png"))
                .into(topBackground);
        topBar.addView(topBackground);



        // create a button to go back
        final int btSize = (int) (Intro_Activity.screenHeight * 0.03);
        ImageView back = new ImageView(getApplicationContext());
        FrameLayout.LayoutParams backParams = new FrameLayout.LayoutParams(btSize, btSize);
        backParams.leftMargin = (int) (Intro_Activity.screenWidth * 0.03);
        backParams.topMargin = 0;
        backParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        back.setLayoutParams(backParams);
        Glide.with(this).load(R.drawable.ic_baseline_arrow_back_24).into(back);
        topBar.addView(back);
        back.setOnClickListener(new BackClickListener());


        // 7% of screen height, for example 0.07 * 1920 = 134.4, giving 134 px, which puts the
        // title to the right of the back button.
        final int titleMargin = (int) (Intro_Activity.screenHeight * 0.070);
        TextView title = new TextView(this);
        FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        titleParams.leftMargin = titleMargin;
        titleParams.topMargin = 0;
        titleParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        title.setLayoutParams(titleParams);
        titleView = title;
        title.setTextColor(Color.parseColor("#ffffff"));
        titleView.setText("Select Photo");
        titleView.setTextSize(18);
        // The bar's own colour shows behind the top image.
        topBar.setBackgroundColor(Color.parseColor("#302f2f"));
        topBar.addView(titleView);


        //----------- Prepare a framelayout for the album list. -----------------------


        albumContainer = new FrameLayout(this);
        // The container fills the rest of the screen: with a 1920 px height and a 150 px bar it is
        // 1770 px tall, placed 150 px from the top.
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(Intro_Activity.screenWidth,
                Intro_Activity.screenHeight - Intro_Activity.screenWidth * 200 / 1440);
        frameLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        frameLayoutParams.topMargin = Intro_Activity.screenWidth * 200 / 1440;

        albumContainer.setLayoutParams(frameLayoutParams);
        rootLayout.addView(albumContainer);

        albumList = new ListView(getApplicationContext());
        albumList.setOnItemClickListener(new AlbumClickListener());
        albumList.setVerticalScrollBarEnabled(false);
        albumList.setDividerHeight(0);
        frameLayoutParams = new FrameLayout.LayoutParams(Intro_Activity.screenWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
        frameLayoutParams.gravity = Gravity.TOP;
        albumList.setLayoutParams(frameLayoutParams);
        albumContainer.addView(albumList);


        // Same size and margin as the album container, so the two occupy the same area and only
        // their visibility decides which one is seen.
        gridContainer = new FrameLayout(getApplicationContext());
        frameLayoutParams = new FrameLayout.LayoutParams(Intro_Activity.screenWidth,
                Intro_Activity.screenHeight - Intro_Activity.screenWidth * 200 / 1440);
        frameLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        frameLayoutParams.topMargin = Intro_Activity.screenWidth * 200 / 1440;

        gridContainer.setLayoutParams(frameLayoutParams);
        rootLayout.addView(gridContainer);
        // and prepare a grid view to show the images.
        gridView = new GridView(this);
        frameLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        frameLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        gridView.setLayoutParams(frameLayoutParams);
        gridContainer.addView(gridView);

        // The album list is shown first; onBackPressed checks the album container's visibility to
        // tell which view is showing.
        gridContainer.setVisibility(View.INVISIBLE);
        gridView.setOnItemClickListener(new PhotoClickListener());

        frameLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        frameLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        frameLayoutParams.topMargin = Intro_Activity.screenWidth * 200 / 1440;

        contentLayout = rootLayout;
        // Cleared on every creation because the static list would otherwise keep paths from an
        // earlier instance.
        selectedPaths.clear();
        try {
            // The temp_data folder under FileUtils.rootPath is removed at each start; a failed
            // delete is ignored.
            File file = new File(FileUtils.rootPath + "/temp_data");
            FileUtils.deleteDirectory(file);

        } catch (Exception e) {
            // No thing to do
        }
    }


    // release the lists and the adapters.
    @Override
    public void onDestroy() {
        // Clearing the adapters' context and item references lets the destroyed activity's lists
        // be collected even if an adapter outlives it.
        super.onDestroy();
        albums = null;
        if (albumAdapter != null) {
            try {
                albumAdapter.items = null;
                albumAdapter.context = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        albumList.setOnItemClickListener(null);
        images = null;
        if (imageAdapter != null) {
            try {
                imageAdapter.context = null;
                imageAdapter.items = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        gridView.setOnItemClickListener(null);
    }

    // registers the observers to listen for changes in the external storage
    @Override
    public void onStart() {
        super.onStart();

        inBucketView = false;
        // The handlers are created on the main thread, so every message they handle, including the
        // thread starts for 1001, runs there. Both observers watch the same EXTERNAL_CONTENT_URI
        // without descendants, and each one is given its own handler.
        albumHandler = new AlbumHandler();
        albumObserver = new AlbumObserver(this, albumHandler);
        getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                false, albumObserver);

        imageHandler = new ImageHandler();
        imageObserver = new PhotoObserver(this, imageHandler);
        getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                false, imageObserver);
        inBucketView = false;

        requestLoad();
    }

    @Override
    public void loadContent() {
        // Posting 1001 makes the chosen handler stop any running loader of its kind and start a
        // fresh one, so the reload happens on the main thread and not on the caller's stack.
        Handler h = inBucketView ? imageHandler : albumHandler;
        Message message = h.obtainMessage();
        message.what = 1001;
        message.sendToTarget();
    }

    // ------------ Send messages to the handler ------------------


    public static void sendMessage(GalleryActivitySuits activity, int what) {
        if (activity.albumHandler != null) {
            Message message = activity.albumHandler.obtainMessage();
            message.what = what;
            message.sendToTarget();
        }
    }


    // -------------- Stop the image and album threads ------------------


    public final void stopImageThread() {
        // interrupt then join blocks the calling thread until the loader exits. The loaders check
        // their interrupt flag once per cursor row, so the wait lasts until the next row check. If
        // the join itself is interrupted, the trace is printed and the method returns while the
        // thread may still be running.
        if (imageThread != null && imageThread.isAlive()) {
            imageThread.interrupt();
            try {
                imageThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Works like stopImageThread, but for the album loader.
     */
    public final void stopAlbumThread() {
        if (albumThread != null && albumThread.isAlive()) {
            albumThread.interrupt();
            try {
                albumThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }


    // ----------- Get the activity results ---------------


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null data Intent is ignored, even for RESULT_OK. Request code 1 stores the returned
        // index. Constants.REQUEST_CODE with RESULT_OK passes the result straight through to this
        // activity's caller and closes the picker.
        super.onActivityResult(requestCode, resultCode, data);

        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 1:
                try {
                    if (resultCode == RESULT_OK) {
                        // -2 is treated as a distinct value from any other index here.
                        selectedIndex = data.getIntExtra("index_name", 0);
                        if (selectedIndex != -2) {
                            selectedPaths.size();
                        }
                    }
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
                break;
            case Constants.REQUEST_CODE:
                try {
                    if (resultCode == RESULT_OK) {
                        // The same Intent is returned unchanged, so the caller receives whatever
                        // extras the launched activity set.
                        setResult(RESULT_OK, data);
                        finish();
                    }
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
                break;
        }

    }

    // ----------- Handle back button click. --------------

    @Override
    public void onBackPressed() {
        // When the album list is visible, or the screen was never built, back closes the activity.
        // When the grid is showing, back switches to the album list and puts the title back.
        if (albumContainer == null || albumContainer.getVisibility() != View.INVISIBLE) {
            try {
                finish();
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        albumContainer.setVisibility(View.VISIBLE);
        gridContainer.setVisibility(View.INVISIBLE);
        titleView.setText("Select Photo");
        // The title view gets a dark background of its own here, which onCreate does not set.
        titleView.setBackgroundColor(Color.parseColor("#191919"));

    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The grid's column count and the album item size are recomputed for the new orientation.
        updateLayoutForOrientation(newConfig.orientation);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // When the stored boolean "WeddingPhoto.forwomen.true" is true, the picker closes as
            // soon as it resumes; the default is false, and any error reading it is ignored.
            boolean faceReady = PreferenceManager.
                    getDefaultSharedPreferences(this).getBoolean("WeddingPhoto.forwomen.true", false);
            if (faceReady) {
                finish();
            }
        } catch (Exception e) {
        }


    }

    @Override
    public void onStop() {
        // The threads are stopped first, and join waits for them, so no loader is still running
        // when its handler is cleared. removeCallbacksAndMessages then drops any pending 1001,
        // 2001, 2002 or 2005. Nulling the handlers makes sendMessage and the loaders skip posting
        // until onStart creates new ones.
        super.onStop();
        stopAlbumThread();
        stopImageThread();
        getContentResolver().unregisterContentObserver(albumObserver);
        albumObserver = null;
        getContentResolver().unregisterContentObserver(imageObserver);
        imageObserver = null;


        if (albumHandler != null) {
            try {
                albumHandler.removeCallbacksAndMessages(null);
                albumHandler = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (imageHandler != null) {
            try {
                imageHandler.removeCallbacksAndMessages(null);
                imageHandler = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // ---------------- Adjust the layout for each orientation. ----------------
    public final void updateLayoutForOrientation(int orientation) {
        // Reads the current display size, so the values follow the orientation the device is in
        // right now.
        WindowManager windowManager = (WindowManager) this.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);


        if (albumAdapter != null) {
            try {
                // A quarter of the current width, for example 1080 / 4 = 270 px. This replaces the
                // 80 dp size the adapter was created with in AlbumHandler.
                albumAdapter.itemSize = displayMetrics.widthPixels / 4;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (imageAdapter != null) {
            try {
                int imageWidth = Intro_Activity.screenWidth;
                double width = imageWidth;

                final int computedWidth = (int) (width - (width / 3.2));
                final int columnSize = computedWidth / 3;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (gridView != null) {
            // The grid uses 3 columns in both orientations.
            int columnCount = 3;
            try {
                gridView.setNumColumns(columnCount);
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
     * Column order matters: AlbumLoader reads index 0 as the bucket id, 1 as the album name and 2
     * as the file path.
     */
    public final String[] albumProjection = {
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATA
    };
    /**
     * ImageLoader reads index 0 as the row id, 1 as the display name and 2 as the file path.
     */
    public final String[] imageProjection = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATA
    };



    // ----------- This task gets the albums from the mediastore -----------------


    public class AlbumLoader implements Runnable {

        /**
         * Runs on albumThread at background priority. It queries every external image sorted by
         * DATE_ADDED ascending and walks the cursor from last to first, so the newest image comes
         * first. For each bucket id it keeps the first row whose file exists. For example, a
         * bucket with an old image A and a newer image B uses B's path as its cover, and falls
         * back to A only if B's file is gone.
         */
        @Override
        public void run() {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            // On the first load only, 2001 shows the progress bar and hides the list.
            if (albumAdapter == null) {
                try {
                    sendMessage(GalleryActivitySuits.this, 2001);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Cursor query = getApplicationContext()
                    .getContentResolver()
                    .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            albumProjection, null,
                            null, MediaStore.Images.Media.DATE_ADDED);
            // A null cursor sends 2005, which hides the progress bar, and the load ends without a
            // new list.
            if (query == null) {
                try {
                    sendMessage(GalleryActivitySuits.this, 2005);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            ArrayList<Album> loadedAlbums = new
                    ArrayList<>(query.getCount());
            HashSet<Long> albumSet = new HashSet<>();

            // An empty cursor skips the walk, and an empty list is still sent with 2002.
            if (query.moveToLast()) {
                try {
                    do {
                        // an interrupted load leaves the data as it is
                        if (Thread.interrupted()) {
                            query.close();
                            return;
                        }

                        long bucketId = query.getLong(query.getColumnIndex(albumProjection[0]));
                        String albumName = query.getString(query.getColumnIndex(albumProjection[1]));
                        String realPath = query.getString(query.getColumnIndex(albumProjection[2]));

                        // The set removes duplicate bucket ids. A bucket with no existing file is
                        // never added, so it does not appear as an album.
                        if (!albumSet.contains(bucketId)){
                            File file = new File(realPath);

                            if (file.exists()){
                                loadedAlbums.add(new Album(albumName, realPath));
                                albumSet.add(bucketId);
                            }
                        }
                    } while (query.moveToPrevious());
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
                } catch (CursorIndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
            query.close();

            // Rows are collected in a local list, so an interrupted or failed walk never leaves
            // albums half filled. The list goes with 2002 to the handler, which puts it in place on
            // the main thread, so the list the adapter reads never changes under it.
            Handler handler = albumHandler;
            // The field is read once into a local, so the null check and the post use the same
            // handler. After onStop the result is simply dropped.
            if (handler != null) {
                handler.obtainMessage(2002, loadedAlbums).sendToTarget();
            }
        }
    }



    // ----------- Click listener for the grid view to start the editor. ---------------------


    public class PhotoClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The position indexes images, which is the list the grid adapter was given. The file
            // is checked again at click time because MediaStore can still list deleted files. Any
            // exception, such as images being null, shows the same toast.
            try {
                String path = images.get(position).path;
                File file = new File(path);
                if (file.exists()) {
                    // Set before EraseActivity starts, and the chosen path is sent in the
                    // "linkimage" extra.
                    Util.sourceType = "suit";
                    Intent intent = new Intent(GalleryActivitySuits.this, EraseActivity.class);
                    intent.putExtra("linkimage", images.get(position).path);
                    startActivity(intent);
                } else {
                    Toast.makeText(getApplicationContext(), "Can't select photo", Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "Can't select photo", Toast.LENGTH_SHORT).show();
            }
        }
    }

    // ---------- Click listener for the bucket list view to change the gridview. ---------------


    public class AlbumClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The list position indexes albums directly because the album adapter was built from
            // that same list.
            bucketName = albums.get(position).name;
            // Set before requestLoad so loadContent routes 1001 to the image handler instead of the
            // album handler.
            inBucketView = true;

            // With a null name the view does not switch, but inBucketView is already true.
            if (bucketName != null) {
                try {
                    albumContainer.setVisibility(View.INVISIBLE);
                    gridContainer.setVisibility(View.VISIBLE);
                    titleView.setText(bucketName);
                    // starts to get the images of the select bucket.
                    inBucketView = true;
                    requestLoad();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }



    // ----------- This task gets images of the selected bucket from mediastore ----------------


    public class ImageLoader implements Runnable {

        /**
         * Runs on imageThread at background priority. It first collects the ids of photos marked
         * selected in the current list whose files still exist. It then queries the images whose
         * BUCKET_DISPLAY_NAME equals bucketName, walks them newest first, and rebuilds each Photo
         * with its selection restored by id. Finally it posts the new list with 2002. Any
         * exception ends the load without posting.
         */
        @Override
        public void run() {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            try {
                // Only a first load hides the grid through 2001.
                if (imageAdapter == null) {

                    if (imageHandler != null) {

                        Message message = imageHandler.obtainMessage();
                        message.what = 2001;
                        message.arg1 = 0;
                        message.sendToTarget();
                    }
                }
                final HashSet<Long> chosenIds = new HashSet<>();
                if (images != null) {
                    int size = images.size();
                    for (int i = 0; i < size; i++) {
                        final Photo image = images.get(i);
                        if (new File(image.path).exists()) {
                            if (image.isSelected) {
                                chosenIds.add(image.id);
                            }
                        }
                    }
                }
                // bucketName is passed as a selection argument rather than joined into the SQL
                // text.
                Cursor query = getContentResolver().query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        imageProjection,
                        MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " =?",
                        new String[]{bucketName},
                        MediaStore.Images.Media.DATE_ADDED);
                // A null cursor sends 2005, which hides the progress bar, and no list is sent.
                if (query == null) {
                    if (imageHandler != null) {
                        Message message = imageHandler.obtainMessage();
                        message.what = 2005;
                        message.arg1 = 0;
                        message.sendToTarget();
                    }
                    return;
                }
                final ArrayList<Photo> temp = new ArrayList<>(query.getCount());
                int selectionCount = 0;
                if (query.moveToLast()) {
                    try {
                        do {
                            // an interrupted load leaves the data as it is
                            if (Thread.interrupted()) {
                                query.close();
                                return;
                            }
                            long id = query.getLong(query.getColumnIndex(imageProjection[0]));
                            String name = query.getString(query.getColumnIndex(imageProjection[1]));
                            String path = query.getString(query.getColumnIndex(imageProjection[2]));
                            // Selection is counted before the file check, so a selected row whose
                            // file is missing still adds to the count. For example, if id 42 was
                            // selected and is still in the query, it returns as selected and adds
                            // 1.
                            boolean isSelected = chosenIds.contains(id);
                            if (isSelected) {
                                selectionCount++;
                            }
                            File file = new File(path);
                            if (file.exists()) {
                                temp.add(new Photo(id, name, path, isSelected));
                            }
                        } while (query.moveToPrevious());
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
                    } catch (CursorIndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
                query.close();
                // As with albums, the handler puts the new list in place on the main thread.
                if (imageHandler != null) {
                    Message message = imageHandler.obtainMessage();
                    message.what = 2002;
                    // arg1 carries the number of selected rows, and obj carries the new list.
                    message.arg1 = selectionCount;
                    message.obj = temp;
                    message.sendToTarget();
                }
            } catch (Exception e) {
            }
        }

    }


    // ---------- This handler manipulates the images thread data and layout ---------------


    public class ImageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Every case runs on the main thread, so images and imageAdapter are only replaced
            // here, never by the loader thread.
            switch (msg.what) {
                case 1001:
                    stopImageThread();
                    // Same rule as the album handler: the old image loader is interrupted and
                    // joined first, so two loaders never run at once.
                    imageThread = new Thread(new ImageLoader());
                    imageThread.start();
                    break;
                case 2005:
                    progressBar.setVisibility(View.INVISIBLE);
                    break;
                case 2001:
                    gridView.setVisibility(View.INVISIBLE);
                    break;
                case 2002:
                    // The cast holds because only ImageLoader posts 2002 to this handler, always
                    // with an ArrayList of Photo.
                    images = (ArrayList<Photo>) msg.obj;
                    if (imageAdapter == null) {
                        // The first result creates the adapter with an item size of 30% of the
                        // width, for example 1080 * 0.3 = 324 px. Later results reuse it by
                        // swapping items and notifying.
                        imageAdapter = new ImageAdapter(getApplicationContext(), images,
                                (int) (Intro_Activity.screenWidth * 0.3));
                        gridView.setAdapter(imageAdapter);
                        progressBar.setVisibility(View.INVISIBLE);
                        gridView.setVisibility(View.VISIBLE);
                        updateLayoutForOrientation(getResources().getConfiguration().orientation);
                    } else {
                        imageAdapter.items = images;
                        imageAdapter.notifyDataSetChanged();
                    }
                    break;

                default:
                    super.handleMessage(msg);
            }
        }
    }


    // ---------- This handler manipulates the album thread data and layout ---------------


    public class AlbumHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {

            // Handles the same codes as ImageHandler, but for the album list: 2001 shows the
            // progress bar while the list is hidden.
            switch (msg.what) {
                case 1001:
                    stopAlbumThread();
                    albumThread = new Thread(new AlbumLoader());
                    albumThread.start();
                    // Runs on the main thread because the handler was created there in onStart.
                    // Interrupting and joining the previous loader before starting a new one means
                    // only one album loader ever runs at a time; the wait lasts until that loader
                    // next checks its interrupt flag.
                    break;
                case 2005:
                    progressBar.setVisibility(View.INVISIBLE);
                    break;
                case 2001:
                    progressBar.setVisibility(View.VISIBLE);
                    albumList.setVisibility(View.INVISIBLE);
                    break;
                case 2002:
                    albums = (ArrayList<Album>) msg.obj;
                    if (albumAdapter == null) {
                        try {
                            DisplayMetrics displayMetrics =
                                    getResources().getDisplayMetrics();
                            // Converts 80 dp to pixels with rounding: at density 2.625, 80 * 2.625
                            // + 0.5 = 210.5, which gives 210 px. The call to
                            // updateLayoutForOrientation just after this then sets the size to a
                            // quarter of the width.
                            int itemSize = (int) (displayMetrics.density * 80 + 0.5f);
                            albumAdapter = new AlbumAdapter(getApplicationContext(), albums, itemSize);
                            albumList.setAdapter(albumAdapter);
                            progressBar.setVisibility(View.INVISIBLE);
                            albumList.setVisibility(View.VISIBLE);
                            updateLayoutForOrientation(getResources().getConfiguration().orientation);
                            // Breaking inside the try skips the shared update below when creation
                            // succeeds. If creation throws, control falls through to that update.
                            break;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Later loads keep the existing adapter and only swap its list.
                    albumAdapter.items = albums;
                    albumAdapter.notifyDataSetChanged();
                    break;
                default:
                    super.handleMessage(msg);
            }
        }
    }



    // ----------------- Handles clicks of the top-left button ------------------------
    public class BackClickListener implements View.OnClickListener {

        /**
         * The top-left button always closes the picker, while the system back key first returns
         * from the grid to the album list.
         */
        @Override
        public void onClick(View v) {
            finish();
        }
    }
}
