/*
 * Builds the test-management view of Tuleap data: a project's trackers become selectable field
 * schemes for issue creation, and a fetched artifact becomes a read-only issue. convertProject
 * gives each tracker, taken in label order, a scheme holding one shared tracker selector field
 * followed by that tracker's submittable fields. It fills the selector's choices once all trackers
 * are seen. convertTuleapArtifact locates the configured summary, description, assignee, severity
 * and status fields by name and copies their values. It then attaches a stub project whose single
 * scheme shows those fields read-only. Scheme keys from getSchemeName tie an issue to its
 * tracker's scheme.
 */
package org.bravibex.tm.plugin.bugtracker.tuleap.internal.converters;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.context.MessageSource;
import org.springframework.stereotype.Component;
import org.bravibex.tm.bugtracker.advanceddomain.AdvancedIssue;
import org.bravibex.tm.bugtracker.advanceddomain.AdvancedProject;
import org.bravibex.tm.bugtracker.advanceddomain.Field;
import org.bravibex.tm.bugtracker.advanceddomain.FieldValue;
import org.bravibex.tm.bugtracker.advanceddomain.InputType;
import org.bravibex.tm.bugtracker.advanceddomain.Rendering;
import org.bravibex.tm.plugin.bugtracker.tuleap.internal.ExceptionHandler;
import org.bravibex.tm.plugin.bugtracker.tuleap.internal.config.FieldConfiguration;
import org.bravibex.tm.plugin.bugtracker.tuleap.internal.domain.FieldTypeDirectory;
import org.bravibex.tm.plugin.bugtracker.tuleap.internal.domain.TuleapAdvancedIssue;
import org.bravibex.tm.plugin.bugtracker.tuleap.internal.domain.TuleapArtifact;
import org.bravibex.tm.plugin.bugtracker.tuleap.internal.domain.TuleapArtifactValue;
import org.bravibex.tm.plugin.bugtracker.tuleap.internal.domain.TuleapAssignee;
import org.bravibex.tm.plugin.bugtracker.tuleap.internal.domain.TuleapField;
import org.bravibex.tm.plugin.bugtracker.tuleap.internal.domain.TuleapFieldValue;
import org.bravibex.tm.plugin.bugtracker.tuleap.internal.domain.TuleapProject;
import org.bravibex.tm.plugin.bugtracker.tuleap.internal.domain.TuleapStubIssue;
import org.bravibex.tm.plugin.bugtracker.tuleap.internal.domain.TuleapTracker;

@Component
public class TuleapToSquashConverter {

  /**
   * Supplies the configured field names that identify the five role fields, and the expected order
   * used when sorting scheme fields.
   */
  @Inject private FieldConfiguration fieldConfiguration;
  @Inject @Named("tuleapConnectorMessageSource")
  private MessageSource messageSource;

  @Inject private ExceptionHandler exceptionHandler;

  /**
   * Serves as the selector field's id, the typename of its values, the prefix of every scheme key,
   * and the field key that SquashToTuleapConverter skips.
   */
  public static final String TRACKER_FIELD_ID = "trackername";

  /**
   * Uses editable fields, so renderings carry each field's edit permissions.
   */
  public AdvancedProject convertProject(TuleapProject tuleapProject) {
    return convertProject(tuleapProject, true);
  }

  public AdvancedProject convertProject(TuleapProject tuleapProject, boolean editableFields) {
    AdvancedProject squashProject = new AdvancedProject();
    squashProject.setId(tuleapProject.getId().toString());
    squashProject.setName(tuleapProject.getLabel());

    Map<String, List<Field>> schemes = getSchemes(tuleapProject, editableFields);
    squashProject.setSchemeMap(schemes);
    return squashProject;
  }

