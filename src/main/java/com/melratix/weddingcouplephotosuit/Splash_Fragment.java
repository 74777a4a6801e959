/*
 * Lists the Splash Editor folder into a static path list, shows it in a grid, and on a tap passes
 * the chosen file to Preview_activity. onCreateView keeps only files over 1024 bytes whose path
 * mentions ".jpg", ".png" or ".jpeg", and the click listener finds the path by indexing that list
 * with the grid position. Before any navigation the listener stores the file URI in
 * Helper.selectedPhotoUri. The online branch starts the preview only from the interstitial's
 * onAdClosed callback, while the offline branch starts it directly. The list is static, so it is
 * shared by every instance and rebuilt on each onCreateView.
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
 * Shows the saved images from DCIM/Wedding Couple Photo Suit/Splash Editor in a grid. A tap opens
 * Preview_activity, after an interstitial when a network is available.
 */
public class Splash_Fragment extends Fragment {
    /**
     * Shared by all instances of this fragment because it is static; onCreateView rebuilds it, and
     * the click listener looks paths up in it by grid position.
     */
    public static ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Holds the most recent tapped position; it is written before imagePaths is read with it.
     */
    public static int selectedIndex;
    public CreationAdapter adapter;
    ImageView ivempty;
    /**
     * One field reused for each preview launch and replaced on every tap.
     */
    Intent passintent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_creation, container, false);

        GridView imagegrid = view.findViewById(R.id.image_back_grid);
        ivempty = view.findViewById(R.id.ivempty);
        // Created on the static list before clear() and the refill, and attached to the grid only
        // once filtering is done.
        adapter = new CreationAdapter(requireActivity(), imagePaths);
        imagePaths.clear();
        // A null result means the folder is missing or unreadable; either that or an empty folder
        // shows the empty-state image. So does one whose files are all filtered out.
        File[] imageList = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + "Wedding Couple Photo Suit" + File.separator + "Splash Editor" + File.separator).listFiles();
        if (imageList != null && imageList.length > 0) {
            // Hidden before the loop; only the isEmpty test afterwards can show it again.
            ivempty.setVisibility(View.GONE);
            // Counts down from the last index: for a 4-element array, i is 3, 2, 1, 0, so the list
            // holds the files in the reverse of the array's order.
            for (int i = imageList.length; --i >= 0; ) {
                String path = imageList[i].toString();
                File file = new File(path);
                Log.d(file.length() + "", file.length() + "");

                // The cut-off is strict: 1024 bytes or fewer is dropped with no log, and 1025 or
                // more goes on to the extension check.
                if (file.length() > 1024) {
                    // The substring test looks at the whole path and is case-sensitive, so
                    // "b.png.old" is kept and "B.PNG" is not; ".jpeg" is listed separately because
                    // it does not contain ".jpg".
                    if (file.toString().contains(".jpg") || file.toString().contains(".png") || file.toString().contains(".jpeg")) {
                        imagePaths.add(path);
                    }
                }
                System.out.println(path);
            }
            // A folder whose files are all left out shows the empty-state image too.
            if (imagePaths.isEmpty()) {
                ivempty.setVisibility(View.VISIBLE);
            }
        } else {
            ivempty.setVisibility(View.VISIBLE);
        }
        imagegrid.setAdapter(adapter);
        // The listener is attached after the list is filled, and it reads the static field at each
        // click.
        imagegrid.setOnItemClickListener(new SplashItemClickListener());

        return view;
    }

    public class SplashItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            try {
                adapter.getItemId(position);
                selectedIndex = position;
                Uri uri = Uri.fromFile(new File(imagePaths.get(selectedIndex)));

                // Written before the branch so the ad path and the direct path both leave the same
                // value behind, even if the launch later fails.
                Helper.selectedPhotoUri = uri.toString();

                if (Helper.isNetworkAvailable(getActivity())) {
                    try {
                        // Only onAdClosed opens Preview_activity in this callback set.
                        InterstitialUtils.forActivity(getActivity()).loadAndShow(getActivity(), new InterstitialUtils.AdsCallback() {
                            @Override
                            public void onAdLoaded() {
                                // Puts up Helper's dialog once the ad has loaded; onAdFailed,
                                // onAdShow and onAdClosed each take it down.
                                Helper.ShowDialog(getContext());
                            }

                            @Override
                            public void onAdFailed() {
                                // After a failure the dialog is closed, and nothing in this
                                // callback opens the preview.
                                Helper.DismissDialog();
                            }

                            @Override
                            public void onAdShow() {
                                Helper.DismissDialog();
                            }

                            @Override
                            public void onAdClosed() {
                                // The dialog is dismissed again in case onAdShow never ran, before
                                // the activity starts.
                                Helper.DismissDialog();

                                try {
                                    passintent = new Intent(getActivity(), com.melratix.weddingcouplephotosuit.splash.Preview_activity.class);
                                    // This extra is the bare file path, not the URI string in
                                    // Helper.selectedPhotoUri, and the receiver must use the key
                                    // "saveImage".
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
                    // Without a network no dialog or ad is involved, and the preview starts at
                    // once with the same path extra.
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
                // Failures outside the inner try blocks, for example a position past the end of
                // imagePaths, propagate as a wrapping RuntimeException instead of being swallowed.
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
