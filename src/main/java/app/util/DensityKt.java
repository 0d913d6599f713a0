/*
 * Converts density-independent pixels to physical pixels by multiplying by the display density and
 * truncating toward zero. The fragment forms get the host activity with requireActivity, which
 * throws if the fragment is not attached.
 */
package app.util;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DensityKt {

	public static final int fragmentDpToPx(Fragment fragment, float dp) {
		Intrinsics.checkNotNullParameter(fragment, "<this>");
		FragmentActivity requireActivity = fragment.requireActivity();
		Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
		return dpToPx(requireActivity, dp);
	}

	public static final int fragmentDpToPxInt(Fragment fragment, int dp) {
		Intrinsics.checkNotNullParameter(fragment, "<this>");
		FragmentActivity requireActivity = fragment.requireActivity();
		Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
		return dpToPxInt(requireActivity, dp);
	}

	public static final int dpToPx(Context context, float dp) {
		Intrinsics.checkNotNullParameter(context, "<this>");
		// Example: 10.5 dp at density 2.75 gives 28.875, which the cast truncates to 28.
		return (int) (dp * context.getResources().getDisplayMetrics().density);
	}

	public static final int dpToPxInt(Context context, int dp) {
		Intrinsics.checkNotNullParameter(context, "<this>");

		// The int form truncates the same way: 3 dp at density 1.5 gives 4.5, which becomes 4.
		return (int) (dp * context.getResources().getDisplayMetrics().density);
	}
}
