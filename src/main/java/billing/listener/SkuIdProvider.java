package billing.listener;

import java.util.List;

/**
 * Supplies the SKU ids to query; asked again on every query.
 */
public interface SkuIdProvider {
    List<String> getSkuIds();
}
