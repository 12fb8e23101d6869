package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads each string of the list.
 */
class BatchCreateIssueNotes28MutationM1MapperClosure implements ResponseReader.ListReader<String> {

    final BatchCreateIssueNotes28Mutation.M_1.Mapper mapper;

    BatchCreateIssueNotes28MutationM1MapperClosure(final BatchCreateIssueNotes28Mutation.M_1.Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * Called once for each list element; the string read becomes that element unchanged, with no
     * conversion.
     */
    @Override
    public String read(ResponseReader.ListItemReader listItemReader) {
        return listItemReader.readString();
    }
}
