/*
 * Names a repository by URL and ref (branch or tag) and rejects either one being null with
 * InvalidTestPlanException. Equality compares both fields, so one URL with two refs gives two
 * distinct versions.
 */
package org.bravibex.tf2.squash.testplan.library.model;

import java.net.URL;
import java.util.Objects;

public class SourceVersion {

	// Kind of version control system
	enum Type {
		GIT
	}

	public final URL url;

	public final String refName;

	public SourceVersion(URL url, String refName) {
		if (url == null) {
			throw new InvalidTestPlanException("Missing repository URL.");
		}
		if (refName == null) {
			throw new InvalidTestPlanException("Missing repository reference (branch/tag spec).");
		}
		this.url = url;
		this.refName = refName;
	}

	@Override
	public int hashCode() {
		int hash = 7;
		// Combines the field hashes with multiplier 29 from a seed of 7, in step with equals.
		hash = 29 * hash + Objects.hashCode(this.url);
		hash = 29 * hash + Objects.hashCode(this.refName);
		return hash;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		final SourceVersion other = (SourceVersion) obj;
		if (!Objects.equals(this.refName, other.refName)) {
			return false;
		}
		// URL.equals compares resolved hosts, so it can perform a name lookup.
		if (!Objects.equals(this.url, other.url)) {
			return false;
		}
		return true;
	}

}
