/*
 * Tracks, during a batch import of requirements, which requirement and version targets already
 * exist in the database. It loads them lazily into an in-memory tree the first time a status or
 * lock is asked for, and caches persisted version statuses, locked version entities and link
 * checks. Loading runs in a fixed order: requirement nodes first, through a finder that fetches by
 * path and project, then their versions with milestone data, then the projects named in the target
 * paths. Later instructions record their outcome back into the tree through the setExists, update
 * and setNotExists methods. The pre-load method batches the persisted-state and link queries, and
 * the per-target getters fill the same caches one id at a time for targets it did not cover.
 */
package org.bravibex.tm.service.internal.batchimport;

import static org.bravibex.tm.service.internal.batchimport.Existence.EXISTS;
import static org.bravibex.tm.service.internal.batchimport.Existence.NOT_EXISTS;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.bravibex.tm.core.foundation.lang.PathUtils;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.domain.customfield.CustomField;
import org.bravibex.tm.domain.milestone.MilestoneStatus;
import org.bravibex.tm.domain.requirement.RequirementStatus;
import org.bravibex.tm.domain.requirement.RequirementVersion;
import org.bravibex.tm.service.internal.batchimport.instruction.targets.RequirementTarget;
import org.bravibex.tm.service.internal.batchimport.instruction.targets.RequirementVersionTarget;
import org.bravibex.tm.service.internal.batchimport.requirement.dto.ImportRequirementFinder;
import org.bravibex.tm.service.internal.batchimport.requirement.tree.ImportedRequirementNode;
import org.bravibex.tm.service.internal.batchimport.requirement.tree.ImportedRequirementTree;
import org.bravibex.tm.service.internal.dto.ReqVersionMilestone;
import org.bravibex.tm.service.internal.repository.ProjectDao;
import org.bravibex.tm.service.internal.repository.RequirementImportDao;
import org.bravibex.tm.service.internal.repository.RequirementVersionDao;
import org.bravibex.tm.service.requirement.LinkedRequirementVersionManagerService;

/**
 * Holds state for one import run. No method here clears its maps or sets, so each cached entry
 * reflects the database as it was when that entry was first read.
 */
class ImportRequirementModel {
  private static final Logger LOGGER = LoggerFactory.getLogger(ImportRequirementModel.class);
  private final RequirementImportDao requirementImportDao;
  private final LinkedRequirementVersionManagerService reqlinkService;

  private final ProjectDao projectDao;
  private final RequirementVersionDao requirementVersionDao;

  private final ImportProjectModel projectModel;

  /**
   * Every status, id, milestone and nature query goes through this tree, and a target counts as
   * loaded only once the tree holds it.
   */
  private final ImportedRequirementTree requirementTree = new ImportedRequirementTree();
  /**
   * Stays null until the first getRequirementLinkRoles call fills it.
   */
  private Set<String> requirementLinkRoles;

  // cache of persisted requirement-version statuses by id
  private final Map<Long, RequirementStatus> reqVersionPersistedStatusById = new HashMap<>();

  // lazily fetched, locked persisted requirement-version entities by id
  private final Map<Long, RequirementVersion> lockedReqVersionById = new HashMap<>();

  // requirement id to its existing high level requirement link (or null when none),
  // populated by the pre-load pass or on demand from a single id.
  private final Map<Long, Long> highLevelLinkByRequirementId = new HashMap<>();

  // requirement ids whose high level link status was already resolved (also those without any)
  private final Set<Long> highLevelLinkCheckedReqIds = new HashSet<>();

  // high level requirement ids (among the checked ones) having at least one standard requirement
  // link
  private final Set<Long> highLevelReqsWithStandardLinks = new HashSet<>();

  // requirement ids whose standard link status of their linked requirements was already resolved
  private final Set<Long> standardLinksCheckedReqIds = new HashSet<>();

