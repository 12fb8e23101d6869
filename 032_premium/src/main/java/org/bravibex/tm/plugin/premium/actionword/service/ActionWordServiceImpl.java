/*
 * Supports action word autocompletion, duplicate detection across projects and description
 * editing, and each public method runs the licence check first. Search removes quoted values,
 * angle-bracket parameters and numeric tokens from the input, then uppercases the remaining words.
 * It then gathers action word names from the projects the user may read, with the current
 * project's names first and other projects' names added only when not already present. A name is
 * kept when each search word can be paired with its own distinct name word that contains it, which
 * is decided by a maximum bipartite matching. Duplicate lookup parses the input into a token and
 * reports holders in other projects only when the current project holds none.
 */
package org.bravibex.tm.plugin.premium.actionword.service;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.util.HtmlUtils;
import org.bravibex.tm.domain.bdd.ActionWord;
import org.bravibex.tm.domain.bdd.KeywordTestStepActionWordParser;
import org.bravibex.tm.domain.bdd.util.ActionWordUtil;
import org.bravibex.tm.plugin.premium.actionword.service.utils.MaximumBipartiteMatching;
import org.bravibex.tm.plugin.premium.service.UltimateLicenseChecker;
import org.bravibex.tm.service.actionword.ActionWordService;
import org.bravibex.tm.service.feature.FeatureManager;
import org.bravibex.tm.service.internal.display.dto.testcase.ActionWordNameDto;
import org.bravibex.tm.service.internal.dto.UserDto;
import org.bravibex.tm.service.internal.repository.ActionWordDao;
import org.bravibex.tm.service.internal.repository.hibernate.ActionWordSearchDao;
import org.bravibex.tm.service.project.ProjectFinder;
import org.bravibex.tm.service.user.UserAccountService;

@Service
@Transactional()
public class ActionWordServiceImpl implements ActionWordService {

	private final FeatureManager featureManager;
	private final ActionWordSearchDao actionWordSearchDao;
	private final ActionWordDao actionWordDao;
	private final UserAccountService userAccountService;
	private final ProjectFinder projectFinder;
	private final UltimateLicenseChecker ultimateLicenseChecker;

	public ActionWordServiceImpl(FeatureManager featureManager, ActionWordSearchDao actionWordSearchDao, ActionWordDao actionWordDao,
								 UserAccountService userAccountService, ProjectFinder projectFinder, UltimateLicenseChecker ultimateLicenseChecker) {
		this.featureManager = featureManager;
		this.actionWordSearchDao = actionWordSearchDao;
		this.actionWordDao = actionWordDao;
		this.userAccountService = userAccountService;
		this.projectFinder = projectFinder;
		this.ultimateLicenseChecker = ultimateLicenseChecker;
	}


	@Override
	@PreAuthorize("hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project' , 'READ') or hasRole('ROLE_ADMIN')")
	public Collection<String> findAllMatchingActionWords(long projectId, String searchInput, List<Long> selectedProjectsIds) {
		ultimateLicenseChecker.checkIfAvailable();
		String trimmedWord = searchInput.trim();

		// If searching is empty => Cancel
		if (trimmedWord.isEmpty()) {
			return new ArrayList<>();
		}

		// If no text to find => return empty List
		List<String> searchingTexts = getTextsFromString(trimmedWord);
		if (searchingTexts.isEmpty()) {
			return new ArrayList<>();
		}

		// The names are uppercased the same way in searchMatchedActionWords, so the substring test
		// ignores letter case.
		searchingTexts.replaceAll(String::toUpperCase);
		UserDto currentUser = userAccountService.findCurrentUserDto();
		List<Long> readableProjectsIds = projectFinder.findAllReadableIds(currentUser);
		// With no selection, all readable projects are searched; otherwise the selection is
		// narrowed to readable ones, e.g. selected [3, 7] with readable [1, 3] gives [3].
		List<Long> searchableProjectsIds = selectedProjectsIds.isEmpty()
			? readableProjectsIds
			: selectedProjectsIds.stream().filter(readableProjectsIds::contains).collect(Collectors.toList());
		if (searchableProjectsIds.isEmpty()) {
			return new ArrayList<>();
		}
		List<ActionWordNameDto> allActionWords = actionWordDao.findByProjectIdOrderByProjectId(searchableProjectsIds);
		// Current-project names come first, sorted, then other projects' names, sorted;
		// searchMatchedActionWords keeps this order, so local suggestions lead the result.
		Collection<String> allActionWordWords = retrieveAllActionWordsFromCurrentProject(allActionWords, projectId);
		//Add all action words in any other project if not duplicate with actionWords in current projectId
		allActionWordWords.addAll(retrieveAllActionWordsFromOtherProjectsWithoutDuplicates(allActionWords, projectId, allActionWordWords));
		return searchMatchedActionWords(searchingTexts, allActionWordWords);
	}

