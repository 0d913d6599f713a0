/*
 * Gives typed access to the file-search screen: the search field, back and clear icons, the
 * empty-state container and the file list RecyclerView. A subclass supplies these views from the
 * mapped array through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FileSearchBinding extends ViewDataBinding {

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearchClose;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvFileList;

  /**
   * Parameters follow alphabetical order of name; ivBack and ivSearchClose share the ImageView
   * type, so swapping them would still compile.
   */
  public FileSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView ivBack, ImageView ivSearchClose, LinearLayout llEmpty,
      RecyclerView rvFileList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivSearchClose = ivSearchClose;
    this.llEmpty = llEmpty;
    this.rvFileList = rvFileList;
  }
}
