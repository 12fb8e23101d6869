/*
 * Holds GitLab issues sorted into four groups, each a map keyed by issue id, so adding an issue
 * whose id is already in a group replaces the earlier one. Lookups by key return null for unknown
 * ids. The set getters return fresh copies, while the key getters return the maps' live key sets,
 * so removing a key from them also removes the issue. The add methods do not prevent one issue
 * from being placed in several groups.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service.execplan;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bravibex.tm.plugin.xsquash4gitlab.domain.execplan.ExecplanGitLabIssue;

public class ExecplanIssuePartition {

	private Map<String, ExecplanGitLabIssue> features = new HashMap<>();

	private Map<String, ExecplanGitLabIssue> coveredFeatures = new HashMap<>();
	
	private Map<String, ExecplanGitLabIssue> bugfixes = new HashMap<>();
	
	private Map<String, ExecplanGitLabIssue> unrelated = new HashMap<>();
	
	
	public ExecplanGitLabIssue getFeature(String key){
		return features.get(key);
	}

	public ExecplanGitLabIssue getCoveredFeature(String key){
		return coveredFeatures.get(key);
	}
	
	public ExecplanGitLabIssue getBugfix(String key){
		return bugfixes.get(key);
	}
	
	public ExecplanGitLabIssue getUnrelated(String key){
		return unrelated.get(key);
	}
	

	
	public void addFeature(ExecplanGitLabIssue feature){
		features.put(feature.getId(), feature);
	}

	public void addCoveredFeature(ExecplanGitLabIssue coveredFeature){
		coveredFeatures.put(coveredFeature.getId(), coveredFeature);
	}
	
	public void addBugfix(ExecplanGitLabIssue bugfix){
		bugfixes.put(bugfix.getId(), bugfix);
	}
	
	public void addUnrelated(ExecplanGitLabIssue feature){
		unrelated.put(feature.getId(), feature);
	}
	
	
	public Set<ExecplanGitLabIssue> getFeatures(){
		return new HashSet<>(features.values());
	}

	public Set<ExecplanGitLabIssue> getCoveredFeatures(){
		return new HashSet<>(coveredFeatures.values());
	}

	public Set<ExecplanGitLabIssue> getBugfixes(){
		return new HashSet<>(bugfixes.values());
	}
	
	public Set<ExecplanGitLabIssue> getUnrelated(){
		return new HashSet<>(unrelated.values());
	}
	
	public Set<String> getFeatureKeys(){
		return features.keySet();
	}

	public Set<String> getBugFixKeys(){
		return bugfixes.keySet();	
	}
	
	public Set<String> getCoveredFeatureKeys(){
		return coveredFeatures.keySet();
	}

	public Set<String> getUnrelatedKeys(){
		return unrelated.keySet();
	}
	
	
	/**
	 * Builds a multi-line text, one tab-indented line per group, for logging.
	 */
	public String log(){
		StringBuilder builder = new StringBuilder("Issue Partition : \n");
		
		builder.append("\tfeatures : "+ getFeatureKeys()+ "\n");
		builder.append("\tcovered features : "+ getCoveredFeatures()+ "\n");
		builder.append("\tbugfixes : "+getBugFixKeys()+"\n");
		builder.append("\tunrelated : "+getUnrelated()+"\n");
		
		return builder.toString();
	}

	
}
