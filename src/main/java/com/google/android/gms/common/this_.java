package com.google.android.gms.common;

import java.util.Arrays;

final class this_ extends protected_
{
    private final byte[] set;

    // The superclass receives only the first 25 bytes; the full array is kept here
    this_( byte bytes[] )
    {
        // copyOfRange zero-pads arrays shorter than 25 bytes and throws on null.
        super(Arrays.copyOfRange(bytes, 0, 25));
        set = bytes;
    }

    /**
     * Returns the array passed to the constructor, so later writes to that array are visible here.
     */
    @Override
    final byte[] set()
    {
        return set;
    }
}
