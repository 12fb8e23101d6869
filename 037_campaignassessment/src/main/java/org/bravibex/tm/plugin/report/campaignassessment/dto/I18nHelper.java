/*
 * Spring component that receives its MessageSource through MessageSourceAware and resolves message
 * keys and date patterns in the current locale, falling back to the JVM default.
 * buildGeneratedDates formats one instant three ways: with the file-name and bottom-page patterns,
 * and as a first-page message whose parameters are the short date and the time part cut from the
 * bottom-page text.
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

  public Locale currentLocale() {
    Locale current = LocaleContextHolder.getLocale();

    if (current == null) {
      current = Locale.getDefault();
    }

    return current;
  }

  public String translate(String string) {
    // Null or empty keys return an empty string without a lookup. Other keys reach getMessage with
    // no default, which throws NoSuchMessageException when the key is missing.
    if (StringUtils.isEmpty(string)) {
      return "";
    }
    return msgSource.getMessage(string, null, currentLocale());
  }

  public String translateWithParams(String string, Object[] params) {
    return msgSource.getMessage(string, params, currentLocale());
  }

  public GeneratedDates buildGeneratedDates() {
    // All three outputs come from this one instant, so they always agree on the time.
    Date now = new Date();

    String fileNameFormat = new SimpleDateFormat(msgSource.getMessage("report.campaignassessment.file.dateformat", null, currentLocale())).format(now);
    String bottomPageFormat = new SimpleDateFormat(msgSource.getMessage("report.campaignassessment.bottomPage.dateformat", null, currentLocale())).format(now);

    String shortDate = translateDateShort(now);
    String hour = extractHour(bottomPageFormat);
    String[] params = {shortDate, hour};
    String firstPageFormat = msgSource.getMessage("report.campaignassessment.generated.date.first.page", params, currentLocale());

    return new GeneratedDates(fileNameFormat, bottomPageFormat, firstPageFormat);
  }

  /**
   * Returns the tokens after the first space: "D T AM" gives "T AM" and "D T" gives "T". The
   * bottom-page pattern must therefore produce at least one space.
   */
  private String extractHour(String fullDate){
    String[] dateSplit = fullDate.split(" ");
    if (dateSplit.length > 2){
      return dateSplit[1] + " " + dateSplit[2];
    } else {
      return dateSplit[1];
    }
  }

  public String translateDateShort(Date date) {
    if (date == null) {
      return "";
    }

    String dateFormat = msgSource.getMessage("report.campaignassessment.dateformat", null, currentLocale());
    return new SimpleDateFormat(dateFormat).format(date);
  }


  public MessageSource getMsgSource() {
    return msgSource;
  }

  /**
   * The Spring container calls this method. Until it does, msgSource is null and any lookup that
   * reaches it throws NullPointerException.
   */
  @Override
  public void setMessageSource(MessageSource messageSource) {
    msgSource = messageSource;
  }


}
