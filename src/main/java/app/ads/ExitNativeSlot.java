/*
 * Defines the exit placement as a single constant with a label and an ad unit id. allConstants
 * returns it in a fresh one-element array on each call.
 */
package app.ads;

public enum ExitNativeSlot {
	ADMOB_HIGH("退出_原生_YZ092", "ca-app-pub-0000000000000000/0000000002"),;

	private ExitNativeSlot(String label, String adUnitId) {
		this.label = label;
		this.adUnitId = adUnitId;
	}

	public static ExitNativeSlot[] allConstants() {
		return new ExitNativeSlot[]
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
