/*
 * Declares the single interstitial placement used after a function succeeds, pairing a label with
 * an ad unit id. allConstants returns a newly built array holding just that constant.
 */
package app.ads;

public enum FunctionSuccessInterstitialSlot {
	ADMOB_HIGH("功能成功_插屏_YZ092", "ca-app-pub-0000000000000000/0000000003"),;

	private FunctionSuccessInterstitialSlot(String label, String adUnitId) {
		this.label = label;
		this.adUnitId = adUnitId;
	}

	public static FunctionSuccessInterstitialSlot[] allConstants() {
		return new FunctionSuccessInterstitialSlot[]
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
