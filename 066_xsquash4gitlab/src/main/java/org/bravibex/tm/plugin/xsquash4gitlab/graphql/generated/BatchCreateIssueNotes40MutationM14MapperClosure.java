package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads each string of the list.
 */
class BatchCreateIssueNotes40MutationM14MapperClosure implements ResponseReader.ListReader<String> {

    final BatchCreateIssueNotes40Mutation.M_14.Mapper mapper;

    BatchCreateIssueNotes40MutationM14MapperClosure(final BatchCreateIssueNotes40Mutation.M_14.Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * Called once per list element; each element is read as a plain string, with no nested object
     * mapping.
     */
    @Override
    public String read(ResponseReader.ListItemReader listItemReader) {
        return listItemReader.readString();
    }
}