  /**
   * Returns an empty map without error when the project has no tracker list. Throws when that list
   * is empty or when no tracker offers a submittable field. The LinkedHashMap keeps schemes in
   * tracker label order.
   */
  private Map<String, List<Field>> getSchemes(
      final TuleapProject tuleapProject, boolean editableFields) {
    final Map<String, List<Field>> fieldMap = new LinkedHashMap<>();
    List<TuleapTracker> trackers = tuleapProject.getTrackers();
    // Values collect here, one per tracker, and are set on the selector after the loop. Because
    // that single Field instance is added to every scheme, all schemes see the full list.
    List<FieldValue> trackerFieldValues = new ArrayList<>();
    Field trackerField = createEmptyTrackerTypeField();

    // A one-element array lets the lambdas below increment one counter shared across all trackers.
    int[] submittableFieldCount = new int[1];

    if (Objects.nonNull(trackers)) {
      if (trackers.isEmpty()) {
        throw exceptionHandler.noTrackerConfigured();
      } else {
        trackers.stream()
            .sorted(Comparator.comparing(TuleapTracker::getLabel))
            .forEach(
                tuleapTracker -> {

                  // First, create a fieldValue from the tracker_id for the default Tracker field
                  final FieldValue trackerFieldValue =
                      new FieldValue(tuleapTracker.getId().toString(), tuleapTracker.getLabel());
                  trackerFieldValue.setTypename(TRACKER_FIELD_ID);
                  trackerFieldValues.add(trackerFieldValue);

                  // Then, create the field scheme associated to this tracker
                  final String schemeKey = getSchemeName(tuleapTracker);
                  // Trackers with the same label map to the same key, so the later one appends its
                  // fields to the list already stored.
                  final List<Field> schemeFields = fieldMap.getOrDefault(schemeKey, new ArrayList<>());
                  // For each scheme, add the 'tracker' field
                  schemeFields.add(trackerField);
                  final List<TuleapField> fields = tuleapTracker.getFields();
                  // Only fields that are editable, allowed and submittable are added, after the
                  // selector field already placed at the head of the list.
                  fields.stream()
                      .filter(TuleapField::isEditable)
                      .filter(TuleapField::isAllowed)
                      .filter(TuleapField::canSubmit)
                      .sorted(
                          (field1, field2) -> {
                            // The comparator returns index2 - index1, so fields later in the
                            // expected order come first. With order [summary, details], details
                            // (1) precedes summary (0), and a name absent from the list (index -1)
                            // sorts after every listed one.
                            final String name1 = field1.getName();
                            final int index1 = this.fieldConfiguration.getExpectedOrder().indexOf(name1);
                            final String name2 = field2.getName();
                            final int index2 = this.fieldConfiguration.getExpectedOrder().indexOf(name2);
                            return index2 - index1;
                          })
                      .forEach(
                          tuleapField -> {
                            schemeFields.add(convertTuleapField(tuleapField, tuleapTracker, editableFields));
                            // Counts across all trackers, so a single submittable field in any one
                            // tracker is enough to pass the check below.
                            submittableFieldCount[0]++;
                          });
                  fieldMap.put(schemeKey, schemeFields);
                });
        // There should be at least one submittable field in one of the trackers, otherwise then can't
        // create an issue
        if (submittableFieldCount[0] == 0) {
          // Reached only when every tracker's scheme holds nothing but the selector; the same
          // exception as for an empty tracker list is raised.
          throw exceptionHandler.noTrackerConfigured();
        }
        // Finally, let's add the new values to the Field
        trackerField.setPossibleValues(trackerFieldValues.toArray(new FieldValue[] {}));
      }
    }
    return fieldMap;
  }

  /**
   * A tracker labelled "Bugs" yields "trackername:Bugs". convertTuleapArtifact sets this key as
   * the issue's current scheme, so it matches the scheme that getSchemes built.
   */
  public static String getSchemeName(TuleapTracker tuleapTracker) {
    return TRACKER_FIELD_ID + ":" + tuleapTracker.getLabel();
  }

