/*
 * Defines three ad placements for the app-open screen, each pairing a label with an ad unit id.
 * allConstants returns a new array on each call, ordered high, mid, def, so callers that iterate
 * it try the placements in that order.
 */
package app.ads;

public enum AppOpenSlot {
	
	ADMOB_HIGH("开屏_开屏_YZ092_high", "ca-app-pub-0000000000000000/0000000010"),
	ADMOB_MID("开屏_开屏_YZ092_mid", "ca-app-pub-0000000000000000/0000000011"),
	ADMOB_DEF("开屏_开屏_YZ092_def", "ca-app-pub-0000000000000000/0000000012"),
	;

	private AppOpenSlot(String label, String adUnitId) {
		this.label = label;
		this.adUnitId = adUnitId;
	}

	public static AppOpenSlot[] allConstants() {
		return new AppOpenSlot[]
				{
				ADMOB_HIGH, 
				ADMOB_MID,
				ADMOB_DEF,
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
