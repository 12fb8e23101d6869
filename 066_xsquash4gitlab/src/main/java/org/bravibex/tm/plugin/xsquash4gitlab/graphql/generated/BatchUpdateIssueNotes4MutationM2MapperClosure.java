package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads each string of the list.
 */
class BatchUpdateIssueNotes4MutationM2MapperClosure implements ResponseReader.ListReader<String> {

    final BatchUpdateIssueNotes4Mutation.M_2.Mapper mapper;

    BatchUpdateIssueNotes4MutationM2MapperClosure(final BatchUpdateIssueNotes4Mutation.M_2.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public String read(ResponseReader.ListItemReader listItemReader) {
        // Called once for each element of the errors list, and each element is read as a string.
        // An empty list never calls it.
        return listItemReader.readString();
    }
}
