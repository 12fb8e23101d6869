package org.springframework.security.saml2.provider.service.metadata;

/**
 * The metadata of the service provider, with the name of the file it is downloaded as.
 */
public class Saml2MetadataResponse {

	private final String metadata;

	private final String fileName;

	public Saml2MetadataResponse(String metadata, String fileName) {
		this.metadata = metadata;
		this.fileName = fileName;
	}

	public String getMetadata() {
		return metadata;
	}

	public String getFileName() {
		return fileName;
	}
}
