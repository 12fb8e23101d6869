package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads each string of the list.
 */
class BatchUpdateIssueNotes28MutationM16MapperClosure implements ResponseReader.ListReader<String> {

    final BatchUpdateIssueNotes28Mutation.M_16.Mapper mapper;

    BatchUpdateIssueNotes28MutationM16MapperClosure(final BatchUpdateIssueNotes28Mutation.M_16.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public String read(ResponseReader.ListItemReader listItemReader) {
        // Called once for each list element, and returns that element read as a String.
        return listItemReader.readString();
    }
}
