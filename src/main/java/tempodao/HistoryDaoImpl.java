package tempodao;

import java.util.Collections;
import java.util.List;

public final class HistoryDaoImpl implements HistoryDao {
    /**
     * Empty because the tab_history columns map to numbers and strings, so no type converter is required.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
