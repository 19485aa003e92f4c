// Stands in for the request side of the app's backend HTTP API (which can't be had here): one
// form-urlencoded POST, its `token` header and the base URL the client reached us at.
package stub.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

final class Req {
    /** An API refusal: becomes {"code":code,"msg":msg,"data":null}. */
    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg, null, false, false); this.code = code; }
    }

    /** A success with its own message. */
    static final class Ok {
        final String msg;
        final Object data;
        Ok(String msg, Object data) { this.msg = msg; this.data = data; }
    }

    private static final Pattern HOST = Pattern.compile("(\\[[0-9A-Fa-f:.]+\\]|[A-Za-z0-9.-]+)(:\\d{1,5})?");

    final String path, token, base;
    final Map<String, String> form;

    Req(String path, Map<String, String> form, String token, String host, int port) {
        this.path = path;
        this.form = form;
        this.token = token == null ? "" : token.trim();
        this.base = "http://" + (host != null && HOST.matcher(host).matches() ? host : "127.0.0.1:" + port) + "/";
    }

    /** The field, or null when absent or blank. */
    String str(String name) {
        String v = form.get(name);
        return v == null || v.trim().isEmpty() ? null : v.trim();
    }

    String need(String name) {
        String v = str(name);
        if (v == null) throw new Fail(400, "缺少参数 " + name);
        return v;
    }

    int num(String name, int def) {
        String v = str(name);
        if (v == null) return def;
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new Fail(400, "参数错误 " + name);
        }
    }

    int needNum(String name) {
        need(name);
        return num(name, 0);
    }

    /** URL of a solid-colour placeholder PNG served by this server (see Catalog.image). */
    String img(int w, int h, String rgb, String name) {
        return base + "img/" + w + "x" + h + "/" + rgb + "/" + name + ".png";
    }

    private int limit() { return Math.max(1, Math.min(50, num("limit", 10))); }

    private int pageNo() { return Math.max(1, num("page", 1)); }

    /** {"list":[...],"page":p,"pageCount":n}: page `page` (first = 1) of `limit` items. */
    Map<String, Object> page(List<?> all) {
        int pageCount = Math.max(1, (all.size() + limit() - 1) / limit());
        return map("list", slice(all), "page", pageNo(), "pageCount", pageCount);
    }

    /** The requested page of a list, for endpoints read as bare arrays. */
    <T> List<T> slice(List<T> all) {
        int from = (int) Math.min(all.size(), (long) (pageNo() - 1) * limit());
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit())));
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
