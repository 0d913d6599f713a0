/*
 * Parcelable error record holding a version code, a response id, a description, an optional nested
 * cause of the same type and an optional binder. The two conversion methods turn it into
 * AdErrorInfo or AdErrorWithResponse and copy the cause only one level deep. writeToParcel writes
 * the five fields under fixed field numbers.
 */
package ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import adinfo.AdErrorInfo;
import app.ads3.AdErrorWithResponse;
import adinfo.AdResponseInfo;
import parcel.ParcelWriter;
import parcel.ParcelableBase;

/**
 * Parcelable ad error with an optional cause and response info binder.
 */
public final class ResponseInfoParcel extends ParcelableBase {
    /**
     * Android needs this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<ResponseInfoParcel> CREATOR = new ResponseInfoParcelCreator();

    public final String responseId;
    public final String description;
    public ResponseInfoParcel cause;
    public IBinder binder;


    /**
     * The occasion argument is stored as description.
     */
    public ResponseInfoParcel(int versionCode, String responseId, String occasion, ResponseInfoParcel cause, IBinder iBinder) {
        this.versionCode = versionCode;
        this.responseId = responseId;
        this.description = occasion;
        this.cause = cause;
        this.binder = iBinder;
    }

    public final int versionCode;

    public final AdErrorInfo toAdapterInfo() {
        AdErrorInfo adapterResChild;

        if (cause == null) {
            adapterResChild = null;
        } else {
            // Only the cause's version code, id and description are copied, so the cause's own
            // cause is dropped; a chain A to B to C gives info for A with child B, and C is lost.
            int iteration = cause.versionCode;
            String n = cause.responseId;
            String SOMETHING = cause.description;
            adapterResChild = new AdErrorInfo(iteration, n, SOMETHING);
        }

        int beginAmid = versionCode;
        String idHead = responseId;
        String SOMETHING = description;
        return new AdErrorInfo(beginAmid, idHead, SOMETHING, adapterResChild);
    }

    public final AdErrorWithResponse toResponseInfo() {
        AdErrorInfo cause;
        if (this.cause == null) {
            cause = null;
        } else {
            int fail = this.cause.versionCode;
            String failId = this.cause.responseId;
            String failDetail = this.cause.description;
            cause = new AdErrorInfo(fail, failId, failDetail);
        }
        int surfaceVersionCode;
        String id;
        String detail;
        surfaceVersionCode = versionCode;
        id = responseId;
        detail = description;

        // With no binder, null is passed to fromInterface.
        ResponseInfoApi raw = null;
        if (binder != null) {
            final IBinder token = binder;
            final String key = "com.google.android.gms.ads.internal.client.IResponseInfo";
            // queryLocalInterface returns the implementation when the binder lives in this
            // process; otherwise, or when that object is not a ResponseInfoApi, calls go through a
            // ResponseInfoProxy over the binder.
            IInterface local = token.queryLocalInterface(key);
            raw = local instanceof ResponseInfoApi ? (ResponseInfoApi) local : new ResponseInfoProxy(binder);
        }
        AdResponseInfo t = AdResponseInfo.fromInterface(raw);
        return new AdErrorWithResponse(surfaceVersionCode, id, detail, cause, t);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The marker returned by begin must be passed to finish to close the block written between
        // them.
        int med = ParcelWriter.begin(out);
        // Field numbers 1 to 5 identify each value in the parcel, so changing one changes the
        // written layout.
        ParcelWriter.writeInt(out, 1, versionCode);
        ParcelWriter.writeString(out, 2, responseId, false);
        ParcelWriter.writeString(out, 3, description, false);
        // The cause is written through its own writeToParcel, so its nested fields and binder are
        // written with it.
        ParcelWriter.writeParcelable(out, 4, cause, flags, false);
        ParcelWriter.writeBinder(out, 5, binder, false);
        ParcelWriter.finish(out, med);
    }
}
