package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note16 through the owning mapper's note16FieldMapper.
 */
class BatchCreateIssueNotes18MutationM16MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes18Mutation.Note16> {

    /**
     * The owning Mapper is kept so read() reuses its note16FieldMapper instead of building a
     * separate mapper for each nested object.
     */
    final BatchCreateIssueNotes18Mutation.M_16.Mapper mapper;

    BatchCreateIssueNotes18MutationM16MapperClosure2(final BatchCreateIssueNotes18Mutation.M_16.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes18Mutation.Note16 read(ResponseReader reader) {
        return mapper.note16FieldMapper.map(reader);
    }
}
