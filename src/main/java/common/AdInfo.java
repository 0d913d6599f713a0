package common;

public class AdInfo {

    /**
     * The constructor keeps none of its arguments, and the class has no fields.
     */
    public AdInfo(String unitId, String adId, long time, String str) {

    }
}
