package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads each string of the list.
 */
class BatchUpdateIssueNotes14MutationM9MapperClosure implements ResponseReader.ListReader<String> {

    final BatchUpdateIssueNotes14Mutation.M_9.Mapper mapper;

    BatchUpdateIssueNotes14MutationM9MapperClosure(final BatchUpdateIssueNotes14Mutation.M_9.Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * Called for every element of the list and returns that element's string value in order.
     */
    @Override
    public String read(ResponseReader.ListItemReader listItemReader) {
        return listItemReader.readString();
    }
}
