/*
 * Abstract holder for a main screen's bottom navigation bar, an OpenBookView and a RelativeLayout
 * content area. Each is assigned once from views a subclass passes to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.seldetia.mh.mvvm.view.widget.OpenBookView;
import com.melvitix.tool.widget.BottomNavigationBar;

public abstract class MainPageBaseBinding extends ViewDataBinding {
    @NonNull
    public final BottomNavigationBar bottomNavBar;
    @NonNull
    public final OpenBookView openBookView;
    @NonNull
    public final RelativeLayout contentLayout;

    public MainPageBaseBinding(Object el, View root, int localFieldCount, BottomNavigationBar bottomNavBar, FrameLayout frameContainer, OpenBookView openBookView, RelativeLayout contentLayout) {
        super(el, root, localFieldCount);
        this.bottomNavBar = bottomNavBar;
        this.openBookView = openBookView;
        this.contentLayout = contentLayout;
    }

}
