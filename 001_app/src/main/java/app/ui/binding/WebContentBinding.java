/*
 * Holds the views of a web page screen: a container frame, an image, a linear layout, a title text
 * view and a WebView, as supplied by a subclass that has mapped the inflated tree.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebContentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView title;

  @NonNull
  public final WebView webView;

  /**
   * Stores each argument by position. layout can be any LinearLayout the subclass passes,
   * including the layout's own root view.
   */
  public WebContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ImageView image, LinearLayout layout, TextView title,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.image = image;
    this.layout = layout;
    this.title = title;
    this.webView = webView;
  }
}
