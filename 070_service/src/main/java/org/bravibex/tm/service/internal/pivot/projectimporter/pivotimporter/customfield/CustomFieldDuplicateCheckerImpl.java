package org.bravibex.tm.service.internal.pivot.projectimporter.pivotimporter.customfield;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.bravibex.tm.domain.customfield.BindableEntity;
import org.bravibex.tm.domain.customfield.CustomField;
import org.bravibex.tm.domain.customfield.CustomFieldBinding;
import org.bravibex.tm.domain.customfield.DenormalizedCustomFieldOption;
import org.bravibex.tm.domain.customfield.MultiSelectField;
import org.bravibex.tm.domain.customfield.SingleSelectField;
import org.bravibex.tm.service.internal.dto.pivotdefinition.CustomFieldPivot;
import org.bravibex.tm.service.internal.dto.projectimporter.PivotMetaDataModel.CustomFieldConflict;
import org.bravibex.tm.service.internal.dto.projectimporter.PivotMetaDataModel.CustomFieldDuplicateDisplay;
import org.bravibex.tm.service.internal.repository.CustomFieldBindingDao;
import org.bravibex.tm.service.internal.repository.CustomFieldDao;
import org.bravibex.tm.service.internal.repository.GenericProjectDao;
import org.bravibex.tm.service.pivot.projectimporter.pivotimporter.customfield.CustomFieldConformityMatcher;
import org.bravibex.tm.service.pivot.projectimporter.pivotimporter.customfield.CustomFieldDuplicateChecker;
import org.bravibex.tm.service.pivot.projectimporter.pivotimporter.customfield.CustomFieldPotentialDuplicateSelector;

/**
 * Implementation of {@link CustomFieldDuplicateChecker} that performs database queries
 * to identify duplicates using service layer logic.
 */
@Service
public class CustomFieldDuplicateCheckerImpl implements CustomFieldDuplicateChecker {

  private final CustomFieldDao customFieldDao;
  private final CustomFieldBindingDao customFieldBindingDao;
  private final GenericProjectDao genericProjectDao;
  private final CustomFieldConformityMatcher customFieldConformityMatcher;
  private final CustomFieldPotentialDuplicateSelector customFieldPotentialDuplicateSelector;

  public CustomFieldDuplicateCheckerImpl(CustomFieldDao customFieldDao,
                                         CustomFieldBindingDao customFieldBindingDao,
                                         GenericProjectDao genericProjectDao,
                                         CustomFieldConformityMatcher customFieldConformityMatcher,
                                         CustomFieldPotentialDuplicateSelector customFieldPotentialDuplicateSelector) {
    this.customFieldDao = customFieldDao;
    this.customFieldBindingDao = customFieldBindingDao;
    this.genericProjectDao = genericProjectDao;
    this.customFieldConformityMatcher = customFieldConformityMatcher;
    this.customFieldPotentialDuplicateSelector = customFieldPotentialDuplicateSelector;
  }

  @Override
  public List<CustomFieldDuplicateDisplay> checkLabelDuplicates(List<CustomFieldPivot> importedCustomFields,
                                                                Map<String, List<BindableEntity>> boundCufs,
                                                                Long targetProjectId,
                                                                boolean checkEntities,
                                                                Set<String> perfectDuplicateCufNames) {
    // Load template information and get appropriate CUF context
    Optional<TemplateContext> templateContextOpt = loadTemplateContext(targetProjectId);

    // Load all custom fields for perfect duplicate checking
    CustomFieldsContext allCufsContext = loadAllCustomFieldsContext();

    CustomFieldsContext context;
    // The fallback below runs only for an unbound project. A bound project always compares against
    // every custom field on the instance.
    if (templateContextOpt.isEmpty()) {
      // Non-bound project: load linked custom fields only
      CustomFieldsContext projectContext = loadProjectCustomFieldsContext(targetProjectId);
      // Fallback to all custom fields if not checking entities and none are attached
      if (shouldFallbackToAllCustomFieldsContext(checkEntities, projectContext)) {
        // If entities are not checked and the project has no custom fields attached, there is
        // nothing project-specific to compare against. The whole instance is used instead, so
        // label clashes are still reported.
        context = allCufsContext;
      } else {
        context = projectContext;
      }
    } else {
      // Bound project: compare against all custom fields of the instance
      context = allCufsContext;
    }

    // Check for perfect duplicates on the instance
    checkPerfectDuplicatesOnInstance(importedCustomFields, allCufsContext, perfectDuplicateCufNames);

    // Prepare entity maps for duplicate reporting
    Map<Long, List<BindableEntity>> entitiesById = preloadBoundEntitiesByCustomFieldIdForProject(context.customFields(),
      targetProjectId);

    // Use the loaded context to find duplicates
    return findDuplicates(importedCustomFields, context, boundCufs, checkEntities, entitiesById);
  }

