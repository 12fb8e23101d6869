package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads each string of the list.
 */
class BatchCreateIssueNotes32MutationM28MapperClosure implements ResponseReader.ListReader<String> {

    final BatchCreateIssueNotes32Mutation.M_28.Mapper mapper;

    BatchCreateIssueNotes32MutationM28MapperClosure(final BatchCreateIssueNotes32Mutation.M_28.Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * Called once per list element; each call must consume exactly one item, read here as a
     * string.
     */
    @Override
    public String read(ResponseReader.ListItemReader listItemReader) {
        return listItemReader.readString();
    }
}
