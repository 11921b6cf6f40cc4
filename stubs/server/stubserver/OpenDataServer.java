// Local stand-in for the two outside services the app calls: data.go.kr's Busan open-data API
// (http://apis.data.go.kr/6260000/<Service>/<operation>, XML) and Kakao's Local search API
// (https://dapi.kakao.com/v2/local/search/address.json and keyword.json, JSON). It is NOT the real
// service: every answer is built from the small data files in stubs/data, for the tests and for
// running the app without internet. The hosts file stubs/hosts points both host names at this
// machine.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Serves both APIs on HTTP port 80 and HTTPS port 443 of the loopback address.
 *
 * System properties, read by start():
 * stub.data     the data folder (default "stubs/data")
 * stub.keystore the PKCS12 keystore holding the HTTPS key, password "changeit"
 *               (default "target/stub-keys/server.p12", made by scripts/android-build.sh)
 *
 * Data files (UTF-8, tab separated, first line = field names, one record per line, blank lines
 * skipped):
 * <operation>.tsv    the records of one open-data operation; the field names become the element
 *                    names inside each item
 * kakao-places.tsv   the Kakao table, columns kind (address or place), name, address, latitude,
 *                    longitude
 *
 * The server state lives in this class's static fields, so it is per class loader: a copy of this
 * class loaded by another class loader (another Robolectric sandbox) cannot see or stop it.
 */
public class OpenDataServer {

    private static final int HTTP_PORT = 80;
    private static final int HTTPS_PORT = 443;
    private static final String KEYSTORE_PASSWORD = "changeit";

    private static final Pattern OPEN_DATA_PATH = Pattern.compile("^/6260000/([A-Za-z0-9_]+)/([A-Za-z0-9_]+)/?$");
    private static final Pattern XML_NAME = Pattern.compile("^[A-Za-z_][A-Za-z0-9_.-]*$");
    private static final String KAKAO_ADDRESS_PATH = "/v2/local/search/address.json";
    private static final String KAKAO_KEYWORD_PATH = "/v2/local/search/keyword.json";

    private static HttpServer httpServer;
    private static HttpsServer httpsServer;
    private static ExecutorService executor;

