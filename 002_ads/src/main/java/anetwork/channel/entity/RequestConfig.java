/*
 * Turns a ParcelableRequest into the Request the network layer sends, and keeps that request's
 * retry, redirect and statistic state. The constructor derives the seq, the timeouts and the retry
 * limit. It then builds the URL under the scheme rules, creates the RequestStatistic, and finally
 * builds the Request. buildRequest and buildHeaders run again on every redirect. Feature switches
 * are read from request params by string comparison, and callers move retries forward with
 * incrementRetry and check hasRetriesLeft.
 */
package anetwork.channel.entity;

import anet.channel.request.Request;
import anet.channel.statist.RequestStatistic;
import anet.channel.strategy.utils.IpUtils;
import anet.channel.util.ALog;
import anet.channel.util.HttpUrl;
import anet.channel.util.Utils;

import anetwork.channel.aidl.ParcelableRequest;

import java.util.HashMap;
import java.util.Map;

import ads.NetworkConfig;
import ads.SeqGenerator;

public class RequestConfig {
    public final int connectTimeout;

    private Request request = null;
    private ParcelableRequest parcelRequest;
    public final int readTimeout;
    private int redirectCount = 0;
    public final String seq;
    public final int schemeType;
    public RequestStatistic statistic;
    private final boolean syncRequest;
    private int maxRetryTimes = 0;
    public int retryCount = 0;

    public RequestConfig(ParcelableRequest request, int schemeType, boolean isSyncRequest) {
        if (request != null) {
            this.parcelRequest = request;
            this.schemeType = schemeType;
            this.syncRequest = isSyncRequest;
            this.seq = SeqGenerator.createSeq(request.seqNo, this.schemeType == 0 ? "HTTP" : "DGRD");
            // A non-positive timeout falls back to 12000 ms scaled by the network time factor. For
            // example, a factor of 1.5 gives 18000 ms.
            this.connectTimeout = request.connectTimeout <= 0 ? (int) (Utils.getNetworkTimeFactor() * 12000.0f) : request.connectTimeout;
            this.readTimeout = request.readTimeout <= 0 ? (int) (Utils.getNetworkTimeFactor() * 12000.0f) : request.readTimeout;
            // A retryTime outside 0..3 becomes 2. For example, 5 and -1 both give 2, while 3 stays
            // 3.
            if (request.retryTime < 0 || request.retryTime > 3) {
                this.maxRetryTimes = 2;
            } else {
                this.maxRetryTimes = request.retryTime;
            }
            // The URL must come first because the statistic needs its host, and the statistic must
            // exist before buildRequest attaches it.
            HttpUrl httpUrl = buildUrl();
            this.statistic = new RequestStatistic(httpUrl.host(), String.valueOf(request.bizId));
            this.statistic.url = httpUrl.simpleUrlString();
            this.request = buildRequest(httpUrl);
            return;
        }
        throw new IllegalArgumentException("request is null");
    }

    public Request getRequest() {
        return this.request;
    }

    public void setRequest(Request request) {
        this.request = request;
    }

    private HttpUrl buildUrl() {
        // An unparsable URL throws IllegalArgumentException. With SSL disabled the scheme is
        // downgraded and locked; otherwise the EnableSchemeReplace param set to "false" (in any
        // case) only locks it.
        HttpUrl httpUrl = HttpUrl.parse(this.parcelRequest.url);
        if (httpUrl == null) {
            throw new IllegalArgumentException("url is invalid. url=" + this.parcelRequest.url);
        } else if (!NetworkConfig.isSslEnabled()) {
            httpUrl.downgradeSchemeAndLock();
            return httpUrl;
        } else if ("false".equalsIgnoreCase(this.parcelRequest.getParam("EnableSchemeReplace"))) {
            httpUrl.lockScheme();
            return httpUrl;
        } else {
            return httpUrl;
        }
    }

