/*
 * Checks lookups by name in ResourceString, ResourceColor and ResourceDimens, including their
 * fallbacks for unknown or empty names and a null color name: an empty string, white #ffffff and
 * 0f.
 */
package com.oblelio.fusionsdk.resource.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourceLookupTest {

	@Test
	public void valuesAndFallbacks() {
		assertEquals("网络请求失败", ResourceString.getString("request_fail"));
		assertEquals("", ResourceString.getString("no_such_name"));
		assertEquals("", ResourceString.getString(""));
		assertEquals("#FD8325", ResourceColor.getColor("jy_lw_link_default_color"));
		// Unknown and null color names fall back to white instead of throwing.
		assertEquals("#ffffff", ResourceColor.getColor("no_such_name"));
		assertEquals("#ffffff", ResourceColor.getColor(null));
		assertEquals(330f, ResourceDimens.getString("jy_login_layout_width_size"), 0f);
		assertEquals(0f, ResourceDimens.getString("no_such_name"), 0f);
		assertEquals(0f, ResourceDimens.getString(""), 0f);
	}
}
