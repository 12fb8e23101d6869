/*
 * Turns a Data.Mapper into an Apollo ObjectReader for m_24, handing the reader to m_24FieldMapper
 * and returning what it builds.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes28MutationDataMapperClosure25 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes28Mutation.M_24> {
  final BatchUpdateIssueNotes28Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes28MutationDataMapperClosure25(final BatchUpdateIssueNotes28Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes28Mutation.M_24 read(ResponseReader reader) {
    // Suffix 25 pairs with index 24 under the shifted numbering.
    return mapper.m_24FieldMapper.map(reader);
  }
}
