package tempodao;

import java.util.Collections;
import java.util.List;

public final class WorkDaoImpl implements WorkDao {
    /**
     * Empty because the tab_work columns map to numbers and strings, so no type converter is required.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
