/*
 * Follow button handler for a user profile: guests are sent to login, and signed-in users get a
 * follow or unfollow request for the shown user.
 */
package app.ui.listeners.circle;

import android.content.Intent;
import android.view.View;

import app.util.AppUtils;

import com.zenvero.android.petknow.ui.activity.circle.PersonInfoActivity;
import com.zenvero.android.petknow.ui.activity.my.LoginActivity;

import java.util.HashMap;

public class PersonInfoClickListener implements View.OnClickListener {
    public final PersonInfoActivity activity;

    public PersonInfoClickListener(PersonInfoActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View v) {
        if (!AppUtils.isLoggedIn()){
            // Starts login through the activity's context field rather than through the activity
            // itself.
            activity.context.startActivity(new Intent(activity.context, LoginActivity.class));
        }else {
            // The request parameters carry only the shown user's id, under the key "id".
            HashMap<String, Object> params = new HashMap<>();
            params.put("id", activity.user.getId());

            // The current follow state picks the call: unfollow when already followed, follow
            // otherwise.
            if (activity.isFollowed)
                activity.followPresenter.unfollow(params);
            else
                activity.followPresenter.follow(params);
        }
    }
}
