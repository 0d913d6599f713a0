/*
 * Holds the trial page's continue control, back icon, description and free-trial text as final
 * fields set once by the constructor; btnContinue is typed as a TextView rather than a Button.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TrialPageBinding extends ViewDataBinding {

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvFreeTrial;

  /**
   * ivTop is received in alphabetical order with the rest but not stored; the other four are kept.
   */
  public TrialPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnContinue, ImageView ivBack, ImageView ivTop, TextView tvDes,
      TextView tvFreeTrial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.ivBack = ivBack;
    this.tvDes = tvDes;
    this.tvFreeTrial = tvFreeTrial;
  }
}
