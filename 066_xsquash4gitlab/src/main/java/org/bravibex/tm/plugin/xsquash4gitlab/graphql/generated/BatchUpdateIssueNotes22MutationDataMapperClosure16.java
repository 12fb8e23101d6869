/*
 * Wraps a Data.Mapper as an ObjectReader that reads the nested M_15 object of a response.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes22MutationDataMapperClosure16 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes22Mutation.M_15> {
  final BatchUpdateIssueNotes22Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes22MutationDataMapperClosure16(final BatchUpdateIssueNotes22Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * The class suffix 16 pairs with index 15. Reading goes through m_15FieldMapper, and the return
   * type M_15 has to match what that mapper produces.
   */
  @Override
  public BatchUpdateIssueNotes22Mutation.M_15 read(ResponseReader reader) {
    return mapper.m_15FieldMapper.map(reader);
  }
}
