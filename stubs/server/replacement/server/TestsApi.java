// Part of the replacement server for the app's unavailable backend: online tests, results and top scores.
package replacement.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Online tests (tab 2 / TestActivity) on https://m.learning-portal.example/API/. Questions, chapters
 * and custom tests come from data/tests.json; results saved by the app are kept in memory. Subject
 * comments (GetCommentsByUrl, PostCommentWithAttachments) are FeedApi's. Shapes: stubs/server/SHAPES-tests-study.md.
 */
final class TestsApi {

    static final String BASE = "m.learning-portal.example/API/";
    static final String OTS = BASE + "ots/OTSFunctions.asmx/";
    static final String OTSNEW = BASE + "otsnew/OTSNEW.asmx/";
    static final String BRAINUP = BASE + "BrainUp_App/BrainUpFunctions.asmx/";

    // ------------------------------------------------------------------ model (from tests.json)

    static final class Mcq {
        int id;
        String q;
        List<String> options = new ArrayList<>();
        int answer; // 1-based
        Subject subject;
        Chapter chapter;

        int answerId(int option) {
            return id * 10 + option;
        }
    }

    static final class Written {
        int id;
        String q;
        String a;
    }

    static final class Chapter {
        int id;
        String name;
        String testUrl;
        Subject subject;
        final List<Mcq> mcqs = new ArrayList<>();
        final List<Written> shorts = new ArrayList<>();
        final List<Written> longs = new ArrayList<>();
    }

    static final class Subject {
        String name;
        final List<Integer> ids = new ArrayList<>();
        final List<String> urls = new ArrayList<>();
        final List<Chapter> chapters = new ArrayList<>();

        List<Mcq> allMcqs() {
            List<Mcq> all = new ArrayList<>();
            for (Chapter c : chapters) all.addAll(c.mcqs);
            return all;
        }
    }

    /** A test the app can take: a chapter, a whole subject (one per medium url) or a custom test. */
    static final class TestDef {
        String url;
        String title;
        String subjectName;
        long minutes;
        int questions;
        Subject subject;   // null for a custom test
        Chapter chapter;   // null unless a chapter test
        JsonObject quiz;   // custom tests only: the Quiz JSON
        final List<Mcq> pool = new ArrayList<>();
    }

    static final class Result {
        int id;
        int memberId;
        String testUrl;
        String testTitle;
        int obtained;
        int total;
        int attempted;
        long minutes;
        long seconds;
        String date;
        String message;
        String card;

        double percent() {
            return total == 0 ? 0 : obtained * 100.0 / total;
        }
    }

    static final List<Subject> subjects = new ArrayList<>();
    static final Map<String, TestDef> tests = new LinkedHashMap<>();
    static final Map<Integer, Mcq> mcqById = new HashMap<>();
    static final JsonArray categories = new JsonArray();
    static final List<Result> results = new ArrayList<>();
    static int marksPerQuestion = 1;
    static int passPercent = 33;
    static int nextResultId = 1;
    static final Random random = new Random();

    static void register(Server s) {
        load();
        s.route("GET", OTS + "GetAllChaptersBySubjectID", TestsApi::chapters);
        s.route("GET", OTS + "GetTopScrores", TestsApi::topScores);
        s.route("GET", OTS + "GetTestDetailByTestUrl", TestsApi::testDetail);
        s.route("GET", OTS + "SaveTest_N", TestsApi::saveTest);
        s.route("GET", OTSNEW + "GetSpecialTestQuestionsByCategoryUrl", TestsApi::testQuestions);
        s.route("GET", OTSNEW + "GetQuestionsBySubjectID", TestsApi::prepMcqs);
        s.route("GET", OTSNEW + "GetCustomTests", r -> {
            JsonObject o = new JsonObject();
            o.add("Categories", categories);
            return o;
        });
        s.route("GET", BRAINUP + "GetShortQuestionsBySubjectID", r -> written(r, false));
        s.route("GET", BRAINUP + "GetLongQuestionsBySubjectID", r -> written(r, true));
        s.route("GET", BRAINUP + "BrainUpAppPopularQuizes", TestsApi::popularQuizzes);
    }

