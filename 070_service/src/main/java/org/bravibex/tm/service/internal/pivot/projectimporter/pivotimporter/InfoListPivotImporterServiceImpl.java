/*
 * Validates and imports the info lists of a pivot-format archive. Validation writes two reports
 * into the PivotMetaDataModel: bindings of the target project that the imported project binding
 * would conflict with, and instance custom info lists that look like duplicates of imported ones.
 * Duplicates are ranked by a profile built from exact and normalized comparisons of labels and
 * item labels, where normalized means trimmed, accent-stripped and lower-cased. The import first
 * decides whether info lists are imported at all, then aborts on codes that are invalid or collide
 * once normalized. Each imported list is then either linked to an instance list, by code, label or
 * suspected duplicate, with its item codes mapped, or created with a label, code and item codes
 * made free. One FoldedUsedValues is shared across a creation run and grows as values are claimed,
 * so lists created together cannot collide with each other or with the instance.
 */
package org.bravibex.tm.service.internal.pivot.projectimporter.pivotimporter;

import static java.util.Comparator.comparing;
import static org.apache.commons.lang3.StringUtils.isNotBlank;
import static org.bravibex.tm.service.internal.dto.projectimporter.ImportWarningEntry.infoListCodeNotUnique;
import static org.bravibex.tm.service.internal.dto.projectimporter.ImportWarningEntry.infoListCodeNotValid;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.zip.ZipFile;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.domain.infolist.InfoList;
import org.bravibex.tm.domain.infolist.InfoListProjectBindingType;
import org.bravibex.tm.domain.infolist.SystemInfoListCode;
import org.bravibex.tm.domain.projectimporter.PivotFormatImport;
import org.bravibex.tm.exception.pivot.projectimporter.pivotimporter.CouldNotImportFileException;
import org.bravibex.tm.service.infolist.InfoListManagerService;
import org.bravibex.tm.service.internal.dto.pivotdefinition.InfoListItemPivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.InfoListPivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.ProjectPivot;
import org.bravibex.tm.service.internal.dto.projectimporter.ImportWarningEntry;
import org.bravibex.tm.service.internal.dto.projectimporter.ImportWarningEntry.InfoListCode;
import org.bravibex.tm.service.internal.dto.projectimporter.JsonImportFile;
import org.bravibex.tm.service.internal.dto.projectimporter.PivotImportMetadata;
import org.bravibex.tm.service.internal.dto.projectimporter.PivotMetaDataModel;
import org.bravibex.tm.service.internal.dto.projectimporter.PivotMetaDataModel.ConflictInfoListItem;
import org.bravibex.tm.service.internal.dto.projectimporter.PivotMetaDataModel.InfoListDisplay;
import org.bravibex.tm.service.internal.dto.projectimporter.PivotMetaDataModel.InfoListDuplicateDisplay;
import org.bravibex.tm.service.internal.dto.projectimporter.PivotMetaDataModel.ReportInfoListConflict;
import org.bravibex.tm.service.internal.dto.projectimporter.ProjectIdsReferences;
import org.bravibex.tm.service.internal.repository.CustomInfoListDao.InfoListUsedValues;
import org.bravibex.tm.service.internal.repository.CustomInfoListDao.ValueFolding;
import org.bravibex.tm.service.internal.repository.InfoListDao;
import org.bravibex.tm.service.internal.repository.hibernate.InfoListDaoImpl.InfoListInfo;
import org.bravibex.tm.service.internal.repository.hibernate.InfoListDaoImpl.ItemInfo;
import org.bravibex.tm.service.pivot.converters.AdminPivotConverterService;
import org.bravibex.tm.service.pivot.projectimporter.pivotimporter.InfoListPivotImporterService;
import org.bravibex.tm.service.pivot.projectimporter.pivotimporter.ProjectPivotImporterService;

/**
 * Parsing of the archive entry and the batch import loop come from AbstractPivotImport through
 * parseEntities and importEntitiesFromZipArchive, and LOGGER is handed to its constructor.
 */
@Service
public class InfoListPivotImporterServiceImpl extends AbstractPivotImport implements InfoListPivotImporterService {

  /** An imported info list, an instance one and how closely they match. */
  private record InfoListMatch(
      InfoListPivot importedPivot, InfoListInfo existing, InfoListDuplicateProfile profile) {}

  /**
   * How an instance info list matches an imported one, from the closest to the furthest. Only the
   * profiles between an exact match and no match at all are reported as duplicates.
   */
  private enum InfoListDuplicateProfile {
    /**
     * Declaration order is the ranking. findDuplicate keeps the lowest ordinal and
     * collectDuplicates sorts by it, so reordering the constants changes which match wins and the
     * report order.
     */
    ALREADY_EXISTING,
    /**
     * Labels differ as written but match once normalized, and every imported item label appears
     * exactly among the candidate's.
     */
    LABEL_IGNORING_CASE_ITEMS_STRICT,
    /**
     * Labels are identical, but the imported item labels are only all found after normalization.
     */
    LABEL_STRICT_ITEMS_IGNORING_CASE,
    /**
     * Neither labels nor item labels match as written, yet both match once normalized.
     */
    LABEL_AND_ITEMS_IGNORING_CASE,
    /**
     * Normalized labels differ, imported items are missing even after normalization, or the import
     * has no items and the labels differ.
     */
    NOT_A_DUPLICATE;