  ImportRequirementModel(
      RequirementImportDao requirementImportDao,
      LinkedRequirementVersionManagerService reqlinkService,
      ProjectDao projectDao,
      RequirementVersionDao requirementVersionDao,
      ImportProjectModel projectModel) {
    this.requirementImportDao = requirementImportDao;
    this.reqlinkService = reqlinkService;
    this.projectDao = projectDao;
    this.requirementVersionDao = requirementVersionDao;
    this.projectModel = projectModel;
  }

  /**
   * Loads only the requirement node, with no versions and no project, when the tree lacks it.
   */
  TargetStatus getStatus(RequirementTarget target) {
    if (requirementTree.targetNotLoaded(target)) {
      loadRequirements(Collections.singleton(target));
    }

    return requirementTree.getStatus(target);
  }

  /**
   * A version target triggers the full init: requirement, versions with milestones, and project.
   * The returned status therefore already accounts for persisted versions.
   */
  TargetStatus getStatus(RequirementVersionTarget target) {
    if (requirementTree.targetNotLoaded(target)) {
      mainInitRequirements(target);
    }

    return requirementTree.getStatus(target);
  }

  Set<String> getRequirementLinkRoles() {
    if (requirementLinkRoles == null) {
      // Wrapped as an unmodifiable view once, so later calls return the same set without another
      // service call.
      requirementLinkRoles = Collections.unmodifiableSet(reqlinkService.findAllRoleCodes());
    }
    return requirementLinkRoles;
  }

  Collection<CustomField> getRequirementVersionCufs(RequirementVersionTarget target) {
    if (requirementTree.targetNotLoaded(target)) {
      initRequirementVersion(target);
    }
    // The target is loaded first so that its project is known to the project model before its
    // custom fields are looked up by project name.
    return projectModel.getRequirementVersionCufs(target.getProject());
  }

  /**
   * When the requirement node is already in the tree, the version is recorded as not existing
   * without any query. This relies on a version missing from a loaded node not being persisted.
   */
  private void initRequirementVersion(RequirementVersionTarget target) {
    ImportedRequirementNode req = requirementTree.getNode(target.getRequirement());
    if (req == null) {
      mainInitRequirements(target);
    } else {
      requirementTree.addVersion(target, TargetStatus.NOT_EXISTS);
    }
  }

  boolean isHighLevelRequirement(RequirementTarget target) {
    return requirementTree.isHighLevelRequirement(target);
  }

  boolean isSameNature(RequirementTarget target) {
    // Compares the high level flag held by the tree node with the one requested by the import. The
    // node must already be loaded, otherwise getNode has nothing to return.
    if (requirementTree.getNode(target).isHighLevelRequirement() == target.isHighLevel()) {
      return true;
    }
    return false;
  }

  boolean isImportable(RequirementTarget target) {
    return requirementTree.getNode(target).isImportable();
  }

  void flagNonImportable(RequirementTarget target) {
    // The flag goes down to the node's descendants as well, so none of them is imported.
    requirementTree.getNode(target).flagNonImportableRecursively();
  }

  Map<ImportedRequirementNode, Set<ImportedRequirementNode>> getMissingNodes() {
    return requirementTree.collectMissingNode();
  }

  boolean isCurrentVersion(RequirementVersionTarget version) {
    return requirementTree.getNode(version.getRequirement()).isCurrentVersion(version.getVersion());
  }

  void fixRequirementVersion(RequirementVersionTarget target) {
    requirementTree.fixVersion(target);
  }

  boolean existPriorVersion(RequirementVersionTarget target) {
    return requirementTree.existPriorVersion(target);
  }

  /**
   * Once resolved, the id is written back onto the target, so later calls skip the tree lookup. A
   * null id is not stored, so the tree is asked again on the next call.
   */
  Long getRequirementVersionId(RequirementVersionTarget versionTarget) {
    Long id = versionTarget.getId();
    if (id == null) {
      id = requirementTree.getVersionId(versionTarget.getRequirement(), versionTarget.getVersion());
      versionTarget.setId(id);
    }
    return id;
  }

