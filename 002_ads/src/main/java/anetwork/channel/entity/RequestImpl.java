/*
 * A mutable request description filled in by callers: URL, method, headers, params, body,
 * timeouts, retry count, charset, biz id, seq and a string extras map. Defaults are GET, redirects
 * enabled, 2 retries and utf-8, while the timeouts start at 0. The URL is held as urlString, and
 * the deprecated URI and URL views are parsed from it on first use and cached. The header list and
 * the extras map are created only when the first entry is added.
 */
package anetwork.channel.entity;

import android.text.TextUtils;

import anet.channel.request.BodyEntry;
import anet.channel.util.ALog;

import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ads.BodyHandler;
import ads.Header;
import ads.NetworkRequest;
import ads.Param;

public class RequestImpl implements NetworkRequest {
    private int connectTimeout;
    private List<Header> headers;
    private List<Param> paramList;
    private int readTimeout;
    private String seq;

    @Deprecated
    private URI uri;

    @Deprecated
    private URL url;
    private String bizId;
    private Map<String, String> extras;
    private boolean redirectEnable = true;
    private String method = "GET";
    private int retryTimes = 2;
    private String charset = "utf-8";
    private BodyEntry body = null;
    private String urlString;

    public RequestImpl(String url) {
        this.urlString = url;
    }

    public RequestImpl() {
    }

    @Deprecated
    public RequestImpl(URI uri) {
        this.uri = uri;
        this.urlString = uri.toString();
    }

    @Deprecated
    public RequestImpl(URL url) {
        this.url = url;
        this.urlString = url.toString();
    }

    @Override
    @Deprecated
    public URI getUri() {
        // Returns the cached URI if there is one. Otherwise it parses urlString; a parse failure
        // is logged and null is returned, and the parse is tried again on the next call because
        // uri stays null.
        if (this.uri != null) {
            return this.uri;
        }
        if (this.urlString != null) {
            try {
                this.uri = new URI(this.urlString);
            } catch (Exception e) {
                ALog.e("anet.RequestImpl", "uri error", this.seq, e, new Object[0]);
            }
        }
        return this.uri;
    }

    @Override
    @Deprecated
    public void setUri(URI uri) {
        // Only the URI view changes; urlString, and therefore getUrlString, keeps its earlier
        // value.
        this.uri = uri;
    }

    @Override
    @Deprecated
    public URL getUrl() {
        // Works like getUri: a cached value, otherwise a lazy parse of urlString that yields null
        // on failure.
        if (this.url != null) {
            return this.url;
        }
        if (this.urlString != null) {
            try {
                this.url = new URL(this.urlString);
            } catch (Exception e) {
                ALog.e("anet.RequestImpl", "url error", this.seq, e, new Object[0]);
            }
        }
        return this.url;
    }

    @Deprecated
    public void setUrl(URL url) {
        // Unlike setUri, this also replaces urlString.
        this.url = url;
        this.urlString = url.toString();
    }

    @Override
    public String getUrlString() {
        return this.urlString;
    }

    @Override
    public boolean isRedirectEnable() {
        return this.redirectEnable;
    }

    @Override
    public void setRedirectEnable(boolean enable) {
        this.redirectEnable = enable;
    }

    @Override
    public List<Header> getHeaders() {
        return this.headers;
    }

    @Override
    public void setHeaders(List<Header> headers) {
        this.headers = headers;
    }

    @Override
    public void addHeader(String key, String value) {
        // A pair with a null key or value is ignored without error. Otherwise it is appended, so
        // several headers with the same name can coexist.
        if (key != null && value != null) {
            if (this.headers == null) {
                this.headers = new ArrayList();
            }
            this.headers.add(new NameValuePair(key, value));
        }
    }

    @Override
    public void removeHeader(Header header) {
        if (this.headers != null) {
            // Removal relies on List.remove and therefore on equals. NameValuePair defines no
            // equals, so for it the same instance that was added must be passed.
            this.headers.remove(header);
        }
    }

