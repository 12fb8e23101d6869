package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchCreateIssueNotes30Mutation.Data;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchCreateIssueNotes30Mutation.M_0;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader.ObjectReader;

/**
 * Adapts Data.Mapper's m_0FieldMapper to the ObjectReader interface for M_0 values.
 */
class BatchCreateIssueNotes30MutationDataMapperClosure implements ObjectReader<M_0> {
            /**
             * Despite the missing suffix, this class serves m_0, while Closure10 serves m_9. Match
             * these classes by their M_ type argument, not by their names.
             */
            final Data.Mapper mapper;

            BatchCreateIssueNotes30MutationDataMapperClosure(final Data.Mapper mapper) {
                this.mapper = mapper;
            }

            /**
             * m_0FieldMapper is looked up on each call. A null mapper throws NullPointerException
             * here.
             */
            @Override
            public M_0 read(ResponseReader reader) {
                // The reader is passed on unchecked, and the result is returned as is, so a null
                // from m_0FieldMapper reaches the caller.
                return mapper.m_0FieldMapper.map(reader);
            }
        }
