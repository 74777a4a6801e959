/*
 * Backs a grid of saved images; each row loads its file with Glide and offers wallpaper, share and
 * delete buttons. Every button opens a confirm dialog, where the OK listener acts on the path at
 * the row's bound position and the cancel listener only dismisses. The path list is held by
 * reference, so a delete here also removes the entry from the caller's list, and
 * notifyDataSetChanged makes the grid rebind with new positions.
 */
package com.melratix.weddingcouplephotosuit;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.melratix.weddingcouplephotosuit.appopen.AppOpenManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class CreationAdapter extends BaseAdapter {
    public Activity activity;
    /**
     * Same list object the caller passed, not a copy; getView and the delete, share and wallpaper
     * listeners all index into it by position.
     */
    public ArrayList<String> imagePaths;

    public static class ViewHolder {
        public ImageView detailImage;
        public ImageView deleteImage;
        public ImageView shareImage;
        public ImageView wallpaperImage;

        public ViewHolder() {
        }
    }

    public CreationAdapter(Activity activity, ArrayList<String> imagePaths) {
        this.activity = activity;
        this.imagePaths = imagePaths;
    }

    @Override
    public int getCount() {
        return this.imagePaths.size();
    }

    /**
     * Returns the position itself, not the path.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // First use inflates the row and caches its four image views in a ViewHolder stored as the
        // tag; recycled rows read the holder back and skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.activity).inflate(R.layout.creation_item_list, parent, false);
            vh = new ViewHolder();
            vh.detailImage = convertView.findViewById(R.id.Iv_details_img);
            vh.deleteImage = convertView.findViewById(R.id.Iv_deledt_img_list);
            vh.shareImage = convertView.findViewById(R.id.Iv_share_img_list);
            vh.wallpaperImage = convertView.findViewById(R.id.set_wallpaper);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // Listeners are replaced on every bind because a recycled row may now stand for another
        // position; each one captures this call's position.
        vh.wallpaperImage.setOnClickListener(new WallpaperClickListener(position));

        vh.shareImage.setOnClickListener(new ShareClickListener(position));

        vh.deleteImage.setOnClickListener(new DeleteClickListener(position));

        // Glide loads the path string asynchronously into the row's image.
        Glide.with(this.activity).load(this.imagePaths.get(position)).into(vh.detailImage);
        System.gc();
        return convertView;
    }

    public class DeleteClickListener implements View.OnClickListener {
        public final int position;

        public DeleteClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Confirm step: OK deletes the file and its entry, cancel just dismisses.
            final Dialog dialog = new Dialog(CreationAdapter.this.activity, R.style.MaterialDialogSheet);
            dialog.setContentView(R.layout.delete_item_dialog);
            dialog.findViewById(R.id.ok).setOnClickListener(new DeleteOkListener(dialog));
            dialog.findViewById(R.id.cancle).setOnClickListener(new DeleteCancelListener(this, dialog));
            dialog.show();
        }

        public class DeleteOkListener implements View.OnClickListener {
            public final Dialog dialog;

            public DeleteOkListener(Dialog dialog) {
                this.dialog = dialog;
            }

            @Override
            public void onClick(View v) {
                // Uses the position as bound when the row was drawn; after notifyDataSetChanged
                // the rows rebind, so later taps get fresh positions.
                File file = new File(CreationAdapter.this.imagePaths.get(DeleteClickListener.this.position));
                // A file that could not be deleted keeps its entry; one already gone loses it.
                if (file.exists() && !file.delete()) {
                    this.dialog.dismiss();
                    return;
                }
                // Removes by index: with paths [a, b, c] and position 1 the list becomes [a, c],
                // and c then binds at position 1.
                CreationAdapter.this.imagePaths.remove(DeleteClickListener.this.position);
                CreationAdapter.this.notifyDataSetChanged();
                // An empty list after the delete shows a toast; the grid itself is left empty.
                if (CreationAdapter.this.imagePaths.size() == 0) {
                    Toast.makeText(CreationAdapter.this.activity, "No Image Found..", Toast.LENGTH_LONG).show();
                }
                this.dialog.dismiss();
            }
        }

        public class DeleteCancelListener implements View.OnClickListener {
            public final Dialog dialog;

            public DeleteCancelListener(DeleteClickListener listener, Dialog dialog) {
                this.dialog = dialog;
            }

            @Override
            public void onClick(View v) {
                this.dialog.dismiss();
            }
        }
    }

    public class ShareClickListener implements View.OnClickListener {
        public final int position;

        public ShareClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            final Dialog dialog = new Dialog(CreationAdapter.this.activity, R.style.MaterialDialogSheet);
            dialog.setContentView(R.layout.share_item);
            dialog.findViewById(R.id.ok).setOnClickListener(new ShareOkListener(dialog));
            dialog.findViewById(R.id.cancle).setOnClickListener(new ShareCancelListener(this, dialog));
            dialog.show();
        }

        public class ShareOkListener implements View.OnClickListener {
            public final Dialog dialog;

            public ShareOkListener(Dialog dialog) {
                this.dialog = dialog;
            }

            @Override
            public void onClick(View v) {
                // Text is the app name, then " Download now : ", then Helper.package_name, joined
                // by CommonUtils.concat.
                final String shareText = CommonUtils.concat(CreationAdapter.this.activity.getString(R.string.app_name), " Download now : ", Helper.package_name);
                // Scanning registers the file with the media store, and the callback receives a
                // content URI for it, which the share intent attaches.
                MediaScannerConnection.scanFile(CreationAdapter.this.activity, new String[]{CreationAdapter.this.imagePaths.get(ShareClickListener.this.position)}, null, new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        try {
                            // Clears AppOpenManager's static ad fields right before leaving for
                            // the chooser.
                            AppOpenManager.appOpenAd = null;
                            AppOpenManager.isShowingAd = false;

                            Intent intent = CommonUtils.createIntent(Intent.ACTION_SEND, "image/*");
                            intent.putExtra(Intent.EXTRA_TEXT, shareText);
                            // Carries the scanner's content URI rather than a file path.
                            intent.putExtra(Intent.EXTRA_STREAM, uri);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                            CreationAdapter.this.activity.startActivity(Intent.createChooser(intent, "Share Image"));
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
                });
                // Dismissed as soon as the scan is requested, so the dialog closes before the
                // chooser appears.
                this.dialog.dismiss();
            }
        }

        public class ShareCancelListener implements View.OnClickListener {
            public final Dialog dialog;

            public ShareCancelListener(ShareClickListener listener, Dialog dialog) {
                this.dialog = dialog;
            }

            @Override
            public void onClick(View v) {
                this.dialog.dismiss();
            }
        }
    }

    public class WallpaperClickListener implements View.OnClickListener {
        public final int position;

        public WallpaperClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Confirm step: OK sets the wallpaper, cancel just dismisses.
            final Dialog dialog = new Dialog(CreationAdapter.this.activity, R.style.MaterialDialogSheet);
            dialog.setContentView(R.layout.setwallpaper_item);
            dialog.findViewById(R.id.ok).setOnClickListener(new WallpaperOkListener(dialog));
            dialog.findViewById(R.id.cancle).setOnClickListener(new WallpaperCancelListener(this, dialog));
            dialog.show();
        }

        public class WallpaperOkListener implements View.OnClickListener {

            public final Dialog dialog;

            public WallpaperOkListener(Dialog dialog) {
                this.dialog = dialog;
            }

            @Override
            public void onClick(View view) {
                String path = CreationAdapter.this.imagePaths.get(WallpaperClickListener.this.position);
                WallpaperManager myWallpaperManager = WallpaperManager.getInstance(CreationAdapter.this.activity);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                CreationAdapter.this.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // Screen size in pixels; only half of each is passed on below.
                int height = displayMetrics.heightPixels;
                int width = displayMetrics.widthPixels;
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    // Decodes the whole image at full size in ARGB_8888, 4 bytes per pixel, so a
                    // 4000 x 3000 photo needs about 48 MB; that is why OutOfMemoryError is caught
                    // alongside IOException.
                    myWallpaperManager.setBitmap(BitmapFactory.decodeFile(path, options));
                    // Called after setBitmap; on a 1080 x 2340 screen the hint is 540 x 1170.
                    myWallpaperManager.suggestDesiredDimensions(width / 2, height / 2);
                    Toast.makeText(CreationAdapter.this.activity, "Successfully Wallpaper Set", Toast.LENGTH_LONG).show();
                } catch (IOException | OutOfMemoryError e) {
                    // A photo too large to decode, or a refused wallpaper, leaves the wallpaper as
                    // it was.
                    e.printStackTrace();
                    Toast.makeText(CreationAdapter.this.activity, "Can't set wallpaper", Toast.LENGTH_LONG).show();
                }
                // Dismissed whether setting succeeded or failed.
                this.dialog.dismiss();
            }
        }

        public class WallpaperCancelListener implements View.OnClickListener {
            public final Dialog dialog;

            public WallpaperCancelListener(WallpaperClickListener listener, Dialog dialog) {
                this.dialog = dialog;
            }

            @Override
            public void onClick(View v) {
                this.dialog.dismiss();
            }
        }
    }
}
