package org.bravibex.tm.web.i18n;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import org.springframework.context.MessageSource;
import org.springframework.context.MessageSourceResolvable;
import org.springframework.context.annotation.Fallback;
import org.springframework.stereotype.Component;

/**
 * The program's messages (its message source), with a lookup that falls back on the key. Where a message source is
 * asked for, the program's own comes first.
 */
@Component
@Fallback
public class InternationalizationHelper implements MessageSource {

	private final MessageSource messageSource;

	public InternationalizationHelper(MessageSource messageSource) {
		this.messageSource = messageSource;
	}

	/**
	 * @return the message of the key, or the key itself when there is none
	 */
	public String internationalize(String key, Locale locale) {
		// The key also serves as the default message, so a missing key gives back the key instead
		// of throwing NoSuchMessageException.
		return messageSource.getMessage(key, null, key, locale);
	}

	/**
	 * @return the date and time in the locale's short format, or the message of "label.Never" for no date
	 */
	public String localizeDateWithDefaultToNever(Date date, Locale locale) {
		// A new DateFormat is made on each call, because DateFormat instances are not thread-safe.
		// A null date gives the message of label.Never, or "label.Never" itself when that key is
		// missing.
		return date == null ? internationalize("label.Never", locale)
			: DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, locale).format(date);
	}

	@Override
	public String getMessage(String code, Object[] args, String defaultMessage, Locale locale) {
		return messageSource.getMessage(code, args, defaultMessage, locale);
	}

	@Override
	public String getMessage(String code, Object[] args, Locale locale) {
		return messageSource.getMessage(code, args, locale);
	}

	@Override
	public String getMessage(MessageSourceResolvable resolvable, Locale locale) {
		return messageSource.getMessage(resolvable, locale);
	}
}
