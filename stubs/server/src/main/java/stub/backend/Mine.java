// Stands in for the "my info" part of the app's backend HTTP API (which can't be had here): the
// My tab's unread-message count. A user's messages count as read once about/message has listed
// them to that user.
package stub.backend;

import java.util.HashMap;
import java.util.Map;

final class Mine {
    private final Accounts accounts;
    private final Map<String, Integer> seen = new HashMap<>();  // user id -> messages listed so far

    Mine(Accounts accounts) { this.accounts = accounts; }

    /** Registers my/info and wraps about/message (already routed) so that listing marks messages read. */
    void routes(Map<String, BackendServer.Handler> m) {
        m.put("my/info", r -> {
            User u = accounts.need(r);
            return Req.map("messageCount", Math.max(0, u.messages.size() - seen.getOrDefault(u.id, 0)));
        });
        BackendServer.Handler list = m.get("about/message");
        m.put("about/message", r -> {
            Object out = list.handle(r);
            User u = accounts.maybe(r);
            if (u != null) seen.put(u.id, u.messages.size());
            return out;
        });
    }
}
