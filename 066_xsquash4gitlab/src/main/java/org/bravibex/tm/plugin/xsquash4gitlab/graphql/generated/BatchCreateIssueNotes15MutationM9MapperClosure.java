package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads each string of the list.
 */
class BatchCreateIssueNotes15MutationM9MapperClosure implements ResponseReader.ListReader<String> {

    final BatchCreateIssueNotes15Mutation.M_9.Mapper mapper;

    /**
     * The mapper is kept as given and is not checked for null; read() works from the item reader
     * alone.
     */
    BatchCreateIssueNotes15MutationM9MapperClosure(final BatchCreateIssueNotes15Mutation.M_9.Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * Called once per element of the errors list. The readString result is returned unchanged.
     */
    @Override
    public String read(ResponseReader.ListItemReader listItemReader) {
        return listItemReader.readString();
    }
}
