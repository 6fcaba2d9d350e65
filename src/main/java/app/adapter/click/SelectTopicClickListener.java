/*
 * Handles a topic tap in the topic picker popup by highlighting the tapped row. When the popup has
 * a listener, it also copies the topic into the article screen and closes the popup. Both casts
 * tie this listener to TopicSelectPopup.SelectTopicCallback and ArticleTopicCallback; any other
 * listener type throws ClassCastException.
 */
package app.adapter.click;

import android.view.View;

import app.ui.popup.TopicSelectPopup;

import com.zenvero.android.petknow.ui.activity.circle.ArticleAddActivity.ArticleTopicCallback;
import com.zenvero.android.petknow.ui.adapter.SelectTopicAdapter;

import java.util.List;

public class SelectTopicClickListener implements View.OnClickListener {
	public final SelectTopicAdapter adapter;

	public SelectTopicClickListener(SelectTopicAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		if (adapter.listener != null) {
			int position = (int) view.getTag();
			TopicSelectPopup.SelectTopicCallback callback = (TopicSelectPopup.SelectTopicCallback) adapter.listener;

			callback.popup.topicAdapter.selectedPosition = position;
			callback.popup.topicAdapter.notifyDataSetChanged();

			if (callback.popup.listener != null) {
				ArticleTopicCallback articleCallback = (ArticleTopicCallback) callback.popup.listener;
				// The tapped position indexes activity.topicList directly, so the adapter's rows
				// must line up with that list.
				List<String> list = articleCallback.activity.topicList.get(position).getPath();
				// The topic is the second path element, e.g. a path of ["a","b"] sets "b". A null
				// or one-element path leaves the topic and its label unchanged.
				if (list != null && list.size() >= 2) {
					articleCallback.activity.topic = list.get(1);
					articleCallback.activity.tvTopic.setText(articleCallback.activity.topic);
				}
				// The popup closes even when the path yields no topic.
				callback.popup.animateDismiss();
			}
		}
	}
}
