package tempodao;

import java.util.Collections;
import java.util.List;

public final class MaterialDaoImpl implements MaterialDao {
    /**
     * Empty because the tab_material columns map to numbers and strings, so no type converter is required.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
