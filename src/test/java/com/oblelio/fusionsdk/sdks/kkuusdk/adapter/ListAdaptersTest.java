/*
 * Robolectric tests that JyGiftListAdapter and LwAccountListAdapter fill rows whose views are
 * found by tag, reuse a passed-in row, and give each row a pressed/normal background selector
 * built from named drawables. Backgrounds are checked by setting a state on the drawable and
 * asking Robolectric which resource id the current entry was created from.
 */
package com.oblelio.fusionsdk.sdks.kkuusdk.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.oblelio.fusionsdk.sdks.kkuusdk.entity.KkuuAccountInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class ListAdaptersTest {
	private Activity activity;
	private ListView listView;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		listView = new ListView(activity);
	}

	/**
	 * Builds one gift map with a name, start time 0 and an end time in epoch seconds; an end time
	 * of 0 is expected to display as permanent.
	 */
	private static HashMap<String, Object> gift(String name, int endTime) {
		HashMap<String, Object> item = new HashMap<String, Object>();
		item.put("gift_name", name);
		item.put("gift_stime", 0);
		item.put("gift_etime", endTime);
		return item;
	}

	private static String text(View row, String tag) {
		return ((TextView) row.findViewWithTag(tag)).getText().toString();
	}

	/** The resource a pressed or normal row background was made from. */
	private int backgroundRes(View row, int... state) {
		Drawable background = row.getBackground();
		// An empty state array selects the normal entry, because the pressed entry no longer
		// matches.
		background.setState(state);
		return shadowOf(background.getCurrent()).getCreatedFromResId();
	}

	private int drawableId(String name) {
		return activity.getResources().getIdentifier(name, "drawable", activity.getPackageName());
	}

	@Test
	public void giftRowsShowNameAndEndDate() {
		TimeZone zone = TimeZone.getDefault();
		// The expected date depends on the default time zone, so it is pinned here and restored in
		// finally: 1700000000 seconds is 2023-11-14 22:13:20 UTC, which is 2023-11-15 in Shanghai.
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
		try {
			JyGiftListAdapter adapter = new JyGiftListAdapter(activity, new ArrayList<HashMap<String, Object>>(
					Arrays.asList(gift("新手礼包", 1700000000), gift("VIP礼包", 0))));
			listView.setAdapter(adapter);

			View row = adapter.getView(0, null, listView);
			assertEquals("新手礼包", text(row, "gift_name"));
			assertEquals("有效时间：2023-11-15", text(row, "end_time"));
			assertNotNull(((ImageView) row.findViewWithTag("show_account_ig")).getDrawable());
			// The tagged layout is the row itself, whose tag now holds the view holder.
			assertEquals(drawableId("abc_list_pressed_holo_light"),
					backgroundRes(row, android.R.attr.state_pressed));
			assertEquals(drawableId("list_item_bg_pressed"), backgroundRes(row));

			// Passing the row back as convertView must return the same view, refilled with the
			// second item's data.
			assertSame(row, adapter.getView(1, row, listView));
			assertEquals("VIP礼包", text(row, "gift_name"));
			assertEquals("有效时间：永久有效", text(row, "end_time"));
		} finally {
			TimeZone.setDefault(zone);
		}
	}

	@Test
	public void accountRowsShowEachAccount() {
		LwAccountListAdapter adapter = new LwAccountListAdapter(activity, new ArrayList<KkuuAccountInfo>(
				Arrays.asList(new KkuuAccountInfo("player1"), new KkuuAccountInfo("player2"))));
		listView.setAdapter(adapter);

		View row = adapter.getView(0, null, listView);
		assertEquals("player1", text(row, "popwin_account_tv"));
		assertEquals(drawableId("abc_list_pressed_holo_light"),
				backgroundRes(row, android.R.attr.state_pressed));
		// The reused row is expected to show the second account.
		assertEquals("player2", text(adapter.getView(1, row, listView), "popwin_account_tv"));
	}
}
