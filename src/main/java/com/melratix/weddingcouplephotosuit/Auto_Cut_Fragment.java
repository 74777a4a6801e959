/*
 * Fills a static list with image paths from a fixed DCIM subfolder each time the view is built,
 * and gives that same list object to CreationAdapter, so deletions made in the adapter shrink this
 * list too. A tap records the position and a file URI in static fields. When a network is
 * available it runs an interstitial through InterstitialUtils while Helper's loading dialog is
 * shown; otherwise it opens the preview directly.
 */
package com.melratix.weddingcouplephotosuit;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows the images saved in DCIM/Wedding Couple Photo Suit/Auto Cut Photo as a grid. Tapping one
 * opens Preview_activity, after an interstitial when a network is available.
 */
public class Auto_Cut_Fragment extends Fragment {

    /**
     * Static, so it outlives the fragment and is shared by every instance; the click handler
     * indexes into it by grid position.
     */
    public static ArrayList<String> imagePaths = new ArrayList<>();

    public CreationAdapter adapter;

    /**
     * Shared by both launch routes; each one builds a fresh Intent into it.
     */
    Intent passintent;

    /**
     * Last tapped index, set on each tap and used to pick the path.
     */
    public static int selectedPosition;

    ImageView ivempty;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_my_creation, container, false);
        GridView gridback = view.findViewById(R.id.image_back_grid);
        ivempty = view.findViewById(R.id.ivempty);

        // The adapter is built before the list is cleared and refilled. It still shows the new
        // paths because it keeps this list by reference, not as a copy.
        adapter = new CreationAdapter(requireActivity(), imagePaths);

        // Clearing first keeps a repeated onCreateView from listing the same paths twice.
        imagePaths.clear();
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                + File.separator + "Wedding Couple Photo Suit" + File.separator + "Auto Cut Photo" + File.separator);
        // listFiles returns null when the folder is missing or unreadable; either that or an
        // empty folder shows ivempty.
        File[] listFile = folder.listFiles();

        if (listFile == null || listFile.length == 0) {
            ivempty.setVisibility(View.VISIBLE);

        } else {
            ivempty.setVisibility(View.GONE);
            // Walks the array from the end, so the grid shows files in the reverse of listFiles
            // order, which is not sorted by name or date.
            for (int i = listFile.length - 1; i >= 0; i--) {

                String filepath = listFile[i].toString();
                File file =
                        new File(filepath);

                String size = "" + file.length();
                Log.d(size, size);

                // Substring, case-sensitive test on the full path: photo.jpg and photo.jpeg match,
                // photo.JPG and photo.webp do not.
                if (file.toString().contains(".jpg") || file.toString().contains(".png")
                        || file.toString().contains(".jpeg")) {
                    imagePaths.add(filepath);

                }
            }
            // A folder whose files are all left out shows the empty-state image too.
            if (imagePaths.isEmpty()) {
                ivempty.setVisibility(View.VISIBLE);
            }

        }
        // Set even when the list is empty; an empty grid simply has no items to tap.
        gridback.setAdapter(this.adapter);
        gridback.setOnItemClickListener(new GridItemClickListener());
        return view;
    }

    /**
     * Records the tapped position, publishes the file URI in Helper.selectedPhotoUri, then opens
     * the preview.
     */
    public class GridItemClickListener implements AdapterView.OnItemClickListener {
        public GridItemClickListener() {
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            try {
                adapter.getItemId(position);

                // Set before any ad or intent work, so it holds the tap even if the preview never
                // opens.
                selectedPosition = position;

                final Uri uri = Uri.fromFile(new File(imagePaths.get(selectedPosition)));

                Helper.selectedPhotoUri = uri.toString();

                // Online, the preview opens only from onAdClosed; offline it opens at once.
                if (Helper.isNetworkAvailable(getActivity())) {

                    try {
                        InterstitialUtils.forActivity(getActivity()).loadAndShow(getActivity(), new InterstitialUtils.AdsCallback() {
                            @Override
                            public void onAdFailed() {
                                Helper.DismissDialog();
                            }

                            @Override
                            public void onAdLoaded() {
                                // Shows Helper's shared loading dialog; the other three callbacks
                                // each dismiss it.
                                Helper.ShowDialog(getContext());
                            }

                            @Override
                            public void onAdShow() {
                                Helper.DismissDialog();
                            }

                            @Override
                            public void onAdClosed() {

                                Helper.DismissDialog();
                                try {
                                    passintent = new Intent(getActivity(), com.melratix.weddingcouplephotosuit.splash.Preview_activity.class);
                                    // "saveImage" carries the plain file path from uri.getPath(),
                                    // not the URI string kept in Helper.selectedPhotoUri.
                                    passintent.putExtra("saveImage", uri.getPath());
                                    // Runs inside onAdClosed, so the preview starts only after the
                                    // ad has closed.
                                    startActivity(passintent);
                                } catch (ActivityNotFoundException e1) {
                                    e1.printStackTrace();
                                } catch (IllegalAccessError e1) {
                                    e1.printStackTrace();
                                } catch (SecurityException e1) {
                                    e1.printStackTrace();
                                } catch (OutOfMemoryError e1) {
                                    e1.printStackTrace();
                                } catch (RuntimeException e1) {
                                    e1.printStackTrace();
                                } catch (Exception e1) {
                                    e1.printStackTrace();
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
                } else {
                    try {
                        // Same intent and extra as in onAdClosed, with no dialog involved.
                        passintent = new Intent(getActivity(), com.melratix.weddingcouplephotosuit.splash.Preview_activity.class);
                        passintent.putExtra("saveImage", uri.getPath());
                        startActivity(passintent);
                    } catch (ActivityNotFoundException e1) {
                        e1.printStackTrace();
                    } catch (IllegalAccessError e1) {
                        e1.printStackTrace();
                    } catch (SecurityException e1) {
                        e1.printStackTrace();
                    } catch (OutOfMemoryError e1) {
                        e1.printStackTrace();
                    } catch (RuntimeException e1) {
                        e1.printStackTrace();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            } catch (ActivityNotFoundException e) {
                // Errors outside the inner try blocks, such as an index past the end of
                // imagePaths, are wrapped in a RuntimeException and rethrown.
                throw new RuntimeException(e);
            } catch (OutOfMemoryError e) {
                throw new RuntimeException(e);
            } catch (NullPointerException e) {
                throw new RuntimeException(e);
            } catch (RuntimeException e) {
                throw new RuntimeException(e);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
