/*
 * Turns requirement and test-case codes and dates into localized text for requirement report
 * books. Messages are looked up in a Spring MessageSource under the current thread's locale.
 * Spring injects that source through setMessageSource into a static field, so the static translate
 * methods and the instance getters all share it. None of them works until that injection, or
 * setMsgSource, has run. Each getter maps a code to a message key and passes it to translate.
 */
package org.bravibex.tm.plugin.report.books.requirements.beans;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.springframework.context.MessageSource;
import org.springframework.context.MessageSourceAware;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.lang.NonNull;
import org.springframework.stereotype.Component;

@Component("report.books.requirements.i18nHelper")
public class I18nHelper implements MessageSourceAware {

	/**
	 * Static so the static translate methods can reach the source Spring hands to the bean
	 * instance; it stays null until set.
	 */
	private static MessageSource msgSource;

	private static Locale currentLocale() {
		return LocaleContextHolder.getLocale();
	}

	public static String translate(String key) {
		return msgSource.getMessage(key, null, currentLocale());
	}

	public static String translate(String key, Object[] params) {
		return msgSource.getMessage(key, params, currentLocale());
	}

	/**
	 * The date pattern is itself a message, so each locale can format dates its own way; a new
	 * SimpleDateFormat is built per call.
	 */
	public static String translate(Date date) {
		String dateFormat = msgSource.getMessage("squashtm.dateformat", null, currentLocale());
		return new SimpleDateFormat(dateFormat).format(date);
	}

	@Override
	public void setMessageSource(@NonNull final MessageSource messageSource) {
		I18nHelper.msgSource = messageSource;
	}

	/**
	 * Only "SYS" categories are translated, by lowercasing the code into a key suffix:
	 * "FUNCTIONAL" becomes report.books.requirements.functional. Other categories are returned
	 * unchanged.
	 */
	public String getRequirementCategory(final String cat, final String categoryType) {
		if ("SYS".equals(categoryType)) { //NOSONAR
			return translate("report.books.requirements." + cat.toLowerCase());
		}
		return cat;
	}

	public String getRequirementCriticality(String crit) {
		String messageKey;
		// Switching on a null string throws NullPointerException; unknown codes fall to the
		// undefined key.
		switch (crit) {
			case "MINOR":
				messageKey = "report.books.requirements.criticality.minor";
				break;
			case "MAJOR":
				messageKey = "report.books.requirements.criticality.major";
				break;
			case "CRITICAL":
				messageKey = "report.books.requirements.criticality.critical";
				break;
			default:
				messageKey = "report.books.requirements.criticality.undefined";
				break;
		}
		return translate(messageKey);
	}

	public String getRequirementStatus(String status) {
		String messageKey;
		switch (status) {
			case "UNDER_REVIEW":
				messageKey = "report.books.requirements.status.under_review";
				break;
			case "APPROVED":
				messageKey = "report.books.requirements.status.approved";
				break;
			case "OBSOLETE":
				messageKey = "report.books.requirements.status.obsolete";
				break;
			// Any unmatched status is shown as work in progress.
			default: //"WORK_IN_PROGRESS"
				messageKey = "report.books.requirements.status.work_in_progress";
				break;
		}
		return translate(messageKey);
	}

	public String getTestCaseStatus(final String status) {
		String msg;
		switch (status) {
			case "UNDER_REVIEW":
				msg = "report.books.requirements.testcases.status.under_review";
				break;
			case "APPROVED":
				msg = "report.books.requirements.testcases.status.approved";
				break;
			case "OBSOLETE":
				msg = "report.books.requirements.testcases.status.obsolete";
				break;
			case "TO_BE_UPDATED":
				msg = "report.books.requirements.testcases.status.to_be_updated";
				break;
			// WORK_IN_PROGRESS shares the default branch, so unknown statuses also read as work in
			// progress.
			case "WORK_IN_PROGRESS":
			default:
			msg = "report.books.requirements.testcases.status.work_in_progress";
		}
		return translate(msg);
	}

	public String getTestCaseImportance(String impt) {
		String msg;
		// Codes outside LOW to VERY_HIGH get the undefined label.
		switch (impt) {
			case "LOW":
				msg = "report.books.requirements.testcases.importance.low";
				break;
			case "MEDIUM":
				msg = "report.books.requirements.testcases.importance.medium";
				break;
			case "HIGH":
				msg = "report.books.requirements.testcases.importance.high";
				break;
			case "VERY_HIGH":
				msg = "report.books.requirements.testcases.importance.very_high";
				break;
			default:
				msg = "report.books.requirements.testcases.importance.undefined";
				break;
		}
		return translate(msg);
	}

	public static MessageSource getMsgSource() {
		return msgSource;
	}

	/**
	 * Replaces the shared source for every caller, for example outside Spring.
	 */
	public static void setMsgSource(MessageSource msgSource) {
		I18nHelper.msgSource = msgSource;
	}

}
