package org.bravibex.tm.service.pivot;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.core.io.ClassPathResource;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.service.internal.dto.projectimporterxray.XrayField.Type;
import org.bravibex.tm.service.internal.dto.projectimporterxray.jooq.dto.ItemXrayDto;
import org.bravibex.tm.service.internal.dto.projectimporterxray.jooq.dto.StepXrayDto;
import org.bravibex.tm.service.internal.pivot.projectimporter.xrayimporter.XrayImportContext;
import org.bravibex.tm.service.internal.pivot.projectimporter.xrayimporter.exception.ImportXrayException;
import org.bravibex.tm.service.pivot.projectimporter.xrayimporter.ProjectImporterXrayToTableService;
import org.bravibex.tm.service.pivot.projectimporter.xrayimporter.XrayTablesDao;

/** An Xray export read into the import's staging tables (one transaction: they are temporary tables). */
@SpringBootTest
@Transactional
class XrayImportTest {

	@TempDir
	static Path dataFolder;

	@DynamicPropertySource
	static void freshDatabase(DynamicPropertyRegistry registry) {
		registry.add("spring.datasource.url", () -> "jdbc:h2:file:" + dataFolder.resolve("tm"));
	}

	@Autowired
	ProjectImporterXrayToTableService importer;

	@Autowired
	XrayTablesDao tablesDao;

	@Test
	void stagesTheTestsOfAnXrayExportWithStepsAndPrecondition() throws Exception {
		XrayImportContext context = new XrayImportContext(1);
		tablesDao.createTables(context.getTables());
		importer.convertXrayToTable(context, file(new ClassPathResource("xray/xray-export.xml").getContentAsByteArray()));

		List<ItemXrayDto> tests = new ArrayList<>();
		tablesDao.selectTest(context.getTables(), tests::add, Type.TEST);
		assertThat(tests).singleElement().satisfies(test -> {
			assertThat(test.getKey()).isEqualTo("TEST-2");
			assertThat(test.getSummary()).isEqualTo("Buy a book");
			assertThat(test.getLabel()).isEqualTo("shop, smoke");
			assertThat(test.getSteps()).extracting(StepXrayDto::getAction).containsExactly("Open the shop", "Buy");
			assertThat(test.getAssociatedIssuesWithXrayKey()).containsEntry("PRE-1", "The user is logged in");
		});
		assertThat(tablesDao.isEmptyItemTable(context.getTables(), Type.PRECONDITION)).isFalse();
		tablesDao.dropTablesIfExist(context.getTables());
	}

	@Test
	void refusesAFileThatIsNotAnXrayExport() {
		XrayImportContext context = new XrayImportContext(2);
		tablesDao.createTables(context.getTables());
		assertThatThrownBy(() -> importer.convertXrayToTable(context, file("<feed><item/></feed>".getBytes())))
			.isInstanceOf(ImportXrayException.class);
	}

	private static MockMultipartFile file(byte[] content) {
		return new MockMultipartFile("file", "export.xml", "text/xml", content);
	}
}
