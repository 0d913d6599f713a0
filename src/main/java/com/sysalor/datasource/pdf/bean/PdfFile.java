package com.sysalor.datasource.pdf.bean;

/**
 * A PDF found in the MediaStore: the columns PdfMediaStore reads, one field each. data is the file
 * path; dateAdded and dateModified are in seconds.
 */
public final class PdfFile {
    private long id;
    private String title;
    private String displayName;
    private String data;
    private long size;
    private String mimeType;
    private long dateAdded;
    private long dateModified;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public long getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }

    public long getDateModified() {
        return dateModified;
    }

    public void setDateModified(long dateModified) {
        this.dateModified = dateModified;
    }

    @Override
    public String toString() {
        return "PdfFile(id=" + id + ", title=" + title + ", displayName=" + displayName + ", data=" + data
                + ", size=" + size + ", mimeType=" + mimeType + ", dateAdded=" + dateAdded
                + ", dateModified=" + dateModified + ")";
    }
}
