// Part of the replacement server for the app's unavailable backend: video lectures, books and past papers.
package replacement.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Lectures (lessons.example, lectures.example), books (apps.books-portal.example) and past papers
 * (m.learning-portal.example/API/, the ApiClient base AccountsApi uses). Seed data: data/study.json.
 * Shapes: stubs/server/SHAPES-tests-study.md.
 */
final class StudyApi {

    static final String LESSONS = "lessons.example/appservices.asmx/";
    static final String LECTURES = "lectures.example/appservices.asmx/";
    static final String EMBED = "https://lectures.example/embed/lecture.aspx?id=";
    static final String BOOKS = "apps.books-portal.example/";
    static final String BOOK_PDF = "https://apps.books-portal.example/books/pdf/";
    static final String API = "m.learning-portal.example/API/";
    static final String PAPER_PDF = "https://m.learning-portal.example/API/PastPapers/pdf/";
    static final String SUBJECT_ICONS = "https://media.example/images/subjecticons/";

    static JsonObject data;
    /** lecture id -> {lecture, topic, chapter, subject} */
    static final Map<Integer, JsonObject[]> lectures = new LinkedHashMap<>();
    static final Map<String, Integer> tutorIds = new LinkedHashMap<>();

    static void register(Server s) {
        load();
        s.route("GET", LESSONS + "GetAllSubjectsByClass", StudyApi::lectureSubjects);
        s.route("GET", LESSONS + "GetAllChapterBySubject", StudyApi::lectureChapters);
        s.route("GET", LECTURES + "GetAllTopicsByChapter", StudyApi::topics);
        s.route("GET", "lectures.example/embed/lecture.aspx", StudyApi::embedPage);
        s.route("GET", "old.tutor-service.example/appservices.asmx/GetAllLectureResourcesandPointsByLecture", StudyApi::points);
        s.route("GET", BOOKS + "getbooks", StudyApi::books);
        s.route("GET", BOOKS + "getchapters", StudyApi::bookChapters);
        s.route("GET", BOOKS + "books/pdf/*", StudyApi::bookPdf);
        s.route("GET", API + "GetSubjectByClassIdBoardId", StudyApi::paperSubjects);
        s.route("GET", API + "GetPastPaperGroups", StudyApi::paperGroups);
        s.route("GET", API + "PastPapers/pdf/*", StudyApi::paperPdf);
    }

    static synchronized void load() {
        if (data != null) return;
        data = Store.load("study.json").getAsJsonObject();
        for (JsonElement se : data.getAsJsonArray("lectureSubjects")) {
            JsonObject sub = se.getAsJsonObject();
            for (JsonElement ce : sub.getAsJsonArray("chapters")) {
                JsonObject ch = ce.getAsJsonObject();
                for (JsonElement te : ch.getAsJsonArray("topics")) {
                    JsonObject topic = te.getAsJsonObject();
                    for (JsonElement le : topic.getAsJsonArray("lectures")) {
                        JsonObject lec = le.getAsJsonObject();
                        lectures.put(lec.get("id").getAsInt(), new JsonObject[]{lec, topic, ch, sub});
                        tutorIds.putIfAbsent(lec.get("tutor").getAsString(), tutorIds.size() + 1);
                    }
                }
            }
        }
    }

    // ------------------------------------------------------------------ lectures

