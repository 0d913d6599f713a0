/*
 * Registers a file path with the system media index and reports the outcome through the Kotlin
 * suspend calling convention. scanFile either writes the path straight into MediaStore or hands it
 * to scanFiles, which turns the asynchronous MediaScannerConnection callback into a continuation
 * resume. Both entry points return either a finished MediaScannerResult or the COROUTINE_SUSPENDED
 * marker, so callers must treat the return value as a coroutine result.
 */
package app.media.pdf;

import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;

import java.util.concurrent.atomic.AtomicBoolean;

// 其实是扫描文件
// 内有两个具体实现
// android 29 以上 直接将文件路径插入 MediaStore 返回 uri 忽略MediaScannerConnection类
// android 29 以下 用MediaScannerConnection类扫描
public final class MediaScanner {
    /**
     * 扫描 path 文件
     */
    public static final Object scanFile(
            Context context,
            String path,
            String mimeType,
            Continuation<? super MediaScannerResult> continuation
    ) {
        // On API 29 and above nothing suspends: the result is returned directly, and mimeType and
        // continuation are not used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Uri uri = null;
            // Inserts only when no row already has this exact path, so a null uri in the result
            // means the path was already indexed or the resolver insert returned null.
            if (PdfMediaStore.INSTANCE.countByPath(context, path) <= 0L) {
                Uri external = MediaStore.Files.getContentUri("external");
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DATA, path);
                uri = context.getContentResolver().insert(external, values);
            }
            return new MediaScannerResult(path, uri);
        }
        return scanFiles(context, new String[]{path}, new String[]{mimeType}, continuation);
    }

    /**
     * 扫描 paths 路径文件 (ANDROID 29以下版本适用)
     */
    public static final Object scanFiles(
            Context context,
            String[] paths,
            String[] mimeTypes,
            Continuation<? super MediaScannerResult> continuation
    ) {
        // SafeContinuation accepts a resume that comes either before or after getOrThrow, and
        // intercepted makes the resume dispatch through the caller's dispatcher.
        SafeContinuation<MediaScannerResult> safeContinuation = new SafeContinuation<>(IntrinsicsKt.intercepted(continuation));
        Continuation<MediaScannerResult> resumer = safeContinuation;
        AtomicBoolean resumed = new AtomicBoolean(false);
        // The listener runs once for each scanned path. Only the first result is passed on through resumer.
        MediaScannerConnection.scanFile(context, paths, mimeTypes,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public final void onScanCompleted(String path, Uri uri) {
                        // compareAndSet is true for the first callback only, so a later path can
                        // never resume twice, which SafeContinuation would reject with an
                        // exception.
                        if (resumed.compareAndSet(false, true)) {
                            resumer.resumeWith(new MediaScannerResult(path, uri));
                        }
                    }
                });
        // Gives the result at once if the callback already fired, otherwise COROUTINE_SUSPENDED,
        // and the caller then waits for resumeWith.
        Object outcome = safeContinuation.getOrThrow();
        if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return outcome;
    }

    // mimeType 未给出时默认为 "application/pdf"
    public static Object scanFile$default(
            Context context,
            String path,
            String mimeType,
            Continuation continuation,
            int mask,
            Object unused
    ) {
        // Bit value 4 in mask flags the third parameter as omitted; for example mask 4 gives 4 & 4
        // = 4, so the PDF type replaces whatever mimeType holds.
        return scanFile(context, path, (mask & 4) != 0 ? "application/pdf" : mimeType, continuation);
    }
}