  void setExists(RequirementVersionTarget target, Long id) {
    // The id is set on both the target and the tree, so the id getters and the tree status agree
    // without another lookup.
    target.setId(id);
    requirementTree.updateVersionStatus(target, new TargetStatus(EXISTS, id));
  }

  void setExists(RequirementTarget target, Long id) {
    target.setId(id);
    requirementTree.updateStatus(target, new TargetStatus(EXISTS, id));
  }

  void mainInitRequirements(RequirementVersionTarget target) {
    mainInitRequirements(Collections.singleton(target));
  }

  /**
   * Versions are loaded first, which also loads their requirements. The projects are resolved
   * afterwards from the target paths.
   */
  void mainInitRequirements(Set<RequirementVersionTarget> targets) {
    mainInitRequirementVersions(targets);
    initRequirementProjects(targets);
  }

  private void initRequirementProjects(Collection<RequirementVersionTarget> uniqueTargets) {
    Set<String> projectPaths = collectRequirementProjects(uniqueTargets);
    LOGGER.debug("ReqImport - Looking for project {}", projectPaths);
    projectModel.initProjectsByName(projectPaths);
  }

  /**
   * Same sequence as mainInitRequirements, but requirements go through the multi-project finder
   * path of loadRequirements.
   */
  void initRequirements(Set<RequirementVersionTarget> targets) {
    initRequirementVersions(targets);
    initRequirementProjects(targets);
  }

  private void initRequirementVersions(Set<RequirementVersionTarget> versionTargets) {
    // Only unloaded versions go further. If every one is already in the tree, nothing is queried.
    List<RequirementVersionTarget> targets =
        versionTargets.stream().filter(requirementTree::targetNotLoaded).toList();

    if (targets.isEmpty()) {
      return;
    }

    // Built from all the given targets, but only requirements not yet in the tree are kept, so
    // already loaded nodes are not fetched again.
    Set<RequirementTarget> requirementTargets =
        versionTargets.stream()
            .map(RequirementVersionTarget::getRequirement)
            .filter(requirementTree::targetNotLoaded)
            .collect(Collectors.toSet());

    loadRequirements(requirementTargets);
    loadRequirementVersions(targets);
  }

  /**
   * The finder receives every project named by the targets, so this path handles requirements
   * spread over several projects.
   */
  void loadRequirements(Set<RequirementTarget> targets) {
    if (targets.isEmpty()) {
      return;
    }
    Set<String> projects = ImportProjectModel.collectProjects(targets);
    ImportRequirementFinder finder =
        new ImportRequirementFinder(requirementImportDao, Collections.emptySet());
    finder.fetch(targets, projects);
    requirementTree.addNodes(targets, finder);
  }

  /**
   * Single-project path: mainLoadRequirements takes one project for all the requirements.
   */
  void mainInitRequirementVersions(Collection<RequirementVersionTarget> versionTargets) {
    LOGGER.debug("ReqImport - Initialize targets");

    List<RequirementVersionTarget> targets =
        versionTargets.stream().filter(requirementTree::targetNotLoaded).toList();

    if (targets.isEmpty()) {
      return;
    }

    mainLoadRequirements(targets);
    loadRequirementVersions(targets);
  }

