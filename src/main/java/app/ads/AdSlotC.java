package app.ads;

/**
 * One ad placement with a display label and an ad unit id. allConstants lists it.
 */
public enum AdSlotC {
	ADMOB_HIGH("功能成功_插屏_YZ092", "ca-app-pub-0000000000000000/0000000003"),;

	private AdSlotC(String label, String adUnitId) {
		this.label = label;
		this.adUnitId = adUnitId;
	}

	public static AdSlotC[] allConstants() {
		return new AdSlotC[]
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
