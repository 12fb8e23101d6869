package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes every element of the lists nodes as an object, one list item per element.
 */
class GetGroupFilteredBoardIssuesCommunityQuery$Lists$1$1 implements ResponseWriter.ListWriter {
    final GetGroupFilteredBoardIssuesCommunityQueryListsClosure listsClosure;

    GetGroupFilteredBoardIssuesCommunityQuery$Lists$1$1(GetGroupFilteredBoardIssuesCommunityQueryListsClosure listsClosure) {
        this.listsClosure = listsClosure;
    }

    @Override
    public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
        // Every element must be a Node, or the cast throws ClassCastException; a null element
        // throws NullPointerException.
        for (Object item : list) {
            listItemWriter.writeObject(((GetGroupFilteredBoardIssuesCommunityQuery.Node) item).marshaller());
        }
    }
}