  private void loadRequirementVersions(List<RequirementVersionTarget> targets) {
    // Targets are grouped by requirement and then by version number. If two targets share the same
    // requirement and version number, the first is kept and the second is not added to the tree
    // here.
    Map<RequirementTarget, Map<Integer, RequirementVersionTarget>> versionsByTarget =
        targets.stream()
            .collect(
                Collectors.groupingBy(
                    RequirementVersionTarget::getRequirement,
                    Collectors.toMap(
                        RequirementVersionTarget::getVersion,
                        Function.identity(),
                        (first, target) -> first)));

    // Holds persisted versions with their milestones, keyed by requirement id and then by version
    // number; only requirements already existing are queried.
    Map<Long, Map<Integer, ReqVersionMilestone>> versionMilestonesByRequirementId =
        getVersionsMilestones(targets);

    versionsByTarget.forEach(
        (requirement, versions) -> {
          // A requirement absent from the query result gets an empty map, so every one of its
          // requested versions is treated as new.
          Map<Integer, ReqVersionMilestone> versionNumberMilestones =
              versionMilestonesByRequirementId.getOrDefault(
                  getRequirementId(requirement), Collections.emptyMap());

          // Example: the import asks for versions 1 and 3 of a requirement whose persisted
          // versions are 1 and 2. Version 3 becomes NOT_EXISTS here, and 1 and 2 become EXISTS in
          // the next step.
          versions.entrySet().stream()
              .filter(entry -> !versionNumberMilestones.containsKey(entry.getKey()))
              .forEach(
                  entry ->
                      requirementTree.addVersion(entry.getValue(), new TargetStatus(NOT_EXISTS)));

          initializeExistingVersions(requirement, versions, versionNumberMilestones);
        });
  }

  /**
   * isRequirementExisting goes through getStatus, which may load a requirement node that is not
   * yet in the tree.
   */
  private Map<Long, Map<Integer, ReqVersionMilestone>> getVersionsMilestones(
      Collection<RequirementVersionTarget> versionTargets) {
    Set<Long> requirementIds =
        versionTargets.stream()
            .filter(this::isRequirementExisting)
            .map(requirementTree::getNodeId)
            .collect(Collectors.toSet());

    return requirementImportDao.findReqVersionAndMilestonesByReqId(requirementIds);
  }

  private void mainLoadRequirements(List<RequirementVersionTarget> versionTargets) {
    Set<RequirementTarget> targets =
        versionTargets.stream()
            .sorted(
                Comparator.comparing(
                    target -> {
                      Integer version = target.getVersion();
                      return version == null ? Integer.MAX_VALUE : Math.abs(version);
                    }))
            .map(RequirementVersionTarget::getRequirement)
            .filter(requirementTree::targetNotLoaded)
            .collect(Collectors.toSet());

    if (targets.isEmpty()) {
      return;
    }

    // Consider that all requirements belong to the same project
    String projectName = targets.stream().findFirst().orElseThrow().getProject();
    Long requirementLibraryId = projectDao.findRequirementLibraryIdByName(projectName);
    // Unlike the multi-project path, the finder here is given the targets themselves.
    ImportRequirementFinder finder = new ImportRequirementFinder(requirementImportDao, targets);

    finder.fetch(targets, projectName);
    requirementTree.addNodes(targets, finder, projectName, requirementLibraryId);
  }

  private boolean isRequirementExisting(RequirementVersionTarget target) {
    return isRequirementExisting(target.getRequirement());
  }

  private boolean isRequirementExisting(RequirementTarget target) {
    // Calling getStatus can trigger a load of the requirement, so this check may run a query.
    if (getStatus(target).getStatus() == EXISTS) {
      return true;
    }
    return false;
  }

  private void initializeExistingVersions(
      RequirementTarget requirementTarget,
      Map<Integer, RequirementVersionTarget> versions,
      Map<Integer, ReqVersionMilestone> milestonesByVersionNum) {
    milestonesByVersionNum.forEach(
        (versionNumber, reqVersionMilestones) -> {
          // Persisted versions that the import does not mention get a fresh target, so the tree
          // knows every existing version number of the requirement.
          RequirementVersionTarget targetVersion =
              versions.getOrDefault(
                  versionNumber, new RequirementVersionTarget(requirementTarget, versionNumber));
          requirementTree.addVersion(
              targetVersion, new TargetStatus(EXISTS, reqVersionMilestones.getReqVersionId()));

          bindMilestones(reqVersionMilestones, targetVersion);
        });
  }

