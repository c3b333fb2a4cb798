// Stand-in for the app's backend servers: the legacy API endpoints (placeholder until written).
package backend;

final class Legacy {
    private Legacy() {
    }

    static void register(BackendServer server) {
    }
}