  /**
   * This holds only when both conditions are true. If checkEntities is true, an empty project
   * context stays empty and findDuplicates reports nothing.
   */
  private boolean shouldFallbackToAllCustomFieldsContext(boolean checkEntities, CustomFieldsContext context) {
    return !checkEntities && context.customFields().isEmpty();
  }

  @Override
  public List<CustomFieldDuplicateDisplay> checkIgnoredCufDuplicates(List<CustomFieldPivot> importedCustomFields,
                                                                     Map<String, List<BindableEntity>> boundCufs,
                                                                     Long targetProjectId) {
    // Load template information and determine ignored CUFs
    Optional<TemplateContext> templateContextOpt = loadTemplateContext(targetProjectId);

    // Identify ignored CUFs: imported CUFs that don't match any template CUF
    List<CustomFieldPivot> ignoredCufs = templateContextOpt.isEmpty()
      ? importedCustomFields
      : identifyIgnoredCufs(importedCustomFields, templateContextOpt.get());

    // Load unbound context: all CUFs NOT attached to the project
    CustomFieldsContext unboundContext = loadUnboundCustomFieldsContext(targetProjectId);

    // Prepare entity maps for duplicate reporting using the unbound context
    Map<Long, List<BindableEntity>> entitiesById = unboundContext.entitiesById();

    // Find duplicates without taking bound entities into account
    return findDuplicates(ignoredCufs, unboundContext, boundCufs, false, entitiesById);
  }

  @Override
  public TemplateCufDifferences identifyTemplateCufDifferences(List<CustomFieldPivot> importedCustomFields,
                                                                Map<String, List<BindableEntity>> boundCufs,
                                                                Long targetProjectId) {
    // Load template information
    Optional<TemplateContext> templateContextOpt = loadTemplateContext(targetProjectId);

    // If no template exists, all imported CUFs are "import only" differences
    if (templateContextOpt.isEmpty()) {
      // Without a template there is nothing to compare against, so the template-only list is
      // empty. Each imported field is reported with its own bound entities, or an empty list when
      // it has none.
      List<CustomFieldConflict> importOnlyFields = importedCustomFields.stream()
        .map(cuf -> createCustomFieldConflict(
          cuf,
          boundCufs.getOrDefault(cuf.getPivotId(), List.of())
        ))
        .toList();
      return new TemplateCufDifferences(List.of(), importOnlyFields);
    }

    TemplateContext templateContext = templateContextOpt.get();

    // Compare imported CUFs with template CUFs
    return compareImportedWithTemplate(importedCustomFields, boundCufs, templateContext);
  }

  // ==================== Private Methods ====================

