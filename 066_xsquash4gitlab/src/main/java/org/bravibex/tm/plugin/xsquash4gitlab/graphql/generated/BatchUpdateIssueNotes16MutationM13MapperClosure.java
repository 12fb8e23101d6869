package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads each string of the list.
 */
class BatchUpdateIssueNotes16MutationM13MapperClosure implements ResponseReader.ListReader<String> {

    final BatchUpdateIssueNotes16Mutation.M_13.Mapper mapper;

    BatchUpdateIssueNotes16MutationM13MapperClosure(final BatchUpdateIssueNotes16Mutation.M_13.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public String read(ResponseReader.ListItemReader listItemReader) {
        // Each list element is read as a plain string, with no conversion or nested object
        // mapping.
        return listItemReader.readString();
    }
}