    /**
     * Only the three middle profiles count as suspected duplicates: an exact match is not one, and
     * neither is a non-match.
     */
    private boolean isReported() {
      return this != ALREADY_EXISTING && this != NOT_A_DUPLICATE;
    }
  }

  /**
   * The logger is keyed on the service interface rather than on this implementation class.
   */
  private static final Logger LOGGER = LoggerFactory.getLogger(InfoListPivotImporterService.class);

  /**
   * The star also accepts the empty string, so hasValidCode rejects blank codes separately with
   * isNotBlank.
   */
  private static final Pattern VALID_INFO_LIST_CODE = Pattern.compile("^[A-Za-z0-9_]*$");

  private final InfoListDao infoListDao;
  private final AdminPivotConverterService adminPivotConverterService;
  private final InfoListManagerService infoListManagerService;
  private final ProjectPivotImporterService projectPivotImporterService;

  public InfoListPivotImporterServiceImpl(
      InfoListDao infoListDao,
      AdminPivotConverterService adminPivotConverterService,
      InfoListManagerService infoListManagerService,
      ProjectPivotImporterService projectPivotImporterService) {
    super(LOGGER);
    this.infoListDao = infoListDao;
    this.adminPivotConverterService = adminPivotConverterService;
    this.infoListManagerService = infoListManagerService;
    this.projectPivotImporterService = projectPivotImporterService;
  }

  /**
   * Fills the list in the order parseEntities delivers the pivots of the info lists entry read
   * from the stream.
   */
  @Override
  public <I extends InputStream> List<InfoListPivot> getInfoListPivotListFromZipInputStream(
      I zis) {
    List<InfoListPivot> infoListPivotList = new ArrayList<>();
    parseEntities(
        zis,
        JsonImportFile.INFO_LISTS,
        JsonImportFile.INFO_LISTS.getJsonFieldKind(),
        InfoListPivot.class,
        infoListPivotList::add);
    return infoListPivotList;
  }

  @Override
  public void validateInfoList(
      List<InfoListPivot> infoListPivotList,
      ProjectPivot projectPivot,
      Long projectId,
      Set<InfoListProjectBindingType> rebindableInfoListTypes,
      PivotMetaDataModel pivotMetaDataModel) {
    // Conflicts are added to the model one report at a time, while the duplicates are handed over
    // as a whole list in a single setter call.
    reportConflicts(
        infoListPivotList, projectPivot, projectId, rebindableInfoListTypes, pivotMetaDataModel);
    pivotMetaDataModel.setInfoListDuplicates(collectDuplicates(infoListPivotList, projectPivot));
  }

  /**
   * Reports the bindings of the target project that conflict with the imported info lists, except
   * the rebindable ones.
   */
  private void reportConflicts(
      List<InfoListPivot> infoListPivotList,
      ProjectPivot projectPivot,
      Long projectId,
      Set<InfoListProjectBindingType> rebindableInfoListTypes,
      PivotMetaDataModel pivotMetaDataModel) {
    // Every binding is rebindable: there is nothing to report.
    if (rebindableInfoListTypes.containsAll(EnumSet.allOf(InfoListProjectBindingType.class))) {
      // Without this early return, the DAO lookups below would run only to have every conflict
      // skipped by the rebindable check.
      return;
    }
    // Empty when there is no project pivot, in which case every current custom binding of the
    // target project is reported.
    Map<InfoListProjectBindingType, InfoListPivot> importedPivotByBindingType =
        buildImportedPivotByBindingType(infoListPivotList, projectPivot);
    // The info list currently bound to each binding type of the target project.
    Map<InfoListProjectBindingType, InfoListInfo> infoListInfoByType =
        infoListDao.findAllUsedInfoListCodeByProjectId(projectId);
    Map<InfoListProjectBindingType, InfoListInfo> conflictByBindingType =
        collectConflicts(importedPivotByBindingType, infoListInfoByType);
    // Fetched for the conflicting types the import leaves unbound, so that their report can show
    // the system list items those bindings fall back to.
    Map<InfoListProjectBindingType, InfoListInfo> importedSystemInfoListByType =
        findImportedSystemInfoLists(conflictByBindingType.keySet(), importedPivotByBindingType);
    conflictByBindingType.forEach(
        (bindingType, infoListInfo) -> {
          // Rebindable types are filtered out only here, after the system lists were looked up for
          // every conflicting type.
          if (rebindableInfoListTypes.contains(bindingType)) {
            return;
          }
          InfoListPivot importedPivot = importedPivotByBindingType.get(bindingType);
          // The report holds the current label, whether the current list is a system one, the
          // imported label (null when the import does not bind the type), the incoming items and
          // the current items.
          pivotMetaDataModel.addPivotReportInfoList(
              new ReportInfoListConflict(
                  bindingType,
                  infoListInfo.label(),
                  SystemInfoListCode.isSystem(infoListInfo.code()),
                  Objects.isNull(importedPivot) ? null : importedPivot.getLabel(),
                  toConflictItems(importedPivot, importedSystemInfoListByType.get(bindingType)),
                  toConflictItems(infoListInfo)));
        });
  }

