/*
 * Computes, for one Jira issue identified by key, rounded testing rates, ratio strings and an
 * overall testing status from requirement statistics, and decides which of them differ from the
 * values already known for the issue. The initial* values are what the computed ones are compared
 * with; they keep their constructor defaults until set. A performStatReconciliation overload
 * computes rates first, then the ratio strings built from those rates, then the status, which
 * reads the rates. Each step raises its shouldPost flag only when the effective configuration
 * reports the matching field as valid. shouldBePostToJIRA then summarises the flags.
 */
package org.bravibex.tm.plugin.zalmetec.client;

import jakarta.inject.Inject;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Configurable;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.plugin.zalmetec.controller.model.JiraReportTestingStatus;
import org.bravibex.tm.plugin.zalmetec.service.JiraReportingEffectiveConfiguration;
import org.bravibex.tm.service.statistics.requirement.RequirementVersionBundleStat;
import org.bravibex.tm.service.statistics.testingstatus.RemoteRequirementStatistics;
import org.bravibex.tm.web.i18n.InternationalizationHelper;

@Configurable
public class JiraReport {
	private static final Logger LOGGER = LoggerFactory.getLogger(JiraReport.class);
	/**
	 * Rate, matching count and total, e.g. 50, 3 and 6 give "50% (3/6)".
	 */
	private static final String RATIO_PATTERN = "%d%% (%d/%d)";

	/**
	 * Decides which fields are configured, and thus which flags may be raised and whether a status
	 * is computed at all.
	 */
	private JiraReportingEffectiveConfiguration effectiveConfiguration;
	private String key;


	/**
	 * Rendered status text, icon plus localized label; stays null when no valid status field is
	 * configured.
	 */
	private String statusValue;
	private JiraReportTestingStatus status;
	private Integer redactionRate;
	private Integer verificationRate;
	private Integer validationRate;
	private String redactionRatio;
	private String verificationRatio;
	private String validationRatio;
	/**
	 * The rate and ratio flags are only ever set to true, never cleared, so reusing an instance
	 * keeps flags raised by earlier reconciliations; shouldPostStatus is reassigned on each status
	 * computation.
	 */
	private boolean shouldPostStatus;
	private boolean shouldPostRedactionRate;
	private boolean shouldPostVerificationRate;
	private boolean shouldPostValidationRate;
	private boolean shouldPostRedactionRatio;
	private boolean shouldPostVerificationRatio;
	private boolean shouldPostValidationRatio;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public Integer getRedactionRate() {
		return redactionRate;
	}

	public void setRedactionRate(Integer redactionRate) {
		this.redactionRate = redactionRate;
	}

	public Integer getVerificationRate() {
		return verificationRate;
	}

	public void setVerificationRate(Integer verificationRate) {
		this.verificationRate = verificationRate;
	}

	public Integer getValidationRate() {
		return validationRate;
	}

	public void setValidationRate(Integer validationRate) {
		this.validationRate = validationRate;
	}

	public Integer getInitialRedactionRate() {
		return initialRedactionRate;
	}

	public void setInitialRedactionRate(Integer initialRedactionRate) {
		this.initialRedactionRate = initialRedactionRate;
	}

	public Integer getInitialVerificationRate() {
		return initialVerificationRate;
	}

	public void setInitialVerificationRate(Integer initialVerificationRate) {
		this.initialVerificationRate = initialVerificationRate;
	}

	public Integer getInitialValidationRate() {
		return initialValidationRate;
	}

	public void setInitialValidationRate(Integer initialValidationRate) {
		this.initialValidationRate = initialValidationRate;
	}

	public String getInitialStatus() {
		return initialStatus;
	}

	public void setInitialStatus(String initialStatus) {
		this.initialStatus = initialStatus;
	}

	/**
	 * Values the computed ones are compared against.
	 */
	private Integer initialRedactionRate;
	private Integer initialVerificationRate;
	private Integer initialValidationRate;
	private String initialStatus;

	// Initial Ratio Fields
	private String initialRedactionRatio;
	private String initialVerificationRatio;
	private String initialValidationRatio;

	/**
	 * Used only by makeStatusValue to localize the status label.
	 */
	@Inject
	private InternationalizationHelper inHelper;


