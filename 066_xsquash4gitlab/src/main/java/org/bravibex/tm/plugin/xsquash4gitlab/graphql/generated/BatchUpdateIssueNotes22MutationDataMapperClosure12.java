/*
 * Wraps a Data.Mapper as an ObjectReader that reads the nested M_11 object of a response.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes22MutationDataMapperClosure12 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes22Mutation.M_11> {
  final BatchUpdateIssueNotes22Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes22MutationDataMapperClosure12(final BatchUpdateIssueNotes22Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * The class suffix 12 pairs with index 11. Reading goes through m_11FieldMapper, and the return
   * type M_11 has to match what that mapper produces.
   */
  @Override
  public BatchUpdateIssueNotes22Mutation.M_11 read(ResponseReader reader) {
    return mapper.m_11FieldMapper.map(reader);
  }
}
