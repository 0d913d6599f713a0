/*
 * Resolves the app's storage folders and turns files and content URIs into names and URIs for its
 * image and PDF work. There are two storage roots, a cache root and a files root. Each is computed
 * lazily, using external storage when it exists and internal storage when the external directory
 * is null. The img and pdf path getters build subfolders under these roots and create them if
 * needed. getFileName tries several sources to name a content URI, and toUri and scanFile expose
 * files to other apps and to the media index. One shared instance sits in a static field that
 * Companion.init sets, so init must run before getInstance.
 */
package app.image;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import log.Logger;


import java.io.File;
import java.util.Objects;

import app.media.pdf.MediaScannerResult;

import androidx.documentfile.provider.DocumentFile;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Regex;
import kotlin.text.RegexOption;
import kotlin.text.StringsKt;

public final class FileHelper {

    public final Application application;

    /**
     * Computed once, on the first getValue call, so the choice between external and internal cache
     * stays fixed for the life of this helper.
     */
    public final Lazy<File> cacheDirectory = LazyKt.lazy(new CacheDirInitializer());

    private final class CacheDirInitializer extends Lambda<File> implements Function0<File> {
        CacheDirInitializer() {
            super(0);
        }

        @Override
        public final File invoke() {
            // getExternalCacheDir returns null when shared storage is unavailable, which is the
            // only case that falls back to the internal cache.
            File externalCacheDir = getApplication(FileHelper.this).getExternalCacheDir();
            return externalCacheDir == null ? getApplication(FileHelper.this).getCacheDir() : externalCacheDir;
        }
    }

    public final Lazy<File> filesDirectory = LazyKt.lazy(new FilesDirInitializer());

    private final class FilesDirInitializer extends Lambda<File> implements Function0<File> {

        FilesDirInitializer() {
            super(0);
        }

        @Override
        public final File invoke() {
            // An empty type string asks for the root of the app's external files directory rather
            // than a named subfolder.
            File externalFilesDir = getApplication(FileHelper.this).getExternalFilesDir("");
            return externalFilesDir == null ? getApplication(FileHelper.this).getFilesDir() : externalFilesDir;
        }
    }

    public FileHelper(Application application) {
        this.application = application;
    }

    public final File getCacheDirectory() {
        return this.cacheDirectory.getValue();
    }

