/*
 * Carries an ashmem-backed MMKV instance between processes. The mmap id, the two ashmem
 * descriptors and the crypt key are captured from an MMKV or passed in directly. writeToParcel
 * writes them to a Parcel, CREATOR reads them back in the same order, and toMmkv rebuilds the
 * instance in the receiving process. The descriptors travel as ParcelFileDescriptor, so Binder
 * duplicates them into the receiver.
 */
package storage;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

import java.io.IOException;

public final class MmkvParcel implements Parcelable {

    public final String mmapId;

    /**
     * -1 means there is no descriptor; toMmkv returns null unless both descriptors are
     * non-negative.
     */
    public int ashmemFd = -1;
    public int ashmemMetaFd = -1;
    public String cryptKey = null;

    public MmkvParcel(MMKV mmkv) {
        this.mmapId = mmkv.mmapID();
        this.ashmemFd = mmkv.ashmemFD();
        this.ashmemMetaFd = mmkv.ashmemMetaFD();
        this.cryptKey = mmkv.cryptKey();
    }

    public MmkvParcel(String mmapId, int ashmemFd, int ashmemMetaFd, String cryptKey) {
        this.mmapId = mmapId;
        this.ashmemFd = ashmemFd;
        this.ashmemMetaFd = ashmemMetaFd;
        this.cryptKey = cryptKey;
    }


    @Override
    public int describeContents() {
        // Tells the framework that the parcel carries file descriptors.
        return Parcelable.CONTENTS_FILE_DESCRIPTOR;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        try {
            dest.writeString(mmapId);
            // fromFd duplicates each raw descriptor, and PARCELABLE_WRITE_RETURN_VALUE closes only
            // that duplicate after it is written, so the fields stay open.
            ParcelFileDescriptor fd1 = ParcelFileDescriptor.fromFd(ashmemFd);
            ParcelFileDescriptor fd2 = ParcelFileDescriptor.fromFd(ashmemMetaFd);
            fd1.writeToParcel(dest, flags | Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
            fd2.writeToParcel(dest, flags | Parcelable.PARCELABLE_WRITE_RETURN_VALUE);

            //序列化以下参数
            dest.writeString(cryptKey);
        } catch (IOException ex) {
            // An invalid descriptor makes fromFd throw IOException, which is rethrown unchecked
            // because writeToParcel cannot declare it.
            throw new IllegalStateException(ex);
        }
    }

    public static final Creator<MmkvParcel> CREATOR = new Creator<MmkvParcel>() {
        @Override
        public MmkvParcel createFromParcel(Parcel in) {
            // Must follow the same order as written in method [writeToParcel]
            String mmapId = in.readString();
            ParcelFileDescriptor fd1 = ParcelFileDescriptor.CREATOR.createFromParcel(in);
            ParcelFileDescriptor fd2 = ParcelFileDescriptor.CREATOR.createFromParcel(in);
            String cryptKey = in.readString();

            // If either descriptor fails to arrive, the result is null instead of a half-usable
            // object.
            if (fd1 != null && fd2 != null) {
                // detachFd moves ownership of each raw descriptor to the new object, so the
                // ParcelFileDescriptor never closes it.
                return new MmkvParcel(mmapId, fd1.detachFd(), fd2.detachFd(), cryptKey);
            } else {
                return null;
            }
        }

        @Override
        public MmkvParcel[] newArray(int size) {
            return new MmkvParcel[size];
        }
    };


    public MMKV toMmkv() {
        if (ashmemFd >= 0 && ashmemMetaFd >= 0) {
            // Maps the same ashmem regions, so both processes work on the same store.
            return MMKV.mmkvWithAshmemFD(mmapId, ashmemFd, ashmemMetaFd, cryptKey);
        } else {
            return null;
        }
    }
}
