/*
 * Holds one placement for the export success page, pairing a label with an ad unit id.
 * allConstants builds a new array containing only that constant on each call.
 */
package app.ads;

public enum ExportSuccessNativeSlot {
	ADMOB_HIGH("转化成功页_原生_YZ092", "ca-app-pub-0000000000000000/0000000004"),;

	private ExportSuccessNativeSlot(String label, String adUnitId) {
		this.label = label;
		this.adUnitId = adUnitId;
	}

	public static ExportSuccessNativeSlot[] allConstants() {
		return new ExportSuccessNativeSlot[]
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