	@Override
	@PreAuthorize("hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project' , 'READ') or hasRole('ROLE_ADMIN')")
	public Map<String, Long> findAllDuplicatedActionWithProject(long projectId, String word) {
		ultimateLicenseChecker.checkIfAvailable();
		String inputToken = retrieveTokenFromWord(word);

		// A blank word yields an empty token, and the map comes back empty without any project or
		// action word query.
		return inputToken.isEmpty() ? new HashMap<>() : doFindAllDuplicatedActionWithProject(projectId, inputToken);
	}

	private Map<String, Long> doFindAllDuplicatedActionWithProject(long projectId, String inputToken) {
		UserDto currentUser = userAccountService.findCurrentUserDto();
		List<Long> readableProjectIds = projectFinder.findAllReadableIds(currentUser);

		List<ActionWord> duplicatedActionWords;
		// The feature flag only chooses whether the token comparison ignores case; both lookups
		// are limited to the readable projects.
		if (featureManager.isEnabled(FeatureManager.Feature.CASE_INSENSITIVE_ACTIONS)) {
			duplicatedActionWords = actionWordDao.findByTokenInProjectsIgnoreCase(inputToken, readableProjectIds);
		} else {
			duplicatedActionWords = actionWordDao.findByTokenInProjects(inputToken, readableProjectIds);
		}

		boolean isCurrentProjectHasDuplicatedAction = duplicatedActionWords.stream().anyMatch(aw -> aw.getProject().getId().equals(projectId));
		// If the current project already holds the token, or nobody does, nothing is reported, so
		// the map only lists other projects when the current one is free of it.
		if (!isCurrentProjectHasDuplicatedAction && !duplicatedActionWords.isEmpty()) {
			// Keys are HTML-escaped project names; when two matches share a name, the merge keeps
			// the first id, e.g. ids 4 then 9 for the same name map to 4.
			return duplicatedActionWords.stream()
				.collect(Collectors.toMap(aw -> HtmlUtils.htmlEscape(aw.getProject().getName()), ActionWord::getId, (aw, l) -> aw));
		}

		return new HashMap<>();
	}


	/**
	 * Parses the trimmed text as a keyword step and returns the token of the resulting action
	 * word; blank input short-circuits to "", which the caller reads as "nothing to look up".
	 */
	private String retrieveTokenFromWord(String word) {
		String trimmedWord = word.trim();
		if (trimmedWord.isEmpty()) {
			return "";
		}

		KeywordTestStepActionWordParser parser = new KeywordTestStepActionWordParser();
		ActionWord inputActionWord = parser.createActionWordFromKeywordTestStep(trimmedWord);
		return inputActionWord.getToken();
	}

	private Collection<String> retrieveAllActionWordsFromCurrentProject(List<ActionWordNameDto> allActionWords, Long projectId) {
		return allActionWords
			.stream()
			.filter(a -> a.getProjectId().equals(projectId))
			.map(ActionWordNameDto::getName)
			.sorted()
			.collect(Collectors.toList());
	}

	/**
	 * Names are made distinct among other projects and then dropped if equal (exact,
	 * case-sensitive) to a current-project name, so each name appears once in the combined list.
	 */
	private Collection<String> retrieveAllActionWordsFromOtherProjectsWithoutDuplicates(Collection<ActionWordNameDto> allActionWords, Long projectId, Collection<String> allActionWordWords) {
		return allActionWords
			.stream().filter(a -> !a.getProjectId().equals(projectId))
			.map(ActionWordNameDto::getName)
			.distinct()
			.filter(a -> !allActionWordWords.contains(a)) //If already exist delete the duplicate found (same name)
			.sorted()
			.collect(Collectors.toList());
	}