    private Request buildRequest(HttpUrl httpUrl) {
        Request.Builder bodyReq = new Request.Builder().setUrl(httpUrl).setMethod(this.parcelRequest.method).setBody(this.parcelRequest.bodyEntry);
        // redirectCount is passed as the redirect times, so each rebuilt request carries how many
        // redirects have happened so far.
        bodyReq.setReadTimeout(this.readTimeout).setConnectTimeout(this.connectTimeout).setRedirectEnable(this.parcelRequest.allowRedirect).setRedirectTimes(this.redirectCount).setBizId(this.parcelRequest.bizId).setSeq(this.seq).setRequestStatistic(this.statistic);
        bodyReq.setParams(this.parcelRequest.params);
        if (this.parcelRequest.charset != null) {
            bodyReq.setCharset(this.parcelRequest.charset);
        }
        bodyReq.setHeaders(buildHeaders(httpUrl));
        return bodyReq.build();
    }

    public int getRetryTimeout() {
        // Covers every attempt. For example, readTimeout 12000 with maxRetryTimes 2 gives 36000.
        return this.readTimeout * (this.maxRetryTimes + 1);
    }

    public boolean isSyncRequest() {
        return this.syncRequest;
    }

    public String getParam(String key) {
        return this.parcelRequest.getParam(key);
    }

    public boolean hasRetriesLeft() {
        return this.retryCount < this.maxRetryTimes;
    }

    public boolean isHttpDnsEnabled() {
        // HTTP DNS is on only when the global switch is on and the request does not set
        // EnableHttpDns to "false". It also requires either that retry-time HTTP DNS is enabled or
        // that this is the first attempt (retryCount 0).
        return NetworkConfig.isHttpDnsEnabled() && !"false".equalsIgnoreCase(this.parcelRequest.getParam("EnableHttpDns")) && (NetworkConfig.isHttpDnsRetryEnabled() || this.retryCount == 0);
    }

    public HttpUrl getHttpUrl() {
        return this.request.getHttpUrl();
    }

    public String getUrlString() {
        return this.request.getUrlString();
    }

    public Map<String, String> getHeaders() {
        return this.request.getHeaders();
    }

    // The Host header is kept only when the URL host is an IP literal
    private Map<String, String> buildHeaders(HttpUrl httpUrl) {
        String originalHost = httpUrl.host();
        // containHost is false for an IPv4 host or for a bracketed IPv6 host such as "[::1]". Only
        // then is a caller's Host or :host header forwarded, always under the key "Host".
        boolean containHost = !IpUtils.isIPV4Address(originalHost);
        if (containHost && originalHost.length() > 2 && originalHost.charAt(0) == '[' && originalHost.charAt(originalHost.length() - 1) == ']' && IpUtils.isIPV6Address(originalHost.substring(1, originalHost.length() - 1))) {
            containHost = false;
        }
        Map<String, String> newHeaders = new HashMap();
        if (this.parcelRequest.headers != null) {
            for (Map.Entry<String, String> entry : this.parcelRequest.headers.entrySet()) {
                String key = (String) entry.getKey();
                if ("Host".equalsIgnoreCase(key) || ":host".equalsIgnoreCase(key)) {
                    if (!containHost) {
                        newHeaders.put("Host", entry.getValue());
                    }
                } else if (!"true".equalsIgnoreCase(this.parcelRequest.getParam("KeepCustomCookie")) && "Cookie".equalsIgnoreCase(key)) {
                    continue;
                } else {
                    newHeaders.put(key, entry.getValue());
                }
            }
        }
        return newHeaders;
    }

    public boolean isCookieEnabled() {
        return !"false".equalsIgnoreCase(this.parcelRequest.getParam("EnableCookie"));
    }

    public boolean isContentLengthCheckEnabled() {
        // Unlike the other flags, this comparison is case-sensitive: only the exact string "true"
        // enables it.
        return "true".equals(this.parcelRequest.getParam("CheckContentLength"));
    }

    public void incrementRetry() {
        this.retryCount++;
        // The count is mirrored into the statistic so the finished statistic reports the number of
        // retries.
        this.statistic.retryTimes = this.retryCount;
    }

    public void redirect(HttpUrl httpUrl) {
        ALog.i("anet.RequestConfig", "redirect", this.seq, "to url", httpUrl.toString());
        // The new URL is used as given, without buildUrl's scheme handling. Headers are rebuilt
        // from the original parcel headers against the new host.
        this.redirectCount++;
        this.statistic.url = httpUrl.simpleUrlString();
        this.request = buildRequest(httpUrl);
    }
}
