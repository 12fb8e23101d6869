package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads each string of the list.
 */
class BatchUpdateIssueNotes40MutationM6MapperClosure implements ResponseReader.ListReader<String> {

    final BatchUpdateIssueNotes40Mutation.M_6.Mapper mapper;

    BatchUpdateIssueNotes40MutationM6MapperClosure(final BatchUpdateIssueNotes40Mutation.M_6.Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * Called once per list element, in list order; each element is read as a plain String, so the
     * list must hold string values.
     */
    @Override
    public String read(ResponseReader.ListItemReader listItemReader) {
        return listItemReader.readString();
    }
}