    public static synchronized void start() {
        if (httpServer != null) {
            return;
        }

        File dataDir = new File(System.getProperty("stub.data", "stubs/data"));
        File keystoreFile = new File(System.getProperty("stub.keystore", "target/stub-keys/server.p12"));

        ExecutorService newExecutor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "OpenDataServer-worker");
            thread.setDaemon(true);
            return thread;
        });

        HttpServer newHttp = null;
        HttpsServer newHttps = null;

        try {
            HttpHandler handler = new Handler(dataDir);
            InetAddress loopback = InetAddress.getLoopbackAddress();

            newHttp = HttpServer.create(new InetSocketAddress(loopback, HTTP_PORT), 0);
            newHttp.createContext("/", handler);
            newHttp.setExecutor(newExecutor);

            newHttps = HttpsServer.create(new InetSocketAddress(loopback, HTTPS_PORT), 0);
            newHttps.setHttpsConfigurator(new HttpsConfigurator(sslContext(keystoreFile)));
            newHttps.createContext("/", handler);
            newHttps.setExecutor(newExecutor);

            newHttp.start();
            newHttps.start();
        } catch (Exception e) {
            if (newHttp != null) {
                newHttp.stop(0);
            }
            if (newHttps != null) {
                newHttps.stop(0);
            }
            newExecutor.shutdownNow();
            throw new IllegalStateException("stub server could not start (ports " + HTTP_PORT + "/" + HTTPS_PORT
                    + ", keystore " + keystoreFile + "): " + e, e);
        }

        httpServer = newHttp;
        httpsServer = newHttps;
        executor = newExecutor;
    }

    public static synchronized void stop() {
        if (httpServer != null) {
            httpServer.stop(0);
            httpServer = null;
        }
        if (httpsServer != null) {
            httpsServer.stop(0);
            httpsServer = null;
        }
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("OpenDataServer: serving " + System.getProperty("stub.data", "stubs/data")
                + " on ports " + HTTP_PORT + " and " + HTTPS_PORT);
        Thread.currentThread().join();
    }

    private static SSLContext sslContext(File keystoreFile) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystoreFile)) {
            keyStore.load(in, KEYSTORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, KEYSTORE_PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    /** One tab-separated data file: its field names and its records. */
    private static final class Table {
        final String[] fields;
        final List<String[]> rows = new ArrayList<>();

        Table(String[] fields) {
            this.fields = fields;
        }

        int column(String name) {
            for (int i = 0; i < fields.length; i++) {
                if (fields[i].equals(name)) {
                    return i;
                }
            }
            return -1;
        }

        String value(String[] row, int column) {
            return column >= 0 && column < row.length ? row[column] : "";
        }
    }

    /** Reads a data file, or returns null when it does not exist. */
    private static Table readTable(File file) throws IOException {
        if (!file.isFile()) {
            return null;
        }
        Table table = null;
        for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
            if (line.endsWith("\r")) {
                line = line.substring(0, line.length() - 1);
            }
            if (line.trim().isEmpty()) {
                continue;
            }
            String[] cells = line.split("\t", -1);
            if (table == null) {
                for (int i = 0; i < cells.length; i++) {
                    cells[i] = cells[i].trim();
                }
                table = new Table(cells);
            } else {
                table.rows.add(cells);
            }
        }
        return table == null ? new Table(new String[0]) : table;
    }

    private static final class Handler implements HttpHandler {
        private final File dataDir;

        Handler(File dataDir) {
            this.dataDir = dataDir;
        }

        @Override
        public void handle(HttpExchange exchange) throws IOException {
            try {
                String path = exchange.getRequestURI().getRawPath();
                Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());

                if (!"GET".equalsIgnoreCase(exchange.getRequestMethod())) {
                    send(exchange, 405, "text/plain;charset=UTF-8", "method not allowed");
                    return;
                }

                // No serviceKey parameter is checked here, unlike data.go.kr, which refuses a
                // request that does not carry a registered service key.
                Matcher matcher = OPEN_DATA_PATH.matcher(path == null ? "" : path);
                if (matcher.matches()) {
                    send(exchange, 200, "text/xml;charset=UTF-8", openData(matcher.group(2), query));
                } else if (KAKAO_ADDRESS_PATH.equals(path) || KAKAO_KEYWORD_PATH.equals(path)) {
                    String authorization = exchange.getRequestHeaders().getFirst("Authorization");
                    // Any non-empty text after "KakaoAK " is accepted, unlike Kakao, which rejects
                    // a key that is not a registered REST API key.
                    if (authorization == null || !authorization.startsWith("KakaoAK ")
                            || authorization.substring("KakaoAK ".length()).trim().isEmpty()) {
                        send(exchange, 401, "application/json;charset=UTF-8",
                                "{\"errorType\":\"AccessDeniedError\",\"message\":\"cannot find appkey\"}");
                        return;
                    }
                    send(exchange, 200, "application/json;charset=UTF-8",
                            kakao(KAKAO_KEYWORD_PATH.equals(path), query));
                } else {
                    send(exchange, 404, "text/plain;charset=UTF-8", "not found");
                }
            } catch (Exception e) {
                send(exchange, 500, "text/plain;charset=UTF-8", "stub server error: " + e);
            } finally {
                exchange.close();
            }
        }

        // ---- data.go.kr ----

        private String openData(String operation, Map<String, String> query) throws IOException {
            Table table = readTable(new File(dataDir, operation + ".tsv"));
            if (table == null) {
                return errorEnvelope("12", "NO_OPENAPI_SERVICE_ERROR");
            }
            for (String field : table.fields) {
                if (!XML_NAME.matcher(field).matches()) {
                    return errorEnvelope("01", "APPLICATION_ERROR");
                }
            }

            int pageNo = positiveInt(query.get("pageNo"), 1);
            int numOfRows = positiveInt(query.get("numOfRows"), 10);
            int total = table.rows.size();
            long from = Math.min((long) (pageNo - 1) * numOfRows, total);
            long to = Math.min(from + numOfRows, total);

            StringBuilder xml = new StringBuilder();
            xml.append("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>");
            xml.append("<response><header><resultCode>00</resultCode><resultMsg>NORMAL SERVICE.</resultMsg></header>");
            xml.append("<body><items>");
            for (int r = (int) from; r < to; r++) {
                String[] row = table.rows.get(r);
                xml.append("<item>");
                for (int c = 0; c < table.fields.length; c++) {
                    String field = table.fields[c];
                    xml.append('<').append(field).append('>');
                    xml.append(escapeXml(table.value(row, c)));
                    xml.append("</").append(field).append('>');
                }
                xml.append("</item>");
            }
            xml.append("</items>");
            xml.append("<numOfRows>").append(numOfRows).append("</numOfRows>");
            xml.append("<pageNo>").append(pageNo).append("</pageNo>");
            xml.append("<totalCount>").append(total).append("</totalCount>");
            xml.append("</body></response>");
            return xml.toString();
        }

        private String errorEnvelope(String code, String message) {
            return "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>"
                    + "<response><header><resultCode>" + code + "</resultCode><resultMsg>" + message
                    + "</resultMsg></header></response>";
        }

        // ---- Kakao Local ----

        // Only each document's x (longitude) and y (latitude): the app reads nothing else.
        private String kakao(boolean keyword, Map<String, String> query) throws IOException {
            String q = collapse(query.get("query"));

            // Every matching row is returned in one answer with no meta object, and the page and
            // size parameters are ignored, unlike Kakao, which pages its documents and reports the
            // counts in meta.
            StringJoiner documents = new StringJoiner(",", "{\"documents\":[", "]}");
            Table table = readTable(new File(dataDir, "kakao-places.tsv"));
            if (table != null && !q.isEmpty()) {
                int kind = table.column("kind");
                int name = table.column("name");
                int address = table.column("address");
                int latitude = table.column("latitude");
                int longitude = table.column("longitude");

                for (String[] row : table.rows) {
                    String rowKind = table.value(row, kind).trim();
                    boolean matches = keyword
                            ? "place".equals(rowKind) && nameMatches(collapse(table.value(row, name)), q)
                            : "address".equals(rowKind) && addressMatches(collapse(table.value(row, address)), q);
                    if (matches) {
                        documents.add("{\"x\":" + json(table.value(row, longitude).trim())
                                + ",\"y\":" + json(table.value(row, latitude).trim()) + "}");
                    }
                }
            }
            return documents.toString();
        }

        /** Equal, or the longer one ends with the shorter one at a word boundary. */
        private boolean addressMatches(String address, String q) {
            if (address.isEmpty()) {
                return false;
            }
            if (address.equals(q)) {
                return true;
            }
            String longer = address.length() > q.length() ? address : q;
            String shorter = address.length() > q.length() ? q : address;
            return longer.endsWith(" " + shorter);
        }

        /** The name contains the query or the query contains the name, spaces ignored. */
        private boolean nameMatches(String name, String q) {
            String n = name.replace(" ", "");
            String k = q.replace(" ", "");
            return !n.isEmpty() && (n.contains(k) || k.contains(n));
        }
    }

    // ---- helpers ----

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> map = new HashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return map;
        }
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                key = URLDecoder.decode(key, "UTF-8");
                value = URLDecoder.decode(value, "UTF-8");
            } catch (Exception e) {
                // a malformed escape is kept as sent
            }
            if (!map.containsKey(key)) {
                map.put(key, value);
            }
        }
        return map;
    }

    private static int positiveInt(String text, int fallback) {
        if (text == null) {
            return fallback;
        }
        try {
            int value = Integer.parseInt(text.trim());
            return value > 0 ? value : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String collapse(String text) {
        return text == null ? "" : text.trim().replaceAll("\\s+", " ");
    }

    private static String escapeXml(String text) {
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            switch (ch) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&apos;"); break;
                default: sb.append(ch);
            }
        }
        return sb.toString();
    }

    private static String json(String text) {
        StringBuilder sb = new StringBuilder("\"");
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            switch (ch) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                default:
                    if (ch < 0x20) {
                        sb.append(String.format("\\u%04x", (int) ch));
                    } else {
                        sb.append(ch);
                    }
            }
        }
        return sb.append('"').toString();
    }

    private static void send(HttpExchange exchange, int status, String contentType, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
