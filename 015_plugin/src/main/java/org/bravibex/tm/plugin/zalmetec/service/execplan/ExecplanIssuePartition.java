/*
 * Sorts execution-plan issues into four separate buckets (features, covered features, bugfixes and
 * unrelated), each a map from the issue key to the issue. Callers choose the bucket through the
 * matching add method, and nothing moves an issue between buckets or checks that a key sits in
 * only one of them. Lookups go by key, whole buckets come back as copied sets, key sets come back
 * as live views, and log renders everything as multi-line text.
 */
package org.bravibex.tm.plugin.zalmetec.service.execplan;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bravibex.tm.plugin.zalmetec.domain.execplan.ExecplanIssue;

class ExecplanIssuePartition {
	/**
	 * This class doesn't second guess anything. It is the responsibility of the components that use it to
	 * make sure of what they put in it.
	 *  
	 */

	private Map<String, ExecplanIssue> features = new HashMap<>();
	private Map<String, ExecplanIssue> coveredFeatures = new HashMap<>();
	private Map<String, ExecplanIssue> bugfixes = new HashMap<>();
	
	private Map<String, ExecplanIssue> unrelated = new HashMap<>();
	
	public ExecplanIssue getFeature(String key){
		return features.get(key);
	}
	
	public ExecplanIssue getCoveredFeature(String key){
		return coveredFeatures.get(key);
	}
	
	public ExecplanIssue getBugfix(String key){
		return bugfixes.get(key);
	}
	
	public ExecplanIssue getUnrelated(String key){
		return unrelated.get(key);
	}

	/**
	 * A second issue with the same key replaces the first within this bucket, since the map is
	 * keyed by getKey.
	 */
	public void addFeature(ExecplanIssue feature){
		features.put(feature.getKey(), feature);
	}
	
	public void addCoveredFeature(ExecplanIssue coveredFeature){
		coveredFeatures.put(coveredFeature.getKey(), coveredFeature);
	}
	
	public void addBugfix(ExecplanIssue bugfix){
		bugfixes.put(bugfix.getKey(), bugfix);
	}
	
	public void addUnrelated(ExecplanIssue feature){
		unrelated.put(feature.getKey(), feature);
	}
	
	/**
	 * Builds a new HashSet from the map values, so changing the returned set leaves the partition
	 * untouched.
	 */
	public Set<ExecplanIssue> getFeatures(){
		return new HashSet<>(features.values());
	}
	
	public Set<ExecplanIssue> getCoveredFeatures(){
		return new HashSet<>(coveredFeatures.values());
	}
	
	public Set<ExecplanIssue> getBugfixes(){
		return new HashSet<>(bugfixes.values());
	}
	
	public Set<ExecplanIssue> getUnrelated(){
		return new HashSet<>(unrelated.values());
	}

	/**
	 * Unlike the issue getters, this returns the map's own key-set view: it reflects later adds,
	 * and removing a key from it removes that entry from the partition.
	 */
	public Set<String> getFeatureKeys(){
		return features.keySet();
	}
	
	public Set<String> getBugfixeKeys(){
		return bugfixes.keySet();
	}
	
	public Set<String> getCoveredFeatureKeys(){
		return coveredFeatures.keySet();
	}
	
	public Set<String> getUnrelatedKeys(){
		return unrelated.keySet();
	}

	/**
	 * Each bucket goes on its own tab-indented line. Features and bugfixes are listed by key,
	 * while covered features and unrelated are listed through their issue sets, so those two lines
	 * use the issues' toString.
	 */
	public String log(){
		
		StringBuilder builder = new StringBuilder("Issue Partition : \n");
		builder.append("\tfeatures : ").append(getFeatureKeys()).append("\n");
		builder.append("\tcovered features : ").append(getCoveredFeatures()).append("\n");
		builder.append("\tbugfixes : ").append(getBugfixeKeys()).append("\n");
		builder.append("\tunrelated : ").append(getUnrelated()).append("\n");
		
		return builder.toString();
		
	}

}
