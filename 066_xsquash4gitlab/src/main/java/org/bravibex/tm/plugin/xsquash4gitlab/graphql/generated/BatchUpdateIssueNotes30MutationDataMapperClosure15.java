/*
 * Adapts the m_14FieldMapper of a Data.Mapper to ResponseReader.ObjectReader, so reading an M_14
 * object delegates wholly to it.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes30MutationDataMapperClosure15 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes30Mutation.M_14> {
  final BatchUpdateIssueNotes30Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes30MutationDataMapperClosure15(final BatchUpdateIssueNotes30Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes30Mutation.M_14 read(ResponseReader reader) {
    // Returns the field mapper's result unchanged; a null mapper throws NullPointerException here.
    return mapper.m_14FieldMapper.map(reader);
  }
}
