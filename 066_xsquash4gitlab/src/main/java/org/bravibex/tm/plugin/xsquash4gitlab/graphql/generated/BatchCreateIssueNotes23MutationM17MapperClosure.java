package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads each string of the list.
 */
class BatchCreateIssueNotes23MutationM17MapperClosure implements ResponseReader.ListReader<String> {

    final BatchCreateIssueNotes23Mutation.M_17.Mapper mapper;

    BatchCreateIssueNotes23MutationM17MapperClosure(final BatchCreateIssueNotes23Mutation.M_17.Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * Called once per element of the list. Every element is read as a string.
     */
    @Override
    public String read(ResponseReader.ListItemReader listItemReader) {
        return listItemReader.readString();
    }
}
