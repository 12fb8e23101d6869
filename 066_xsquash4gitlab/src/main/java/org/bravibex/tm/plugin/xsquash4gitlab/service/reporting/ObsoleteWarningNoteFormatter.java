package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting;

import jakarta.annotation.PostConstruct;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * Specific formatter used to mark a reporting note as outdated.
 */
@Service("org.bravibex.tm.plugin.xsquash4gitlab.ObsoleteWarningNoteFormatter")
public class ObsoleteWarningNoteFormatter extends AbstractNoteFormatter {

  /**
   * %s is replaced by the locale code to pick the template file.
   */
  private static final String DATA_PATH_FORMAT = "./xsquash4gitlab-obsolete-warning-template_%s.md";

  /**
   * The template is selected by locale, and its placeholders are filled from the newNoteUrl and
   * tmSignature values.
   */
  public String formatObsoleteWarningNote(NoteParameters parameters, LocaleCode localeCode) {
    return substituteParameters(parameters.raw(), localeCode);
  }

  /**
   * Templates are loaded once, at bean initialisation, before any formatting call.
   */
  @PostConstruct
  public void loadReportNoteTemplates() {
    this.loadTemplates(DATA_PATH_FORMAT);
  }

  /**
   * The different parameters of the note used to mark an older report as outdated
   */
  public static class NoteParameters {

    /**
     * The keys must match the placeholder names in the template files.
     */
    private final Map<String, String> values = new HashMap<>();

    public NoteParameters(String newNoteUrl, String tmSignature) {
      this.values.put("newNoteUrl", newNoteUrl);
      this.values.put("tmSignature", tmSignature);
    }

    public Map<String, String> raw() {
      return values;
    }
  }
}
