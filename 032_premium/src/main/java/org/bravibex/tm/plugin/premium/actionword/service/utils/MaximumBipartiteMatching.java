package org.bravibex.tm.plugin.premium.actionword.service.utils;

import java.util.Arrays;

/**
 * This class is used to find a maximum matching between possible action words and fragments of the searching word based on bipartite graph
 *  */
public class MaximumBipartiteMatching {

	private final int searchingWordSize;
	private final int actionWordWordSize;
	// seen[j] is true once action word word j has been tried for the current searching word.
	private boolean[] seen;

	public MaximumBipartiteMatching(int searchingWordSize, int actionWordWordSize) {
		this.searchingWordSize = searchingWordSize;
		this.actionWordWordSize = actionWordWordSize;
	}

	/**
	 * Returns max no of matches the bipartite graph
	 * @param bpGraph bipartite graph
	 * @return number of matches in the match array  */
	public int maxBPM(boolean[][] bpGraph) {
		// matchR[j] holds the searching word matched to action word word j, or -1 while unmatched.
		int[] matchR = new int[actionWordWordSize];
		Arrays.fill(matchR, -1);

		int result = 0;
		// Each searching word either gets a match or leaves the result unchanged, so the result is
		// at most min(searchingWordSize, actionWordWordSize).
		for (int searchingWord = 0; searchingWord < searchingWordSize; searchingWord++) {
			seen = new boolean[actionWordWordSize];
			if (bpm(bpGraph, searchingWord, -1, matchR)) {
				result++;
			}
		}
		return result;
	}

	/**
	 * Returns true if there is a matching for the searchingWord
	 * @param bpGraph bipartite graph
	 * @param searchingWord searching action word
	 * @param index tracks the last matched world
	 * @param matchR match array
	 * @return true if there is a matching for the searchingWord else false
	 */
	private boolean bpm(boolean[][] bpGraph, int searchingWord, int index, int[] matchR) {
		for (int awWord = 0; awWord < actionWordWordSize; awWord++) {
			// Each action word word is tried at most once per search, so the recursion always ends.
			if (bpGraph[searchingWord][awWord] && !seen[awWord]) {
				seen[awWord] = true;
				// A taken word is freed if its current holder can be re-matched elsewhere; on
				// success the chain of reassignments is written back on return.
				if (matchR[awWord] < 0 || bpm(bpGraph, matchR[awWord], awWord, matchR)) {
					//Store the searchingWord to the action word
					matchR[awWord] = searchingWord;
					return true;
				}
			}
		}
		return false;
	}
}
