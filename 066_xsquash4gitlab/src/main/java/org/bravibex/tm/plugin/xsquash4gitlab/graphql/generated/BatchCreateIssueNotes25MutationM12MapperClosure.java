package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads each string of the list.
 */
class BatchCreateIssueNotes25MutationM12MapperClosure implements ResponseReader.ListReader<String> {

    final BatchCreateIssueNotes25Mutation.M_12.Mapper mapper;

    BatchCreateIssueNotes25MutationM12MapperClosure(final BatchCreateIssueNotes25Mutation.M_12.Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * Called once per list item, and the value returned becomes that item, so the resulting list
     * holds Strings.
     */
    @Override
    public String read(ResponseReader.ListItemReader listItemReader) {
        return listItemReader.readString();
    }
}
