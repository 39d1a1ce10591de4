// Part of the replacement server for the app's unavailable backend: accounts, profile, boards, inquiry.
package replacement.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

class AccountsApi {

    static final String APPS = "apps.learning-portal.example/";
    static final String API = "m.learning-portal.example/API/";

    private static final List<JsonObject> inquiries = new ArrayList<>();
    private static final Random random = new Random();

    static void register(Server s) {
        s.route("POST", APPS + "LogIntest", AccountsApi::login);
        s.route("POST", APPS + "SignUptest", AccountsApi::signUp);
        s.route("GET", APPS + "ForgetPassword", AccountsApi::forgetPassword);
        s.route("POST", APPS + "CheckuserName", AccountsApi::checkUserName);
        s.route("POST", APPS + "UpdateUserProfileDetailsTest", AccountsApi::updateProfile);
        s.route("GET", APPS + "LogIntest2", AccountsApi::loginByPhone);
        s.route("POST", APPS + "SignUptest2", AccountsApi::signUpByPhone);
        s.route("GET", APPS + "verify", AccountsApi::verify);
        s.route("GET", API + "GetAllClasses", r -> classes());
        s.route("GET", API + "GetAllInstitutes", r -> institutes());
        s.route("GET", "www.learning-portal.example/loadmore.asmx/SaveCSSInquiry", AccountsApi::saveInquiry);
        s.route("GET", "www.learning-portal.example/loadmore.asmx/GetCSSInquiries", r -> inquiryList());
        s.route("POST", "sms.gateway.example/otpsmssend", AccountsApi::sms);
        s.route("POST", "sms-gateway.example/otpsmssend", AccountsApi::sms);
    }

    /** {"Message":..,"IsTuter":false,"Profile":{..}} (Profile left out when there is no user). */
    static JsonObject userReply(String message, Store.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("Message", message);
        o.addProperty("IsTuter", false);
        if (u != null) o.add("Profile", u.profileJson());
        return o;
    }

    // POST LogIntest, form userName, UserPassword, deviceToken
    static Object login(Request r) {
        Store.User u = Store.userByEmail(r.param("userName"));
        String pw = r.param("UserPassword", "");
        synchronized (Store.class) {
            if (u == null || u.password.isEmpty() || !u.password.equals(pw)) return userReply("Invalid Email or Password", null);
            u.deviceToken = r.param("deviceToken", u.deviceToken);
        }
        return userReply("login successful", u);
    }

    // POST SignUptest, JSON body SignUpModel (key names matched loosely, see SHAPES.md)
    static Object signUp(Request r) {
        JsonObject b = r.jsonObject();
        String name = field(b, "Name", "FullName", "full_name", "UserName");
        String email = field(b, "Email", "UserEmail");
        String password = field(b, "Password", "UserPassword");
        String phone = field(b, "Phone", "PhoneNumber", "MobileNo", "phone_number");
        String city = field(b, "CityId", "CityID", "city_id");
        String token = field(b, "DeviceToken", "deviceToken", "device_token");
        if (name.isEmpty() || email.isEmpty() || password.isEmpty()) {
            return userReply("Name, Email and Password are required", null);
        }
        synchronized (Store.class) {
            if (Store.userByEmail(email) != null) return userReply("User already exist", null);
            Store.User u = new Store.User();
            u.name = name;
            u.email = email;
            u.password = password;
            u.phone = phone;
            u.cityId = parseInt(city, 0);
            u.deviceToken = token;
            String role = field(b, "Role", "MemberTypeID", "membertypeID");
            u.memberTypeId = parseInt(role, 1);
            Store.addUser(u);
            return userReply("Account Created Succesfully", u);
        }
    }

    // GET ForgetPassword?email -> {"Note":..}
    static Object forgetPassword(Request r) {
        String email = r.param("email", "").trim();
        Store.User u = Store.userByEmail(email);
        JsonObject o = new JsonObject();
        if (u == null) {
            o.addProperty("Note", "No account is registered with " + email);
        } else {
            o.addProperty("Note", "Password recovery instructions have been sent to " + u.email);
        }
        return o;
    }

