/*
 * Shows a single string in the label of the bottom-of-list layout; bindData only sets that text.
 */
package app.home.recommend;

import com.seldetia.mh.R;

import app.ui.base.MultiTypeItem;
import app.ui.binding.SingleTextBinding2;

public class RecommendTextItem extends MultiTypeItem<String, SingleTextBinding2> {

    public RecommendTextItem(String data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_recommend_bottom;
    }

    @Override
    public void bindData() {
        // The label shows the constructor's string unchanged.
        binding.label.setText(data);
    }

}
