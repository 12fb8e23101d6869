/*
 * Builds the localized text of GitLab notes from requirement testing statistics. The constructor
 * resolves the signature and the template locale once, and every note built afterwards reuses
 * them. buildReportNote derives a status emoji and text, three ratio strings and sorted
 * requirement links, then hands them with the signature to ReportingNoteFormatter.
 * buildObsoleteWarningNote passes the new note's URL and the same signature to
 * ObsoleteWarningNoteFormatter, in the same locale.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting;

import jakarta.inject.Named;

import java.util.Locale;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.context.MessageSource;
import org.springframework.stereotype.Service;
import org.bravibex.tm.plugin.xsquash4gitlab.service.LocaleWithFallback;
import org.bravibex.tm.service.internal.configuration.CallbackUrlProvider;
import org.bravibex.tm.service.statistics.testingstatus.RemoteRequirementStatistics;
import org.bravibex.tm.service.statistics.testingstatus.RemoteTestingStatus;
import org.bravibex.tm.service.statistics.testingstatus.exception.IllegalStatisticRatesException;

@Service("org.bravibex.tm.plugin.xsquash4gitlab.GitLabReportingHelper")
public class GitLabReportingLocaleHelper {

	/**
	 * "%%" prints a literal percent sign, so a rate of 50 with 1 matching out of 2 renders as "50%
	 * (1/2)".
	 */
	private static final String RATIO_PATTERN = "%d%% (%d/%d)";
	private static final String REQUIREMENT_ROUTE_FORMAT = "requirement-workspace/requirement/%d/content";
	private final ReportingNoteFormatter reportingNoteFormatter;
	private final ObsoleteWarningNoteFormatter obsoleteWarningNoteFormatter;
	private final CallbackUrlProvider callbackUrlProvider;
	private final MessageSource messageSource;
	private final String tmSignature;
	private final AbstractNoteFormatter.LocaleCode localeToUse;


	public GitLabReportingLocaleHelper(
		ReportingNoteFormatter reportingNoteFormatter,
		CallbackUrlProvider callbackUrlProvider,
		@Named("xsquash4GitLabMessageSource") MessageSource messageSource,
		ObsoleteWarningNoteFormatter obsoleteWarningNoteFormatter) {
		this.reportingNoteFormatter = reportingNoteFormatter;
		this.callbackUrlProvider = callbackUrlProvider;
		this.messageSource = messageSource;
		// Signature and locale are read from the fallback locale at construction time and stored,
		// so all notes from this instance share them.
		this.tmSignature = getLocalizedSignature();
		this.localeToUse = findLocaleToUse();
		this.obsoleteWarningNoteFormatter = obsoleteWarningNoteFormatter;
	}

	public String getTmSignature() {
		return this.tmSignature;
	}

	public String buildReportNote(final RemoteRequirementStatistics stats,
								  final String issueRemoteKey,
								  final Set<Long> requirementIds) {
		final ReportingNoteFormatter.NoteParameters parameters = buildNoteParameters(stats, issueRemoteKey, requirementIds);
		return reportingNoteFormatter.formatReportNote(parameters, localeToUse);
	}

	public String buildObsoleteWarningNote(String newNoteUrl) {
		return obsoleteWarningNoteFormatter.formatObsoleteWarningNote(
			new ObsoleteWarningNoteFormatter.NoteParameters(newNoteUrl, this.tmSignature),
			localeToUse);
	}

	private ReportingNoteFormatter.NoteParameters buildNoteParameters(final RemoteRequirementStatistics stats,
																	  final String issueRemoteKey,
																	  final Set<Long> requirementIds) {
		try {
			// findStatus may throw IllegalStatisticRatesException; it is rethrown below as
			// IllegalArgumentException carrying the issue key.
			final RemoteTestingStatus status = RemoteTestingStatus.findStatus(stats);
			return new ReportingNoteFormatter.NoteParameters(
				getStatusEmoji(status),
				getStatusText(status),
				getRedactionRatio(stats),
				getVerificationRatio(stats),
				getValidationRatio(stats),
				makeLinksToRequirement(requirementIds),
				this.tmSignature
			);
		} catch (IllegalStatisticRatesException ex) {
			throw new IllegalArgumentException("Could not find testing status for remote key %s".formatted(issueRemoteKey), ex);
		}
	}

	private String getStatusEmoji(final RemoteTestingStatus status) {
		// Any status not listed maps to an empty string, so the note simply shows no emoji for it.
		return switch (status) {
			case CONCEPTION -> ":pencil2:";
			case TO_EXECUTE -> ":checkered_flag:";
			case VALIDATION_IN_PROGRESS -> ":arrow_forward:";
			case VALID -> ":white_check_mark:";
			case INVALID -> ":x:";
			default -> "";
		};
	}

	private String getStatusText(final RemoteTestingStatus status) {
		// The message key is built from the enum constant name; for example, VALID looks up
		// "reporting.testing.status.VALID" in the plugin's message source.
		final String code = "reporting.testing.status." + status.name();
		return messageSource.getMessage(code, null, LocaleWithFallback.getLocaleWithFallback());
	}

	private String getLocalizedSignature() {
		return messageSource.getMessage("reporting.signature", null, LocaleWithFallback.getLocaleWithFallback());
	}

	private String getRedactionRatio(final RemoteRequirementStatistics stats) {
		return RATIO_PATTERN.formatted(
			stats.redactionRate.percentRoundedRate,
			stats.redactionRate.matchingCount,
			stats.redactionRate.totalCount
		);
	}

	private String getVerificationRatio(final RemoteRequirementStatistics stats) {
		return RATIO_PATTERN.formatted(
			stats.verificationRate.percentRoundedRate,
			stats.verificationRate.matchingCount,
			stats.verificationRate.totalCount
		);
	}

	private String getValidationRatio(final RemoteRequirementStatistics stats) {
		return RATIO_PATTERN.formatted(
			stats.validationRate.percentRoundedRate,
			stats.validationRate.matchingCount,
			stats.validationRate.totalCount
		);
	}

	/**
	 * Ids are sorted ascending so links keep a stable order between runs. An empty set gives an
	 * empty string.
	 */
	private String makeLinksToRequirement(final Set<Long> requirementIds) {
		return requirementIds.stream()
			.sorted()
			.map(this::makeLinkToRequirement)
			.collect(Collectors.joining(", "));
	}

	private String makeLinkToRequirement(final Long requirementId) {
		final String url = makeUrlToRequirement(requirementId);
		// Produces a Markdown link whose label is the id; id 42 gives
		// "[42](<base>/requirement-workspace/requirement/42/content)".
		return "[%d](%s)".formatted(requirementId, url);

	}

	private String makeUrlToRequirement(final Long requirementId) {
		String baseUrl = callbackUrlProvider.getCallbackUrl().toExternalForm();
		// Appends a slash only when one is missing, so a base ending in "/squash" and one ending
		// in "/squash/" both yield exactly one separator before the route.
		if (!baseUrl.endsWith("/")) {
			baseUrl += "/";
		}
		return baseUrl + REQUIREMENT_ROUTE_FORMAT.formatted(requirementId);
	}

	private AbstractNoteFormatter.LocaleCode findLocaleToUse() {
		final Locale squashLocale = LocaleWithFallback.getLocaleWithFallback();
		// Only the language is compared, so any French variant, such as fr_CA, selects the FR
		// templates. Every other locale falls back to EN.
		if (Locale.FRENCH.getLanguage().equals(squashLocale.getLanguage())) {
			return AbstractNoteFormatter.LocaleCode.FR;
		} else {
			return AbstractNoteFormatter.LocaleCode.EN;
		}
	}
}
