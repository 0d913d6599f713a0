/*
 * Rebuilds a StringPairParcel from a safe-parcel stream by reading field headers up to the end
 * position from validateHeader, keeping fields 1 and 2 as strings.
 */
package ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPairParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int y = safeparcel.ParcelReader.validateHeader(parcel);
        String str = null;
        String str2 = null;
        // Fields may arrive in any order, and unknown ids are skipped. A missing field leaves its
        // string null, and a repeated id overwrites the earlier value.
        while (parcel.dataPosition() < y) {
            int r = safeparcel.ParcelReader.readHeader(parcel);
            int l = safeparcel.ParcelReader.getFieldId(r);
            if (l == 1) {
                str = safeparcel.ParcelReader.readString(parcel, r);
            } else if (l != 2) {
                safeparcel.ParcelReader.skipField(parcel, r);
            } else {
                str2 = safeparcel.ParcelReader.readString(parcel, r);
            }
        }
        safeparcel.ParcelReader.ensureAtEnd(parcel, y);
        return new StringPairParcel(str, str2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new StringPairParcel[i];
    }
}