  private void bindMilestones(
      ReqVersionMilestone reqVersionMilestones, RequirementVersionTarget targetVersion) {
    // Every milestone label is bound to the version. A LOCKED or PLANNED milestone also marks the
    // version as milestone-locked.
    reqVersionMilestones
        .getMilestoneStatusByLabel()
        .forEach(
            (label, status) -> {
              requirementTree.bindMilestone(targetVersion, label);
              if (MilestoneStatus.LOCKED.equals(status)
                  || MilestoneStatus.PLANNED.equals(status)) {
                requirementTree.milestoneLock(targetVersion);
              }
            });
  }

  void updateRequirementVersionStatus(
      RequirementVersionTarget target, TargetStatus targetStatus, List<String> milestones) {
    // The status is written before the milestone labels are bound to that version.
    requirementTree.updateVersionStatus(target, targetStatus);
    requirementTree.bindMilestone(target, milestones);
  }

  void updateRequirementStatus(RequirementTarget target, TargetStatus status) {
    requirementTree.updateStatus(target, status);
  }

  Long getRequirementId(RequirementVersionTarget target) {
    return getRequirementId(target.getRequirement());
  }

  Long getRequirementId(RequirementTarget target) {
    // Same write-back caching as getRequirementVersionId: a resolved id is stored on the target,
    // and a null one is looked up again next time.
    Long id = target.getId();
    if (id == null) {
      id = requirementTree.getNodeId(target);
      target.setId(id);
    }
    return id;
  }

  void setNotExists(RequirementVersionTarget target) {
    requirementTree.setNotExists(target);
  }

  boolean checkMilestonesAlreadyUsedInRequirement(
      String milestone, RequirementVersionTarget target) {
    // Delegates to the tree, which checks whether a version of the target's requirement is already
    // bound to this milestone label.
    return requirementTree.isMilestoneUsedByOneVersion(target, milestone);
  }

  boolean isRequirementFolder(RequirementVersionTarget target) {
    return requirementTree.isRequirementFolder(target);
  }

  boolean isRequirementFolder(RequirementTarget target) {
    return requirementTree.isRequirementFolder(target);
  }

  void bindMilestonesToRequirementVersion(RequirementVersionTarget target, List<String> milestones) {
    requirementTree.bindMilestone(target, milestones);
  }

  boolean isRequirementVersionLockedByMilestones(RequirementVersionTarget target) {
    // Loading first ensures that persisted milestone locks are bound before the tree is asked.
    if (requirementTree.targetNotLoaded(target)) {
      mainInitRequirements(target);
    }
    return requirementTree.isMilestoneLocked(target);
  }

  /**
   * Batch pre-loads, in one query each, the persisted state the version-updating instructions
   * could need: the persisted version statuses and the existing high level links of the target
   * requirements. The per-instruction lookups fall back to a single-id query when a target was not
   * covered here.
   */
  void preloadRequirementVersionUpdateChecks(Collection<RequirementVersionTarget> targets) {
    // Version ids whose persisted status still has to be read, gathered into one query.
    Set<Long> versionIds = new HashSet<>();
    // Requirement ids whose import flips them from standard to high level, or, in the next set,
    // from high level to standard.
    Set<Long> reqIdsTurningHighLevel = new HashSet<>();
    Set<Long> reqIdsTurningStandard = new HashSet<>();
    for (RequirementVersionTarget target : targets) {
      // Only loaded targets can yield ids from the tree, so unloaded ones are left to the
      // single-id getters.
      if (requirementTree.targetNotLoaded(target)) {
        // untracked targets are handled by on-demand lookups
        continue;
      }
      collectPersistedVersionIdToLoad(target, versionIds);
      collectHighLevelFlips(target.getRequirement(), reqIdsTurningHighLevel, reqIdsTurningStandard);
    }
    loadRequirementVersionPersistedState(versionIds);
    // a null link value is also resolved so no per-instruction lookup is triggered later
    if (!reqIdsTurningHighLevel.isEmpty()) {
      // Ids missing from the query result are still marked as checked, so get returns null for
      // them, which means no existing link.
      highLevelLinkByRequirementId.putAll(
          requirementImportDao.findExistingHighLevelLinksByRequirementIds(reqIdsTurningHighLevel));
      highLevelLinkCheckedReqIds.addAll(reqIdsTurningHighLevel);
    }
    // same for the standard link check, resolved by requirement id
    if (!reqIdsTurningStandard.isEmpty()) {
      // Only ids having standard links come back, yet every queried id is marked as checked, so
      // the others count as having none.
      highLevelReqsWithStandardLinks.addAll(
          requirementImportDao.filterHighLevelRequirementsHavingStandardLinks(reqIdsTurningStandard));
      standardLinksCheckedReqIds.addAll(reqIdsTurningStandard);
    }
  }

