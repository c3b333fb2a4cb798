/*
 * Subtype of the map serializer contract that declares no members of its own.
 */
package com.obrolio.android.apps.features.filter.factory.network.delegate

interface IMultipleFilterNetworkSerializerDelegate: IFilterNetworkSerializerDelegate
