// Part of the replacement server for the app's unavailable backend: a reply with full control.
package replacement.server;

import java.nio.charset.StandardCharsets;

public class Reply {
    public final int status;
    public final String contentType;
    public final byte[] body;

    private Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    public static Reply of(int status, String contentType, byte[] bytes) {
        return new Reply(status, contentType, bytes);
    }

    public static Reply text(int status, String text) {
        return of(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply json(int status, Object o) {
        String s = o instanceof String ? (String) o : Server.GSON.toJson(o);
        return of(status, "application/json; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
    }
}
