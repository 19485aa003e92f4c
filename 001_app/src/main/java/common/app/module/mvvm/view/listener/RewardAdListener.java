package common.app.module.mvvm.view.listener;

import com.seldetia.mh.mvvm.model.bean.Task;
import com.seldetia.mh.mvvm.view.fragment.WelfareFragment;

import app.common.util.ToastUtils;
import cn.zalretro.adsuyi.ad.listener.ADSuyiRewardVodAdListener;

/**
 * Listens to the reward video of the welfare tab's "watch a video" task; a video that fails to
 * load is reported to the user and no reward is claimed.
 */
public class RewardAdListener implements ADSuyiRewardVodAdListener {

    public final WelfareFragment fragment;
    /**
     * Kept with the fragment for the task this video belongs to; the failure path below uses
     * neither the task nor any reward.
     */
    public final Task.Item task;

    public RewardAdListener(WelfareFragment fragment, Task.Item task) {
        this.fragment = fragment;
        this.task = task;
    }

    @Override
    public void onAdFailed(int code, String message) {
        ToastUtils.showToast(fragment.activity, "视频加载失败，请稍后再试");
    }
}
