/*
 * Turns a stored synchronisation into the flat model shown to users, copying ids, names, paths,
 * JQL, counts and statuses, and adding text localized with the current thread's locale from
 * LocaleContextHolder. Each date is kept twice, as the raw Date and as a localized string with a
 * fallback when it is absent. The two "restricted to active sprint" flags get a True or False
 * label only for board synchronisations, otherwise an empty string. Sprint fields are filled only
 * when sprint synchronisation is enabled and are otherwise cleared. Prototype scope gives each
 * lookup a new builder, whose only state is the injected helper.
 */
package org.bravibex.tm.plugin.zalmetec.controller.model;

import jakarta.inject.Inject;

import java.util.Date;
import java.util.Locale;

import org.springframework.context.annotation.Scope;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.stereotype.Component;
import org.bravibex.tm.domain.synchronisation.SynchronisationStatus;
import org.bravibex.tm.plugin.zalmetec.domain.JiraRemoteSynchronisation;
import org.bravibex.tm.web.i18n.InternationalizationHelper;

@Component
@Scope("prototype")
public class JiraRemoteSynchronisationModelBuilder {
	/**
	 * Trailing dot matters: the lower-cased select type is appended directly to form the message
	 * key.
	 */
	private static final String SELECT_TYPE_ROOT_KEY = "henix.zalmetec.configuration.sync.type.";

	@Inject
	private InternationalizationHelper inHelper;

	/**
	 * Server, project and select type are dereferenced without checks, so they must be non-null;
	 * the owner is optional and guarded by hasOwner.
	 */
	public JiraRemoteSynchronisationModel build(JiraRemoteSynchronisation sync){

		Locale locale = LocaleContextHolder.getLocale();

		JiraRemoteSynchronisationModel model = new JiraRemoteSynchronisationModel();
		model.setId(sync.getId());
		model.setSynchronisationEnable(sync.isSynchronisationEnable());
		model.setSprintSynchronisationEnable(sync.isSprintSynchronisationEnable());
		model.setName(sync.getName());
		model.setServerName(sync.getServer().getName());
		model.setSynchronisationPath(sync.getSynchronisationPath());
		model.setServerId(sync.getServer().getId());
		model.setSelectTypeConst(sync.getSelectType());
		if (sync.hasOwner()){
			model.setOwnerId(sync.getOwner().getId());
			model.setOwnerLogin(sync.getOwner().getLogin());
		}

		// The i18n key is the root plus the lower-cased select type, e.g. "BOARD" gives
		// "henix.zalmetec.configuration.sync.type.board".
		String typeKey = SELECT_TYPE_ROOT_KEY + sync.getSelectType().toLowerCase();
		model.setSelectType(inHelper.internationalize(typeKey, locale));
		Date lastSyncDate = sync.getLastSyncDate();
		Date lastSuccessfulSyncDate = sync.getLastSuccessfulSyncDate();
		model.setLastSyncDate(inHelper.localizeDateWithDefaultToNever(lastSyncDate, locale));
		model.setLastSuccessfulSyncDate(inHelper.localizeDateWithDefaultToNever(lastSuccessfulSyncDate, locale));
		// Raw dates are kept next to the localized strings.
		model.setLastSyncOn(lastSyncDate);
		model.setLastSuccessfulSyncOn(lastSuccessfulSyncDate);
		model.setSelectValue(sync.getSelectValue());
		model.setAdditionalJQL(sync.getAdditionalJQL());

		boolean isBoard = sync.isBoard();
		boolean isRestrictedToActiveSprint = sync.isRestrictedToActiveSprint();
		model.setRestrictedToActiveSprint(isRestrictedToActiveSprint);
		// Board synchronisations get a localized True/False; any other type gets an empty string.
		String isRestrictedToActiveSprintValue = getTrueOrFalseLabel(isBoard, isRestrictedToActiveSprint);
		model.setRestrictedToActiveSprintValue(isRestrictedToActiveSprintValue);

		SynchronisationStatus synchronisationStatus = sync.getSynchronisationStatus();
		model.setStatus(synchronisationStatus);
		SynchronisationStatus lastSynchronisationStatus = sync.getLastSynchronisationStatus();
		model.setLastStatus(lastSynchronisationStatus);

		model.setProjectId(sync.getProject().getId());
		model.setProjectName(sync.getProject().getName());

		model.setSynchronizedRequirementsCount(sync.getSynchronizedRequirementsCount());
		model.setUnprocessedRequirementsCount(sync.getUnprocessedRequirementsCount());
		// Must run after setSprintSynchronisationEnable above, because it reads that flag back
		// from the model.
		handleSprintRelatedValues(sync, model, isBoard);

		return model;
	}

	private void handleSprintRelatedValues(JiraRemoteSynchronisation sync, JiraRemoteSynchronisationModel model, boolean isBoard) {
		// With sprint sync off, sprint fields are reset instead of copied, so stale sprint data
		// never reaches the model.
		if(!model.isSprintSynchronisationEnable()) {
			model.setSprintRelatedValuesToNull();
			return;
		}

		model.setSprintAdditionalJQL(sync.getSprintAdditionalJQL());
		model.setSprintSynchronisationPath(sync.getSprintSynchronisationPath());
		boolean isSprintRestrictedToActiveSprint = sync.isSprintRestrictedToActiveSprint();
		model.setSprintRestrictedToActiveSprint(isSprintRestrictedToActiveSprint);
		String isSprintRestrictedToActiveSprintValue = getTrueOrFalseLabel(isBoard, isSprintRestrictedToActiveSprint);
		model.setSprintRestrictedToActiveSprintValue(isSprintRestrictedToActiveSprintValue);
		model.setSynchronizedSprintTicketsCount(sync.getSynchronizedSprintTicketsCount());
		model.setUnprocessedSprintTicketsCount(sync.getUnprocessedSprintTicketsCount());
	}

	/**
	 * Example: isBoard true and value false gives the text for "label.False"; isBoard false gives
	 * "" whatever the value.
	 */
	private String getTrueOrFalseLabel(boolean isBoard, boolean value) {
		// Locale is read again here rather than passed in, so it is the same thread-bound locale
		// build uses.
		Locale locale = LocaleContextHolder.getLocale();
		String response = "";

		if(isBoard) {
			if(value) {
				response = inHelper.internationalize("label.True", locale);
			} else {
				response = inHelper.internationalize("label.False", locale);
			}
		}

		return response;
	}
}
