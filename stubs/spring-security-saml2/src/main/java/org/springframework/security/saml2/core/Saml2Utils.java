package org.springframework.security.saml2.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterOutputStream;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.springframework.security.saml2.Saml2Exception;

/**
 * The encodings of SAML messages: base64, the raw deflate of the HTTP-Redirect binding, and XML read without
 * document types or external entities.
 */
public final class Saml2Utils {

	public static final String SAML2_PROTOCOL_NS = "urn:oasis:names:tc:SAML:2.0:protocol";

	public static final String SAML2_ASSERTION_NS = "urn:oasis:names:tc:SAML:2.0:assertion";

	public static final String SAML2_METADATA_NS = "urn:oasis:names:tc:SAML:2.0:metadata";

	public static final String XMLDSIG_NS = "http://www.w3.org/2000/09/xmldsig#";

	private Saml2Utils() {
	}

	public static String samlEncode(byte[] bytes) {
		return Base64.getEncoder().encodeToString(bytes);
	}

	public static byte[] samlDecode(String base64) {
		return Base64.getMimeDecoder().decode(base64);
	}

	public static byte[] samlDeflate(String xml) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (DeflaterOutputStream deflater = new DeflaterOutputStream(out, new Deflater(Deflater.DEFLATED, true))) {
			deflater.write(xml.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new Saml2Exception("Unable to deflate a SAML message", e);
		}
		return out.toByteArray();
	}

	public static String samlInflate(byte[] bytes) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (InflaterOutputStream inflater = new InflaterOutputStream(out, new Inflater(true))) {
			inflater.write(bytes);
		} catch (IOException e) {
			throw new Saml2Exception("Unable to inflate a SAML message", e);
		}
		return out.toString(StandardCharsets.UTF_8);
	}

	public static Document parse(String xml) {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
			factory.setExpandEntityReferences(false);
			return factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
		} catch (Exception e) {
			throw new Saml2Exception("Unable to read a SAML message: " + e.getMessage(), e);
		}
	}

	public static Document newDocument() {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			return factory.newDocumentBuilder().newDocument();
		} catch (Exception e) {
			throw new Saml2Exception("Unable to write a SAML message", e);
		}
	}

	public static String write(Node node) {
		try {
			StringWriter writer = new StringWriter();
			var transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			transformer.transform(new DOMSource(node), new StreamResult(writer));
			return writer.toString();
		} catch (Exception e) {
			throw new Saml2Exception("Unable to write a SAML message", e);
		}
	}
}
