package tempodao;

/**
 * DAO of the tab_history table. The database names it only to list its type converters.
 */
public interface HistoryDao {
}