  /**
   * Checks for perfect duplicates on the instance.
   * Perfect duplicates are CUFs that have exactly the same label and the same properties,
   * regardless of their bound entities.
   */
  private void checkPerfectDuplicatesOnInstance(List<CustomFieldPivot> importedCustomFields,
                                                 CustomFieldsContext allCufsContext,
                                                 Set<String> perfectDuplicateCufNames) {
    // Only a conforming match with an identical label counts as perfect. A candidate that differs
    // only by case or accent is left out so that it is reported as a conflict instead.
    for (CustomFieldPivot importedCuf : importedCustomFields) {
      String normalizedLabel = normalizeString(importedCuf.getLabel());

      // Check if there's a CUF with the same normalized label
      List<CustomField> candidates = allCufsContext.byLabel().get(normalizedLabel);

      if (candidates == null) {
        continue;
      }

      // Check if any candidate is a perfect match (same properties, excluding entities)
      for (CustomField existingCuf : candidates) {
        boolean isPerfectMatch = customFieldConformityMatcher.matchesExcludingBoundEntities(importedCuf, existingCuf) &&
          !hasLabelCaseOrAccentDifference(importedCuf, existingCuf);

        if (isPerfectMatch) {
          // We found a perfect duplicate
          perfectDuplicateCufNames.add(importedCuf.getName());
          // Stopping at the first perfect match is enough, because the set records names and does
          // not count matches.
          break; // No need to check further candidates for this imported CUF
        }
      }
    }
  }

  /**
   * Core duplicate detection logic that works with any CUF context.
   * Candidates are looked up by normalized label, then the most relevant conflicting one is reported.
   */
  private List<CustomFieldDuplicateDisplay> findDuplicates(List<CustomFieldPivot> cufsToCheck,
                                                           CustomFieldsContext context,
                                                           Map<String, List<BindableEntity>> boundCufs,
                                                           boolean checkEntities,
                                                           Map<Long, List<BindableEntity>> entitiesByCustomFieldIdForDisplay) {
    List<CustomFieldDuplicateDisplay> duplicates = new ArrayList<>();

    for (CustomFieldPivot cuf : cufsToCheck) {
      // Fields are grouped and looked up by the matcher's normalized label. The lookup here must
      // use that same normalization, or candidates will be missed.
      String normalizedLabel = normalizeString(cuf.getLabel());

      // Step 1: Find all CUFs with same normalized label
      List<CustomField> candidates = context.byLabel().get(normalizedLabel);

      if (candidates == null) {
        continue;
      }

      // Step 2-3: Filter candidates - a strict match with an identical label means no conflict.
      // Label differences in case/accents are kept as conflicts so they can be renamed in the
      // import flow and also appear in the conflict analysis.
      Optional<CustomField> conflictingCuf = findConflictingCustomFields(
        cuf, candidates, boundCufs, context.entitiesById(), checkEntities
      );

      // Step 4: Add duplicate to results
      conflictingCuf.ifPresent(cf -> addDuplicateRecord(cuf, cf, boundCufs, duplicates, entitiesByCustomFieldIdForDisplay));
    }

    return duplicates;
  }

  /**
   * Compares imported CUFs with template CUFs and identifies differences.
   * Only applies when a template exists.
   */
  private TemplateCufDifferences compareImportedWithTemplate(
    List<CustomFieldPivot> importedCustomFields,
    Map<String, List<BindableEntity>> boundCufs,
    TemplateContext templateContext
  ) {
    // Both templateOnlyIds and the matched ids track template field ids. That way a template field
    // that several imported fields point to appears only once in the template-only list.
    List<CustomFieldConflict> templateOnlyFields = new ArrayList<>();
    List<CustomFieldConflict> importOnlyFields = new ArrayList<>();
    Set<Long> templateOnlyIds = new HashSet<>();
    Set<Long> matchedTemplateIds = new HashSet<>();

    // For each imported CUF, check if there's a conforming template CUF
    for (CustomFieldPivot importedCuf : importedCustomFields) {
      processImportedCufAgainstTemplate(importedCuf, boundCufs, templateContext,
        importOnlyFields, templateOnlyFields, templateOnlyIds, matchedTemplateIds);
    }

    // Find template CUFs that don't have a conforming imported CUF
    addUnmatchedTemplateCufs(templateContext.customFields(), matchedTemplateIds, templateOnlyFields,
      templateOnlyIds, templateContext.entitiesById());

    return new TemplateCufDifferences(templateOnlyFields, importOnlyFields);
  }

