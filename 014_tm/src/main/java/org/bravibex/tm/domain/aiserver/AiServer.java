/*
 * JPA entity for one AI server row in AI_SERVER, a joined subclass of ThirdPartyServer that shares
 * its primary key through SERVER_ID. It holds the provider kind, the model name, the document
 * context limits, the provider options as JSON, a JSON path and a payload template. The getters
 * and setters pass values through unchanged, so none of these fields is checked or defaulted here.
 */
package org.bravibex.tm.domain.aiserver;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.Lob;
import jakarta.persistence.PrimaryKeyJoinColumn;
import jakarta.persistence.Table;
import org.hibernate.annotations.JdbcTypeCode;
import org.hibernate.type.SqlTypes;

import org.bravibex.tm.domain.servers.ThirdPartyServer;

/**
 * A server that answers the AI calls (test case generation): its provider kind and the limits of the documents that
 * it takes in its context.
 */
@Entity
@Table(name = "AI_SERVER")
@PrimaryKeyJoinColumn(name = "SERVER_ID")
public class AiServer extends ThirdPartyServer {

	/**
	 * Shared default for the combined files size limit. The field below starts as null and only
	 * changes through its setter.
	 */
	public static final Integer MAX_COMBINED_FILES_SIZE_DEFAULT_VALUE = 10;

	/**
	 * STRING stores the enum constant's name, so renaming an AiProvider constant makes existing
	 * rows unreadable, while reordering the constants does not.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "PROVIDER")
	private AiProvider provider;

	@Column(name = "DOCUMENT_CONTEXT_MAX_COMBINED_FILES_SIZE_MB")
	private Integer documentContextMaxCombinedFilesSizeMb;

	/**
	 * Kept as a single string; this entity never splits or parses the list of formats.
	 */
	@Column(name = "DOCUMENT_CONTEXT_SUPPORTED_FORMATS")
	private String documentContextSupportedFormats;

	@Column(name = "MODEL_NAME")
	private String modelName;

	/** The provider's options, as JSON (an AiServerConfiguration, or a CustomAiServerConfiguration). */
	@Lob
	@Column(name = "OPTIONS")
	private String options;

	@Column(name = "JSON_PATH")
	private String jsonPath;

	@Lob
	@Column(name = "PAYLOAD_TEMPLATE")
	@JdbcTypeCode(SqlTypes.LONGVARCHAR)
	private String payloadTemplate;

	public AiProvider getProvider() {
		return provider;
	}

	public Integer getDocumentContextMaxCombinedFilesSizeMb() {
		return documentContextMaxCombinedFilesSizeMb;
	}

	public String getDocumentContextSupportedFormats() {
		return documentContextSupportedFormats;
	}

	/**
	 * The setters accept null and any value; they do no validation.
	 */
	public void setProvider(AiProvider provider) {
		this.provider = provider;
	}

	public void setDocumentContextMaxCombinedFilesSizeMb(Integer documentContextMaxCombinedFilesSizeMb) {
		this.documentContextMaxCombinedFilesSizeMb = documentContextMaxCombinedFilesSizeMb;
	}

	public void setDocumentContextSupportedFormats(String documentContextSupportedFormats) {
		this.documentContextSupportedFormats = documentContextSupportedFormats;
	}

	public String getModelName() {
		return modelName;
	}

	public void setModelName(String modelName) {
		this.modelName = modelName;
	}

	public String getOptions() {
		return options;
	}

	public void setOptions(String options) {
		this.options = options;
	}

	public String getJsonPath() {
		return jsonPath;
	}

	public void setJsonPath(String jsonPath) {
		this.jsonPath = jsonPath;
	}

	public String getPayloadTemplate() {
		return payloadTemplate;
	}

	public void setPayloadTemplate(String payloadTemplate) {
		this.payloadTemplate = payloadTemplate;
	}
}
