package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads each string of the list.
 */
class BatchUpdateIssueNotes26MutationM24MapperClosure implements ResponseReader.ListReader<String> {

    final BatchUpdateIssueNotes26Mutation.M_24.Mapper mapper;

    BatchUpdateIssueNotes26MutationM24MapperClosure(final BatchUpdateIssueNotes26Mutation.M_24.Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * Called once per list element; each element is read as a string, so the built list holds only
     * strings.
     */
    @Override
    public String read(ResponseReader.ListItemReader listItemReader) {
        return listItemReader.readString();
    }
}