  private List<InfoListDuplicateDisplay> collectDuplicates(
      List<InfoListPivot> infoListPivotList, ProjectPivot projectPivot) {
    // An empty import returns before any instance info list is queried.
    if (infoListPivotList.isEmpty()) {
      return List.of();
    }
    // Candidates are normalized once here, so each imported pivot is compared against prepared
    // forms and nothing is normalized again per pair.
    List<DuplicateCandidate> candidates =
        toDuplicateCandidates(infoListDao.findAllCustomInfoListInfo());
    Map<String, InfoListProjectBindingType> bindingTypeByPivotId =
        buildBindingTypeByPivotId(projectPivot);
    // Each imported pivot yields at most one match. Matches are sorted by profile, closest first,
    // then by imported label.
    return infoListPivotList.stream()
        .map(importedPivot -> findDuplicate(importedPivot, candidates))
        .flatMap(Optional::stream)
        .sorted(
            comparing(InfoListMatch::profile)
                .thenComparing(match -> match.importedPivot().getLabel()))
        .map(match -> toDuplicateDisplay(match, bindingTypeByPivotId))
        .toList();
  }

  /**
   * The closest instance info list to the imported one, kept only if its profile is reported. The
   * lowest profile wins; on equal profiles the first candidate found is kept.
   */
  private Optional<InfoListMatch> findDuplicate(
      InfoListPivot importedPivot, List<DuplicateCandidate> candidates) {
    // The imported side goes through the pivot overload, which takes item labels from the pivot
    // items.
    ComparedInfoList imported = toComparedInfoList(importedPivot);
    InfoListMatch best = null;
    for (DuplicateCandidate candidate : candidates) {
      InfoListDuplicateProfile profile = computeProfile(imported, candidate.compared());
      // A candidate replaces the best only with a strictly lower profile, so ties keep the earlier
      // candidate. Once ALREADY_EXISTING is found nothing can beat it, and the filter below then
      // drops it, so an exact match hides any looser duplicate. For example, A with
      // LABEL_AND_ITEMS_IGNORING_CASE followed by B with ALREADY_EXISTING leaves B as best and
      // returns empty.
      if (Objects.nonNull(best) && profile.compareTo(best.profile()) >= 0) {
        continue;
      }
      best = new InfoListMatch(importedPivot, candidate.infoList(), profile);
    }
    // Also empty when there are no candidates, since best stays null.
    return Optional.ofNullable(best).filter(match -> match.profile().isReported());
  }

  private InfoListDuplicateProfile computeProfile(ComparedInfoList imported, ComparedInfoList candidate) {
    // Exact comparison, where null equals only null.
    boolean sameLabel = Objects.equals(imported.label(), candidate.label());
    // With no imported items, only an exact label counts, and labels equal only once normalized
    // give NOT_A_DUPLICATE.
    if (imported.itemLabels().isEmpty()) {
      return sameLabel
          ? InfoListDuplicateProfile.ALREADY_EXISTING
          : InfoListDuplicateProfile.NOT_A_DUPLICATE;
    }
    // Past this point the normalized labels agree, so sameLabel only separates exact labels from
    // normalized ones.
    if (!imported.normalizedLabel().equals(candidate.normalizedLabel())) {
      return InfoListDuplicateProfile.NOT_A_DUPLICATE;
    }
    // Containment, not equality: extra candidate items do not matter. For example, imported
    // "Priority" with {High, Low} against "priority" with {High, Low, Medium} gives
    // LABEL_IGNORING_CASE_ITEMS_STRICT.
    if (candidate.itemLabels().containsAll(imported.itemLabels())) {
      return sameLabel
          ? InfoListDuplicateProfile.ALREADY_EXISTING
          : InfoListDuplicateProfile.LABEL_IGNORING_CASE_ITEMS_STRICT;
    }
    // Reached when at least one imported label is missing as written. It must still be found once
    // normalized, or there is no duplicate.
    if (!candidate.normalizedItemLabels().containsAll(imported.normalizedItemLabels())) {
      return InfoListDuplicateProfile.NOT_A_DUPLICATE;
    }
    // For example, imported "Priority" with {high} against "Priority" with {High} gives
    // LABEL_STRICT_ITEMS_IGNORING_CASE.
    return sameLabel
        ? InfoListDuplicateProfile.LABEL_STRICT_ITEMS_IGNORING_CASE
        : InfoListDuplicateProfile.LABEL_AND_ITEMS_IGNORING_CASE;
  }

  private List<DuplicateCandidate> toDuplicateCandidates(List<InfoListInfo> instanceInfoLists) {
    return instanceInfoLists.stream()
        .map(infoList -> new DuplicateCandidate(infoList, toComparedInfoList(infoList)))
        .toList();
  }

  /**
   * Instance side, using the item labels the DAO returns for the list.
   */
  private ComparedInfoList toComparedInfoList(InfoListInfo infoList) {
    Set<String> itemLabels = infoList.itemLabels();
    return new ComparedInfoList(
        infoList.label(), normalize(infoList.label()), itemLabels, normalizeAll(itemLabels));
  }

  private ComparedInfoList toComparedInfoList(InfoListPivot importedPivot) {
    // Held as a set, so repeated labels collapse. A null label stays in the raw set and normalizes
    // to the empty string.
    Set<String> itemLabels = extractImportItemLabels(importedPivot);
    return new ComparedInfoList(
        importedPivot.getLabel(),
        normalize(importedPivot.getLabel()),
        itemLabels,
        normalizeAll(itemLabels));
  }

