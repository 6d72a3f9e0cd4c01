// Stand-in for the internet both apps talk to: their REST hosts (api.purifier.example,
// api.airpurifier.example, the firmware and AQI hosts, the WeChat API, AWS IoT's control plane) are names with nothing behind
// them here. Hosts runs one local HTTPS endpoint on this machine and serves each host name from a
// Handler registered for it. The app's URLs stay as they are: a setting points the names here, the
// JVM's https proxy properties (the client opens a CONNECT tunnel per request), and a certificate made
// for those names on start (by the JDK's keytool) is what the client trusts. The Facebook SDK sets each
// Graph request to stream its body in chunks, a GET too, which has none: Android's URL connection sends
// the GET, the JVM's refuses to. Graph URLs open a connection that streams only a body there is.
package hosts;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

/**
 * Runs one loopback HTTPS endpoint per process that every listed host name reaches through the
 * JVM's https proxy properties. start() creates a self-signed certificate naming all hosts in
 * NAMES and makes client connections trust it, both the default HttpsURLConnection factory and the
 * JVM trust store. Each accepted socket gets its own daemon thread, which answers the CONNECT,
 * speaks TLS as the named host, parses one request and passes it to the Handler that serve()
 * registered for that host. serve() on the test thread and the worker threads share the handlers
 * map, which is concurrent for that reason.
 */
public final class Hosts {

    /** One REST host: answers the requests sent to its name. */
    public interface Handler {
        Response handle(Request request);
    }

    public static final class Request {
        public final String host;
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> headers;
        public final byte[] body;

        Request(String host, String method, String path, Map<String, String> query,
                Map<String, String> headers, byte[] body) {
            this.host = host;
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        /**
         * Lookup is case-insensitive only because serveOne stores every header name lower-cased;
         * the value of a repeated header is the last one received.
         */
        public String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }

        public String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The body as an application/x-www-form-urlencoded form. */
        public Map<String, String> form() {
            return parseForm(bodyText());
        }
    }

    public static final class Response {
        final int status;
        final String contentType;
        final byte[] body;

        public Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Response json(int status, String json) {
            return new Response(status, "application/json", json.getBytes(StandardCharsets.UTF_8));
        }

        /** A 302 to another address (a sign-in page sending the browser on). */
        public static Response redirect(String location) {
            Response response = new Response(302, "text/plain", new byte[0]);
            response.location = location;
            return response;
        }

        String location;
    }

    private static final String[] NAMES = {"api.purifier.example", "api.airpurifier.example",
            "fw.purifier.example", "aqimap.airapp.example", "aqimap-cn.airapp.example", "api.weixin.qq.com",
            "api.airapp.example", "firmware.updates.example", "firmware.example", "iot.us-west-2.amazonaws.com",
            "alexa-auth.example", "amazon-api.example", "alexa-api.example", "honeywell-auth.example", "api.vendor.example",
            "fw.vendor.example", "graph.facebook.com"};

    private static Hosts running;

    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    private final SSLContext serverContext;
    private final ServerSocket serverSocket;

