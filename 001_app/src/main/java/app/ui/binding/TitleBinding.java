/*
 * Holds the title TextView of a small layout. It also offers inflate, which builds
 * R.layout.dialog_task_completed_0 through the data binding library so the concrete subclass fills
 * the field.
 */
package app.ui.binding;

import com.seldetia.mh.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  public TitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, View backView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * window or view.
   */
  @NonNull
  public static TitleBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_task_completed_0, null, false, DataBindingUtil.getDefaultComponent());
  }
}