    @Override
    public void updateHeader(Header header) {
        if (header != null) {
            if (this.headers == null) {
                this.headers = new ArrayList();
            }
            // i is declared outside the loop so that its final value shows whether a match broke
            // out early. For example, with size 3 and a match at index 1, i ends at 1, which is
            // less than 3, so nothing is appended.
            int i = 0;
            int N = this.headers.size();
            for (; i < N; i++) {
                String name = ((Header) this.headers.get(i)).getName();
                if (header.getName().equalsIgnoreCase(name)) {
                    this.headers.set(i, header);
                    break;
                }
            }
            // No header with that name was replaced, so append it
            if (i >= this.headers.size()) {
                this.headers.add(header);
            }
        }
    }

    @Override
    public Header[] getHeaders(String name) {
        // Returns null both for a null name and when nothing matches, never an empty array.
        // Matching ignores case and skips null entries and entries with null names.
        if (name == null) {
            return null;
        }
        ArrayList<Header> headerList = new ArrayList();
        if (this.headers != null) {
            for (int i = 0; i < this.headers.size(); i++) {
                if (!(this.headers.get(i) == null || ((Header) this.headers.get(i)).getName() == null || !((Header) this.headers.get(i)).getName().equalsIgnoreCase(name))) {
                    headerList.add(this.headers.get(i));
                }
            }
            if (headerList.size() > 0) {
                Header[] headers = new Header[headerList.size()];
                headerList.toArray(headers);
                return headers;
            }
        }
        return null;
    }

    @Override
    public String getMethod() {
        return this.method;
    }

    @Override
    public void setMethod(String method) {
        this.method = method;
    }

    @Override
    public int getRetryTimes() {
        return this.retryTimes;
    }

    @Override
    public void setRetryTimes(int retryTimes) {
        this.retryTimes = retryTimes;
    }

    @Override
    public String getCharset() {
        return this.charset;
    }

    @Override
    public void setCharset(String charset) {
        this.charset = charset;
    }

    @Override
    public List<Param> getParamList() {
        return this.paramList;
    }

    @Override
    public void setParamList(List<Param> params) {
        this.paramList = params;
    }

    @Override
    public BodyEntry getBody() {
        return this.body;
    }

    @Override
    public void setBody(BodyEntry entry) {
        this.body = entry;
    }

    @Override
    public void setBodyHandler(BodyHandler handler) {
        // Replaces any body set earlier with a BodyHandlerEntry wrapping the handler.
        this.body = new BodyHandlerEntry(handler);
    }

    @Override
    @Deprecated
    public BodyHandler getBodyHandler() {
        // Always returns null; a handler set through setBodyHandler is reachable only through
        // getBody.
        return null;
    }

    @Override
    public int getReadTimeout() {
        return this.readTimeout;
    }

    @Override
    public int getConnectTimeout() {
        return this.connectTimeout;
    }

    @Override
    public void setReadTimeout(int timeout) {
        this.readTimeout = timeout;
    }

    @Override
    public void setConnectTimeout(int timeout) {
        this.connectTimeout = timeout;
    }

    @Override
    @Deprecated
    public void setBizId(int bizId) {
        // An int biz id is stored in its decimal string form.
        this.bizId = String.valueOf(bizId);
    }

    @Override
    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    @Override
    public String getBizId() {
        return this.bizId;
    }

    @Override
    public void setSeq(String seq) {
        this.seq = seq;
    }

    @Override
    public String getSeq() {
        return this.seq;
    }

    @Override
    @Deprecated
    public boolean isCookieEnabled() {
        // Enabled unless the EnableCookie extra is exactly "false". This check is case-sensitive,
        // unlike RequestConfig.isCookieEnabled.
        return !"false".equals(getExtra("EnableCookie"));
    }

    @Override
    @Deprecated
    public void setCookieEnabled(boolean enabled) {
        putExtra("EnableCookie", enabled ? "true" : "false");
    }

    @Override
    public void putExtra(String name, String value) {
        // A null or empty name is ignored, while a null value is stored.
        if (!TextUtils.isEmpty(name)) {
            if (this.extras == null) {
                this.extras = new HashMap();
            }
            this.extras.put(name, value);
        }
    }

    @Override
    public String getExtra(String name) {
        if (this.extras == null) {
            return null;
        }
        return (String) this.extras.get(name);
    }

    @Override
    public Map<String, String> getExtras() {
        // Returns null until the first putExtra; otherwise it returns the live map rather than a
        // copy.
        return this.extras;
    }
}
