/*
 * Lets the user pick images by browsing device albums, building its toolbar, album list and photo
 * grid in code and filling them from MediaStore queries run on background threads. onStart creates
 * two main-thread handlers, registers a content observer for each and asks for a load. loadContent
 * then posts CONTENTS_UPDATED to the photo handler while loadingPhotos is set, and to the album
 * handler otherwise. Each handler restarts its loader thread, and the loader posts the new list
 * back in a MSG_LOADED message. onStop stops both threads, removes pending messages and nulls the
 * handlers, so a loader that finishes afterwards posts nothing.
 */
package com.melratix.weddingcouplephotosuit;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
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

import com.bumptech.glide.Glide;
import com.melratix.weddingcouplephotosuit.selectphoto.helpers.Constants;

import lib.media.core.AlbumObserver;
import lib.media.core.PhotoItemClickListener;
import lib.media.core.PhotoObserver;
import lib.media.core.AppState;
import lib.media.core.FileUtils;
import lib.media.core.picker.adapter.AlbumAdapter;
import lib.media.core.picker.adapter.ImageAdapter;
import lib.media.core.picker.base.BaseActivity;
import lib.media.core.picker.model.Album;
import lib.media.core.picker.model.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

public class GalleryActivity extends BaseActivity {

    /**
     * Message codes shared by both handlers; each handler reads the same what value for its own
     * list, so the same code means album or photo work depending on which handler receives it.
     */
    private static final int MSG_LOAD_STARTED = 2001;
    private static final int MSG_LOADED = 2002;
    private static final int CONTENTS_UPDATED = 1001;
    private static final int MSG_LOAD_ERROR = 2005;
    /**
     * Created in onStart and set to null in onStop; loaders and the send helpers check for null
     * before posting, which is how late results are dropped.
     */
    public Handler albumHandler;
    public Handler photoHandler;
    /**
     * The loader reads columns by their position here: index 0 is the bucket id used to drop
     * duplicates, 1 the album name and 2 the file path.
     */
    public final String[] albumProjection = new String[]{
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATA
    };
    /**
     * Read by position in PhotoLoader: 0 is the row id kept as the photo id, 1 the display name
     * and 2 the file path.
     */
    public final String[] photoProjection = new String[]{
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATA
    };
    public ArrayList<Album> albums;
    public ArrayList<Photo> photos;
    public ContentObserver albumObserver;
    public ContentObserver photoObserver;
    public Thread albumThread;
    public Thread photoThread;
    public FrameLayout albumContainer;
    public FrameLayout photoContainer;
    public ListView albumList;
    public GridView photoGrid;
    public ProgressBar progressBar;
    public AlbumAdapter albumAdapter;
    public ImageAdapter imageAdapter;
    /**
     * Chooses the target of content updates in loadContent: true once an album is opened, reset to
     * false in onStart.
     */
    public boolean loadingPhotos = false;
    /**
     * Static, so it is shared by every instance of this activity; onCreate empties it.
     */
    public static ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Set from the "index_name" extra of a result for request code 1, defaulting to 0.
     */
    public int selectedIndex = 0;
    /**
     * Album display name used as the selection argument of the photo query; stays null until an
     * album is clicked.
     */
    public String selectedAlbum;
    public TextView titleView;
    public FrameLayout rootLayout;