  private InfoListDuplicateDisplay toDuplicateDisplay(
      InfoListMatch match, Map<String, InfoListProjectBindingType> bindingTypeByPivotId) {
    // The binding type is null when the imported list is bound to no type in the project pivot, or
    // when there is no project pivot. Imported items keep their pivot order.
    return new InfoListDuplicateDisplay(
        bindingTypeByPivotId.get(match.importedPivot().getPivotId()),
        new InfoListDisplay(
            match.existing().label(), match.existing().code(), pairedInstanceItems(match)),
        new InfoListDisplay(
            match.importedPivot().getLabel(),
            match.importedPivot().getCode(),
            extractImportItems(match.importedPivot())));
  }

  /**
   * The instance items displayed next to the imported items, paired by label (exactly, then
   * ignoring case and accents), with an empty item where there is no counterpart. Unpaired instance
   * items come last.
   */
  private List<ConflictInfoListItem> pairedInstanceItems(InfoListMatch match) {
    // A working copy, because items are removed from it as they get paired and whatever remains is
    // appended at the end.
    List<ItemInfo> unpaired = new ArrayList<>(match.existing().items());
    List<ConflictInfoListItem> paired = new ArrayList<>();
    extractImportItems(match.importedPivot())
        .forEach(
            importedItem -> {
              // Example: imported [High, low, Mid] against instance [Low, High, Other]. High pairs
              // exactly, low pairs with Low once normalized, and Mid gets a placeholder. The
              // result is [High, Low, "", Other].
              int counterpart = indexOfCounterpart(unpaired, importedItem.label());
              // The empty, non-default placeholder keeps both columns aligned row by row.
              paired.add(
                  counterpart < 0
                      ? new ConflictInfoListItem("", false)
                      : toConflictItem(unpaired.remove(counterpart)));
            });
    unpaired.forEach(item -> paired.add(toConflictItem(item)));
    return paired;
  }

  private int indexOfCounterpart(List<ItemInfo> unpaired, String importedLabel) {
    // An exact label is preferred over a normalized one, so "High" pairs with "High" even when an
    // earlier "high" is still unpaired.
    int sameLabel = indexOfFirstItem(unpaired, label -> label.equals(importedLabel));
    return sameLabel >= 0
        ? sameLabel
        : indexOfFirstItem(
            unpaired, label -> normalize(label).equals(normalize(importedLabel)));
  }

  private int indexOfFirstItem(List<ItemInfo> unpaired, Predicate<String> matches) {
    // Returns -1 when no item matches, which indexOfCounterpart and pairedInstanceItems test for.
    return IntStream.range(0, unpaired.size())
        .filter(index -> matches.test(unpaired.get(index).label()))
        .findFirst()
        .orElse(-1);
  }

  private ConflictInfoListItem toConflictItem(ItemInfo item) {
    return new ConflictInfoListItem(item.label(), item.isDefault());
  }

  private Map<String, InfoListProjectBindingType> buildBindingTypeByPivotId(ProjectPivot projectPivot) {
    if (Objects.isNull(projectPivot)) {
      return Map.of();
    }
    // Inverts the binding map from type to pivot id. When one pivot id is bound to several types,
    // the first type met in the map's iteration order is kept.
    return projectPivot.getBoundInfoLists().entrySet().stream()
        .collect(Collectors.toMap(Map.Entry::getValue, Map.Entry::getKey, (first, type) -> first));
  }

  private Set<String> normalizeAll(Set<String> itemLabels) {
    // Labels that differ only in case, accents or surrounding spaces collapse into a single entry.
    return itemLabels.stream().map(this::normalize).collect(Collectors.toCollection(HashSet::new));
  }

  private String normalize(String itemLabel) {
    // A null label becomes the empty string. Locale.ROOT makes lower-casing independent of the
    // default locale, so "  Élevé " becomes "eleve" everywhere.
    return StringUtils.stripAccents(StringUtils.trimToEmpty(itemLabel))
        .toLowerCase(Locale.ROOT);
  }

  /**
   * The project bindings that conflict with the imported info list bound to the same type.
   * {@link EnumMap} keeps the bindings in their declaration order.
   */
  private Map<InfoListProjectBindingType, InfoListInfo> collectConflicts(
      Map<InfoListProjectBindingType, InfoListPivot> importedPivotByBindingType,
      Map<InfoListProjectBindingType, InfoListInfo> infoListInfoByType) {
    Map<InfoListProjectBindingType, InfoListInfo> conflicts =
        new EnumMap<>(InfoListProjectBindingType.class);
    // Only types currently bound in the target project are examined, so a type bound only by the
    // import never produces a conflict.
    infoListInfoByType.forEach(
        (bindingType, infoListInfo) -> {
          if (isConflicting(importedPivotByBindingType.get(bindingType), infoListInfo)) {
            conflicts.put(bindingType, infoListInfo);
          }
        });
    return conflicts;
  }

  /**
   * Without an imported info list, only a custom bound one conflicts. With one, a system bound one
   * always conflicts, a custom one when its label or items differ.
   */
  private boolean isConflicting(InfoListPivot importedPivot, InfoListInfo infoListInfo) {
    if (Objects.isNull(importedPivot)) {
      // The import leaves this type unbound: a bound system list is accepted as it is, while a
      // custom one is reported.
      return SystemInfoListCode.isNotSystem(infoListInfo.code());
    }
    // Any system list conflicts with an imported one. A custom list conflicts unless its label
    // matches exactly and it contains every imported item label.
    return SystemInfoListCode.isSystem(infoListInfo.code())
        || isCustomInfoListBindingConflict(importedPivot, infoListInfo);
  }

