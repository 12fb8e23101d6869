package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads each string of the list.
 */
class BatchUpdateIssueNotes20MutationM4MapperClosure implements ResponseReader.ListReader<String> {

    final BatchUpdateIssueNotes20Mutation.M_4.Mapper mapper;

    BatchUpdateIssueNotes20MutationM4MapperClosure(final BatchUpdateIssueNotes20Mutation.M_4.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public String read(ResponseReader.ListItemReader listItemReader) {
        // Called once per list item; each item is returned as a String.
        return listItemReader.readString();
    }
}
