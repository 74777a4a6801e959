/*
 * Reads the full display width in pixels from the system resources each time it is accessed.
 */
package com.melratix.weddingcouplephotosuit.languages

import android.content.res.Resources

object Common {
    val screenWidth: Int
        get() = Resources.getSystem().displayMetrics.widthPixels
}
