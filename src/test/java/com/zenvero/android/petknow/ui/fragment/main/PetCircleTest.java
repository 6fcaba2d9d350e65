/*
 * Tests the pet circle tab under Robolectric. openCircle launches MainActivity, turns its pager to
 * tab 1 and returns the circle fragment, whose own pager holds two fragments: the good-posts
 * fragment, with its recommended, nearby and topic lists, and the follow fragment. Location is set
 * through AppHost's permission, service and fix switches. Follows are entries in
 * host.server.follows, written as follower id, slash, followed id. The tests cover the lists and
 * publish menu, the nearby prompts, a timeline's date labels, and the follow tab's experts and
 * follow buttons.
 */
package com.zenvero.android.petknow.ui.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.AppHost;

import com.zenvero.android.petknow.R;
import com.zenvero.android.petknow.ui.activity.MainActivity;
import com.zenvero.android.petknow.ui.activity.circle.ArticleAddActivity;
import com.zenvero.android.petknow.ui.activity.circle.PersonInfoActivity;
import com.zenvero.android.petknow.ui.activity.circle.PersonInfoBackActivity;
import com.zenvero.android.petknow.ui.activity.circle.TalentListActivity;
import com.zenvero.android.petknow.ui.fragment.circle.PetCircleListFragment;
import com.zenvero.android.petknow.ui.fragment.circle.PetFollowFragment;
import com.zenvero.android.petknow.ui.fragment.circle.PetGoodCircleFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 7: the pet circle tab. */
@RunWith(RobolectricTestRunner.class)
public class PetCircleTest {

