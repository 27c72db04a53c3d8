/*
 * Supplies a grid of a fixed set of action icon drawables, one cell per entry in imageIds. Each
 * cell shows the icon at a fixed 70 by 70 size and carries the drawable's resource entry name as
 * its tag. A click handler can therefore tell which icon was picked by its name rather than by its
 * resource id.
 */
package com.evvitec.actionbardesigner.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.evvitec.actionbardesigner.R;

public class ImageAdapter extends BaseAdapter {

	Context context;
	/**
	 * The order of this array is the grid order: position n shows imageIds[n], and getCount is its
	 * length.
	 */
	int[] imageIds = { R.drawable.ic_action_accept, R.drawable.ic_action_call,
			R.drawable.ic_action_cancel, R.drawable.ic_action_copy,
			R.drawable.ic_action_cut, R.drawable.ic_action_discard,
			R.drawable.ic_action_edit, R.drawable.ic_action_new,
			R.drawable.ic_action_overflow, R.drawable.ic_action_paste,
			R.drawable.ic_action_refresh, R.drawable.ic_action_remove,
			R.drawable.ic_action_search, R.drawable.ic_action_select_all,
			R.drawable.ic_action_share, R.drawable.ic_action_undo,
			R.drawable.ic_action_back, R.drawable.ic_action_collapse,
			R.drawable.ic_action_expand, R.drawable.ic_action_nav_forward,
			R.drawable.ic_action_next_item,
			R.drawable.ic_action_previous_item, R.drawable.ic_action_bad,
			R.drawable.ic_action_favorite, R.drawable.ic_action_good,
			R.drawable.ic_action_half_important,
			R.drawable.ic_action_important, R.drawable.ic_action_not_important,
			R.drawable.ic_action_cloud, R.drawable.ic_action_collection,
			R.drawable.ic_action_go_to_today, R.drawable.ic_action_labels,
			R.drawable.ic_action_new_label, R.drawable.ic_action_sort_by_size,
			R.drawable.ic_action_view_as_grid,
			R.drawable.ic_action_view_as_list, R.drawable.ic_action_attachment,
			R.drawable.ic_action_backspace, R.drawable.ic_action_email,
			R.drawable.ic_action_event, R.drawable.ic_action_import_export,
			R.drawable.ic_action_merge, R.drawable.ic_action_new_attachment,
			R.drawable.ic_action_new_email, R.drawable.ic_action_new_event,
			R.drawable.ic_action_new_picture, R.drawable.ic_action_picture,
			R.drawable.ic_action_read, R.drawable.ic_action_save,
			R.drawable.ic_action_split, R.drawable.ic_action_unread,
			R.drawable.ic_action_add_group, R.drawable.ic_action_add_person,
			R.drawable.ic_action_cc_bcc, R.drawable.ic_action_chat,
			R.drawable.ic_action_forward, R.drawable.ic_action_group,
			R.drawable.ic_action_person, R.drawable.ic_action_reply,
			R.drawable.ic_action_reply_all, R.drawable.ic_action_send_now,
			R.drawable.ic_action_directions,
			R.drawable.ic_action_location_found,
			R.drawable.ic_action_location_off,
			R.drawable.ic_action_location_searching, R.drawable.ic_action_map,
			R.drawable.ic_action_place, R.drawable.ic_action_web_site,
			R.drawable.ic_action_camera, R.drawable.ic_action_crop,
			R.drawable.ic_action_flash_automatic,
			R.drawable.ic_action_flash_off, R.drawable.ic_action_flash_on,
			R.drawable.ic_action_mic, R.drawable.ic_action_mic_muted,
			R.drawable.ic_action_rotate_left, R.drawable.ic_action_rotate_right,
			R.drawable.ic_action_switch_camera,
			R.drawable.ic_action_switch_video, R.drawable.ic_action_video,
			R.drawable.ic_action_add_to_queue, R.drawable.ic_action_download,
			R.drawable.ic_action_fast_forward,
			R.drawable.ic_action_full_screen,
			R.drawable.ic_action_make_available_offline,
			R.drawable.ic_action_next, R.drawable.ic_action_pause,
			R.drawable.ic_action_pause_over_video, R.drawable.ic_action_play,
			R.drawable.ic_action_play_over_video,
			R.drawable.ic_action_previous, R.drawable.ic_action_repeat,
			R.drawable.ic_action_replay,
			R.drawable.ic_action_return_from_full_screen,
			R.drawable.ic_action_rewind, R.drawable.ic_action_shuffle,
			R.drawable.ic_action_slideshow, R.drawable.ic_action_stop,
			R.drawable.ic_action_upload, R.drawable.ic_action_volume_muted,
			R.drawable.ic_action_volume_on, R.drawable.ic_action_accounts,
			R.drawable.ic_action_add_alarm,
			R.drawable.ic_action_airplane_mode_off,
			R.drawable.ic_action_airplane_mode_on,
			R.drawable.ic_action_alarms, R.drawable.ic_action_battery,
			R.drawable.ic_action_brightness_low, R.drawable.ic_action_bluetooth,
			R.drawable.ic_action_bluetooth_connected,
			R.drawable.ic_action_bluetooth_searching,
			R.drawable.ic_action_brightness_auto,
			R.drawable.ic_action_brightness_high,
			R.drawable.ic_action_brightness_medium,
			R.drawable.ic_action_data_usage, R.drawable.ic_action_dial_pad,
			R.drawable.ic_action_end_call, R.drawable.ic_action_network_cell,
			R.drawable.ic_action_network_wifi, R.drawable.ic_action_new_account,
			R.drawable.ic_action_not_secure, R.drawable.ic_action_ring_volume,
			R.drawable.ic_action_screen_locked_to_landscape,
			R.drawable.ic_action_screen_locked_to_portrait,
			R.drawable.ic_action_screen_rotation,
			R.drawable.ic_action_sd_storage, R.drawable.ic_action_secure,
			R.drawable.ic_action_storage, R.drawable.ic_action_time,
			R.drawable.ic_action_usb, R.drawable.ic_action_computer,
			R.drawable.ic_action_dock, R.drawable.ic_action_gamepad,
			R.drawable.ic_action_headphones, R.drawable.ic_action_headset,
			R.drawable.ic_action_keyboard, R.drawable.ic_action_mouse,
			R.drawable.ic_action_phone, R.drawable.ic_action_error,
			R.drawable.ic_action_warning, R.drawable.ic_action_about,
			R.drawable.ic_action_help, R.drawable.ic_action_settings, };

