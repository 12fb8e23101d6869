/*
 * Lets a response reader parse the M_19 object through the shared Data.Mapper; suffix 20 runs one
 * above index 19.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes21MutationDataMapperClosure20
    implements ResponseReader.ObjectReader<BatchUpdateIssueNotes21Mutation.M_19> {
  final BatchUpdateIssueNotes21Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes21MutationDataMapperClosure20(final BatchUpdateIssueNotes21Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes21Mutation.M_19 read(ResponseReader reader) {
    // Hands the reader straight to m_19FieldMapper and returns its result unchanged.
    return mapper.m_19FieldMapper.map(reader);
  }
}
