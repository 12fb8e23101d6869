/*
 * Holds the testing metrics computed for one Jira issue and works out which of them differ from
 * the initial* values, so that only changed values are flagged for posting. The initial* values
 * must be set before a performStatReconciliation overload runs, because every comparison reads
 * them. Each overload first rounds and stores the three rates, then formats the three ratios from
 * those stored rates and the counts, and then derives a testing status from the rates when a
 * status field is configured. Each step raises its shouldPost flag only when the matching
 * configured field is valid and the new value differs, and shouldBePostToJIRA reports whether any
 * flag is up.
 */
package org.bravibex.tm.plugin.zalmetec.client;

import java.util.Locale;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Configurable;
import org.bravibex.tm.plugin.zalmetec.controller.model.JiraReportTestingStatus;
import org.bravibex.tm.plugin.zalmetec.service.JiraReportingEffectiveConfiguration;
import org.bravibex.tm.service.statistics.requirement.RequirementVersionBundleStat;
import org.bravibex.tm.service.statistics.testingstatus.RemoteRequirementStatistics;
import org.bravibex.tm.web.i18n.InternationalizationHelper;

@Configurable
public class JiraReport { // NOSONAR Not a data transfert object
	
	private static final Logger LOGGER = LoggerFactory.getLogger(JiraReport.class);

	/**
	 * Renders the rounded percent followed by matching/total, e.g. rate 50 with 3 of 6 gives "50%
	 * (3/6)"; %% prints a literal percent sign.
	 */
	private static final String RATIO_PATTERN = "%d%% (%d/%d)";

	private JiraReportingEffectiveConfiguration effectiveConfiguration;

	private String key;

	private String statusValue;// The "7 - Valid"
	private JiraReportTestingStatus status;

	private Integer redactionRate;
	private Integer verificationRate;
	private Integer validationRate;
	
	private String redactionRatio;
	private String verificationRatio;
	private String validationRatio;

	// ************ TO be reported values ******
	private boolean shouldPostStatus;
	/**
	 * These flags start false and the reconciliation methods only ever set them to true, so
	 * reconciling the same report twice never clears a flag raised earlier.
	 */
	private boolean shouldPostRedactionRate;
	private boolean shouldPostVerificationRate;
	private boolean shouldPostValidationRate;
	private boolean shouldPostRedactionRatio;
	private boolean shouldPostVerificationRatio;
	private boolean shouldPostValidationRatio;

	/**
	 * A blank initial status always leads to a status post; see makeStatusValue.
	 */
	private String initialStatus = "";

	/**
	 * The -1 default never equals a rounded rate from 0 to 100, so a rate with no initial value
	 * set is flagged on the first reconciliation, provided its field is valid.
	 */
	private Integer initialRedactionRate = -1;
	private Integer initialVerificationRate = -1;
	private Integer initialValidationRate = -1;
	
	/**
	 * Empty initial ratios likewise never equal a formatted ratio, which always contains "% (".
	 */
	private String initialRedactionRatio = "";
	private String initialVerificationRatio = "";
	private String initialValidationRatio = "";
	
	public JiraReport(JiraReportingEffectiveConfiguration effectiveConfiguration, String key) {
		super();
		this.effectiveConfiguration=effectiveConfiguration;
		this.key = key;
	}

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

	public String getStatusValue() {
		return statusValue;
	}

	public void setStatusValue(String statusValue) {
		this.statusValue = statusValue;
	}
	
	public String getRedactionRatio() {
		return redactionRatio;
	}

	public void setRedactionRatio(String redactionRatio) {
		this.redactionRatio = redactionRatio;
	}

	public String getVerificationRatio() {
		return verificationRatio;
	}

	public void setVerificationRatio(String verificationRatio) {
		this.verificationRatio = verificationRatio;
	}

	public String getValidationRatio() {
		return validationRatio;
	}

	public void setValidationRatio(String validationRatio) {
		this.validationRatio = validationRatio;
	}

