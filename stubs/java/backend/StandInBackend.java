// Stand-in for the app's backend server (not rebuilt here): a small JDK HttpServer on this machine, at the
// addresses stubs/resources/endpoints.properties gives. Remote config and the app list come from
// data files (stubs/resources/backend/); chat and image questions are computed from the request (the user
// turn and a reply built from the question are appended to chat_history/chat_view); uploaded pictures are
// served back; the privacy page is a data file. Tests start it in-process (start/stop and the public
// switches below); main() starts it for the start command. Plain Java 17; Gson reads and writes the JSON.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public final class StandInBackend {
    public static final int DEFAULT_PORT = 8765;
    public static final String DEFAULT_SYSTEM = "You are a helpful assistant.";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping()
            .setObjectToNumberStrategy(ToNumberPolicy.LAZILY_PARSED_NUMBER).create();

    /** When true, the primary config (GET /records?...&tId=1, the vAI address) answers 503; the fallback still answers. */
    public volatile boolean failPrimaryConfig;
    /** The config body served on both config addresses; a test may replace it (e.g. with empty ad ids). */
    public volatile String configBody = resource("/backend/config.json");
    /** The app-list body; "{host}" is replaced by the request's Host header. */
    public volatile String appsBody = resource("/backend/apps.json");
    /** Every request served, as "METHOD /path?query", in order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final HttpServer server;
    private final ExecutorService executor;

    private StandInBackend(int port) throws IOException {
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.executor = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "stand-in-backend");
            thread.setDaemon(true);
            return thread;
        });
        this.server.setExecutor(this.executor);
        this.server.createContext("/", this::handle);
    }

    /** Starts the backend on 127.0.0.1:port (0 picks a free port; see port()). */
    public static StandInBackend start(int port) throws IOException {
        StandInBackend backend = new StandInBackend(port);
        backend.server.start();
        return backend;
    }

    public int port() {
        return this.server.getAddress().getPort();
    }

    public void stop() {
        this.server.stop(0);
        this.executor.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        StandInBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Stand-in backend on http://127.0.0.1:" + backend.port() + "/");
        Thread.currentThread().join();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            List<String> query = Arrays.asList(String.valueOf(exchange.getRequestURI().getRawQuery()).split("&"));
            String host = exchange.getRequestHeaders().getFirst("Host");
            host = host != null ? host : "127.0.0.1:" + port();
            this.requests.add(method + " " + exchange.getRequestURI());
            if (method.equals("GET") && path.equals("/records") && query.contains("rf=2")) {
                send(exchange, 200, "application/json; charset=utf-8", this.appsBody.replace("{host}", host));
            } else if (method.equals("GET") && path.equals("/records") && query.contains("tId=1")) {
                if (this.failPrimaryConfig) {
                    send(exchange, 503, "application/json; charset=utf-8", "{\"error\":\"config unavailable (switch on)\"}");
                } else {
                    send(exchange, 200, "application/json; charset=utf-8", this.configBody);
                }
            } else if (method.equals("GET") && path.equals("/fallback/records")) {
                send(exchange, 200, "application/json; charset=utf-8", this.configBody);
            } else if (method.equals("GET") && path.equals("/privacy.html")) {
                send(exchange, 200, "text/html; charset=utf-8", resource("/backend/privacy.html"));
            } else if (method.equals("GET") && path.matches("/icons/[1-9]\\.png")) {
                send(exchange, 200, "image/png", icon(path.charAt(7) - '0'));
            } else if (method.equals("GET") && path.startsWith("/ai/uploads/") && path.endsWith(".jpg")
                    && this.uploads.containsKey(path.substring(12, path.length() - 4))) {
                send(exchange, 200, "image/jpeg", this.uploads.get(path.substring(12, path.length() - 4)));
            } else if (method.equals("POST") && (path.equals("/ai/chatting") || path.equals("/ai/image64"))) {
                chat(exchange, path.equals("/ai/image64"), host);
            } else {
                error(exchange, 404, "no route for " + method + " " + path);
            }
        } catch (RuntimeException e) {
            error(exchange, 500, String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    @SuppressWarnings("unchecked")
    private void chat(HttpExchange exchange, boolean withImage, String host) throws IOException {
        Object parsed;
        try (InputStream in = exchange.getRequestBody()) {
            parsed = GSON.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), Object.class);
        } catch (RuntimeException e) {
            error(exchange, 400, "body is not JSON: " + e.getMessage());
            return;
        }
        Map<String, Object> request = parsed instanceof Map ? (Map<String, Object>) parsed : Map.of();
        Object message = request.get("message");
        Object history = request.get("chat_history");
        Object view = request.get("chat_view");
        if (!(message instanceof String)) {
            error(exchange, 400, "message is missing");
            return;
        }
        if (!(history instanceof List) || !(view instanceof List)) {
            error(exchange, 400, "chat_history and chat_view must be arrays");
            return;
        }
        List<Object> chatHistory = new ArrayList<>((List<Object>) history);
        List<Object> chatView = new ArrayList<>((List<Object>) view);
        if (chatHistory.size() != chatView.size()) {
            error(exchange, 400, "chat_history has " + chatHistory.size() + " entries, chat_view " + chatView.size());
            return;
        }
        int turn = 1;
        String topic = null;
        for (Object entry : chatHistory) {
            if (!(entry instanceof Map)) {
                error(exchange, 400, "chat_history entries must be objects");
                return;
            }
            Object role = ((Map<String, Object>) entry).get("role");
            Object content = ((Map<String, Object>) entry).get("content");
            if ("user".equalsIgnoreCase(String.valueOf(role))) {
                turn++;
            } else if ("system".equals(role) && content instanceof String && !DEFAULT_SYSTEM.equals(content)) {
                topic = (String) content;
            }
        }
        String picture = "";
        Map<String, Object> userView = turn("user", (String) message);
        if (withImage) {
            Object data = request.get("image");
            if (!(data instanceof String)) {
                error(exchange, 400, "image is missing");
                return;
            }
            byte[] bytes;
            BufferedImage image;
            try {
                bytes = Base64.getDecoder().decode((String) data);
                image = ImageIO.read(new ByteArrayInputStream(bytes));
            } catch (IllegalArgumentException | IOException e) {
                image = null;
                bytes = null;
            }
            if (image == null) {
                error(exchange, 400, "image is not a Base64 picture");
                return;
            }
            String sha1 = sha1(bytes);
            this.uploads.put(sha1, bytes);
            userView.put("image_url", "http://" + host + "/ai/uploads/" + sha1 + ".jpg");
            picture = " with a " + image.getWidth() + "x" + image.getHeight() + " picture (" + bytes.length + " bytes)";
        }
        int words = ((String) message).trim().isEmpty() ? 0 : ((String) message).trim().split("\\s+").length;
        String reply = "Stand-in answer to message " + turn + picture + ": you wrote \"" + message + "\" ("
                + words + (words == 1 ? " word)." : " words).");
        if (topic != null) {
            reply += " Topic: " + topic + (topic.matches("(?s).*[.!?]\\s*") ? "" : ".");
        }
        chatHistory.add(turn("user", (String) message));
        chatView.add(userView);
        chatHistory.add(turn("assistant", reply));
        chatView.add(turn("assistant", reply));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("response", reply);
        answer.put("chat_history", chatHistory);
        answer.put("chat_view", chatView);
        send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(answer));
    }

    private static Map<String, Object> turn(String role, String content) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("role", role);
        entry.put("content", content);
        return entry;
    }

    private static String sha1(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A 48x48 PNG: a light disc on a colour that depends on n. */
    private static byte[] icon(int n) throws IOException {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int colour = java.awt.Color.HSBtoRGB(n * 0.29f, 0.6f, 0.85f);
        for (int y = 0; y < 48; y++) {
            for (int x = 0; x < 48; x++) {
                boolean disc = (x - 24) * (x - 24) + (y - 24) * (y - 24) < 14 * 14;
                image.setRGB(x, y, disc ? 0xF0F0F0 : colour);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static String resource(String name) {
        try (InputStream in = StandInBackend.class.getResourceAsStream(name)) {
            if (in == null) {
                throw new IllegalStateException(name + " is not on the class path (stubs/resources)");
            }
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(name + " cannot be read", e);
        }
    }

    private static void error(HttpExchange exchange, int code, String message) throws IOException {
        send(exchange, code, "application/json; charset=utf-8", GSON.toJson(Map.of("error", message)));
    }

    private static void send(HttpExchange exchange, int code, String type, String body) throws IOException {
        send(exchange, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
