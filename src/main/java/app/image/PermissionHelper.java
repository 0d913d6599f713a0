/*
 * Requests camera and storage permissions and shows explanatory dialogs when a request is denied
 * or when all-files access is still missing. Each request passes PermissionLauncher one lambda for
 * a grant and one for a denial. The denial dialog's OK button relaunches the VoidLauncher handed
 * to the denial lambda. A storage grant goes one step further: on Android 11 and later, if the app
 * is not the external storage manager, a second dialog sends the user to the all-files settings,
 * and onGranted is not called. The static helpers reach the shared instance built in the static
 * initializer.
 */
package app.image;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.widget.Button;

import app.binding.DialogRequestPermissionBinding;
import result.Callback;
import result.PermissionDenied;
import x3.ViewExtensions;
import app.launcher.PermissionLauncher;
import app.launcher.VoidLauncher;
import app.util.Analytics;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class PermissionHelper {
    public static final PermissionHelper instance;

    public final void requestCameraPermission(Context context, PermissionLauncher launcher, final Callback onGranted) {
        PermissionLauncher.request(launcher, "android.permission.CAMERA", () -> invokeOnGranted(onGranted),
                (PermissionDenied<VoidLauncher>) it -> requestImagePermissionDialog(context, it), null, 8, null);
    }

    /**
     * Granting this permission does not call onGranted directly; checkStorageAndGrant may show the
     * all-files dialog instead.
     */
    public final void requestStoragePermission(Context context, PermissionLauncher launcher, final Callback onGranted) {
        PermissionLauncher.request(launcher, "android.permission.WRITE_EXTERNAL_STORAGE",
                () -> checkStorageAndGrant(context, onGranted),
                (PermissionDenied<VoidLauncher>) it -> requestStorageDialog(context, it), null, 8, null);
    }

    public final void openAllFilesAccessSettings(Context context) {
        // Does nothing below Android 11. If starting the settings screen fails, for example
        // because no activity handles the action, the exception is swallowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                context.startActivity(intent);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Returns true only when the dialog was actually shown, that is on Android 11 or later while
     * the app is not the external storage manager. Neither button runs the caller's grant
     * callback.
     */
    public final boolean showManageStorageDialog(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return false;
        }
        if (Environment.isExternalStorageManager()) {
            return false;
        }
        Analytics.logEvent$default(Analytics.instance, "文件权限弹窗展示", null, 2, null);
        DialogRequestPermissionBinding binding = DialogRequestPermissionBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = ToolUiHelper.INSTANCE.createDialog(context, binding);
        binding.tvContent.setText(R.string.request_manager_permission);
        ViewExtensions.setOnClick(binding.btnCancel, 0L, new Function1() {
            public final void onClick(Button it) {
                Analytics.logEvent$default(Analytics.instance, "文件权限点击拒绝", null, 2, null);
                dialog.dismiss();
            }

            @Override
            public Object invoke(Object o) {
                onClick((Button) o);
                return Unit.INSTANCE;
            }
        }, 1, null);
        ViewExtensions.setOnClick(binding.btnOk, 0L, new Function1() {

            @Override
            public Object invoke(Object o) {
                onClick((Button) o);
                return Unit.INSTANCE;
            }

            public final void onClick(Button it) {
                // Opens the settings screen and then dismisses the dialog. Access is not checked
                // again when the user returns.
                openSettings(PermissionHelper.instance, context);
                dialog.dismiss();
            }
        }, 1, null);
        dialog.show();
        return true;
    }

    public final void showPermissionDialog(Context context, VoidLauncher launcher, String showContent) {
        DialogRequestPermissionBinding binding = DialogRequestPermissionBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = ToolUiHelper.INSTANCE.createDialog(context, binding);

        // An empty string keeps the layout's own text in the dialog.
        if (showContent.length() > 0) {
            binding.tvContent.setText(showContent);
        }
        ViewExtensions.setOnClick(binding.btnCancel, 0L, new Function1() {
            public final void onClick(Button it) {
                dialog.dismiss();
            }

            @Override
            public Object invoke(Object o) {
                onClick((Button) o);
                return Unit.INSTANCE;
            }
        }, 1, null);
        ViewExtensions.setOnClick(binding.btnOk, 0L, new Function1() {

            @Override
            public Object invoke(Object o) {
                onClick((Button) o);
                return Unit.INSTANCE;
            }

            public final void onClick(Button it) {
                // Relaunches the permission request that was denied, then closes the dialog.
                VoidLauncher.launch(launcher, null, 1, null);
                dialog.dismiss();
            }
        }, 1, null);
        dialog.show();
    }

    /**
     * Bit 4 of the mask marks showContent as omitted and replaces it with "", so the layout text
     * stays. requestStorageDialog relies on this by passing null with mask 4.
     */
    public static void showPermissionDialog(PermissionHelper $this$showPermissionDialog, Context context, VoidLauncher launcher, String showContent, int i, Object obj) {
        if ((i & 4) != 0) {
            showContent = "";
        }
        $this$showPermissionDialog.showPermissionDialog(context, launcher, showContent);
    }

    public static final void requestImagePermissionDialog(final Context context, VoidLauncher it) {
        // A camera denial shows the image-permission explanation text.
        String string = context.getString(R.string.request_Image_permission);
        instance.showPermissionDialog(context, it, string);
    }

    public static final void invokeOnGranted(Callback $onGranted) {
        $onGranted.invoke();
    }

    public static final void openSettings(PermissionHelper $this$openSettings, Context context) {
        $this$openSettings.openAllFilesAccessSettings(context);
    }

    /**
     * Runs onGranted only when showManageStorageDialog returns false, meaning no all-files dialog
     * was needed.
     */
    public static final void checkStorageAndGrant(final Context context, final Callback $onGranted) {
        if (!instance.showManageStorageDialog(context)) {
            $onGranted.invoke();
        }
    }

    public static final void requestStorageDialog(final Context context, VoidLauncher it) {
        showPermissionDialog(instance, context, it, null, 4, null);
    }

    static {
        // Builds the single instance that all the static helpers use.
        PermissionHelper permissionHelper;
        permissionHelper = new PermissionHelper();
        instance = permissionHelper;
    }
}