	private Collection<String> searchMatchedActionWords(List<String> searchingTexts, Collection<String> allActionWords) {
		Collection<String> result = new ArrayList<>();
		for (String actionWord : allActionWords) {
			List<String> actionWordTexts = getTextsFromString(actionWord);
			actionWordTexts.replaceAll(String::toUpperCase);
			if (matchAllSearchingWords(actionWordTexts, searchingTexts)) {
				result.add(actionWord);
			}
		}
		return result;
	}

	// To be a match, every searching word has to match a distinct word of the action word.
	private boolean matchAllSearchingWords(List<String> actionWordTextSource, List<String> searchingTexts) {
		int searchingWordsSize = searchingTexts.size();
		int actionWordWordsSize = actionWordTextSource.size();
		// Rows are search words and columns are name words; the matching pairs each search word
		// with a different column. For example, search [GO, G] against [GOTO] gives a matching of
		// 1 < 2, so no match; against [GOTO, GREEN] it gives 2.
		boolean[][] bpGraph = generateBipartiteGraphForActionWordWordAndSearchingWord(actionWordTextSource, searchingTexts);
		MaximumBipartiteMatching matching = new MaximumBipartiteMatching(searchingWordsSize, actionWordWordsSize);
		int maximumMatching = matching.maxBPM(bpGraph);
		if (maximumMatching == searchingWordsSize) {
			return true;
		}
		return false;
	}

	private boolean[][] generateBipartiteGraphForActionWordWordAndSearchingWord(List<String> actionWordTextSource, List<String> searchingTexts) {
		int searchingWordsSize = searchingTexts.size();
		int actionWordWordsSize = actionWordTextSource.size();
		boolean[][] bpGraph = new boolean[searchingWordsSize][actionWordWordsSize];
		for (int i = 0; i < searchingWordsSize; i++) {
			String currentSearchingWord = searchingTexts.get(i);
			for (int j = 0; j < actionWordWordsSize; j++) {
				String currentActionWordWord = actionWordTextSource.get(j);
				// The edge uses substring containment, so a search word "TO" links to "GOTO" as
				// well as to "TO".
				if (currentActionWordWord.contains(currentSearchingWord)) {
					bpGraph[i][j] = true;
				}
			}
		}
		return bpGraph;
	}

	private List<String> getTextsFromString(String trimmedWord) {
		// Quoted values become spaces, e.g. Click "OK" on <page> now leaves only the words Click,
		// on and now.
		String removedFreeValueParams = trimmedWord.replaceAll("\"[^\"]*\"", " ");
		// The class [^">] stops the match at the first '>', so each parameter on a line is removed
		// on its own and the words between parameters are kept.
		String removedTCValueParams = removedFreeValueParams.replaceAll("<[^\">]*>", " ");
		String[] words = removedTCValueParams.split("(\\s)+");
		// The array is copied because the fixed-size list from Arrays.asList would reject removeIf
		// when anything is removed. Splitting a string that now starts with a space, as from "OK"
		// then, yields a leading empty element that removeIf discards.
		List<String> result = new LinkedList<>(Arrays.asList(words));
		result.replaceAll(String::trim);
		result.removeIf(word -> word == null || "".equals(word) || ActionWordUtil.isNumber(word));

		return result;
	}

	@Override
	@PreAuthorize("hasPermission(#actionWordId, 'org.bravibex.tm.domain.bdd.ActionWord', 'WRITE') or hasRole('ROLE_ADMIN')")
	public String changeDescription(long actionWordId, String newDescription) {
		ultimateLicenseChecker.checkIfAvailable();
		ActionWord actionWord = actionWordSearchDao.getReferenceById(actionWordId);
		actionWord.setDescription(newDescription);
		// The input string is returned as given, not a value read back from the entity.
		return newDescription;
	}
}
