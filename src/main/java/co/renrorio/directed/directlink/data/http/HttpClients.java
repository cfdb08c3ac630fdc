/*
 * Builds OkHttp clients: a plain default one, or one whose TLS setup uses a custom
 * X509TrustManager. createUnsafe installs that trust manager in an SSLContext and passes both the
 * socket factory and the manager to the builder. The inner trust manager gets the platform default
 * TrustManagerFactory and takes the first X509TrustManager it offers. It forwards every client
 * check, server check and issuer query to that manager, so certificate decisions follow the
 * platform defaults.
 */
package co.renrorio.directed.directlink.data.http;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public final class HttpClients {

  /**
   * Creates the default OKHTTP client without any additional settings
   *
   * @return Pure OKHTTP client
   */
  public static OkHttpClient create() {
    return builder().build();
  }

  /**
   * Returns a new builder on each call, so settings a caller adds do not affect other clients.
   */
  public static OkHttpClient.Builder builder() {
    return new OkHttpClient.Builder();
  }

  public static OkHttpClient createUnsafe() {

    try {
        // Create a trust manager backed by the platform's default trust store
      final X509TrustManager trustManager = new UnsafeX509TrustManager();
      final TrustManager[] trustManagers = new TrustManager[] {
              trustManager
      };

      // Install the trust manager
      final SSLContext sslContext = SSLContext.getInstance("SSL");
      // Null key managers leave key selection to the defaults of the installed security providers.
      sslContext.init(null, trustManagers, new SecureRandom());

      // Create an ssl socket factory with our trust manager
      final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

      // Passing the trust manager together with the socket factory means OkHttp does not have to
      // extract it from the factory by reflection.
      return builder()
              .sslSocketFactory(sslSocketFactory, trustManager)
              .build();

    } catch (Exception e) {
      // Any failure, including a GeneralSecurityException from the trust manager lookup, is
      // rethrown as an unchecked RuntimeException that keeps the cause.
      throw new RuntimeException("Unable to create unsafe HTTP client", e);
    }
  }

  private HttpClients() {
  }

  /**
   * Trust manager implementation that delegates to the platform's default trust manager
   */
  private static class UnsafeX509TrustManager implements X509TrustManager {

    private final X509TrustManager mDelegate;

    UnsafeX509TrustManager() throws GeneralSecurityException {
      mDelegate = defaultTrustManager();
    }

    private static X509TrustManager defaultTrustManager() throws GeneralSecurityException {
      final TrustManagerFactory factory =
              TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
      // A null KeyStore initializes the factory with the platform's default trusted certificates.
      factory.init((KeyStore) null);
      for (TrustManager manager : factory.getTrustManagers()) {
        if (manager instanceof X509TrustManager) {
          return (X509TrustManager) manager;
        }
      }
      // Reached only when the factory offers no X509TrustManager at all.
      throw new IllegalStateException("No default X509TrustManager available");
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
      mDelegate.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
      mDelegate.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
      return mDelegate.getAcceptedIssuers();
    }

  }


}
