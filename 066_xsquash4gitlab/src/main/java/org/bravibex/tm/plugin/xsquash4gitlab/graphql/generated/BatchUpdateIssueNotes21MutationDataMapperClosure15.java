/*
 * Lets a response reader parse the M_14 object through the shared Data.Mapper; suffix 15 runs one
 * above index 14.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes21MutationDataMapperClosure15
    implements ResponseReader.ObjectReader<BatchUpdateIssueNotes21Mutation.M_14> {
  final BatchUpdateIssueNotes21Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes21MutationDataMapperClosure15(final BatchUpdateIssueNotes21Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes21Mutation.M_14 read(ResponseReader reader) {
    // Hands the reader straight to m_14FieldMapper and returns its result unchanged.
    return mapper.m_14FieldMapper.map(reader);
  }
}
