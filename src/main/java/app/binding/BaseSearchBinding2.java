/*
 * Base for a PDF search screen binding. It keeps a split button, a search EditText, a back button,
 * a PDFView from com.sysalor.pdfviewer and a toolbar as final fields, all received already cast
 * from the subclass's bindings array.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.sysalor.pdfviewer.PDFView;

public abstract class BaseSearchBinding2 extends ViewDataBinding {

  public final Button btnSplit;
  public final EditText editText;
  public final ImageView ivBack;
  /**
   * This is the library's PDFView class, so the layout must declare that class at this id.
   */
  public final PDFView pdfView;
  public final Toolbar toolbar;

  public BaseSearchBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSplit, EditText editText, ImageView ivBack, ImageView ivSearchClose,
      PDFView pdfView, Toolbar toolbar, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSplit = btnSplit;
    this.editText = editText;
    this.ivBack = ivBack;
    this.pdfView = pdfView;
    this.toolbar = toolbar;
  }

}
