/*
 * Lists image files from one folder under DCIM in a grid, and lets the user open each one in a
 * preview screen, delete it, share it or set it as wallpaper. onCreateView fills the static
 * imagePaths list, and CreationAdapter holds that same list by reference, so the grid, the item
 * click listener and deletions all read and change one list. Each row's buttons carry the position
 * they were bound with and open a confirmation sheet whose OK listener acts on imagePaths at that
 * position. When a network is up, opening a preview goes through an interstitial ad first.
 */
package com.melratix.weddingcouplephotosuit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.melratix.weddingcouplephotosuit.appopen.AppOpenManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class Photo_Editor_Fragment extends Fragment {
    /**
     * Static, so it outlives the view and is shared by every instance of this fragment; each
     * onCreateView clears and refills it.
     */
    public static ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Set from the tapped grid position just before the preview intent is built.
     */
    public static int selectedPosition;
    public CreationAdapter adapter;
    /**
     * Kept as a field so the ad callback can start it after the ad closes; each tap replaces it.
     */
    Intent intent;
    LinearLayout noimage;


    /**
     * True only when an active network exists and reports itself connected; null from the manager
     * counts as offline.
     */
    @SuppressLint("WrongConstant")
    public boolean isNetworkAvailable() {
        // getActivity must be non-null, so the fragment must be attached.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Records the tapped position in the static selectedPosition and opens Preview_activity
     * with the path under "saveImage".
     */
    public class ItemClickListener implements AdapterView.OnItemClickListener {
        /**
         * With a network, the preview is started from onAdClosed, after the interstitial ends;
         * Helper's dialog is shown on onAdLoaded and dismissed on show, failure or close. Without
         * a network the preview starts at once. Failures while starting it are rethrown wrapped in
         * RuntimeException, while failures from the loadAndShow call itself are only printed.
         */
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            try {
                adapter.getItemId(position);
                selectedPosition = position;
                intent = new Intent(getActivity(), com.melratix.weddingcouplephotosuit.splash.Preview_activity.class);
                // The position indexes the same list the grid draws from, so it matches the tapped
                // cell as long as the list has not changed since the last redraw.
                intent.putExtra("saveImage", imagePaths.get(selectedPosition));

                if (isNetworkAvailable()) {
                    try {
                        InterstitialUtils.forActivity(getActivity()).loadAndShow(getActivity(), new InterstitialUtils.AdsCallback() {
                            @Override
                            public void onAdShow() {
                                Helper.DismissDialog();
                            }

                            @Override
                            public void onAdFailed() {
                               Helper.DismissDialog();

                            }

                            @Override
                            public void onAdClosed() {
                               Helper.DismissDialog();

                                try {
                                    startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
                                } catch (ActivityNotFoundException e) {
                                    throw new RuntimeException(e);
                                } catch (NullPointerException e) {
                                    throw new RuntimeException(e);
                                } catch (OutOfMemoryError e) {
                                    throw new RuntimeException(e);
                                } catch (RuntimeException e) {
                                    throw new RuntimeException(e);
                                } catch (Exception e) {
                                    throw new RuntimeException(e);
                                }
                            }

                            @Override
                            public void onAdLoaded() {
                                Helper.ShowDialog(getActivity());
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
                } else {
                    try {
                        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
                    } catch (ActivityNotFoundException e) {
                        throw new RuntimeException(e);
                    } catch (NullPointerException e) {
                        throw new RuntimeException(e);
                    } catch (OutOfMemoryError e) {
                        throw new RuntimeException(e);
                    } catch (RuntimeException e) {
                        throw new RuntimeException(e);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            } catch (ActivityNotFoundException e) {
                throw new RuntimeException(e);
            } catch (NullPointerException e) {
                throw new RuntimeException(e);
            } catch (OutOfMemoryError e) {
                throw new RuntimeException(e);
            } catch (RuntimeException e) {
                throw new RuntimeException(e);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }


    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragmentimage, viewGroup, false);
        GridView gridView = view.findViewById(R.id.image_back_grid);

         noimage= view.findViewById(R.id.noimage);

        // The adapter keeps a reference to the static list rather than a copy, so clearing and
        // refilling it after this line is exactly what the grid shows.
        adapter = new CreationAdapter(getActivity(), imagePaths);
        imagePaths.clear();
        // listFiles returns null if the folder is missing or unreadable; either that or an empty
        // folder shows the placeholder.
        File[] listFiles = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + "Wedding Couple Photo Suit" + File.separator + "Wedding Couple Photo Suit/").listFiles();

        if (listFiles!=null && listFiles.length > 0){
            noimage.setVisibility(View.GONE);
            int length = listFiles.length;
            // Walks the array from the last entry down to index 0, so imagePaths ends up in
            // reverse listFiles order; e.g. with 3 entries it reads indexes 2, 1, 0 and stops when
            // i reaches -1.
            while (true) {
                int i = length - 1;
                if (i < 0) {
                    break;
                }
                String path = listFiles[i].toString();
                File file = new File(path);
                String size = "" +file.length();
                Log.d(size, size);


                // Only files larger than 1024 bytes whose path contains ".jpg", ".png" or ".jpeg"
                // anywhere are kept; the check is case-sensitive, so a 500-byte "a.jpg" and any
                // "A.JPG" are both left out.
                if (file.length() > 1024L) {
                    if (file.toString().contains(".jpg") || file.toString().contains(".png") || file.toString().contains(".jpeg")) {
                        imagePaths.add(path);
                    }
                }


                System.out.println(path);
                length = i;
            }
            // A folder whose files are all left out shows the placeholder too.
            if (imagePaths.isEmpty()) {
                noimage.setVisibility(View.VISIBLE);
            }
        }else {
            noimage.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
        }



        // The adapter and click listener are set in every case, including when the grid has been
        // hidden.
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new ItemClickListener());
        return view;
    }

    /**
     * Binds each path in imagePaths to a row with a thumbnail and three action buttons; getItem
     * and getItemId both return the position itself, not the path.
     */
    public class CreationAdapter extends BaseAdapter {
        public Activity activity;
        public ArrayList<String> imagePaths;

        public int getCount() {
            return this.imagePaths.size();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public CreationAdapter(Activity activity, ArrayList<String> imagePaths) {
            this.activity = activity;
            this.imagePaths = imagePaths;
        }

        /**
         * Rows are recycled through ViewHolder and the tag, so layout params, padding and view
         * lookups happen only when a new row is inflated.
         */
        public View getView(final int position, View view, ViewGroup viewGroup) {
            int screenWidth = this.activity.getResources().getDisplayMetrics().widthPixels;
            ViewHolder viewHolder;
            if (view == null) {
                view = LayoutInflater.from(this.activity).inflate(R.layout.creation_item_list, viewGroup, false);
                viewHolder = new ViewHolder();
                // Full screen width, height from content.
                view.setLayoutParams(new AbsListView.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
                // Padding is in raw pixels, 8 on each side, and is not scaled by screen density.
                view.setPadding(8, 8, 8, 8);
                viewHolder.detailsImage = view.findViewById(R.id.Iv_details_img);
                viewHolder.deleteImage = view.findViewById(R.id.Iv_deledt_img_list);
                viewHolder.shareImage = view.findViewById(R.id.Iv_share_img_list);
                viewHolder.wallpaperImage = view.findViewById(R.id.set_wallpaper);

                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            // Listeners are replaced on every bind, so after a deletion and notifyDataSetChanged
            // each visible row's buttons carry its shifted position.
            viewHolder.wallpaperImage.setOnClickListener(new WallpaperClickListener(position));
            viewHolder.shareImage.setOnClickListener(new ShareClickListener(position));
            viewHolder.deleteImage.setOnClickListener(new DeleteClickListener(position));
            // Glide loads the file path into the thumbnail off the main thread, reusing the
            // recycled ImageView.
            Glide.with(this.activity).load(this.imagePaths.get(position)).into(viewHolder.detailsImage);

            System.gc();

            return view;
        }

        public class ViewHolder {
            public ImageView detailsImage;
            public ImageView deleteImage;
            public ImageView shareImage;
            public ImageView wallpaperImage;
        }


        /**
         * Opens a confirmation sheet; its OK listener deletes the file at the captured position
         * and removes the entry, while its cancel listener only closes the dialog.
         */
        public class DeleteClickListener implements View.OnClickListener {
            public final int position;

            public DeleteClickListener(int position) {
                this.position = position;
            }

            @SuppressLint("WrongConstant")
            public void onClick(View view) {
                @SuppressLint("WrongConstant") final Dialog dialog = new Dialog(CreationAdapter.this.activity, R.style.MaterialDialogSheet);
                dialog.setContentView(R.layout.delete_item_dialog);

                final View ok = dialog.findViewById(R.id.ok);
                ok.setOnClickListener(new DeleteConfirmListener(dialog));

                final Button cancle = dialog.findViewById(R.id.cancle);
                cancle.setOnClickListener(new DeleteCancelListener(this, dialog));
                dialog.show();
            }

            public class DeleteConfirmListener implements View.OnClickListener {
                public final Dialog dialog;

                public DeleteConfirmListener(Dialog dialog) {
                    this.dialog = dialog;
                }

                public void onClick(View view) {
                    File file = new File(CreationAdapter.this.imagePaths.get(DeleteClickListener.this.position));
                    // A file that could not be deleted keeps its entry; one already gone loses it.
                    if (file.exists() && !file.delete()) {
                        dialog.dismiss();
                        return;
                    }
                    // This is the fragment's static list, shared with the grid, so removing an
                    // entry shifts later ones down by one; e.g. deleting index 1 of 3 moves the
                    // old index 2 to index 1.
                    DeleteClickListener.this.getOuterAdapter().imagePaths.remove(DeleteClickListener.this.position);
                    CreationAdapter.this.notifyDataSetChanged();

                    // When the last image is removed, the placeholder shows and a toast appears;
                    // the now-empty grid stays visible.
                    if (CreationAdapter.this.imagePaths.size() == 0) {
                        noimage.setVisibility(View.VISIBLE);
                        Toast.makeText(CreationAdapter.this.activity, "No Image Found..", Toast.LENGTH_SHORT).show();
                    }

                    dialog.dismiss();
                }
            }


            public class DeleteCancelListener implements View.OnClickListener {
                public final Dialog dialog;

                public DeleteCancelListener(DeleteClickListener deleteClickListener, Dialog dialog) {
                    this.dialog = dialog;
                }

                public void onClick(View view) {
                    this.dialog.dismiss();
                }
            }



            final CreationAdapter getOuterAdapter() {
                return CreationAdapter.this;
            }
        }

        /**
         * Confirmation sheet for sharing; OK hands the file to a share chooser, and cancel just
         * closes the sheet.
         */
        public class ShareClickListener implements View.OnClickListener {
            public final int position;

            public ShareClickListener(int position) {
                this.position = position;
            }

            @SuppressLint("WrongConstant")
            public void onClick(View view) {
                @SuppressLint("WrongConstant") final Dialog dialog = new Dialog(CreationAdapter.this.activity, R.style.MaterialDialogSheet);
                dialog.setContentView(R.layout.share_item);

                final View ok = dialog.findViewById(R.id.ok);
                ok.setOnClickListener(new ShareConfirmListener(dialog));

                final Button cancle = dialog.findViewById(R.id.cancle);
                cancle.setOnClickListener(new ShareCancelListener(this, dialog));
                dialog.show();
            }


            public class ShareConfirmListener implements View.OnClickListener {
                public final Dialog dialog;

                public ShareConfirmListener(Dialog dialog) {
                    this.dialog = dialog;
                }

                public void onClick(View view) {
                    // Resets AppOpenManager's static isShowingAd flag and drops its stored
                    // appOpenAd before the chooser opens.
                    AppOpenManager.isShowingAd = false;
                    AppOpenManager.appOpenAd = null;

                    // The share text is built by CommonUtils.concat from the app name, a label and
                    // a store link with this fragment's package name; getActivity needs the
                    // fragment to be attached.
                    final String string = CommonUtils.concat(activity.getString(R.string.app_name), " Created By : ", "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName());


                    // Scanning the file yields the content Uri that goes into EXTRA_STREAM. The
                    // chooser starts only once the scan completes, by which time this dialog has
                    // already been dismissed below.
                    MediaScannerConnection.scanFile(CreationAdapter.this.activity, new String[]{CreationAdapter.this.imagePaths.get(ShareClickListener.this.position)}, null, new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                            Intent intent = CommonUtils.createIntent(Intent.ACTION_SEND, "image/*");
                            intent.putExtra(Intent.EXTRA_TEXT, string);
                            intent.putExtra(Intent.EXTRA_STREAM, uri);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                            activity.startActivity(Intent.createChooser(intent, "Share Image"));
                        }
                    });
                    dialog.dismiss();
                }
            }

            public class ShareCancelListener implements View.OnClickListener {
                public final Dialog dialog;

                public ShareCancelListener(ShareClickListener shareClickListener, Dialog dialog) {
                    this.dialog = dialog;
                }

                public void onClick(View view) {
                    this.dialog.dismiss();
                }
            }

        }


        /**
         * Confirmation sheet for setting a saved image as the system wallpaper; OK decodes the
         * file and applies it, and cancel just closes the sheet.
         */
        public class WallpaperClickListener implements View.OnClickListener {
            public final int position;

            public WallpaperClickListener(int position) {
                this.position = position;
            }

            @SuppressLint("WrongConstant")
            public void onClick(View view) {
                @SuppressLint("WrongConstant") final Dialog dialog = new Dialog(CreationAdapter.this.activity, R.style.MaterialDialogSheet);
                dialog.setContentView(R.layout.setwallpaper_item);

                final View ok = dialog.findViewById(R.id.ok);
                ok.setOnClickListener(new WallpaperConfirmListener(dialog));

                final Button cancle = dialog.findViewById(R.id.cancle);
                cancle.setOnClickListener(new WallpaperCancelListener(this, dialog));

                dialog.show();
            }

            public class WallpaperConfirmListener implements View.OnClickListener {
                public final Dialog dialog;

                public WallpaperConfirmListener(Dialog dialog) {
                    this.dialog = dialog;
                }

                public void onClick(View view) {
                    AppOpenManager.isShowingAd = false;
                    AppOpenManager.appOpenAd = null;

                    String path = WallpaperClickListener.this.getOuterAdapter().imagePaths.get(WallpaperClickListener.this.position);
                    WallpaperManager wallpaperManager = WallpaperManager.getInstance(CreationAdapter.this.activity);



                    // Screen size in pixels, used only for the size hint given after the bitmap is
                    // set.
                    DisplayMetrics metrics = new DisplayMetrics();

                    activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

                    int height = metrics.heightPixels;
                    int width = metrics.widthPixels;

                    try {

                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                        // Decodes the whole file at full resolution with 4 bytes per pixel; e.g.
                        // 4000×3000 needs about 48 MB, which is why OutOfMemoryError is caught
                        // below.
                        Bitmap bitmap = BitmapFactory.decodeFile(path, options);


                        wallpaperManager.setBitmap(bitmap);
                        // Hints half the screen size, e.g. 1080×2340 gives 540×1170; it runs only
                        // after setBitmap has succeeded.
                        wallpaperManager.suggestDesiredDimensions(width / 2, height / 2);

                        Toast.makeText(activity, "Successfully Wallpaper Set", Toast.LENGTH_SHORT).show();


                    } catch (IOException | OutOfMemoryError e) {
                        // A photo too large to decode, or a refused wallpaper, leaves the wallpaper
                        // as it was.
                        e.printStackTrace();
                        Toast.makeText(activity, "Can't set wallpaper", Toast.LENGTH_SHORT).show();
                    }
                    // The dialog closes whether setting the wallpaper succeeded or failed.
                    this.dialog.dismiss();
                }
            }

            public class WallpaperCancelListener implements View.OnClickListener {
                public final Dialog dialog;

                public WallpaperCancelListener(WallpaperClickListener wallpaperClickListener, Dialog dialog) {
                    this.dialog = dialog;
                }

                public void onClick(View view) {
                    this.dialog.dismiss();
                }
            }

            /**
             * Returns the enclosing adapter so the confirm listener can read imagePaths from it.
             */
            final CreationAdapter getOuterAdapter() {
                return CreationAdapter.this;
            }
        }
    }
}
