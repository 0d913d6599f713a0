package tempodao;

/**
 * DAO of the tab_collect table. The database names it only to list its type converters.
 */
public interface CollectDao {
}
