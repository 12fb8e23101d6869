/*
 * Holds one board's sprints, with Jackson binding each list element as JiraSprint. getSprints
 * sorts the stored list in place by sprint name on every call before returning it, so callers see
 * and share that sorted list. compareTo orders whole entries by board name, and log lists the
 * board with its sprint ids.
 */
package org.bravibex.tm.plugin.zalmetec.domain.execplan;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.bravibex.tm.plugin.zalmetec.jsonext.JiraSprint;

import tools.jackson.databind.annotation.JsonDeserialize;

public class BoardSprints implements Comparable<BoardSprints> {

    private String board;

    @JsonDeserialize(contentAs = JiraSprint.class)
    private List<JiraSprint> sprints;

    public String getBoard() {
        return board;
    }

    public void setBoard(String board) {
        this.board = board;
    }

    public List<JiraSprint> getSprints() {
        // Sprint names compare lexicographically, so "S10" sorts before "S2".
        Collections.sort(sprints, (s1,s2) -> {
            return (s1.getName() != null) ? s1.getName().compareTo(s2.getName()) : -1;
        });
        return sprints;
    }

    public void setSprints(List<JiraSprint> sprints) {
        this.sprints = sprints;
    }

    public String log(){
        return "board : '"+(board)+"', sprints : "+sprints.stream().map(JiraSprint::getId).collect(Collectors.toList());
    }

    @Override
    public int compareTo(BoardSprints other) {
        return board.compareTo(other.board);
    }
}