  private void processImportedCufAgainstTemplate(CustomFieldPivot importedCuf,
                                                  Map<String, List<BindableEntity>> boundCufs,
                                                  TemplateContext templateContext,
                                                  List<CustomFieldConflict> importOnlyFields,
                                                  List<CustomFieldConflict> templateOnlyFields,
                                                  Set<Long> templateOnlyIds,
                                                  Set<Long> matchedTemplateIds) {
    String normalizedLabel = normalizeString(importedCuf.getLabel());
    List<CustomField> candidates = templateContext.byLabel().get(normalizedLabel);

    // An empty list cannot come from groupingBy, but the check also guards against that case.
    if (candidates == null || candidates.isEmpty()) {
      // No template CUF with same label - import only
      List<BindableEntity> entities = boundCufs.getOrDefault(importedCuf.getPivotId(), List.of());
      importOnlyFields.add(createCustomFieldConflict(importedCuf, entities));
      return;
    }

    // Check if any candidate template CUF matches (excluding bound entities)
    List<CustomField> matchingCandidates = findMatchingTemplateCandidates(importedCuf, candidates);

    if (!matchingCandidates.isEmpty()) {
      // Found a conforming template CUF - track matched IDs and check for additional entities
      matchingCandidates.stream()
        .map(CustomField::getId)
        .forEach(matchedTemplateIds::add);

      // When the imported field conforms, only the entities that no matching template field is
      // bound to are reported as import-only. A fully covered field adds nothing.
      addAdditionalEntitiesToImportOnly(importedCuf, boundCufs, matchingCandidates,
        templateContext, importOnlyFields);
    } else {
      // Candidates exist but don't conform - add both as differences
      List<BindableEntity> entities = boundCufs.getOrDefault(importedCuf.getPivotId(), List.of());
      // When the label matches but nothing conforms, the imported field and every template field
      // with that label are reported as differences.
      importOnlyFields.add(createCustomFieldConflict(importedCuf, entities));

      // Add template candidates that don't conform
      candidates.forEach(templateCuf ->
        addTemplateOnlyConflictIfMissing(templateOnlyFields, templateOnlyIds, templateCuf, templateContext.entitiesById())
      );
    }
  }

  private List<CustomField> findMatchingTemplateCandidates(CustomFieldPivot importedCuf,
                                                            List<CustomField> candidates) {
    return candidates.stream()
      .filter(templateCuf -> customFieldConformityMatcher.matchesExcludingBoundEntities(importedCuf, templateCuf))
      .toList();
  }

  private void addAdditionalEntitiesToImportOnly(CustomFieldPivot importedCuf,
                                                  Map<String, List<BindableEntity>> boundCufs,
                                                  List<CustomField> matchingCandidates,
                                                  TemplateContext templateContext,
                                                  List<CustomFieldConflict> importOnlyFields) {
    List<BindableEntity> importedEntities = boundCufs.getOrDefault(importedCuf.getPivotId(), List.of());

    // Collect all entities from all matching template CUFs
    Set<BindableEntity> templateEntitiesSet = matchingCandidates.stream()
      .flatMap(cuf -> templateContext.entitiesById().getOrDefault(cuf.getId(), List.of()).stream())
      .collect(Collectors.toSet());

    // Find entities that are in imported but not in any template
    List<BindableEntity> additionalEntities = importedEntities.stream()
      .filter(entity -> !templateEntitiesSet.contains(entity))
      .toList();

    // This is a set difference that keeps the imported order. For example, imported [A, B] against
    // template {A} gives [B].
    if (!additionalEntities.isEmpty()) {
      importOnlyFields.add(createCustomFieldConflict(importedCuf, additionalEntities));
    }
  }

