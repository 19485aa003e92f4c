/*
 * Abstract data-binding base exposing three LinearLayout panels as public final fields, plus a
 * factory that inflates layout_shanyan_third_party.
 */
package app.ui.binding;

import com.seldetia.mh.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ThreePanelBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout panelOne;

  @NonNull
  public final LinearLayout panelTwo;

  @NonNull
  public final LinearLayout panelThree;

  public ThreePanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout panelOne, LinearLayout panelTwo, LinearLayout panelThree, TextView captionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.panelOne = panelOne;
    this.panelTwo = panelTwo;
    this.panelThree = panelThree;
  }

  @NonNull
  public static ThreePanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default binding component; the cast
    // assumes the binding generated for this layout extends ThreePanelBinding, as
    // ShanyanThirdPartyLayoutBinding does.
    return (ThreePanelBinding) inflateInternal(inflater, R.layout.layout_shanyan_third_party, null, false, DataBindingUtil.getDefaultComponent());
  }
}
