package model;

/**
 * One picked picture in SelectPicAdapter: its file path.
 */
public final class PicItem {
    public String path;

    public PicItem(String path) {
        this.path = path;
    }
}