  private void addUnmatchedTemplateCufs(List<CustomField> templateCustomFields,
                                         Set<Long> matchedTemplateIds,
                                         List<CustomFieldConflict> templateOnlyFields,
                                         Set<Long> templateOnlyIds,
                                         Map<Long, List<BindableEntity>> entitiesById) {
    for (CustomField templateCuf : templateCustomFields) {
      if (!matchedTemplateIds.contains(templateCuf.getId())) {
        addTemplateOnlyConflictIfMissing(templateOnlyFields, templateOnlyIds, templateCuf, entitiesById);
      }
    }
  }

  /**
   * Loads all custom fields from the entire instance with preloaded entity bindings and label index.
   */
  private CustomFieldsContext loadAllCustomFieldsContext() {
    List<CustomField> allCufs = customFieldDao.findAllByOrderByNameAsc();
    Map<Long, List<BindableEntity>> entitiesById = preloadBoundEntitiesByCustomFieldId(allCufs);
    Map<String, List<CustomField>> byLabel = groupByNormalizedLabel(allCufs);
    return new CustomFieldsContext(allCufs, entitiesById, byLabel);
  }

  /**
   * Loads template information if the target project is bound to a template.
   * Returns empty if project is not bound or template has no custom fields.
   */
  private Optional<TemplateContext> loadTemplateContext(Long targetProjectId) {
    // A project with no template, or one that cannot be found, counts as unbound, and the callers
    // then treat it that way.
    Long templateId = getTemplateId(targetProjectId);
    if (templateId == null) {
      return Optional.empty();
    }

    List<CustomField> templateCufs = getTemplateCustomFields(targetProjectId);
    // A template with no custom fields is treated the same as having no template at all.
    if (templateCufs.isEmpty()) {
      return Optional.empty();
    }

    Map<Long, List<BindableEntity>> entitiesById =
      preloadBoundEntitiesByCustomFieldIdForProject(templateCufs, templateId);
    Map<String, List<CustomField>> byLabel = groupByNormalizedLabel(templateCufs);

    return Optional.of(new TemplateContext(templateId, templateCufs, entitiesById, byLabel));
  }

  /**
   * Loads custom fields attached to a non-bound project with preloaded entity bindings and label index.
   */
  private CustomFieldsContext loadProjectCustomFieldsContext(Long projectId) {
    List<CustomFieldBinding> projectBindings = customFieldBindingDao.findAllForGenericProject(projectId);
    List<CustomField> projectCufs = projectBindings.stream()
      .map(CustomFieldBinding::getCustomField)
      .filter(Objects::nonNull)
      .distinct()
      .toList();
    Map<Long, List<BindableEntity>> entitiesById = preloadBoundEntitiesByCustomFieldIdForProject(projectCufs, projectId);
    Map<String, List<CustomField>> byLabel = groupByNormalizedLabel(projectCufs);
    return new CustomFieldsContext(projectCufs, entitiesById, byLabel);
  }

  /**
   * Loads all custom fields NOT attached to the project, with preloaded entity bindings and label index.
   * Used for checking ignored CUFs duplicates.
   */
  private CustomFieldsContext loadUnboundCustomFieldsContext(Long projectId) {
    List<CustomField> allCufs = customFieldDao.findAllByOrderByNameAsc();

    // Get CUFs attached to the project
    Set<Long> projectCufIds = getProjectCustomFieldIds(projectId);

    // Filter out CUFs that are already attached to the project
    // This gives us only unbound CUFs
    List<CustomField> unboundCufs = allCufs.stream()
      .filter(cuf -> !projectCufIds.contains(cuf.getId()))
      .toList();

    Map<Long, List<BindableEntity>> entitiesById = preloadBoundEntitiesByCustomFieldId(unboundCufs);
    Map<String, List<CustomField>> byLabel = groupByNormalizedLabel(unboundCufs);

    return new CustomFieldsContext(unboundCufs, entitiesById, byLabel);
  }

