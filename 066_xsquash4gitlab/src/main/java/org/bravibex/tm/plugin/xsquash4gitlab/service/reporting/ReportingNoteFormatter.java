/*
 * Renders the reporting note of a GitLab issue by loading templates once after construction and
 * substituting the note parameters into the template for the requested locale. The loading and
 * substitution are done by methods inherited from AbstractNoteFormatter.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting;

import jakarta.annotation.PostConstruct;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * Formatter used to create the reporting note of a GitLab issue.
 */
@Service("org.bravibex.tm.plugin.xsquash4gitlab.ReportingNoteFormatter")
public class ReportingNoteFormatter extends AbstractNoteFormatter {

  /**
   * Passed to loadTemplates as a format with a single %s placeholder.
   */
  private static final String DATA_PATH_FORMAT = "./xsquash4gitlab-note-template_%s.md";

  public String formatReportNote(NoteParameters parameters, LocaleCode localeCode) {
    return substituteParameters(parameters.raw(), localeCode);
  }

  /**
   * Runs once after the bean is built, so the templates are loaded before formatReportNote is
   * first called.
   */
  @PostConstruct
  public void loadReportNoteTemplates() {
    this.loadTemplates(DATA_PATH_FORMAT);
  }

  /**
   * The different parameters of the note.
   */
  public static class NoteParameters {

    /**
     * raw() returns this map itself, not a copy, so substitution sees exactly the seven values set
     * by the constructor, including null ones.
     */
    private final Map<String, String> values = new HashMap<>();

    public NoteParameters(String statusEmoji,
                          String statusText,
                          String redactionRatio,
                          String verificationRatio,
                          String validationRatio,
                          String links,
                          String tmSignature) {
      this.values.put("statusEmoji", statusEmoji);
      this.values.put("statusText", statusText);
      this.values.put("redactionRatio", redactionRatio);
      this.values.put("verificationRatio", verificationRatio);
      this.values.put("validationRatio", validationRatio);
      this.values.put("links", links);
      this.values.put("tmSignature", tmSignature);
    }

    public Map<String, String> raw() {
      return values;
    }
  }
}