  /** The system info lists standing for the conflicting bindings that the import does not bind. */
  private Map<InfoListProjectBindingType, InfoListInfo> findImportedSystemInfoLists(
      Set<InfoListProjectBindingType> conflictingBindingTypes,
      Map<InfoListProjectBindingType, InfoListPivot> importedPivotByBindingType) {
    // For these types the import is unbound and, by isConflicting, the current list is custom. The
    // report therefore shows the items of the system list tied to each type.
    Set<String> systemCodes =
        conflictingBindingTypes.stream()
            .filter(bindingType -> !importedPivotByBindingType.containsKey(bindingType))
            .map(bindingType -> bindingType.getSystemInfoListCode().getCode())
            .collect(Collectors.toSet());
    // The resulting map is keyed back by binding type through fromSystemInfoListCode, so
    // toConflictItems can look it up per conflicting type.
    return infoListDao.findInfoListInfo(systemCodes).stream()
        .collect(
            Collectors.toMap(
                infoListInfo -> InfoListProjectBindingType.fromSystemInfoListCode(infoListInfo.code()),
                Function.identity()));
  }

  /** The imported info list items when there is one, else those of the system info list. */
  private List<ConflictInfoListItem> toConflictItems(
      InfoListPivot importedPivot, InfoListInfo importedSystemInfoList) {
    // Null importedPivot means the import does not bind the type. The fallback is then the type's
    // system list, or no items if it was not found.
    if (Objects.nonNull(importedPivot)) {
      return extractImportItems(importedPivot);
    }
    return Objects.isNull(importedSystemInfoList)
        ? List.of()
        : toConflictItems(importedSystemInfoList);
  }

  private boolean isCustomInfoListBindingConflict(
      InfoListPivot imported, InfoListInfo target) {
    // Exact label comparison, so "Priority" against "priority" already conflicts.
    if (!Objects.equals(imported.getLabel(), target.label())) {
      return true;
    }
    // Extra target items are not a conflict. Target {High, Low, Mid} with imported {High, Low}
    // passes, while imported {High, Urgent} conflicts.
    return !target.itemLabels().containsAll(extractImportItemLabels(imported));
  }

  private Set<String> extractImportItemLabels(InfoListPivot importedPivot) {
    // Null labels are kept here, unlike in extractImportItems.
    return importedPivot.getInfoListItems().stream()
        .map(InfoListItemPivot::getLabel)
        .collect(Collectors.toSet());
  }

  private List<ConflictInfoListItem> extractImportItems(InfoListPivot importedPivot) {
    // Keeps the pivot order and the default flags, and drops items without a label.
    return importedPivot.getInfoListItems().stream()
        .filter(item -> Objects.nonNull(item.getLabel()))
        .map(item -> new ConflictInfoListItem(item.getLabel(), item.isDefaultValue()))
        .toList();
  }

  private List<ConflictInfoListItem> toConflictItems(InfoListInfo infoListInfo) {
    return infoListInfo.items().stream()
        .map(item -> new ConflictInfoListItem(item.label(), item.isDefault()))
        .toList();
  }

  /** Bindings whose info list is absent from the import are left out. */
  private Map<InfoListProjectBindingType, InfoListPivot> buildImportedPivotByBindingType(
      List<InfoListPivot> infoListPivotList, ProjectPivot projectPivot) {
    // Without a project pivot nothing is bound, which makes every imported pivot count as absent.
    if (Objects.isNull(projectPivot)) {
      return Map.of();
    }
    // Pivot ids must be unique, since Collectors.toMap throws IllegalStateException on a repeated
    // key.
    Map<String, InfoListPivot> pivotByPivotId =
        infoListPivotList.stream()
            .collect(Collectors.toMap(InfoListPivot::getPivotId, Function.identity()));
    // Bindings that point to a pivot id missing from the imported list are dropped.
    return projectPivot.getBoundInfoLists().entrySet().stream()
        .filter(entry -> pivotByPivotId.containsKey(entry.getValue()))
        .collect(Collectors.toMap(Map.Entry::getKey, entry -> pivotByPivotId.get(entry.getValue())));
  }

  @Override
  public void importInfoListsFromZipArchive(
      ZipFile zipFile,
      PivotImportMetadata pivotImportMetadata,
      PivotFormatImport pivotFormatImport) {
    // When the import is skipped, the codes are not checked either, so invalid codes cannot abort
    // it.
    if (!shouldImportInfoLists(pivotImportMetadata)) {
      return;
    }
    // The info lists entry is parsed once for the code check, which may throw before anything is
    // created, and read again by the import pass.
    checkInfoListCodes(readInfoListCodes(zipFile), pivotImportMetadata);
    PivotImportStrategy<InfoListPivot> infoListPivotStrategy =
        getInfoListPivotImporterStrategy(pivotImportMetadata, pivotFormatImport);
    importEntitiesFromZipArchive(
        zipFile,
        JsonImportFile.INFO_LISTS,
        pivotFormatImport,
        pivotImportMetadata,
        "info lists",
        "info list",
        infoListPivotStrategy);
  }