  /**
   * Identifies CUFs from the import that don't match any template CUFs.
   */
  private List<CustomFieldPivot> identifyIgnoredCufs(List<CustomFieldPivot> importedCufs,
                                                     TemplateContext templateContext) {
    return importedCufs.stream()
      .filter(cuf -> !hasMatchInTemplate(cuf, templateContext))
      .toList();
  }

  /**
   * Checks if an imported CUF matches any template CUF.
   */
  private boolean hasMatchInTemplate(CustomFieldPivot importedCuf, TemplateContext templateContext) {
    String normalizedLabel = normalizeString(importedCuf.getLabel());
    List<CustomField> candidates = templateContext.byLabel().get(normalizedLabel);

    if (candidates == null || candidates.isEmpty()) {
      return false;
    }

    // Check if any candidate matches (excluding bound entities)
    return candidates.stream()
      .anyMatch(templateCuf -> customFieldConformityMatcher.matchesExcludingBoundEntities(importedCuf, templateCuf));
  }

  /**
   * Finds the CUF that conflicts with the imported CUF.
   * If a candidate matches (including bound entities when checkEntities=true) and has exactly the same label,
   * there is no conflict. Otherwise, every candidate is considered conflicting, so that label differences
   * (case or accents) can be handled by the rename flow.
   * <p>
   * When multiple conflicts exist, the most relevant one is chosen by the potential duplicate selector.
   */
  private Optional<CustomField> findConflictingCustomFields(
    CustomFieldPivot importedCuf,
    List<CustomField> candidates,
    Map<String, List<BindableEntity>> boundCufs,
    Map<Long, List<BindableEntity>> existingEntitiesByCustomFieldId,
    boolean checkEntities
  ) {
    List<CustomField> conflictingCandidates = new ArrayList<>();

    for (CustomField existingCuf : candidates) {
      // The strict-label check makes a conforming candidate whose label differs only by case or
      // accent count as a conflict, so it can go through the rename flow. With checkEntities true,
      // a field with the right properties but different bound entities also counts as a conflict.
      boolean matches = checkEntities
        ? customFieldConformityMatcher.matchesIncludingBoundEntities(
          importedCuf, existingCuf, boundCufs, existingEntitiesByCustomFieldId
        )
        : customFieldConformityMatcher.matchesExcludingBoundEntities(importedCuf, existingCuf);

      // One conforming candidate with an identical label ends the search with no conflict, even if
      // other candidates with the same normalized label would conflict. Because of that, the order
      // of candidates cannot change the result once a strict match exists.
      if (matches && !hasLabelCaseOrAccentDifference(importedCuf, existingCuf)) {
        return Optional.empty();
      } else if (matches && !hasLabelCaseOrAccentDifference(importedCuf, existingCuf)) {
        continue;
      }
      // A candidate reaches this point only if it fails conformity or its label differs by case or
      // accent. Every such candidate is kept, and the selector chooses which one to report.
      conflictingCandidates.add(existingCuf);
    }

    // If multiple candidates conflict, select the most relevant one
    return customFieldPotentialDuplicateSelector.selectMostRelevantConflict(
      importedCuf,
      conflictingCandidates,
      boundCufs,
      existingEntitiesByCustomFieldId,
      checkEntities
    );
  }

  /**
   * Adds a duplicate record to the results list.
   */
  private void addDuplicateRecord(
    CustomFieldPivot importedCuf,
    CustomField referenceCuf,
    Map<String, List<BindableEntity>> boundCufs,
    List<CustomFieldDuplicateDisplay> duplicates,
    Map<Long, List<BindableEntity>> entitiesByCustomFieldId
  ) {
    List<BindableEntity> importedEntities = boundCufs.getOrDefault(importedCuf.getPivotId(), List.of());
    List<BindableEntity> referenceEntities = entitiesByCustomFieldId.getOrDefault(referenceCuf.getId(), List.of());

    duplicates.add(CustomFieldDuplicateDisplay.create(
      referenceCuf.getName(),
      referenceCuf.getLabel(),
      importedCuf.getName(),
      importedCuf.getLabel(),
      importedCuf.getInputType().toString(),
      importedCuf.isOptional(),
      referenceCuf.getInputType().toString(),
      referenceCuf.isOptional(),
      getExistingOptions(referenceCuf),
      importedCuf.getOptions().stream().map(CustomFieldPivot.Option::getName).toList(),
      importedEntities,
      referenceEntities
    ));
  }