	/**
	 * Only the context is kept; it is needed for inflating cells and for looking up resource
	 * names.
	 */
	public ImageAdapter(Context ctx) {
		context = ctx;
	}

	public int getCount() {
		return imageIds.length;
	}

	/**
	 * Returns the drawable resource id for that cell as a boxed Integer.
	 */
	public Object getItem(int position) {
		return imageIds[position];
	}

	/**
	 * Every cell reports id 0, so ids cannot tell cells apart; callers must use the position or
	 * the tag.
	 */
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Recycled cells skip inflation, but the icon, scale type, size and tag are all set again on
	 * every call because the same view may now show a different position.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {

		View v = convertView;
		if (v == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			// The layout is inflated against parent without attaching, so the grid adds the view
			// itself.
			v = inflater.inflate(R.layout.grid_menu_items, parent, false);
		}

		ImageView imageView = (ImageView) v.findViewById(R.id.menu_item);
		imageView.setImageResource(imageIds[position]);
		// CENTER_CROP fills the cell, cropping any part of the icon that overflows.
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// AbsListView.LayoutParams takes pixels, so each cell is 70 by 70 pixels regardless of
		// screen density.
		imageView.setLayoutParams(new AbsListView.LayoutParams(70, 70));
		// For the first entry this yields "ic_action_accept", the name without the R.drawable
		// prefix.
		String imageName = context.getResources().getResourceEntryName(
				imageIds[position]);
		imageView.setTag(imageName);
		// The ImageView found inside the inflated layout is returned as the cell, not the inflated
		// root.
		return imageView;
	}
}
