package org.bravibex.tm.domain.aiserver;

/**
 * The kind of AI server, which chooses the chat client; NONE is a server of the older kind, described only by its
 * payload template and JSON path.
 */
public enum AiProvider {
	NONE,
	OPEN_AI,
	AZURE_OPEN_AI,
	ANTHROPIC,
	MISTRAL_AI,
	GEMINI_ENTERPRISE_AGENT_PLATFORM,
	CUSTOM
}
