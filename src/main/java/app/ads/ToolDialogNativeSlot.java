/*
 * Holds one native placement for the tool page dialog, pairing a label with an ad unit id.
 * allConstants builds a one-element array containing it on each call.
 */
package app.ads;

public enum ToolDialogNativeSlot {
	ADMOB_HIGH("工具页弹窗_原生_YZ092", "ca-app-pub-0000000000000000/0000000001"),;

	private ToolDialogNativeSlot(String label, String adUnitId) {
		this.label = label;
		this.adUnitId = adUnitId;
	}

	public static ToolDialogNativeSlot[] allConstants() {
		return new ToolDialogNativeSlot[]
				{
						ADMOB_HIGH
				};
	}

	public final String getAdUnitId() {
		return adUnitId;
	}


	public final String getLabel() {
		return label;
	}

	public final String adUnitId;
	public final String label;



}
