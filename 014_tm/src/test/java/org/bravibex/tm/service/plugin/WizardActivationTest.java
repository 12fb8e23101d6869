package org.bravibex.tm.service.plugin;

import static org.assertj.core.api.Assertions.assertThat;
import static org.bravibex.tm.jooq.domain.Tables.*;

import java.nio.file.Path;
import java.sql.Timestamp;
import java.util.List;

import org.jooq.DSLContext;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.TestConfiguration;
import org.springframework.context.annotation.Bean;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.authority.AuthorityUtils;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.bravibex.tm.api.plugin.EntityReference;
import org.bravibex.tm.api.wizard.InternationalizedWorkspaceWizard;
import org.bravibex.tm.api.workspace.WorkspaceType;
import org.bravibex.tm.service.project.GenericProjectManagerService;

/**
 * A wizard configured in the requirement workspace and shown in the campaign workspace is switched on in both by
 * enabling it on a project, and off in both by disabling it.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.NONE)
class WizardActivationTest {

	/**
	 * Static because the static property source below reads it; the H2 file database therefore
	 * lives in a folder owned by this test class.
	 */
	@TempDir
	static Path dataFolder;

	@DynamicPropertySource
	static void freshDatabase(DynamicPropertyRegistry registry) {
		// The URL is supplied lazily, so the temporary folder is already set when the context
		// starts.
		registry.add("spring.datasource.url", () -> "jdbc:h2:file:" + dataFolder.resolve("tm"));
	}

	@TestConfiguration
	static class SyncWizardConfiguration {

		@Bean
		InternationalizedWorkspaceWizard syncWizard() {
			// The wizard is configured in the requirement workspace and shown in the campaign
			// workspace, so enabling it should bind it to both libraries.
			InternationalizedWorkspaceWizard wizard = new InternationalizedWorkspaceWizard() {

				@Override
				public WorkspaceType getConfiguringWorkspace() {
					return WorkspaceType.REQUIREMENT_WORKSPACE;
				}

				@Override
				public String getConfigurationPath(EntityReference context) {
					return "plugin/sync/configuration/project/" + context.getId();
				}
			};
			wizard.setDisplayWorkspace(WorkspaceType.CAMPAIGN_WORKSPACE);
			return wizard;
		}
	}

	@Autowired
	DSLContext dsl;

	@Autowired
	GenericProjectManagerService projectManager;

	@Autowired
	ConfigurablePluginManager pluginManager;

	@Autowired
	InternationalizedWorkspaceWizard syncWizard;

	@Test
	void disablingAWizardSwitchesItOffWhereItIsShownToo() {
		SecurityContextHolder.getContext().setAuthentication(UsernamePasswordAuthenticationToken.authenticated(
			"admin", null, AuthorityUtils.createAuthorityList("ROLE_ADMIN")));
		// The project needs both a requirement and a campaign library, or a binding has nowhere to
		// go.
		long requirementLibraryId = dsl.insertInto(REQUIREMENT_LIBRARY).set(REQUIREMENT_LIBRARY.ATTACHMENT_LIST_ID, attachmentList())
			.returningResult(REQUIREMENT_LIBRARY.RL_ID).fetchOne().value1();
		long campaignLibraryId = dsl.insertInto(CAMPAIGN_LIBRARY).set(CAMPAIGN_LIBRARY.ATTACHMENT_LIST_ID, attachmentList())
			.returningResult(CAMPAIGN_LIBRARY.CL_ID).fetchOne().value1();
		long projectId = dsl.insertInto(PROJECT).set(PROJECT.NAME, "Shop").set(PROJECT.PROJECT_TYPE, "P")
			.set(PROJECT.ATTACHMENT_LIST_ID, attachmentList()).set(PROJECT.CREATED_BY, "admin")
			.set(PROJECT.CREATED_ON, new Timestamp(System.currentTimeMillis()))
			.set(PROJECT.RL_ID, requirementLibraryId).set(PROJECT.CL_ID, campaignLibraryId)
			.returningResult(PROJECT.PROJECT_ID).fetchOne().value1();

		projectManager.enablePlugin(projectId, syncWizard);
		// One binding per library: "R" for the configuring workspace, "C" for the display
		// workspace.
		assertThat(activeBindings()).containsExactlyInAnyOrder("R", "C");

		pluginManager.disableConfigurablePlugin(syncWizard.getId(), projectId, true);
		assertThat(activeBindings()).isEmpty();
	}

	/**
	 * Only active rows count, so this passes whether disabling deletes a binding or only clears
	 * ACTIVE.
	 */
	private List<String> activeBindings() {
		return dsl.select(LIBRARY_PLUGIN_BINDING.LIBRARY_TYPE).from(LIBRARY_PLUGIN_BINDING)
			.where(LIBRARY_PLUGIN_BINDING.PLUGIN_ID.eq(syncWizard.getId()), LIBRARY_PLUGIN_BINDING.ACTIVE.isTrue())
			.fetch(LIBRARY_PLUGIN_BINDING.LIBRARY_TYPE);
	}

	/**
	 * Each owning row gets its own new attachment list.
	 */
	private long attachmentList() {
		return dsl.insertInto(ATTACHMENT_LIST).defaultValues().returningResult(ATTACHMENT_LIST.ATTACHMENT_LIST_ID).fetchOne().value1();
	}
}