    // ------------------------------------------------------------------ loading

    static synchronized void load() {
        if (!subjects.isEmpty()) return;
        JsonObject root = Store.load("tests.json").getAsJsonObject();
        marksPerQuestion = root.get("marksPerQuestion").getAsInt();
        passPercent = root.get("passPercent").getAsInt();
        long chapterMinutes = root.get("chapterTestMinutes").getAsLong();
        int fullBookQuestions = root.get("fullBookQuestions").getAsInt();
        long fullBookMinutes = root.get("fullBookMinutes").getAsLong();

        for (JsonElement se : root.getAsJsonArray("subjects")) {
            JsonObject so = se.getAsJsonObject();
            Subject sub = new Subject();
            sub.name = so.get("name").getAsString();
            for (JsonElement e : so.getAsJsonArray("ids")) sub.ids.add(e.getAsInt());
            for (JsonElement e : so.getAsJsonArray("urls")) sub.urls.add(e.getAsString());
            for (JsonElement ce : so.getAsJsonArray("chapters")) {
                JsonObject co = ce.getAsJsonObject();
                Chapter ch = new Chapter();
                ch.id = co.get("id").getAsInt();
                ch.name = co.get("name").getAsString();
                ch.testUrl = co.get("testUrl").getAsString();
                ch.subject = sub;
                for (JsonElement me : co.getAsJsonArray("mcqs")) {
                    JsonObject mo = me.getAsJsonObject();
                    Mcq m = new Mcq();
                    m.id = mo.get("id").getAsInt();
                    m.q = mo.get("q").getAsString();
                    for (JsonElement oe : mo.getAsJsonArray("options")) m.options.add(oe.getAsString());
                    m.answer = mo.get("answer").getAsInt();
                    m.subject = sub;
                    m.chapter = ch;
                    if (m.answer < 1 || m.answer > m.options.size())
                        throw new IllegalStateException("tests.json: question " + m.id + " has no option " + m.answer);
                    ch.mcqs.add(m);
                    mcqById.put(m.id, m);
                }
                for (JsonElement we : co.getAsJsonArray("short")) ch.shorts.add(written(we.getAsJsonObject()));
                for (JsonElement we : co.getAsJsonArray("long")) ch.longs.add(written(we.getAsJsonObject()));
                sub.chapters.add(ch);

                TestDef t = new TestDef();
                t.url = ch.testUrl;
                t.title = sub.name + " 9th Class - " + ch.name + " Test";
                t.subjectName = sub.name;
                t.minutes = chapterMinutes;
                t.questions = ch.mcqs.size();
                t.subject = sub;
                t.chapter = ch;
                t.pool.addAll(ch.mcqs);
                tests.put(key(t.url), t);
            }
            for (String url : sub.urls) {
                TestDef t = new TestDef();
                t.url = url;
                t.title = sub.name + " 9th Class - Full Book Test";
                t.subjectName = sub.name;
                t.minutes = fullBookMinutes;
                t.pool.addAll(sub.allMcqs());
                t.questions = Math.min(fullBookQuestions, t.pool.size());
                t.subject = sub;
                tests.put(key(url), t);
            }
            subjects.add(sub);
        }

        for (JsonElement ce : root.getAsJsonArray("customTests")) {
            JsonObject co = ce.getAsJsonObject();
            int catId = co.get("ID").getAsInt();
            String catUrl = co.get("CategoryUrl").getAsString();
            JsonObject cat = new JsonObject();
            cat.addProperty("ID", catId);
            cat.addProperty("CategoryName", co.get("CategoryName").getAsString());
            cat.addProperty("CategoryImage", Store.imageUrl(co.get("CategoryImage").getAsString()));
            cat.addProperty("CategoryUrl", catUrl);
            cat.addProperty("CommentsUrl", "https://www.telmero.com/online-test/" + catUrl);
            JsonArray quizzes = new JsonArray();
            for (JsonElement te : co.getAsJsonArray("Tests")) {
                JsonObject to = te.getAsJsonObject();
                TestDef t = new TestDef();
                t.url = to.get("TestUrl").getAsString();
                t.title = to.get("TestName").getAsString();
                t.subjectName = co.get("CategoryName").getAsString();
                t.minutes = to.get("minutes").getAsLong();
                for (JsonElement fe : to.getAsJsonArray("from")) {
                    TestDef src = tests.get(key(fe.getAsString()));
                    if (src == null) throw new IllegalStateException("tests.json: custom test " + t.url + " draws from unknown " + fe);
                    for (Mcq m : src.pool) if (!t.pool.contains(m)) t.pool.add(m);
                }
                t.questions = Math.min(to.get("questions").getAsInt(), t.pool.size());
                JsonObject quiz = new JsonObject();
                quiz.addProperty("CategoryID", catId);
                quiz.addProperty("CommentsUrl", "https://www.telmero.com/online-test/" + t.url);
                quiz.addProperty("TestID", to.get("TestID").getAsInt());
                quiz.addProperty("TestImage", Store.imageUrl("quiz-" + t.url));
                quiz.addProperty("TestName", t.title);
                quiz.addProperty("TestUrl", t.url);
                t.quiz = quiz;
                quizzes.add(quiz);
                tests.put(key(t.url), t);
            }
            cat.add("Tests", quizzes);
            categories.add(cat);
        }

        if (root.has("seedResults")) {
            for (JsonElement re : root.getAsJsonArray("seedResults")) {
                JsonObject ro = re.getAsJsonObject();
                TestDef t = tests.get(key(ro.get("testUrl").getAsString()));
                if (t == null) throw new IllegalStateException("tests.json: seed result for unknown test " + ro.get("testUrl"));
                List<Integer> qids = new ArrayList<>();
                List<Integer> picks = new ArrayList<>();
                for (Map.Entry<String, JsonElement> e : ro.getAsJsonObject("picks").entrySet()) {
                    qids.add(Integer.parseInt(e.getKey()));
                    picks.add(e.getValue().getAsInt());
                }
                List<Integer> none = new ArrayList<>(Collections.nCopies(qids.size(), -1));
                Result res = score(ro.get("memberId").getAsInt(), t.url, t.title, qids, picks, none,
                        ro.get("minutes").getAsLong(), ro.get("seconds").getAsLong());
                res.date = ro.get("date").getAsString();
            }
        }
    }

