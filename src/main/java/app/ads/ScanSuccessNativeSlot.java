/*
 * Declares the scan success page placement as one constant carrying a label and an ad unit id.
 * allConstants returns that constant alone in a new array on each call.
 */
package app.ads;

public enum ScanSuccessNativeSlot {
	ADMOB_HIGH("扫描成功页_原生_YZ092", "ca-app-pub-0000000000000000/0000000013"),;

	private ScanSuccessNativeSlot(String label, String adUnitId) {
		this.label = label;
		this.adUnitId = adUnitId;
	}

	public static ScanSuccessNativeSlot[] allConstants() {
		return new ScanSuccessNativeSlot[]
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
