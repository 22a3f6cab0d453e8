/*
 * Part of the stand-in API server (see StubServer): its TLS key and the trust store the app's JVM
 * names. Both are made on first use with the JDK's keytool under target/stub-tls/ (nothing private
 * is committed): a self-signed certificate whose names are every host in build/hosts.
 */
package stubserver;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class TlsFiles {
    static final String PASSWORD = "stubpass";
    static final File DIR = new File(System.getProperty("stub.tls.dir", "target/stub-tls"));
    static final File KEYSTORE = new File(DIR, "server.p12");
    static final File TRUSTSTORE = new File(DIR, "truststore.p12");

    private TlsFiles() {
    }

    /** Makes the key store and the trust store when they are missing. */
    public static synchronized void ensure() throws IOException, InterruptedException {
        File hosts = new File(System.getProperty("stub.hosts", "build/hosts"));
        // Made again when the hosts file names a host the certificate doesn't.
        if (KEYSTORE.exists() && TRUSTSTORE.exists() && KEYSTORE.lastModified() >= hosts.lastModified()) return;
        DIR.mkdirs();
        KEYSTORE.delete();
        TRUSTSTORE.delete();
        StringBuilder san = new StringBuilder("SAN=ip:127.0.0.1,dns:localhost");
        for (String line : Files.readAllLines(hosts.toPath())) {
            String[] parts = line.trim().split("\\s+");
            if (parts.length < 2 || parts[0].startsWith("#")) continue;
            for (int i = 1; i < parts.length; i++) san.append(",dns:").append(parts[i]);
        }
        File cert = new File(DIR, "server.crt");
        keytool("-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=stand-in API server", "-ext", san.toString(),
                "-storetype", "PKCS12", "-keystore", KEYSTORE.getPath(), "-storepass", PASSWORD);
        keytool("-exportcert", "-rfc", "-alias", "stub", "-keystore", KEYSTORE.getPath(), "-storepass", PASSWORD,
                "-file", cert.getPath());
        keytool("-importcert", "-noprompt", "-alias", "stub", "-file", cert.getPath(),
                "-storetype", "PKCS12", "-keystore", TRUSTSTORE.getPath(), "-storepass", PASSWORD);
    }

    private static void keytool(String... args) throws IOException, InterruptedException {
        List<String> command = new ArrayList<>();
        command.add(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString());
        command.addAll(Arrays.asList(args));
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        if (p.waitFor() != 0) throw new IOException("keytool failed: " + out);
    }

    static SSLContext serverContext() throws Exception {
        ensure();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(KEYSTORE)) {
            keyStore.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    /** Makes the files without starting a server (for a build step that runs before the app's JVM). */
    public static void main(String[] args) throws Exception {
        ensure();
        System.out.println(TRUSTSTORE.getPath());
    }
}
