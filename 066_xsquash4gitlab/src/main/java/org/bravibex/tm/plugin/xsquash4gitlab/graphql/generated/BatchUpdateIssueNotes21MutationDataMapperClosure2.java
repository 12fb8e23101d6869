/*
 * Lets a response reader parse the M_1 object through the shared Data.Mapper; suffix 2 runs one
 * above index 1 because the unsuffixed closure takes M_0.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes21MutationDataMapperClosure2
    implements ResponseReader.ObjectReader<BatchUpdateIssueNotes21Mutation.M_1> {
  final BatchUpdateIssueNotes21Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes21MutationDataMapperClosure2(final BatchUpdateIssueNotes21Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes21Mutation.M_1 read(ResponseReader reader) {
    // Hands the reader straight to m_1FieldMapper and returns its result unchanged.
    return mapper.m_1FieldMapper.map(reader);
  }
}