    static Written written(JsonObject o) {
        Written w = new Written();
        w.id = o.get("id").getAsInt();
        w.q = o.get("q").getAsString();
        w.a = o.get("a").getAsString();
        return w;
    }

    /** Test urls are compared by what follows the last "/online-test/" (else without scheme and host). */
    static String key(String url) {
        String s = url == null ? "" : url.trim().toLowerCase(Locale.ROOT);
        int i = s.lastIndexOf("/online-test/");
        if (i >= 0) {
            s = s.substring(i + "/online-test/".length());
        } else if (s.contains("://")) {
            s = s.substring(s.indexOf("://") + 3);
            int slash = s.indexOf('/');
            s = slash < 0 ? "" : s.substring(slash + 1);
        }
        while (s.startsWith("/")) s = s.substring(1);
        while (s.endsWith("/")) s = s.substring(0, s.length() - 1);
        return s;
    }

    static Subject subjectById(int id) {
        for (Subject s : subjects) if (s.ids.contains(id)) return s;
        return null;
    }

    /** Chapter ids from "7901", "7901,7902", or nothing for "", "null", "-1", "0". */
    static Set<Integer> chapterIds(String csv) {
        Set<Integer> ids = new LinkedHashSet<>();
        if (csv == null) return ids;
        for (String p : csv.split(",")) {
            try {
                int id = Integer.parseInt(p.trim());
                if (id > 0) ids.add(id);
            } catch (NumberFormatException ignored) {
                // "null" and the like: no chapter filter
            }
        }
        return ids;
    }