    AppHost host;
    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        host = new AppHost();
    }

    @After
    public void stop() {
        host.stop();
    }

    static Fragment page(ViewPager vp, int index) {
        // The assertions read the state of what this returns, so they rely on the adapter handing
        // back the instance the pager shows.
        return ((FragmentPagerAdapter) vp.getAdapter()).getItem(index);
    }

    PetCircleFragment openCircle() {
        MainActivity main = host.launch(MainActivity.class);
        main.vp.setCurrentItem(1);
        host.run(500);
        return main.petCircleFragment;
    }

    @Test
    public void theCircleListsPostsNearbyByTheFixFollowedUsersAndTopicsAndItsMenuOpensPublishing() {
        String me = host.loginAs("13800000001");
        AppHost.allowLocation(true);
        AppHost.fixAt(116.4, 39.9);
        PetCircleFragment circle = openCircle();
        PetGoodCircleFragment good = (PetGoodCircleFragment) page(circle.vp, 0);
        // The good pager gets its adapter only after its tabs arrive. Five tabs are expected, the
        // third being the topic 晒宠.
        assertTrue(host.runUntil(() -> good.vp.getAdapter() != null, 3000));
        assertEquals(5, good.tl.getTabCount());
        assertEquals("晒宠", good.tl.getTabAt(2).getText().toString());
        PetCircleListFragment recommended = (PetCircleListFragment) page(good.vp, 0);
        PetCircleListFragment nearby = (PetCircleListFragment) page(good.vp, 1);
        PetCircleListFragment topic = (PetCircleListFragment) page(good.vp, 2);
        good.vp.setCurrentItem(1);
        // Turning to the nearby page starts its load. The recommended page then has 3 posts, and
        // the nearby and topic pages have 1 each.
        assertTrue(host.runUntil(() -> recommended.blogs.size() == 3 && nearby.blogs.size() == 1 && topic.blogs.size() == 1, 3000));
        // The nearby request uses the fix's longitude set above, 116.4.
        assertEquals(116.4, nearby.longitude, 1e-9);
        assertEquals("晒宠", topic.blogs.get(0).getTag().getTopic());

        PetFollowFragment follow = (PetFollowFragment) page(circle.vp, 1);
        circle.vp.setCurrentItem(1);
        // Turning to the follow tab must leave the good lists as they were, hence the same
        // condition with a longer limit.
        assertTrue(host.runUntil(() -> recommended.blogs.size() == 3 && nearby.blogs.size() == 1 && topic.blogs.size() == 1, 8000));
        assertEquals(View.VISIBLE, follow.llNoData.getVisibility());
        // Following the nearby post's author makes the follow list show that post after a refresh.
        // Clearing the follows and refreshing empties it again.
        host.server.follows.add(me + "/" + nearby.blogs.get(0).getUser_info().getId());
        follow.onRefresh();
        assertTrue(host.runUntil(() -> follow.blogs.size() == 1, 3000));
        assertEquals(View.GONE, follow.llNoData.getVisibility());
        host.server.follows.clear();
        follow.onRefresh();
        assertTrue(host.runUntil(() -> follow.blogs.isEmpty(), 3000));

        AppHost.tap(circle.srcMenu.centerView);
        host.run(500);
        AppHost.tap(circle.srcMenu.getChildAt(0));
        assertTrue(host.runUntil(() -> host.current instanceof ArticleAddActivity, 2000));
        // The menu's first child, reached after its centre is tapped, opens ArticleAddActivity
        // with type extra 1.
        assertEquals(1, host.current.getIntent().getIntExtra("type", 0));
    }

    @Test
    public void nearbyAsksForThePermissionThenTheLocationServiceThenLoadsByTheFix() {
        PetCircleFragment circle = openCircle();
        PetGoodCircleFragment good = (PetGoodCircleFragment) page(circle.vp, 0);
        assertTrue(host.runUntil(() -> good.vp.getAdapter() != null, 3000));
        PetCircleListFragment nearby = (PetCircleListFragment) page(good.vp, 1);
        good.vp.setCurrentItem(1);
        // Without the permission, the nearby page shows its empty layout with the button text
        // 开启定位.
        assertTrue(host.runUntil(() -> "开启定位".equals(nearby.tvNoDataBtn.getText().toString()), 3000));
        assertEquals(View.VISIBLE, nearby.llNoData.getVisibility());

        AppHost.tap(nearby.tvNoDataBtn);
        host.run(200);
        // The tap asks for the permission, which shows as a fragment tagged permission-request in
        // the framework fragment manager.
        assertTrue(nearby.getActivity().getFragmentManager().findFragmentByTag("permission-request") != null);

        AppHost.allowLocation(true);
        AppHost.locationOff();
        AppHost.tap(nearby.tvNoDataBtn);
        host.run(200);
        // With the permission granted but the service off, the tap opens a dialog offering to turn
        // the service on. Confirming it starts the location-source settings screen.
        assertTrue(AppHost.visibleTexts(AppHost.dialog().getWindow().getDecorView()).contains("定位服务未开启，是否去开启？"));
        AppHost.tap(AppHost.dialog().findViewById(R.id.btn_confirm));
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());

        AppHost.fixAt(121.47, 31.23);
        AppHost.tap(nearby.tvNoDataBtn);
        // Once a fix exists, the tap loads the nearby post at the fix's longitude, 121.47.
        assertTrue(host.runUntil(() -> nearby.blogs.size() == 1, 3000));
        assertEquals(121.47, nearby.longitude, 1e-9);

        // once located, a pull reloads from the first page, as after scrolling on to the second
        nearby.page = 2;
        nearby.srl.setRefreshing(true);
        nearby.onRefresh();
        // The refresh must reset page to 1 and end the refreshing state. It must also replace the
        // list rather than add to it, leaving 1 post.
        assertTrue(host.runUntil(() -> nearby.page == 1 && !nearby.srl.isRefreshing(), 3000));
        assertEquals(1, nearby.blogs.size());
    }

    @Test
    public void aPersonsTimelineLabelsEachNewDateEvenOnTheSameDayOfAnotherMonth() {
        String uid = host.loginAs("13900000009");
        // The two posts share day 05 in January and March. Each must keep its own label 05, so the
        // second post counts as a new date even though its day matches.
        host.server.newBlog(uid, "帖子", "一月", "", new java.util.ArrayList<>()).put("create_time", "2026-01-05T10:00:00.000Z");
        host.server.newBlog(uid, "帖子", "三月", "", new java.util.ArrayList<>()).put("create_time", "2026-03-05T10:00:00.000Z");
        PersonInfoBackActivity person = host.launch(PersonInfoBackActivity.class,
                new android.content.Intent(app, PersonInfoBackActivity.class).putExtra("userId", uid));
        assertTrue(host.runUntil(() -> person.blogs.size() == 2, 3000));
        for (com.zenvero.android.petknow.bean.response.MyBlogResponse blog : person.blogs) {
            assertEquals(blog.getSummary(), "05", blog.getDay());
        }
    }

    @Test
    public void theFollowTabShowsTheRecommendedExpertsWhoseEntryOpensTheListAndAPersonWithPostsAndTwoFollowButtons() {
        String me = host.loginAs("13800000002");
        PetCircleFragment circle = openCircle();
        PetFollowFragment follow = (PetFollowFragment) page(circle.vp, 1);
        // Tapping the 关注 text turns to the follow tab, which must load one recommended expert
        // whose card is on screen.
        AppHost.clickText(circle.getView(), "关注");
        assertTrue(host.runUntil(() -> follow.talents.size() == 1, 3000));
        View expertCard = follow.followRecyclerView.getChildAt(0);
        assertTrue(AppHost.onScreen(expertCard));
        assertEquals("宠物医生王", ((TextView) expertCard.findViewById(R.id.tv_name)).getText().toString());

        AppHost.clickText(follow.getView(), "全部达人 >");
        assertTrue(host.runUntil(() -> host.current instanceof TalentListActivity, 2000));
        TalentListActivity talents = (TalentListActivity) host.current;
        assertTrue(host.runUntil(() -> talents.talents.size() == 1, 3000));
        String expert = talents.talents.get(0).getId();
        for (int i = 0; i < 5; i++) {
            host.server.newBlog(expert, "问答", "问题" + i, "狗狗", new java.util.ArrayList<>());
        }
        host.server.users.get(expert).put("birthday", "1990-05-01");
        AppHost.clickText(talents.getWindow().getDecorView(), "宠物医生王");
        assertTrue(host.runUntil(() -> host.current instanceof PersonInfoActivity, 2000));
        PersonInfoActivity person = (PersonInfoActivity) host.current;
        assertEquals(expert, person.userId);
        // The 5 question posts and the birthday are set before the person page opens, and they
        // bring its list to 7 posts.
        assertTrue(host.runUntil(() -> person.user != null && person.blogs.size() == 7, 3000));
        // the header, and below it on the first screen the person's posts
        assertTrue(AppHost.onScreen(person.followButton));
        // The header with followButton and the first post at position 1 must both be on the first
        // screen.
        assertTrue(AppHost.onScreen(person.rv.findViewHolderForAdapterPosition(1).itemView));

        AppHost.tap(person.followButton);
        // Following through the header button must add the follow entry on the server and set
        // isFollowed.
        assertTrue(host.runUntil(() -> host.server.follows.contains(me + "/" + expert) && person.isFollowed, 3000));
        // Scrolling a full screen moves the header away. The unfollow then goes through the second
        // button, tv_follow, which must clear both.
        person.rv.scrollBy(0, person.getResources().getDisplayMetrics().heightPixels);
        AppHost.tap(person.tv_follow);
        assertTrue(host.runUntil(() -> !host.server.follows.contains(me + "/" + expert) && !person.isFollowed, 3000));
    }
}
