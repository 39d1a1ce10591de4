// Part of the replacement server for the app's unavailable backend: shared state, data files, images.
package replacement.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Shared in-memory state. Everything is static (and synchronized on Store.class where it changes);
 * Store.get() exists for code that prefers an instance. Seed data comes from the data directory
 * (system property replacement.data, default stubs/server/data); what the app posts stays in memory.
 */
public class Store {

    /** Hosts whose every GET path is an image: uploads as uploaded, anything else a generated PNG. */
    public static final List<String> IMAGE_HOSTS = Arrays.asList(
            "media.learnhub.example", "media.example", "images.example", "www.learnportal.example",
            "graph.facebook.com");
    public static final String MEDIA = "https://media.learnhub.example";
    public static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private static final Store INSTANCE = new Store();
    private static boolean loaded;

    private static final List<User> users = new ArrayList<>();
    private static final Map<Integer, String> cities = new HashMap<>();
    private static final List<JsonObject> boards = new ArrayList<>();
    private static final Map<String, Upload> uploads = new HashMap<>();
    private static final Map<String, byte[]> pngs = new HashMap<>();
    private static int nextUpload = 1;

    public static Store get() {
        init();
        return INSTANCE;
    }

    /** Reads the seed files once per JVM. */
    public static synchronized void init() {
        if (loaded) return;
        loaded = true;
        for (JsonElement e : load("cities.json").getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            cities.put(c.get("Id").getAsInt(), c.get("Title").getAsString());
        }
        for (JsonElement e : load("boards.json").getAsJsonArray()) boards.add(e.getAsJsonObject());
        for (JsonElement e : load("users.json").getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.memberId = o.get("MemberID").getAsInt();
            u.name = str(o, "FullName");
            u.email = str(o, "Email");
            u.password = str(o, "Password");
            u.phone = str(o, "PhoneNumber");
            u.cityId = o.has("CityId") ? o.get("CityId").getAsInt() : 0;
            u.photo = str(o, "ProfileImage");
            u.joined = str(o, "Joined");
            u.sourceId = o.has("SourceID") ? o.get("SourceID").getAsInt() : 0;
            u.memberTypeId = o.has("MembertypeID") ? o.get("MembertypeID").getAsInt() : 1;
            users.add(u);
        }
    }

    // ------------------------------------------------------------------ data files

    public static File dataDir() {
        return new File(System.getProperty("replacement.data", "stubs/server/data"));
    }

