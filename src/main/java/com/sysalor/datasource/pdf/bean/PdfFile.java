/*
 * Carries one MediaStore PDF between screens. An empty object is filled through its setters,
 * written to a Parcel field by field, and rebuilt by CREATOR through the private Parcel
 * constructor. The write and read orders must match exactly (long, three strings, long, string,
 * two longs), or values land in the wrong fields without any error. equals and hashCode use all
 * eight fields.
 */
package com.sysalor.datasource.pdf.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * A PDF found in the MediaStore: the columns PdfMediaStore reads, one field each. data is the file
 * path; dateAdded and dateModified are in seconds. Screens hand selections on as parcels, and a
 * file reloaded from the MediaStore equals the one selected before.
 */
public final class PdfFile implements Parcelable {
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

    /**
     * Numbers start at 0 and strings at null until the setters run.
     */
    public PdfFile() {
    }

    /**
     * Reads in the same order writeToParcel writes; a string written as null comes back as null.
     */
    private PdfFile(Parcel in) {
        id = in.readLong();
        title = in.readString();
        displayName = in.readString();
        data = in.readString();
        size = in.readLong();
        mimeType = in.readString();
        dateAdded = in.readLong();
        dateModified = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeString(displayName);
        dest.writeString(data);
        dest.writeLong(size);
        dest.writeString(mimeType);
        dest.writeLong(dateAdded);
        dest.writeLong(dateModified);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    public static final Creator<PdfFile> CREATOR = new Creator<PdfFile>() {
        @Override
        public PdfFile createFromParcel(Parcel in) {
            return new PdfFile(in);
        }

        @Override
        public PdfFile[] newArray(int size) {
            // The array's slots start as null; the framework fills them from the parcel.
            return new PdfFile[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PdfFile)) {
            return false;
        }
        PdfFile other = (PdfFile) o;
        // Two objects built from the same MediaStore row compare equal, and so do two objects with
        // the same null strings.
        return id == other.id && size == other.size && dateAdded == other.dateAdded
                && dateModified == other.dateModified && Objects.equals(title, other.title)
                && Objects.equals(displayName, other.displayName) && Objects.equals(data, other.data)
                && Objects.equals(mimeType, other.mimeType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, title, displayName, data, size, mimeType, dateAdded, dateModified);
    }
}
