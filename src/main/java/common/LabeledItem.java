package common;

import com.google.gson.annotations.SerializedName;

/**
 * Adds a label to the index. The label stays null until assigned. The server sends it as retMsg.
 */
public class LabeledItem extends IndexedItem {

    @SerializedName("retMsg")
    public String label;

    public String getLabel() {
        return label;
    }
}
