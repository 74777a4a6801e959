package com.melratix.weddingcouplephotosuit;

import android.view.LayoutInflater;

import com.melratix.weddingcouplephotosuit.databinding.ActivityAlbumSelectBinding;
import com.melratix.weddingcouplephotosuit.databinding.ActivityeraserBinding;
import com.melratix.weddingcouplephotosuit.databinding.AdUnifiedBinding;
import com.melratix.weddingcouplephotosuit.databinding.ChoiceFrameBinding;
import com.melratix.weddingcouplephotosuit.databinding.CreationItemListBinding;
import com.melratix.weddingcouplephotosuit.databinding.ToolbarBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The binding classes that no screen inflates yet are in the build because their layouts hold
 * every view they bind; each bind throws when its layout loses one.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    @Test
    public void eachBindingFindsEveryViewInItsLayout() {
        RuntimeEnvironment.getApplication().setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        ActivityAlbumSelectBinding.inflate(inflater);
        ActivityeraserBinding.inflate(inflater);
        AdUnifiedBinding.inflate(inflater);
        ChoiceFrameBinding.inflate(inflater);
        CreationItemListBinding.inflate(inflater);
        ToolbarBinding.inflate(inflater);
    }
}
