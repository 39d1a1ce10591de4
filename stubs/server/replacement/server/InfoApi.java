// Part of the replacement server for the app's unavailable backend: date sheets, results, position holders, news.
package replacement.server;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class InfoApi {

    static final String NEWS_DETAIL = "https://m.learning-portal.example/API/News/NewsDetail?NewsID=";
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);

    private static List<JsonObject> dateSheets;
    private static List<JsonObject> results;
    private static List<JsonObject> news;
    private static final Map<Integer, Integer> newsViews = new HashMap<>();

    static void register(Server s) {
        load();
        s.route("GET", "service.example/api/Result/resultservices.asmx/GetDateSheetDetail", InfoApi::dateSheet);
        s.route("GET", "results.example/api/Result/resultservices.asmx/GetResultDetail", InfoApi::result);
        s.route("GET", "results.example/api/result/resultservices.asmx/GetPositionHolderByUrl", InfoApi::positionHolders);
        s.route("GET", "m.learning-portal.example/API/News/GetNews", InfoApi::newsPage);
        s.route("GET", "m.learning-portal.example/API/News/NewsDetail", InfoApi::newsDetail);
        s.route("GET", "allresults.pk/*", InfoApi::onlinePage);
    }

    private static synchronized void load() {
        if (dateSheets != null) return;
        dateSheets = objects("datesheets.json");
        results = objects("results.json");
        news = objects("news.json");
        for (JsonObject n : news) newsViews.put(n.get("ID").getAsInt(), n.has("NewsViews") ? n.get("NewsViews").getAsInt() : 0);
    }

    private static List<JsonObject> objects(String file) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : Store.load(file).getAsJsonArray()) list.add(e.getAsJsonObject());
        return list;
    }

    // ------------------------------------------------------------------ date sheets and results

    /** Entries of that class (and board, when BoardID is a number), newest year first. */
    private static List<JsonObject> select(List<JsonObject> all, Request r) {
        String board = r.param("BoardID", "").trim();
        int classId = r.intParam("ClassID", -1);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all) {
            if (o.get("ClassID").getAsInt() != classId) continue;
            if (!board.isEmpty() && !board.equals(String.valueOf(o.get("BoardID").getAsInt()))) continue;
            out.add(o);
        }
        out.sort(Comparator.comparing((JsonObject o) -> Store.str(o, "Year"))
                .thenComparing(o -> o.get("ID").getAsInt()).reversed());
        return out;
    }

    /** One ResultDetailDs; positionHolderIsImage: date sheets name an image, results a page URL. */
    private static JsonObject detail(JsonObject o, boolean latest, boolean positionHolderIsImage) {
        JsonObject b = Store.board(o.get("BoardID").getAsInt());
        JsonObject board = new JsonObject();
        board.addProperty("ID", o.get("BoardID").getAsInt());
        board.addProperty("Name", b == null ? "" : Store.str(b, "Name"));
        board.addProperty("ImageName", b == null ? "" : Store.imageUrl(Store.str(b, "Image")));
        board.addProperty("ResultUrl", b == null ? "" : Store.str(b, "ResultUrl"));
        String ph = Store.str(o, "PositionHolder");
        if (positionHolderIsImage && !ph.isEmpty()) ph = Store.imageUrl(ph);
        if (!positionHolderIsImage && (!o.has("PositionHolders") || o.getAsJsonArray("PositionHolders").size() == 0)) ph = "";
        JsonObject d = new JsonObject();
        d.add("BoardInfo", board);
        d.addProperty("isLatest", latest);
        d.addProperty("Heading", Store.str(o, "Heading"));
        d.addProperty("OnlineLink", Store.str(o, "OnlineLink"));
        d.addProperty("Status", Store.str(o, "Status"));
        d.addProperty("ExpectedDate", Store.str(o, "ExpectedDate"));
        d.addProperty("TypeName", Store.str(o, "TypeName"));
        d.addProperty("Year", Store.str(o, "Year"));
        d.addProperty("Desc", Store.str(o, "Desc"));
        d.addProperty("Note", Store.str(o, "Note"));
        d.addProperty("PositionHolder", ph);
        d.addProperty("ClassImage", Store.imageUrl(Store.str(o, "ClassImage").isEmpty() ? "class-" + o.get("ClassID").getAsInt() : Store.str(o, "ClassImage")));
        d.addProperty("StatusID", o.get("StatusID").getAsInt());
        d.addProperty("ClassID", o.get("ClassID").getAsInt());
        return d;
    }

    /** Latest under key, the rest in "Archives"; nothing found -> {key:null,"Archives":[]}. */
    private static String reply(List<JsonObject> found, String key, boolean positionHolderIsImage) {
        JsonObject o = new JsonObject();
        JsonArray archives = new JsonArray();
        if (found.isEmpty()) {
            o.add(key, com.google.gson.JsonNull.INSTANCE);
        } else {
            o.add(key, detail(found.get(0), true, positionHolderIsImage));
            for (int i = 1; i < found.size(); i++) archives.add(detail(found.get(i), false, positionHolderIsImage));
        }
        o.add("Archives", archives);
        return new GsonBuilder().serializeNulls().disableHtmlEscaping().create().toJson(o);
    }

    // GET GetDateSheetDetail?BoardID=<id or empty>&ClassID=147 -> {"DateSheet":RD,"Archives":[RD]}
    static Object dateSheet(Request r) {
        return reply(select(dateSheets, r), "DateSheet", true);
    }

    // GET GetResultDetail?BoardID=<id or empty>&ClassID=1 -> {"Result":RD,"Archives":[RD]}
    static Object result(Request r) {
        return reply(select(results, r), "Result", false);
    }

    // GET GetPositionHolderByUrl?Url=<Result.PositionHolder> -> {"Data":{"Heading":..,"Detail":"<html>"}}
    static Object positionHolders(Request r) {
        String url = r.param("Url", "").trim();
        for (JsonObject o : results) {
            if (url.isEmpty() || !url.equalsIgnoreCase(Store.str(o, "PositionHolder")) || !o.has("PositionHolders")) continue;
            StringBuilder html = new StringBuilder("<table border=\"1\" cellpadding=\"4\"><tr><th>Position</th><th>Name</th><th>Marks</th><th>Institute</th></tr>");
            for (JsonElement e : o.getAsJsonArray("PositionHolders")) {
                JsonObject p = e.getAsJsonObject();
                html.append("<tr><td>").append(Store.str(p, "Position")).append("</td><td>").append(Store.str(p, "Name"))
                        .append("</td><td>").append(Store.str(p, "Marks")).append("</td><td>").append(Store.str(p, "Institute"))
                        .append("</td></tr>");
            }
            html.append("</table>");
            JsonObject data = new JsonObject();
            data.addProperty("Heading", "Position Holders - " + Store.str(o, "Heading"));
            data.addProperty("Detail", html.toString());
            JsonObject reply = new JsonObject();
            reply.add("Data", data);
            return reply;
        }
        return Reply.text(404, "No position holders at " + url);
    }

    // GET http://allresults.pk/<page> -> the page an OnlineLink of a date sheet or result points to
    static Object onlinePage(Request r) {
        String link = "http://allresults.pk" + r.path();
        List<JsonObject> all = new ArrayList<>(dateSheets);
        all.addAll(results);
        for (JsonObject o : all) {
            if (link.equalsIgnoreCase(Store.str(o, "OnlineLink"))) {
                return "<html><head><title>" + Store.str(o, "Heading") + "</title></head><body><h1>" + Store.str(o, "Heading")
                        + "</h1><p>" + Store.str(o, "Status") + " " + Store.str(o, "ExpectedDate") + "</p>" + Store.str(o, "Desc")
                        + Store.str(o, "Note") + "</body></html>";
            }
        }
        return Reply.of(404, "text/html; charset=utf-8", "<html><body>Page not found</body></html>".getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    // ------------------------------------------------------------------ news

    // GET News/GetNews?PageNo=<from 1>[&PageSize=10] (or Row=<from 0>) -> {"News":[..]} newest first
    static Object newsPage(Request r) {
        int page = r.param("PageNo") != null ? Math.max(1, r.intParam("PageNo", 1)) : Math.max(0, r.intParam("Row", 0)) + 1;
        int size = Math.max(1, r.intParam("PageSize", r.intParam("Top", 10)));
        List<JsonObject> sorted = new ArrayList<>(news);
        sorted.sort(Comparator.comparing((JsonObject o) -> Store.str(o, "Date")).thenComparing(o -> o.get("ID").getAsInt()).reversed());
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(sorted.size(), page * size); i++) list.add(newsItem(sorted.get(i)));
        JsonObject o = new JsonObject();
        o.add("News", list);
        return o;
    }

    private static JsonObject newsItem(JsonObject n) {
        int id = n.get("ID").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("ID", id);
        o.addProperty("Heading", Store.str(n, "Heading"));
        o.addProperty("Date", shown(Store.str(n, "Date")));
        o.addProperty("Thumbnail", Store.imageUrl(Store.str(n, "Image") + "-thumb"));
        o.addProperty("LargeImage", Store.imageUrl(Store.str(n, "Image")));
        o.addProperty("ShortDescription", Store.str(n, "ShortDescription"));
        o.addProperty("LongDescription", Store.str(n, "LongDescription"));
        synchronized (newsViews) {
            o.addProperty("NewsViews", newsViews.getOrDefault(id, 0));
        }
        o.addProperty("NewsUrl", NEWS_DETAIL + id);
        return o;
    }

    // GET News/NewsDetail?NewsID -> the news item as an HTML page (counts a view)
    static Object newsDetail(Request r) {
        int id = r.intParam("NewsID", -1);
        for (JsonObject n : news) {
            if (n.get("ID").getAsInt() != id) continue;
            synchronized (newsViews) {
                newsViews.merge(id, 1, Integer::sum);
            }
            return "<html><head><title>" + Store.str(n, "Heading") + "</title></head><body><h1>" + Store.str(n, "Heading")
                    + "</h1><p>" + shown(Store.str(n, "Date")) + "</p><img src=\"" + Store.imageUrl(Store.str(n, "Image"))
                    + "\"/>" + Store.str(n, "LongDescription") + "</body></html>";
        }
        return Reply.text(404, "No news item " + id);
    }

    private static String shown(String date) {
        try {
            return LocalDate.parse(date.length() > 10 ? date.substring(0, 10) : date).format(SHOWN);
        } catch (RuntimeException e) {
            return date;
        }
    }
}
