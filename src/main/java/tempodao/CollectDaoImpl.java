package tempodao;

import java.util.Collections;
import java.util.List;

public final class CollectDaoImpl implements CollectDao {
    /**
     * Empty because the tab_collect columns map to numbers and strings, so no type converter is required.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
