// Part of the replacement server for the app's unavailable backend: discussion feed, comments, replies, likes.
package replacement.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class FeedApi {

    static final String COMMENTS = "m.learning-portal.example/API/Comments_Notification/Comments_Notification.asmx/";
    static final int NEW_MEMBER_ID_BASE = 1_000_000;
    static final int COMMENTS_PAGE = 10;
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);

    /** A comment or a reply (parentId != 0); ids of both share one sequence. */
    static class Comment {
        int id, parentId, memberId, appId = 81, commentType, fileType;
        String name = "", email = "", text = "", url = "", dated = "";
        String attachment = "", thumb = "", large = "", youTube = "", videoThumb = "";
        final Set<Integer> likes = new LinkedHashSet<>();
        final List<Comment> replies = new ArrayList<>();
    }

    private static final List<Comment> comments = new ArrayList<>();
    private static int nextId = 1;
    private static boolean loaded;

    static void register(Server s) {
        load();
        s.route("POST", "apps.learning-portal.example/api/Feed/GetFeed", FeedApi::feed);
        s.route("POST", COMMENTS + "PostCommentWithAttachments", FeedApi::post);
        s.route("POST", COMMENTS + "AddChildCommentWithAttachments", FeedApi::reply);
        s.route("GET", COMMENTS + "GetCommentsByUrl", FeedApi::byUrl);
        s.route("GET", COMMENTS + "CommentByCommentID", FeedApi::byId);
        s.route("GET", "m.learning-portal.example/API/BA-App/BAServices.asmx/AddDeleteLikedOption", FeedApi::like);
    }

    private static synchronized void load() {
        if (loaded) return;
        loaded = true;
        for (JsonElement e : Store.load("comments.json").getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            Comment c = fromSeed(o, 0);
            if (o.has("Replies")) {
                for (JsonElement re : o.getAsJsonArray("Replies")) c.replies.add(fromSeed(re.getAsJsonObject(), c.id));
            }
            comments.add(c);
        }
    }

    private static Comment fromSeed(JsonObject o, int parentId) {
        Comment c = new Comment();
        c.id = o.get("ID").getAsInt();
        nextId = Math.max(nextId, c.id + 1);
        c.parentId = parentId;
        c.memberId = o.get("MemberID").getAsInt();
        Store.User u = Store.user(c.memberId);
        c.name = u == null ? "Guest" : u.name;
        c.email = u == null ? "" : u.email;
        c.text = Store.str(o, "Comment");
        c.url = Store.str(o, "Url");
        c.dated = Store.str(o, "Dated");
        if (o.has("Likes")) for (JsonElement l : o.getAsJsonArray("Likes")) c.likes.add(l.getAsInt());
        String image = Store.str(o, "Image");
        if (!image.isEmpty()) setImage(c, Store.imageUrl(image));
        String yt = Store.str(o, "YouTubeLink");
        if (!yt.isEmpty()) setYouTube(c, yt);
        return c;
    }

    private static void setImage(Comment c, String url) {
        c.commentType = 1;
        c.attachment = url;
        c.thumb = url;
        c.large = url;
    }

    private static void setYouTube(Comment c, String link) {
        c.commentType = 2;
        c.youTube = link;
        c.attachment = link;
        Matcher m = Pattern.compile("(?:v=|youtu\\.be/|embed/)([A-Za-z0-9_-]{6,})").matcher(link);
        c.videoThumb = Store.imageUrl("youtube-" + (m.find() ? m.group(1) : Integer.toHexString(link.hashCode())));
    }

    private static Comment find(int id) {
        for (Comment c : comments) {
            if (c.id == id) return c;
            for (Comment r : c.replies) if (r.id == id) return r;
        }
        return null;
    }

    // ------------------------------------------------------------------ feed

    // POST api/Feed/GetFeed, JSON {"AppId","PageNumber"(1..),"PageSize","CommentPageNo"} -> {"Feed":[..]}
    static Object feed(Request r) {
        JsonObject opt = r.jsonObject();
        int appId = opt.has("AppId") ? opt.get("AppId").getAsInt() : 0;
        int page = Math.max(1, opt.has("PageNumber") ? opt.get("PageNumber").getAsInt() : 1);
        int size = opt.has("PageSize") && opt.get("PageSize").getAsInt() > 0 ? opt.get("PageSize").getAsInt() : 20;
        List<JsonObject> items = new ArrayList<>();
        synchronized (FeedApi.class) {
            for (Comment c : comments) if (appId <= 0 || c.appId == appId) items.add(commentItem(c));
        }
        for (Store.User u : Store.users()) items.add(memberItem(u));
        items.sort(Comparator.comparing((JsonObject o) -> o.get("Dated").getAsString())
                .thenComparing(o -> o.get("ID").getAsInt()).reversed());
        JsonArray pageItems = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) pageItems.add(items.get(i));
        JsonObject o = new JsonObject();
        o.add("Feed", pageItems);
        return o;
    }

    private static JsonObject commentItem(Comment c) {
        Store.User u = Store.user(c.memberId);
        Comment last = c.replies.isEmpty() ? null : c.replies.get(c.replies.size() - 1);
        JsonObject content = new JsonObject();
        content.addProperty("CommentId", c.id);
        content.addProperty("MemberId", c.memberId);
        content.addProperty("MemberName", c.name);
        content.addProperty("MemberImage", u == null ? "" : u.photoUrl());
        content.addProperty("MemberCity", u == null ? "" : u.city());
        content.addProperty("Comment", c.text);
        content.addProperty("CommentType", c.commentType);
        content.addProperty("Attachment", c.attachment);
        content.addProperty("ThumbImage", c.thumb);
        content.addProperty("LargeImage", c.large);
        content.addProperty("VideoThumb", c.videoThumb);
        content.addProperty("YouTubeLink", c.youTube);
        content.addProperty("Url", c.url);
        content.addProperty("Dated", c.dated);
        if (last != null) {
            Store.User ru = Store.user(last.memberId);
            JsonObject rep = new JsonObject();
            rep.addProperty("ChildCommentId", last.id);
            rep.addProperty("MemberId", last.memberId);
            rep.addProperty("MemberName", last.name);
            rep.addProperty("MemberImage", ru == null ? "" : ru.photoUrl());
            rep.addProperty("MemberCity", ru == null ? "" : ru.city());
            rep.addProperty("Comment", last.text);
            rep.addProperty("Dated", last.dated);
            content.add("Replies", rep);
        }
        JsonObject f = new JsonObject();
        f.addProperty("AppId", c.appId);
        f.addProperty("ContainerType", 1);
        f.add("Content", content);
        f.addProperty("Dated", c.dated);
        f.addProperty("ID", c.id);
        f.addProperty("IsComment", 1);
        f.addProperty("LikeCount", c.likes.size());
        f.addProperty("RepliesCount", c.replies.size());
        f.addProperty("Reply", last == null ? "" : last.text);
        f.addProperty("SectionId", c.url.isEmpty() ? 0 : 1);
        return f;
    }

    private static JsonObject memberItem(Store.User u) {
        JsonObject content = new JsonObject();
        content.addProperty("MemberId", u.memberId);
        content.addProperty("MemberName", u.name);
        content.addProperty("MemberImage", u.photoUrl());
        content.addProperty("MemberCity", u.city());
        JsonObject f = new JsonObject();
        f.addProperty("AppId", 81);
        f.addProperty("ContainerType", 2);
        f.add("Content", content);
        f.addProperty("Dated", u.joined);
        f.addProperty("ID", NEW_MEMBER_ID_BASE + u.memberId);
        f.addProperty("IsComment", 0);
        f.addProperty("LikeCount", 0);
        f.addProperty("RepliesCount", 0);
        f.addProperty("Reply", "");
        f.addProperty("SectionId", 0);
        return f;
    }

    // ------------------------------------------------------------------ posting

    private static JsonObject note(String note, int id) {
        JsonObject o = new JsonObject();
        o.addProperty("Note", note);
        if (id > 0) o.addProperty("CommentID", id);
        return o;
    }

    /** A comment by the form's MemberId, named by its nameParam and emailParam fields or else by the stored user. */
    private static Comment newComment(Request r, String text, String nameParam, String emailParam) {
        Comment c = new Comment();
        c.appId = r.intParam("AppID", 81);
        c.memberId = r.intParam("MemberId", 0);
        Store.User u = Store.user(c.memberId);
        c.name = r.param(nameParam, u == null ? "Guest" : u.name);
        c.email = r.param(emailParam, u == null ? "" : u.email);
        c.text = text;
        c.fileType = r.intParam("FileType", 0);
        c.dated = Store.now();
        return c;
    }

    // POST multipart PostCommentWithAttachments: AppID, comments, txtName, txtEmail, YouTubeLink,
    // SectionName, FileType, url, MemberId, optional file FileName
    static Object post(Request r) {
        String text = r.param("comments", "").trim();
        String yt = r.param("YouTubeLink", "").trim();
        Request.UploadedFile file = r.file("FileName");
        boolean hasFile = file != null && file.bytes.length > 0;
        if (text.isEmpty() && yt.isEmpty() && !hasFile) return note("Comment is empty", 0);
        Comment c = newComment(r, text, "txtName", "txtEmail");
        c.url = r.param("url", "").trim();
        if (hasFile) {
            String url = Store.saveImage(file.bytes, file.ext());
            if (Store.isImageExt(file.ext())) {
                setImage(c, url);
            } else {
                c.commentType = 3;
                c.attachment = url;
            }
        } else if (!yt.isEmpty()) {
            setYouTube(c, yt);
        }
        synchronized (FeedApi.class) {
            c.id = nextId++;
            comments.add(c);
        }
        return note("Comment Successfull", c.id);
    }

    // POST multipart AddChildCommentWithAttachments: AppID, Comments, CommentID, Name, Email, AccessToken,
    // AppTitle, NotificationMessage, FileType, FileName (text), MemberId
    static Object reply(Request r) {
        String text = r.param("Comments", "").trim();
        if (text.isEmpty()) return note("Comment is empty", 0);
        synchronized (FeedApi.class) {
            Comment parent = find(r.intParam("CommentID", -1));
            if (parent == null) return note("Comment not found", 0);
            if (parent.parentId != 0) parent = find(parent.parentId);
            Comment c = newComment(r, text, "Name", "Email");
            c.parentId = parent.id;
            c.url = parent.url;
            c.id = nextId++;
            parent.replies.add(c);
            return note("Comment Successfull", c.id);
        }
    }

    // GET AddDeleteLikedOption?MemberID&CommentID&isChild -> toggles the member's like
    static Object like(Request r) {
        int member = r.intParam("MemberID", 0);
        synchronized (FeedApi.class) {
            Comment c = find(r.intParam("CommentID", -1));
            JsonObject o = new JsonObject();
            if (c == null) {
                o.addProperty("Note", "Comment not found");
                o.addProperty("LikeCount", 0);
                o.addProperty("IsLiked", false);
                return o;
            }
            boolean liked = c.likes.add(member);
            if (!liked) c.likes.remove(member);
            o.addProperty("Note", liked ? "Liked" : "Unliked");
            o.addProperty("CommentID", c.id);
            o.addProperty("LikeCount", c.likes.size());
            o.addProperty("IsLiked", liked);
            return o;
        }
    }

    // ------------------------------------------------------------------ threads

    // GET GetCommentsByUrl?Row=<page from 0>&Url=<thread url> -> {"Comments":[..]} newest first, 10 a page
    static Object byUrl(Request r) {
        // A thread is the comments posted with exactly this url.
        String key = r.param("Url", "").trim();
        int row = Math.max(0, r.intParam("Row", 0));
        List<Comment> list = new ArrayList<>();
        JsonArray page = new JsonArray();
        synchronized (FeedApi.class) {
            for (Comment c : comments) if (c.url.equals(key)) list.add(c);
            list.sort(Comparator.comparing((Comment c) -> c.dated).thenComparing(c -> c.id).reversed());
            for (int i = row * COMMENTS_PAGE; i < Math.min(list.size(), (row + 1) * COMMENTS_PAGE); i++) {
                page.add(legacy(list.get(i), list.size()));
            }
        }
        JsonObject o = new JsonObject();
        o.add("Comments", page);
        return o;
    }

    // GET CommentByCommentID?CommentID -> {"Comments":[the comment with its ChildComments]} or []
    static Object byId(Request r) {
        JsonArray a = new JsonArray();
        synchronized (FeedApi.class) {
            Comment c = find(r.intParam("CommentID", -1));
            if (c != null && c.parentId != 0) c = find(c.parentId);
            if (c != null) a.add(legacy(c, 1));
        }
        JsonObject o = new JsonObject();
        o.add("Comments", a);
        return o;
    }

    private static JsonObject legacy(Comment c, int total) {
        Store.User u = Store.user(c.memberId);
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("MemberID", c.memberId);
        o.addProperty("name", c.name);
        o.addProperty("email", c.email);
        o.addProperty("Comments", c.text);
        o.addProperty("Date", shown(c.dated));
        o.addProperty("Dated", c.dated);
        o.addProperty("CityName", u == null ? "" : u.city());
        o.addProperty("MemberImage", u == null ? "" : u.photoUrl());
        o.addProperty("CommentType", c.commentType);
        o.addProperty("ThumbImage", c.thumb);
        o.addProperty("LargeImage", c.large);
        o.addProperty("Attachment", c.attachment);
        o.addProperty("VideoThumb", c.videoThumb);
        o.addProperty("Url", c.url);
        o.addProperty("LikeCount", c.likes.size());
        o.addProperty("TotalRecords", total);
        JsonArray kids = new JsonArray();
        for (Comment k : c.replies) {
            Store.User ku = Store.user(k.memberId);
            JsonObject j = new JsonObject();
            j.addProperty("C_Id", c.id);
            j.addProperty("ChildCmt_Id", k.id);
            j.addProperty("MemberID", k.memberId);
            j.addProperty("name", k.name);
            j.addProperty("email", k.email);
            j.addProperty("comments", k.text);
            j.addProperty("DateStr", shown(k.dated));
            j.addProperty("MemberImage", ku == null ? "" : ku.photoUrl());
            j.addProperty("MemberDetails", ku == null ? "" : ku.city());
            j.addProperty("CommentType", k.commentType);
            j.addProperty("ThumbImage", k.thumb);
            j.addProperty("LargeImage", k.large);
            j.addProperty("Attachment", k.attachment);
            j.addProperty("VideoThumb", k.videoThumb);
            j.addProperty("LikeCount", k.likes.size());
            kids.add(j);
        }
        o.add("ChildComments", kids);
        return o;
    }

    private static String shown(String iso) {
        try {
            return LocalDateTime.parse(iso, Store.ISO).format(SHOWN);
        } catch (RuntimeException e) {
            return iso;
        }
    }
}
