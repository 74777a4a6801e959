/*
 * Holds one media-store photo's id, display name, file path and a selection flag for the picker.
 */
package lib.media.core.picker.model;

/**
 * One photo of the media store.
 */
public class Photo {
    public long id;
    public String name;
    public String path;
    public boolean isSelected;

    public Photo(long id, String name, String path, boolean isSelected) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.isSelected = isSelected;
    }
}
