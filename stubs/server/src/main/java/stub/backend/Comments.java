// Stands in for the comment part of the app's backend HTTP API (which can't be had here): the
// comments of each comic, their replies and likes, kept in memory and started from the shipped
// comments.json.
package stub.backend;

import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

final class Comments {
    /** One comment's or reply's author: an account's id, or a seed author's name. */
    record Author(String id, String name, String avatar, int level) {}

    static final class Comment {
        String id, workId, chapterId, chapterTitle, content;
        Author author;
        long time;
        final Set<String> likedBy = new HashSet<>();
        int seedLikes;
        final List<Reply> replies = new ArrayList<>();

        int likes() { return seedLikes + likedBy.size(); }
    }

    static final class Reply {
        String id, commentId, content;
        Author from, to;
        long time;
    }

    private static final class Seed { String work, user, content; int likes; List<Seed> replies; }

    private final Catalog catalog;
    private final Accounts accounts;
    private final Map<String, List<Comment>> byWork = new LinkedHashMap<>();
    private final Map<String, Comment> byId = new LinkedHashMap<>();
    private int nextId = 1;

    Comments(Catalog catalog, Accounts accounts) {
        this.catalog = catalog;
        this.accounts = accounts;
        long time = System.currentTimeMillis() / 1000 - 86_400;
        for (Seed s : seeds()) {
            Comment c = add(s.work, null, null, new Author("seed-" + s.user, s.user, null, 1), s.content, time += 60);
            c.seedLikes = s.likes;
            for (Seed rs : s.replies) reply(c, new Author("seed-" + rs.user, rs.user, null, 1), null, rs.content, time += 60);
        }
    }

    void routes(Map<String, BackendServer.Handler> m) {
        m.put("comment/list", r -> {
            String work = catalog.comic(r.need("work_id")).id;
            User u = accounts.maybe(r);
            List<Comment> all = new ArrayList<>(byWork.getOrDefault(work, List.of()));
            Comparator<Comment> newest = Comparator.comparingLong((Comment c) -> c.time).reversed();
            all.sort(r.num("type", 1) == 2 ? Comparator.comparingInt(Comment::likes).reversed()
                    .thenComparing(Comparator.comparingInt((Comment c) -> c.replies.size()).reversed()).thenComparing(newest) : newest);
            return r.slice(all).stream().map(c -> Req.map("comment", comment(c, u, r),
                    "replies", c.replies.stream().limit(2).map(x -> reply(x, r)).collect(Collectors.toList())))
                    .collect(Collectors.toList());
        });
        m.put("comment/add", r -> {
            User u = accounts.need(r);
            Data.Comic work = catalog.comic(r.need("work_id"));
            String chapter = r.str("chapter_id");
            String chapterTitle = chapter == null ? null : chapterTitle(work, chapter);
            add(work.id, chapter, chapterTitle, author(u, r), content(r), now());
            return new Req.Ok("评论成功", null);
        });
        m.put("comment/like", r -> {
            User u = accounts.need(r);
            Comment c = find(r.need("comment_id"));
            if (Boolean.parseBoolean(r.need("like"))) c.likedBy.add(u.id); else c.likedBy.remove(u.id);
            return new Req.Ok(c.likedBy.contains(u.id) ? "点赞成功" : "已取消点赞", null);
        });
        m.put("comment/detail", r -> {
            Comment c = find(r.need("comment_id"));
            User u = accounts.maybe(r);
            Data.Comic w = catalog.comic(c.workId);
            return Req.map("comment", comment(c, u, r), "book", Req.map("id", w.id, "title", w.title,
                    "describe", w.describe, "categories", w.categories, "vThumb", r.img(300, 400, w.color, "cover/" + w.id),
                    "isLike", u != null && u.follows.contains(w.id) ? 1 : 0));
        });
        m.put("comment/reply_list", r -> {
            Comment c = find(r.need("comment_id"));
            int limit = Math.max(1, Math.min(50, r.num("limit", 10)));
            int page = Math.max(1, r.num("page", 1));
            String at = r.str("reply_id");
            for (int i = 0; at != null && i < c.replies.size(); i++)
                if (c.replies.get(i).id.equals(at)) page = i / limit + 1;
            int from = Math.min(c.replies.size(), (page - 1) * limit);
            List<Object> list = c.replies.subList(from, Math.min(c.replies.size(), from + limit)).stream()
                    .map(x -> reply(x, r)).collect(Collectors.toList());
            return Req.map("page", page, "list", list);
        });
        m.put("comment/reply", r -> {
            User u = accounts.need(r);
            Comment c = find(r.need("comment_id"));
            Author to = null;
            String replyId = r.str("reply_id");
            if (replyId != null) {
                to = c.replies.stream().filter(x -> x.id.equals(replyId)).findFirst()
                        .orElseThrow(() -> new Req.Fail(404, "回复不存在")).from;
            }
            reply(c, author(u, r), to, content(r), now());
            return new Req.Ok("回复成功", null);
        });
    }