    /**
     * Runs on the main thread and owns every change to the album views and to the albums field,
     * switching on the message code posted by AlbumLoader or by loadContent.
     */
    @SuppressLint("HandlerLeak")
    public class AlbumHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                default:
                    super.handleMessage(msg);
                    break;
                // Only posted before the first album load, since the loader sends it only while
                // albumAdapter is null.
                case MSG_LOAD_STARTED:
                    progressBar.setVisibility(View.VISIBLE);
                    albumList.setVisibility(View.INVISIBLE);
                    break;
                case MSG_LOADED:
                    // The loader hands its new list over here, so the list the adapter reads only
                    // changes on this main thread, right before the adapter is told.
                    albums = (ArrayList<Album>) msg.obj;
                    if (albumAdapter == null) {
                        albumAdapter = new AlbumAdapter(getApplicationContext(), albums,
                                (int) (80 * getResources().getDisplayMetrics().density + 0.5f));
                        albumList.setAdapter(albumAdapter);
                        progressBar.setVisibility(View.INVISIBLE);
                        albumList.setVisibility(View.VISIBLE);
                        // Called right after the adapter exists so adjustLayout can resize its
                        // items; before this point it has no album adapter to size.
                        adjustLayout(getResources().getConfiguration().orientation);
                    } else {
                        // Later loads reuse the adapter and only swap its list, so scroll position
                        // and views stay in place.
                        albumAdapter.items = albums;
                        albumAdapter.notifyDataSetChanged();
                    }
                    break;
                case MSG_LOAD_ERROR:
                    progressBar.setVisibility(View.INVISIBLE);
                    break;
                case CONTENTS_UPDATED:
                    Runnable r = new AlbumLoader();
                    // The running loader is interrupted and then joined on this main thread. The
                    // UI waits until that loader reaches its next interrupt check, and two loaders
                    // never run at the same time.
                    stopAlbumThread();
                    albumThread = new Thread(r);
                    albumThread.start();
                    break;
            }
        }
    }

    /**
     * Main-thread counterpart of AlbumHandler for the photo grid, fed by PhotoLoader and by
     * loadContent.
     */
    @SuppressLint("HandlerLeak")
    public class PhotoHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                default:
                    super.handleMessage(msg);
                    break;
                // Only hides the grid; the progress bar is left as it is.
                case MSG_LOAD_STARTED:
                    photoGrid.setVisibility(View.INVISIBLE);
                    break;
                case MSG_LOADED:
                    // As for albums, the new list replaces the old one on this main thread.
                    photos = (ArrayList<Photo>) msg.obj;
                    if (imageAdapter == null) {
                        try {
                            double screenWidth = Intro_Activity.screenWidth;
                            // Grid item size is 30% of the width stored by Intro_Activity; a width
                            // of 1080 gives 324 pixels.
                            int gridWidth = (int) (screenWidth * 0.3);
                            imageAdapter = new ImageAdapter(getApplicationContext(), photos,
                                    gridWidth);
                            photoGrid.setAdapter(imageAdapter);
                            progressBar.setVisibility(View.INVISIBLE);
                            photoGrid.setVisibility(View.VISIBLE);
                            adjustLayout(getResources().getConfiguration().orientation);
                            // On the first build the adapter already holds the new list, so this
                            // break skips the refresh below.
                            break;
                        } catch (OutOfMemoryError | ArrayIndexOutOfBoundsException |
                                ActivityNotFoundException | Resources.NotFoundException |
                                NullPointerException | StackOverflowError |
                                IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                    }
                    imageAdapter.items = photos;
                    imageAdapter.notifyDataSetChanged();
                    break;
                case MSG_LOAD_ERROR:
                    progressBar.setVisibility(View.INVISIBLE);
                    break;
                case CONTENTS_UPDATED:
                    // Goes through startThread, which stops any running photo loader before the
                    // new one starts.
                    startPhotoLoader(GalleryActivity.this);
                    break;
            }
        }
    }

    /**
     * Background job that builds one Album per image bucket, using a file that exists in that
     * bucket as its path; the finished list is posted to albumHandler.
     */
    public class AlbumLoader implements Runnable {
        @Override
        public void run() {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            // The spinner is shown only for the first load; later reloads refresh the list
            // silently.
            if (albumAdapter == null) {
                try {
                    sendAlbumMessage(GalleryActivity.this, MSG_LOAD_STARTED);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // No selection or sort order, so every image row is read and rows come in the
            // provider's default order.
            Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    albumProjection, null, null, null);
            if (cursor == null) {
                try {
                    sendAlbumMessage(GalleryActivity.this, MSG_LOAD_ERROR);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Sized to the row count, an upper bound on the number of albums.
            ArrayList<Album> temp = new ArrayList<>(cursor.getCount());
            // Bucket ids already turned into an album; a bucket appears once even though it has
            // many rows.
            HashSet<Long> albumSet = new HashSet<>();
            long albumId;
            String albumName;
            String path;
            File file;
            // Rows are walked from last to first, so the first existing file met in each bucket
            // becomes that album's path.
            if (cursor.moveToLast()) {
                try {
                    do {
                        // Checked once per row; Thread.interrupted also clears the flag. An
                        // interrupted loader closes the cursor and returns without posting, so a
                        // cancelled scan never replaces the list.
                        if (Thread.interrupted()) {
                            cursor.close();
                            return;
                        }
                        albumId = cursor.getLong(
                                cursor.getColumnIndex(albumProjection[0]));
                        albumName = cursor.getString(
                                cursor.getColumnIndex(albumProjection[1]));
                        path = cursor.getString(
                                cursor.getColumnIndex(albumProjection[2]));
                        // A bucket id is only recorded when its file exists, so if bucket 7 has a
                        // missing file on the last row and an existing one on the row before, the
                        // bucket is skipped at first and then taken from the earlier row.
                        if (!albumSet.contains(albumId)) {
                            file = new File(path);
                            if (file.exists()) {
                                temp.add(new Album(albumName,
                                        path));
                                albumSet.add(albumId);
                            }
                        }
                    } while (cursor.moveToPrevious());
                } catch (OutOfMemoryError | ArrayIndexOutOfBoundsException |
                        ActivityNotFoundException | Resources.NotFoundException |
                        NullPointerException | StackOverflowError |
                        IllegalArgumentException | CursorIndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
            cursor.close();
            // albums stays null until the first load finishes, and the album adapter is only built
            // after this point. The new list goes to the handler, which puts it in place on the
            // main thread; this thread never changes a list that the adapter is reading.
            Handler handler = albumHandler;
            if (handler != null) {
                handler.obtainMessage(MSG_LOADED, temp).sendToTarget();
            }
        }
    }

    /**
     * Background job that lists the images of selectedAlbum, newest first, keeping the selection
     * state of photos already shown; the result goes to photoHandler.
     */
    public class PhotoLoader implements Runnable {
        @Override
        public void run() {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            // As for albums, the start message is sent only before the first grid exists.
            if (imageAdapter == null) {
                try {
                    sendPhotoMessage(MSG_LOAD_STARTED, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Ids of photos ticked in the current list whose files still exist; they are matched
            // by id against the new rows so a reload keeps the ticks.
            HashSet<Long> selectedIds = new HashSet<>();
            String path;
            Photo p;
            if (photos != null) {
                try {
                    int size = photos.size();
                    for (int i = 0; i < size; i++) {
                        p = photos.get(i);
                        path = p.path;
                        if (new File(path).exists()) {
                            if (p.isSelected) {
                                selectedIds.add(p.id);
                            }
                        }
                    }
                } catch (OutOfMemoryError | ArrayIndexOutOfBoundsException |
                        ActivityNotFoundException | Resources.NotFoundException |
                        NullPointerException | StackOverflowError |
                        IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
            ContentResolver resolver = getContentResolver();
            // Rows are matched by bucket display name rather than bucket id, so buckets sharing a
            // name are listed together; sorting by DATE_ADDED ascending and walking from the last
            // row gives newest first.
            Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photoProjection,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " =?",
                    new String[]{selectedAlbum}, MediaStore.Images.Media.DATE_ADDED);
            if (cursor == null) {
                sendPhotoMessage(MSG_LOAD_ERROR, 0);
                return;
            }
            ArrayList<Photo> temp = new ArrayList<>(cursor.getCount());
            long photoId;
            String photoName;
            File file;
            boolean isSelected = false;
            int selectedCount = 0;
            // Same backward walk and per-row interrupt check as AlbumLoader; an interrupted run
            // posts nothing.
            if (cursor.moveToLast()) {
                try {
                    do {
                        if (Thread.interrupted()) {
                            cursor.close();
                            return;
                        }
                        photoId = cursor.getLong(
                                cursor.getColumnIndex(photoProjection[0]));
                        photoName = cursor.getString(
                                cursor.getColumnIndex(photoProjection[1]));
                        path = cursor.getString(
                                cursor.getColumnIndex(photoProjection[2]));
                        // The count is taken before the file check, so a ticked id whose row is
                        // still present counts even if its file is gone.
                        isSelected = selectedIds.contains(photoId);
                        if (isSelected) {
                            selectedCount++;
                        }
                        // Rows whose file no longer exists on disk are left out of the grid.
                        file = new File(path);
                        if (file.exists()) {
                            temp.add(new Photo(photoId, photoName, path, isSelected));
                        }
                    } while (cursor.moveToPrevious());
                } catch (OutOfMemoryError | ArrayIndexOutOfBoundsException |
                        ActivityNotFoundException | Resources.NotFoundException |
                        NullPointerException | StackOverflowError |
                        IllegalArgumentException | CursorIndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
            cursor.close();
            // As in AlbumLoader, the handler puts the new list in place on the main thread.
            Handler handler = photoHandler;
            if (handler != null) {
                // The selected count travels in arg1 and the list in obj.
                handler.obtainMessage(MSG_LOADED, selectedCount, 0, temp).sendToTarget();
            }
        }
    }

    /**
     * Opens the tapped album: it hides the album list, shows the photo container and titles the
     * toolbar with the album name.
     */
    public class AlbumClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(
                AdapterView<?> parent, View view, int position, long id) {
            // Reads the name from the albums list the handler last put in place, so positions
            // match the list the adapter shows.
            selectedAlbum = albums.get(position).name;
            // Set before requestLoad so that loadContent sends content updates to the photo
            // handler from here on.
            loadingPhotos = true;
            if (selectedAlbum != null) {
                try {
                    albumContainer.setVisibility(View.INVISIBLE);
                    photoContainer.setVisibility(View.VISIBLE);
                    titleView.setText(selectedAlbum);
                    loadingPhotos = true;
                    requestLoad();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Toolbar back icon; unlike the back key it always closes the activity, whichever container is
     * showing.
     */
    public class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            finish();
        }
    }

    /**
     * Sizes adapter items from the current display width read through WindowManager.
     */
    public final void adjustLayout(int orientation) {
        int screenWidth;
        WindowManager windowManager = (WindowManager)
                getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        if (albumAdapter != null) {
            try {
                // Album items become a quarter of the width, so 1080 pixels gives 270; this
                // replaces the 80dp size set when the adapter was built.
                albumAdapter.itemSize = screenWidth / 4;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (imageAdapter != null) {
            try {
                double adapterWidth = Intro_Activity.screenWidth;
                int photoColumnWidth = (int) (adapterWidth - (adapterWidth / 3.2));
                // column size is computed here but not applied to the adapter
                int columnSize = photoColumnWidth / 3;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (photoGrid != null) {
            try {
                // The grid always uses three columns, in either orientation.
                photoGrid.setNumColumns(3);
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError ex) {
                ex.printStackTrace();
            } catch (StackOverflowError ex) {
                ex.printStackTrace();
            }
        }
    }

    // Album Select Activity
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Builds the whole screen in code on top of the inflated layout: a toolbar, then an album
        // container and a photo container of the same size placed just below it, with only the
        // album container visible at first.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_select);
        Intent intent = getIntent();
        if (intent == null) {
            try {
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        rootLayout = findViewById(R.id.layout_album_select);
        int limit = intent.getIntExtra("limit", 10);
        progressBar = findViewById(R.id.progress_bar_album_select);
        this.contentLayout = findViewById(R.id.layout_album_select);
        FrameLayout toolbarLayout = new FrameLayout(getApplicationContext());
        // toolbar height scales with screen width (200 at a width of 1440)
        FrameLayout.LayoutParams toolbarParams = new FrameLayout.LayoutParams(
                Intro_Activity.screenWidth, Intro_Activity.screenWidth * 200 / 1440);
        // The same params object is used by the toolbar frame and its background image, so both
        // share that size.
        toolbarParams.gravity = Gravity.TOP;
        toolbarLayout.setLayoutParams(toolbarParams);
        rootLayout.addView(toolbarLayout);
        ImageView toolbarBg = new ImageView(this);
        toolbarBg.setLayoutParams(toolbarParams);
        String toolbarImagePath = "file:///android_asset/icon/image_top_list.png";
        Glide.with(this).load(Uri.parse(toolbarImagePath))
                .into(toolbarBg);
        toolbarLayout.addView(toolbarBg);
        Context applicationContext = getApplicationContext();
        double screenWidth = Intro_Activity.screenWidth;
        double screenHeight = Intro_Activity.screenHeight;
        // Icon side is 3% of screen height, truncated; a height of 1920 gives 57 pixels, and the
        // left margin of 3% of a 1080 width gives 32.
        int iconSize = (int) (0.03 * screenHeight);
        ImageView backIcon = new ImageView(applicationContext);
        FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(iconSize, iconSize);
        iconParams.leftMargin = (int) (screenWidth * 0.03);
        iconParams.topMargin = 0;
        iconParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        backIcon.setLayoutParams(iconParams);
        Glide.with(this).load(R.drawable.ic_baseline_arrow_back_24).into(backIcon);
        toolbarLayout.addView(backIcon);
        backIcon.setOnClickListener(new BackClickListener());
        // The title starts 7% of the screen height from the left edge, 134 pixels at a height of
        // 1920, leaving room for the back icon.
        double titleMargin = 0.07 * Intro_Activity.screenHeight;
        TextView title = new TextView(this);
        FrameLayout.LayoutParams titleTextParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        titleTextParams.leftMargin = (int) titleMargin;
        titleTextParams.topMargin = 0;
        titleTextParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        title.setLayoutParams(titleTextParams);
        titleView = title;
        title.setTextColor(Color.parseColor("#ffffff"));
        titleView.setText("Select Photo");
        titleView.setTextSize(18);
        toolbarLayout.setBackgroundColor(Color.parseColor("#302f2f"));
        toolbarLayout.addView(titleView);
        albumContainer = new FrameLayout(this);
        // Fills the height left under the toolbar; with 1080 by 1920 that is 1920 - 150 = 1770
        // pixels, pushed down by a 150 pixel top margin.
        FrameLayout.LayoutParams albumParams = new FrameLayout.LayoutParams(
                Intro_Activity.screenWidth,
                Intro_Activity.screenHeight - Intro_Activity.screenWidth * 200 / 1440);
        albumParams.gravity = Gravity.LEFT | Gravity.TOP;
        albumParams.topMargin = Intro_Activity.screenWidth * 200 / 1440;
        albumContainer.setLayoutParams(albumParams);
        rootLayout.addView(albumContainer);
        albumList = new ListView(getApplicationContext());
        albumList.setOnItemClickListener(new AlbumClickListener());
        albumList.setVerticalScrollBarEnabled(false);
        albumList.setDividerHeight(0);
        FrameLayout.LayoutParams listParams = new FrameLayout.
                LayoutParams(Intro_Activity.screenWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
        listParams.gravity = Gravity.TOP;
        albumList.setLayoutParams(listParams);
        albumContainer.addView(albumList);
        // Same size and offset as the album container, so the two swap in place as one is shown
        // and the other hidden.
        photoContainer = new FrameLayout(getApplicationContext());
        FrameLayout.LayoutParams photoParams = new FrameLayout.
                LayoutParams(Intro_Activity.screenWidth,
                Intro_Activity.screenHeight - Intro_Activity.screenWidth * 200 / 1440);
        photoParams.gravity = Gravity.LEFT | Gravity.TOP;
        photoParams.topMargin = Intro_Activity.screenWidth * 200 / 1440;
        photoContainer.setLayoutParams(photoParams);
        rootLayout.addView(photoContainer);
        photoGrid = new GridView(this);
        FrameLayout.LayoutParams gridParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        gridParams.gravity = Gravity.LEFT | Gravity.TOP;
        photoGrid.setLayoutParams(gridParams);
        photoContainer.addView(photoGrid);
        // Hidden until an album is tapped; onBackPressed reads the album container's visibility to
        // decide what back does.
        photoContainer.setVisibility(View.INVISIBLE);
        // Taps on photos go to PhotoItemClickListener, which receives this activity.
        photoGrid.setOnItemClickListener(new PhotoItemClickListener(this));
        FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        titleParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        titleParams.topMargin = Intro_Activity.screenWidth * 200 / 1440;
        this.contentLayout = rootLayout;
        // Starts each visit with an empty shared selection.
        selectedPaths.clear();
        try {
            // Clears a temp_data folder under FileUtils.rootPath; any failure is ignored so the
            // screen still opens.
            FileUtils.deleteDirectory(new File(FileUtils.rootPath + "/temp_data"));
        } catch (Exception e) {
        }
    }

    /**
     * Drops the lists and the adapters' context and item references and detaches the click
     * listeners once the activity is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (albums != null) {
            albums = null;
        }
        try {
            if (albumAdapter != null) {
                albumAdapter.context = null;
                albumAdapter.items = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        albumList.setOnItemClickListener(null);
        if (photos != null) {
            photos = null;
        }
        if (imageAdapter != null) {
            try {
                imageAdapter.items = null;
                imageAdapter.context = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        photoGrid.setOnItemClickListener(null);
    }

    /**
     * Handlers are made afresh on each start because onStop nulls them; both observers watch the
     * same external images URI, without descendants.
     */
    @Override
    public void onStart() {
        super.onStart();
        loadingPhotos = false;
        albumHandler = new AlbumHandler();
        albumObserver = new AlbumObserver(this, albumHandler);
        getContentResolver().registerContentObserver(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, albumObserver);
        photoHandler = new PhotoHandler();
        photoObserver = new PhotoObserver(this, photoHandler);
        getContentResolver().registerContentObserver(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, photoObserver);
        // With loadingPhotos false, the load asked for here goes to the album list, even if the
        // photo grid was showing when the activity stopped.
        loadingPhotos = false;
        requestLoad();
    }

    /**
     * Picks which list to refresh; if posting to the photo handler throws, control falls through
     * and the album list is refreshed instead.
     */
    @Override
    public void loadContent() {
        if (loadingPhotos) {
            try {
                Message m = photoHandler.obtainMessage();
                m.what = CONTENTS_UPDATED;
                m.sendToTarget();
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Message m = albumHandler.obtainMessage();
        m.what = CONTENTS_UPDATED;
        m.sendToTarget();
    }

    /**
     * Static helper the album loader uses to post a bare message code; nothing is posted once
     * onStop has nulled the handler.
     */
    public static void sendAlbumMessage(GalleryActivity activity, int event) {
        Handler albumHandler = activity.albumHandler;
        if (albumHandler != null) {
            try {
                Message m = albumHandler.obtainMessage();
                m.what = event;
                m.sendToTarget();
            } catch (OutOfMemoryError | ArrayIndexOutOfBoundsException |
                    ActivityNotFoundException | Resources.NotFoundException | NullPointerException |
                    StackOverflowError | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Posts a code plus one int argument to the photo handler, skipping the post when the handler
     * is null.
     */
    public final void sendPhotoMessage(int event, int arg) {
        if (photoHandler != null) {
            try {
                Message m = photoHandler.obtainMessage();
                m.what = event;
                m.arg1 = arg;
                m.sendToTarget();
            } catch (OutOfMemoryError | ArrayIndexOutOfBoundsException |
                    ActivityNotFoundException | Resources.NotFoundException | NullPointerException |
                    StackOverflowError | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a PhotoLoader bound to the given activity and hands it to startThread.
     */
    public static void startPhotoLoader(GalleryActivity activity) {
        try {
            Runnable r = activity.new PhotoLoader();
            activity.startThread(r);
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
     * Interrupts and then waits for the album loader on the calling thread, so when it returns no
     * album loader is running and none will post a list.
     */
    public final void stopAlbumThread() {
        if (albumThread != null && albumThread.isAlive()) {
            try {
                albumThread.interrupt();
                try {
                    albumThread.join();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } catch (OutOfMemoryError | ArrayIndexOutOfBoundsException |
                    ActivityNotFoundException | Resources.NotFoundException | NullPointerException |
                    StackOverflowError | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stops the current photo loader first, so at most one photo loader runs at any time.
     */
    public final void startThread(Runnable r) {
        try {
            stopPhotoThread();
            photoThread = new Thread(r);
            photoThread.start();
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
     * Same interrupt-then-join as stopAlbumThread; the caller blocks until the loader reaches its
     * next interrupt check or finishes.
     */
    public final void stopPhotoThread() {
        if (photoThread != null && photoThread.isAlive()) {
            photoThread.interrupt();
            try {
                photoThread.join();
            } catch (InterruptedException e) {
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

    /**
     * Results without data are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (requestCode) {
                default:
                    return;
                case 1:
                    if (resultCode == RESULT_OK) {
                        selectedIndex = data.getIntExtra("index_name", 0);
                        if (selectedIndex != -2 && selectedIndex < selectedPaths.size()) {
                        }
                    }
                    break;
                // A successful result for this request is passed on unchanged as this activity's
                // own result, and the activity closes.
                case Constants.REQUEST_CODE:
                    if (resultCode == RESULT_OK) {
                        setResult(RESULT_OK, data);
                        finish();
                    }
                    return;
            }
        }
    }

    /**
     * Back has two roles: from the photo grid it returns to the album list, and from the album
     * list it leaves for Intro_Activity.
     */
    @SuppressLint({"WrongConstant", "SetTextI18n"})
    @Override
    public void onBackPressed() {
        // The album container is INVISIBLE only while an album is open, so any other state counts
        // as the album list showing.
        if (albumContainer == null || albumContainer.getVisibility() != View.INVISIBLE) {
            try {
                Intent intent = new Intent(this, Intro_Activity.class);
                // Clearing the task removes this activity along with the rest of the stack, so no
                // finish call is needed.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                AppState.navigationCount += 1;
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
        // Reached when an album is open, or when starting Intro_Activity threw; loadingPhotos
        // stays true, so content updates still go to the photo handler.
        albumContainer.setVisibility(View.VISIBLE);
        photoContainer.setVisibility(View.INVISIBLE);
        titleView.setText("Select Photo");
        titleView.setTextSize(15);
    }

    /**
     * Recomputes item sizes for the new width.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        adjustLayout(newConfig.orientation);
    }

    /**
     * Threads are stopped before the handlers are cleared so no loader can post after the queues
     * are emptied; removeCallbacksAndMessages(null) also drops a MSG_LOADED already queued.
     */
    @Override
    public void onStop() {
        super.onStop();
        stopAlbumThread();
        stopPhotoThread();
        getContentResolver().unregisterContentObserver(albumObserver);
        albumObserver = null;
        getContentResolver().unregisterContentObserver(photoObserver);
        photoObserver = null;
        if (albumHandler != null) {
            try {
                albumHandler.removeCallbacksAndMessages(null);
                albumHandler = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (photoHandler != null) {
            try {
                photoHandler.removeCallbacksAndMessages(null);
                photoHandler = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
