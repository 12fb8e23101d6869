/*
 * Reads the pageInfo object of an iterations connection by passing the ResponseReader to the
 * mapper's pageInfo field mapper, and returns the PageInfo it produces.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectIterationsQueryIterationsMapperClosure implements ResponseReader.ObjectReader<GetProjectIterationsQuery.PageInfo> {
		final GetProjectIterationsQuery.Iterations.Mapper mapper;

		GetProjectIterationsQueryIterationsMapperClosure(final GetProjectIterationsQuery.Iterations.Mapper mapper) {
			this.mapper = mapper;
		}

		@Override
		public GetProjectIterationsQuery.PageInfo read(ResponseReader reader) {
			return mapper.pageInfoFieldMapper.map(reader);
		}
	}
