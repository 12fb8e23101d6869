/*
 * Turns the Data mapper's m_14FieldMapper into an ObjectReader, so nested parsing of slot m_14
 * goes through that mapper. Suffix 15 is one above that slot number.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes40MutationDataMapperClosure15 implements ResponseReader.ObjectReader<BatchCreateIssueNotes40Mutation.M_14> {
  final BatchCreateIssueNotes40Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes40MutationDataMapperClosure15(BatchCreateIssueNotes40Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  public BatchCreateIssueNotes40Mutation.M_14 read(ResponseReader reader) {
    return this.mapper.m_14FieldMapper.map(reader);
  }
}
