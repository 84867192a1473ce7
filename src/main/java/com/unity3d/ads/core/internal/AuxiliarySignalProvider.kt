/*
 * Another signal provider that answers the empty string inherited from EmptySignalProvider.
 */
package com.unity3d.ads.core.internal

internal class AuxiliarySignalProvider : EmptySignalProvider()
