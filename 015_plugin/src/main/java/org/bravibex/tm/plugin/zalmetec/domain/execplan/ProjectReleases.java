/*
 * Groups the releases of one project, named by a string, and orders such groups by that string. A
 * Release orders by date, then by name, then by id, and getReleases sorts the list in place before
 * returning it. Jackson fills the list with Release elements, and addAll appends further ones.
 */
package org.bravibex.tm.plugin.zalmetec.domain.execplan;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.comparators.NullComparator;
import org.joda.time.DateTime;

public final class ProjectReleases implements Comparable<ProjectReleases> {

	public static final class Release implements Comparable<Release> {
		/**
		 * NullComparator with true treats null as higher, so releases without a date sort after
		 * dated ones.
		 */
		private static final NullComparator NULL_DATE_CMP = new NullComparator(true);

		private long id;
		private String name;
		private Date releaseDate;

		public Release() {
		}

		public Release(long id, String name, DateTime releaseDate) {
			this.id = id;
			this.name = name;
			// Converts the Joda date to a java.util.Date and leaves the field null when no date is
			// given.
			if (releaseDate != null) {
				this.releaseDate = releaseDate.toDate();
			}
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public Date getReleaseDate() {
			return releaseDate;
		}

		public void setReleaseDate(Date releaseDate) {
			this.releaseDate = releaseDate;
		}

		public void jodaReleaseDate(DateTime releaseDate) {
			// Same conversion through a setter that accepts Joda dates, where null clears a date
			// already set.
			if (releaseDate != null) {
				this.releaseDate = releaseDate.toDate();
			} else {
				this.releaseDate = null;
			}
		}

		public long getId() {
			return id;
		}

		public void setId(long id) {
			this.id = id;
		}

		@Override
		public int compareTo(Release o) {
			int cmp = NULL_DATE_CMP.compare(this.releaseDate, o.releaseDate);
			// Only compares names when both names are non-null.
			if (cmp == 0 && name != null && o.name != null) {
				cmp = this.name.compareTo(o.name);
			}
			// Falls back on the id when date and name tie: two undated releases named 1.0 with ids
			// 4 and 7 put id 4 first.
			if (cmp == 0) {
				cmp = this.id < o.id ? -1 : 1;
			}
			return cmp;
		}
	}

	private String project;

	@JsonDeserialize(contentAs = Release.class)
	private List<Release> releases = new ArrayList<>();

	public String getProject() {
		return project;
	}

	public void setProject(String project) {
		this.project = project;
	}

	public List<Release> getReleases() {
		// Sorts the stored list itself, so the field stays in release order after this call.
		Collections.sort(releases);
		return releases;
	}

	public void setReleases(List<Release> releases) {
		this.releases = releases;
	}

	public void addAll(List<Release> releases) {
		this.releases.addAll(releases);
	}

	@Override
	public int compareTo(ProjectReleases o) {
		// Both project strings must be non-null, since String.compareTo is called on them.
		return this.project.compareTo(o.getProject());
	}

	public String log() {
		return "project : '" + project + "', versions : "
				+ releases.stream().map(Release::getName).collect(Collectors.toList());
	}

}
