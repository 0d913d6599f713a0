/*
 * Gives typed access to a scanner screen's back image, title text and DecoratedBarcodeView,
 * storing each once in the constructor after ViewDataBinding has received the component, root and
 * observed-field count.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public abstract class BaseScannerBinding extends ViewDataBinding {
    public final ImageView btnBack;
    public final DecoratedBarcodeView barcodeView;
    public final TextView title;

    public BaseScannerBinding(Object bindingComponent, View view, int localFieldCount, ImageView btnBack, TextView title, Toolbar toolbar, DecoratedBarcodeView barcodeView) {
        super(bindingComponent, view, localFieldCount);
        this.btnBack = btnBack;
        this.title = title;
        this.barcodeView = barcodeView;
    }
}