    // POST CheckuserName?firstname&lastname&email&photo&sourceID&membertypeID&appID -> SocialResponse
    static Object checkUserName(Request r) {
        String first = r.param("firstname", "");
        String last = r.param("lastname", "");
        String email = r.param("email", "").trim();
        String photo = r.param("photo", "");
        if (email.isEmpty()) return Reply.json(400, "{\"Message\":\"email is required\"}");
        Store.User u;
        boolean created = false;
        synchronized (Store.class) {
            u = Store.userByEmail(email);
            if (u == null) {
                u = new Store.User();
                u.name = (first + " " + last).trim();
                u.email = email;
                u.photo = photo;
                u.sourceId = r.intParam("sourceID", 0);
                u.memberTypeId = r.intParam("membertypeID", 1);
                Store.addUser(u);
                created = true;
            } else if (u.photo.isEmpty() && !photo.isEmpty()) {
                u.photo = photo;
            }
        }
        String[] names = splitName(u.name);
        JsonObject o = new JsonObject();
        o.addProperty("Message", created ? "User Created" : "User Exists");
        o.addProperty("UserID", u.memberId);
        o.addProperty("firstname", names[0]);
        o.addProperty("lastname", names[1]);
        o.addProperty("email", u.email);
        o.addProperty("photo", u.photoUrl());
        o.addProperty("sourceID", r.intParam("sourceID", u.sourceId));
        o.addProperty("membertypeID", u.memberTypeId);
        return o;
    }

    // POST multipart UpdateUserProfileDetailsTest: UserId, PhoneNumber, FullName, CityId, file ProfileImage
    static Object updateProfile(Request r) {
        Store.User u = Store.user(r.intParam("UserId", -1));
        if (u == null) return userReply("User not found", null);
        Request.UploadedFile img = r.file("ProfileImage");
        String url = img == null || img.bytes.length == 0 ? null : Store.saveImage(img.bytes, img.ext());
        synchronized (Store.class) {
            if (r.param("FullName") != null && !r.param("FullName").trim().isEmpty()) u.name = r.param("FullName").trim();
            if (r.param("PhoneNumber") != null) u.phone = r.param("PhoneNumber").trim();
            if (r.param("CityId") != null) u.cityId = r.intParam("CityId", u.cityId);
            if (url != null) u.photo = url;
        }
        return userReply("Profile Updated", u);
    }

    // GET LogIntest2?phonenumber -> Message = a 4-digit code, or "Invalid Email or Password"
    static Object loginByPhone(Request r) {
        Store.User u = Store.userByPhone(r.param("phonenumber"));
        if (u == null) return userReply("Invalid Email or Password", null);
        synchronized (Store.class) {
            u.otp = String.valueOf(1000 + random.nextInt(9000));
        }
        return userReply(u.otp, u);
    }

    // POST SignUptest2?name&phonenumber&membertypeID&deviceToken -> Message = code, or "User already exist"
    static Object signUpByPhone(Request r) {
        String phone = r.param("phonenumber", "").trim();
        if (phone.isEmpty()) return userReply("phonenumber is required", null);
        synchronized (Store.class) {
            if (Store.userByPhone(phone) != null) return userReply("User already exist", null);
            Store.User u = new Store.User();
            u.name = r.param("name", "");
            u.phone = phone;
            u.memberTypeId = r.intParam("membertypeID", 0);
            u.deviceToken = r.param("deviceToken", "");
            u.otp = String.valueOf(1000 + random.nextInt(9000));
            Store.addUser(u);
            return userReply(u.otp, u);
        }
    }

