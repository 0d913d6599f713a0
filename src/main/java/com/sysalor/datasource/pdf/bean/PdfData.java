/*
 * Holds one stored PDF record for Room. Its id, creation time, thumbnail path and password flag
 * are fixed at construction, while the path, uri, page count and name can be changed in place.
 * equals, hashCode and toString cover every field, including isChecked. Checking or unchecking a
 * record therefore changes its equality and hash, so a record kept in a hash set or as a map key
 * during selection is no longer found under its old hash.
 */
package com.sysalor.datasource.pdf.bean;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One row of pdf_data: a file the app made or imported. isChecked is list selection state only
 * and is not stored.
 */
@Entity(tableName = "pdf_data")
public final class PdfData {
    /**
     * With autoGenerate, Room treats an id of 0 as unset and assigns a new one on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private final long id;
    private String path;
    private String pathUri;
    private int pdfPageCount;
    /**
     * There is no setter for this field, so a new thumbnail path means building a new record.
     */
    private final String pdfThumbnailPath;
    private String pdfName;
    private final long createTime;
    private final boolean hasPwd;
    @Ignore
    private boolean isChecked;

    /**
     * Every value is taken as given; nothing is checked for null or range here.
     */
    public PdfData(long id, String path, String pathUri, int pdfPageCount, String pdfThumbnailPath,
            String pdfName, long createTime, boolean hasPwd, boolean isChecked) {
        this.id = id;
        this.path = path;
        this.pathUri = pathUri;
        this.pdfPageCount = pdfPageCount;
        this.pdfThumbnailPath = pdfThumbnailPath;
        this.pdfName = pdfName;
        this.createTime = createTime;
        this.hasPwd = hasPwd;
        this.isChecked = isChecked;
    }

    /**
     * Leaves isChecked false, so a record built from stored columns starts out unselected.
     */
    public PdfData(long id, String path, String pathUri, int pdfPageCount, String pdfThumbnailPath,
            String pdfName, long createTime, boolean hasPwd) {
        this(id, path, pathUri, pdfPageCount, pdfThumbnailPath, pdfName, createTime, hasPwd, false);
    }

    // Default-argument form: bit 8 of mask means isChecked was omitted (false).
    public PdfData(long id, String path, String pathUri, int pdfPageCount, String pdfThumbnailPath,
            String pdfName, long createTime, boolean hasPwd, boolean isChecked, int mask,
            DefaultConstructorMarker marker) {
        // Only bit 256 of mask is read. For example, mask 256 gives false whatever isChecked was
        // passed, and mask 0 keeps the passed value. All other arguments pass through unchanged.
        this(id, path, pathUri, pdfPageCount, pdfThumbnailPath, pdfName, createTime, hasPwd,
                (mask & 256) != 0 ? false : isChecked);
    }

    public long getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public String getPathUri() {
        return pathUri;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPathUri(String pathUri) {
        this.pathUri = pathUri;
    }

    public int getPdfPageCount() {
        return pdfPageCount;
    }

    public void setPdfPageCount(int pdfPageCount) {
        this.pdfPageCount = pdfPageCount;
    }

    public String getPdfThumbnailPath() {
        return pdfThumbnailPath;
    }

    public String getPdfName() {
        return pdfName;
    }

    public void setPdfName(String pdfName) {
        this.pdfName = pdfName;
    }

    public long getCreateTime() {
        return createTime;
    }

    /**
     * Reads the password flag fixed at construction.
     */
    public boolean getHasPwd() {
        return hasPwd;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PdfData)) {
            return false;
        }
        PdfData other = (PdfData) o;
        // Primitives are compared first, then the strings through Objects.equals, so two null
        // paths or names count as equal.
        return id == other.id && pdfPageCount == other.pdfPageCount && createTime == other.createTime
                && hasPwd == other.hasPwd && isChecked == other.isChecked && Objects.equals(path, other.path)
                && Objects.equals(pathUri, other.pathUri) && Objects.equals(pdfThumbnailPath, other.pdfThumbnailPath)
                && Objects.equals(pdfName, other.pdfName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, path, pathUri, pdfPageCount, pdfThumbnailPath, pdfName, createTime, hasPwd, isChecked);
    }

    @Override
    public String toString() {
        return "PdfData(id=" + id + ", path=" + path + ", pathUri=" + pathUri + ", pdfPageCount=" + pdfPageCount
                + ", pdfThumbnailPath=" + pdfThumbnailPath + ", pdfName=" + pdfName + ", createTime=" + createTime
                + ", hasPwd=" + hasPwd + ", isChecked=" + isChecked + ")";
    }
}
