package org.bravibex.tm.service.artificialintelligence;

import static org.assertj.core.api.Assertions.assertThatThrownBy;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.bravibex.tm.exception.artificialintelligence.server.UltimateLicenseNotAvailableException;
import org.bravibex.tm.service.promptset.PromptSetManagerService;

/**
 * With no licensed plug-in, the AI services that need an ultimate licence refuse.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.NONE)
class AiLicenceGateTest {

	@TempDir
	static Path dataFolder;

	@DynamicPropertySource
	static void freshDatabase(DynamicPropertyRegistry registry) {
		registry.add("spring.datasource.url", () -> "jdbc:h2:file:" + dataFolder.resolve("tm"));
	}

	@Autowired
	PromptSetManagerService promptSetManagerService;

	@Test
	void promptSetsAreRefusedWithoutAnUltimateLicence() {
		assertThatThrownBy(() -> promptSetManagerService.changeName(1L, "Mine"))
			.isInstanceOf(UltimateLicenseNotAvailableException.class);
	}
}
