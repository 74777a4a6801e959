/*
 * Builds its list of asset path pairs once in the constructor, choosing the set by blackWhiteMode,
 * and each bind decodes the row's mask to show it. A tap decodes both the mask and the frame
 * again, so the listener gets a sticker with newly decoded bitmaps rather than the one shown in
 * the row. Decoding runs on the thread that binds or handles the tap.
 */
package com.melratix.weddingcouplephotosuit.splash;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.weddingcouplephotosuit.databinding.SplashViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The shapes of the splash editor: mask and frame pairs from assets (splash/icons for the
 * black-and-white mode, blur/icons for the blur mode). A tap hands a new SplashSticker of the pair
 * to the listener.
 */
public class SplashAdapter extends RecyclerView.Adapter<SplashAdapter.ViewHolder> {
    /**
     * Asset numbers run from 1 up to this count inclusive; an asset that cannot be opened loads as
     * null rather than throwing.
     */
    private static final int SPLASH_COUNT = 6;
    private static final int BLUR_COUNT = 4;

    public interface StickerSelectListener {
        void onStickerSelected(SplashSticker splashSticker);
    }

    private final Context context;
    private final StickerSelectListener listener;
    /** Each item is {mask path, frame path}. */
    private final List<String[]> pairs = new ArrayList<>();

    public SplashAdapter(Context context, StickerSelectListener listener, boolean blackWhiteMode) {
        this.context = context;
        this.listener = listener;
        if (blackWhiteMode) {
            for (int i = 1; i <= SPLASH_COUNT; i++) {
                // For i = 3 this gives splash/icons/mask3.webp and splash/icons/frame3.webp.
                pairs.add(new String[]{"splash/icons/mask" + i + ".webp", "splash/icons/frame" + i + ".webp"});
            }
        } else {
            for (int i = 1; i <= BLUR_COUNT; i++) {
                // For i = 2 this gives blur/icons/blur_2_mask.webp and
                // blur/icons/blur_2_shadow.webp.
                pairs.add(new String[]{"blur/icons/blur_" + i + "_mask.webp", "blur/icons/blur_" + i + "_shadow.webp"});
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(SplashViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String[] pair = pairs.get(position);
        // A null bitmap from a missing asset leaves the image view empty.
        holder.binding.splash.setImageBitmap(AssetUtils.loadBitmapFromAsset(context, pair[0]));
        // pair is captured per bind, so a recycled row's listener always uses the pair of its
        // current position.
        holder.binding.getRoot().setOnClickListener(v -> listener.onStickerSelected(new SplashSticker(
                AssetUtils.loadBitmapFromAsset(context, pair[0]), AssetUtils.loadBitmapFromAsset(context, pair[1]))));
    }

    @Override
    public int getItemCount() {
        // Fixed after construction: 6 in black-and-white mode, 4 otherwise.
        return pairs.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final SplashViewBinding binding;

        ViewHolder(SplashViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
