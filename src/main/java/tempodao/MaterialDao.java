package tempodao;

/**
 * DAO of the tab_material table. The database names it only to list its type converters.
 */
public interface MaterialDao {
}