    // GET verify?phonenumber&code
    static Object verify(Request r) {
        Store.User u = Store.userByPhone(r.param("phonenumber"));
        if (u == null) return userReply("User not found", null);
        if (u.otp.isEmpty() || !u.otp.equals(r.param("code", "").trim())) return userReply("Invalid Code", null);
        synchronized (Store.class) {
            u.otp = "";
        }
        return userReply("Verified", u);
    }

    // GET API/GetAllClasses -> {"Classes":[{"ID","Name","Image","Url"}]}
    static Object classes() {
        JsonArray list = new JsonArray();
        for (JsonElement e : Store.load("classes.json").getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("ID", Store.str(c, "ID"));
            o.addProperty("Name", Store.str(c, "Name"));
            o.addProperty("Image", Store.imageUrl("class-" + Store.str(c, "Name")));
            o.addProperty("Url", Store.str(c, "Url"));
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("Classes", list);
        return o;
    }

    // GET API/GetAllInstitutes?ClassID= -> {"Institute":[{"ID":"1","Name":"Lahore Board","ImageName":url}]}
    static Object institutes() {
        JsonArray list = new JsonArray();
        for (JsonObject b : Store.boards()) {
            JsonObject o = new JsonObject();
            o.addProperty("ID", String.valueOf(b.get("ID").getAsInt()));
            o.addProperty("Name", Store.str(b, "Name"));
            o.addProperty("ImageName", Store.imageUrl(Store.str(b, "Image")));
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("Institute", list);
        return o;
    }

    // GET SaveCSSInquiry?CityID&DivisionID&MobileNo&Email&Name&DateofBirth&Attempts&EducationLevel&CallMe&LastPassedClass&MarksPassed&board
    static Object saveInquiry(Request r) {
        String[] keys = {"CityID", "DivisionID", "MobileNo", "Email", "Name", "DateofBirth", "Attempts",
                "EducationLevel", "CallMe", "LastPassedClass", "MarksPassed", "board"};
        if (r.param("Name", "").trim().isEmpty()) return Reply.json(400, "{\"Note\":\"Name is required\"}");
        JsonObject o = new JsonObject();
        synchronized (inquiries) {
            o.addProperty("InquiryID", inquiries.size() + 1);
            for (String k : keys) o.addProperty(k, r.param(k, ""));
            o.addProperty("Dated", Store.now());
            inquiries.add(o);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("Note", "Inquiry Saved");
        reply.addProperty("InquiryID", o.get("InquiryID").getAsInt());
        return reply;
    }

    static Object inquiryList() {
        synchronized (inquiries) {
            JsonObject o = new JsonObject();
            o.add("Inquiries", Store.array(inquiries));
            return o;
        }
    }

    // POST otpsmssend, form ProjectID, MobileNo, Message -> text; the message is kept in smsSent
    static final List<String[]> smsSent = new ArrayList<>();

    static Object sms(Request r) {
        if (r.param("MobileNo", "").isEmpty()) return Reply.text(400, "MobileNo is required");
        synchronized (smsSent) {
            smsSent.add(new String[]{r.param("MobileNo"), r.param("Message", "")});
        }
        return "Message sent";
    }

    // ------------------------------------------------------------------ helpers

    /** First non-empty value among the keys, compared case-insensitively. */
    private static String field(JsonObject b, String... keys) {
        for (String k : keys) {
            for (Map.Entry<String, JsonElement> e : b.entrySet()) {
                if (e.getKey().toLowerCase(Locale.ROOT).equals(k.toLowerCase(Locale.ROOT))
                        && e.getValue() != null && !e.getValue().isJsonNull() && e.getValue().isJsonPrimitive()) {
                    String v = e.getValue().getAsString().trim();
                    if (!v.isEmpty()) return v;
                }
            }
        }
        return "";
    }

    private static int parseInt(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static String[] splitName(String name) {
        String n = name == null ? "" : name.trim();
        int sp = n.indexOf(' ');
        return sp < 0 ? new String[]{n, ""} : new String[]{n.substring(0, sp), n.substring(sp + 1).trim()};
    }
}