  /**
   * Info lists are imported when the options ask for it, when there is no target project, or when
   * every binding of the target project can be rebound.
   */
  private boolean shouldImportInfoLists(PivotImportMetadata pivotImportMetadata) {
    // The explicit import option overrides the project-based decision below.
    if (pivotImportMetadata.getPivotOptions().isImportInfoList()) {
      return true;
    }
    // A null default reference means there is no target project to conflict with.
    ProjectIdsReferences targetProject =
        pivotImportMetadata.getProjectResolver().getDefaultReferences();
    if (Objects.isNull(targetProject)) {
      return true;
    }
    // Rebindable types depend on which workspaces of the target project are not empty.
    Set<InfoListProjectBindingType> rebindable =
        projectPivotImporterService.rebindableInfoListTypes(
            projectPivotImporterService.nonEmptyWorkspaces(targetProject.getId()));
    // Importing proceeds only when every binding type of the target project can be rebound.
    return rebindable.containsAll(EnumSet.allOf(InfoListProjectBindingType.class));
  }

  private List<InfoListCode> readInfoListCodes(ZipFile zipFile) {
    List<InfoListCode> infoListCodes = new ArrayList<>();
    // Only label and code are kept from each pivot, in parse order.
    parseEntities(
        zipFile,
        JsonImportFile.INFO_LISTS,
        JsonImportFile.INFO_LISTS.getJsonFieldKind(),
        InfoListPivot.class,
        infoListPivot ->
            infoListCodes.add(
                new InfoListCode(infoListPivot.getLabel(), infoListPivot.getCode())));
    return infoListCodes;
  }

  /**
   * Reports the codes shared by several info lists once normalized, and the invalid ones, then
   * aborts the import if there is any.
   */
  private void checkInfoListCodes(
      List<InfoListCode> infoListCodes, PivotImportMetadata pivotImportMetadata) {
    // All violations are gathered first so that every one of them becomes a warning before the
    // import fails.
    List<ImportWarningEntry> violations = new ArrayList<>();
    // One warning per group. For example, codes "Prio" and "PRIO " both normalize to "prio" and
    // give a single not-unique warning naming both lists.
    infoListsSharingACode(infoListCodes)
        .forEach(sharing -> violations.add(infoListCodeNotUnique(sharing)));
    // A list can get both warnings, for example two lists with code "a-b" are neither unique nor
    // valid.
    infoListCodes.stream()
        .filter(infoListCode -> !hasValidCode(infoListCode))
        .forEach(
            infoListCode ->
                violations.add(
                    infoListCodeNotValid(infoListCode.label(), infoListCode.code())));
    if (violations.isEmpty()) {
      return;
    }
    // The warnings are stored in the metadata before throwing, so they remain available after
    // CouldNotImportFileException.
    violations.forEach(pivotImportMetadata::addImportWarningEntry);
    throw new CouldNotImportFileException(
        "The information lists of file %s break the pivot rules on codes"
            .formatted(JsonImportFile.INFO_LISTS.getFileName()));
  }

  private Collection<List<InfoListCode>> infoListsSharingACode(List<InfoListCode> infoListCodes) {
    // Null codes are excluded first, because normalize turns null into the empty string and they
    // would otherwise be grouped with empty or blank codes. LinkedHashMap keeps groups in order of
    // first appearance.
    Map<String, List<InfoListCode>> infoListsByNormalizedCode =
        infoListCodes.stream()
            .filter(infoListCode -> Objects.nonNull(infoListCode.code()))
            .collect(
                Collectors.groupingBy(
                    infoListCode -> normalize(infoListCode.code()),
                    LinkedHashMap::new,
                    Collectors.toList()));
    // Removing through the values view removes whole map entries, so only codes shared by two or
    // more lists remain.
    infoListsByNormalizedCode.values().removeIf(sharing -> sharing.size() < 2);
    return infoListsByNormalizedCode.values();
  }

  private boolean hasValidCode(InfoListCode infoListCode) {
    // isNotBlank rejects null, empty and whitespace-only codes before the pattern is applied.
    return isNotBlank(infoListCode.code())
        && VALID_INFO_LIST_CODE.matcher(infoListCode.code()).matches();
  }

  private PivotImportStrategy<InfoListPivot> getInfoListPivotImporterStrategy(
      PivotImportMetadata pivotImportMetadata, PivotFormatImport pivotFormatImport) {
    // The strategy captures the metadata and format, so each create call reaches createInfoLists
    // with the same context.
    return new PivotImportStrategy<>() {
      @Override
      public Class<InfoListPivot> getPivotClazz() {
        return InfoListPivot.class;
      }

      @Override
      public void create(List<InfoListPivot> entities) {
        createInfoLists(entities, pivotFormatImport, pivotImportMetadata);
      }
    };
  }

  private void createInfoLists(
      List<InfoListPivot> infoListPivotList,
      PivotFormatImport pivotFormatImport,
      PivotImportMetadata pivotImportMetadata) {
    // Links are resolved once per call against the instance as it is at that moment.
    Map<String, InfoListInfo> infoListToLinkByPivotId =
        findInfoListsToLink(infoListPivotList, selectedDuplicateInfoListCodes(pivotImportMetadata));
    // The values already used in the instance, folded with the folding they come with.
    FoldedUsedValues usedValues = FoldedUsedValues.of(infoListDao.findAllUsedValues());
    for (InfoListPivot infoListPivot : infoListPivotList) {
      InfoListInfo existingInfoList = infoListToLinkByPivotId.get(infoListPivot.getPivotId());
      if (Objects.nonNull(existingInfoList)) {
        PivotFormatLoggerHelper.logEntitiesAlreadyExistsInSquash(
            LOGGER,
            "info list",
            infoListPivot.getPivotId(),
            infoListPivot.getLabel(),
            pivotFormatImport);
        // Linked and created lists record their id in the same pivot-id map.
        pivotImportMetadata.getInfoListIdByPivotId().put(infoListPivot.getPivotId(), existingInfoList.id());
        // Item codes are only mapped for linked lists here. Created lists map the codes they had
        // to change in createInfoList.
        registerItemCodeMapping(infoListPivot, existingInfoList, pivotImportMetadata);
      } else {
        createInfoList(infoListPivot, pivotFormatImport, pivotImportMetadata, usedValues);
      }
    }
  }