  /**
   * Picks an id only when the tree marks the version EXISTS with a known id and its status is not
   * cached yet. New versions and already cached ones add nothing.
   */
  private void collectPersistedVersionIdToLoad(RequirementVersionTarget target, Set<Long> versionIds) {
    TargetStatus versionStatus = requirementTree.getStatus(target);
    if (versionStatus != null
        && versionStatus.getStatus() == EXISTS
        && versionStatus.getId() != null
        && !reqVersionPersistedStatusById.containsKey(versionStatus.getId())) {
      versionIds.add(versionStatus.getId());
    }
  }

  private void collectHighLevelFlips(
      RequirementTarget reqTarget, Set<Long> reqIdsTurningHighLevel, Set<Long> reqIdsTurningStandard) {
    // A requirement without a resolved id is not persisted, so there is no stored link to check.
    Long requirementId = getRequirementId(reqTarget);
    if (requirementId == null) {
      return;
    }
    // The tree holds the persisted nature. Comparing it with the import's flag shows which check
    // the change needs, and an unchanged nature adds no id.
    boolean persistedHighLevel = requirementTree.isHighLevelRequirement(reqTarget);
    // Standard to high level: the existing high level link must be checked, unless it already was.
    if (reqTarget.isHighLevel() && !persistedHighLevel) {
      if (!highLevelLinkCheckedReqIds.contains(requirementId)) {
        reqIdsTurningHighLevel.add(requirementId);
      }
    } else if (!reqTarget.isHighLevel()
        && persistedHighLevel
        && !standardLinksCheckedReqIds.contains(requirementId)) {
      // High level to standard: the linked standard requirements must be checked, unless they
      // already were.
      reqIdsTurningStandard.add(requirementId);
    }
  }

  private void loadRequirementVersionPersistedState(Set<Long> versionIds) {
    if (versionIds.isEmpty()) {
      return;
    }
    // One query for all statuses. An id for which no status is returned is not cached, so a later
    // getter would query it again.
    Map<Long, RequirementStatus> statuses = requirementImportDao.findVersionStatusesByVersionIds(versionIds);
    reqVersionPersistedStatusById.putAll(statuses);
    // the entities of the versions whose status forbids modification are fetched and kept
    List<Long> lockedIds =
        statuses.entrySet().stream()
            .filter(entry -> !entry.getValue().isRequirementModifiable())
            .map(Map.Entry::getKey)
            .toList();
    if (!lockedIds.isEmpty()) {
      List<RequirementVersion> lockedReqVersions = requirementVersionDao.findAllById(lockedIds);
      lockedReqVersions.forEach(version -> lockedReqVersionById.put(version.getId(), version));
    }
  }