    /** Parses dataDir()/fileName; a missing file is an error that names the path. */
    public static JsonElement load(String fileName) {
        File f = new File(dataDir(), fileName);
        try (Reader r = new InputStreamReader(Files.newInputStream(f.toPath()), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r);
        } catch (IOException e) {
            throw new UncheckedIOException("replacement data file missing or unreadable: " + f.getAbsolutePath(), e);
        }
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    public static String now() {
        return LocalDateTime.now().withNano(0).format(ISO);
    }

    // ------------------------------------------------------------------ users

    public static class User {
        public int memberId;
        public String name = "";
        public String email = "";
        public String password = "";
        public String phone = "";
        public int cityId;
        public String photo = "";
        public String joined = "";
        public String deviceToken = "";
        public int sourceId;
        public int memberTypeId = 1;
        public String otp = "";

        public String city() {
            return cityName(cityId);
        }

        /** The uploaded/social photo, else a generated avatar. */
        public String photoUrl() {
            return photo == null || photo.isEmpty() ? imageUrl("member-" + memberId) : photo;
        }

        /** The "Profile" object of the app's User JSON (keys listed in SHAPES.md). */
        public JsonObject profileJson() {
            // "03001234567" -> PhoneCode "0300" + Number "1234567" (the app's prefix list is 0300..0355)
            String code = "";
            String number = phone == null ? "" : phone;
            if (number.matches("03\\d{9}")) {
                code = number.substring(0, 4);
                number = number.substring(4);
            } else if (number.matches("\\+923\\d{9}")) {
                code = "0" + number.substring(3, 6);
                number = number.substring(6);
            }
            JsonObject p = new JsonObject();
            p.addProperty("MemberID", memberId);
            p.addProperty("FullName", name);
            p.addProperty("Email", email);
            p.addProperty("ProfileImage", photoUrl());
            p.addProperty("PhoneNumber", phone == null ? "" : phone);
            p.addProperty("PhoneCode", code);
            p.addProperty("Number", number);
            p.addProperty("CityID", cityId);
            p.addProperty("CityName", city());
            p.addProperty("SourceID", sourceId);
            p.addProperty("MembertypeID", memberTypeId);
            p.addProperty("Joined", joined);
            return p;
        }
    }

    public static synchronized List<User> users() {
        init();
        return new ArrayList<>(users);
    }

    public static synchronized User user(int memberId) {
        init();
        for (User u : users) if (u.memberId == memberId) return u;
        return null;
    }

    public static synchronized User userByEmail(String email) {
        init();
        if (email == null || email.trim().isEmpty()) return null;
        for (User u : users) if (u.email.equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    public static synchronized User userByPhone(String phone) {
        init();
        if (phone == null || phone.trim().isEmpty()) return null;
        for (User u : users) if (u.phone != null && u.phone.equals(phone.trim())) return u;
        return null;
    }

    /** Gives the user the next member id and a join date, and keeps it. */
    public static synchronized User addUser(User u) {
        init();
        int max = 0;
        for (User x : users) max = Math.max(max, x.memberId);
        u.memberId = max + 1;
        if (u.joined == null || u.joined.isEmpty()) u.joined = now();
        users.add(u);
        return u;
    }

    public static synchronized String cityName(int id) {
        init();
        String c = cities.get(id);
        return c == null ? "" : c;
    }

    // ------------------------------------------------------------------ boards

    /** Boards from boards.json: {"ID":int,"Name":str,"Image":name of a generated image,...}. */
    public static synchronized List<JsonObject> boards() {
        init();
        return new ArrayList<>(boards);
    }

    public static synchronized JsonObject board(int id) {
        init();
        for (JsonObject b : boards) if (b.get("ID").getAsInt() == id) return b;
        return null;
    }

    // ------------------------------------------------------------------ images

    public static class Upload {
        public final String contentType;
        public final byte[] bytes;

        Upload(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** Keeps an uploaded file and returns the https URL this server serves it at. */
    public static synchronized String saveImage(byte[] bytes, String ext) {
        String e = ext == null || ext.isEmpty() ? "bin" : ext.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]", "");
        String path = "/uploads/" + (nextUpload++) + "." + e;
        uploads.put(path, new Upload(contentTypeOf(e), bytes));
        return MEDIA + path;
    }

    static synchronized Upload upload(String path) {
        return uploads.get(path);
    }

    /** URL of a generated solid-colour PNG named name (the colour derives from the name). */
    public static String imageUrl(String name) {
        String n = name.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9_-]+", "-");
        return MEDIA + "/img/" + n + ".png";
    }

    static boolean isImageExt(String ext) {
        return contentTypeOf(ext).startsWith("image/");
    }

    static String contentTypeOf(String ext) {
        switch (ext == null ? "" : ext.toLowerCase(Locale.ROOT)) {
            case "jpg": case "jpeg": return "image/jpeg";
            case "png": return "image/png";
            case "gif": return "image/gif";
            case "webp": return "image/webp";
            case "bmp": return "image/bmp";
            case "pdf": return "application/pdf";
            case "mp4": return "video/mp4";
            case "txt": return "text/plain";
            default: return "application/octet-stream";
        }
    }

    /** A 64x64 PNG of one colour derived from key (the same key always gives the same bytes). */
    static synchronized byte[] png(String key) {
        byte[] b = pngs.get(key);
        if (b != null) return b;
        int h = key.hashCode();
        Color c = Color.getHSBColor((h & 0xffff) / 65535f, 0.45f + ((h >>> 16) & 0xff) / 255f * 0.4f, 0.75f);
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        b = out.toByteArray();
        pngs.put(key, b);
        return b;
    }

    /** A JSON array of the given objects. */
    static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }
}
