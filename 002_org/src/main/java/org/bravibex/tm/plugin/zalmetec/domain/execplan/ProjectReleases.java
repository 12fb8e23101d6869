/*
 * Groups releases under a project key, with Jackson binding each element as Release. getReleases
 * sorts the stored list in place on every call using Release ordering: by date, then name, then
 * id. addAll appends without sorting or removing duplicates, and compareTo orders groups by
 * project key.
 */
package org.bravibex.tm.plugin.zalmetec.domain.execplan;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.comparators.NullComparator;
import org.joda.time.DateTime;

import tools.jackson.databind.annotation.JsonDeserialize;

public final class ProjectReleases implements Comparable<ProjectReleases>{

	public static final class Release implements Comparable<Release>{
		
		/**
		 * The true flag makes null sort above non-null values, which is how releases without a
		 * date end up last.
		 */
		private static final NullComparator NULL_DATE_CMP = new NullComparator(true);
		
		private long id;
		private String name;
		private Date releaseDate;

		public Release() {
			super();
		}

		@JsonIgnore
		public Release(long id, String name, DateTime releaseDate) {
			super();
			this.id = id;
			this.name = name;
			if (releaseDate != null){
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

		/**
		 * Named without a set prefix, so it is not a bean property. It clears the date when given
		 * null.
		 */
		public void jodaReleaseDate(DateTime releaseDate) {
			if (releaseDate != null) {
				this.releaseDate = releaseDate.toDate();
			}else{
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
		public int compareTo(Release other) {
			/*
			 * Sorted by release date (missing dates last), then by name.
			 */
			int cmp = NULL_DATE_CMP.compare(this.releaseDate, other.releaseDate);
			// Names compare lexicographically, so "1.10" sorts before "1.9".
			if (cmp == 0 && this.name!= null && other.name != null){
				cmp = this.name.compareTo(other.name);
			}
			/*
			 * remaining ties are broken by id, so that two releases never compare as equal
			 */
			if (cmp == 0){
				cmp = (id < other.id) ? -1 : 1;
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
		// Sorting happens in place, so the list held here is reordered, including any list passed
		// to setReleases.
		Collections.sort(releases);
		return releases;
	}

	public void setReleases(List<Release> releases) {
		this.releases = releases;
	}

	public void addAll(List<Release> releases){
		this.releases.addAll(releases);
	}
	
	@Override
	public int compareTo(ProjectReleases other) {
		return this.project.compareTo(other.getProject());
	}

	public String log(){
		return "project : '"+(project)+"', versions : "+releases.stream().map(Release::getName).collect(Collectors.toList());
	}
	
}