  /**
   * An artifact marked not found becomes a stub issue carrying only its id. Otherwise a tracker is
   * required, because field roles, the scheme key and the stub project all come from it.
   */
  public AdvancedIssue convertTuleapArtifact(TuleapArtifact artifact) {
    if (artifact.isNotFound()) {
      return new TuleapStubIssue(messageSource, artifact.getId());
    }

    if (artifact.getTracker() == null) {
      throw new IllegalArgumentException(
          "Programmatic error : You must provide a not null Tracker for artifact : "
              + artifact.getId());
    }
    final TuleapAdvancedIssue advancedIssue = new TuleapAdvancedIssue(messageSource);
    advancedIssue.setId(artifact.getId().toString());
    advancedIssue.setCurrentScheme(getSchemeName(artifact.getTracker()));
    initializeFieldIdentifiers(artifact, advancedIssue);
    List<TuleapAssignee> tuleapAssignees = artifact.getAssignees();
    // Only the first assignee is kept, as a value with an empty id and the username as scalar.
    if (advancedIssue.getAssigneeField() != null && !tuleapAssignees.isEmpty()) {
      TuleapAssignee tuleapAssignee = tuleapAssignees.getFirst();
      advancedIssue.setFieldValue(
          advancedIssue.getAssigneeField().getLabel(),
          new FieldValue("", tuleapAssignee.getUsername()));
    }

    TuleapField summaryField = advancedIssue.getSummaryField();
    TuleapField descriptionField = advancedIssue.getDescriptionField();
    TuleapField severityField = advancedIssue.getSeverityField();
    TuleapField statusField = advancedIssue.getStatusField();
    artifact
        .getValues()
        .forEach(
            tuleapArtifactValue -> {
              // Values whose label matches none of the four role fields are dropped; the assignee
              // is set only by the step above.
              final FieldValue squashFieldValue = getSquashFieldValue(tuleapArtifactValue);
              final String fieldLabel = tuleapArtifactValue.getLabel();
              if (summaryField != null && fieldLabel.equals(summaryField.getLabel())) {
                advancedIssue.setFieldValue(fieldLabel, squashFieldValue);
              } else if (descriptionField != null && descriptionField.getLabel().equals(fieldLabel)) {
                advancedIssue.setFieldValue(fieldLabel, squashFieldValue);
              } else if (severityField != null && severityField.getLabel().equals(fieldLabel)) {
                advancedIssue.setFieldValue(severityField.getLabel(), squashFieldValue);
              } else if (statusField != null && statusField.getLabel().equals(fieldLabel)) {
                advancedIssue.setFieldValue(fieldLabel, squashFieldValue);
              }
            });

    // The project is built from the artifact rather than fetched, so it lists only the role fields
    // found on this tracker.
    final AdvancedProject advancedProject = createReadOnlyStubProject(artifact, advancedIssue);
    advancedIssue.setProject(advancedProject);
    return advancedIssue;
  }

  /**
   * Builds one scheme under the tracker's scheme key, holding read-only fields in the order
   * summary, description, severity, status, assignee. Roles missing from the tracker are left out,
   * and each field uses the Tuleap label as both id and label.
   */
  private AdvancedProject createReadOnlyStubProject(
      TuleapArtifact artifact, TuleapAdvancedIssue advancedIssue) {
    final TuleapProject tuleapProject = artifact.getProject();
    AdvancedProject squashProject = new AdvancedProject();
    squashProject.setId(tuleapProject.getId().toString());
    squashProject.setName(tuleapProject.getLabel());

    final Map<String, List<Field>> schemes = new HashMap<>();
    final TuleapField summaryField = advancedIssue.getSummaryField();
    final TuleapField descriptionField = advancedIssue.getDescriptionField();
    final TuleapField severityField = advancedIssue.getSeverityField();
    final TuleapField statusField = advancedIssue.getStatusField();
    final TuleapField assigneeField = advancedIssue.getAssigneeField();
    final String schemeKey = getSchemeName(artifact.getTracker());
    final List<Field> fields = new ArrayList<>();
    schemes.put(schemeKey, fields);
    if (summaryField != null) {
      final Field squashSummaryField =
          createReadOnlyField(summaryField.getLabel(), summaryField.getLabel());
      fields.add(squashSummaryField);
    }

    if (descriptionField != null) {
      final Field squashDescriptionField =
          createReadOnlyField(descriptionField.getLabel(), descriptionField.getLabel());
      // Only the description is rendered as a text area instead of a single-line field.
      squashDescriptionField
          .getRendering()
          .setInputType(new InputType(InputType.TypeName.TEXT_AREA.value, "unknown"));
      fields.add(squashDescriptionField);
    }

    if (severityField != null) {
      final Field squashPriorityField =
          createReadOnlyField(severityField.getLabel(), severityField.getLabel());
      fields.add(squashPriorityField);
    }

    if (statusField != null) {
      final Field squashStatusField =
          createReadOnlyField(statusField.getLabel(), statusField.getLabel());
      fields.add(squashStatusField);
    }

    if (assigneeField != null) {
      final Field squashAssigneeField =
          createReadOnlyField(assigneeField.getLabel(), assigneeField.getLabel());
      fields.add(squashAssigneeField);
    }

    squashProject.setSchemeMap(schemes);
    return squashProject;
  }

