/*
 * Turns an HTTP response into a BasicHttpResponse whose body stream is already decompressed.
 * processContent reads the status code, charset and transfer encoding through HttpUtil.
 * decodeStream then wraps the raw stream in a gzip or deflate decoder, or passes it through
 * unchanged when no encoding is set.
 */
package com.taskadapter.redmineapi.internal.comm;

import com.taskadapter.redmineapi.RedmineException;
import com.taskadapter.redmineapi.RedmineTransportException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

import org.bravibex.tm.plugin.bugtracker.redmine3.http.HttpEntity;
import org.bravibex.tm.plugin.bugtracker.redmine3.http.HttpResponse;

final class TransportDecoder implements ContentHandler<HttpResponse, BasicHttpResponse> {


	@Override
	public BasicHttpResponse processContent(HttpResponse content) throws RedmineException {
		HttpEntity entity = content.getEntity();
		// A response with no entity still yields a result: an empty stream and UTF-8 as the
		// charset, so callers never receive a null body.
		if (entity == null) {
			return new BasicHttpResponse(content.getStatusLine().getStatusCode(), InputStream.nullInputStream(),
					StandardCharsets.UTF_8.name());
		}
		String charset = HttpUtil.getCharset(entity);
		String encoding = HttpUtil.getEntityEncoding(entity);

		try {
			InputStream initialStream = entity.getContent();
			// decodeStream runs inside the try, so its IOException for an unknown encoding also
			// becomes a RedmineTransportException.
			return new BasicHttpResponse(content.getStatusLine().getStatusCode(), decodeStream(encoding, initialStream),
					charset);
		} catch (IOException e) {
			throw new RedmineTransportException(e);
		}
	}

	private InputStream decodeStream(String encoding, InputStream initialStream) throws IOException {
		if (encoding == null) {
			return initialStream;
		}
		// The encoding match is exact and case-sensitive, so only "gzip" and "deflate" written
		// this way are decoded.
		if ("gzip".equals(encoding)) {
			return new GZIPInputStream(initialStream);
		}

		if ("deflate".equals(encoding)) {
			return new InflaterInputStream(initialStream);
		}
		throw new IOException("Unsupported transport encoding " + encoding);
	}
}
