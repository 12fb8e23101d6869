package org.bravibex.tm.plugin.rest.admin.service.impl;

import static java.util.Objects.nonNull;
import static org.bravibex.tm.jooq.domain.Tables.AI_SERVER;

import jakarta.inject.Inject;

import java.util.List;
import java.util.Optional;

import org.jooq.DSLContext;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.Pageable;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.aiserver.AiProvider;
import org.bravibex.tm.domain.aiserver.AiServer;
import org.bravibex.tm.plugin.rest.admin.jackson.model.AiServerDto;
import org.bravibex.tm.plugin.rest.admin.jackson.model.LegacyAiServerDto;
import org.bravibex.tm.plugin.rest.admin.service.RestAiServerService;
import org.bravibex.tm.plugin.rest.admin.service.patcher.AiServerPatcher;
import org.bravibex.tm.plugin.rest.admin.service.patcher.LegacyAiServerPatcher;
import org.bravibex.tm.plugin.rest.core.utils.ExceptionUtils;
import org.bravibex.tm.service.annotation.IsUltimateLicenseAvailable;
import org.bravibex.tm.service.artificialintelligence.server.AiServerManagerService;
import org.bravibex.tm.service.internal.display.dto.aiserver.AbstractAiServerConfiguration;
import org.bravibex.tm.service.internal.display.dto.aiserver.AiServerConfiguration;
import org.bravibex.tm.service.internal.display.dto.aiserver.CustomAiServerConfiguration;
import org.bravibex.tm.service.internal.repository.AiServerDao;
import org.bravibex.tm.service.jsonpathextractor.JsonPathExtractor;

/**
 * Transactional at class level, so changes made to loaded AiServer entities in the update methods
 * are written back when the transaction commits, without any explicit save.
 */
@Service
@Transactional
public class RestAiServerServiceImpl implements RestAiServerService {

	@Inject
	private AiServerDao aiServerDao;

	@Inject
	private AiServerManagerService aiServerManagerService;

	@Inject
	private DSLContext dsl;
	
	@Inject
	private JsonPathExtractor jsonPathExtractor;


	@Inject
	private LegacyAiServerPatcher legacyAiServerPatcher;

	@Inject
	private AiServerPatcher aiServerPatcher;

	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	@IsUltimateLicenseAvailable
	public AiServer findAiServerById(Long aiServerId) {
		return aiServerDao
			.findById(aiServerId)
			.orElseThrow(() -> ExceptionUtils.entityNotFoundException(AiServer.class, aiServerId));
	}

	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	@IsUltimateLicenseAvailable
	public Page<AiServer> findAllLegacyAiServers(Pageable pageable) {
		Page<AiServer> aiServers = aiServerDao.findAll(pageable);

		// keep only the servers without provider
		List<AiServer> filteredList = aiServers
			.stream()
			.filter(aiServer -> aiServer.getProvider() == AiProvider.NONE)
			.toList();

		// Paging happens before filtering, so a page can hold fewer servers than its requested
		// size, and the total is only the number of servers kept from this page.
		return new PageImpl<>(filteredList, aiServers.getPageable(), filteredList.size());
	}

	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	@IsUltimateLicenseAvailable
	public Page<AiServer> findAllAiServers(Pageable pageable) {
		return aiServerDao.findAll(pageable);
	}

	/**
	 * @see AiServerManagerService#deleteAiServers(List) AiServerManagerService#deleteAiServers
	 */
	@Override
	@IsUltimateLicenseAvailable
	public void deleteAiServers(List<Long> aiServerIds) {
		// Unknown IDs are dropped silently rather than failing the delete; an empty or all-unknown
		// list reaches the manager service as an empty list.
		aiServerManagerService.deleteAiServers(findExistingAiServerIds(aiServerIds));
	}

	/**
	 * Filter out AI server IDs that do not exist in the database before deleting.
	 *
	 * @param aiServerIds the list of AI server IDs to check
	 * @return a list of existing AI server IDs
	 */
	private List<Long> findExistingAiServerIds(List<Long> aiServerIds) {
		return dsl
			.select(AI_SERVER.SERVER_ID)
			.from(AI_SERVER)
			.where(AI_SERVER.SERVER_ID.in(aiServerIds))
			.fetchInto(Long.class);
	}

	/**
	 *
	 * @param aiServerDto the creation DTO of the AI server to persist
	 * @return the persisted {@link AiServer}
	 */
	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	@IsUltimateLicenseAvailable
	public AiServer createNewAiServer(AiServerDto aiServerDto) {
		AiServer server = aiServerDto.toAiServer();
		aiServerManagerService.persist(server);
		// reload the persisted server
		Optional<AiServer> newAiServer = aiServerDao.findById(server.getId());

		if (newAiServer.isPresent()) {
			return newAiServer.get();
		} else {
			throw new IllegalArgumentException(
				"Failed to create a new AI server. The provided server object may be invalid or incomplete."
			);
		}
	}

