package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads each string of the list.
 */
class BatchUpdateIssueNotes11MutationM8MapperClosure implements ResponseReader.ListReader<String> {

    final BatchUpdateIssueNotes11Mutation.M_8.Mapper mapper;

    BatchUpdateIssueNotes11MutationM8MapperClosure(final BatchUpdateIssueNotes11Mutation.M_8.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public String read(ResponseReader.ListItemReader listItemReader) {
        // Called once per element. Each element must be a string value in the response for
        // readString to succeed.
        return listItemReader.readString();
    }
}
