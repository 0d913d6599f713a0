/*
 * Queries the external MediaStore files table for PDF entries and turns cursor rows into PdfFile
 * objects. queryPdfs builds the filtered, newest-first query; cursorToPdfFile reads its first row
 * and cursorToPdfList reads all its rows, and both skip rows whose DATA path is null or no longer
 * exists on disk. Both converters close the cursor they are given. getPathFromUri and countByPath
 * are single-column lookups on DATA, and every query goes through query, which passes straight to
 * the content resolver. Errors while reading a cursor are printed and become null, 0 or a partial
 * list rather than being thrown.
 */
package app.media.pdf;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.sysalor.datasource.pdf.bean.PdfFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class PdfMediaStore {
    /**
     * Single shared instance; instance is a second name for the same object.
     */
    public static final PdfMediaStore INSTANCE = new PdfMediaStore();
    public static final PdfMediaStore instance = INSTANCE;

    // contains 未给出时默认为空串
    public static Cursor queryPdfs$default(
            PdfMediaStore store,
            Context context,
            Uri uri,
            String contains,
            int mask,
            Object unused
    ) {
        // Bit value 4 in mask flags contains as omitted, and the empty string then gives the
        // pattern "%%", which matches any non-null title.
        return store.queryPdfs(context, uri, (mask & 4) != 0 ? "" : contains);
    }

    /**
     * 获取文件的真实路径
     */
    public final String getPathFromUri(Context context, Uri uri) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        // The resolver may return a null cursor, which falls through to the null return.
        Cursor cursor = query(context, uri, projection, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(projection[0]);
                    // getColumnIndex returns -1 when the provider has no such column, so that case
                    // also gives null.
                    if (columnIndex > -1) {
                        return cursor.getString(columnIndex);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs on the early return too, so the cursor is closed on every path once it
                // exists.
                cursor.close();
            }
        }
        return null;
    }

    /**
     * 根据文件路径获取文件数量
     *
     * 0 没有
     */
    public final long countByPath(Context context, String path) {
        Uri uriExternal = MediaStore.Files.getContentUri("external");
        // The SQL COUNT aggregate makes the provider return a single row holding the number of
        // matches, not the matching rows themselves.
        String[] projection = {"COUNT(" + MediaStore.Files.FileColumns.DATA + ")"};
        // Exact match on the full path, passed as a bound argument rather than concatenated.
        String selection = MediaStore.MediaColumns.DATA + " =?";
        String[] selectionArgs = {path};
        Cursor cursor = query(context, uriExternal, projection, selection, selectionArgs, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    return cursor.getLong(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }
        // Also reached when the query fails, so MediaScanner treats a failed lookup as "not
        // indexed" and inserts a row.
        return 0L;
    }

    /**
     * 查询PDF
     */
    public final Cursor queryPdfs(Context context, Uri uri, String contains) {
        // 先根据 pdf 获取对应的MimeType
        String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf");
        // Falls back to the literal PDF type when the platform map has no entry for the extension.
        String mimeType = mimeTypeFromExtension == null ? "application/pdf" : mimeTypeFromExtension;

        String[] projection = {
                MediaStore.MediaColumns._ID, // 文件的id
                MediaStore.MediaColumns.TITLE, // 文件标题
                MediaStore.MediaColumns.DISPLAY_NAME, // 文件名字 + 后缀名
                MediaStore.MediaColumns.DATA, // 文件路径
                MediaStore.MediaColumns.SIZE, // 文件大小
                MediaStore.MediaColumns.MIME_TYPE, // 文件类型
                MediaStore.Files.FileColumns.DATE_ADDED, // 文件添加时间
                MediaStore.Files.FileColumns.DATE_MODIFIED // 文件修改时间
        };

        // The two ? placeholders bind, in order, the MIME type and the title pattern from
        // selectionArgs; rows with an empty title are dropped.
        String selection = new StringBuilder()
                .append(MediaStore.MediaColumns.MIME_TYPE + " =? ") // 根据后缀名过滤
                .append(" AND title != ''") // 标题不为空
                .append(" AND title like ?") // 根据文件标题模糊搜索
                .toString();

        // Wraps contains for a substring match, so "tax" becomes "%tax%" and matches a title such
        // as "my tax form"; any % or _ inside contains also acts as a wildcard.
        String[] selectionArgs = {mimeType, "%" + contains + "%"};

        // Newest additions come first.
        String sortOrder = MediaStore.Files.FileColumns.DATE_ADDED + " DESC";

        // uri may be the whole collection, as in searchPdfs, or a single item URI, as in
        // getPdfFile.
        return query(context, uri, projection, selection, selectionArgs, sortOrder);
    }

    public final PdfFile getPdfFile(Context context, Uri contentUri) {
        if (contentUri == null) {
            return null;
        }
        // mask 4 leaves contains empty, but the MIME and non-empty-title filters still apply, so a
        // URI for a non-PDF or untitled item yields null.
        return INSTANCE.cursorToPdfFile(queryPdfs$default(INSTANCE, context, contentUri, null, 4, null));
    }

    public final PdfFile cursorToPdfFile(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        try {
            // Only the first row is read; any further rows are ignored.
            if (!cursor.moveToFirst()) {
                return null;
            }
            // The indexes are used without a -1 check; a missing column makes a getter throw, and
            // the catch turns that into null.
            int idIndex = cursor.getColumnIndex(MediaStore.MediaColumns._ID);
            int titleIndex = cursor.getColumnIndex(MediaStore.MediaColumns.TITLE);
            int displayNameIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME);
            int dataIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
            int sizeIndex = cursor.getColumnIndex(MediaStore.MediaColumns.SIZE);
            int mimeTypeIndex = cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE);
            int dateAddedIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_ADDED);
            int dateModifiedIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED);

            String path = cursor.getString(dataIndex);
            if (path == null) {
                return null;
            }
            File file = new File(path);

            // An index entry whose file has been deleted yields null instead of a stale PdfFile.
            if (!file.exists()) {
                return null;
            }

            PdfFile pdfFile = new PdfFile();
            pdfFile.setId(cursor.getLong(idIndex));
            pdfFile.setTitle(cursor.getString(titleIndex));
            pdfFile.setDisplayName(cursor.getString(displayNameIndex));
            pdfFile.setData(path);
            pdfFile.setSize(cursor.getLong(sizeIndex));
            pdfFile.setMimeType(cursor.getString(mimeTypeIndex));
            pdfFile.setDateAdded(cursor.getLong(dateAddedIndex));
            pdfFile.setDateModified(cursor.getLong(dateModifiedIndex));
            return pdfFile;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Closes the caller's cursor, so it must not be used after this call.
            cursor.close();
        }
    }

    /**
     * 搜索PDF文件
     */
    public final List<PdfFile> searchPdfs(Context context, String query) {
        Uri uriExternal = MediaStore.Files.getContentUri("external");
        // Queries the whole external files collection; an empty query lists every titled PDF.
        return cursorToPdfList(queryPdfs(context, uriExternal, query));
    }

    public final List<PdfFile> cursorToPdfList(Cursor cursor) {
        // Never null: a null cursor or an empty result gives an empty list.
        List<PdfFile> pdfs = new ArrayList<>();
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    int idIndex = cursor.getColumnIndex(MediaStore.MediaColumns._ID);
                    int titleIndex = cursor.getColumnIndex(MediaStore.MediaColumns.TITLE);
                    int displayNameIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME);
                    int dataIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    int sizeIndex = cursor.getColumnIndex(MediaStore.MediaColumns.SIZE);
                    int mimeTypeIndex = cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE);
                    int dateAddedIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_ADDED);
                    int dateModifiedIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED);
                    // do-while, because moveToFirst has already placed the cursor on the first
                    // row.
                    do {
                        String path = cursor.getString(dataIndex);
                        if (path != null) {
                            File file = new File(path);
                            // Rows without an existing file are skipped, so the list can be
                            // shorter than the cursor's row count.
                            if (file.exists()) {
                                PdfFile pdfFile = new PdfFile();
                                pdfFile.setId(cursor.getLong(idIndex));
                                pdfFile.setTitle(cursor.getString(titleIndex));
                                pdfFile.setDisplayName(cursor.getString(displayNameIndex));
                                pdfFile.setData(path);
                                pdfFile.setSize(cursor.getLong(sizeIndex));
                                pdfFile.setMimeType(cursor.getString(mimeTypeIndex));
                                pdfFile.setDateAdded(cursor.getLong(dateAddedIndex));
                                pdfFile.setDateModified(cursor.getLong(dateModifiedIndex));
                                pdfs.add(pdfFile);
                            }
                        }
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                // An exception partway through keeps the files already added and returns them.
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }
        return pdfs;
    }

    public final Cursor query(
            Context context,
            Uri uri,
            String[] projection,
            String selection,
            String[] selectionArgs,
            String sortOrder
    ) {
        // Can return null, which every caller in this class checks before using the cursor.
        return context.getContentResolver()
                .query(uri, projection, selection, selectionArgs, sortOrder);
    }
}
