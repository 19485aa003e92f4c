// Stands in for the comic part of the app's backend HTTP API (which can't be had here): search,
// comic details, chapters (locked until bought), purchases, home lists, categories and the
// user's shelf, plus the solid-colour placeholder PNGs that play covers and pages.
package stub.backend;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

final class Catalog {
    record Chapter(String id, Data.Comic comic, int no, String title, int price) {}

    private static final Pattern IMG = Pattern.compile("img/(\\d{1,4})x(\\d{1,4})/([0-9a-f]{6})/[A-Za-z0-9_/-]+\\.png");
    private final Data data;
    private final Accounts accounts;
    private final Map<String, Data.Comic> comics = new LinkedHashMap<>();
    private final Map<String, List<Chapter>> chapters = new LinkedHashMap<>();
    private final Map<String, byte[]> pngs = new LinkedHashMap<>(16, 0.75f, true) {
        @Override protected boolean removeEldestEntry(Map.Entry<String, byte[]> e) { return size() > 64; }
    };

    Catalog(Data data, Accounts accounts) {
        this.data = data;
        this.accounts = accounts;
        for (Data.Comic c : data.comics) {
            comics.put(c.id, c);
            List<Chapter> list = new ArrayList<>();
            for (int i = 0; i < c.chapters.size(); i++)
                list.add(new Chapter(c.id + String.format("%03d", i + 1), c, i + 1,
                        "第" + (i + 1) + "话 " + c.chapters.get(i), i < c.free ? 0 : c.price));
            chapters.put(c.id, list);
        }
    }

