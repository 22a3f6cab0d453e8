/*
 * Part of the stand-in API server (see StubServer): the app configuration ("configs" on every host
 * that serves it: the app config, the SMS config, the landing config), open without a token.
 */
package stubserver;

final class ConfigResource {
    private ConfigResource() {
    }

    static void register(StubServer server) {
        server.open("GET", "configs", call -> call.ok(server.store().object("configs")));
    }
}