  /**
   * Adds a template-only conflict if not already present.
   */
  private void addTemplateOnlyConflictIfMissing(
    List<CustomFieldConflict> templateOnlyFields,
    Set<Long> templateOnlyIds,
    CustomField templateCuf,
    Map<Long, List<BindableEntity>> entitiesByCustomFieldId
  ) {
    // Set.add returns false for an id that was already added, which makes this step idempotent for
    // each template field.
    if (templateOnlyIds.add(templateCuf.getId())) {
      List<BindableEntity> entities = entitiesByCustomFieldId.getOrDefault(templateCuf.getId(), List.of());
      templateOnlyFields.add(createCustomFieldConflict(templateCuf, entities));
    }
  }

  /**
   * Creates a CustomFieldConflict record from a CustomField and its bound entities.
   */
  private CustomFieldConflict createCustomFieldConflict(CustomField cuf, List<BindableEntity> entities) {
    return new CustomFieldConflict(
      cuf.getName(),
      cuf.getLabel(),
      cuf.getInputType(),
      cuf.isOptional(),
      cuf.getCode(),
      entities
    );
  }

  /**
   * Creates a CustomFieldConflict record from a CustomFieldPivot.
   */
  private CustomFieldConflict createCustomFieldConflict(CustomFieldPivot cuf, List<BindableEntity> entities) {
    return new CustomFieldConflict(
      cuf.getName(),
      cuf.getLabel(),
      cuf.getInputType(),
      cuf.isOptional(),
      cuf.getCode(),
      entities
    );
  }

  /**
   * Checks if the labels are not strictly equal. Candidates already share the normalized label,
   * so a difference here is one of case or accents.
   */
  private boolean hasLabelCaseOrAccentDifference(CustomFieldPivot importedCuf, CustomField existingCuf) {
    // This is a plain case-sensitive equality check. Two null labels count as equal.
    return !Objects.equals(importedCuf.getLabel(), existingCuf.getLabel());
  }

  /**
   * Normalizes a string for label comparison.
   * Delegates to CustomFieldConformityMatcher for consistency.
   */
  private String normalizeString(String input) {
    return customFieldConformityMatcher.normalizeString(input);
  }

  /**
   * Extracts existing options from a custom field.
   */
  private List<String> getExistingOptions(CustomField existingCuf) {
    // Only single-select and multi-select fields carry options. Every other input type reports an
    // empty list.
    if (existingCuf instanceof SingleSelectField singleSelect) {
      return singleSelect.getOptions().stream()
        .map(DenormalizedCustomFieldOption::getLabel)
        .toList();
    } else if (existingCuf instanceof MultiSelectField multiSelect) {
      return multiSelect.getOptions().stream()
        .map(DenormalizedCustomFieldOption::getLabel)
        .toList();
    }
    return List.of();
  }

  /**
   * Preloads all bound entities for the given custom fields in a single batch.
   */
  private Map<Long, List<BindableEntity>> preloadBoundEntitiesByCustomFieldId(List<CustomField> customFields) {
    Set<Long> customFieldIds = customFields.stream()
      .map(CustomField::getId)
      .filter(Objects::nonNull)
      .collect(Collectors.toSet());

    if (customFieldIds.isEmpty()) {
      // An early return avoids a query with an empty IN clause.
      return Map.of();
    }

    List<CustomFieldBinding> bindings = customFieldBindingDao
      .findAllByCustomFieldIdInOrderByCustomFieldIdAscPositionAsc(customFieldIds);

    // Bindings that have no custom field or no id are dropped. A field with no bindings is missing
    // from the map, so callers use getOrDefault.
    return bindings.stream()
      .filter(binding -> binding.getCustomField() != null && binding.getCustomField().getId() != null)
      .collect(Collectors.groupingBy(
        binding -> binding.getCustomField().getId(),
        Collectors.mapping(CustomFieldBinding::getBoundEntity, Collectors.toList())
      ));
  }

