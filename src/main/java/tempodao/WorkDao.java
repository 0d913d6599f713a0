package tempodao;

/**
 * DAO of the tab_work table. The database names it only to list its type converters.
 */
public interface WorkDao {
}