	public String getInitialRedactionRatio() {
		return initialRedactionRatio;
	}

	public void setInitialRedactionRatio(String initialRedactionRatio) {
		this.initialRedactionRatio = initialRedactionRatio;
	}

	public String getInitialVerificationRatio() {
		return initialVerificationRatio;
	}

	public void setInitialVerificationRatio(String initialVerificationRatio) {
		this.initialVerificationRatio = initialVerificationRatio;
	}

	public String getInitialValidationRatio() {
		return initialValidationRatio;
	}

	public void setInitialValidationRatio(String initialValidationRatio) {
		this.initialValidationRatio = initialValidationRatio;
	}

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
	
	public boolean shouldPostRedactionRatio() {
		return shouldPostRedactionRatio;
	}
	
	public boolean shouldPostVerificationRatio() {
		return shouldPostVerificationRatio;
	}
	
	public boolean shouldPostValidationRatio() {
		return shouldPostValidationRatio;
	}

	/**
	 * True as soon as any one of the seven flags was raised by reconciliation; with none raised,
	 * nothing for this issue needs sending.
	 */
	public boolean shouldBePostToJIRA() {
		if (shouldPostStatus || shouldPostRedactionRate || shouldPostValidationRate || shouldPostVerificationRate 
				|| shouldPostRedactionRatio ||shouldPostVerificationRatio ||shouldPostValidationRatio) {
			return true;
		}
		return false;
	}

	
	
	
	// ************************* behaviour ****************************

	public void performStatReconciliation(RemoteRequirementStatistics stats) {
		// Rates must be reconciled before ratios, because each ratio string embeds the rounded
		// rate stored here, and before the status, which is derived from these rates;
		// percentRoundedRate is cast to double so both overloads share one rounding path.
		performRedactionRateReconciliation((double) stats.redactionRate.percentRoundedRate);
		performVerificationRateReconciliation((double) stats.verificationRate.percentRoundedRate);
		performValidationRateReconciliation((double) stats.validationRate.percentRoundedRate);
		
		performRedactionRatioReconciliation(stats.redactionRate.matchingCount, stats.redactionRate.totalCount);
		performVerificationRatioReconciliation(stats.verificationRate.matchingCount, stats.verificationRate.totalCount);
		performValidationRatioReconciliation(stats.validationRate.matchingCount, stats.validationRate.totalCount);
		
		performStatusComputation();
	}
	
	/**
	 * Same order as the other overload; here each ratio has its own denominator: redacted over all
	 * test cases, verified over planned and validated over executed.
	 */
	public void performStatReconciliation(RequirementVersionBundleStat.SimpleRequirementStats stats){
		performRedactionRateReconciliation(stats.getRedactionRate());
		performVerificationRateReconciliation(stats.getVerificationRate());
		performValidationRateReconciliation(stats.getValidationRate());
		
		performRedactionRatioReconciliation(stats.getRedactedTestCase(), stats.getAllTestCaseCount());
		performVerificationRatioReconciliation(stats.getVerifiedTestCase(), stats.getPlannedTestCase());
		performValidationRatioReconciliation(stats.getValidatedTestCase(), stats.getExecutedTestCase());
		
		performStatusComputation();
	}

	private void makeStatusValue() {
		// The label key ends with the enum constant name and is resolved in Locale.getDefault(),
		// the JVM default locale; the icon and a space come before it.
		statusValue = status.getJiraMarkdownIcon() + " " + inHelper.internationalize("henix.zalmetec.reporting.testing.status." + status.name(), Locale.getDefault());

		// Posts when no initial status was given (null, empty or only whitespace) or when the text
		// differs, so a change in the icon or the translated label alone also triggers a post.
		shouldPostStatus = StringUtils.isBlank(initialStatus) || !initialStatus.equals(statusValue);
		if (shouldPostStatus && LOGGER.isDebugEnabled()) {
			String message = String.format("[JIRA-SYNC] - For Issue %s Testing Status was : %s and is now %s. Will update.", key, initialStatus, statusValue);
			LOGGER.debug(message);
		}
	}