    private Comment add(String work, String chapter, String chapterTitle, Author author, String content, long time) {
        Comment c = new Comment();
        c.id = "c" + nextId++;
        c.workId = work;
        c.chapterId = chapter;
        c.chapterTitle = chapterTitle;
        c.author = author;
        c.content = content;
        c.time = time;
        byWork.computeIfAbsent(work, k -> new ArrayList<>()).add(c);
        byId.put(c.id, c);
        return c;
    }

    private void reply(Comment c, Author from, Author to, String content, long time) {
        Reply x = new Reply();
        x.id = "r" + nextId++;
        x.commentId = c.id;
        x.from = from;
        x.to = to;
        x.content = content;
        x.time = time;
        c.replies.add(x);
    }

    private Comment find(String id) {
        Comment c = byId.get(id);
        if (c == null) throw new Req.Fail(404, "评论不存在");
        return c;
    }

    /** The title of the comic's chapter, as comic/chapter_list names it. */
    private static String chapterTitle(Data.Comic w, String chapterId) {
        for (int i = 0; i < w.chapters.size(); i++)
            if ((w.id + String.format("%03d", i + 1)).equals(chapterId)) return "第" + (i + 1) + "话 " + w.chapters.get(i);
        throw new Req.Fail(404, "章节不存在");
    }

    private static String content(Req r) {
        String content = r.need("content");
        if (content.length() > 500) throw new Req.Fail(400, "内容不能超过500字");
        return content;
    }

    private static Author author(User u, Req r) {
        return new Author(u.id, u.username, u.thumb != null ? u.thumb : r.img(120, 120, "90a4ae", "avatar/" + u.id), u.vip() ? 2 : 1);
    }

    private static String avatar(Author a, Req r) {
        return a.avatar() != null ? a.avatar() : r.img(120, 120, "b0bec5", "avatar/" + a.id());
    }

    /** Comment as the app reads it. */
    private static Map<String, Object> comment(Comment c, User u, Req r) {
        return Req.map("id", c.id, "bookId", c.workId, "chapterId", c.chapterId, "chapterTitle", c.chapterTitle,
                "userId", c.author.id(), "userName", c.author.name(), "userAvatar", avatar(c.author, r),
                "commentTime", c.time, "content", c.content, "count", c.replies.size(),
                "isLike", u != null && c.likedBy.contains(u.id) ? 1 : 0, "likeCount", c.likes(), "level", c.author.level());
    }

    /** Reply as the app reads it. */
    private static Map<String, Object> reply(Reply x, Req r) {
        return Req.map("id", x.id, "commentId", x.commentId, "fromId", x.from.id(), "fromName", x.from.name(),
                "fromAvatar", avatar(x.from, r), "toId", x.to == null ? null : x.to.id(),
                "toName", x.to == null ? null : x.to.name(), "content", x.content, "replyTime", x.time,
                "isLike", 0, "likeCount", 0, "level", x.from.level());
    }

    private static long now() { return System.currentTimeMillis() / 1000; }

    private static List<Seed> seeds() {
        try (Reader in = new InputStreamReader(Comments.class.getResourceAsStream("comments.json"), StandardCharsets.UTF_8)) {
            return BackendServer.GSON.fromJson(in, new TypeToken<List<Seed>>() {}.getType());
        } catch (Exception e) {
            throw new IllegalStateException("cannot read comments.json", e);
        }
    }
}
