package common;

import com.google.gson.annotations.SerializedName;

/**
 * Public index field, settable directly, 0 until assigned. The server sends it as retCode.
 */
public class IndexedItem {

    @SerializedName("retCode")
    public int index;

    public int getIndex() {
        return index;
    }

}
