package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads each string of the list.
 */
class BatchUpdateIssueNotes31MutationM1MapperClosure implements ResponseReader.ListReader<String> {

    final BatchUpdateIssueNotes31Mutation.M_1.Mapper mapper;

    BatchUpdateIssueNotes31MutationM1MapperClosure(final BatchUpdateIssueNotes31Mutation.M_1.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public String read(ResponseReader.ListItemReader listItemReader) {
        // Called once for each list element. The string is returned as read, so the result keeps
        // the order of the response.
        return listItemReader.readString();
    }
}
