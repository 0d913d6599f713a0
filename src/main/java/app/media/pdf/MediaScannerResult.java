/*
 * Immutable pair of a scanned path and its content URI, with value equality over both fields so
 * results can be compared or used as hash keys.
 */
package app.media.pdf;

import android.net.Uri;

import java.util.Objects;

/**
 * 扫描结果
 */
public final class MediaScannerResult {
    public final String path;
    /**
     * Null when the scanner gives no URI, including on API 29+ when the path already had a
     * MediaStore row.
     */
    public final Uri uri; // 扫描成功后得uri

    public MediaScannerResult(String path, Uri uri) {
        this.path = path;
        this.uri = uri;
    }

    public final String getPath() {
        return path;
    }

    public final Uri getUri() {
        return uri;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MediaScannerResult)) {
            return false;
        }
        MediaScannerResult other = (MediaScannerResult) o;
        // Objects.equals treats two null fields as equal, which matches hashCode giving 0 for
        // null.
        if (!Objects.equals(path, other.path)) {
            return false;
        }
        if (!Objects.equals(uri, other.uri)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String path = this.path;
        // The hash is 31 * hash(path) + hash(uri), with a null field adding 0; for example, both
        // fields null gives 0.
        int result = (path == null ? 0 : path.hashCode()) * 31;
        Uri uri = this.uri;
        return result + (uri != null ? uri.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "MediaScannerResult(path=" + path + ", uri=" + uri + ")";
    }
}
