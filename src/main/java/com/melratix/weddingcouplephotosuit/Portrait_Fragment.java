/*
 * Builds a grid of the saved Portrait Photo images and opens the tapped one in Preview_activity.
 * onCreateView lists the folder once, keeps image files larger than 1024 bytes in the static
 * imagePaths list, and hands that list to the grid's adapter. The click listener turns the tapped
 * position back into a path through that same list. It publishes the path twice: as a file URI
 * string in Helper.selectedPhotoUri and as a plain path in the "saveImage" extra. With a network,
 * the launch waits for the interstitial's onAdClosed callback; without one it happens at once.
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
 * Shows the saved images from DCIM/Wedding Couple Photo Suit/Portrait Photo in a grid. A tap opens
 * Preview_activity, after an interstitial when a network is available.
 */
public class Portrait_Fragment extends Fragment {
    /**
     * Static, so every instance of this fragment shares one list and it outlives any single view.
     * onCreateView clears and refills it, and the click listener reads it by grid position, which
     * assumes the adapter shows the paths in this list's order.
     */
    public static ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Last tapped grid position, static like imagePaths; each tap writes it just before the path
     * is looked up.
     */
    public static int selectedIndex;

    public CreationAdapter adapter;
    ImageView ivempty;
    /**
     * Reused for every launch of Preview_activity and rebuilt before each startActivity call.
     */
    Intent passintent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_creation, container, false);

        GridView imagegrid = view.findViewById(R.id.image_back_grid);
        ivempty = view.findViewById(R.id.ivempty);
        // The adapter is built from the static list before that list is cleared and refilled
        // below; the grid receives it only after the loop, at setAdapter.
        adapter = new CreationAdapter(requireActivity(), imagePaths);
        imagePaths.clear();
        // listFiles returns null only for a missing or unreadable folder; either that or an empty
        // folder shows the empty-state image. So does one whose files are all filtered out.
        File[] imageList = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + "Wedding Couple Photo Suit" + File.separator + "Portrait Photo" + File.separator).listFiles();
        if (imageList != null && imageList.length > 0) {
            // Hidden before filtering; it comes back only through the isEmpty check after the
            // loop.
            ivempty.setVisibility(View.GONE);
            // Pre-decrement walks the array from the last index down to 0, so imagePaths ends up
            // in the reverse of listFiles' order; with three entries, i takes 2, 1 and 0 and stops
            // at -1.
            for (int i = imageList.length; --i >= 0; ) {
                String path = imageList[i].toString();
                File file = new File(path);
                Log.d(file.length() + "", file.length() + "");

                // Only files over 1024 bytes are kept: a 1024-byte file is skipped, while a
                // 1025-byte one goes on to the name test.
                if (file.length() > 1024) {
                    // contains searches the whole path and is case-sensitive, so "a.jpg.tmp"
                    // passes and "A.JPG" does not. ".jpeg" needs its own test because it does not
                    // contain ".jpg".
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
        // The listener reads the static imagePaths at click time, so it always sees the list as
        // last rebuilt.
        imagegrid.setAdapter(adapter);
        imagegrid.setOnItemClickListener(new PortraitItemClickListener());

        return view;
    }

    public class PortraitItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            try {
                adapter.getItemId(position);
                selectedIndex = position;
                Uri uri = Uri.fromFile(new File(imagePaths.get(selectedIndex)));

                // Set before the network check so both branches share it. It stays set after this
                // method returns, whether or not the preview opens.
                Helper.selectedPhotoUri = uri.toString();

                if (Helper.isNetworkAvailable(getActivity())) {
                    try {
                        InterstitialUtils.forActivity(getActivity()).loadAndShow(getActivity(), new InterstitialUtils.AdsCallback() {
                            @Override
                            public void onAdLoaded() {
                                // Shows Helper's dialog once the ad reports it has loaded; each of
                                // the other three callbacks dismisses it, so whichever comes next
                                // closes it.
                                Helper.ShowDialog(getContext());
                            }

                            @Override
                            public void onAdFailed() {
                                // A failed ad only dismisses the dialog; this callback does not
                                // start Preview_activity.
                                Helper.DismissDialog();
                            }

                            @Override
                            public void onAdShow() {
                                Helper.DismissDialog();
                            }

                            @Override
                            public void onAdClosed() {
                                // The preview launch sits here, after the ad is closed, so the ad
                                // comes before the preview.
                                Helper.DismissDialog();

                                try {
                                    passintent = new Intent(getActivity(), com.melratix.weddingcouplephotosuit.splash.Preview_activity.class);
                                    // getPath() decodes the file URI back to the plain absolute
                                    // path, with %20 turned back into spaces.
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
                    // Offline, the preview opens immediately with the same extra, and no dialog is
                    // shown.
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
                // Anything thrown outside the inner blocks, such as an IndexOutOfBoundsException
                // from imagePaths.get for a position past the list's end, is rethrown wrapped in a
                // RuntimeException rather than swallowed.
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