  /**
   * Returns the persisted status of the target requirement version, or null when its id cannot be
   * resolved. Served from the pre-load pass when available, otherwise by a single-id query.
   */
  RequirementStatus getPersistedRequirementVersionStatus(RequirementVersionTarget target) {
    Long versionId = getRequirementVersionId(target);
    if (versionId == null) {
      return null;
    }
    // A single-id load also caches the entity when that version is locked.
    if (!reqVersionPersistedStatusById.containsKey(versionId)) {
      loadRequirementVersionPersistedState(Collections.singleton(versionId));
    }
    return reqVersionPersistedStatusById.get(versionId);
  }

  /**
   * Returns the persisted requirement-version entity when locked, or null when unlocked or when
   * its id cannot be resolved. Served from the pre-load pass when available, otherwise by a
   * single-id fetch (this also fills the status cache).
   */
  RequirementVersion getLockedRequirementVersion(RequirementVersionTarget target) {
    Long versionId = getRequirementVersionId(target);
    if (versionId == null) {
      return null;
    }
    // The status cache serves as the marker of a completed load, because the entity map never
    // holds unlocked versions and a missing entry there is the normal answer.
    if (!reqVersionPersistedStatusById.containsKey(versionId)) {
      loadRequirementVersionPersistedState(Collections.singleton(versionId));
    }
    // Null either for an unlocked version or for an id whose status could not be read.
    return lockedReqVersionById.get(versionId);
  }

  /**
   * Tells whether the target requirement already has a high level requirement link in the database.
   * Served from the pre-load pass when available, otherwise by a single-id query whose result
   * is cached.
   */
  boolean requirementHasExistingHighLevelLink(RequirementTarget target) {
    Long requirementId = getRequirementId(target);
    if (requirementId == null) {
      // an id that cannot be resolved has no existing link
      return false;
    }
    // Marking the id as checked after the query stops a repeat query even when the result holds no
    // entry for it.
    if (!highLevelLinkCheckedReqIds.contains(requirementId)) {
      highLevelLinkByRequirementId.putAll(
          requirementImportDao.findExistingHighLevelLinksByRequirementIds(Collections.singleton(requirementId)));
      highLevelLinkCheckedReqIds.add(requirementId);
    }
    // a null value stands for "no existing link"
    if (highLevelLinkByRequirementId.get(requirementId) != null) {
      return true;
    }
    return false;
  }

  /**
   * Tells whether a high level target requirement has at least one linked standard requirement in
   * the database. Served from the pre-load pass when available, otherwise by a single-id query
   * whose result is cached by requirement id.
   */
  boolean highLevelRequirementHasLinkedStandardRequirements(RequirementTarget target) {
    Long requirementId = getRequirementId(target);
    if (requirementId == null) {
      // an id that cannot be resolved has no linked standard requirement
      return false;
    }
    // As in the high level link check, the id is marked as checked whatever the query returns, so
    // a requirement without standard links is not queried again.
    if (!standardLinksCheckedReqIds.contains(requirementId)) {
      highLevelReqsWithStandardLinks.addAll(
          requirementImportDao.filterHighLevelRequirementsHavingStandardLinks(Collections.singleton(requirementId)));
      standardLinksCheckedReqIds.add(requirementId);
    }
    return highLevelReqsWithStandardLinks.contains(requirementId);
  }


  boolean isRequirementChild(RequirementTarget requirementTarget) {
    // Delegates to the tree, which decides from the target's position whether it sits under
    // another requirement.
    return requirementTree.isRequirementChild(requirementTarget);
  }

  private Set<String> collectRequirementProjects(
      Collection<RequirementVersionTarget> targets) {
    // Identical paths are merged by the set before project names are taken from them.
    Set<String> paths = collectRequirementPaths(targets);
    // Project names are taken from the paths and then unescaped, so they can be matched against
    // stored project names.
    return ImportProjectModel.unescapeProjectNames(PathUtils.extractProjectNames(paths));
  }

  private Set<String> collectRequirementPaths(Collection<RequirementVersionTarget> targets) {
    return targets.stream()
        .map(target -> target.getRequirement().getPath())
        .collect(Collectors.toSet());
  }
}
