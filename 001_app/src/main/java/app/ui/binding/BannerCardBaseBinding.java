/*
 * Abstract holder for a banner and a card view that subclasses pass in after finding them. It adds
 * no behaviour beyond storing the two final references alongside the ViewDataBinding state.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.melvitix.tool.widget.banner.Banner;

public abstract class BannerCardBaseBinding extends ViewDataBinding {
    @NonNull
    public final Banner banner;
    @NonNull
    public final CardView cardView;

    public BannerCardBaseBinding(Object el, View root, int localFieldCount, Banner banner, CardView cardView) {
        super(el, root, localFieldCount);
        this.banner = banner;
        this.cardView = cardView;
    }

}
