/*
 * Delivers a request's final callback to the listener, then records its timing and statistics. It
 * fills timing fields on the event's RequestStatistic and copies them into the event's statistic
 * data. It then calls the listener's onFinished and ends the input stream that ProgressTask may
 * have opened on the shared repeater. After that it logs the statistic, adds bucket info, and
 * commits the statistic to AppMonitor and StatisticRecorder. A Throwable anywhere is swallowed, so
 * the steps after the failing one are skipped.
 */
package anetwork.channel.entity;

import anet.channel.GlobalAppRuntimeInfo;
import anet.channel.appmonitor.AppMonitor;
import anet.channel.statist.RequestMonitor;
import anet.channel.statist.RequestStatistic;
import anet.channel.strategy.utils.IpUtils;
import anet.channel.util.ALog;

import anetwork.channel.aidl.DefaultFinishEvent;
import anetwork.channel.aidl.ParcelableNetworkListener;

import java.util.List;

import ads.NetworkConfig;
import ads.StatisticRecorder;

class FinishTask implements Runnable {
    final DefaultFinishEvent event;
    final ParcelableNetworkListener listener;
    final ListenerRepeater repeater;

    FinishTask(ListenerRepeater listenerRepeater, DefaultFinishEvent defaultFinishEvent, ParcelableNetworkListener listener) {
        this.repeater = listenerRepeater;
        this.event = defaultFinishEvent;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (this.event != null) {
            this.event.setContext(null);
        }
        try {
            long start = System.currentTimeMillis();
            RequestStatistic stat = this.event.requestStatistic;
            if (stat != null) {
                // lastProcessTime is the time from the response end to this callback, and
                // oneWayTime adds retry cost to the time since the request started. For example,
                // with start 1000, rspEnd 900, stat.start 500 and retryCostTime 200, the result is
                // lastProcessTime 100 and oneWayTime 700.
                stat.lastProcessTime = start - stat.rspEnd;
                stat.oneWayTime = stat.retryCostTime + (start - stat.start);
                // Copied before onFinished so the listener receives the filled-in timings.
                this.event.getStatisticData().filledBy(stat);
            }
            this.listener.onFinished(this.event);
            // inputStream exists only when ProgressTask ran in streamed mode; the end marker is
            // written after the listener has been told the request finished.
            if (this.repeater.inputStream != null) {
                this.repeater.inputStream.writeEnd();
            }
            if (stat != null) {
                stat.callbackTime = System.currentTimeMillis() - start;
                // Failures are those where ret is not 1 or the status code is not positive; they
                // are always logged as errors, while successes are logged only when level 2
                // logging is on.
                if (stat.ret != 1 || stat.statusCode <= 0) {
                    ALog.e("anet.Repeater", stat.toString(), this.repeater.tag);
                } else if (ALog.isPrintLog(2)) {
                    ALog.i("anet.Repeater", stat.toString(), this.repeater.tag);
                }
                List<String> bucketInfo = GlobalAppRuntimeInfo.getBucketInfo();
                if (bucketInfo != null) {
                    int N = bucketInfo.size();
                    // The bucket list alternates key and value, and stopping at N-1 drops an odd
                    // trailing key. For example, N=5 visits i=0 and i=2, so it adds two pairs.
                    for (int i = 0; i < N - 1; i += 2) {
                        stat.putExtra((String) bucketInfo.get(i), bucketInfo.get(i + 1));
                    }
                }
                AppMonitor.getInstance().commitStat(stat);
                if (NetworkConfig.shouldMonitor(stat)) {
                    AppMonitor.getInstance().commitStat(new RequestMonitor(stat));
                }
                try {
                    String ip = stat.ip;
                    String firstIp = null;
                    if (stat.extra != null) {
                        firstIp = stat.extra.optString("firstIp");
                    }
                    // A RequestMonitor is also committed when either the final IP or the first IP
                    // is IPv6, regardless of shouldMonitor; exceptions from this check are
                    // ignored.
                    if (IpUtils.isIPV6Address(ip) || IpUtils.isIPV6Address(firstIp)) {
                        AppMonitor.getInstance().commitStat(new RequestMonitor(stat));
                    }
                } catch (Exception e) {
                }
                // Recorded under the config's current URL, which is the redirect target if
                // RequestConfig.redirect ran.
                StatisticRecorder.getInstance().record(this.repeater.config.getUrlString(), this.event.getStatisticData());
            }
        } catch (Throwable e2) {
        }
    }
}