  /**
   * Matches on field name, while values are later matched by label. Each configured name is
   * checked separately, so if several fields share a name the last one wins, and one field can
   * take several roles.
   */
  private void initializeFieldIdentifiers(TuleapArtifact artifact, TuleapAdvancedIssue advancedIssue) {
    final TuleapTracker tracker = artifact.getTracker();
    final List<TuleapField> fields = tracker.getFields();
    for (TuleapField field : fields) {
      String name = field.getName();
      if (name.equals(fieldConfiguration.getSummary())) {
        advancedIssue.setSummaryField(field);
      }
      if (name.equals(fieldConfiguration.getDetails())) {
        advancedIssue.setDescriptionField(field);
      }
      if (name.equals(fieldConfiguration.getAssignee())) {
        advancedIssue.setAssigneeField(field);
      }
      if (name.equals(fieldConfiguration.getSeverity())) {
        advancedIssue.setSeverityField(field);
      }
      if (name.equals(fieldConfiguration.getStatus())) {
        advancedIssue.setStatusField(field);
      }
    }
  }

  /**
   * When bound values exist, only the first one's label is kept, as a scalar with no id, so a
   * multi-valued field shows a single entry. Otherwise it defers to the artifact value's own
   * getSquashFieldValue.
   */
  private FieldValue getSquashFieldValue(TuleapArtifactValue tuleapArtifactValue) {
    List<TuleapFieldValue> tuleapFieldValues = tuleapArtifactValue.getValues();
    if (tuleapFieldValues.isEmpty()) {
      return tuleapArtifactValue.getSquashFieldValue();
    } else {
      final FieldValue fieldValue = new FieldValue();
      fieldValue.setScalar(tuleapFieldValues.getFirst().getLabel());
      return fieldValue;
    }
  }

  /**
   * Id and label are both the Tuleap label, the key SquashToTuleapConverter matches against
   * tracker field labels when sending an issue back.
   */
  private Field convertTuleapField(TuleapField tuleapField, TuleapTracker tuleapTracker, boolean editableFields) {
    final String tuleapFieldLabel = tuleapField.getLabel();
    final Field field = new Field(tuleapFieldLabel, tuleapFieldLabel);
    initRendering(tuleapField, field, editableFields);
    if (tuleapTracker.isWorkflowField(tuleapField)) {
      initWorkflowFieldValues(tuleapField, field, tuleapTracker);
    } else {
      initFieldValues(tuleapField, field);
    }
    return field;
  }

