/*
 * Reads each item of a list field in the mutation response as a string, one call per item.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes5MutationM4MapperClosure implements ResponseReader.ListReader<String> {
    final BatchCreateIssueNotes5Mutation.M_4.Mapper mapper;

    BatchCreateIssueNotes5MutationM4MapperClosure(final BatchCreateIssueNotes5Mutation.M_4.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public String read(ResponseReader.ListItemReader listItemReader) {
        // Each item is read as a string scalar with no nested fields.
        return listItemReader.readString();
    }
}