    /**
     * Builds the cache root plus separator plus "img" and creates the folder if it is missing. The
     * same string is returned whether or not mkdirs succeeds.
     */
    public final String getCacheImagePath() {
        String cacheDir = getCacheDirectory().getPath() + File.separator + "img";
        File file = new File(cacheDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return cacheDir;
    }

    public final File getFilesDirectory() {
        return this.filesDirectory.getValue();
    }

    public final String getFilesImagePath() {
        String fileDir = getFilesDirectory().getPath() + File.separator + "img";
        File file = new File(fileDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return fileDir;
    }

    /**
     * Tries three sources in order, each only when the previous gave null: the last segment of the
     * "_data" column, the DocumentFile display name, and the last segment of a FileProvider PDF
     * URI. For example, "/storage/x/report.pdf" yields "report". It returns "" when no source
     * gives a name.
     */
    public final String getFileName(Uri uri) {
        String path = queryFilePath(application.getContentResolver(), uri, null, null);
        Logger.INSTANCE.d("path:" + path);

        String fileName = null;
        if (path != null) {
            int index = path.lastIndexOf(File.separator);
            if (index != -1) {
                fileName = path.substring(index + 1);
            }
        }
        Logger.INSTANCE.d("fileName:" + fileName);
        if (fileName == null) {
            DocumentFile singleDocumentFile = DocumentFile.fromSingleUri(application, uri);
            if (singleDocumentFile == null) {
                fileName = null;
            } else {
                fileName = singleDocumentFile.getName();
            }
        }
        Logger.INSTANCE.d("fileName:" + fileName);
        if (fileName == null) {
            String url = uri.toString();
            if (new Regex("^content://([\\w\\s/.]+).FileProvider/([\\w\\s/.]+).pdf", RegexOption.IGNORE_CASE).matches(url)) {
                int index = url.lastIndexOf(File.separator);
                if (index != -1) {
                    fileName = url.substring(index + 1);
                }
            }
        }
        Logger.INSTANCE.d("fileName:" + fileName);
        if (fileName == null) {
            return "";
        }
        // Drops the trailing ".pdf" so only the base name is returned.
        if (StringsKt.endsWith(fileName, ".pdf", false)) {
            fileName = fileName.substring(0, fileName.lastIndexOf(".pdf"));
        }
        return fileName == null ? "" : fileName;
    }

    /**
     * Reads only the "_data" column of the first row. It returns null when there is no cursor, no
     * row or no such column, or when the query throws. The finally block closes the cursor on
     * every path, including the early return.
     */
    public final String queryFilePath(ContentResolver resolver, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        String[] projection = new String[]{"_data"};
        try {
            cursor = resolver.query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(projection[0]);
                if (columnIndex > -1) {
                    String string = cursor.getString(columnIndex);
                    return string;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Same pattern as the img getters, with a "pdf" folder under the files root.
     */
    public final String getPdfPath() {
        String pdfPath = getFilesDirectory().getPath() + File.separator + "pdf";
        File filesFolder = new File(pdfPath);
        if (!filesFolder.exists()) {
            filesFolder.mkdirs();
        }
        return pdfPath;
    }


    public final Uri toUri(File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getFileProviderUri(file);
        }
        Uri fromFile = Uri.fromFile(file);
        return fromFile;
    }

    public final Uri pathToUri(String filePath) {
        return toUri(new File(filePath));
    }

    @TargetApi(Build.VERSION_CODES.M)
    public final Uri getFileProviderUri(File file) {
        // The authority is the package name plus ".fileProvider". getUriForFile throws
        // IllegalArgumentException when the file lies outside the provider's configured paths.
        return FileProvider.getUriForFile(application, application.getPackageName() + ".fileProvider", file);
    }

    /**
     * From Android 10 it inserts a row holding the path into the external Files collection. An
     * insert failure is swallowed, leaving uri null. Older releases ask MediaScannerConnection to
     * scan the path as application/pdf, and the result arrives later in the callback. Both
     * branches build a MediaScannerResult from the path and uri.
     */
    public final void scanFile(Context context, String path) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Uri filesUri = MediaStore.Files.getContentUri("external");
            ContentValues values = new ContentValues();
            values.put(MediaStore.Files.FileColumns.DATA, path);
            Uri uri = null;
            try {
                uri = context.getContentResolver().insert(filesUri, values);
            } catch (Exception ignore) {
            }
            new MediaScannerResult(path, uri);
        } else {
            MediaScannerConnection.scanFile(
                    context,
                    new String[]{path},
                    new String[]{"application/pdf"},
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            new MediaScannerResult(path, uri);
                        }
                    });

        }
    }

    public final static class Companion {
        public Companion() {
        }

        public final FileHelper getInstance() {
            // Throws NullPointerException when init has not run yet.
            return Objects.requireNonNull(peekInstance());
        }

        public final void init(Application application) {
            setInstance(new FileHelper(application));
        }
    }

    /**
     * A later init call replaces this instance.
     */
    public static FileHelper instance;
    public static final Companion Companion = new Companion();

    public static FileHelper getInstance() {
        return Companion.getInstance();
    }

    public static final FileHelper peekInstance() {
        return instance;
    }

    public static final void setInstance(FileHelper fileHelper) {
        instance = fileHelper;
    }

    /**
     * Used by the lazy initializers to reach the enclosing helper's Application.
     */
    public static final Application getApplication(FileHelper $this) {
        return $this.application;
    }

}
