/*
 * Shows the images saved in the Wedding Couple Photo Suit subfolder in a grid and hands a tapped
 * one to Preview_activity. onCreateView reads the folder once and rebuilds the static imagePaths
 * list from files over 1024 bytes whose path mentions ".jpg", ".png" or ".jpeg", logging each
 * smaller file. The item click listener looks the path up by grid position, stores its file URI in
 * Helper.selectedPhotoUri, and launches the preview. With a network, the launch runs only inside
 * the interstitial's onAdClosed callback; offline it runs at once.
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
 * Shows the images from DCIM/Wedding Couple Photo Suit/Wedding Couple Photo Suit in a grid. A tap
 * opens Preview_activity, after an interstitial when a network is available.
 */
public class Wedding_Fragment extends Fragment {
    /**
     * Static, so every instance shares it; onCreateView clears and refills it, and the click
     * listener indexes it by grid position.
     */
    public static ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Last tapped position, written just before it is used as the index.
     */
    public static int selectedIndex;

    public CreationAdapter adapter;
    ImageView ivempty;
    Intent passintent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_creation, container, false);

        GridView imagegrid = view.findViewById(R.id.image_back_grid);
        ivempty = view.findViewById(R.id.ivempty);
        // Built on the static list before the list is cleared and refilled; it is attached to the
        // grid after filtering.
        adapter = new CreationAdapter(requireActivity(), imagePaths);
        imagePaths.clear();
        // listFiles returns null for a missing or unreadable folder, and that case takes the else
        // branch just like an empty one.
        File[] imageList = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + "Wedding Couple Photo Suit" + File.separator + "Wedding Couple Photo Suit" + File.separator).listFiles();
        if (imageList != null && imageList.length > 0) {
            ivempty.setVisibility(View.GONE);
            // Counts down from the last index, so for three files i is 2, 1, 0 and the list ends
            // up in the reverse of listFiles' order.
            for (int i = imageList.length; --i >= 0; ) {
                String path = imageList[i].toString();
                File file = new File(path);
                Log.d(file.length() + "", file.length() + "");

                // Files of 1024 bytes or less are never added; a 1025-byte file moves on to the
                // extension check.
                if (file.length() > 1024) {
                    // A case-sensitive substring test on the whole path: "d.jpeg" and "d.jpg.bak"
                    // pass, while "D.JPG" fails and is dropped without logging.
                    if (file.toString().contains(".jpg") || file.toString().contains(".png") || file.toString().contains(".jpeg")) {
                        imagePaths.add(path);
                    }
                } else {
                    // Logged for each file that fails the size test; the file stays on disk.
                    Log.e("Invalid Image", "Delete Image");
                }
                System.out.println(path);
            }
            // A folder whose files are all left out shows the empty-state image too.
            if (imagePaths.isEmpty()) {
                ivempty.setVisibility(View.VISIBLE);
            }
        } else {
            // Printed for both a null listing and an empty folder.
            System.out.println("Empty Folder");
            ivempty.setVisibility(View.VISIBLE);
        }
        imagegrid.setAdapter(adapter);
        // Attached after filling; the listener reads the static list at click time.
        imagegrid.setOnItemClickListener(new WeddingItemClickListener());

        return view;
    }

    public class WeddingItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            try {
                adapter.getItemId(position);
                selectedIndex = position;
                Uri uri = Uri.fromFile(new File(imagePaths.get(selectedIndex)));

                // Stored before branching, so it keeps the tapped file even if neither launch
                // succeeds.
                Helper.selectedPhotoUri = uri.toString();

                if (Helper.isNetworkAvailable(getActivity())) {
                    try {
                        InterstitialUtils.forActivity(getActivity()).loadAndShow(getActivity(), new InterstitialUtils.AdsCallback() {
                            @Override
                            public void onAdLoaded() {
                                // Helper's dialog appears when the ad loads; onAdFailed, onAdShow
                                // and onAdClosed each dismiss it.
                                Helper.ShowDialog(getContext());
                            }

                            @Override
                            public void onAdFailed() {
                                // On failure only the dialog is closed; no preview starts from
                                // this callback.
                                Helper.DismissDialog();
                            }

                            @Override
                            public void onAdShow() {
                                Helper.DismissDialog();
                            }

                            @Override
                            public void onAdClosed() {
                                // The preview starts here, so the user sees it only after
                                // dismissing the ad.
                                Helper.DismissDialog();

                                try {
                                    passintent = new Intent(getActivity(), com.melratix.weddingcouplephotosuit.splash.Preview_activity.class);
                                    // getPath() yields the decoded absolute path, which is sent as
                                    // the "saveImage" extra.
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
                    // With no network, the same intent is started immediately, with no dialog.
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
                // Errors raised outside the inner blocks, for example a position beyond
                // imagePaths' end, are rethrown wrapped in a RuntimeException.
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
