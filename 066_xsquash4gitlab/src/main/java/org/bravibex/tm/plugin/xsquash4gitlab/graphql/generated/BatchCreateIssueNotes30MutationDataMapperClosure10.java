package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchCreateIssueNotes30Mutation.Data;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchCreateIssueNotes30Mutation.M_9;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader.ObjectReader;

/**
 * Adapts Data.Mapper's m_9FieldMapper to the ObjectReader interface for M_9 values.
 */
class BatchCreateIssueNotes30MutationDataMapperClosure10 implements ObjectReader<M_9> {
            /**
             * The suffix runs one ahead of the member index: Closure10 serves m_9, not m_10. Match
             * by the M_9 type argument, not the class name.
             */
            final Data.Mapper mapper;

            BatchCreateIssueNotes30MutationDataMapperClosure10(final Data.Mapper mapper) {
                this.mapper = mapper;
            }

            /**
             * m_9FieldMapper is looked up on each call. A null mapper throws NullPointerException
             * here.
             */
            @Override
            public M_9 read(ResponseReader reader) {
                // The reader is passed on unchecked, and the result, null included, is returned as
                // is.
                return mapper.m_9FieldMapper.map(reader);
            }
        }
