/*
 * Holds an issue key and its sprint, as filled by JiraAgileIssueParser. Equality and hash code
 * depend only on the key, so two issues with the same key match even when their sprints differ.
 */
package org.bravibex.tm.plugin.zalmetec.jsonext;

public class JiraAgileIssue {
	
	private String key;
	
	private JiraSprint sprint;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public JiraSprint getSprint() {
		return sprint;
	}

	public void setSprint(JiraSprint sprint) {
		this.sprint = sprint;
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		JiraAgileIssue that = (JiraAgileIssue) o;

		// A null key is never equal to another instance, even one whose key is also null.
		if (key != null && key.equals(that.key)){
			return true;
		}
		return false;
	}

	@Override
	public int hashCode() {
		return key != null ? key.hashCode() : 0;
	}

}
