package com.ixraren.common.data.util;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * Socket factory that creates its sockets from its own TLS context.
 * 
 */
final class TrustAllSocketFactory extends SSLSocketFactory {
	SSLContext sslContext;

	public TrustAllSocketFactory(KeyStore truststore) throws KeyManagementException, KeyStoreException,
			NoSuchAlgorithmException, UnrecoverableKeyException {
		super(truststore);
		sslContext = SSLContext.getInstance("TLS");
		TrustAllManager tam = new TrustAllManager(this);
		sslContext.init(null, new TrustManager[] { tam }, null);
	}

	@Override
	public final Socket createSocket() throws IOException {
		return this.sslContext.getSocketFactory().createSocket();
	}

	@Override
	public final Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
		SSLSocket sslSocket = (SSLSocket) this.sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
		getHostnameVerifier().verify(host, sslSocket);
		return sslSocket;
	}
}
