/*
 * Holds a primary and a secondary TextView. Its inflate method builds
 * R.layout.dialog_task_completed with the default binding component and no parent, and the library
 * then creates the concrete binding that supplies both views.
 */
package app.ui.binding;

import com.seldetia.mh.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  /**
   * Fields take the arguments by position, so primaryText must be passed before secondaryText.
   */
  public TwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView primaryText, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @NonNull
  public static TwoTextBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_task_completed, null, false, DataBindingUtil.getDefaultComponent());
  }
}
