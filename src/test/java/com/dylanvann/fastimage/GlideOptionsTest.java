/*
 * Checks two kinds of static GlideOptions factories: circleCropTransform returns one shared
 * instance, and changes made to it land in a copy, while sizeMultiplierOf builds a new instance on
 * each call.
 */
package com.dylanvann.fastimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GlideOptionsTest {

    @Test
    public void sharedTransformsStayAsTheyWereAndFactoriesGiveFreshOptions() {
        GlideOptions shared = GlideOptions.circleCropTransform();
        assertSame(shared, GlideOptions.circleCropTransform());
        // Recorded before the override so the last assertion can show that the shared instance
        // kept its old width.
        int overrideWidth = shared.getOverrideWidth();
        GlideOptions changed = shared.override(40);
        assertNotSame(shared, changed);
        assertEquals(40, changed.getOverrideWidth());
        assertEquals(overrideWidth, shared.getOverrideWidth());

        GlideOptions half = GlideOptions.sizeMultiplierOf(0.5f);
        assertNotSame(half, GlideOptions.sizeMultiplierOf(0.5f));
        assertEquals(0.5f, half.getSizeMultiplier(), 0f);
    }
}
