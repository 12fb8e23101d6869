/*
 * Builds localized strings and dates for a report from message keys, looked up through a Spring
 * MessageSource in the current request locale, or the JVM default locale when none is found.
 * Spring supplies that source through setMessageSource, and it must be set before any lookup runs.
 * buildGeneratedDates formats one moment three ways and reuses its short date and hour for the
 * first-page message.
 */
package org.bravibex.tm.plugin.report.campaignassessment.dto;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.springframework.context.MessageSource;
import org.springframework.context.MessageSourceAware;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.stereotype.Component;

@Component
public class I18nHelper implements MessageSourceAware {

	private MessageSource msgSource;

	public Locale currentLocale () {
		Locale current =LocaleContextHolder.getLocale();
		if (current == null) {
			current = Locale.getDefault();
		}
		return current;
	}

	public String translate(String string) {
		// A null or empty key gives "" with no lookup, while an unknown key makes getMessage
		// throw.
		if (StringUtils.isEmpty(string)) {
			return "";
		} else {
			return msgSource.getMessage(string, null, currentLocale());
		}
	}

	/**
	 * Has no empty-key guard, and each param fills the placeholder with its index, such as {0}.
	 */
	public String translateWithParams(String string, Object[] params) {
		return msgSource.getMessage(string, params, currentLocale());
	}


	public GeneratedDates  buildGeneratedDates() {
		Date now = new Date();

		String fileNameFormat = new SimpleDateFormat(msgSource.getMessage("report.campaignassessment.file.dateformat", null, currentLocale())).format(now);
		String bottomPageFormat = new SimpleDateFormat(msgSource.getMessage("squashtm.dateformat", null, currentLocale())).format(now);

		String shortDate = translateDateShort(now);
		// The hour is cut from the full-pattern text, so it is right only if that pattern puts
		// HH:mm at characters 11 to 15, as "dd/MM/yyyy HH:mm" does.
		String hour = extractHour(bottomPageFormat);

		String[] params = new String[]{shortDate, hour};
		String firstPageFormat = msgSource.getMessage("report.campaignassessment.generated.date.first.page", params, currentLocale());

		return new GeneratedDates(fileNameFormat, bottomPageFormat, firstPageFormat);

	}

	// Takes the "HH:mm" part of a date formatted with the full date pattern.
	private String extractHour(String fullDate) {
		return fullDate.length() >= 16 ? fullDate.substring(11, 16) : "";
	}



	public  String translateDateShort(Date date) {
		// A null date gives "" and skips the pattern lookup.
		if (date == null) {
			return "";
		}

		String dateFormat = this.msgSource.getMessage("squashtm.dateformatShort", null, this.currentLocale());
		return (new SimpleDateFormat(dateFormat)).format(date);
	}


	public MessageSource getMsgSource() {
		return msgSource;
	}

	@Override
	public void setMessageSource(MessageSource messageSource) {
		this.msgSource = messageSource;
	}
}
