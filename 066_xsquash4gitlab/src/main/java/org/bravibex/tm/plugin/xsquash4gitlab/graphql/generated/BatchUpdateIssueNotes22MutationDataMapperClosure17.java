/*
 * Wraps a Data.Mapper as an ObjectReader that reads the nested M_16 object of a response.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes22MutationDataMapperClosure17 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes22Mutation.M_16> {
  final BatchUpdateIssueNotes22Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes22MutationDataMapperClosure17(final BatchUpdateIssueNotes22Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * The class suffix 17 pairs with index 16. Reading goes through m_16FieldMapper, and the return
   * type M_16 has to match what that mapper produces.
   */
  @Override
  public BatchUpdateIssueNotes22Mutation.M_16 read(ResponseReader reader) {
    return mapper.m_16FieldMapper.map(reader);
  }
}