	private void performValidationRateReconciliation(Double validationRate) {
		// Math.round rounds half up, e.g. 66.5 gives 67 and 66.4 gives 66; this stored int is what
		// the ratio and findStatus use.
		this.validationRate=(int) Math.round(validationRate);
		
		// The flag goes up only when the validation field itself is valid and the rounded value
		// differs from the initial one; with only a status field valid, the rate is still stored
		// for findStatus but not flagged.
		if ((effectiveConfiguration.hasValidValidationField()|| effectiveConfiguration.hasValidStatusField())&&!initialValidationRate.equals(this.validationRate)) {// if validation field is not valid, don't set it
			if (effectiveConfiguration.hasValidValidationField()) {
				if (LOGGER.isDebugEnabled()) {
					String message = String.format("[JIRA-SYNC] - For Issue %s Validation Rate was : %d and is now %d. Will update.", key, initialValidationRate, this.validationRate);
					LOGGER.debug(message);
				}
				shouldPostValidationRate = true;
			}
		}
	}

	private void performVerificationRateReconciliation(Double verificationRate) {
		this.verificationRate = (int) Math.round(verificationRate);
		// Same rule as for validation, applied to the verification field.
		if ((effectiveConfiguration.hasValidVerificationField() || effectiveConfiguration.hasValidStatusField()) && !initialVerificationRate.equals(this.verificationRate)) { // if verification field is not valid, don't set it
			if (effectiveConfiguration.hasValidVerificationField()) {
				if (LOGGER.isDebugEnabled()) {
					String message = String.format("[JIRA-SYNC] - For Issue %s Verification Rate was : %d and is now %d. Will update.", key, initialVerificationRate, this.verificationRate);
					LOGGER.debug(message);
				}
				shouldPostVerificationRate = true;
			}
		}
	}

	private void performRedactionRateReconciliation(Double redactionRate) {
		this.redactionRate = (int) Math.round(redactionRate);
		// Same rule as for validation, applied to the redaction field.
		if ((effectiveConfiguration.hasValidRedactionField() || effectiveConfiguration.hasValidStatusField()) && !initialRedactionRate.equals(this.redactionRate)) {// if redaction field is not valid, don't set it
			if (effectiveConfiguration.hasValidRedactionField()) {
				if (LOGGER.isDebugEnabled()) {
					String message = String.format("[JIRA-SYNC] - For Issue %s Redaction Rate was : %d and is now %d. Will update.", key, initialRedactionRate, this.redactionRate);
					LOGGER.debug(message);
				}
				shouldPostRedactionRate = true;
			}
		}
	}

	private void performRedactionRatioReconciliation(Integer countMatching, Integer countAll) {
		// Uses the rate rounded just before, e.g. 33.3 rounds to 33, and with 1 of 3 this gives
		// "33% (1/3)".
		this.redactionRatio = String.format(RATIO_PATTERN, this.redactionRate, countMatching, countAll);

		// Ratios are compared as whole strings, so a change in the counts alone still triggers a
		// post, e.g. "50% (1/2)" becoming "50% (2/4)".
		if (effectiveConfiguration.hasValidRedactionRatioField() && !initialRedactionRatio.equals(this.redactionRatio)) {
			LOGGER.debug( //NOSONAR prefer to use String instead of containers here
				"[JIRA-SYNC] - For Issue {} Redaction Ratio was : {} and is now {}. Will update.", key, initialRedactionRatio, this.redactionRatio
			);

			shouldPostRedactionRatio = true;
		}
	}

	private void performVerificationRatioReconciliation(Integer countMatching, Integer countAll) {
		this.verificationRatio = String.format(RATIO_PATTERN, this.verificationRate, countMatching, countAll);

		if (effectiveConfiguration.hasValidVerificationRatioField() && !initialVerificationRatio.equals(this.verificationRatio)) {
			LOGGER.debug( //NOSONAR prefer to use String instead of containers here
				"[JIRA-SYNC] - For Issue {} Verification Ratio was : {} and is now {}. Will update.", key, initialVerificationRatio, this.verificationRatio
			);

			shouldPostVerificationRatio = true;
		}
	}

