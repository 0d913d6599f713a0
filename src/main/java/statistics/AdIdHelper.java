/*
 * Binds to the identifier service, waits on a one-slot queue for the binder that the connection
 * callback hands over, makes one raw binder transaction carrying the interface token, and reads
 * the id as a string from the reply.
 */
package statistics;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcel;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Reads the advertising id from Google Play services' identifier service. It blocks, so it runs off
 * the main thread. Without Play services (as here) getPackageInfo throws NameNotFoundException.
 */
public final class AdIdHelper {

    public static String getAdId(final Context context) throws Exception {
        // Throws NameNotFoundException when the package is absent, so the method fails before any
        // bind is tried.
        context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
        // With capacity 1, offer never blocks the callback; a second binder is dropped if one is
        // already waiting.
        final LinkedBlockingQueue<IBinder> binders = new LinkedBlockingQueue<>(1);
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                binders.offer(service);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
        intent.setPackage("com.google.android.gms");
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            throw new IOException("advertising id service not found");
        }
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // Waits at most 10 seconds; on timeout poll returns null, which becomes an
            // IOException, and the finally block still unbinds.
            IBinder binder = binders.poll(10, TimeUnit.SECONDS);
            if (binder == null) {
                throw new IOException("advertising id service not connected");
            }
            data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
            binder.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
            // Rethrows any exception the service wrote into the reply before the string is read.
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
            context.unbindService(connection);
        }
    }
}
