package org.bravibex.tm.domain.aiserver;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.PrimaryKeyJoinColumn;
import jakarta.persistence.Table;

import org.bravibex.tm.domain.servers.ThirdPartyServer;

/**
 * A server that answers the AI calls (test case generation): its provider kind and the limits of the documents that
 * it takes in its context.
 */
@Entity
@Table(name = "AI_SERVER")
@PrimaryKeyJoinColumn(name = "SERVER_ID")
public class AiServer extends ThirdPartyServer {

	@Enumerated(EnumType.STRING)
	@Column(name = "PROVIDER")
	private AiProvider provider;

	@Column(name = "DOCUMENT_CONTEXT_MAX_COMBINED_FILES_SIZE_MB")
	private Integer documentContextMaxCombinedFilesSizeMb;

	@Column(name = "DOCUMENT_CONTEXT_SUPPORTED_FORMATS")
	private String documentContextSupportedFormats;

	public AiProvider getProvider() {
		return provider;
	}

	public Integer getDocumentContextMaxCombinedFilesSizeMb() {
		return documentContextMaxCombinedFilesSizeMb;
	}

	public String getDocumentContextSupportedFormats() {
		return documentContextSupportedFormats;
	}
}
