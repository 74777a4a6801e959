package lib.media.core.picker.model;

/**
 * One folder (bucket) of the media store: its name and the path of the photo shown as its cover.
 */
public class Album {
    public String name;
    public String cover;

    public Album(String name, String cover) {
        this.name = name;
        this.cover = cover;
    }
}