  /**
   * The instance info lists the imported ones link to: by code, else by label, else by suspected
   * duplicate. The imported info lists whose code was selected among the duplicates link to none.
   */
  private Map<String, InfoListInfo> findInfoListsToLink(
      List<InfoListPivot> infoListPivotList, Set<String> selectedDuplicateCodes) {
    List<InfoListInfo> instanceInfoLists = infoListDao.findAllInfoListInfo();
    // Several instance lists can share a code or a label. The merge function keeps the first one
    // the DAO returned.
    Map<String, InfoListInfo> infoListByCode =
        instanceInfoLists.stream().collect(Collectors.toMap(InfoListInfo::code, Function.identity(), (first, info) -> first));
    Map<String, InfoListInfo> infoListByLabel =
        instanceInfoLists.stream().collect(Collectors.toMap(InfoListInfo::label, Function.identity(), (first, info) -> first));
    // System info lists are never suspected duplicates.
    List<DuplicateCandidate> duplicateCandidates =
        toDuplicateCandidates(
            instanceInfoLists.stream()
                .filter(infoListInfo -> SystemInfoListCode.isNotSystem(infoListInfo.code()))
                .toList());
    Map<String, InfoListInfo> infoListByPivotId = new HashMap<>();
    for (InfoListPivot infoListPivot : infoListPivotList) {
      // Codes picked among the reported duplicates force the creation of a new list, even when a
      // code or label match exists.
      if (selectedDuplicateCodes.contains(infoListPivot.getCode())) {
        continue;
      }
      // A code match wins over a label match. The label is looked up either way but used only when
      // the code is unknown.
      InfoListInfo linkedInfoList =
          infoListByCode.getOrDefault(infoListPivot.getCode(), infoListByLabel.get(infoListPivot.getLabel()));
      if (Objects.isNull(linkedInfoList)) {
        // Only reported profiles come back from findDuplicate. That loses nothing here, because an
        // exact label match was already caught by the label lookup.
        linkedInfoList =
            findDuplicate(infoListPivot, duplicateCandidates)
                .map(InfoListMatch::existing)
                .orElse(null);
      }
      if (Objects.nonNull(linkedInfoList)) {
        infoListByPivotId.put(infoListPivot.getPivotId(), linkedInfoList);
      }
    }
    return infoListByPivotId;
  }

  private Set<String> selectedDuplicateInfoListCodes(PivotImportMetadata pivotImportMetadata) {
    // Copied into a set for contains lookups. Set.copyOf rejects null elements.
    return Set.copyOf(pivotImportMetadata.getPivotMetaDataModel().getSelectedDuplicateInfoLists());
  }

  /**
   * Maps each imported item code to the code of a linked item with the same normalized label,
   * unless no linked item has that label or one of them already has the imported code.
   */
  private void registerItemCodeMapping(
      InfoListPivot imported, InfoListInfo linked, PivotImportMetadata pivotImportMetadata) {
    // Groups the linked items by normalized label, then by code within each group, keeping the
    // first item per code in item order.
    Map<String, Map<String, ItemInfo>> linkedItemsByCodeByLabel =
        linked.items().stream()
            .collect(
                Collectors.groupingBy(
                    item -> normalize(item.label()),
                    Collectors.toMap(
                        ItemInfo::code, Function.identity(), (first, info) -> first, LinkedHashMap::new)));
    for (InfoListItemPivot importedItem : imported.getInfoListItems()) {
      Map<String, ItemInfo> candidates =
          linkedItemsByCodeByLabel.get(normalize(importedItem.getLabel()));
      // Skipped when no linked item has the normalized label, or when one of them already carries
      // the imported code, which then needs no mapping.
      if (Objects.isNull(candidates) || candidates.containsKey(importedItem.getCode())) {
        continue;
      }
      // Example: a linked item with code A1 and label "High", imported as code H with label
      // "high", maps H to A1 under the linked list id.
      pivotImportMetadata.addInfoListItemCodeMapping(
          linked.id(), importedItem.getCode(), pickLinkedItem(candidates.values(), importedItem).code());
    }
  }

  private ItemInfo pickLinkedItem(Collection<ItemInfo> candidates, InfoListItemPivot importedItem) {
    // An exact label wins. Otherwise the first item of the group is taken, and groupingBy never
    // creates an empty group.
    return candidates.stream()
        .filter(item -> Objects.equals(item.label(), importedItem.getLabel()))
        .findFirst()
        .orElseGet(() -> candidates.iterator().next());
  }

