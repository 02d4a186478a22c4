// Stand-in for the RTSP client's message rules: start lines, methods and header values.
package i2;

import a2.Credentials;
import android.net.Uri;
import c3.SessionHeader;
import com.google.common.hash.Hashing;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import p1.RtspParseException;

public final class RtspMessages {
    public static final Pattern STATUS_LINE = Pattern.compile("RTSP/1\\.0 (\\d+) (.+)");
    public static final Pattern REQUEST_LINE = Pattern.compile("([A-Z_]+) (\\S+) RTSP/1\\.0");
    public static final String LINE_SEPARATOR = "\r\n";
    // Method numbers follow the names' alphabetical order; 0 is an unknown method.
    static final List<String> METHODS = Arrays.asList("UNKNOWN", "ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS",
            "PAUSE", "PLAY", "PLAY_NOTIFY", "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN");
    static final Pattern SESSION = Pattern.compile("([\\w$.+-]+)(?:;\\s?timeout=(\\d+))?");
    static final Pattern PARAMETER = Pattern.compile("(\\w+)=\"([^\"]*)\"");

    public static String methodName(int method) {
        return METHODS.get(method);
    }

    public static int parseMethod(String name) {
        return Math.max(0, METHODS.indexOf(name));
    }

    public static List<Integer> parsePublicMethods(String value) {
        List<Integer> methods = new ArrayList<>();
        if (value != null) {
            for (String name : value.split(",")) {
                methods.add(parseMethod(name.trim()));
            }
        }
        return methods;
    }

    // "id;timeout=30" gives the id and 30000 ms; without a timeout, 60 s.
    public static SessionHeader parseSessionHeader(String value) throws RtspParseException {
        Matcher matcher = SESSION.matcher(value);
        if (!matcher.matches()) {
            throw RtspParseException.create("Invalid Session header: " + value, null);
        }
        String timeout = matcher.group(2);
        return new SessionHeader(matcher.group(1), timeout == null ? 60000 : Long.parseLong(timeout) * 1000);
    }

    public static Credentials parseCredentials(Uri uri) {
        String userInfo = uri.getUserInfo();
        if (userInfo == null) {
            return null;
        }
        // User info without a colon gives an empty password here, unlike the RTSP client, which
        // returns null credentials in that case.
        String[] parts = userInfo.split(":", 2);
        return new Credentials(parts[0], parts.length > 1 ? parts[1] : "");
    }

    public static Challenge parseAuthHeader(String value) throws RtspParseException {
        int mechanism = value.startsWith("Digest ") ? 2 : value.startsWith("Basic ") ? 1 : 0;
        if (mechanism == 0) {
            throw RtspParseException.create("Invalid WWW-Authenticate header: " + value, null);
        }
        Map<String, String> parameters = new HashMap<>();
        Matcher matcher = PARAMETER.matcher(value);
        while (matcher.find()) {
            parameters.put(matcher.group(1), matcher.group(2));
        }
        return new Challenge(mechanism, parameters);
    }

    static Uri resolve(Uri base, String reference) {
        Uri uri = Uri.parse(reference);
        return uri.isAbsolute() ? uri : base.buildUpon().appendEncodedPath(reference).build();
    }

    /** A WWW-Authenticate challenge: mechanism 1 is Basic, 2 is Digest. */
    public static final class Challenge {
        public final int mechanism;
        public final Map<String, String> parameters;

        public Challenge(int mechanism, Map<String, String> parameters) {
            this.mechanism = mechanism;
            this.parameters = parameters;
        }

        public String authorization(Credentials credentials, int method, Uri uri) {
            if (mechanism == 1) {
                return "Basic " + Base64.getEncoder().encodeToString(
                        (credentials.username + ":" + credentials.password).getBytes(StandardCharsets.UTF_8));
            }
            String realm = parameters.get("realm");
            String nonce = parameters.get("nonce");
            String opaque = parameters.get("opaque");
            String response = md5(md5(credentials.username + ":" + realm + ":" + credentials.password)
                    + ":" + nonce + ":" + md5(methodName(method) + ":" + uri));
            return "Digest username=\"" + credentials.username + "\", realm=\"" + realm + "\", nonce=\"" + nonce
                    + "\", uri=\"" + uri + "\", response=\"" + response + "\""
                    + (opaque == null ? "" : ", opaque=\"" + opaque + "\"");
        }

        static String md5(String text) {
            return Hashing.md5().hashString(text, StandardCharsets.UTF_8).toString();
        }
    }
}