	private void performValidationRatioReconciliation(Integer countMatching, Integer countAll) {
		this.validationRatio = String.format(RATIO_PATTERN, this.validationRate, countMatching, countAll);

		if (effectiveConfiguration.hasValidValidationRatioField() && !initialValidationRatio.equals(this.validationRatio)) {
			LOGGER.debug( //NOSONAR prefer to use String instead of containers here
				"[JIRA-SYNC] - For Issue {} Validation Ratio was : {} and is now {}. Will update.", key, initialValidationRatio, this.validationRatio
			);

			shouldPostValidationRatio = true;
		}
	}

	private void performStatusComputation() {
		// Without a valid status field, status and statusValue are left as they are and
		// shouldPostStatus is not raised.
		if (effectiveConfiguration.hasValidStatusField()) {
			status=findStatus();
			makeStatusValue();
		}
	}

	
	// ********************* Injected values ***********************
	@Inject
	private InternationalizationHelper inHelper;

	// *************************** STATUS computation method ***********************

	private JiraReportTestingStatus findStatus(){
		
		JiraReportTestingStatus status;
		
		// Branches are tested in order and the first match wins; with rates given as (redaction,
		// verification, validation): (0,0,0) gives NOT_INITIALIZED, (40,0,0) CONCEPTION, (100,0,0)
		// TO_EXECUTE, (100,50,100) VALIDATION_IN_PROGRESS, (100,30,0) and (100,60,80) INVALID, and
		// (100,100,100) VALID.
		if(isZero(redactionRate) && isZero(verificationRate) && isZero(validationRate)){
			
			status = JiraReportTestingStatus.NOT_INITIALIZED;
			
		}else if(isIntermediateValue(redactionRate) && isZero(verificationRate) && isZero(validationRate)){
			
			status = JiraReportTestingStatus.CONCEPTION;
		
		}else if(isCompleteValue(redactionRate) && isZero(verificationRate) && isZero(validationRate)){
			
			status = JiraReportTestingStatus.TO_EXECUTE;
		
		}else if(isIntermediateValue(verificationRate) && isCompleteValue(validationRate)){
			
			status = JiraReportTestingStatus.VALIDATION_IN_PROGRESS;
		
		}else if(isStartedValue(verificationRate) && isNotCompleteValue(validationRate)){
			
			status = JiraReportTestingStatus.INVALID;
			
		}
		else if(isCompleteValue(validationRate) && isCompleteValue(validationRate)){
			
			status = JiraReportTestingStatus.VALID;
			
		}
		else{
			
			// Reached when no branch matches, e.g. (50,0,50): verification is zero, so neither the
			// intermediate nor the started branch applies, and validation is not 100; the
			// exception propagates out of performStatReconciliation.
			String msg = String.format(
				"Programmatic error. Unable to compute proper status for reporting to issue %s. Rates are %d , %d , %d .",
				key, redactionRate, verificationRate, validationRate
			);
			throw new IllegalArgumentException(msg);	  
		  }
		
		
		return status;
	}
	
	/**
	 * The helpers take double, so the Integer rates are unboxed and widened on each call; only
	 * exactly 100 counts as complete.
	 */
	private boolean isNotCompleteValue(double rate){
		if (rate < 100){
			return true;
		}
		return false;
	}
	
	private boolean isCompleteValue(double rate){
		if (rate == 100){
			return true;
		}
		return false;
	}
	
	private boolean isZero(double rate){
		if (rate == 0){
			return true;
		}
		return false;
	}
	
	private boolean isIntermediateValue(double rate){
		if (rate < 100 && rate > 0){
			return true;
		}
		return false;
	}
	
	private boolean isStartedValue(double rate){
		if (rate > 0){
			return true;
		}
		return false;
	}
	
	
	
	

}
