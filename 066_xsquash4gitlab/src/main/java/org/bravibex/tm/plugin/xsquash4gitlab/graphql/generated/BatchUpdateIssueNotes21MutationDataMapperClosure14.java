/*
 * Lets a response reader parse the M_13 object through the shared Data.Mapper; suffix 14 runs one
 * above index 13.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes21MutationDataMapperClosure14
    implements ResponseReader.ObjectReader<BatchUpdateIssueNotes21Mutation.M_13> {
  final BatchUpdateIssueNotes21Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes21MutationDataMapperClosure14(final BatchUpdateIssueNotes21Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes21Mutation.M_13 read(ResponseReader reader) {
    // Hands the reader straight to m_13FieldMapper and returns its result unchanged.
    return mapper.m_13FieldMapper.map(reader);
  }
}
