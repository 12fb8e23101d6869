/*
 * Lets a response reader parse the M_20 object, the last slot Data's marshaller writes, through
 * the shared Data.Mapper; suffix 21 runs one above index 20.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes21MutationDataMapperClosure21
    implements ResponseReader.ObjectReader<BatchUpdateIssueNotes21Mutation.M_20> {
  final BatchUpdateIssueNotes21Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes21MutationDataMapperClosure21(final BatchUpdateIssueNotes21Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes21Mutation.M_20 read(ResponseReader reader) {
    // Hands the reader straight to m_20FieldMapper and returns its result unchanged.
    return mapper.m_20FieldMapper.map(reader);
  }
}
