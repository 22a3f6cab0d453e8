/*
 * Stand-in for the merchant API servers the app calls (api.example, api.merchant.example and the
 * other hosts its services and @Url calls name). Not the real backend: a small HTTPS server on this
 * machine (JDK com.sun.net.httpserver) answering from state held in memory (Store), seeded from
 * stubs/server/seed.json. The app's URLs stay as written: the JVM's hosts file
 * (-Djdk.net.hosts.file=build/hosts) sends every named host to 127.0.0.1, and the trust store
 * made by TlsFiles (-Djavax.net.ssl.trustStore=target/stub-tls/truststore.p12) trusts its certificate.
 *
 * Start: StubServer.start(443) / stop() from the app's JVM (a child JVM serves), or
 * `java stubserver.StubServer [port]`.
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
        OrderDetailResource.register(this);
        OrderResource.register(this);
        NotificationResource.register(this);
        WalletResource.register(this);
        OnboardingResource.register(this);
        LoSupplyRatingsResource.register(this);
        LosupplyResource.register(this);
        ManageResource.register(this);
        MerchantResource.register(this);
        PromotionCenterResource.register(this);
        PromotionResource.register(this);
        WarehouseResource.register(this);
        MapsResource.register(this);
        PaymentOrderResource.register(this);
        AdsResource.register(this);
        StockResource.register(this);
        AdsUpResource.register(this);
        MerchantTabResource.register(this);
        AdsPromotionResource.register(this);
        ContractResource.register(this);
        DishDetailResource.register(this);
        CatGroupResource.register(this);
    }

    /** Registers a route that answers only a call carrying a token given by the login. */
    public void route(String method, String template, Handler handler) {
        routes.add(new Route(method, template, true, handler));
    }

    /** Registers a route open without a token (configs, login, sign-up). */
    public void open(String method, String template, Handler handler) {
        routes.add(new Route(method, template, false, handler));
    }

    private static Process child;
    private static boolean stopHook;

    /**
     * Starts the server on 127.0.0.1:port in a JVM of its own (the app's JVM under Robolectric puts
     * Conscrypt before the JDK's TLS, which the JDK's HTTPS server can't run on), and waits until it
     * listens. A second call restarts the server this JVM started, so each test class begins from
     * the seed; a server that another process runs is left as it is.
     */
    public static synchronized void start(int port) throws Exception {
        if (child != null) {
            child.destroy();
            child.waitFor();
            child = null;
            for (int i = 0; i < 100 && listening(port); i++) Thread.sleep(50);
        }
        if (listening(port)) return;
        TlsFiles.ensure();
        List<String> command = new ArrayList<>();
        command.add(java.nio.file.Paths.get(System.getProperty("java.home"), "bin", "java").toString());
        for (String name : new String[]{"stub.seed", "stub.hosts", "stub.tls.dir"}) {
            if (System.getProperty(name) != null) command.add("-D" + name + "=" + System.getProperty(name));
        }
        command.addAll(java.util.Arrays.asList("-cp", System.getProperty("java.class.path"),
                StubServer.class.getName(), String.valueOf(port), "--exit-with-parent"));
        child = new ProcessBuilder(command).redirectOutput(ProcessBuilder.Redirect.INHERIT)
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        if (!stopHook) Runtime.getRuntime().addShutdownHook(new Thread(StubServer::stop));
        stopHook = true;
        for (int i = 0; i < 300; i++) {
            if (!child.isAlive()) throw new IllegalStateException("the stand-in server did not start on port " + port);
            if (listening(port)) return;
            Thread.sleep(100);
        }
        throw new IllegalStateException("the stand-in server did not listen on port " + port);
    }

    /** Whether something (a server started earlier, from another class loader of this JVM too) listens on the port. */
    private static boolean listening(int port) {
        try (java.net.Socket ignored = new java.net.Socket(InetAddress.getLoopbackAddress(), port)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static synchronized void stop() {
        if (child != null) {
            child.destroy();
            child = null;
        }
    }

    public Store store() {
        return store;
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        Call call = new Call(exchange, store);
        // Each answer ends its connection: the app's JVM builds a new OkHttpClient for every
        // Application it creates, and their pools would keep idle sockets open until the JVM runs
        // out of file descriptors.
        exchange.getResponseHeaders().set("Connection", "close");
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

    /** Serves in this JVM until it ends: `java stubserver.StubServer [port] [--exit-with-parent]`. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 443;
        StubServer server = new StubServer(port, Store.load(System.getProperty("stub.seed", "stubs/server/seed.json")));
        server.server.start();
        System.out.println("Stand-in API server on https://127.0.0.1:" + port);
        if (args.length > 1 && args[1].equals("--exit-with-parent")) {
            // Started by start(): ends when the JVM that started it closes its end of stdin.
            while (System.in.read() >= 0) {
                // nothing to read
            }
            System.exit(0);
        }
    }
}