    void routes(Map<String, BackendServer.Handler> m) {
        m.put("search_recommend", r -> {
            List<Data.Comic> hot = byHeat(data.comics);
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < Math.min(6, hot.size()); i++) out.add(banner(hot.get(i), i, false, r));
            return out;
        });
        m.put("search", r -> {
            String q = r.need("value").toLowerCase();
            User u = accounts.maybe(r);
            return r.page(data.comics.stream().filter(c -> c.title.toLowerCase().contains(q)
                            || c.author.toLowerCase().contains(q) || c.categories.contains(q))
                    .map(c -> comic(c, u, r)).collect(Collectors.toList()));
        });
        m.put("comic/detail", r -> comic(comic(r.need("work_id")), accounts.maybe(r), r));
        m.put("comic/chapter_list", r -> {
            User u = accounts.maybe(r);
            return chapters.get(comic(r.need("work_id")).id).stream().map(ch -> Req.map("id", ch.id, "work_id", ch.comic.id,
                    "chapter_id", ch.id, "title", ch.title, "thumb", r.img(240, 160, shade(ch.comic.color, ch.no), "thumb/" + ch.id),
                    "status", ch.price > 0 ? 1 : 0, "is_buy", buyState(u, ch), "is_read", u != null && u.read.contains(ch.id) ? 1 : 0,
                    "price", ch.price)).collect(Collectors.toList());
        });
        m.put("comic/chapter_detail", r -> {
            Chapter ch = chapter(r.need("work_id"), r.need("chapter_id"));
            User u = accounts.maybe(r);
            boolean open = ch.price == 0 || buyState(u, ch) > 0;
            List<Object> pages = new ArrayList<>();
            if (open) {
                for (int p = 1; p <= ch.comic.pages; p++)
                    pages.add(Req.map("type", 0, "url", r.img(720, 1000, shade(ch.comic.color, ch.no + p), "page/" + ch.id + "/" + p),
                            "width", 720, "height", 1000));
                if (u != null) u.markRead(ch.id);
            }
            List<Chapter> all = chapters.get(ch.comic.id);
            return Req.map("work_id", ch.comic.id, "chapter_id", ch.id, "title", ch.title, "comic_title", ch.comic.title,
                    "status", ch.price > 0 ? 1 : 0, "is_buy", buyState(u, ch), "lock", open ? 0 : 1, "price", ch.price,
                    "score", u == null ? 0 : u.score,
                    "prev_id", ch.no > 1 ? all.get(ch.no - 2).id : "", "next_id", ch.no < all.size() ? all.get(ch.no).id : "",
                    "content", pages);
        });
        m.put("comic/chapter_buy", r -> {
            User u = accounts.need(r);
            Chapter ch = chapter(r.need("work_id"), r.need("chapter_id"));
            if (ch.price == 0) throw new Req.Fail(400, "免费章节无需购买");
            if (buyState(u, ch) > 0) return new Req.Ok("已购买", String.valueOf(u.score));
            if (u.score < ch.price) throw new Req.Fail(400, "金币不足，请先充值");
            u.score -= ch.price;
            u.bought.add(ch.id);
            return new Req.Ok("购买成功", String.valueOf(u.score));
        });
        m.put("comic/like", r -> {
            User u = accounts.maybe(r);
            return byHeat(data.comics).stream().filter(c -> u == null || !u.follows.contains(c.id)).limit(6)
                    .map(c -> comic(c, u, r)).collect(Collectors.toList());
        });
        m.put("home/banner", r -> {
            List<String> ids = data.banners.get(String.valueOf(r.needNum("plat")));
            List<Object> out = new ArrayList<>();
            if (ids != null) for (int i = 0; i < ids.size(); i++) out.add(banner(comics.get(ids.get(i)), i, true, r));
            return out;
        });
        m.put("home/recommend", r -> {
            int plat = r.needNum("plat");
            return data.sections.stream().filter(s -> s.plat == plat).map(s -> Req.map("id", s.id, "title", s.title,
                    "icon", r.img(48, 48, "ff7043", "icon/" + s.id), "styleType", s.styleType,
                    "list", banners(s.comics.subList(0, Math.min(6, s.comics.size())), 0, r))).collect(Collectors.toList());
        });
        m.put("home/recommend_list", r -> {
            String id = r.need("id");
            Data.Section s = data.sections.stream().filter(x -> x.id.equals(id)).findFirst()
                    .orElseThrow(() -> new Req.Fail(404, "推荐不存在"));
            List<Object> all = banners(s.comics, 0, r);
            return r.slice(all);
        });
        m.put("free/book", r -> {
            User u = accounts.maybe(r);
            return r.page(data.comics.stream().filter(this::allFree).map(c -> comic(c, u, r)).collect(Collectors.toList()));
        });
        m.put("comic/category", r -> data.categories);
        m.put("comic/category_detail", r -> {
            int id = r.num("id", 0), free = r.num("free", 0), status = r.num("status", 0), hot = r.num("hot", 2);
            String name = id == 0 ? null : data.categories.stream().filter(c -> c.id == id).map(c -> c.name).findFirst()
                    .orElseThrow(() -> new Req.Fail(404, "分类不存在"));
            if (free != 0 && free != 2 && free != 3) throw new Req.Fail(400, "参数错误 free");
            if (status != 0 && status != 1 && status != 2) throw new Req.Fail(400, "参数错误 status");
            User u = accounts.maybe(r);
            List<Data.Comic> list = hot == 1 ? byHeat(data.comics) : newest();
            return r.page(list.stream().filter(c -> name == null || c.categories.contains(name))
                    .filter(c -> free == 0 || (free == 2) == allFree(c))
                    .filter(c -> status == 0 || (status == 1) == (c.isEnd == 1))
                    .map(c -> comic(c, u, r)).collect(Collectors.toList()));
        });
        m.put("comic/follow", r -> {
            User u = accounts.need(r);
            Data.Comic c = comic(r.need("work_id"));
            if (!u.follows.add(c.id)) return new Req.Ok("已在书架", c.id);
            return new Req.Ok("已加入书架", c.id);
        });
        m.put("comic/unfollow", r -> {
            User u = accounts.need(r);
            Data.Comic c = comic(r.need("work_id"));
            if (!u.follows.remove(c.id)) throw new Req.Fail(400, "未收藏该作品");
            return new Req.Ok("已移出书架", c.id);
        });
        m.put("comic/batch_unfollow", r -> {
            User u = accounts.need(r);
            List<String> ids = Arrays.stream(r.need("word_ids").split(",")).map(String::trim)
                    .filter(s -> !s.isEmpty()).collect(Collectors.toList());
            int n = 0;
            for (String id : ids) if (u.follows.remove(id)) n++;
            return new Req.Ok("已移出" + n + "部作品", String.valueOf(n));
        });
        m.put("comic/my_comic", r -> {
            User u = accounts.need(r);
            List<String> ids = new ArrayList<>(u.follows);
            List<Object> list = new ArrayList<>();
            for (int i = ids.size() - 1; i >= 0; i--) list.add(comic(comics.get(ids.get(i)), u, r));
            return r.page(list);
        });
    }

    /** A solid-colour PNG for "img/WxH/rrggbb/name.png", or null for any other path. */
    synchronized byte[] image(String path) {
        Matcher m = IMG.matcher(path);
        if (!m.matches()) return null;
        int w = Integer.parseInt(m.group(1)), h = Integer.parseInt(m.group(2));
        if (w < 1 || h < 1 || w > 2000 || h > 2000) return null;
        return pngs.computeIfAbsent(w + "x" + h + "/" + m.group(3), k -> {
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            Arrays.fill(((DataBufferInt) img.getRaster().getDataBuffer()).getData(), Integer.parseInt(m.group(3), 16));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return out.toByteArray();
        });
    }

    Data.Comic comic(String id) {
        Data.Comic c = comics.get(id);
        if (c == null) throw new Req.Fail(404, "作品不存在");
        return c;
    }

    /** Comic as the app reads it. */
    private Map<String, Object> comic(Data.Comic c, User u, Req r) {
        List<Chapter> all = chapters.get(c.id);
        return Req.map("id", c.id, "title", c.title, "author", c.author, "describe", c.describe,
                "vThumb", r.img(300, 400, c.color, "cover/" + c.id), "hThumb", r.img(750, 400, c.color, "banner/" + c.id),
                "heat", c.heat, "categories", c.categories, "isEnd", c.isEnd, "isFollow", u != null && u.follows.contains(c.id) ? 1 : 0,
                "chapterCount", all.size(), "lastChapter", all.get(all.size() - 1).title);
    }

    /** BannerInfo as the app reads it; position is the 0-based rank. */
    private Map<String, Object> banner(Data.Comic c, int position, boolean wide, Req r) {
        return Req.map("id", c.id, "bookId", c.id, "title", c.title, "desc", c.describe,
                "thumb", wide ? r.img(750, 400, c.color, "banner/" + c.id) : r.img(300, 400, c.color, "cover/" + c.id),
                "categories", c.categories, "position", position, "type", 1, "url", "");
    }

    private List<Object> banners(List<String> ids, int from, Req r) {
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) out.add(banner(comics.get(ids.get(i)), from + i, false, r));
        return out;
    }

    private Chapter chapter(String workId, String chapterId) {
        return chapters.get(comic(workId).id).stream().filter(ch -> ch.id.equals(chapterId)).findFirst()
                .orElseThrow(() -> new Req.Fail(404, "章节不存在"));
    }

    /** ChapterList.is_buy: 1 bought, 2 free for a VIP, 0 otherwise (free chapters: 0). */
    private static int buyState(User u, Chapter ch) {
        if (u == null || ch.price == 0) return 0;
        return u.bought.contains(ch.id) ? 1 : u.vip() ? 2 : 0;
    }

    private boolean allFree(Data.Comic c) { return c.free >= c.chapters.size(); }

    private static List<Data.Comic> byHeat(List<Data.Comic> list) {
        List<Data.Comic> out = new ArrayList<>(list);
        out.sort(Comparator.comparingLong((Data.Comic c) -> c.heat).reversed());
        return out;
    }

    private List<Data.Comic> newest() {  // newer comics have higher ids
        List<Data.Comic> out = new ArrayList<>(data.comics);
        out.sort(Comparator.comparingInt((Data.Comic c) -> Integer.parseInt(c.id)).reversed());
        return out;
    }

    /** The colour lightened a little by step, so neighbouring pages differ. */
    private static String shade(String rgb, int step) {
        int v = Integer.parseInt(rgb, 16), f = (step % 5) * 20;
        int r = (v >> 16) & 255, g = (v >> 8) & 255, b = v & 255;
        return String.format("%02x%02x%02x", r + (255 - r) * f / 100, g + (255 - g) * f / 100, b + (255 - b) * f / 100);
    }
}
