package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads each string of the list.
 */
class BatchCreateIssueNotes31MutationM26MapperClosure implements ResponseReader.ListReader<String> {

    final BatchCreateIssueNotes31Mutation.M_26.Mapper mapper;

    BatchCreateIssueNotes31MutationM26MapperClosure(final BatchCreateIssueNotes31Mutation.M_26.Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * Each list element is returned as read, with no conversion or check of its content.
     */
    @Override
    public String read(ResponseReader.ListItemReader listItemReader) {
        return listItemReader.readString();
    }
}
