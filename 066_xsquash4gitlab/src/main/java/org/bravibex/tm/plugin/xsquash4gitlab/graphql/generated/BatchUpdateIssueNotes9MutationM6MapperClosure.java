package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads each string of the list.
 */
class BatchUpdateIssueNotes9MutationM6MapperClosure implements ResponseReader.ListReader<String> {

    final BatchUpdateIssueNotes9Mutation.M_6.Mapper mapper;

    BatchUpdateIssueNotes9MutationM6MapperClosure(final BatchUpdateIssueNotes9Mutation.M_6.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public String read(ResponseReader.ListItemReader listItemReader) {
        // Each element is read as a plain string, in list order.
        return listItemReader.readString();
    }
}
