/*
 * Describes one sprint search: board names and optional filters go in, and the matching
 * BoardSprints come back through setResult. setResult sorts them in place by board name, and they
 * are read with getResult or getSprints, which return the same list. logParameters renders the
 * filters for logging. SprintSearchValidator, a Spring Validator, rejects a search that asks for
 * still-running sprints and a completion date at once.
 */
package org.bravibex.tm.plugin.zalmetec.domain.execplan;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

import tools.jackson.databind.annotation.JsonDeserialize;

public class SprintSearch implements ExecplanSearchOperation<List<BoardSprints>> {

    /* ********************************* input ********************************************** */

	private Collection<String> boards = new ArrayList<>();
	/**
	 * Null means no completion bound, printed as "(no limit)" in logParameters.
	 */
	private Date completedSince = null;
	/**
	 * Must stay false whenever completedSince is set, or SprintSearchValidator reports an error.
	 */
	private boolean sprintStillRunning = false;
	private String nameLike = null;
    private Integer mostRecentReleasesLimit = null;

    /* ********************************* output ********************************************** */

    @JsonDeserialize(contentAs = BoardSprints.class)
	private List<BoardSprints> sprints;

    /* ************************************* ACCESSORS **************************************** */

    public Collection<String> getBoards() {
        return boards;
    }

    public void setBoards(Collection<String> boards) {
        this.boards = boards;
    }

    public Date getCompletedSince() {
        return completedSince;
    }

    public void setCompletedSince(Date completedSince) {
        this.completedSince = completedSince;
    }

    public boolean isSprintStillRunning() {
        return sprintStillRunning;
    }

    public void setSprintStillRunning(boolean sprintStillRunning) {
        this.sprintStillRunning = sprintStillRunning;
    }

    public List<BoardSprints> getSprints() {
        return sprints;
    }

    // sets the output of the search
    public void setResult(List<BoardSprints> sprints){
        this.sprints = sprints;
		// BoardSprints.compareTo orders by board, so the result ends up sorted by board name, and
		// the passed list itself is reordered.
		Collections.sort(this.sprints);
    }

    public String getNameLike() {
        return nameLike;
    }

    public void setNameLike(String nameLike) {
        this.nameLike = nameLike;
    }

    public Integer getMostRecentReleasesLimit() {
        return mostRecentReleasesLimit;
    }

    public void setMostRecentReleasesLimit(Integer mostRecentReleasesLimit) {
        this.mostRecentReleasesLimit = mostRecentReleasesLimit;
    }

    /* *************************************** Search Operation API ***************************************************** */

    @Override
    public List<BoardSprints> getResult() {
        // Same list as getSprints, and null until setResult runs.
        return sprints;
    }

    public String logParameters(){
		String strSince = completedSince != null ? completedSince.toString() : "(no limit)";
		String strRun = sprintStillRunning ? "true" : "false";

		StringBuilder builder = new StringBuilder("Sprint Search parameters :");
		builder.append("\n\tboards : ").append(boards);
		builder.append("\n\texpected completion date : ").append(strSince);
		builder.append("\n\tsprint should still run : ").append(strRun);
		builder.append("\n\tname like : ").append(nameLike);
	    // A null nameLike or limit prints as "null".
	    builder.append("\n\tX most recent : ").append(mostRecentReleasesLimit);

		return builder.toString();
	}

    /* ************************** SpringValidator implementation **************************************** */

    public static final class SprintSearchValidator implements Validator {

        @Override
        public boolean supports(Class<?> clazz) {
            // Also accepts subclasses of SprintSearch.
            return SprintSearch.class.isAssignableFrom(clazz);
        }

        @Override
        public void validate(Object target, Errors errors) {
            // The cast assumes supports was checked first; any other type throws
            // ClassCastException.
            SprintSearch search = (SprintSearch)target;

            if (search.isSprintStillRunning() && search.getCompletedSince() != null){
                // The error is bound to the sprintStillRunning field with error code "Illegally
                // enabled". The given default message is used when no message source resolves that
                // code.
                errors.rejectValue("sprintStillRunning", "Illegally enabled",
                        "option 'sprintStillRunning' and 'completedSince' cannot be used at the same time");
            }
        }

    }
}
