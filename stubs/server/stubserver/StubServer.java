/*
 * Stand-in for the merchant API servers the app calls (api.example, api.merchant.example and the
 * other hosts its services and @Url calls name). Not the real backend: a small HTTPS server on this
 * machine (JDK com.sun.net.httpserver) answering from state held in memory (Store), seeded from
 * stubs/server/seed.json. The app's URLs stay as written: the JVM's hosts file
 * (-Djdk.net.hosts.file=stubs/server/hosts) sends every named host to 127.0.0.1, and the trust store
 * made by TlsFiles (-Djavax.net.ssl.trustStore=target/stub-tls/truststore.p12) trusts its certificate.
 *
 * Start: StubServer.start(443) / stop(), or `java stubserver.StubServer [port]`.
 * Routes ignore the host and the version prefix ("/v7.1/", "/v1.2/"...): "eateries/{id}" answers
 * GET https://api.example/v7.1/eateries/5 and https://api.shop.example/v4/eateries/5 alike.
 * Each resource registers its own routes (AuthResource, EateryResource, ...); add one to grow it.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
    /** A route's work: read the call, answer through it. */
    public interface Handler {
        void handle(Call call) throws IOException;
    }

    static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final boolean needsToken;
        final Handler handler;

        Route(String method, String template, boolean needsToken, Handler handler) {
            this.method = method;
            this.needsToken = needsToken;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(template);
            StringBuilder re = new StringBuilder();
            int last = 0;
            while (m.find()) {
                re.append(Pattern.quote(template.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            re.append(Pattern.quote(template.substring(last)));
            this.pattern = Pattern.compile(re + "/?");
        }
    }

    private static StubServer running;

    private final HttpsServer server;
    private final List<Route> routes = new ArrayList<>();
    final Store store;

    private StubServer(int port, Store store) throws Exception {
        this.store = store;
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(TlsFiles.serverContext()));
        server.createContext("/", this::dispatch);
        server.setExecutor(Executors.newCachedThreadPool());
        ConfigResource.register(this);
        AuthResource.register(this);
        UserResource.register(this);
        EateryResource.register(this);
        MenuResource.register(this);
        MenuToolResource.register(this);
        OrderResource.register(this);
        WalletResource.register(this);
    }

    /** Registers a route that answers only a call carrying a token given by the login. */
    public void route(String method, String template, Handler handler) {
        routes.add(new Route(method, template, true, handler));
    }

    /** Registers a route open without a token (configs, login, sign-up). */
    public void open(String method, String template, Handler handler) {
        routes.add(new Route(method, template, false, handler));
    }

    /** Starts the server on 127.0.0.1:port, seeded from the seed file; a second call returns the running one. */
    public static synchronized StubServer start(int port) throws Exception {
        if (running == null) {
            running = new StubServer(port, Store.load(System.getProperty("stub.seed", "stubs/server/seed.json")));
            running.server.start();
        }
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running = null;
        }
    }

    public Store store() {
        return store;
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        Call call = new Call(exchange, store);
        try {
            String path = exchange.getRequestURI().getRawPath().replaceFirst("^/(v\\d+(\\.\\d+)?/)?", "");
            boolean pathKnown = false;
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(path);
                if (!m.matches()) continue;
                pathKnown = true;
                if (!route.method.equals(exchange.getRequestMethod())) continue;
                for (int i = 0; i < route.names.size(); i++) {
                    call.params.put(route.names.get(i), java.net.URLDecoder.decode(m.group(i + 1), "UTF-8"));
                }
                if (route.needsToken && call.user() == null) {
                    call.error(401, 401, "Phiên đăng nhập không hợp lệ");
                    return;
                }
                route.handler.handle(call);
                return;
            }
            if (pathKnown) call.error(405, 405, "Method not allowed");
            else call.error(404, 404, "Not found: " + path);
        } catch (RuntimeException e) {
            call.error(400, 400, String.valueOf(e.getMessage()));
        } finally {
            exchange.close();
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 443;
        start(port);
        System.out.println("Stand-in API server on https://127.0.0.1:" + port);
    }
}
