/*
 * Returns an immutable one-element list holding only the target; the second argument is ignored
 * entirely.
 */
package com.galraren.compat;

import java.util.Collections;
import java.util.List;

public final class SingleVillagerEventCompat
{
    private SingleVillagerEventCompat()
    {
    }

    public static List<Object> firstOnly(Object target, Object ignoredAdditionalClip)
    {
        return Collections.singletonList(target);
    }
}
