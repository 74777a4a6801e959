package com.melratix.weddingcouplephotosuit.languages.base;

/**
 * Reports an action of type key, with its data (for a language row, the tapped item).
 */
public interface OnActionCallback {
    void callback(String key, Object... data);
}
