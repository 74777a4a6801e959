/*
 * Backs a grid with one cell per frame asset name. getView inflates or rebinds the square item
 * layout and has Glide load that name from the assets under FOLDER into the cell's image view.
 * Item ids are positions, so they change if the names array is reordered.
 */
package shared.core.base;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.melratix.weddingcouplephotosuit.databinding.ViewitemSquareSuitsBinding;

/**
 * The frame grid of ListFrame: one cell per asset name, showing the frame from the assets folder
 * {@link #FOLDER}, which the suit editor reads too.
 */
public class FrameGridAdapter extends BaseAdapter {
    public static final String FOLDER = "Frame";

    public Context context;
    public String[] frameNames;

    public FrameGridAdapter(Context context, String[] frameNames) {
        this.context = context;
        this.frameNames = frameNames;
    }

    @Override
    public int getCount() {
        return frameNames.length;
    }

    @Override
    public Object getItem(int position) {
        return frameNames[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is rebound instead of inflated again; bind expects convertView to be the
        // root of this same item layout.
        ViewitemSquareSuitsBinding binding = convertView == null
                ? ViewitemSquareSuitsBinding.inflate(LayoutInflater.from(context), parent, false)
                : ViewitemSquareSuitsBinding.bind(convertView);
        Glide.with(context).load(Uri.parse("file:///android_asset/" + FOLDER + "/" + frameNames[position]))
                .into(binding.imageFrame);
        return binding.getRoot();
    }
}
