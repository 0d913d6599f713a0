package listener;

/**
 * What the file dialogs report back for one file: RenameDialog passes the new bare name,
 * DeleteFileTipsDialog reports a confirmed delete.
 */
public interface EditListener {
    void onRename(String name);

    void onDelete();
}
