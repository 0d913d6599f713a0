/*
 * Defines a single ad placement that pairs a display label with an ad unit id. allConstants builds
 * a new one-element array on each call, and both values are also readable as public final fields.
 */
package app.ads;

public enum AppEntryInterstitialSlot {
	ADMOB_HIGH("进应用_插屏_YZ092", "ca-app-pub-0000000000000000/0000000005"),;

	private AppEntryInterstitialSlot(String label, String adUnitId) {
		this.label = label;
		this.adUnitId = adUnitId;
	}

	public static AppEntryInterstitialSlot[] allConstants() {
		return new AppEntryInterstitialSlot[]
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
