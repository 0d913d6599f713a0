/*
 * Defines three rewarded interstitial placements, each pairing a label with an ad unit id.
 * allConstants returns a fresh array on every call in the fixed order high, mid, def, so any
 * caller that walks it sees the placements in that sequence.
 */
package app.ads;

public enum RewardedInterstitialSlot {
	
	ADMOB_HIGH("插页激励_激励_high", "ca-app-pub-0000000000000000/0000000007"),
    ADMOB_MID("插页激励_激励_mid", "ca-app-pub-0000000000000000/0000000008"),
	ADMOB_DEF("插页激励_激励_def", "ca-app-pub-0000000000000000/0000000009"),
	;

	private RewardedInterstitialSlot(String label, String adUnitId) {
		this.label = label;
		this.adUnitId = adUnitId;
	}

	public static RewardedInterstitialSlot[] allConstants() {
		return new RewardedInterstitialSlot[]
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
