package org.bravibex.tm.plugin.rest.admin.jackson.model;

import static java.util.Objects.nonNull;

import com.fasterxml.jackson.annotation.JsonProperty;

import org.bravibex.tm.domain.aiserver.AiProvider;
import org.bravibex.tm.domain.aiserver.AiServer;
import org.bravibex.tm.plugin.rest.core.jackson.RestDtoName;
import org.bravibex.tm.service.internal.display.dto.aiserver.AiServerConfiguration;
import org.bravibex.tm.service.internal.display.dto.aiserver.CustomAiServerConfiguration;

/**
 * An AI server with a provider, as posted or patched: fields left out (null) are not changed by a PATCH.
 */
@RestDtoName("ai-server")
public class AiServerDto {

	private Long id;
	private String name;
	private String url;
	private String description;
	private String provider;
	@JsonProperty("model_name")
	private String modelName;
	private AiServerOptionsDto options;
	@JsonProperty("document_context_limits")
	private DocumentContextLimitsDto documentContextLimits;

	/**
	 * A new server of the provider, with its options and document limits (the defaults where none are given; none for
	 * a CUSTOM server, which sends no document).
	 */
	public AiServer toAiServer() {
		AiServer server = new AiServer();
		// The name must be given, since trim on a null name throws. Surrounding spaces are
		// dropped, so " gpt " is stored as "gpt".
		server.setName(name.trim());
		server.setUrl(url);
		server.setDescription(description);
		// valueOf needs the exact constant name: an unknown provider throws
		// IllegalArgumentException, and a null one throws NullPointerException.
		AiProvider aiProvider = AiProvider.valueOf(provider);
		server.setProvider(aiProvider);
		server.setModelName(modelName);
		if (AiProvider.CUSTOM == aiProvider) {
			// A CUSTOM server gets its own option type and no document limits at all.
			server.setOptions(options == null ? null : options.toCustomAiServerConfigurationAsString(new CustomAiServerConfiguration()));
		} else {
			server.setOptions(options == null ? null : options.toAiServerConfigurationAsString(new AiServerConfiguration()));
			// The defaults are set first and each limit is replaced only where the request gives
			// it. Limits holding only max_total_files_size_mb 20 keep "txt,md,csv" and set the
			// size to 20.
			server.setDocumentContextSupportedFormats("txt,md,csv");
			server.setDocumentContextMaxCombinedFilesSizeMb(AiServer.MAX_COMBINED_FILES_SIZE_DEFAULT_VALUE);
			if (nonNull(documentContextLimits) && nonNull(documentContextLimits.getSupportedFormats())) {
				// The formats are joined with commas, so ["pdf","txt"] gives "pdf,txt" and an
				// empty list gives "".
				server.setDocumentContextSupportedFormats(String.join(",", documentContextLimits.getSupportedFormats()));
			}
			if (nonNull(documentContextLimits) && nonNull(documentContextLimits.getMaxTotalFilesSizeMb())) {
				server.setDocumentContextMaxCombinedFilesSizeMb(documentContextLimits.getMaxTotalFilesSizeMb());
			}
		}
		return server;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getProvider() {
		return provider;
	}

	public void setProvider(String provider) {
		this.provider = provider;
	}

	public String getModelName() {
		return modelName;
	}

	public void setModelName(String modelName) {
		this.modelName = modelName;
	}

	public AiServerOptionsDto getOptions() {
		return options;
	}

	public void setOptions(AiServerOptionsDto options) {
		this.options = options;
	}

	public DocumentContextLimitsDto getDocumentContextLimits() {
		return documentContextLimits;
	}

	public void setDocumentContextLimits(DocumentContextLimitsDto documentContextLimits) {
		this.documentContextLimits = documentContextLimits;
	}
}