  /**
   * Groups custom fields by their normalized label.
   */
  private Map<String, List<CustomField>> groupByNormalizedLabel(List<CustomField> cufs) {
    return cufs.stream()
      .collect(Collectors.groupingBy(cuf -> normalizeString(cuf.getLabel())));
  }

  /**
   * Gets the custom fields from the template to which the project is bound.
   * Returns an empty list if the project is not bound to a template.
   */
  private List<CustomField> getTemplateCustomFields(Long projectId) {
    return genericProjectDao.findById(projectId)
      .filter(p -> p.isBoundToTemplate())
      .map(p -> p.getTemplate().getId())
      .map(customFieldBindingDao::findAllForGenericProject)
      .orElse(List.of())
      .stream()
      .map(CustomFieldBinding::getCustomField)
      .distinct()
      .toList();
  }

  /**
   * Gets the template ID if the project is bound to a template.
   * Returns null if not bound to a template.
   */
  private Long getTemplateId(Long projectId) {
    return genericProjectDao.findById(projectId)
      .filter(p -> p.isBoundToTemplate())
      .map(p -> p.getTemplate().getId())
      .orElse(null);
  }

  /**
   * Preloads bound entities for the given custom fields, scoped to the bindings of the given project.
   */
  private Map<Long, List<BindableEntity>> preloadBoundEntitiesByCustomFieldIdForProject(
    List<CustomField> customFields,
    Long projectId
  ) {
    Set<Long> customFieldIds = customFields.stream()
      .map(CustomField::getId)
      .filter(Objects::nonNull)
      .collect(Collectors.toSet());

    if (customFieldIds.isEmpty()) {
      // An early return skips the binding query when there are no field ids to match.
      return Map.of();
    }

    // This loads every binding of the project and filters them in memory to the requested fields.
    // Fields bound only in other projects get no entry.
    List<CustomFieldBinding> projectBindings = customFieldBindingDao.findAllForGenericProject(projectId);

    return projectBindings.stream()
      .filter(binding -> binding.getCustomField() != null && binding.getCustomField().getId() != null)
      .filter(binding -> customFieldIds.contains(binding.getCustomField().getId()))
      .collect(Collectors.groupingBy(
        binding -> binding.getCustomField().getId(),
        Collectors.mapping(CustomFieldBinding::getBoundEntity, Collectors.toList())
      ));
  }

  /**
   * Gets the set of custom field IDs attached to a project.
   */
  private Set<Long> getProjectCustomFieldIds(Long projectId) {
    List<CustomFieldBinding> projectBindings = customFieldBindingDao.findAllForGenericProject(projectId);
    // Bindings without a custom field are skipped, so they cannot cause a null id lookup.
    return projectBindings.stream()
      .map(CustomFieldBinding::getCustomField)
      .filter(Objects::nonNull)
      .map(CustomField::getId)
      .collect(Collectors.toSet());
  }

  /**
   * Context record holding template information.
   */
  private record TemplateContext(
    Long templateId,
    List<CustomField> customFields,
    Map<Long, List<BindableEntity>> entitiesById,
    Map<String, List<CustomField>> byLabel
  ) {}

  /**
   * Context record holding custom field information.
   */
  private record CustomFieldsContext(
    List<CustomField> customFields,
    Map<Long, List<BindableEntity>> entitiesById,
    Map<String, List<CustomField>> byLabel
  ) {}
}
