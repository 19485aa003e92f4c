/*
 * Gives every fragment a data-binding view and a fixed setup order: onAttach keeps the host
 * context and activity, onCreateView inflates getLayoutId() into binding, and onViewCreated joins
 * the EventBus before initView() and initData() run, so both can use binding, context and
 * activity.
 */
package app.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of the fragments: inflates getLayoutId() through data binding, then runs initView() and
 * initData(). On the EventBus from its first view until destroyed, when it has @Subscribe methods.
 */
public abstract class BaseBindingFragment<B extends ViewDataBinding> extends Fragment implements View.OnClickListener {

    public B binding;
    public FragmentActivity activity;
    public Context context;

    public abstract int getLayoutId();

    public void initView() {
    }

    public void initData() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // requireActivity() succeeds here because onAttach runs with a host, and activity is not
        // cleared afterwards.
        activity = requireActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container. Unlike the activity base, there is no 0 case, so getLayoutId() must name a
        // data-binding layout.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A view rebuilt from the back stack reaches this again. register skips a subscriber
        // already on the bus, and removal waits for onDestroy.
        BaseBindingActivity.register(this);
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        BaseBindingActivity.unregister(this);
        super.onDestroy();
    }
}
