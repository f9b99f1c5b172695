/*
 * Stand-in for the app's own servers, which are not to be had here: the "Barista" OAuth/OpenID login
 * server (oauth/authorize, oauth/token, oauth/introspect, userinfo, logout), the qbn API's LINE sign-in
 * (line/login), the serial registration server (api/license/serial) and the licence inquiry server
 * (api/v1/streams/members/{id}). One small HTTP server on 127.0.0.1 (a free port) serves them under
 * the paths barista/, qbn/, accounts/ and license/.
 *
 * The sign-in parts are plain stand-ins that issue tokens: the authorize endpoint signs the one
 * stand-in member in at once and redirects with a code and a session_state; oauth/token takes the app's client id and the
 * client secret setting (Basic auth) and trades a code or a refresh token for new tokens; introspect and
 * userinfo answer for the tokens it issued and still holds; logout drops them. line/login issues a
 * Firebase custom token (an unsigned JWT whose "uid" claim is the uid asked for).
 * The serial registration and licence inquiry servers ALWAYS refuse.
 *
 * start() starts it and points the app's endpoint settings (system properties that ApiClientManager
 * reads) at it; stop() stops it and clears them. Whoever needs the servers (tests, the app's start
 * runner) calls them.
 */
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class AppServerStandIn {
    /** The app's endpoint settings (see ApiClientManager) and the path under which each is served. */
    public static final String ENDPOINT_BARISTA_PROPERTY = "questionbank.endpoint.barista";
    public static final String ENDPOINT_PROPERTY = "questionbank.endpoint.qbn";
    public static final String ENDPOINT_SERIAL_REGISTRATION_PROPERTY = "questionbank.endpoint.serialRegistration";
    public static final String ENDPOINT_SERIAL_RESTORE_PROPERTY = "questionbank.endpoint.serialRestore";
    private static final String[][] ENDPOINTS = {
            {ENDPOINT_BARISTA_PROPERTY, "barista/"},
            {ENDPOINT_PROPERTY, "qbn/"},
            {ENDPOINT_SERIAL_REGISTRATION_PROPERTY, "accounts/"},
            {ENDPOINT_SERIAL_RESTORE_PROPERTY, "license/"},
    };

    /** The app's OAuth client; its secret is the setting the app reads too (util.Constants). */
    public static final String CLIENT_ID = "YOUR_CLIENT_ID";
    public static final String CLIENT_SECRET_PROPERTY = "questionbank.barista.clientSecret";
    public static final String CLIENT_SECRET_DEFAULT = "stand-in-client-secret";
    /** Lifetime of an issued access token, in seconds. */
    public static final String TOKEN_LIFETIME_PROPERTY = "questionbank.barista.tokenLifetimeSeconds";

    private static final int MEMBER_ID = 1;
    private static final String MEMBER_SUB = "stand-in-member-1";

    private static final Gson GSON = new Gson();
    private static HttpServer server;

    /** code / token -> what it was issued for */
    private static final Map<String, Grant> codes = new HashMap<>();
    private static final Map<String, Grant> accessTokens = new HashMap<>();
    private static final Map<String, Grant> refreshTokens = new HashMap<>();

    private static final class Grant {
        final String redirectUri;
        final String idToken = newToken();
        long accessTokenExpiresAt;

        Grant(String redirectUri) {
            this.redirectUri = redirectUri;
        }
    }

    private AppServerStandIn() {
    }

    /** Starts the server (once) and points the endpoint settings at it; returns its base URL. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", AppServerStandIn::handle);
            server.start();
        }
        String base = baseUrl();
        for (String[] endpoint : ENDPOINTS) {
            System.setProperty(endpoint[0], base + endpoint[1]);
        }
        return base;
    }

    /** Stops the server, forgets every code and token, and gives the endpoint settings back. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        for (String[] endpoint : ENDPOINTS) {
            System.clearProperty(endpoint[0]);
        }
        codes.clear();
        accessTokens.clear();
        refreshTokens.clear();
    }

    public static synchronized String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> params = parseForm(exchange.getRequestURI().getRawQuery());
            if ("POST".equals(exchange.getRequestMethod())) {
                params.putAll(parseForm(readBody(exchange.getRequestBody())));
            }
            synchronized (AppServerStandIn.class) {
                route(exchange, path, params);
            }
        } finally {
            exchange.close();
        }
    }

    private static void route(HttpExchange exchange, String path, Map<String, String> params) throws IOException {
        switch (path) {
            case "/barista/oauth/authorize":
                authorize(exchange, params);
                return;
            case "/barista/oauth/token":
                token(exchange, params);
                return;
            case "/barista/oauth/introspect":
                introspect(exchange, params);
                return;
            case "/barista/userinfo":
                userInfo(exchange);
                return;
            case "/barista/logout":
                logout(exchange, params);
                return;
            case "/qbn/line/login":
                lineLogin(exchange, params);
                return;
            case "/accounts/api/license/serial":
                registerSerial(exchange, params);
                return;
            default:
                if (path.startsWith("/license/api/v1/streams/members/")) {
                    // The licence inquiry server refuses every member and licence code: no licence is active.
                    sendJson(exchange, 200, json("is_active", false));
                    return;
                }
                sendJson(exchange, 404, json("error", "not_found"));
        }
    }

    private static void authorize(HttpExchange exchange, Map<String, String> params) throws IOException {
        String redirectUri = params.get("redirect_uri");
        if (!CLIENT_ID.equals(params.get("client_id")) || !"code".equals(params.get("response_type"))
                || redirectUri == null) {
            sendJson(exchange, 400, json("error", "invalid_request"));
            return;
        }
        String code = newToken();
        codes.put(code, new Grant(redirectUri));
        // the login session's id goes back with the code (OpenID Connect session management)
        String location = redirectUri + (redirectUri.contains("?") ? "&" : "?") + "code=" + encode(code)
                + "&session_state=" + newToken();
        if (params.get("state") != null) {
            location += "&state=" + encode(params.get("state"));
        }
        exchange.getResponseHeaders().set("Location", location);
        exchange.sendResponseHeaders(302, -1);
    }

    private static void token(HttpExchange exchange, Map<String, String> params) throws IOException {
        if (!isClient(exchange)) {
            sendJson(exchange, 401, json("error", "invalid_client"));
            return;
        }
        Grant grant = null;
        if ("authorization_code".equals(params.get("grant_type"))) {
            grant = codes.remove(String.valueOf(params.get("code")));
            if (grant != null && !grant.redirectUri.equals(params.get("redirect_uri"))) {
                grant = null;
            }
        } else if ("refresh_token".equals(params.get("grant_type"))) {
            grant = refreshTokens.remove(String.valueOf(params.get("refresh_token")));
        }
        if (grant == null) {
            sendJson(exchange, 400, json("error", "invalid_grant"));
            return;
        }
        // the tokens issued before for this grant give way to the new ones
        final Grant issued = grant;
        accessTokens.values().removeIf(g -> g == issued);
        long lifetime = Long.getLong(TOKEN_LIFETIME_PROPERTY, 3600L);
        String accessToken = newToken();
        String refreshToken = newToken();
        grant.accessTokenExpiresAt = System.currentTimeMillis() + lifetime * 1000;
        accessTokens.put(accessToken, grant);
        refreshTokens.put(refreshToken, grant);
        Map<String, Object> body = json("access_token", accessToken);
        body.put("token_type", "bearer");
        body.put("refresh_token", refreshToken);
        body.put("expires_in", lifetime);
        body.put("scope", "openid");
        body.put("id_token", grant.idToken);
        sendJson(exchange, 200, body);
    }

    private static void introspect(HttpExchange exchange, Map<String, String> params) throws IOException {
        if (!isClient(exchange)) {
            sendJson(exchange, 401, json("error", "invalid_client"));
            return;
        }
        String token = String.valueOf(params.get("token"));
        Grant grant = liveAccessToken(token);
        boolean isAccessToken = grant != null;
        if (grant == null) {
            grant = refreshTokens.get(token);
        }
        if (grant == null) {
            sendJson(exchange, 200, json("active", false));
            return;
        }
        Map<String, Object> body = json("active", true);
        body.put("client_id", CLIENT_ID);
        body.put("sub", MEMBER_SUB);
        body.put("username", MEMBER_SUB);
        body.put("scope", "openid");
        body.put("iss", baseUrl() + "barista/");
        if (isAccessToken) {
            body.put("token_type", "bearer");
            body.put("exp", grant.accessTokenExpiresAt / 1000);
        } else {
            body.put("token_type", "refresh_token");
        }
        sendJson(exchange, 200, body);
    }

    private static void userInfo(HttpExchange exchange) throws IOException {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        Grant grant = authorization != null && authorization.startsWith("Bearer ")
                ? liveAccessToken(authorization.substring("Bearer ".length())) : null;
        if (grant == null) {
            exchange.getResponseHeaders().set("WWW-Authenticate", "Bearer error=\"invalid_token\"");
            sendJson(exchange, 401, json("error", "invalid_token"));
            return;
        }
        Map<String, Object> body = json("member_id", MEMBER_ID);
        body.put("sub", MEMBER_SUB);
        body.put("email", MEMBER_SUB + "@questionbank.example");
        body.put("email_verified", true);
        sendJson(exchange, 200, body);
    }

    private static void logout(HttpExchange exchange, Map<String, String> params) throws IOException {
        String idToken = params.get("id_token_hint");
        for (Map<String, Grant> tokens : Arrays.asList(accessTokens, refreshTokens)) {
            for (Iterator<Grant> it = tokens.values().iterator(); it.hasNext(); ) {
                if (it.next().idToken.equals(idToken)) {
                    it.remove();
                }
            }
        }
        String redirectUri = params.get("post_logout_redirect_uri");
        if (redirectUri != null) {
            String location = redirectUri + (params.get("state") != null ? "?state=" + encode(params.get("state")) : "");
            exchange.getResponseHeaders().set("Location", location);
            exchange.sendResponseHeaders(302, -1);
            return;
        }
        byte[] page = "<html><body>Signed out.</body></html>".getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, page.length);
        exchange.getResponseBody().write(page);
    }

    private static void lineLogin(HttpExchange exchange, Map<String, String> params) throws IOException {
        String lineToken = params.get("token");
        String uid = params.get("uid");
        if (lineToken == null || lineToken.isEmpty() || uid == null || uid.isEmpty()) {
            sendJson(exchange, 400, json("message", "token and uid are required"));
            return;
        }
        Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
        // Firebase custom tokens made by the Admin SDK are RS256-signed JWTs that also carry iss,
        // sub, aud, iat and exp. This one has alg none, an empty signature and only the uid claim,
        // so Firebase Auth's signInWithCustomToken would refuse it.
        String customToken = base64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                + "." + base64.encodeToString(GSON.toJson(json("uid", uid)).getBytes(StandardCharsets.UTF_8)) + ".";
        Map<String, Object> body = json("message", "ok");
        body.put("firebase_token", customToken);
        body.put("uid", uid);
        body.put("conflict", false);
        sendJson(exchange, 200, body);
    }

    /**
     * The serial registration server refuses every serial code. Like the server's other refusals it
     * answers with an "error" in the body, which is what the app reads and shows.
     */
    private static void registerSerial(HttpExchange exchange, Map<String, String> params) throws IOException {
        Map<String, Object> error = json("code", "serial_code_refused");
        error.put("message", "This serial code cannot be registered.");
        Map<String, Object> body = json("serial_code", params.get("serial_code"));
        body.put("error", error);
        sendJson(exchange, 200, body);
    }

    private static Grant liveAccessToken(String token) {
        Grant grant = accessTokens.get(token);
        if (grant != null && grant.accessTokenExpiresAt <= System.currentTimeMillis()) {
            accessTokens.remove(token);
            return null;
        }
        return grant;
    }

    private static boolean isClient(HttpExchange exchange) {
        String secret = System.getProperty(CLIENT_SECRET_PROPERTY, CLIENT_SECRET_DEFAULT);
        String expected = "Basic " + Base64.getEncoder().encodeToString(
                (CLIENT_ID + ":" + secret).getBytes(StandardCharsets.UTF_8));
        return expected.equals(exchange.getRequestHeaders().getFirst("Authorization"));
    }

    private static Map<String, Object> json(String key, Object value) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put(key, value);
        return map;
    }

    private static void sendJson(HttpExchange exchange, int status, Map<String, Object> body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static Map<String, String> parseForm(String form) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (form == null || form.isEmpty()) {
            return params;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return params;
    }

    private static String encode(String value) throws IOException {
        return URLEncoder.encode(value, "UTF-8");
    }

    private static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
