package com.ixraren.common.data.util;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

final class TrustAllManager implements X509TrustManager {
    final TrustAllSocketFactory factory;
    private final X509TrustManager systemTrustManager;

    TrustAllManager(TrustAllSocketFactory factory) throws NoSuchAlgorithmException, KeyStoreException {
    	this.factory = factory;
    	this.systemTrustManager = findSystemTrustManager();
    }

    // Certificate checks are delegated to the platform's default trust store
    private static X509TrustManager findSystemTrustManager() throws NoSuchAlgorithmException, KeyStoreException {
    	TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
    	tmf.init((KeyStore) null);
    	for (TrustManager tm : tmf.getTrustManagers()) {
    		if (tm instanceof X509TrustManager) {
    			return (X509TrustManager) tm;
    		}
    	}
    	throw new KeyStoreException("no X509TrustManager available");
    }

	@Override
	public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		systemTrustManager.checkClientTrusted(chain, authType);
	}

	@Override
	public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		systemTrustManager.checkServerTrusted(chain, authType);
	}

	@Override
	public final X509Certificate[] getAcceptedIssuers() {
		return systemTrustManager.getAcceptedIssuers();
	}
}