  /**
   * Workflow fields offer only the visible values whose id is among the tracker's valid initial
   * status ids. They never get the empty leading option that initFieldValues may add.
   */
  private void initWorkflowFieldValues(
      TuleapField tuleapField, Field field, TuleapTracker tuleapTracker) {
    List<TuleapFieldValue> visibleValues = tuleapField.getVisibleValues();
    List<String> validInitialStatusIds = tuleapTracker.findValidInitialStatusIds();
    List<FieldValue> fieldValues =
        visibleValues.stream()
            .filter(tuleapFieldValue -> tuleapFieldValue.getId() != null)
            .filter(tuleapFieldValue -> StringUtils.isNotBlank(tuleapFieldValue.getLabel()))
            .filter(tuleapFieldValue -> validInitialStatusIds.contains(tuleapFieldValue.getId()))
            .map(this::createFieldValue)
            .collect(Collectors.toList());
    field.setPossibleValues(fieldValues.toArray(new FieldValue[] {}));
  }

  /**
   * Values with no id or a blank label are dropped. When the field calls for an empty value, a
   * dummy entry goes first, ahead of the rest in their visible order.
   */
  private void initFieldValues(TuleapField tuleapField, Field field) {
    List<TuleapFieldValue> visibleValues = tuleapField.getVisibleValues();
    List<FieldValue> fieldValues =
        visibleValues.stream()
            .filter(tuleapFieldValue -> tuleapFieldValue.getId() != null)
            .filter(tuleapFieldValue -> StringUtils.isNotBlank(tuleapFieldValue.getLabel()))
            .map(this::createFieldValue)
            .collect(Collectors.toList());
    if (tuleapField.shouldHaveEmptyValue()) {
      FieldValue dummy = createDummyFieldValue();
      ArrayList<FieldValue> valuesWithDummy = new ArrayList<>();
      valuesWithDummy.addFirst(dummy);
      valuesWithDummy.addAll(fieldValues);
      field.setPossibleValues(valuesWithDummy.toArray(new FieldValue[] {}));
    } else {
      field.setPossibleValues(fieldValues.toArray(new FieldValue[] {}));
    }
  }

  private FieldValue createDummyFieldValue() {
    final FieldValue dummy = new FieldValue();
    dummy.setId("");
    dummy.setScalar("");
    return dummy;
  }

  private FieldValue createFieldValue(TuleapFieldValue tuleapFieldValue) {
    final FieldValue squashFieldValue = new FieldValue();
    squashFieldValue.setId(tuleapFieldValue.getId());
    squashFieldValue.setScalar(tuleapFieldValue.getLabel());
    return squashFieldValue;
  }

  /**
   * The input type pairs the mapped type with the raw Tuleap type. With editableFields false the
   * operation list is empty, just as in createReadOnlyField.
   */
  private void initRendering(TuleapField tuleapField, Field field, boolean editableFields) {
    final String tuleapType = tuleapField.getType();
    final String squashType = FieldTypeDirectory.getSquashType(tuleapType);
    final InputType inputType = new InputType(squashType, tuleapType);
    String[] operation;
    if (editableFields) {
      operation = tuleapField.getEditPermissions().toArray(new String[] {});
    } else {
      operation = new String[] {};
    }
    final Rendering rendering = new Rendering(operation, inputType, tuleapField.isRequired());
    field.setRendering(rendering);
  }

  /**
   * The selector is a required dropdown flagged as scheme selector, with the single operation SET.
   * Its possible values start empty and are filled at the end of getSchemes.
   */
  private Field createEmptyTrackerTypeField() {
    final Field trackerField = new Field();
    trackerField.setId(TRACKER_FIELD_ID);
    final InputType inputType = new InputType(InputType.TypeName.DROPDOWN_LIST.value, TRACKER_FIELD_ID);
    inputType.setFieldSchemeSelector(true);
    final Rendering rendering = new Rendering(new String[] {"SET"}, inputType, true);

    trackerField.setRendering(rendering);
    trackerField.setLabel("Tracker");
    return trackerField;
  }

  /**
   * No operations, a plain text input, and not required.
   */
  private Field createReadOnlyField(String id, String label) {
    final Field field = new Field(id, label);
    final Rendering rendering =
        new Rendering(
            new String[] {},
            new InputType(InputType.TypeName.TEXT_FIELD.value, "unknown"),
            false);
    field.setRendering(rendering);
    return field;
  }
}
