/*
 * Groups incoming tests by project id plus source version, where the source version is built from
 * the repository URL and branch parameters. Tests are collected into lists in arrival order.
 * Grouping relies on ProjectIdAndSourceVersion equality, so two tests share a list only when their
 * project id, URL and branch compare equal. Callers feed every test through accept and then read
 * the map through the getter.
 */
package org.bravibex.tf2.squash.testplan.library.model.mapper;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.bravibex.tf2.squash.testplan.library.model.InvalidTestPlanException;
import org.bravibex.tf2.squash.testplan.library.model.ProjectIdAndSourceVersion;
import org.bravibex.tf2.squash.testplan.library.model.SourceVersion;
import org.bravibex.tf2.squash.testplan.library.model.testspecs.Test;

public class TmProjectIdAndSourceVersionMapper implements Consumer<Test> {

	private final Map<ProjectIdAndSourceVersion, List<Test>> projectIdAndSourceVersionMap	= new HashMap<>();

	@Override
	public void accept(Test test) {
		try {
			String testRepositoryUrl = test.getParam().get("AUTOM_SOURCE_CODE_REPOSITORY_URL");
			String referenceName = test.getParam().get("AUTOM_SOURCE_CODE_REPOSITORY_BRANCH");
			// The URL constructor rejects an unparseable repository URL; that exception is
			// rethrown below as InvalidTestPlanException, so one bad test aborts the whole
			// grouping.
			SourceVersion sourceVersion = new SourceVersion(new URL(testRepositoryUrl), referenceName);

			ProjectIdAndSourceVersion projectIdAndSourceVersion = new ProjectIdAndSourceVersion(test.getTmProjectId(), sourceVersion);

			// Group tests by project id and source version
			if (!projectIdAndSourceVersionMap.containsKey(projectIdAndSourceVersion)) {
				List<Test> testList = new ArrayList<>();
				testList.add(test);
				projectIdAndSourceVersionMap.put(projectIdAndSourceVersion, testList);
			} else {
				projectIdAndSourceVersionMap.get(projectIdAndSourceVersion).add(test);
			}
		} catch (MalformedURLException ex) {
			throw new InvalidTestPlanException("Malformed URL received from Squash TM", ex);
		}
	}

	/**
	 * Returns the live map rather than a copy, so tests accepted later still show up in it.
	 */
	public Map<ProjectIdAndSourceVersion, List<Test>> getProjectIdAndSourceVersionMap() {
		return projectIdAndSourceVersionMap;
	}
}