    static List<Chapter> chaptersOf(Subject s, Set<Integer> ids) {
        List<Chapter> out = new ArrayList<>();
        for (Chapter c : s.chapters) if (ids.isEmpty() || ids.contains(c.id)) out.add(c);
        return out;
    }

    // ------------------------------------------------------------------ JSON

    static JsonObject questionJson(Mcq m) {
        JsonObject q = new JsonObject();
        q.addProperty("QuestionID", m.id);
        q.addProperty("QuestionDescription", m.q);
        q.addProperty("QuestionImage", "");
        JsonArray answers = new JsonArray();
        for (int i = 1; i <= m.options.size(); i++) {
            JsonObject a = new JsonObject();
            a.addProperty("AnswerID", m.answerId(i));
            a.addProperty("AnswerDescription", m.options.get(i - 1));
            a.addProperty("AnswerImage", "");
            a.addProperty("isCorrect", i == m.answer);
            a.addProperty("QuestionID", m.id);
            a.addProperty("SortOrder", i);
            answers.add(a);
        }
        q.add("AnswersList", answers);
        return q;
    }

    static JsonObject questionJson(Written w) {
        JsonObject q = new JsonObject();
        q.addProperty("QuestionID", w.id);
        q.addProperty("QuestionDescription", w.q);
        q.addProperty("QuestionImage", "");
        JsonArray answers = new JsonArray();
        JsonObject a = new JsonObject();
        a.addProperty("AnswerID", w.id * 10 + 1);
        a.addProperty("AnswerDescription", w.a);
        a.addProperty("AnswerImage", "");
        a.addProperty("isCorrect", true);
        a.addProperty("QuestionID", w.id);
        a.addProperty("SortOrder", 1);
        answers.add(a);
        q.add("AnswersList", answers);
        return q;
    }

    static JsonObject questions(List<JsonObject> list) {
        JsonObject o = new JsonObject();
        JsonArray a = new JsonArray();
        for (JsonObject q : list) a.add(q);
        o.add("Questions", a);
        return o;
    }

    // ------------------------------------------------------------------ handlers

