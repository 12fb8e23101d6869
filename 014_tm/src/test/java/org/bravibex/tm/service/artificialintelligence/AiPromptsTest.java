package org.bravibex.tm.service.artificialintelligence;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.bravibex.tm.domain.bdd.SupportedLanguage;
import org.bravibex.tm.exception.artificialintelligence.server.UltimateLicenseNotAvailableException;
import org.bravibex.tm.service.internal.artificialintelligence.testcasegeneration.AiLinkedRequirementContextMapper;
import org.bravibex.tm.service.internal.dto.AiLinkedRequirementLinkType;
import org.bravibex.tm.service.internal.dto.AiLinkedRequirementPromptDataDto;
import org.bravibex.tm.service.internal.templaterenderer.HandlebarsTemplateRenderer;
import org.bravibex.tm.service.promptset.PromptSetManagerService;

/**
 * Prompt sets refuse without an ultimate licence; the prompt context of a linked requirement, which runs below the
 * licence gate, is rendered into a prompt template in the project's prompt language.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.NONE)
class AiPromptsTest {

	@TempDir
	static Path dataFolder;

	@DynamicPropertySource
	static void freshDatabase(DynamicPropertyRegistry registry) {
		registry.add("spring.datasource.url", () -> "jdbc:h2:file:" + dataFolder.resolve("tm"));
	}

	@Autowired
	PromptSetManagerService promptSetManagerService;

	@Autowired
	AiLinkedRequirementContextMapper linkedRequirementContextMapper;

	@Test
	void promptSetsAreRefusedWithoutAnUltimateLicence() {
		// On the fresh database the licence refusal comes, not a not-found failure, so the gate is
		// checked before the prompt set is looked up.
		assertThatThrownBy(() -> promptSetManagerService.changeName(1L, "Mine"))
			.isInstanceOf(UltimateLicenseNotAvailableException.class);
	}

	@Test
	void linkedRequirementIsRenderedIntoThePromptInTheProjectLanguage() {
		// The null reference renders as nothing between the brackets, and the description's HTML
		// reaches the prompt unescaped.
		var linked = new AiLinkedRequirementPromptDataDto("Login", null, "A <b>valid</b> password lets in", "CRITICAL",
			AiLinkedRequirementLinkType.PARENT, null);

		// The context gives the link type and the criticality in the project's language: in
		// French, PARENT becomes "Exigence parente" and CRITICAL becomes "Critique".
		String prompt = HandlebarsTemplateRenderer.renderTemplate(
			"{{linkType}} [{{reference}}] {{name}} ({{criticality}}): {{description}}",
			linkedRequirementContextMapper.toContext(linked, SupportedLanguage.FRENCH), "contextWrapperTemplate");

		assertThat(prompt).isEqualTo("Exigence parente [] Login (Critique): A <b>valid</b> password lets in");
	}
}
