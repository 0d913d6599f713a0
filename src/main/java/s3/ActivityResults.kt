/*
 * Bridges Kotlin callers to the Java launcher API: createIntent throws IllegalArgumentException on
 * a null context before building the explicit intent, and awaitIntentResult suspends the coroutine
 * until the launch callback resumes it with the result.
 */
package s3

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import app.launcher.ActivityLauncher
import app.launcher.PermissionLauncher
import app.launcher.VoidLauncher
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import result.Callback
import result.IntentBuilder
import result.PermissionDenied

// Kotlin forms of the launchers in app.launcher.

fun createIntent(context: Context?, clazz: Class<*>, extras: Bundle?): Intent =
    IntentBuilder.build(requireNotNull(context) { "context" }, clazz, extras)

/**
 * Starts the intent and suspends until its activity returns a result.
 */
suspend fun ActivityLauncher.awaitIntentResult(intent: Intent): ActivityResult =
    suspendCoroutine { continuation ->
        launchWithOptions(intent, null) { continuation.resume(it) }
    }

/**
 * request takes Java interfaces, so each lambda is wrapped as a Callback or PermissionDenied; a
 * null rationale is passed on as null rather than as an empty Callback.
 */
fun PermissionLauncher.requestPermission(
    permission: String,
    onGranted: () -> Unit,
    onDenied: (VoidLauncher) -> Unit,
    onRationale: (() -> Unit)? = null
) = request(
    permission,
    Callback { onGranted() },
    PermissionDenied<VoidLauncher> { onDenied(it) },
    onRationale?.let { Callback { it() } }
)
