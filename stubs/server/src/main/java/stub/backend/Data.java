// Stands in for the content of the app's backend HTTP API (which can't be had here): the shipped
// catalogue (data.json) of comics, categories, home sections, ads, pay items, tasks and notices.
package stub.backend;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

final class Data {
    static final class Comic {
        String id, title, author, describe, color;
        List<String> categories, chapters;
        int isEnd, free, price, pages; // chapters before index `free` cost 0, the rest `price` coins
        long heat;
    }
    static final class Category { int id; String name; }
    static final class Section { String id, title; int plat, styleType; List<String> comics; }
    static final class Ad { String id, title, color, bookId; }
    static final class PayItem { int type, is_first, coins, days; String title, price, send_coin, center_info; }
    static final class Task { String task_id, group, title, desc, highlight, check; int coin, max_num; boolean daily; }
    static final class Note { String title, content, date; }

    String serviceQQ;
    List<Category> categories;
    List<Comic> comics;
    Map<String, List<String>> banners;
    List<Section> sections;
    Map<String, List<Ad>> ads;
    List<PayItem> pay;
    List<Task> tasks;
    List<String> signScores;
    List<Note> messages;

    static Data load() {
        try (Reader in = new InputStreamReader(Data.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            return BackendServer.GSON.fromJson(in, Data.class);
        } catch (Exception e) {
            throw new IllegalStateException("cannot read data.json", e);
        }
    }
}