	/**
	 * Defaults of -1 and empty string make any computed rate other than -1, and any ratio or
	 * status, count as changed unless matching initial values are set before reconciling.
	 */
	public JiraReport(JiraReportingEffectiveConfiguration effectiveConfiguration, String key) {
		super();
		this.initialStatus = "";
		this.initialRedactionRate = -1;
		this.initialVerificationRate = -1;
		this.initialValidationRate = -1;
		this.initialRedactionRatio = "";
		this.initialVerificationRatio = "";
		this.initialValidationRatio = "";
		this.effectiveConfiguration = effectiveConfiguration;
		this.key = key;
	}

	public String getStatusValue() {
		return statusValue;
	}

	public void setStatusValue(String statusValue) {
		this.statusValue = statusValue;
	}

	public String getRedactionRatio() {return redactionRatio;}

	public void setRedactionRatio(String redactionRatio) {this.redactionRatio = redactionRatio;}

	public String getVerificationRatio() {return verificationRatio;}

	public void setVerificationRatio(String verificationRatio) {this.verificationRatio = verificationRatio;}

	public String getValidationRatio() {return validationRatio;}

	public void setValidationRatio(String validationRatio) {this.validationRatio = validationRatio;}

	public String getInitialRedactionRatio() {return initialRedactionRatio;}

	public void setInitialRedactionRatio(String initialRedactionRatio) {this.initialRedactionRatio = initialRedactionRatio;}

	public String getInitialVerificationRatio() {return initialVerificationRatio;}

	public void setInitialVerificationRatio(String initialVerificationRatio) {this.initialVerificationRatio = initialVerificationRatio;}

	public String getInitialValidationRatio() {return initialValidationRatio;}

	public void setInitialValidationRatio(String initialValidationRatio) {this.initialValidationRatio = initialValidationRatio;}

	public boolean shouldPostStatus() {
		return shouldPostStatus;
	}

	public boolean shouldPostRedactionRate() {
		return shouldPostRedactionRate;
	}

	public boolean shouldPostVerificationRate() {
		return shouldPostVerificationRate;
	}

	public boolean shouldPostValidationRate() {
		return shouldPostValidationRate;
	}

	public boolean shouldPostRedactionRatio() {return shouldPostRedactionRatio;};

	public boolean shouldPostVerificationRatio() {return shouldPostVerificationRatio;};

	public boolean shouldPostValidationRatio() {return shouldPostValidationRatio;};


