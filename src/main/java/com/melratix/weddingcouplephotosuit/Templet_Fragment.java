/*
 * Shows the files found in the Templet folder as a grid and sends a tapped one to
 * Preview_activity. onCreateView rebuilds the static imagePaths list from a single folder listing,
 * keeping only paths that mention ".jpg", ".png" or ".jpeg", with no size limit. The item click
 * listener uses the grid position as an index into that list, stores the resulting file URI in
 * Helper.selectedPhotoUri, and then launches the preview. When online, the launch is deferred to
 * the interstitial's onAdClosed callback.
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
 * Shows the images from DCIM/Wedding Couple Photo Suit/Templet in a grid. A tap opens
 * Preview_activity, preceded by an interstitial when a network is available.
 */
public class Templet_Fragment extends Fragment {
    /**
     * Static, so it is shared across instances; each onCreateView clears and refills it, and
     * clicks index it by grid position.
     */
    public static ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Position of the last tap, written just before it is used to read imagePaths.
     */
    public static int selectedIndex;

    public CreationAdapter adapter;
    ImageView ivempty;
    /**
     * Reassigned before each preview launch.
     */
    Intent passintent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_creation, container, false);

        GridView imagegrid = view.findViewById(R.id.image_back_grid);
        ivempty = view.findViewById(R.id.ivempty);
        // The adapter gets the static list before it is cleared and refilled, and reaches the grid
        // only at setAdapter after the loop.
        adapter = new CreationAdapter(requireActivity(), imagePaths);
        imagePaths.clear();
        // The result is null for a missing or unreadable folder; either that or an empty folder
        // shows the empty-state image. So does one with no matching files.
        File[] imageList = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + "Wedding Couple Photo Suit" + File.separator + "Templet" + File.separator).listFiles();
        if (imageList != null && imageList.length > 0) {
            // Hidden before filtering; the isEmpty check after the loop is the only thing that
            // shows it again.
            ivempty.setVisibility(View.GONE);
            // Runs from the last index down to 0 (for length 2, i is 1 then 0), so the paths are
            // stored in the reverse of listFiles' order.
            for (int i = imageList.length; --i >= 0; ) {
                String path = imageList[i].toString();
                File file = new File(path);
                Log.d(file.length() + "", file.length() + "");

                // Unlike the other galleries, there is no size check, so even a zero-byte file is
                // kept if its name matches. The match is a case-sensitive substring of the full
                // path, so "t.jpg.part" is kept and "T.JPG" is not.
                if (file.toString().contains(".jpg") || file.toString().contains(".png") || file.toString().contains(".jpeg")) {
                    imagePaths.add(path);
                }
            }
            // A folder whose files are all left out shows the empty-state image too.
            if (imagePaths.isEmpty()) {
                ivempty.setVisibility(View.VISIBLE);
            }
        } else {
            ivempty.setVisibility(View.VISIBLE);
        }
        // The listener reads the static list when a click happens, so it always uses the latest
        // rebuild.
        imagegrid.setAdapter(adapter);
        imagegrid.setOnItemClickListener(new TempletItemClickListener());

        return view;
    }

    public class TempletItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            try {
                adapter.getItemId(position);
                selectedIndex = position;
                Uri uri = Uri.fromFile(new File(imagePaths.get(selectedIndex)));

                // Set before the branch, so it holds the tapped file even when no preview follows.
                Helper.selectedPhotoUri = uri.toString();

                if (Helper.isNetworkAvailable(getActivity())) {
                    try {
                        InterstitialUtils.forActivity(getActivity()).loadAndShow(getActivity(), new InterstitialUtils.AdsCallback() {
                            @Override
                            public void onAdLoaded() {
                                // Shows Helper's dialog on load; any of the three other callbacks
                                // dismisses it.
                                Helper.ShowDialog(getContext());
                            }

                            @Override
                            public void onAdFailed() {
                                // A failed load just clears the dialog; the preview is not opened
                                // from here.
                                Helper.DismissDialog();
                            }

                            @Override
                            public void onAdShow() {
                                Helper.DismissDialog();
                            }

                            @Override
                            public void onAdClosed() {
                                // The only place on the ad path that starts Preview_activity, so
                                // the preview follows the closed ad.
                                Helper.DismissDialog();

                                try {
                                    passintent = new Intent(getActivity(), com.melratix.weddingcouplephotosuit.splash.Preview_activity.class);
                                    // Carries the decoded absolute path under the key "saveImage".
                                    passintent.putExtra("saveImage", uri.getPath());
                                    startActivity(passintent);

                                } catch (ActivityNotFoundException e) {
                                    e.printStackTrace();
                                } catch (IllegalAccessError e) {
                                    e.printStackTrace();
                                } catch (SecurityException e) {
                                    e.printStackTrace();
                                } catch (OutOfMemoryError e) {
                                    e.printStackTrace();
                                } catch (RuntimeException e) {
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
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
                    // Offline branch: no ad and no dialog, just the same intent started
                    // immediately.
                    try {
                        passintent = new Intent(getActivity(), com.melratix.weddingcouplephotosuit.splash.Preview_activity.class);
                        passintent.putExtra("saveImage", uri.getPath());
                        startActivity(passintent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessError e) {
                        e.printStackTrace();
                    } catch (SecurityException e) {
                        e.printStackTrace();
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (ActivityNotFoundException e) {
                // Exceptions outside the inner blocks, such as imagePaths.get with a position past
                // the list's end, are rethrown wrapped in a RuntimeException.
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
