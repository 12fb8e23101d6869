package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads each string of the list.
 */
class BatchCreateIssueNotes3MutationM2MapperClosure implements ResponseReader.ListReader<String> {

    final BatchCreateIssueNotes3Mutation.M_2.Mapper mapper;

    BatchCreateIssueNotes3MutationM2MapperClosure(final BatchCreateIssueNotes3Mutation.M_2.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public String read(ResponseReader.ListItemReader listItemReader) {
        return listItemReader.readString();
    }
}
