/*
 * Holds direct references to the views of a layout with two cards, each with a RecyclerView, plus
 * a pull-to-refresh container, a frame, a linear content area and five text labels. A concrete
 * subclass finds these views in the inflated tree and passes them up through the constructor.
 * Callers then read the public final fields instead of looking views up by id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class CardListBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardFirst;

  @NonNull
  public final CardView cardSecond;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RecyclerView recyclerFirst;

  @NonNull
  public final RecyclerView recyclerSecond;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  /**
   * Each view argument is stored by position. The subclass does the casts and must keep this
   * order, because swapping two arguments of the same type, such as the two RecyclerViews, still
   * compiles but binds the wrong view.
   */
  public CardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardFirst, CardView cardSecond, FrameLayout frame, LinearLayout content,
      RecyclerView recyclerFirst, RecyclerView recyclerSecond, SmartRefreshLayout refreshLayout,
      TextView label1, TextView label2, TextView label3, TextView label4, TextView label5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardFirst = cardFirst;
    this.cardSecond = cardSecond;
    this.frame = frame;
    this.content = content;
    this.recyclerFirst = recyclerFirst;
    this.recyclerSecond = recyclerSecond;
    this.refreshLayout = refreshLayout;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
  }
}
