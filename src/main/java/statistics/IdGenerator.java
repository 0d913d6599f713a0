/*
 * Builds an id from four dictionary characters that encode a date, followed by an underscore and a
 * random UUID with its dashes removed.
 */
package statistics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public final class IdGenerator {
    /**
     * 年字典表
     */
    public static final String[] yearChars = {"8", "v", "j", "r", "2", "t", "o", "5", "b", "q"};
    /**
     * 月字典表
     */
    public static final String[] monthChars = {"u", "t", "w", "6", "x", "c", "i", "7", "s", "a", "3", "f"};
    /**
     * 日字典表
     */
    public static final String[] dayChars = {"m", "1", "n", "3", "b", "7", "v", "9", "c", "0", "x", "2", "k", "8", "l", "j", "5", "g", "6", "h", "d", "y", "q", "i", "o", "a", "r", "s", "e", "u", "z"};

    /**
     * 生成设备id
     *
     * @param dateStr yyyy-MM-dd 格式的日期，为null时根据当前日期生成
     */
    public static String generateId(final String dateStr) {
        StringBuilder sb = new StringBuilder();
        String date;
        if (dateStr == null) {
            date = new SimpleDateFormat("yyyyMMdd").format(new Date());
        } else {
            date = dateStr.replace("-", "");
        }
        // The third and fourth year digits, the month and the day are used as indices. For
        // 2024-03-15 this picks yearChars[2], yearChars[4], monthChars[2] and dayChars[14]. The
        // date needs eight digits once dashes are removed, or substring or parsing throws.
        int year1 = Integer.valueOf(date.substring(2, 3));
        int year2 = Integer.valueOf(date.substring(3, 4));
        int month = Integer.valueOf(date.substring(4, 6));
        int day = Integer.valueOf(date.substring(6, 8));
        StringBuffer yearCode = new StringBuffer("");
        yearCode.append(yearChars[year1]);
        yearCode.append(yearChars[year2]);

        sb.append(yearCode.toString());
        sb.append(monthChars[month - 1]);
        sb.append(dayChars[day - 1]);
        // The 32 hex characters of a random UUID keep ids distinct even when they are built on the
        // same date.
        final String uuid = UUID.randomUUID().toString().replace("-", "");
        sb.append("_");
        sb.append(uuid);
        return sb.toString();
    }
}
