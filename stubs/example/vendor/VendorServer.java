/*
 * Replacement for the vendor's API and web server (api.vendor.example and vendor.example), which
 * can't be had here. It serves HTTPS on 127.0.0.1:443 with the self-signed certificate in
 * stubs/vendor-server.p12; stubs/hosts points both names at it. Every answer is computed from the
 * request and from stubs/vendor-data.json (apps on or off, whether guests may buy); users and
 * their verified orders live in memory. Tests and the start run it in their own JVM.
 */
package example.vendor;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class VendorServer {
    private static final char[] KEYSTORE_PASSWORD = "changeit".toCharArray();
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}$");

    private final HttpsServer server;
    private final JsonObject data;
    private final Map<String, User> usersByEmail = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private static class User {
        String id;
        String secureId;
        String email;
        String password;
        List<String> orders = new ArrayList<>();
    }

    private VendorServer() throws Exception {
        try (InputStream in = VendorServer.class.getResourceAsStream("/vendor-data.json")) {
            data = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
        server = httpsServer("/vendor-server.p12", 443);
        server.createContext("/", this::handle);
    }

    /** An HTTPS server, not yet started, on 127.0.0.1:port with the key in a PKCS12 resource. */
    public static HttpsServer httpsServer(String keyStoreResource, int port) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = VendorServer.class.getResourceAsStream(keyStoreResource)) {
            keyStore.load(in, KEYSTORE_PASSWORD);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, KEYSTORE_PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);

        HttpsServer httpsServer = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        httpsServer.setHttpsConfigurator(new HttpsConfigurator(tls));
        return httpsServer;
    }

    public static VendorServer start() throws Exception {
        VendorServer vendorServer = new VendorServer();
        vendorServer.server.start();
        return vendorServer;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String task = query.get("task");
        String page = query.get("rtwo");
        String body = null;
        String type = "application/json";
        if (exchange.getRequestURI().getPath().equals("/index.php")) {
            synchronized (this) {
                if (task != null) {
                    body = answerTask(task, query);
                    if ("billing-verifygoogle".equals(task)) {
                        type = "text/plain";
                    }
                } else if (page != null) {
                    body = answerPage(page, query);
                    type = "text/html";
                }
            }
        }
        byte[] bytes = (body == null ? "Not found" : body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", (body == null ? "text/plain" : type) + "; charset=utf-8");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                String key = equals < 0 ? pair : pair.substring(0, equals);
                String value = equals < 0 ? "" : pair.substring(equals + 1);
                query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private String answerTask(String task, Map<String, String> query) {
        switch (task) {
            case "register":
                return register(query);
            case "login":
                User user = usersByEmail.get(query.getOrDefault("email", ""));
                if (user == null || !user.password.equals(query.get("pass"))) {
                    return answer("error", messages("Wrong email or password."));
                }
                return answer("success", userJson(user));
            case "app-paymentasguest":
                return answer("success", data.get("paymentAsGuest"));
            case "app-onoff":
                return answer("success", data.get("apps"));
            case "billing-verifygoogle":
                return verify(query);
            default:
                return null;
        }
    }

    private String register(Map<String, String> query) {
        String email = query.getOrDefault("email", "");
        String pass = query.getOrDefault("pass", "");
        JsonArray errors = new JsonArray();
        if (!EMAIL.matcher(email).matches()) {
            errors.add("Please enter a valid email address.");
        }
        if (pass.isEmpty()) {
            errors.add("Please enter a password.");
        }
        if (!pass.equals(query.getOrDefault("passw", ""))) {
            errors.add("The passwords do not match.");
        }
        if (!"true".equals(query.get("terms"))) {
            errors.add("You must accept the terms.");
        }
        if (usersByEmail.containsKey(email)) {
            errors.add("This email address is already registered.");
        }
        if (errors.size() > 0) {
            return answer("error", errors);
        }
        User user = new User();
        user.id = String.valueOf(usersByEmail.size() + 1);
        user.secureId = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        user.email = email;
        user.password = pass;
        usersByEmail.put(email, user);
        return answer("success", userJson(user));
    }

    /** The plain text "success", or "error: " and the reason. */
    private String verify(Map<String, String> query) {
        User user = loggedInUser(query);
        String orderId = query.getOrDefault("orderId", "");
        if (user == null) {
            return "error: no such user";
        }
        if (orderId.isEmpty() || query.getOrDefault("purchaseToken", "").isEmpty()) {
            return "error: the order id and purchase token are required";
        }
        for (User other : usersByEmail.values()) {
            if (other.orders.contains(orderId)) {
                return "error: this order was already verified";
            }
        }
        user.orders.add(orderId);
        return "success";
    }

    private User loggedInUser(Map<String, String> query) {
        for (User user : usersByEmail.values()) {
            if (user.id.equals(query.get("mid")) && user.secureId.equals(query.get("secureid"))) {
                return user;
            }
        }
        return null;
    }

    private String answerPage(String page, Map<String, String> query) {
        switch (page) {
            case "faq":
                return html("FAQ", "<p>Questions and answers about the app.</p>");
            case "free":
                return html("Free", "<p>Ways to get free credits.</p>");
            case "terms":
                return html("Terms", "<p>The terms of use.</p>");
            case "dashboard":
                User user = loggedInUser(query);
                if (user == null) {
                    return html("Account", "<p>Please log in to see your account.</p>");
                }
                return html("Account", "<p>" + escape(user.email) + "</p><p>Verified orders: "
                        + escape(String.join(", ", user.orders)) + "</p>");
            case "app":
            case "tool":
                return html(escape(query.getOrDefault("rthree", "")), "<p>The " + page + " "
                        + escape(query.getOrDefault("rthree", "")) + ".</p>");
            default:
                return null;
        }
    }

    private static String answer(String status, JsonElement messages) {
        JsonObject statusObject = new JsonObject();
        statusObject.addProperty("status", status);
        JsonObject messagesObject = new JsonObject();
        messagesObject.add("messages", messages);
        JsonArray answer = new JsonArray();
        answer.add(statusObject);
        answer.add(messagesObject);
        return answer.toString();
    }

    private static JsonArray messages(String message) {
        JsonArray messages = new JsonArray();
        messages.add(message);
        return messages;
    }

    private static JsonObject userJson(User user) {
        JsonObject json = new JsonObject();
        json.addProperty("id", user.id);
        json.addProperty("secureid", user.secureId);
        json.addProperty("email", user.email);
        return json;
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
