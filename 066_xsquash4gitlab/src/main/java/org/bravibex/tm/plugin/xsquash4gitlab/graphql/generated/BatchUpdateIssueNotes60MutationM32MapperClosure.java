package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads each string of the list.
 */
class BatchUpdateIssueNotes60MutationM32MapperClosure implements ResponseReader.ListReader<String> {

    final BatchUpdateIssueNotes60Mutation.M_32.Mapper mapper;

    BatchUpdateIssueNotes60MutationM32MapperClosure(final BatchUpdateIssueNotes60Mutation.M_32.Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * Called once per list element, in order. Each element is read as a plain string and returned
     * as read, with nothing added here.
     */
    @Override
    public String read(ResponseReader.ListItemReader listItemReader) {
        return listItemReader.readString();
    }
}