    static Object chapters(Request r) {
        Subject s = subjectById(r.intParam("SubjectID", -1));
        JsonArray a = new JsonArray();
        if (s != null) {
            for (Chapter c : s.chapters) {
                JsonObject o = new JsonObject();
                o.addProperty("ID", c.id);
                o.addProperty("Name", c.name);
                o.addProperty("TestUrl", c.testUrl);
                a.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.add("Chapters", a);
        return o;
    }

    static Object testDetail(Request r) {
        String url = r.param("Url", "");
        TestDef t = tests.get(key(url));
        if (t == null) return Reply.text(404, "No test found for Url=" + url);
        JsonObject d = new JsonObject();
        d.addProperty("Duration", t.minutes);
        d.addProperty("SubjectName", t.subjectName);
        d.addProperty("TotalMarks", t.questions * marksPerQuestion);
        d.addProperty("TotalQuestions", t.questions);
        d.addProperty("TestUrl", url);
        d.addProperty("TestTitle", t.title);
        JsonArray a = new JsonArray();
        a.add(d);
        JsonObject o = new JsonObject();
        o.add("Chapters", a);
        return o;
    }

    static Object testQuestions(Request r) {
        String url = r.param("CategoryUrl", "");
        TestDef t = tests.get(key(url));
        if (t == null) return Reply.text(404, "No test found for CategoryUrl=" + url);
        int top = r.intParam("Top", t.questions);
        if (top <= 0) top = t.questions;
        List<Mcq> pick = new ArrayList<>(t.pool);
        if (pick.size() > top) {
            synchronized (random) {
                Collections.shuffle(pick, random);
            }
            pick = new ArrayList<>(pick.subList(0, top));
        }
        List<JsonObject> out = new ArrayList<>();
        for (Mcq m : pick) out.add(questionJson(m));
        return questions(out);
    }

    static Object prepMcqs(Request r) {
        Subject s = subjectById(r.intParam("SubjectID", -1));
        int top = r.intParam("Top", 30);
        List<JsonObject> out = new ArrayList<>();
        if (s != null) {
            for (Chapter c : chaptersOf(s, chapterIds(r.param("chapterId"))))
                for (Mcq m : c.mcqs) if (out.size() < top) out.add(questionJson(m));
        }
        return questions(out);
    }

    static Object written(Request r, boolean longOnes) {
        Subject s = subjectById(r.intParam("SubjectID", -1));
        int top = r.intParam("Top", 30);
        List<JsonObject> out = new ArrayList<>();
        if (s != null) {
            for (Chapter c : chaptersOf(s, chapterIds(r.param("ChapterIDs"))))
                for (Written w : longOnes ? c.longs : c.shorts) if (out.size() < top) out.add(questionJson(w));
        }
        return questions(out);
    }

    static Object saveTest(Request r) {
        String url = r.param("TestUrl", "");
        List<Integer> qids = ints(r.param("QuestionsIDs"));
        if (qids.isEmpty()) return Reply.text(400, "QuestionsIDs is empty");
        List<Integer> picks = ints(r.param("AnswersAttempted"));
        List<Integer> answerIds = ints(r.param("AnswersIds"));
        if (picks.size() != qids.size() || answerIds.size() != qids.size())
            return Reply.text(400, "QuestionsIDs, AnswersAttempted and AnswersIds must have the same number of entries");
        for (int qid : qids) {
            if (!mcqById.containsKey(qid)) return Reply.text(400, "Unknown question " + qid);
        }
        TestDef t = tests.get(key(url));
        String title = r.param("TestTitle", t != null ? t.title : url);
        Result res = score(r.intParam("MemberID", 0), url, title, qids, picks, answerIds,
                r.intParam("minutes", 0), r.intParam("seconds", 0));
        JsonObject o = new JsonObject();
        o.addProperty("ResultCard", res.card);
        o.addProperty("TotalMarks", res.total);
        o.addProperty("ObtainMarks", res.obtained);
        o.addProperty("Message", res.message);
        o.addProperty("ResultID", res.id);
        o.addProperty("PercentageMarks", percent(res));
        return o;
    }

    /** Marks one attempt: an answer id (if not -1) or else a 1-based option number decides each question. */
    static synchronized Result score(int memberId, String url, String title, List<Integer> qids,
                                     List<Integer> picks, List<Integer> answerIds, long min, long sec) {
        Result res = new Result();
        for (int i = 0; i < qids.size(); i++) {
            Mcq m = mcqById.get(qids.get(i));
            int answerId = answerIds.get(i);
            int pick = picks.get(i);
            boolean attempted = answerId != -1 || pick != -1;
            boolean right = answerId != -1 ? answerId == m.answerId(m.answer) : pick == m.answer;
            if (attempted) res.attempted++;
            if (right) res.obtained += marksPerQuestion;
            res.total += marksPerQuestion;
        }
        res.id = nextResultId++;
        res.memberId = memberId;
        res.testUrl = url;
        res.testTitle = title;
        res.minutes = min;
        res.seconds = sec;
        res.date = Store.now();
        double p = res.percent();
        res.message = p >= 80 ? "Excellent! Outstanding Result"
                : p >= 60 ? "Well Done! Keep it up"
                : p >= passPercent ? "Good Effort, You Passed"
                : "Better Luck Next Time";
        res.card = Store.imageUrl("result-card-" + res.id);
        results.add(res);
        return res;
    }

    static String percent(Result r) {
        double p = r.percent();
        return p == Math.rint(p) ? String.format(Locale.ROOT, "%d%%", (long) p) : String.format(Locale.ROOT, "%.1f%%", p);
    }

    static List<Integer> ints(String csv) {
        List<Integer> out = new ArrayList<>();
        if (csv == null || csv.trim().isEmpty()) return out;
        for (String p : csv.split(",")) {
            try {
                out.add(Integer.parseInt(p.trim()));
            } catch (NumberFormatException e) {
                out.add(-1);
            }
        }
        return out;
    }

    /**
     * Best result per member and test, best first. Url = a subject url covers that subject's full-book
     * test under this url and all its chapter tests; any other url covers that test only.
     */
    static Object topScores(Request r) {
        String url = r.param("Url", "");
        Set<String> keys = new LinkedHashSet<>();
        TestDef t = tests.get(key(url));
        if (!url.isEmpty()) {
            keys.add(key(url));
            if (t != null && t.subject != null && t.chapter == null)
                for (Chapter c : t.subject.chapters) keys.add(key(c.testUrl));
        } else {
            Subject s = subjectById(r.intParam("SubjectID", -1));
            Set<Integer> chapterIds = chapterIds(r.param("ChapterIDs"));
            if (s != null) {
                for (String u : s.urls) keys.add(key(u));
                for (Chapter c : chaptersOf(s, chapterIds)) keys.add(key(c.testUrl));
            }
        }
        Map<String, Result> best = new LinkedHashMap<>();
        synchronized (TestsApi.class) {
            for (Result res : results) {
                if (res.memberId <= 0 || !keys.contains(key(res.testUrl))) continue;
                String k = res.memberId + " " + key(res.testUrl);
                Result b = best.get(k);
                if (b == null || res.percent() > b.percent()) best.put(k, res);
            }
        }
        List<Result> list = new ArrayList<>(best.values());
        list.sort(Comparator.comparingDouble(Result::percent).reversed()
                .thenComparing(Comparator.comparingInt((Result x) -> x.obtained).reversed())
                .thenComparing(x -> x.date));
        JsonArray a = new JsonArray();
        for (Result res : list.subList(0, Math.min(10, list.size()))) {
            Store.User u = Store.user(res.memberId);
            JsonObject o = new JsonObject();
            o.addProperty("ID", res.id);
            o.addProperty("Name", u != null ? u.name : "Member " + res.memberId);
            o.addProperty("City", u != null ? u.city() : "");
            o.addProperty("Date", res.date);
            o.addProperty("Image", u != null ? u.photoUrl() : Store.imageUrl("member-" + res.memberId));
            o.addProperty("TestTitle", res.testTitle);
            o.addProperty("ObtainMarks", res.obtained);
            o.addProperty("TotalMarks", res.total);
            o.addProperty("PercentageMarks", percent(res));
            a.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("TopScores", a);
        return o;
    }

    /** Custom tests ordered by how often they were taken (Row = 0-based page, Top = page size). */
    static Object popularQuizzes(Request r) {
        int row = Math.max(0, r.intParam("Row", 0));
        int top = r.intParam("Top", 10);
        if (top <= 0) top = 10;
        List<TestDef> custom = new ArrayList<>();
        for (TestDef t : tests.values()) if (t.quiz != null) custom.add(t);
        Map<String, Integer> taken = new HashMap<>();
        synchronized (TestsApi.class) {
            for (Result res : results) taken.merge(key(res.testUrl), 1, Integer::sum);
        }
        custom.sort(Comparator.comparingInt((TestDef t) -> taken.getOrDefault(key(t.url), 0)).reversed());
        JsonArray a = new JsonArray();
        for (int i = row * top; i < Math.min(custom.size(), (row + 1) * top); i++) a.add(custom.get(i).quiz);
        JsonObject o = new JsonObject();
        o.add("Quizes", a);
        return o;
    }
}
