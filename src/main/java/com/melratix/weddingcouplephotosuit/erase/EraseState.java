package com.melratix.weddingcouplephotosuit.erase;

/**
 * The erase screens' tool mode, kept in Erase_Activity's static flags.
 */
public class EraseState {
    /** Back to the mode a first start has: zoom. */
    public static void reset() {
        Erase_Activity.flag_zoom = true;
        Erase_Activity.flag_erase = true;
        Erase_Activity.Auto_Erase = false;
    }
}
