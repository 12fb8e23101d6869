/*
 * Lets a ResponseReader parse the M_1 object through the Data mapper it was built with. The class
 * suffix 2 runs one above the member index.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes25MutationDataMapperClosure2 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes25Mutation.M_1> {
  final BatchUpdateIssueNotes25Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes25MutationDataMapperClosure2(final BatchUpdateIssueNotes25Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes25Mutation.M_1 read(ResponseReader reader) {
    // Passes the reader straight to m_1FieldMapper and returns its result unchanged.
    return this.mapper.m_1FieldMapper.map(reader);
  }
}
