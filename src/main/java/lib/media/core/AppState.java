package lib.media.core;

/**
 * State shared between screens for the life of the process.
 */
public class AppState {
    /** The last image the app saved; the save screen shows it. */
    public static String savedPath;
    public static int backPressCount;
    public static int navigationCount;
}
