package org.bravibex.tm.plugin.testautomation.squashautom.commons.httpclient;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpHost;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.client.HttpClients;

public class HttpClientFactory {

    /**
     * Static factory only; instantiating it, even by reflection, throws.
     */
    private HttpClientFactory() {
        throw new IllegalStateException();
    }

    /**
     * Create a generic HttpClient.
     * <p>
     * If a HTTPs proxy is defined in the https.proxyHost and https.proxyPort system properties then the client is created with that proxy.
     * Otherwise, if a HTTP proxy is defined in the http.proxyHost and http.proxyPort system properties, the client is created with that proxy.
     *
     * @return an instance of CloseableHttpClient using the defined proxy, if any.
     */
    public static CloseableHttpClient createHttpClient() {
        HttpClientBuilder httpClientBuilder = HttpClients.custom();
        // Properties are read on every call, so changes apply to later clients.
        final String proxyHttpHost = System.getProperty("http.proxyHost");
        final String proxyHttpPort = System.getProperty("http.proxyPort");
        final String proxyHttpsHost = System.getProperty("https.proxyHost");
        final String proxyHttpsPort = System.getProperty("https.proxyPort");

        // HTTPS proxy settings win over HTTP ones; a host and port must both be non-blank, so a
        // lone host or lone port falls through. A non-numeric port makes Integer.parseInt throw
        // NumberFormatException out of this method.
        if (StringUtils.isNotBlank(proxyHttpsHost) && StringUtils.isNotBlank(proxyHttpsPort)) {
            httpClientBuilder.setProxy(new HttpHost(proxyHttpsHost, Integer.parseInt(proxyHttpsPort)));
        } else if (StringUtils.isNotBlank(proxyHttpHost) && StringUtils.isNotBlank(proxyHttpPort)) {
            httpClientBuilder.setProxy(new HttpHost(proxyHttpHost, Integer.parseInt(proxyHttpPort)));
        }
        // With neither pair set, the client is built without an explicit proxy.
        return httpClientBuilder.build();
    }
}