  /**
   * Creates the info list with a label, a code and item codes that are free in the instance, and
   * maps the item codes that had to change.
   */
  private void createInfoList(
      InfoListPivot infoListPivot,
      PivotFormatImport pivotFormatImport,
      PivotImportMetadata pivotImportMetadata,
      FoldedUsedValues usedValues) {
    PivotFormatLoggerHelper.logEntityCreationStarted(
        LOGGER, "info list", infoListPivot.getPivotId(), pivotFormatImport);
    try {
      // The pivot is converted first. The label and codes below are then replaced on the converted
      // entity before it is persisted.
      InfoList infoList = adminPivotConverterService.pivotToInfoList(infoListPivot);
      // Labels are limited to 100 characters and codes to 30 by the free* methods.
      infoList.setLabel(usedValues.freeLabel(infoList.getLabel()));
      infoList.setCode(usedValues.freeCode(infoList.getCode()));
      // Runs before persisting, so the stored items already carry their resolved codes.
      Map<String, String> incrementedItemCodes = freeItemCodes(infoList, usedValues);
      infoListManagerService.persistUnsecured(infoList);
      infoList.setReadOnlyModifyAudit(
          infoListPivot.getLastModifiedBy(), infoListPivot.getLastModifiedOn());
      // The id is read from the entity after persistUnsecured and recorded under the pivot id.
      pivotImportMetadata
          .getInfoListIdByPivotId()
          .put(infoListPivot.getPivotId(), infoList.getId());
      // Only codes that had to change are mapped, keyed by the id of the new list.
      incrementedItemCodes.forEach(
          (importedCode, resolvedCode) ->
              pivotImportMetadata.addInfoListItemCodeMapping(
                  infoList.getId(), importedCode, resolvedCode));
      PivotFormatLoggerHelper.logEntityCreatedSuccessfully(
          LOGGER, "info list", infoListPivot.getLabel(), infoListPivot.getPivotId(), pivotFormatImport);
    } catch (Exception e) {
      PivotFormatLoggerHelper.handleEntityCreationFailed(
          LOGGER, "info list", infoListPivot.getLabel(), infoListPivot.getPivotId(), pivotFormatImport, e);
    }
  }

  /**
   * Returns the items whose code had to move, mapped from the imported code to the resolved one.
   */
  private Map<String, String> freeItemCodes(InfoList infoList, FoldedUsedValues usedValues) {
    // Insertion order follows the item order of the list.
    Map<String, String> resolvedCodeByImportedCode = new LinkedHashMap<>();
    infoList.getItems().forEach(item -> {
      String importedCode = item.getCode();
      // Item codes are claimed in one shared set, so two items of the same list with code "HIGH"
      // become "HIGH" and "HIGH_1" when "HIGH" was free.
      String resolvedCode = usedValues.freeItemCode(importedCode);
      item.setCode(resolvedCode);
      // Codes that were only truncated also differ from the imported code and get mapped.
      if (!resolvedCode.equals(importedCode)) {
        resolvedCodeByImportedCode.put(importedCode, resolvedCode);
      }
    });
    return resolvedCodeByImportedCode;
  }

  /** An instance info list with its comparable form. */
  private record DuplicateCandidate(InfoListInfo infoList, ComparedInfoList compared) {

  }

  /** A label and its item labels, as they are and normalized. */
  private record ComparedInfoList(
      String label,
      String normalizedLabel,
      Set<String> itemLabels,
      Set<String> normalizedItemLabels) {

  }

  /**
   * The folded values already used in the instance. A free value is drawn from a used one by
   * truncating it and appending an increasing suffix.
   */
  private record FoldedUsedValues(
      Set<String> labels, Set<String> codes, Set<String> itemCodes, ValueFolding folding) {

    /** Folds the used values with the folding they come with. */
    static FoldedUsedValues of(InfoListUsedValues usedValues) {
      // Used values are stored folded, and free folds each candidate the same way, so comparisons
      // follow the folding the DAO supplies.
      ValueFolding folding = usedValues.folding();
      return new FoldedUsedValues(
          foldAll(usedValues.labels(), folding),
          foldAll(usedValues.codes(), folding),
          foldAll(usedValues.itemCodes(), folding),
          folding);
    }

    private static Set<String> foldAll(Set<String> values, ValueFolding folding) {
      // HashSet keeps the sets mutable, which free needs to add each claimed value.
      return values.stream().map(folding::fold).collect(Collectors.toCollection(HashSet::new));
    }

    String freeLabel(String label) {
      // Labels are limited to 100 characters.
      return free(labels, label, 100);
    }

    String freeCode(String code) {
      // Codes are limited to 30 characters.
      return free(codes, code, 30);
    }

    String freeItemCode(String itemCode) {
      // Item codes are limited to 30 characters and checked against the item codes of the whole
      // instance.
      return free(itemCodes, itemCode, 30);
    }

    private String free(Set<String> foldedUsedValues, String value, int maxSize) {
      // Truncation applies even without a collision.
      String resolvedValue = StringUtils.truncate(value, maxSize);
      int increment = 1;
      while (foldedUsedValues.contains(folding.fold(resolvedValue))) {
        String suffix = "_" + increment++;
        // The suffix is always built from the original value, never stacked. A 30-character code
        // clashing twice becomes its first 28 characters plus "_1", then plus "_2". "PRIORITY"
        // with "PRIORITY" and "PRIORITY_1" used gives "PRIORITY_2".
        resolvedValue = StringUtils.truncate(value, maxSize - suffix.length()) + suffix;
      }
      // The result is claimed right away, so later calls in the same run cannot get the same
      // value.
      foldedUsedValues.add(folding.fold(resolvedValue));
      return resolvedValue;
    }
  }
}
