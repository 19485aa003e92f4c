/*
 * Click listener bound to one BottomNavigationBar item; a click on any view it is set on makes the
 * bar select that item's position.
 */
package app.ui;

import android.view.View;

import com.melvitix.tool.widget.BottomNavigationBar;

public class BottomNavClickListener implements View.OnClickListener {
    public final BottomNavigationBar.Item item;
    public final BottomNavigationBar navigationBar;

    public BottomNavClickListener(BottomNavigationBar bottomNavigationBar, BottomNavigationBar.Item item) {
        this.navigationBar = bottomNavigationBar;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.navigationBar.selectItem(this.item.position);
    }
}
