/*
 * Common type for the filter data serializers; it declares no members.
 */
package com.obrolio.android.apps.features.filter.factory.serializer.delegate

interface IFilterDataSerializerDelegate {

}
