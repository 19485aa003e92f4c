// Stands in for a user record of the app's backend HTTP API (which can't be had here): account,
// wallet, shelf, reading, sign-in and task state, kept in memory only.
package stub.backend;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class User {
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");

    static LocalDate today() { return LocalDate.now(ZONE); }

    String id, idnumber, username, mobile, thumb, sign = "", weixin, qq, fastKey, pwHash;
    int sex, type, score;
    long created, updated = System.currentTimeMillis() / 1000;
    LocalDate vipStart, vipEnd;          // VIP while vipEnd >= today
    boolean profileDone;
    boolean recharged;
    LocalDate lastSign;                  // sign-in streak
    int streak;
    final Set<String> follows = new LinkedHashSet<>();  // comic ids, in follow order
    final Set<String> bought = new HashSet<>();         // chapter ids
    final Set<String> read = new HashSet<>();           // chapter ids ever opened
    final Set<String> readToday = new HashSet<>();
    LocalDate readDay;
    final Set<String> claimedOnce = new HashSet<>();             // novice tasks
    final Map<String, LocalDate> claimedOn = new HashMap<>();   // daily tasks
    final List<Map<String, Object>> messages = new ArrayList<>();

    boolean vip() { return vipEnd != null && !vipEnd.isBefore(today()); }

    boolean signedToday() { return today().equals(lastSign); }

    int readCountToday() { return today().equals(readDay) ? readToday.size() : 0; }

    void markRead(String chapterId) {
        read.add(chapterId);
        if (!today().equals(readDay)) { readDay = today(); readToday.clear(); }
        readToday.add(chapterId);
    }

    void notify(String title, String content) {
        messages.add(0, Req.map("title", title, "content", content, "date", today().toString()));
    }
}
