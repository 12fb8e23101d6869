package dev.langchain4j.model.google.genai;

import com.google.auth.oauth2.GoogleCredentials;

import dev.langchain4j.model.chat.ChatModel;
import dev.langchain4j.model.chat.request.ChatRequest;
import dev.langchain4j.model.chat.response.ChatResponse;

/**
 * Stand-in for dev.langchain4j:langchain4j-google-genai (the Gemini client), which Maven Central does not serve here:
 * its builder takes the settings that the program gives, and every chat is refused, saying so.
 */
public final class GoogleGenAiChatModel implements ChatModel {

	private final String modelName;

	private GoogleGenAiChatModel(Builder builder) {
		this.modelName = builder.modelName;
	}

	public static Builder builder() {
		return new Builder();
	}

	@Override
	public ChatResponse doChat(ChatRequest chatRequest) {
		throw new UnsupportedOperationException(
			"The Gemini client (langchain4j-google-genai) is not in this build: model " + modelName + " cannot be called");
	}

	public static final class Builder {

		private String modelName;

		public Builder modelName(String modelName) {
			this.modelName = modelName;
			return this;
		}

		public Builder location(String location) {
			return this;
		}

		public Builder projectId(String projectId) {
			return this;
		}

		public Builder logRequests(boolean logRequests) {
			return this;
		}

		public Builder logResponses(boolean logResponses) {
			return this;
		}

		public Builder temperature(Double temperature) {
			return this;
		}

		public Builder topP(Double topP) {
			return this;
		}

		public Builder maxOutputTokens(Integer maxOutputTokens) {
			return this;
		}

		public Builder seed(Integer seed) {
			return this;
		}

		public Builder thinkingLevel(String thinkingLevel) {
			return this;
		}

		public Builder thinkingBudget(Integer thinkingBudget) {
			return this;
		}

		public Builder maxRetries(Integer maxRetries) {
			return this;
		}

		public Builder googleCredentials(GoogleCredentials googleCredentials) {
			return this;
		}

		public GoogleGenAiChatModel build() {
			return new GoogleGenAiChatModel(this);
		}
	}
}
