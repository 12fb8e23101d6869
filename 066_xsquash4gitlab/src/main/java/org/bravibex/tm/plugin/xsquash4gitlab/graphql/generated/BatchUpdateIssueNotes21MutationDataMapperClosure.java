/*
 * Lets a response reader parse the M_0 object through the shared Data.Mapper; this unsuffixed
 * closure is the first of the series of closures.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes21MutationDataMapperClosure
    implements ResponseReader.ObjectReader<BatchUpdateIssueNotes21Mutation.M_0> {
  final BatchUpdateIssueNotes21Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes21MutationDataMapperClosure(final BatchUpdateIssueNotes21Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes21Mutation.M_0 read(ResponseReader reader) {
    // Hands the reader straight to m_0FieldMapper and returns its result unchanged.
    return mapper.m_0FieldMapper.map(reader);
  }
}
