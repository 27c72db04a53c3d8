/*
 * Sets up an EnhancedListView so its rows can be swiped away in either direction, with undo
 * offered through a multilevel popup.
 */
package com.evvitec.actionbardesigner.configurations;

import de.timroes.android.listview.EnhancedListView;

public class GeneralConfigurations {
		
	public void applyListViewSwipeSettings(EnhancedListView list){

		list.setUndoStyle(EnhancedListView.UndoStyle.MULTILEVEL_POPUP);
		list.enableSwipeToDismiss();
		EnhancedListView.SwipeDirection dir = EnhancedListView.SwipeDirection.BOTH;
		list.setSwipeDirection(dir);

	}
}
