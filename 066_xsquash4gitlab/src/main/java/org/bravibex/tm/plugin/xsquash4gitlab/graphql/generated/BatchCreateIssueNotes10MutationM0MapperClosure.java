package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads each string of the list.
 */
class BatchCreateIssueNotes10MutationM0MapperClosure implements ResponseReader.ListReader<String> {

    final BatchCreateIssueNotes10Mutation.M_0.Mapper mapper;

    BatchCreateIssueNotes10MutationM0MapperClosure(final BatchCreateIssueNotes10Mutation.M_0.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public String read(ResponseReader.ListItemReader listItemReader) {
        // Each list item is returned as read, so order and values pass through unchanged.
        return listItemReader.readString();
    }
}