    static JsonObject lectureSubject(int id) {
        for (JsonElement e : data.getAsJsonArray("lectureSubjects"))
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    static int videoCount(JsonObject chapterOrSubject) {
        int n = 0;
        if (chapterOrSubject.has("chapters")) {
            for (JsonElement c : chapterOrSubject.getAsJsonArray("chapters")) n += videoCount(c.getAsJsonObject());
        } else {
            for (JsonElement t : chapterOrSubject.getAsJsonArray("topics"))
                n += t.getAsJsonObject().getAsJsonArray("lectures").size();
        }
        return n;
    }

    // GET GetAllSubjectsByClass?Class=47 -> {"Subjects":[{"id","Name","Img","Title","Url","VideoCount"}]}
    static Object lectureSubjects(Request r) {
        JsonArray out = new JsonArray();
        JsonObject classes = data.getAsJsonObject("lectureClasses");
        String cls = r.param("Class", "");
        if (classes.has(cls)) {
            for (JsonElement idE : classes.getAsJsonArray(cls)) {
                JsonObject sub = lectureSubject(idE.getAsInt());
                if (sub == null) continue;
                String name = sub.get("Name").getAsString();
                JsonObject o = new JsonObject();
                o.addProperty("id", sub.get("id").getAsInt());
                o.addProperty("Name", name);
                o.addProperty("Title", sub.get("Title").getAsString());
                o.addProperty("Img", Store.imageUrl("lecture-subject-" + name));
                o.addProperty("Url", name.toLowerCase(Locale.ROOT) + "-9th-class-video-lectures");
                o.addProperty("VideoCount", videoCount(sub));
                o.addProperty("LectureVideos", videoCount(sub) + " Lectures");
                out.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.add("Subjects", out);
        return o;
    }

    // GET GetAllChapterBySubject?Subject=<id> -> {"Chapter":[{"id","Name","VideoCount"}]}
    static Object lectureChapters(Request r) {
        JsonArray out = new JsonArray();
        JsonObject sub = lectureSubject(r.intParam("Subject", -1));
        if (sub != null) {
            for (JsonElement ce : sub.getAsJsonArray("chapters")) {
                JsonObject ch = ce.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("id", ch.get("id").getAsInt());
                o.addProperty("Name", ch.get("Name").getAsString());
                o.addProperty("VideoCount", videoCount(ch));
                out.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.add("Chapter", out);
        return o;
    }

    static JsonObject lectureChapter(int id) {
        for (JsonElement se : data.getAsJsonArray("lectureSubjects"))
            for (JsonElement ce : se.getAsJsonObject().getAsJsonArray("chapters"))
                if (ce.getAsJsonObject().get("id").getAsInt() == id) return ce.getAsJsonObject();
        return null;
    }

    static int seconds(String mmss) {
        String[] p = mmss.split(":");
        return Integer.parseInt(p[0].trim()) * 60 + Integer.parseInt(p[1].trim());
    }

    static String mmss(int seconds) {
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * GET GetAllTopicsByChapter?Chapter=<id> -> {"Teachers":[{"TName"}],"Topic":[{"id","Name","TopicNumber",
     * "TopicTimeTotal","TutorsWithLectures":[{"TutorName","TutorID","TutorImage","Lectures":[{"id","Name",
     * "TopicName","EmbedCode","Duration"}]}]}]}. Teachers: every tutor of the chapter, in order of appearance.
     */
    static Object topics(Request r) {
        JsonArray teachers = new JsonArray();
        JsonArray topics = new JsonArray();
        JsonObject ch = lectureChapter(r.intParam("Chapter", -1));
        if (ch != null) {
            List<String> names = new ArrayList<>();
            for (JsonElement te : ch.getAsJsonArray("topics")) {
                JsonObject topic = te.getAsJsonObject();
                Map<String, JsonArray> byTutor = new LinkedHashMap<>();
                int total = 0;
                for (JsonElement le : topic.getAsJsonArray("lectures")) {
                    JsonObject lec = le.getAsJsonObject();
                    String tutor = lec.get("tutor").getAsString();
                    if (!names.contains(tutor)) names.add(tutor);
                    int id = lec.get("id").getAsInt();
                    JsonObject l = new JsonObject();
                    l.addProperty("id", id);
                    l.addProperty("Name", lec.get("Name").getAsString());
                    l.addProperty("TopicName", topic.get("Name").getAsString());
                    l.addProperty("EmbedCode", "<iframe width=\"560\" height=\"315\" src=\"" + EMBED + id
                            + "\" frameborder=\"0\" allowfullscreen></iframe>");
                    l.addProperty("Duration", lec.get("duration").getAsString());
                    byTutor.computeIfAbsent(tutor, k -> new JsonArray()).add(l);
                    total += seconds(lec.get("duration").getAsString());
                }
                JsonArray tutors = new JsonArray();
                for (Map.Entry<String, JsonArray> e : byTutor.entrySet()) {
                    JsonObject t = new JsonObject();
                    t.addProperty("TutorName", e.getKey());
                    t.addProperty("TutorID", tutorIds.get(e.getKey()));
                    t.addProperty("TutorImage", Store.imageUrl("tutor-" + e.getKey()));
                    t.add("Lectures", e.getValue());
                    tutors.add(t);
                }
                JsonObject o = new JsonObject();
                o.addProperty("id", topic.get("id").getAsInt());
                o.addProperty("Name", topic.get("Name").getAsString());
                o.addProperty("TopicNumber", topic.get("TopicNumber").getAsString());
                o.addProperty("TopicTimeTotal", mmss(total));
                o.add("TutorsWithLectures", tutors);
                topics.add(o);
            }
            for (String n : names) {
                JsonObject t = new JsonObject();
                t.addProperty("TName", n);
                teachers.add(t);
            }
        }
        JsonObject o = new JsonObject();
        o.add("Teachers", teachers);
        o.add("Topic", topics);
        return o;
    }

    static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // GET embed/lecture.aspx?id=<lecture id>: the page the lecture's iframe src points at.
    static Object embedPage(Request r) {
        JsonObject[] l = lectures.get(r.intParam("id", -1));
        if (l == null) return Reply.of(404, "text/html; charset=utf-8",
                "<html><body><p>Lecture not found</p></body></html>".getBytes(StandardCharsets.UTF_8));
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\">")
                .append("<title>").append(html(l[0].get("Name").getAsString())).append("</title></head><body>")
                .append("<h2 id=\"lecture-title\">").append(html(l[0].get("Name").getAsString())).append("</h2>")
                .append("<p>").append(html(l[3].get("Title").getAsString())).append(" &middot; Chapter: ")
                .append(html(l[2].get("Name").getAsString())).append(" &middot; Topic ")
                .append(html(l[1].get("TopicNumber").getAsString())).append(" ").append(html(l[1].get("Name").getAsString()))
                .append("</p><p>Teacher: ").append(html(l[0].get("tutor").getAsString()))
                .append(" &middot; Duration ").append(html(l[0].get("duration").getAsString())).append("</p>")
                .append("<div style=\"background:#000;color:#fff;padding:40px;text-align:center\">Video lecture ")
                .append(l[0].get("id").getAsInt()).append("</div><h3>Key points</h3><ul>");
        for (JsonElement p : l[0].getAsJsonArray("points")) b.append("<li>").append(html(p.getAsString())).append("</li>");
        return b.append("</ul></body></html>").toString();
    }

    // GET GetAllLectureResourcesandPointsByLecture?Lecture=<id> -> {"Points":[{"Name"}]} (LectureActivity)
    static Object points(Request r) {
        JsonArray a = new JsonArray();
        JsonObject[] l = lectures.get(r.intParam("Lecture", -1));
        if (l != null) {
            for (JsonElement p : l[0].getAsJsonArray("points")) {
                JsonObject o = new JsonObject();
                o.addProperty("Name", p.getAsString());
                a.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", r.intParam("Lecture", -1));
        o.add("Points", a);
        return o;
    }

    // ------------------------------------------------------------------ books

    static boolean booksFor(Request r) {
        if (r.intParam("ClassID", -1) != 1) return false;
        String board = r.param("BoardID", "");
        if (board.isEmpty() || board.equals("0")) return true; // no board chosen yet: the common books
        for (JsonElement b : data.getAsJsonArray("bookBoards")) if (b.getAsString().equals(board)) return true;
        return false;
    }

    static String boardName(String id) {
        try {
            JsonObject b = Store.board(Integer.parseInt(id.trim()));
            return b == null ? "" : Store.str(b, "Name");
        } catch (NumberFormatException e) {
            return "";
        }
    }

    static String pdfName(JsonObject book, JsonObject ch, String medium) {
        return book.get("SubjectID").getAsInt() + "-ch" + ch.get("ChapterNumber").getAsInt() + "-" + medium + ".pdf";
    }

    /** One BooksDs. EnglishMedium/UrduMedium are PDF urls, absent (null) where that medium has no book. */
    static JsonObject bookRow(JsonObject book, JsonObject ch, Request r) {
        JsonObject o = new JsonObject();
        o.addProperty("ChapterID", ch.get("ChapterID").getAsInt());
        o.addProperty("ChapterName", ch.get("ChapterName").getAsString());
        o.addProperty("ChapterNumber", ch.get("ChapterNumber").getAsInt());
        List<String> media = new ArrayList<>();
        for (JsonElement m : ch.getAsJsonArray("media")) media.add(m.getAsString());
        o.addProperty("LanguageMedium", media.size() == 2 ? "Both" : media.contains("en") ? "English" : "Urdu");
        if (media.contains("en")) o.addProperty("EnglishMedium", BOOK_PDF + pdfName(book, ch, "en"));
        if (media.contains("ur")) o.addProperty("UrduMedium", BOOK_PDF + pdfName(book, ch, "ur"));
        String board = r.param("BoardID", "");
        o.addProperty("BoardID", r.intParam("BoardID", 0));
        o.addProperty("BoardName", boardName(board));
        o.addProperty("SubjectID", book.get("SubjectID").getAsInt());
        o.addProperty("SubjectName", book.get("SubjectName").getAsString());
        o.addProperty("Image", book.get("Image").getAsString());
        o.addProperty("SortOrder", ch.get("ChapterNumber").getAsInt());
        return o;
    }

    // GET getbooks?ClassID=1&BoardID=<id> -> [[BooksDs of subject 1], [BooksDs of subject 2], ...]
    static Object books(Request r) {
        JsonArray out = new JsonArray();
        if (booksFor(r)) {
            for (JsonElement be : data.getAsJsonArray("books")) {
                JsonObject book = be.getAsJsonObject();
                JsonArray rows = new JsonArray();
                for (JsonElement ce : book.getAsJsonArray("chapters")) rows.add(bookRow(book, ce.getAsJsonObject(), r));
                out.add(rows);
            }
        }
        return out.toString();
    }

    // GET getchapters?ClassID=1&BoardID=<id>&chapterName=<SubjectName> -> [BooksDs, ...]
    static Object bookChapters(Request r) {
        JsonArray out = new JsonArray();
        String subject = r.param("chapterName", "").replaceAll("^\"+|\"+$", "").trim();
        if (booksFor(r)) {
            for (JsonElement be : data.getAsJsonArray("books")) {
                JsonObject book = be.getAsJsonObject();
                if (!book.get("SubjectName").getAsString().equalsIgnoreCase(subject)) continue;
                for (JsonElement ce : book.getAsJsonArray("chapters")) out.add(bookRow(book, ce.getAsJsonObject(), r));
            }
        }
        return out.toString();
    }

    // GET books/pdf/<subjectId>-ch<n>-<en|ur>.pdf -> a PDF of that chapter
    static Object bookPdf(Request r) {
        String file = r.path().substring(r.path().lastIndexOf('/') + 1);
        for (JsonElement be : data.getAsJsonArray("books")) {
            JsonObject book = be.getAsJsonObject();
            for (JsonElement ce : book.getAsJsonArray("chapters")) {
                JsonObject ch = ce.getAsJsonObject();
                for (JsonElement m : ch.getAsJsonArray("media")) {
                    if (!pdfName(book, ch, m.getAsString()).equalsIgnoreCase(file)) continue;
                    List<String> lines = new ArrayList<>();
                    lines.add(book.get("SubjectName").getAsString() + " - 9th Class Textbook ("
                            + (m.getAsString().equals("en") ? "English" : "Urdu") + " Medium)");
                    lines.add("");
                    lines.add("Chapter " + ch.get("ChapterNumber").getAsInt() + ": " + ch.get("ChapterName").getAsString());
                    lines.add("");
                    TestsApi.load();
                    for (TestsApi.Subject s : TestsApi.subjects) {
                        for (TestsApi.Chapter c : s.chapters) {
                            if (c.id != ch.get("ChapterID").getAsInt()) continue;
                            lines.add("Review questions");
                            int n = 1;
                            for (TestsApi.Written w : c.shorts) lines.add((n++) + ". " + w.q);
                            for (TestsApi.Written w : c.longs) lines.add((n++) + ". " + w.q);
                        }
                    }
                    return Reply.of(200, "application/pdf", pdf(lines));
                }
            }
        }
        return Reply.text(404, "No such book chapter: " + file);
    }

    // ------------------------------------------------------------------ past papers

    static JsonObject pastPapers() {
        return data.getAsJsonObject("pastPapers");
    }

    static JsonObject paperSubject(String medium, String subjectId) {
        JsonObject byMedium = pastPapers().getAsJsonObject("subjectsByMedium");
        if (!byMedium.has(medium)) return null;
        for (JsonElement e : byMedium.getAsJsonArray(medium))
            if (e.getAsJsonObject().get("ID").getAsString().equals(subjectId)) return e.getAsJsonObject();
        return null;
    }

    static boolean knownBoard(String id) {
        return !boardName(id).isEmpty();
    }

    // GET GetSubjectByClassIdBoardId?ClassID=1&BoardID=<id>&MediumID=<2|3> -> {"subjects":[SubjectListDM]}
    static Object paperSubjects(Request r) {
        JsonArray out = new JsonArray();
        String board = r.param("BoardID", "").trim();
        String medium = r.param("MediumID", "").trim();
        JsonObject byMedium = pastPapers().getAsJsonObject("subjectsByMedium");
        if ("1".equals(r.param("ClassID", "").trim()) && knownBoard(board) && byMedium.has(medium)) {
            for (JsonElement e : byMedium.getAsJsonArray(medium)) {
                JsonObject s = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("ID", s.get("ID").getAsString());
                o.addProperty("Name", s.get("Name").getAsString());
                o.addProperty("Image", s.get("icon").getAsString());
                o.addProperty("Url", SUBJECT_ICONS + s.get("icon").getAsString());
                o.addProperty("ClassId", "1");
                o.addProperty("Institute", boardName(board));
                o.addProperty("boardID", board);
                o.addProperty("medium", medium);
                out.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.add("subjects", out);
        return o;
    }

    static String paperId(String board, String subject, String medium, String year, int group) {
        return board + "-" + subject + "-" + medium + "-" + year + "-" + group;
    }

    /**
     * GET GetPastPaperGroups?InstituteID=<board>&ClassID=1&SubjectID=<id>&LanguageID=<2|3> ->
     * {"Years":[{"Year","Groups":[{"ImageName","PastPaperId","PastPaperType","QuestionType","TypeName",
     * "PDF","PastPaperImagesUrl"}]}]} newest year first; empty Years for an unknown board/subject/medium.
     */
    static Object paperGroups(Request r) {
        JsonArray years = new JsonArray();
        String board = r.param("InstituteID", "").trim();
        String subject = r.param("SubjectID", "").trim();
        String medium = r.param("LanguageID", "").trim();
        JsonObject pp = pastPapers();
        JsonObject sub = paperSubject(medium, subject);
        if ("1".equals(r.param("ClassID", "").trim()) && knownBoard(board) && sub != null) {
            String groupTwoFrom = pp.get("groupTwoFrom").getAsString();
            for (JsonElement ye : pp.getAsJsonArray("years")) {
                String year = ye.getAsString();
                JsonArray groups = new JsonArray();
                int gi = 0;
                for (JsonElement ge : pp.getAsJsonArray("groups")) {
                    gi++;
                    JsonObject g = ge.getAsJsonObject();
                    if (g.get("TypeName").getAsString().equals("Group II") && year.compareTo(groupTwoFrom) < 0) continue;
                    String id = paperId(board, subject, medium, year, gi);
                    JsonArray images = new JsonArray();
                    // page URLs end in large/<file>: the app's page list shows what follows "large/"
                    for (int p = 1; p <= g.get("pages").getAsInt(); p++) images.add(Store.imageUrl("past-paper-" + id + "-p" + p).replace("/img/", "/img/large/"));
                    JsonObject o = new JsonObject();
                    o.addProperty("ImageName", images.get(0).getAsString());
                    o.addProperty("PastPaperId", id);
                    o.addProperty("PastPaperType", g.get("PastPaperType").getAsString());
                    o.addProperty("QuestionType", g.get("QuestionType").getAsString());
                    o.addProperty("TypeName", g.get("TypeName").getAsString());
                    o.addProperty("PDF", PAPER_PDF + id + ".pdf");
                    o.add("PastPaperImagesUrl", images);
                    groups.add(o);
                }
                JsonObject y = new JsonObject();
                y.addProperty("Year", year);
                y.add("Groups", groups);
                years.add(y);
            }
        }
        JsonObject o = new JsonObject();
        o.add("Years", years);
        return o;
    }

    // GET PastPapers/pdf/<board>-<subject>-<medium>-<year>-<group>.pdf -> a PDF cover of that paper
    static Object paperPdf(Request r) {
        String file = r.path().substring(r.path().lastIndexOf('/') + 1);
        String[] p = file.replaceAll("(?i)\\.pdf$", "").split("-");
        JsonObject pp = pastPapers();
        if (p.length == 5 && knownBoard(p[0])) {
            JsonObject sub = paperSubject(p[2], p[1]);
            int gi;
            try {
                gi = Integer.parseInt(p[4]);
            } catch (NumberFormatException e) {
                gi = 0;
            }
            boolean yearOk = false;
            for (JsonElement y : pp.getAsJsonArray("years")) yearOk |= y.getAsString().equals(p[3]);
            JsonArray groups = pp.getAsJsonArray("groups");
            if (sub != null && yearOk && gi >= 1 && gi <= groups.size()) {
                JsonObject g = groups.get(gi - 1).getAsJsonObject();
                List<String> lines = new ArrayList<>();
                lines.add(boardName(p[0]) + " - 9th Class Annual Examination " + p[3]);
                lines.add(sub.get("Name").getAsString() + " (" + (p[2].equals("2") ? "English" : "Urdu") + " Medium)");
                lines.add(g.get("TypeName").getAsString() + " - " + g.get("QuestionType").getAsString().replace("Type", ""));
                lines.add("Pages: " + g.get("pages").getAsInt());
                return Reply.of(200, "application/pdf", pdf(lines));
            }
        }
        return Reply.text(404, "No such past paper: " + file);
    }

    // ------------------------------------------------------------------ a one-page text PDF

    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 16 TL 50 800 Td\n");
        for (String line : lines) {
            String l = line;
            do {
                String part = l.length() > 85 ? l.substring(0, l.lastIndexOf(' ', 85) > 0 ? l.lastIndexOf(' ', 85) : 85) : l;
                l = l.substring(part.length()).trim();
                StringBuilder esc = new StringBuilder();
                for (char c : part.toCharArray()) {
                    if (c == '(' || c == ')' || c == '\\') esc.append('\\');
                    esc.append(c < 32 || c > 126 ? '?' : c);
                }
                text.append('(').append(esc).append(") Tj T*\n");
            } while (!l.isEmpty());
        }
        text.append("ET");
        String stream = text.toString();
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objs.length; i++) {
            offsets.add(out.size());
            write(out, (i + 1) + " 0 obj\n" + objs[i] + "\nendobj\n");
        }
        int xref = out.size();
        StringBuilder x = new StringBuilder("xref\n0 " + (objs.length + 1) + "\n0000000000 65535 f \n");
        for (int off : offsets) x.append(String.format(Locale.ROOT, "%010d 00000 n \n", off));
        x.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        write(out, x.toString());
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.ISO_8859_1);
        out.write(b, 0, b.length);
    }
}