	/**
	 * True as soon as any of the seven flags is raised.
	 */
	public boolean shouldBePostToJIRA() {
		if (shouldPostStatus || shouldPostRedactionRate || shouldPostValidationRate || shouldPostVerificationRate ||
				shouldPostRedactionRatio || shouldPostVerificationRatio || shouldPostValidationRatio) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Order matters: the ratio methods read the rate fields just written for their percent part,
	 * and the status step reads all three rates. Here each rate comes from the statistic's already
	 * rounded percentage.
	 */
	public void performStatReconciliation(RemoteRequirementStatistics stats) {
		performRedactionRateReconciliation((double) stats.redactionRate.percentRoundedRate);
		performVerificationRateReconciliation((double) stats.verificationRate.percentRoundedRate);
		performValidationRateReconciliation((double) stats.validationRate.percentRoundedRate);
		performRedactionRatioReconciliation(stats.redactionRate.matchingCount, stats.redactionRate.totalCount);
		performVerificationRatioReconciliation(stats.verificationRate.matchingCount, stats.verificationRate.totalCount);
		performValidationRatioReconciliation(stats.validationRate.matchingCount, stats.validationRate.totalCount);
		performStatusComputation();
	}

	/**
	 * Ratio denominators differ per rate: redacted over all test cases, verified over planned,
	 * validated over executed.
	 */
	public void performStatReconciliation(RequirementVersionBundleStat.SimpleRequirementStats stats) {
		performRedactionRateReconciliation(stats.getRedactionRate());
		performVerificationRateReconciliation(stats.getVerificationRate());
		performValidationRateReconciliation(stats.getValidationRate());
		performRedactionRatioReconciliation(stats.getRedactedTestCase(), stats.getAllTestCaseCount());
		performVerificationRatioReconciliation(stats.getVerifiedTestCase(), stats.getPlannedTestCase());
		performValidationRatioReconciliation(stats.getValidatedTestCase(), stats.getExecutedTestCase());
		performStatusComputation();
	}

	/**
	 * The label key is the fixed prefix plus the enum name, looked up in the JVM default locale.
	 */
	private void makeStatusValue() {
		this.statusValue = this.status.getJiraMarkdownIcon() + " " + inHelper.internationalize("henix.zalmetec.reporting.testing.status."+this.status.name(), Locale.getDefault());
		// Unlike the other flags this one can turn false again; a blank initial status always
		// counts as a change.
		this.shouldPostStatus = StringUtils.isBlank(this.initialStatus) || !this.initialStatus.equals(this.statusValue);
		if (this.shouldPostStatus) {
			if (LOGGER.isDebugEnabled()) {
				String statusOrError = "[JIRA-SYNC] - For Issue %s Testing Status was : %s and is now %s. Will update.".formatted(key, this.initialStatus, this.statusValue);
				LOGGER.debug(statusOrError);
			}
		}
	}

	/**
	 * The rounded rate is stored whatever the configuration says, since findStatus needs it. The
	 * flag is raised only when the validation field is valid and the value changed, e.g. 66.6
	 * rounds to 67 and an initial value of 67 posts nothing.
	 */
	private void performValidationRateReconciliation(Double validationRate) {
		this.validationRate = (int) Math.round(validationRate);
		if (effectiveConfiguration.hasValidValidationField() || effectiveConfiguration.hasValidStatusField()) {
			if (!this.initialValidationRate.equals(this.validationRate)) {
				if (effectiveConfiguration.hasValidValidationField()) {
					if (LOGGER.isDebugEnabled()) {
						String validationOrError = "[JIRA-SYNC] - For Issue %s Validation Rate was : %d and is now %d. Will update.".formatted(key, this.initialValidationRate, this.validationRate);
						LOGGER.debug(validationOrError);
					}
					this.shouldPostValidationRate = true;
				}
			}
		}
	}

	/**
	 * Same rule as for validation: store the rounded value, raise the flag only when the
	 * verification field is valid and the value differs from the initial one.
	 */
	private void performVerificationRateReconciliation(Double verificationRate) {
		this.verificationRate = (int) Math.round(verificationRate);
		if (effectiveConfiguration.hasValidVerificationField() || effectiveConfiguration.hasValidStatusField()) {
			if (!this.initialVerificationRate.equals(this.verificationRate)) {
				if (effectiveConfiguration.hasValidVerificationField()) {
					if (LOGGER.isDebugEnabled()) {
						String verificationOrError = "[JIRA-SYNC] - For Issue %s Verification Rate was : %d and is now %d. Will update.".formatted(key, this.initialVerificationRate, this.verificationRate);
						LOGGER.debug(verificationOrError);
					}
					this.shouldPostVerificationRate = true;
				}
			}
		}
	}

	/**
	 * Same rule again for redaction, gated by the redaction field.
	 */
	private void performRedactionRateReconciliation(Double redactionRate) {
		this.redactionRate = (int) Math.round(redactionRate);
		if (effectiveConfiguration.hasValidRedactionField() || effectiveConfiguration.hasValidStatusField()) {
			if (!this.initialRedactionRate.equals(this.redactionRate)) {
				if (effectiveConfiguration.hasValidRedactionField()) {
					if (LOGGER.isDebugEnabled()) {
						String redactionOrError = "[JIRA-SYNC] - For Issue %s Redaction Rate was : %d and is now %d. Will update.".formatted(key, this.initialRedactionRate, this.redactionRate);
						LOGGER.debug(redactionOrError);
					}
					this.shouldPostRedactionRate = true;
				}
			}
		}
	}

	/**
	 * Uses the redaction rate rounded in the previous step, so it must run after
	 * performRedactionRateReconciliation. The comparison with the initial ratio is an exact string
	 * match.
	 */
	private void performRedactionRatioReconciliation(Integer countMatching, Integer countAll) {
		this.redactionRatio = RATIO_PATTERN.formatted(this.redactionRate, countMatching, countAll);
		if (effectiveConfiguration.hasValidRedactionRatioField()) {
			if (!this.initialRedactionRatio.equals(this.redactionRatio)) {
				LOGGER.debug("[JIRA-SYNC] - For Issue {} Redaction Ratio was : {} and is now {}. Will update.",
					key, this.initialRedactionRatio, this.redactionRatio
				);
				this.shouldPostRedactionRatio = true;

			}
		}
	}

	/**
	 * Depends on verificationRate having been set by the verification rate step.
	 */
	private void performVerificationRatioReconciliation(Integer countMatching, Integer countAll) {
		this.verificationRatio = RATIO_PATTERN.formatted(this.verificationRate, countMatching, countAll);
		if (effectiveConfiguration.hasValidVerificationRatioField()) {
			if (!this.initialVerificationRatio.equals(this.verificationRatio)) {
				LOGGER.debug("[JIRA-SYNC] - For Issue {} Verification Ratio was : {} and is now {}. Will update.",
					key, this.initialVerificationRatio, this.verificationRatio
				);
				this.shouldPostVerificationRatio = true;
			}
		}
	}

	/**
	 * Depends on validationRate having been set by the validation rate step.
	 */
	private void performValidationRatioReconciliation(Integer countMatching, Integer countAll) {
		this.validationRatio = RATIO_PATTERN.formatted(this.validationRate, countMatching, countAll);
		if (effectiveConfiguration.hasValidValidationRatioField()) {
			if (!this.initialValidationRatio.equals(this.validationRatio)) {
				LOGGER.debug("[JIRA-SYNC] - For Issue {} Validation Ratio was : {} and is now {}. Will update.",
					key, this.initialValidationRatio, this.validationRatio
				);
				this.shouldPostValidationRatio = true;
			}
		}
	}


	/**
	 * Without a valid status field, status and statusValue are left untouched and shouldPostStatus
	 * keeps its previous value.
	 */
	private void performStatusComputation() {
		if (effectiveConfiguration.hasValidStatusField()){
			this.status = findStatus();
			this.makeStatusValue();
		}
	}

	private JiraReportTestingStatus findStatus() {
		// The cases are tested in order and the first match wins. For redaction, verification and
		// validation rates of 100, 40 and 100 the result is VALIDATION_IN_PROGRESS; 100, 40 and 60
		// give INVALID; 100, 100 and 100 give VALID; 50, 0 and 40 match no case and throw.
		JiraReportTestingStatus status;
		//  Case 1 : Escape Case
		if (this.isZero(this.redactionRate)
			&& this.isZero(this.verificationRate)
			&& this.isZero(this.validationRate)) {
			status = JiraReportTestingStatus.NOT_INITIALIZED;
		}
		//	Case 2 : Conception Case
		else if (this.isIntermediateValue(this.redactionRate)
			&& this.isZero(this.verificationRate)
			&& this.isZero(this.validationRate)) {
			status = JiraReportTestingStatus.CONCEPTION;
		}
		//	Case 3 : To Be Verified
		else if (this.isCompleteValue(this.redactionRate)
			&& this.isZero(this.verificationRate)
			&& this.isZero(this.validationRate)) {
			status = JiraReportTestingStatus.TO_EXECUTE;
		}
		// Case 4 : Validation In Progress
		else if (this.isIntermediateValue(this.verificationRate)
			&& this.isCompleteValue(this.validationRate)) {
			// Reached with any redaction rate, because redaction is no longer tested from here on.
			status = JiraReportTestingStatus.VALIDATION_IN_PROGRESS;
		}
		// Case 5 : INVALID
		else if (this.isStartedValue(this.verificationRate)
			&& this.isNotCompleteValue(this.validationRate)) {
			// Any started verification with validation below 100, including verification at 100.
			status = JiraReportTestingStatus.INVALID;
		}
		// Case 6 : VALID
		else if (isCompleteValue(this.validationRate) && isCompleteValue(this.validationRate)) {
			status = JiraReportTestingStatus.VALID;
		} else {
			// Thrown out of performStatReconciliation, after the rates, ratios and their flags
			// have already been updated.
			String msg = "Programmatic error. Unable to compute proper status for reporting to issue %s. Rates are %d , %d , %d .";
			throw new IllegalArgumentException(msg.formatted(key, this.redactionRate, this.verificationRate, this.validationRate));
		}
		return status;
	}

	/**
	 * The Integer rate fields are unboxed and widened to double here and in the helpers below.
	 */
	private boolean isNotCompleteValue(double rate) {
		if (rate < 100.0) {
			return true;
		}
		return false;
	}

	/**
	 * With whole-number rates the tolerance means exactly 100.
	 */
	private boolean isCompleteValue(double rate) {
		if (Math.abs(rate - 100.0) < 0.0001) {
			return true;
		}
		return false;
	}

	/**
	 * With whole-number rates the tolerance means exactly 0.
	 */
	private boolean isZero(double rate) {
		if (Math.abs(rate) < 0.0001) {
			return true;
		}
		return false;
	}

	/**
	 * Both bounds are exclusive, so 0 and 100 are not intermediate, and neither is any value above
	 * 100.
	 */
	private boolean isIntermediateValue(double rate) {
		if (rate > 0.0 && rate < 100.0) {
			return true;
		}
		return false;
	}

	/**
	 * Any positive value counts, 100 and above included.
	 */
	private boolean isStartedValue(double rate) {
		if (rate > 0.0) {
			return true;
		}
		return false;
	}

}