    private Hosts() throws Exception {
        char[] pass = "hosts-pass".toCharArray();
        File store = File.createTempFile("hosts", ".p12");
        store.delete();
        StringBuilder san = new StringBuilder("SAN=");
        for (String name : NAMES) {
            san.append(san.length() > 4 ? "," : "").append("dns:").append(name);
        }
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool",
                "-genkeypair", "-alias", "hosts", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2",
                "-dname", "CN=hosts", "-ext", san.toString(), "-storetype", "PKCS12",
                "-keystore", store.getPath(), "-storepass", new String(pass))
                .redirectErrorStream(true).start();
        readAll(keytool.getInputStream());
        if (keytool.waitFor() != 0) {
            throw new IOException("keytool failed");
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keyStore.load(in, pass);
        }
        store.delete();

        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, pass);
        serverContext = SSLContext.getInstance("TLS");
        serverContext.init(kmf.getKeyManagers(), null, null);

        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keyStore);
        SSLContext clientContext = SSLContext.getInstance("TLS");
        clientContext.init(null, tmf.getTrustManagers(), null);
        HttpsURLConnection.setDefaultSSLSocketFactory(clientContext.getSocketFactory());
        // clients that build their own TLS set-up (OkHttp) trust the JVM's default trust store
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, pass);
        trust.setCertificateEntry("hosts", keyStore.getCertificate("hosts"));
        File trustStore = File.createTempFile("hosts-trust", ".p12");
        trustStore.deleteOnExit();
        try (java.io.OutputStream out = new java.io.FileOutputStream(trustStore)) {
            trust.store(out, pass);
        }
        System.setProperty("javax.net.ssl.trustStore", trustStore.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", new String(pass));
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");

        serverSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(new Runnable() {
            @Override
            public void run() {
                accept();
            }
        }, "hosts");
        acceptor.setDaemon(true);
        acceptor.start();

        System.setProperty("https.proxyHost", InetAddress.getLoopbackAddress().getHostAddress());
        System.setProperty("https.proxyPort", String.valueOf(serverSocket.getLocalPort()));
        final URL https = new URL("https://" + NAMES[0] + "/");
        try {
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    // the JDK's connection: a URL made in the context of one from before the factory keeps the JDK's handler
                    HttpURLConnection connection = (HttpURLConnection) new URL(https, url.toString()).openConnection();
                    return "graph.facebook.com".equals(url.getHost()) ? new GraphConnection(connection) : connection;
                }

                @Override
                protected int getDefaultPort() {
                    return 443;
                }
            });
        } catch (Error factorySet) {
            // by the Hosts of another Robolectric sandbox in this JVM
        }

        // One round trip first: the first TLS handshake of a JVM is slow, slower than the app's
        // request timeouts on a busy machine
        HttpsURLConnection warmUp = (HttpsURLConnection) new URL("https://" + NAMES[0] + "/").openConnection();
        warmUp.getResponseCode();
        readAll(warmUp.getErrorStream() != null ? warmUp.getErrorStream() : warmUp.getInputStream());
    }

    /** Starts the endpoint once per process and points the host names at it. */
    public static synchronized Hosts start() {
        if (running == null) {
            try {
                running = new Hosts();
            } catch (Exception e) {
                throw new IllegalStateException("could not start the hosts", e);
            }
        }
        return running;
    }

    public Hosts serve(String hostName, Handler handler) {
        handlers.put(hostName, handler);
        return this;
    }

    private void accept() {
        while (!serverSocket.isClosed()) {
            try {
                final Socket socket = serverSocket.accept();
                Thread worker = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        tunnel(socket);
                    }
                }, "hosts-connection");
                worker.setDaemon(true);
                worker.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    // CONNECT host:port, then TLS as that host, then one HTTP request
    private void tunnel(Socket socket) {
        try {
            InputStream in = socket.getInputStream();
            String[] connect = readHead(in).split("\r\n")[0].split(" ");
            OutputStream out = socket.getOutputStream();
            if (!"CONNECT".equals(connect[0])) {
                out.write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                socket.close();
                return;
            }
            String host = connect[1].split(":")[0];
            out.write("HTTP/1.1 200 Connection Established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            out.flush();

            SSLSocket tls = (SSLSocket) serverContext.getSocketFactory()
                    .createSocket(socket, host, socket.getPort(), true);
            tls.setUseClientMode(false);
            serveOne(host, tls);
            tls.close();
        } catch (Exception e) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Only one request is read per tunnel, and every answer carries Connection: close, so there is
     * no keep-alive as an HTTP/1.1 server would normally allow. A body with neither chunked
     * encoding nor Content-Length is taken as empty.
     */
    private void serveOne(String host, SSLSocket tls) throws IOException {
        InputStream in = tls.getInputStream();
        String[] lines = readHead(in).split("\r\n");
        String[] requestLine = lines[0].split(" ");
        Map<String, String> headers = new HashMap<>();
        for (int i = 1; i < lines.length; i++) {
            int colon = lines[i].indexOf(':');
            if (colon > 0) {
                headers.put(lines[i].substring(0, colon).trim().toLowerCase(Locale.ROOT), lines[i].substring(colon + 1).trim());
            }
        }
        byte[] body;
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            ByteArrayOutputStream chunks = new ByteArrayOutputStream();
            int size;
            while ((size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0) {
                chunks.write(readFully(in, size));
                readLine(in);
            }
            readLine(in);
            body = chunks.toByteArray();
        } else {
            body = readFully(in, headers.containsKey("content-length") ? Integer.parseInt(headers.get("content-length")) : 0);
        }
        String target = requestLine[1];
        int q = target.indexOf('?');
        String path = q < 0 ? target : target.substring(0, q);
        Map<String, String> query = q < 0 ? new HashMap<String, String>() : parseForm(target.substring(q + 1));

        // A host with no registered Handler gets a JSON 502 rather than a failed connection.
        Handler handler = handlers.get(host);
        Response response = handler == null
                ? Response.json(502, "{\"error\":\"no host " + host + "\"}")
                : handler.handle(new Request(host, requestLine[0], path, query, headers, body));

        OutputStream out = tls.getOutputStream();
        String head = "HTTP/1.1 " + response.status + " " + reason(response.status) + "\r\n"
                + "Content-Type: " + response.contentType + "\r\n"
                + "Content-Length: " + response.body.length + "\r\n"
                + (response.location != null ? "Location: " + response.location + "\r\n" : "")
                + "Connection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.US_ASCII));
        out.write(response.body);
        out.flush();
    }

    /** A Graph connection as Android's: it streams the body the SDK asks to stream, and a GET without one. */
    private static final class GraphConnection extends HttpURLConnection {
        private final HttpURLConnection sent;

        GraphConnection(HttpURLConnection sent) {
            super(sent.getURL());
            this.sent = sent;
        }

        @Override
        public void connect() throws IOException {
            if (!connected) {
                sent.setRequestMethod(method);
                sent.setDoOutput(doOutput);
                sent.setConnectTimeout(getConnectTimeout());
                sent.setReadTimeout(getReadTimeout());
                for (Map.Entry<String, List<String>> property : getRequestProperties().entrySet()) {
                    // Only the first value of each request property is copied, although
                    // HttpURLConnection can hold several values for one key after
                    // addRequestProperty.
                    sent.setRequestProperty(property.getKey(), property.getValue().get(0));
                }
                if (doOutput && chunkLength > 0) {
                    sent.setChunkedStreamingMode(chunkLength);
                }
                connected = true;
            }
        }

        @Override
        public OutputStream getOutputStream() throws IOException {
            connect();
            return sent.getOutputStream();
        }

        @Override
        public InputStream getInputStream() throws IOException {
            connect();
            return sent.getInputStream();
        }

        @Override
        public int getResponseCode() throws IOException {
            connect();
            return sent.getResponseCode();
        }

        @Override
        public InputStream getErrorStream() {
            return sent.getErrorStream();
        }

        @Override
        public void disconnect() {
            sent.disconnect();
        }

        @Override
        public boolean usingProxy() {
            return sent.usingProxy();
        }
    }

    /**
     * Codes not listed here, such as the 302 from Response.redirect and the 502 above, are sent
     * with the reason phrase "Status".
     */
    private static String reason(int status) {
        switch (status) {
            case 200: return "OK";
            case 400: return "Bad Request";
            case 401: return "Unauthorized";
            case 404: return "Not Found";
            case 409: return "Conflict";
            default: return "Status";
        }
    }

    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int last4 = 0;
        int b;
        while ((b = in.read()) >= 0) {
            head.write(b);
            last4 = (last4 << 8) | b;
            if (last4 == 0x0D0A0D0A) {
                break;
            }
        }
        return head.toString("ISO-8859-1");
    }

    private static byte[] readFully(InputStream in, int length) throws IOException {
        byte[] body = new byte[length];
        int read = 0;
        while (read < length) {
            int n = in.read(body, read, length - read);
            if (n < 0) {
                break;
            }
            read += n;
        }
        return body;
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) >= 0 && b != '\n') {
            if (b != '\r') {
                line.write(b);
            }
        }
        return line.toString("ISO-8859-1");
    }

    private static void readAll(InputStream in) throws IOException {
        byte[] buffer = new byte[4096];
        while (in.read(buffer) >= 0) {
            // drain
        }
    }

    /**
     * When a key appears more than once, the last value wins; a pair without '=' maps its key to
     * an empty string, and empty pairs from "a=1&&b=2" are skipped.
     */
    static Map<String, String> parseForm(String text) {
        Map<String, String> form = new HashMap<>();
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            try {
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                form.put(key, value);
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return form;
    }
}
