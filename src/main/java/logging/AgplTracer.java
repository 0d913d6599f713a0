/*
 * Counts start and finish events in one counter shared by every caller, because forClass returns
 * this same instance. When the count passes the current threshold and Version.isAGPLVersion()
 * reports true, tick prints the decoded noticeBytes to standard output. The threshold then drops:
 * 10000 at first, 5000 after the first notice and 1000 after each later one.
 */
package logging;

import com.itextpdf.text.Version;

import com.itextpdf.text.pdf.codec.Base64;

public class AgplTracer implements Tracer {
    /**
     * The thresholds in order of use: index 0 at start, index 1 after the first notice and index 2
     * after every later notice.
     */
    public final int[] limits = {10000, 5000, 1000};
    public static byte[] noticeBytes = Base64.decode("DQoNCllvdSBhcmUgdXNpbmcgaVRleHQgdW5kZXIgdGhlIEFHUEwuDQoNCklmIHRoaXMgaXMgeW91ciBpbnRlbnRpb24sIHlvdSBoYXZlIHB1Ymxpc2hlZCB5b3VyIG93biBzb3VyY2UgY29kZSBhcyBBR1BMIHNvZnR3YXJlIHRvby4NClBsZWFzZSBsZXQgdXMga25vdyB3aGVyZSB0byBmaW5kIHlvdXIgc291cmNlIGNvZGUgYnkgc2VuZGluZyBhIG1haWwgdG8gYWdwbEBpdGV4dHBkZi5jb20NCldlJ2QgYmUgaG9ub3JlZCB0byBhZGQgaXQgdG8gb3VyIGxpc3Qgb2YgQUdQTCBwcm9qZWN0cyBidWlsdCBvbiB0b3Agb2YgaVRleHQgb3IgaVRleHRTaGFycA0KYW5kIHdlJ2xsIGV4cGxhaW4gaG93IHRvIHJlbW92ZSB0aGlzIG1lc3NhZ2UgZnJvbSB5b3VyIGVycm9yIGxvZ3MuDQoNCklmIHRoaXMgd2Fzbid0IHlvdXIgaW50ZW50aW9uLCB5b3UgYXJlIHByb2JhYmx5IHVzaW5nIGlUZXh0IGluIGEgbm9uLWZyZWUgZW52aXJvbm1lbnQuDQpJbiB0aGlzIGNhc2UsIHBsZWFzZSBjb250YWN0IHVzIGJ5IGZpbGxpbmcgb3V0IHRoaXMgZm9ybTogaHR0cDovL2l0ZXh0cGRmLmNvbS9zYWxlcw0KSWYgeW91IGFyZSBhIGN1c3RvbWVyLCB3ZSdsbCBleHBsYWluIGhvdyB0byBpbnN0YWxsIHlvdXIgbGljZW5zZSBrZXkgdG8gYXZvaWQgdGhpcyBtZXNzYWdlLg0KSWYgeW91J3JlIG5vdCBhIGN1c3RvbWVyLCB3ZSdsbCBleHBsYWluIHRoZSBiZW5lZml0cyBvZiBiZWNvbWluZyBhIGN1c3RvbWVyLg0KDQo=");
    public int count = 0;
    /**
     * Counts the notices printed so far, which selects the next threshold.
     */
    public int noticeCount = 0;
    public int threshold = limits[0];

    @Override
    public Tracer forClass(Class<?> cls) {
        return this;
    }

    @Override
    public void onStart(long sTime) {
        tick();
    }

    @Override
    public void onFinish(long sTime) {
        tick();
    }

    // 计数超过阈值时打印提示, 之后阈值变小
    public final void tick() {
        // The post-increment compares the old value, so with threshold 10000 the branch runs when
        // count was 10001, on the 10002nd tick since the last reset.
        if (count++ > threshold) {
            if (Version.isAGPLVersion()) {
                noticeCount++;
                threshold = noticeCount == 1 ? limits[1] : limits[2];
                System.out.println(new String(noticeBytes));
            }
            // The reset also happens when isAGPLVersion is false, and in that case the threshold
            // stays where it was.
            count = 0;
        }
    }
}
