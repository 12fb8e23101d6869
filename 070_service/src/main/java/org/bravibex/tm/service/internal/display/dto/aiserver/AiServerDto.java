package org.bravibex.tm.service.internal.display.dto.aiserver;

import org.bravibex.tm.domain.aiserver.AiProvider;

/**
 * What a chat client needs of an AI server: its provider, address, model and options.
 */
public class AiServerDto {

	private Long id;
	private String name;
	private AiProvider provider;
	private String url;
	private String modelName;
	/**
	 * Its runtime type carries the options; a custom server's are a CustomAiServerConfiguration.
	 * Like every field here, it stays null until set.
	 */
	private AbstractAiServerConfiguration configuration;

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

	public AiProvider getProvider() {
		return provider;
	}

	public void setProvider(AiProvider provider) {
		this.provider = provider;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getModelName() {
		return modelName;
	}

	public void setModelName(String modelName) {
		this.modelName = modelName;
	}

	public AbstractAiServerConfiguration getConfiguration() {
		return configuration;
	}

	public void setConfiguration(AbstractAiServerConfiguration configuration) {
		this.configuration = configuration;
	}
}
