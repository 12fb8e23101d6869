package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note11 through the owning mapper's note11FieldMapper.
 */
class BatchCreateIssueNotes18MutationM11MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes18Mutation.Note11> {

    /**
     * The owning Mapper is kept so read() reuses its note11FieldMapper instead of building a
     * separate mapper for each nested object.
     */
    final BatchCreateIssueNotes18Mutation.M_11.Mapper mapper;

    BatchCreateIssueNotes18MutationM11MapperClosure2(final BatchCreateIssueNotes18Mutation.M_11.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes18Mutation.Note11 read(ResponseReader reader) {
        return mapper.note11FieldMapper.map(reader);
    }
}