	/**
	 * Update generic Ai Server used by legacy AI server. Update by aiServerId. if null, no update
	 * @param aiServerId the id of the server to be updated
	 * @param aiServerDto the new value of the server
	 * @return the updated {@link AiServer}
	 */
	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	@IsUltimateLicenseAvailable
	public AiServer updateLegacyAiServer(Long aiServerId, LegacyAiServerDto aiServerDto) {
		AiServer aiServer = findAiServerById(aiServerId);
		legacyAiServerPatcher.patch(aiServer, aiServerDto);
		return aiServer;
	}

	/**
	 * Update generic Ai Server. Update by aiServerId. if null, no update
	 * @param aiServerId the id of the server to be updated
	 * @param aiServerDto the new value of the server
	 * @return the updated {@link AiServer}
	 */
	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	@IsUltimateLicenseAvailable
	public AiServer updateAiServer(Long aiServerId, AiServerDto aiServerDto) {
		AiServer aiServer = findAiServerById(aiServerId);
		// The reset must run before the patcher and the provider change: it compares against the
		// stored provider, and the later patches must be able to overwrite the defaults it sets.
		resetConfigIfProviderHasChanged(aiServer, aiServerDto);
		aiServerPatcher.patch(aiServer, aiServerDto);
		// Runs before patchDocumentContextLimits, which reads the provider from the entity and so
		// must see the new one.
		patchProvider(aiServer, aiServerDto);
		patchOptions(aiServer, aiServerDto);
		patchDocumentContextLimits(aiServer, aiServerDto);
		return aiServer;
	}


	private void patchProvider(AiServer aiServer, AiServerDto aiServerDto) {
		if (nonNull(aiServerDto.getProvider())) {
			// valueOf throws IllegalArgumentException for a name that matches no AiProvider
			// constant.
			aiServer.setProvider(AiProvider.valueOf(aiServerDto.getProvider()));
		}
	}

	/**
	 * Reset aiServer config if the provider has been changed.
	 * @param aiServer the aiserver in the database
	 * @param aiServerDto the dto with the new config to update
	 */
	private void resetConfigIfProviderHasChanged(AiServer aiServer, AiServerDto aiServerDto) {
		// Only a provider sent in the DTO and differing by enum name triggers a reset; a missing
		// provider keeps the current config.
		if (nonNull(aiServerDto.getProvider())
			&& (!aiServer.getProvider().name().equals(aiServerDto.getProvider()))
		) {
			aiServer.setOptions(null);
			// Options and model name are cleared because they belong to the previous provider.
			aiServer.setModelName(null);
			aiServer.setDocumentContextSupportedFormats("txt,md,csv");
			aiServer.setDocumentContextMaxCombinedFilesSizeMb(AiServer.MAX_COMBINED_FILES_SIZE_DEFAULT_VALUE);
		}
	}

	private void patchOptions(AiServer aiServer, AiServerDto aiServerDto) {
		if (nonNull(aiServerDto.getOptions())) {
			// The DTO provider wins over the stored one, so options are shaped for the provider
			// being set in this same update.
			String provider = (nonNull(aiServerDto.getProvider()))
				? aiServerDto.getProvider()
				: aiServer.getProvider().name();

			if (AiProvider.CUSTOM.name().equals(provider)) {
				// The new options are merged onto the stored configuration; after a provider reset
				// the stored options are null.
				CustomAiServerConfiguration conf = AbstractAiServerConfiguration.getDeserializedConfiguration(
					aiServer.getOptions(),
					aiServer.getName(),
					CustomAiServerConfiguration.class
				);
				aiServer.setOptions(aiServerDto.getOptions().toCustomAiServerConfigurationAsString(conf));
			} else {
				AiServerConfiguration conf = AbstractAiServerConfiguration.getDeserializedConfiguration(
					aiServer.getOptions(),
					aiServer.getName(),
					AiServerConfiguration.class
				);
				aiServer.setOptions(aiServerDto.getOptions().toAiServerConfigurationAsString(conf));
			}
		}
	}

	private void patchDocumentContextLimits(AiServer aiServer, AiServerDto aiServerDto) {
		if (nonNull(aiServerDto.getDocumentContextLimits())) {
			// This reads the provider already patched, so switching to CUSTOM clears both limits
			// whatever values the DTO holds.
			if (AiProvider.CUSTOM.equals(aiServer.getProvider())) {
				aiServer.setDocumentContextSupportedFormats(null);
				aiServer.setDocumentContextMaxCombinedFilesSizeMb(null);
			} else {
				// Each limit is patched on its own; a null field keeps the current value.
				if (nonNull(aiServerDto.getDocumentContextLimits().getSupportedFormats())) {
					// A list such as ["txt", "md"] is stored as "txt,md", the same form as the
					// reset default.
					String formats = String.join(
						",",
						aiServerDto.getDocumentContextLimits().getSupportedFormats()
					);
					aiServer.setDocumentContextSupportedFormats(formats);
				}
				if (nonNull(aiServerDto.getDocumentContextLimits().getMaxTotalFilesSizeMb())) {
					aiServer.setDocumentContextMaxCombinedFilesSizeMb(
						aiServerDto.getDocumentContextLimits().getMaxTotalFilesSizeMb()
					);
				}
			}
		}
	}

}
